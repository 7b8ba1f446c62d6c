/*
 * Bridges the host framework (JyslSDK, PrileLorConfig, PlatformConfig, DcHttpUtil) to the
 * LdSdkManger channel SDK through a lazily created singleton. The expected call order is:
 * attachBaseContext shows a splash, applicationOnCreate reads the channel ids, and initChannelSDK
 * captures the activity and initializes the SDK. Login chains showLoginView, then verifyIdCard,
 * then the server token check in loginVerifyToken, and any failure ends in logout, which reports
 * code 7 and can reopen login. Payment first fetches an order id from the server, then opens
 * either the SDK charge view or a server-supplied channel picker. The mActivity field is set only
 * during init and gates login, pay, enterGame, quit and release.
 */
package com.prilelor.leidian;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.callback.IShowLogoCallBack;
import com.dcproxy.framework.recharge.DcPayChannelInfo;
import com.dcproxy.framework.recharge.DcPayChannelList;
import com.dcproxy.framework.recharge.DcRechargeSelectActivity;
import com.dcproxy.framework.util.DcHttpUtil;
import com.dcproxy.framework.util.DcLogUtil;
import com.dcproxy.framework.util.FileUtil;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.framework.util.StringUtil;
import com.dcproxy.framework.util.ToastUtil;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.leidian.plugin.ProxyPayPlugin;
import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdInfo;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;
import com.ld.sdk.account.api.VerifyIdCardListener;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* @describe 对接插件中SDK
*/
public class ProxyPluginSDK {

	/**
	 * Volatile, so a thread that reads a non-null value from the double-checked lock in
	 * getInstance also sees the fully constructed object.
	 */
	private static volatile ProxyPluginSDK instance;

	private ProxyPluginSDK() {
	}

	/**
	 * The first null check skips locking once the instance exists. The second check, inside the
	 * lock, stops two threads that both saw null from each creating an instance.
	 */
	public static ProxyPluginSDK getInstance() {
		if (instance == null) {
			synchronized (ProxyPluginSDK.class) {
				if (instance == null) {
					instance = new ProxyPluginSDK();
				}
			}
		}
		return instance;
	}


	//设备UserId
	private String mUid = "";

	//用户Account
	private String mAccount = "";

	//初始化需要的参数
	private String gameId = "";
	private String channelId = "";
    private String sunChannelId = "";
	/**
	 * Passed to the SDK as LdInfo.appSecret, not as a key field.
	 */
	private String appKey = "";

	//SDK 返回的UserId
	private String useruid = "";

	/**
	 * Set only by initChannelSDK. Login, pay, enterGame, quit and release all check it for null
	 * and silently do nothing without it, so init must run before any of them.
	 */
	private Activity mActivity;

	/**
	 * Milliseconds. Used both as the toast duration and as the delay before the splash-finished
	 * callback.
	 */
	private int splashTime = 1500;
	/**
	 * Kept in a field so that handleMessage can post its follow-up message to this same handler.
	 */
	private Handler splashLogoHandler = null;


	private final String TAG = "leidian";

	/**
	 * @Des 初始化第一个执行的方法结束闪屏
	 * @param paramContext
	 * @return void
	 */
	public void attachBaseContext(Context paramContext) {
		// Portrait is the default. Only an orientation value of exactly "0" selects the landscape
		// asset.
		String logoName = "splash_logo_portrait.png";
		if ("0".equals(PrileLorConfig.JYSL_GAME_ORIENTATION)) {
			logoName = "splash_logo_landscape.png";
		}
		// The callback only logs, so no later step waits for the splash to end.
		showLogo(paramContext,logoName,splashTime,new IShowLogoCallBack(){

			@Override
			public void onFinished(String msg, int code) {
				DcLogUtil.d(TAG,"闪屏结束,msg: " + msg);
			}

		});
	}

