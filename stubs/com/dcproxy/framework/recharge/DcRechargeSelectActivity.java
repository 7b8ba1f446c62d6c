/* 替身(stand-in)：宿主框架的支付渠道选择框，按名称列出保存的渠道 */
package com.dcproxy.framework.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dcproxy.framework.bean.DcPayParam;

public class DcRechargeSelectActivity extends Dialog {

	private static DcPayParam sPayParam;

	public DcRechargeSelectActivity(Activity activity) {
		super(activity);
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		for (DcPayChannelInfo info : DcPayChannelList.getServerPayList()) {
			TextView item = new TextView(activity);
			item.setText(info.name);
			list.addView(item);
		}
		setContentView(list);
	}

	public static void setDcPayParam(DcPayParam payParam) {
		sPayParam = payParam;
	}

	public static DcPayParam getDcPayParam() {
		return sPayParam;
	}
}
