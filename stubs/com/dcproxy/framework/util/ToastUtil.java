/* 替身(stand-in)：宿主框架的提示工具 */
package com.dcproxy.framework.util;

import android.app.Activity;
import android.widget.Toast;

public class ToastUtil {

	public static void showToast(Activity activity, String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