	/**
	 * @Des 渠道必要接口
	 */
	public void applicationOnCreate(Context paramContext) {

        // Each value defaults to "" when the key is missing. These fields feed LdInfo in
        // initChannelSDK, so this method must run before init.
        gameId = PlatformConfig.getInstance().getData("gameId","");
        channelId = PlatformConfig.getInstance().getData("channelId","");
        sunChannelId = PlatformConfig.getInstance().getData("sunChannelId","");
        appKey = PlatformConfig.getInstance().getData("appKey","");

	}

	/**
	* @Description:渠道必须接口
	*/
	public void showLogo(final Context context, String fileName, final int time, final IShowLogoCallBack showLogoCallBack){
		DcLogUtil.d(TAG,"启动闪屏，闪屏图片名：" + fileName + "，闪屏时间：" + time);
		// Bound to the main looper, so the toast is built on the main thread whichever thread
		// calls showLogo. Message 1 shows the splash, and message 2 fires the finish callback
		// after the delay.
		splashLogoHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Carries the asset drawable, which may be null. A null drawable skips showing the
                // toast, but the end message is still scheduled.
                Drawable drawable = (Drawable)msg.obj;
                switch (msg.what) {
                    case 1:
                        // Builds a toast whose only content is a blank view. The drawable later
                        // becomes that view's background, so the whole window shows the logo.
                        Toast toast = new Toast(context);
                        View toastView = new View(context);
                        // The blank view stretches to the toast window in both dimensions.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        toastView.setLayoutParams(params);
                        toast.setView(toastView);
                        toast.setGravity(Gravity.FILL, 0, 0);
                        // The time value is handed to setDuration unchanged.
                        toast.setDuration(time);
                        try {
                            // Reflection reaches Toast's private mTN object and its mParams window
                            // params so the flags can be replaced: full screen, laid out over the
                            // status and navigation bars, and never taking focus. Any reflection
                            // failure only prints a stack trace, and the toast then shows with its
                            // default flags.
                            Field mTNField = Toast.class.getDeclaredField("mTN");
                            mTNField.setAccessible(true);
                            Field mParamsField = Class.forName("android.widget.Toast$TN").getDeclaredField("mParams");
                            mParamsField.setAccessible(true);
                            WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams)mParamsField.get(mTNField.get(toast));
                            // 修改Toast窗口的flags
                            windowParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (drawable != null) {
                            toast.getView().setBackgroundDrawable(drawable);
                            toast.show();
                        }

                        // Scheduled whether or not the toast was shown. With splashTime 1500, the
                        // finish callback runs about 1.5 s after message 1.
                        Message message = splashLogoHandler.obtainMessage();
                        message.what = 2;
                        message.obj = drawable;
                        splashLogoHandler.sendMessageDelayed(message, time);
                        break;
                    case 2:
                        // Both outcomes report code 0. Only the message string tells whether a
                        // logo was actually found.
                        if (drawable != null) {
                            if (showLogoCallBack != null) {
                                showLogoCallBack.onFinished("SHOW_LOGO_END_WITH_LOGO", 0);
                            }
                        } else {
                            if (showLogoCallBack != null) {
                                showLogoCallBack.onFinished("SHOW_LOGO_END_WITHOUT_LOGO", 0);
                            }
                        }
                    default:
                        break;
                }
            }
        };

        // The asset is loaded on the caller's thread, and message 1 is posted immediately
        // afterwards.
        Drawable drawable = FileUtil.getDrawableFromAsset(context, fileName);
        Message message = splashLogoHandler.obtainMessage();
        message.what = 1;
        message.obj = drawable;
        splashLogoHandler.sendMessage(message);
	}


	/**
	 * @Des SDK初始化
	 * @return void
	 */
	public void initChannelSDK() {
		DcLogUtil.d(TAG,"init start");
		// Later calls use this activity. If JyslSDK has no activity yet, every activity-gated
		// method stays inert.
		mActivity = JyslSDK.getInstance().getActivity();

		// Built from the values read in applicationOnCreate. They are empty strings if that method
		// never ran.
		LdInfo ldinfo = new LdInfo();
		ldinfo.gameId = gameId;
		/** 渠道号 */
		ldinfo.channel = channelId;
		/** 子渠道号 */
		ldinfo.sunChannel = sunChannelId;
		/** 雷电分配的密钥 */
		ldinfo.appSecret = appKey;

		LdSdkManger.getInstance()
				.init(mActivity, ldinfo, new InitCallBack() {

					@Override
					public void callback(int code, String desc) {
						DcLogUtil.d(TAG,"初始化回调，code: " + code + " ,desc: " + desc);
						// Code 0 sets isInit true and reports result 1. Code 1 sets it false and
						// reports result 2. Any other code is only logged and leaves both the flag
						// and the callback untouched.
						switch (code) {
							case 0: {
								// 初始化成功
								DcLogUtil.d(TAG,"初始化成功！！！");
								PrileLorConfig.getInstance().setIsInit(true);

								JSONObject initSuccessInfo = new JSONObject();
								try {
									initSuccessInfo.put("game_id", PrileLorConfig.JYSL_GAMEID);
									initSuccessInfo.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
									initSuccessInfo.put("channel_id", PrileLorConfig.JYSL_CHANNEL_ID);
									initSuccessInfo.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG",""));
									// onResult is inside the try, so a JSONException while
									// building the payload means the host is never notified.
									JyslSDK.getInstance().getResultCallback().onResult(1,initSuccessInfo);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							break;
							case 1: {
								// 初始化失败
								DcLogUtil.e(TAG,"初始化失败！！！");
								PrileLorConfig.getInstance().setIsInit(false);

								JSONObject initFailInfo = new JSONObject();
								try {
									initFailInfo.put("game_id", PrileLorConfig.JYSL_GAMEID);
									initFailInfo.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
									initFailInfo.put("channel_id", PrileLorConfig.JYSL_CHANNEL_ID);
									initFailInfo.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG",""));
									JyslSDK.getInstance().getResultCallback().onResult(2,initFailInfo);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							break;
						}
					}
				});

	}

	//第三方 登录
	public void login(){
		DcLogUtil.d(TAG,"雷电SDK开始登录");
		// Without an activity, no login view appears and no callback is ever sent.
		if(mActivity != null){
			LdSdkManger.getInstance().showLoginView(
					mActivity, new LoginCallBack() {
						@Override
						public void callback(int code,String uid,String timestamp,String sign,String decs) {
							DcLogUtil.d(TAG,"登录回调，code:" + code + "uid: " + uid + "desc:" + decs);
							// Success keeps the SDK uid and moves on to real-name verification,
							// passing along the sign and timestamp. Any other code clears useruid
							// and calls logout, which for the h5 game type reopens this login
							// view.
							switch (code) {
								case 0:{
									//登录成功，记录SDK返回的uid
									useruid = uid;
									//登录成功后发起实名认证
									verifyIdCard(sign,timestamp);
									break;
								}
								default:{
									useruid = "";
									logout();
									break;
								}
							}
						}

					});
		}
	}

	/*
   * 获取实名认证
   * */
	private void verifyIdCard(String sign,String timestamp){
		// The verification result is only logged. The token check runs whether or not isSuccess or
		// isAdult is true.
		LdSdkManger.getInstance().verifyIdCard(new VerifyIdCardListener() {
			@Override
			public void callback(boolean isSuccess, String birthday,boolean isAdult) {
				// isSuccess，是否成功实名，birthday出生日期，isAdult，是否成年
				DcLogUtil.d(TAG,"获取实名认证=》是否成功实名：" + isSuccess  + ", 出生日期：" + birthday + ", 是否成年：" + isAdult);
				// TreeMap orders the keys as gameid, timestamp, user_token, useruid. The login
				// sign is sent as user_token.
				SortedMap<String, String> sMap = new TreeMap<>();
				sMap.put("gameid", gameId);
				sMap.put("useruid", useruid);
				sMap.put("user_token", sign);
				sMap.put("timestamp", timestamp);
				loginVerifyToken(sMap);
			}
		});
	}

	/*
   * 服务端验证登录token
   **/
	public void loginVerifyToken(SortedMap<String, String> Param){
		// On failure the user is logged out. On success the uid and account are read from
		// PrileLorConfig only after the server call returns.
		DcHttpUtil.authLogin(Param, new DcHttpUtil.SuccessCallback() {
			@Override
			public void onSuccess(JSONObject jsData) {
				DcLogUtil.d("loginVerifyToken","onSuccess data: " + jsData);

				//记录用户UID
				mUid = PrileLorConfig.sUid;
				mAccount = PrileLorConfig.sAccount;
				PrileLorConfig.getInstance().setIsLogin(true);
			}

			@Override
			public void onFaile(String data) {
				DcLogUtil.e("loginVerifyToken","onFaile msg: " + data);
				logout();
			}
		});
	}

	/**
	* @Description:登出
	*/
	public void logout(){
		DcLogUtil.d(TAG,"logout start");
		// The login flag is cleared before the host is notified.
		PrileLorConfig.getInstance().setIsLogin(false);

		JSONObject logoutSuccessJS = new JSONObject();
		try {
			// mUid and mAccount are never reset here. If the token check never succeeded, they are
			// empty strings.
			logoutSuccessJS.put("uid",mUid);
			logoutSuccessJS.put("account",mAccount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JyslSDK.getInstance().getResultCallback().onResult(7, logoutSuccessJS);//通知注销

		// Game_Type defaults to "h5", so when it is not configured, every logout immediately
		// starts a new login.
		if(PlatformConfig.getInstance().getData("Game_Type","h5").equals("h5")){
			login();
		}
	}



    /**
     * @Des 支付接口
     */
    public void pay(final DcPayParam payInfo) {
        //判断是否登录了
        if (!TextUtils.isEmpty(PrileLorConfig.sUid) && !TextUtils.isEmpty(PrileLorConfig.sToken)) {

            // A null activity drops the payment with no callback.
            if (mActivity != null) {
            	DcLogUtil.d(TAG,"start get orderId");
            	//1、获取orderID
                ProxyPayPlugin.payOrderId(mActivity, PrileLorConfig.sUid, payInfo, new DcHttpUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(final JSONObject resultJson) {
                     //2、获取订单成功，按payType发起支付
                        DcLogUtil.d(TAG,"get orderId success");
                        // orderId falls back to "" and is stored on payInfo before any branch
                        // runs. payType falls back to 1.
                        try {
                            String orderId = "";
                            if (resultJson.has("orderId")) {
                                orderId = resultJson.getString("orderId");
                            }
                            payInfo.setOrderID(orderId);

                            int payType = 1;
                            if (resultJson.has("payType")) {
                                payType = resultJson.getInt("payType");
                            }

                            DcLogUtil.d(TAG,"payType = " + payType);
                            // Type 1 and any unknown type go straight to the channel charge view.
                            // Type 2 shows the server's channel list. Type 3 does nothing.
                            switch (payType) {
                                case 1:
                                	LeiDianPay(payInfo);
                                    break;
                                case 2:
                                    JSONArray PayChannels = null;
                                    DcLogUtil.d(resultJson.toString());
                                    final ArrayList<DcPayChannelInfo> payList = new ArrayList<DcPayChannelInfo>();
                                    DcPayChannelInfo tempdata = null;
                                    try {
                                        // A missing pay_type_info array is treated as empty, which
                                        // shows a toast and abandons the payment.
                                        if (resultJson.has("pay_type_info")) {
                                            PayChannels = resultJson.getJSONArray("pay_type_info");//获取支付类型
                                        }else {
                                            PayChannels = new JSONArray();
                                        }
                                        if (PayChannels.length() == 0) {
                                            ToastUtil.showToast(mActivity,"获取支付渠道失败！");
                                            return;
                                        }
                                        // Each entry must have string name, ico and pay keys. A
                                        // missing key throws, which is caught below, so no dialog
                                        // opens.
                                        for(int i=0; i<PayChannels.length(); i++){
                                            JSONObject jsonObject = PayChannels.getJSONObject(i);
                                            tempdata = new DcPayChannelInfo();
                                            tempdata.name = jsonObject.getString("name");
                                            tempdata.ico = jsonObject.getString("ico");
                                            tempdata.pay = jsonObject.getString("pay");
                                            payList.add(i,tempdata);
                                        }
                                        // The list and the pay parameters are stored before the
                                        // dialog is shown, which lets the dialog read them.
                                        DcPayChannelList.setServerPayList(payList, mActivity);

                                        DcRechargeSelectActivity rechargeDlg = new DcRechargeSelectActivity(mActivity);
                                        DcRechargeSelectActivity.setDcPayParam(payInfo);
                                        rechargeDlg.show();
                                    }catch (JSONException e) {
                                        DcLogUtil.e(TAG,"PayChannels is null");
                                        e.printStackTrace();
                                    }
                                    break;
                                case 3:
                                    break;
                                default:
                                	LeiDianPay(payInfo);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaile(String data) {
                        // A failed order request is only logged. The host receives no pay result
                        // callback.
                        DcLogUtil.e(TAG,"get orderId failed - Exception: " + data);
                    }
                });
            }
        } else {
            login();
        }
    }

	/**
	 * @Des 雷电渠道支付
	 */
	public void LeiDianPay(DcPayParam payInfo){

		if(mActivity != null){
			DcLogUtil.d(TAG,"start pay");
			/*
             * 商品金额：以分为单位，放大100倍
             */
			LdPayInfo ldPayInfo = new LdPayInfo();
			ldPayInfo.orderId = payInfo.getOrderID();

			try {
				// The price goes through its string form into BigDecimal and is multiplied by 100.
				// For example, a price of 6.0 becomes "6.0", then 600. A price that won't parse
				// logs an error and returns without any callback.
				long convertMoney = convertMoneyToLong(
						String.valueOf(payInfo.getPrice()));
				ldPayInfo.amount = String.valueOf(convertMoney);
			} catch (Exception e) {
				DcLogUtil.e(TAG,"获取支付金额失败");
				return;
			}
			ldPayInfo.productDesc = payInfo.getProductDesc();
			ldPayInfo.productName = payInfo.getProductName();
			ldPayInfo.roleId = payInfo.getRoleId();
			ldPayInfo.roleName = payInfo.getRoleName();
			ldPayInfo.serverId = payInfo.getServerId();
			ldPayInfo.serverName = payInfo.getServerName();

			LdSdkManger.getInstance().showChargeView(mActivity,
					ldPayInfo, new PayCallback() {
						@Override
						public void callback(int code,String uid,String billno,String timestamp,String decs) {
							DcLogUtil.d(TAG,"支付回调，code:" + code + " uid: " + uid + " timestamp " + timestamp + " decs " + decs);
							// Code 0 reports result 9. Codes 1, 2 and 3 all report result 11 with
							// different messages. Other codes are only logged.
							switch (code) {
								case 0:{
									//支付成功
									DcLogUtil.d(TAG,"支付成功");
									JyslSDK.getInstance().getResultCallback().onResult(9,StringUtil.toJSON("{msg:'支付成功'}"));
									break;
								}
								case 1:{
									//支付失败
									DcLogUtil.e(TAG,"支付失败");
									JyslSDK.getInstance().getResultCallback().onResult(11,StringUtil.toJSON("{msg:'支付失败'}"));
									break;
								}
								case 2:{
									//取消支付：sdk支付界面主动关掉
									DcLogUtil.e(TAG,"取消支付，退出支付界面");
									JyslSDK.getInstance().getResultCallback().onResult(11,StringUtil.toJSON("{msg:'取消支付，退出支付界面'}"));
									break;
								}
								case 3:{
									//安装支付插件，重新支付
									DcLogUtil.e(TAG,"安装支付插件，重新支付");
									JyslSDK.getInstance().getResultCallback().onResult(11,StringUtil.toJSON("{msg:'安装支付插件，重新支付'}"));
									break;
								}

							}
						}
					});
		}
	}

	//将以元为单位的金额转换为以分为单位
	private long convertMoneyToLong(String rawMoney) {
		// BigDecimal keeps the decimal text exact, so "0.1" gives 10. longValue drops any fraction
		// left after scaling, so "0.015" gives 1.
		return new BigDecimal(rawMoney).multiply(new BigDecimal("100")).longValue();
	}

	public void enterGame(){
		DcLogUtil.d(TAG,"进入游戏日志上报");
		// Needs both the activity and the entered role info. uid comes from the login callback and
		// is "" after a failed login.
		if(mActivity != null && PrileLorConfig.onEnterRoleInfo != null){
            /* 当玩家进入游戏时，汇报玩家当前角色的状态。 */
			LdGameInfo ldgameinfo = new LdGameInfo();
			ldgameinfo.uid = useruid;
			ldgameinfo.serverId = PrileLorConfig.onEnterRoleInfo.getServerId();
			ldgameinfo.serverName = PrileLorConfig.onEnterRoleInfo.getServerName();
			ldgameinfo.roleId = PrileLorConfig.onEnterRoleInfo.getRoleId();
			ldgameinfo.roleName = PrileLorConfig.onEnterRoleInfo.getRoleName();
			ldgameinfo.roleType = ""; //角色类型，可自行添加
			ldgameinfo.level = String.valueOf(PrileLorConfig.onEnterRoleInfo.getRoleLevel()); //角色等级
			ldgameinfo.money = ""; //钻石数量，可自行添加
			ldgameinfo.partyName = ""; //帮派名称，可自行添加

			LdSdkManger.getInstance().enterGame(mActivity, ldgameinfo, new EntryCallback() {
				@Override
				public void callback(int code, String desc) {
					DcLogUtil.d(TAG,"进入游戏日志上报回调，code(" + code + ") desc:"+ desc);
					// The result is only logged and never reaches the host.
					switch (code) {
						case 0:
							DcLogUtil.d(TAG,"进入游戏日志上报上传成功！！！");
							break;
						case 1:
							DcLogUtil.d(TAG,"进入游戏日志上报参数错误！！！");
							break;
						case 2:
							DcLogUtil.d(TAG,"进入游戏日志上报网络错误！！！");
							break;
						case 3:
							DcLogUtil.d(TAG,"进入游戏日志上报上传错误！！！");
							break;
						default:
							break;
					}
				}
			});
			
		}
	}

	public void onResume(){
		// Reads the activity from JyslSDK on each call instead of using mActivity.
		if (JyslSDK.getInstance().getActivity() != null) {
			LdSdkManger.getInstance().showFloatView(JyslSDK.getInstance().getActivity());
		}

	}

	public void onPause(){
		if (JyslSDK.getInstance().getActivity() != null) {
			LdSdkManger.getInstance().hideFlowView(JyslSDK.getInstance().getActivity());
		}

	}

	/**
	 * @Des 渠道加入返回键处理功能
	 */
	public boolean onBackPressed() {
		// The back press is always consumed, and the exit dialog decides whether the activity
		// finishes.
		onQuitGame();
		return true;
	}


	public void onDestroy() {
        DcLogUtil.d("m4399","onDestroy");
        // Releases the SDK first, then ends the process.
        destroySDK();

        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
	}

    /**
     * @Description:释放SDK
     */
    private void destroySDK(){
		// Release needs the activity captured at init. Without it, the SDK is not released.
		if(mActivity != null){
			LdSdkManger.getInstance().DoRelease(mActivity);
		}
    }

	/**
	 * @Des 退出游戏接口
	 */
	public void onQuitGame(){

		if(mActivity != null){
			LdSdkManger.getInstance()
					.showExitView(mActivity, new ExitCallBack() {

						@Override
						public void onFinish(int code,String decs) {//code为0时结束Activity
							DcLogUtil.d(TAG,"退出游戏, code：" + code + ",decs：" + decs);
							// Only code 0 finishes the activity. Any other code leaves the game
							// running.
							if(code == 0){
								if(mActivity != null){
									mActivity.finish();
								}
							}
						}
					});
		}
	}
}
