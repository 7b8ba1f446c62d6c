/*
 * Runs the plugin from start to finish under Robolectric, in the order a host would call it. The
 * steps are host init, splash, application start, channel init, login, role entry, payment, resume
 * and pause, and back-press exit. It prints the results instead of asserting them, and plays the
 * player's answers by calling LdSdkManger directly.
 */
package com.prilelor.leidian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.openapi.JyslSDK;
import com.ld.sdk.LdSdkManger;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
* @describe 启动示例：在 Robolectric 中做宿主的那部分，按宿主的顺序调用插件。
* 运行：mvn -q test -Dtest=HostExample
*/
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() throws Exception {
		// Sends android.util.Log output to stdout so the plugin's and channel SDK's log lines show
		// in the console.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// JyslSDK.init has to come first: it loads the asset settings into PrileLorConfig and
		// stores the activity and result callback.
		JyslSDK.getInstance().init(activity, (code, data) -> System.out.println("result " + code + " " + data));
		ProxyPluginSDK sdk = ProxyPluginSDK.getInstance();

		sdk.attachBaseContext(activity);
		// Moves the main looper clock 2000 ms forward, past the 1500 ms at which the splash test
		// expects the splash to end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		sdk.applicationOnCreate(activity);
		sdk.initChannelSDK();

		// 玩家在渠道登录框中登录
		sdk.login();
		// Answers the login box that sdk.login opened: code 0 means the player logged in, here
		// with channel uid ld10086.
		LdSdkManger.getInstance().playerLogin(0, "ld10086");
		System.out.println("isLogin " + PrileLorConfig.getInstance().getIsLogin() + " uid " + PrileLorConfig.sUid);

		// The role must be set before enterGame; without it, the plugin is expected to report
		// nothing to the channel.
		PrileLorConfig.onEnterRoleInfo = new DcRoleParam("s1", "一区", "r100", "勇者", 12);
		sdk.enterGame();

		DcPayParam payParam = new DcPayParam();
		payParam.setPrice("6.00");
		payParam.setProductName("60钻石");
		payParam.setProductDesc("60钻石");
		payParam.setRoleId("r100");
		payParam.setRoleName("勇者");
		payParam.setServerId("s1");
		payParam.setServerName("一区");
		sdk.pay(payParam);

		sdk.onResume();
		sdk.onPause();
		// 玩家在退出框中选择退出
		System.out.println("onBackPressed " + sdk.onBackPressed());
		// Answering the exit box with 0 is expected to finish the activity; any other answer keeps
		// the game running.
		LdSdkManger.getInstance().playerExit(0);
		System.out.println("isFinishing " + activity.isFinishing());
	}
}
