/*
 * 替身(stand-in)：渠道 SDK（登录、实名、计费、悬浮窗、退出框）。不联网，不弹真实界面：
 * 登录框与退出框保存回调，等待玩家的应答（playerLogin / playerExit）；其余调用立即应答。
 */
package com.ld.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;
import com.ld.sdk.account.api.VerifyIdCardListener;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LdSdkManger {

	private static final String TAG = "LdSdk";

	private static final LdSdkManger instance = new LdSdkManger();

	private String mAppSecret;
	private String mUid;
	private LoginCallBack mLoginCallBack;
	private ExitCallBack mExitCallBack;
	private boolean mFloatViewShown;
	// 计费：默认未支付(1)，只有测试自己的调用可设下一笔的结果
	private int mNextChargeCode = 1;
	private LdPayInfo mPayInfo;
	private LdGameInfo mGameInfo;

	public static LdSdkManger getInstance() {
		return instance;
	}

	public void init(Activity activity, LdInfo info, InitCallBack callBack) {
		Log.d(TAG, "init gameId=" + info.gameId + " channel=" + info.channel + " sunChannel=" + info.sunChannel);
		String missing = TextUtils.isEmpty(info.gameId) ? "gameId" : TextUtils.isEmpty(info.appSecret) ? "appSecret" : null;
		if (missing != null) {
			callBack.callback(1, "缺少 " + missing);
			return;
		}
		mAppSecret = info.appSecret;
		callBack.callback(0, "初始化成功");
	}

	public void showLoginView(Activity activity, LoginCallBack callBack) {
		Log.d(TAG, "showLoginView");
		mLoginCallBack = callBack;
	}

	/** 玩家在登录框中的操作：0 为登录成功，其他为失败或取消 */
	public void playerLogin(int code, String uid) {
		LoginCallBack callBack = mLoginCallBack;
		mLoginCallBack = null;
		if (code != 0) {
			callBack.callback(code, uid, "", "", "登录失败");
			return;
		}
		mUid = uid;
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		callBack.callback(0, uid, timestamp, sign(uid + timestamp + mAppSecret), "登录成功");
	}

	public boolean isLoginViewShown() {
		return mLoginCallBack != null;
	}

	private static String sign(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public void verifyIdCard(VerifyIdCardListener listener) {
		Log.d(TAG, "verifyIdCard uid=" + mUid);
		listener.callback(true, "", true);
	}

	public void showChargeView(Activity activity, LdPayInfo payInfo, PayCallback callback) {
		Log.d(TAG, "showChargeView orderId=" + payInfo.orderId + " amount=" + payInfo.amount + " product=" + payInfo.productName);
		mPayInfo = payInfo;
		int code = mNextChargeCode;
		mNextChargeCode = 1;
		callback.callback(code, mUid, "LD" + payInfo.orderId, String.valueOf(System.currentTimeMillis() / 1000), code == 0 ? "支付成功" : "未支付");
	}

	public void setNextChargeCode(int code) {
		mNextChargeCode = code;
	}

	public LdPayInfo getPayInfo() {
		return mPayInfo;
	}

	public void enterGame(Activity activity, LdGameInfo gameInfo, EntryCallback callback) {
		Log.d(TAG, "enterGame uid=" + gameInfo.uid + " serverId=" + gameInfo.serverId + " roleId=" + gameInfo.roleId + " level=" + gameInfo.level);
		mGameInfo = gameInfo;
		boolean complete = !TextUtils.isEmpty(gameInfo.uid) && !TextUtils.isEmpty(gameInfo.serverId) && !TextUtils.isEmpty(gameInfo.roleId);
		callback.callback(complete ? 0 : 1, complete ? "上报成功" : "参数错误");
	}

	public LdGameInfo getGameInfo() {
		return mGameInfo;
	}

	public void showFloatView(Activity activity) {
		Log.d(TAG, "showFloatView");
		mFloatViewShown = true;
	}

	public void hideFlowView(Activity activity) {
		Log.d(TAG, "hideFlowView");
		mFloatViewShown = false;
	}

	public boolean isFloatViewShown() {
		return mFloatViewShown;
	}

	public void showExitView(Activity activity, ExitCallBack callBack) {
		Log.d(TAG, "showExitView");
		mExitCallBack = callBack;
	}

	/** 玩家在退出框中的选择：0 为退出 */
	public void playerExit(int code) {
		ExitCallBack callBack = mExitCallBack;
		mExitCallBack = null;
		callBack.onFinish(code, code == 0 ? "退出游戏" : "继续游戏");
	}

	public void DoRelease(Activity activity) {
		Log.d(TAG, "DoRelease");
		mAppSecret = null;
		mUid = null;
		mLoginCallBack = null;
		mExitCallBack = null;
		mFloatViewShown = false;
		mNextChargeCode = 1;
		mPayInfo = null;
		mGameInfo = null;
	}
}
