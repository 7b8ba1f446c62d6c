/* 替身(stand-in)：渠道 SDK 的回调接口 */
package com.ld.sdk.account.api;

public interface LoginCallBack {
	void callback(int code, String uid, String timestamp, String sign, String decs);
}
