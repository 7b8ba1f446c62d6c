/* 替身(stand-in)：宿主框架保存服务端下发的支付渠道 */
package com.dcproxy.framework.recharge;

import android.app.Activity;

import java.util.ArrayList;

public class DcPayChannelList {

	private static ArrayList<DcPayChannelInfo> sPayList = new ArrayList<>();

	public static void setServerPayList(ArrayList<DcPayChannelInfo> list, Activity activity) {
		sPayList = list;
	}

	public static ArrayList<DcPayChannelInfo> getServerPayList() {
		return sPayList;
	}
}
