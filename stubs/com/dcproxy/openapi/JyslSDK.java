/* 替身(stand-in)：宿主框架 JyslSDK 的最小实现，宿主由此交给插件 Activity 与结果回调 */
package com.dcproxy.openapi;

import android.app.Activity;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.util.PlatformConfig;

import org.json.JSONObject;

public class JyslSDK {

	/** 宿主接收插件结果：1 初始化成功，2 初始化失败，7 注销，9 支付成功，11 支付失败 */
	public interface ResultCallback {
		void onResult(int code, JSONObject data);
	}

	private static final JyslSDK instance = new JyslSDK();

	private Activity mActivity;
	private ResultCallback mResultCallback;

	public static JyslSDK getInstance() {
		return instance;
	}

	/** 宿主启动：读取 assets 中的设置，保存 Activity 与结果回调 */
	public void init(Activity activity, ResultCallback callback) throws java.io.IOException {
		PlatformConfig.getInstance().loadAsset(activity, PlatformConfig.FILE_NAME);
		PrileLorConfig.load(PlatformConfig.getInstance());
		mActivity = activity;
		mResultCallback = callback;
	}

	public Activity getActivity() {
		return mActivity;
	}

	public ResultCallback getResultCallback() {
		return mResultCallback;
	}
}
