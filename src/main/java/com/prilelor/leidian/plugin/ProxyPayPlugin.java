/*
 * Builds the order request for the proxy server and hands it to DcHttpUtil.payOrder. The request
 * is made from the given uid, the game, partner and channel ids in PrileLorConfig, and the
 * player's payment parameters. The server's answer, an orderId and a payType, goes straight to the
 * caller's callback.
 */
package com.prilelor.leidian.plugin;

import android.app.Activity;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.util.DcHttpUtil;
import com.dcproxy.framework.util.DcLogUtil;

import java.util.SortedMap;
import java.util.TreeMap;

/**
* @describe 向代理服务端下单
*/
public class ProxyPayPlugin {

	private static final String TAG = "ProxyPayPlugin";

	/**
	 * @Des 获取订单号，服务端返回 orderId、payType（2 时附带 pay_type_info）
	 */
	public static void payOrderId(Activity activity, String uid, DcPayParam payParam, DcHttpUtil.SuccessCallback callback) {
		DcLogUtil.d(TAG,"下单，uid: " + uid + "，金额: " + payParam.getPrice());
		// payOrder takes a SortedMap, so a TreeMap is used; it keeps the request entries ordered
		// by key name, whatever order they are put in.
		SortedMap<String, String> sMap = new TreeMap<>();
		sMap.put("uid", uid);
		sMap.put("game_id", PrileLorConfig.JYSL_GAMEID);
		sMap.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
		sMap.put("channel_id", PrileLorConfig.JYSL_CHANNEL_ID);
		// The price goes through as the host's own string, such as "6.00", with no conversion to
		// another unit here.
		sMap.put("price", payParam.getPrice());
		sMap.put("product_name", payParam.getProductName());
		sMap.put("product_desc", payParam.getProductDesc());
		sMap.put("role_id", payParam.getRoleId());
		sMap.put("role_name", payParam.getRoleName());
		sMap.put("server_id", payParam.getServerId());
		sMap.put("server_name", payParam.getServerName());
		// The callback is passed on unchanged, so success or failure of the order is handled only
		// by the caller.
		DcHttpUtil.payOrder(sMap, callback);
	}
}
