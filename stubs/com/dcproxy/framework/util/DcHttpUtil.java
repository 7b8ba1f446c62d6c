/*
 * 替身(stand-in)：代理服务端（登录验证与下单服务）。不联网，按请求参数立即应答。
 */
package com.dcproxy.framework.util;

import android.text.TextUtils;

import com.dcproxy.framework.PrileLorConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.SortedMap;

public class DcHttpUtil {

	public interface SuccessCallback {
		void onSuccess(JSONObject data);

		void onFaile(String data);
	}

	// 下一笔订单的支付方式，只有测试自己的调用会改；用过一次即回到 1
	private static int sPayType = 1;
	private static JSONArray sPayTypeInfo;

	public static void setNextPayType(int payType, JSONArray payTypeInfo) {
		sPayType = payType;
		sPayTypeInfo = payTypeInfo;
	}

	/** 登录验证：参数齐全时记录用户并返回 */
	public static void authLogin(SortedMap<String, String> param, SuccessCallback callback) {
		for (String key : new String[]{"gameid", "useruid", "user_token", "timestamp"}) {
			if (TextUtils.isEmpty(param.get(key))) {
				callback.onFaile("缺少参数: " + key);
				return;
			}
		}
		PrileLorConfig.sUid = param.get("gameid") + "_" + param.get("useruid");
		PrileLorConfig.sAccount = param.get("useruid");
		PrileLorConfig.sToken = param.get("user_token");
		answer(callback, "uid", PrileLorConfig.sUid, "account", PrileLorConfig.sAccount, "token", PrileLorConfig.sToken);
	}

	/** 下单：uid 与金额齐全时返回订单号与支付方式 */
	public static void payOrder(SortedMap<String, String> param, SuccessCallback callback) {
		if (TextUtils.isEmpty(param.get("uid")) || TextUtils.isEmpty(param.get("price"))) {
			callback.onFaile("缺少参数: uid 或 price");
			return;
		}
		String orderId = "DC" + Integer.toHexString(param.toString().hashCode());
		int payType = sPayType;
		JSONArray payTypeInfo = sPayTypeInfo;
		sPayType = 1;
		sPayTypeInfo = null;
		answer(callback, "orderId", orderId, "payType", payType, "pay_type_info", payTypeInfo);
	}

	private static void answer(SuccessCallback callback, Object... keyValues) {
		JSONObject data = new JSONObject();
		try {
			for (int i = 0; i < keyValues.length; i += 2) {
				data.putOpt((String) keyValues[i], keyValues[i + 1]);
			}
		} catch (JSONException e) {
			callback.onFaile(e.getMessage());
			return;
		}
		callback.onSuccess(data);
	}
}
