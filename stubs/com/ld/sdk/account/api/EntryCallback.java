/* 替身(stand-in)：渠道 SDK 的回调接口 */
package com.ld.sdk.account.api;

public interface EntryCallback {
	void callback(int code, String desc);
}
