/* 替身(stand-in)：宿主框架的字符串工具 */
package com.dcproxy.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {

	/** 文本转为 JSONObject，无法解析时返回 null */
	public static JSONObject toJSON(String text) {
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			DcLogUtil.e("StringUtil", "toJSON 失败: " + text);
			return null;
		}
	}
}
