/* 替身(stand-in)：渠道 SDK 的初始化参数 */
package com.ld.sdk;

public class LdInfo {
	public String gameId;
	public String channel;
	public String sunChannel;
	public String appSecret;
}
