/* 替身(stand-in)：渠道 SDK 的回调接口 */
package com.ld.sdk.account.api;

public interface PayCallback {
	void callback(int code, String uid, String billno, String timestamp, String decs);
}
