/* 替身(stand-in)：宿主框架的闪屏结束回调 */
package com.dcproxy.framework.callback;

public interface IShowLogoCallBack {
	void onFinished(String msg, int code);
}
