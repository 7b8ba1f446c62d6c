/* 替身(stand-in)：宿主框架的文件工具 */
package com.dcproxy.framework.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

	/** assets 中的图片，文件不存在时返回 null */
	public static Drawable getDrawableFromAsset(Context context, String fileName) {
		try (InputStream in = context.getAssets().open(fileName)) {
			return Drawable.createFromStream(in, fileName);
		} catch (IOException e) {
			DcLogUtil.e("FileUtil", "读取 assets 失败: " + fileName);
			return null;
		}
	}
}
