/* 替身(stand-in)：渠道 SDK 的支付参数，amount 以分为单位 */
package com.ld.sdk;

public class LdPayInfo {
	public String orderId;
	public String amount;
	public String productDesc;
	public String productName;
	public String roleId;
	public String roleName;
	public String serverId;
	public String serverName;
}
