package com.telbenex.zfbpay;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {
	private static PreferenceHelper instance;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	private PreferenceHelper(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public static PreferenceHelper getInstance(Context context, String name) {
		if (null == instance) {
			instance = new PreferenceHelper(context, name);
		}
		return instance;
	}

	private void clearAll() {
		editor.clear();
		editor.commit();
	}

	private void removeKey(String key) {
		editor.remove(key);
		editor.commit();
	}

	private void saveFloat(String key, float data) {
		editor.putFloat(key, data);
		editor.commit();
	}

	private void saveInt(String key, int data) {
		editor.putInt(key, data);
		editor.commit();
	}

	private void saveLong(String key, long data) {
		editor.putLong(key, data);
		editor.commit();
	}

	private void saveBoolean(String key, boolean data) {
		editor.putBoolean(key, data);
		editor.commit();
	}

	public final void saveString(String key, String data) {
		editor.putString(key, data);
		editor.commit();
	}

	private float getFloat(String key, float defValue) {
		return prefs.getFloat(key, defValue);
	}

	private int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	private long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	private boolean contains(String key) {
		return prefs.contains(key);
	}

	private boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public final String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}
}
