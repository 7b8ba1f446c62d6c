/*
 * Checks ProxyPluginSDK under Robolectric against the host framework and channel SDK. Each test
 * starts from a fresh plugin singleton, released channel state and empty login fields. It then
 * drives splash, init, login, logout, payment, role entry, float view or back-press. Results are
 * read from the codes the host callback collected, the static fields of PrileLorConfig and what
 * LdSdkManger recorded. Player actions are played in through playerLogin and playerExit, and
 * server or charge answers are steered beforehand with DcHttpUtil.setNextPayType and
 * ld.setNextChargeCode.
 */
package com.prilelor.leidian;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.framework.recharge.DcPayChannelList;
import com.dcproxy.framework.recharge.DcRechargeSelectActivity;
import com.dcproxy.framework.util.DcHttpUtil;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.openapi.JyslSDK;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProxyPluginSDKTest {

	/**
	 * Result codes the host callback received, in order; lastData holds the data of the latest
	 * one.
	 */
	private final List<Integer> codes = new ArrayList<>();
	private JSONObject lastData;
	private final LdSdkManger ld = LdSdkManger.getInstance();
	private Activity activity;
	private ProxyPluginSDK sdk;

	@Before
	public void setUp() throws Exception {
		// 每个测试一个新的插件与渠道 SDK，如同新进程
		Field instance = ProxyPluginSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Drops the channel SDK's saved login and exit callbacks, pay and game info and float-view
		// flag, and resets the next charge code to 1.
		ld.DoRelease(null);
		// These login fields are static, so they outlive each test unless reset here.
		PrileLorConfig.sUid = PrileLorConfig.sAccount = PrileLorConfig.sToken = "";
		PrileLorConfig.onEnterRoleInfo = null;
		PrileLorConfig.getInstance().setIsLogin(false);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Reloads the asset settings on every run, which also undoes PlatformConfig.load calls and
		// the orientation change made by other tests.
		JyslSDK.getInstance().init(activity, (code, data) -> {
			codes.add(code);
			lastData = data;
		});
		sdk = ProxyPluginSDK.getInstance();
		sdk.applicationOnCreate(activity);
	}

	/**
	 * A full login as the player sees it: init, open the login box, then answer it with code 0 and
	 * the given channel uid.
	 */
	private void signIn(String uid) {
		sdk.initChannelSDK();
		sdk.login();
		ld.playerLogin(0, uid);
	}

	/**
	 * Description, role name and server name stay null here.
	 */
	private static DcPayParam payParam(String price) {
		DcPayParam p = new DcPayParam();
		p.setPrice(price);
		p.setProductName("60钻石");
		p.setRoleId("r1");
		p.setServerId("s1");
		return p;
	}

	/**
	 * True when some log entry under tag leidian has exactly this message.
	 */
	private boolean logged(String msg) {
		return ShadowLog.getLogsForTag("leidian").stream().anyMatch(l -> l.msg.equals(msg));
	}

	/**
	 * Runs pending main-looper tasks, then takes the background of the latest toast's view as the
	 * splash image; null when no toast was shown.
	 */
	private Drawable splashLogo() {
		shadowOf(getMainLooper()).idle();
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : toast.getView().getBackground();
	}

	@Test
	public void splashShowsPortraitLogoThenEnds() {
		sdk.attachBaseContext(activity);
		Drawable logo = splashLogo();
		assertTrue(logo.getIntrinsicHeight() > logo.getIntrinsicWidth());
		// Time goes forward 1499 ms and then 1 ms more, so the end log must appear at exactly 1500
		// ms and not earlier.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1499));
		assertFalse(logged("闪屏结束,msg: SHOW_LOGO_END_WITH_LOGO"));
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(logged("闪屏结束,msg: SHOW_LOGO_END_WITH_LOGO"));
	}

	@Test
	public void splashOrientationZeroShowsLandscapeLogo() {
		PrileLorConfig.JYSL_GAME_ORIENTATION = "0";
		sdk.attachBaseContext(activity);
		Drawable logo = splashLogo();
		assertTrue(logo.getIntrinsicWidth() > logo.getIntrinsicHeight());
	}

	@Test
	public void splashWithMissingAssetShowsNothing() {
		List<String> ends = new ArrayList<>();
		// The asset can't be opened, so no logo is expected, yet the callback must still get the
		// without-logo end once 1500 ms pass.
		sdk.showLogo(activity, "missing.png", 1500, (msg, code) -> ends.add(msg));
		assertNull(splashLogo());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(Arrays.asList("SHOW_LOGO_END_WITHOUT_LOGO"), ends);
	}

	@Test
	public void initReportsSettings() throws Exception {
		// The expected ids and package come from the asset settings that JyslSDK.init read in
		// setUp.
		sdk.initChannelSDK();
		assertEquals(Arrays.asList(1), codes);
		assertEquals("501", lastData.getString("game_id"));
		assertEquals("7", lastData.getString("partner_id"));
		assertEquals("88", lastData.getString("channel_id"));
		assertEquals("com.example.game", lastData.getString("game_pkg"));
		assertTrue(PrileLorConfig.getInstance().getIsInit());
	}

	@Test
	public void initWithoutAppKeyFails() throws Exception {
		// Replaces all settings with only these two keys, so the app key is gone. PrileLorConfig's
		// fields are not reloaded, so game_id still reports 501.
		PlatformConfig.getInstance().load("gameId=10001\nJYSL_GAME_PKG=com.example.game\n");
		sdk.applicationOnCreate(activity);
		// The init flag is set first so the test can see a failed init clear it again.
		PrileLorConfig.getInstance().setIsInit(true);
		sdk.initChannelSDK();
		assertEquals(Arrays.asList(2), codes);
		assertEquals("501", lastData.getString("game_id"));
		assertEquals("com.example.game", lastData.getString("game_pkg"));
		assertFalse(PrileLorConfig.getInstance().getIsInit());
	}

	@Test
	public void loginSignInPassesServerCheck() {
		signIn("ld1");
		assertTrue(PrileLorConfig.getInstance().getIsLogin());
		// authLogin joins gameid and the channel uid with "_", so gameid 10001 and uid ld1 give
		// 10001_ld1.
		assertEquals("10001_ld1", PrileLorConfig.sUid);
		// Answering the login box clears its saved callback, so false means no second box was
		// opened.
		assertFalse(ld.isLoginViewShown());
	}

	@Test
	public void loginCancelledLogsOutAndOpensLoginAgain() {
		sdk.initChannelSDK();
		sdk.login();
		// A nonzero answer is a failed or cancelled login; the plugin is expected to report logout
		// (7) and open the box again.
		ld.playerLogin(2, "");
		assertEquals(Arrays.asList(1, 7), codes);
		assertTrue(ld.isLoginViewShown());
	}

	@Test
	public void loginWithEmptyUidIsRefusedByServer() {
		// An empty uid makes authLogin fail on the missing useruid, so a logout report and no
		// login state are expected.
		signIn("");
		assertEquals(Arrays.asList(1, 7), codes);
		assertFalse(PrileLorConfig.getInstance().getIsLogin());
		assertEquals("", PrileLorConfig.sUid);
	}

	@Test
	public void loginBeforeInitOpensNothing() {
		// Without initChannelSDK, login is expected to open no box.
		sdk.login();
		assertFalse(ld.isLoginViewShown());
	}

	@Test
	public void logoutReportsServerUidAndOpensLogin() throws Exception {
		signIn("ld1");
		// The report is expected to carry the server uid as uid and the channel uid as account.
		sdk.logout();
		assertEquals(Arrays.asList(1, 7), codes);
		assertEquals("10001_ld1", lastData.getString("uid"));
		assertEquals("ld1", lastData.getString("account"));
		assertFalse(PrileLorConfig.getInstance().getIsLogin());
		assertTrue(ld.isLoginViewShown());
	}

	@Test
	public void logoutOutsideH5OpensNoLogin() throws Exception {
		// This also replaces every other setting; with Game_Type native, logout must still report
		// 7 but must not reopen the login box.
		PlatformConfig.getInstance().load("Game_Type=native\n");
		sdk.initChannelSDK();
		sdk.logout();
		assertEquals(7, (int) codes.get(codes.size() - 1));
		assertFalse(ld.isLoginViewShown());
	}

	@Test
	public void payBeforeLoginOpensLoginInstead() {
		sdk.initChannelSDK();
		// Before login, pay is expected to open the login box and charge nothing.
		sdk.pay(payParam("6.00"));
		assertTrue(ld.isLoginViewShown());
		assertNull(ld.getPayInfo());
	}

	@Test
	public void payChargesOrderInFenAndReportsResult() {
		signIn("ld1");
		DcPayParam p = payParam("6.00");
		sdk.pay(p);
		LdPayInfo charge = ld.getPayInfo();
		// The order id is the one payOrder returned ("DC" plus a hex hash), and it must also be
		// written back into p.
		assertTrue(charge.orderId.startsWith("DC"));
		assertEquals(p.getOrderID(), charge.orderId);
		// 6.00 yuan is expected to reach the channel as "600" fen.
		assertEquals("600", charge.amount);
		assertEquals("60钻石", charge.productName);
		assertEquals("r1", charge.roleId);
		assertEquals("s1", charge.serverId);
		// The charge code defaults to 1 (not paid), which the plugin reports as 11.
		assertEquals(Arrays.asList(1, 11), codes);

		ld.setNextChargeCode(0);
		// 0.015 yuan is 1.5 fen, and the charge is expected as "1", not 2. With charge code 0 the
		// charge succeeds, and 9 follows.
		sdk.pay(payParam("0.015"));
		assertEquals("1", ld.getPayInfo().amount);
		assertEquals(Arrays.asList(1, 11, 9), codes);
	}

	@Test
	public void payWithBadPriceChargesNothing() {
		signIn("ld1");
		// A price with a non-numeric part and a null price must both stop before any charge or
		// report, leaving only init's 1.
		sdk.pay(payParam("6元"));
		sdk.pay(payParam(null));
		assertNull(ld.getPayInfo());
		assertEquals(Arrays.asList(1), codes);
	}

	@Test
	public void payType2ShowsServerChannelPicker() throws Exception {
		signIn("ld1");
		// payType 2 comes with two channel entries. The plugin should save them as the server pay
		// list, hand p (with its order id) to the selection dialog and show it, and charge nothing
		// through the channel.
		DcHttpUtil.setNextPayType(2, new JSONArray("[{name:'微信',ico:'wx.png',pay:'wx'},{name:'支付宝',ico:'ali.png',pay:'ali'}]"));
		DcPayParam p = payParam("6.00");
		sdk.pay(p);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof DcRechargeSelectActivity && dialog.isShowing());
		assertEquals("支付宝", DcPayChannelList.getServerPayList().get(1).name);
		assertEquals("ali", DcPayChannelList.getServerPayList().get(1).pay);
		assertSame(p, DcRechargeSelectActivity.getDcPayParam());
		assertTrue(p.getOrderID().startsWith("DC"));
		assertNull(ld.getPayInfo());
	}

	@Test
	public void payType2WithoutUsableChannelsShowsNoPicker() throws Exception {
		signIn("ld1");
		// An empty channel list is expected to give the failure toast instead of a dialog.
		DcHttpUtil.setNextPayType(2, new JSONArray());
		sdk.pay(payParam("6.00"));
		assertEquals("获取支付渠道失败！", ShadowToast.getTextOfLatestToast());
		// An entry without a pay field is not usable, so no dialog is expected either.
		DcHttpUtil.setNextPayType(2, new JSONArray("[{name:'微信',ico:'wx.png'}]"));
		sdk.pay(payParam("6.00"));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void payType3DoesNothing() {
		signIn("ld1");
		// Any payType other than 1 and 2, here 3, is expected to charge nothing, show no dialog
		// and report nothing.
		DcHttpUtil.setNextPayType(3, null);
		sdk.pay(payParam("6.00"));
		assertNull(ld.getPayInfo());
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(Arrays.asList(1), codes);
	}

	@Test
	public void enterGameReportsRoleWithChannelUid() {
		sdk.initChannelSDK();
		// Before login and without role info, enterGame must send nothing to the channel.
		sdk.enterGame();
		assertNull(ld.getGameInfo());

		signIn("ld1");
		PrileLorConfig.onEnterRoleInfo = new DcRoleParam("s1", "一区", "r1", "勇者", 12);
		sdk.enterGame();
		// The channel gets its own uid ld1, not the server uid 10001_ld1.
		assertEquals("ld1", ld.getGameInfo().uid);
		assertEquals("s1", ld.getGameInfo().serverId);
		assertEquals("r1", ld.getGameInfo().roleId);
		assertEquals("勇者", ld.getGameInfo().roleName);
		// The int level 12 is expected as the string "12".
		assertEquals("12", ld.getGameInfo().level);
	}

	@Test
	public void floatViewFollowsResumeAndPause() {
		// onResume is expected to show the float view and onPause to hide it.
		sdk.onResume();
		assertTrue(ld.isFloatViewShown());
		sdk.onPause();
		assertFalse(ld.isFloatViewShown());
	}

	@Test
	public void backPressedFinishesOnlyOnExitAnswerZero() {
		sdk.initChannelSDK();
		// Back-press is expected to be consumed (true) and to open the exit box.
		assertTrue(sdk.onBackPressed());
		// Answer 1 keeps playing, so the activity must not finish.
		ld.playerExit(1);
		assertFalse(activity.isFinishing());
		assertTrue(sdk.onBackPressed());
		// Only answer 0 is expected to finish the activity.
		ld.playerExit(0);
		assertTrue(activity.isFinishing());
	}
}
