/* 替身(stand-in)：宿主框架的设置，来自 assets 中的 properties 文件 */
package com.dcproxy.framework.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PlatformConfig {

	public static final String FILE_NAME = "jysl_config.properties";

	private static final PlatformConfig instance = new PlatformConfig();

	private final Properties mData = new Properties();

	public static PlatformConfig getInstance() {
		return instance;
	}

	public void loadAsset(Context context, String fileName) throws IOException {
		try (InputStream in = context.getAssets().open(fileName)) {
			load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
	}

	/** 以给定文本替换全部设置 */
	public void load(String text) throws IOException {
		load(new StringReader(text));
	}

	private void load(Reader reader) throws IOException {
		mData.clear();
		mData.load(reader);
	}

	public String getData(String key, String defaultValue) {
		return mData.getProperty(key, defaultValue);
	}
}
