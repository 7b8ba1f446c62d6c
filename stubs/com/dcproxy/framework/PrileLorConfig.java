/* 替身(stand-in)：宿主框架保存的配置与登录状态 */
package com.dcproxy.framework;

import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.framework.util.PlatformConfig;

public class PrileLorConfig {

	// 宿主的设置，由 load 从 PlatformConfig 读入
	public static String JYSL_GAME_ORIENTATION = "";
	public static String JYSL_GAMEID = "";
	public static String JYSL_PARTNERID = "";
	public static String JYSL_CHANNEL_ID = "";

	// 服务端登录验证后写入
	public static String sUid = "";
	public static String sAccount = "";
	public static String sToken = "";

	// 宿主设置的角色信息，未设置时为 null
	public static DcRoleParam onEnterRoleInfo;

	private static final PrileLorConfig instance = new PrileLorConfig();

	private boolean isInit;
	private boolean isLogin;

	public static PrileLorConfig getInstance() {
		return instance;
	}

	public static void load(PlatformConfig config) {
		JYSL_GAME_ORIENTATION = config.getData("JYSL_GAME_ORIENTATION", "");
		JYSL_GAMEID = config.getData("JYSL_GAMEID", "");
		JYSL_PARTNERID = config.getData("JYSL_PARTNERID", "");
		JYSL_CHANNEL_ID = config.getData("JYSL_CHANNEL_ID", "");
	}

	public void setIsInit(boolean isInit) {
		this.isInit = isInit;
	}

	public boolean getIsInit() {
		return isInit;
	}

	public void setIsLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public boolean getIsLogin() {
		return isLogin;
	}
}
