/*
 * Thin wrapper over one named private SharedPreferences file that stores and reads strings by key.
 */
package com.wh.watermarkphoto;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名称读写 SharedPreferences
 */
public class SPUtils {

    private final SharedPreferences sharedPreferences;

    public SPUtils(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // apply returns at once and writes to disk in the background, but the new value can be
        // read back immediately.
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * @return 保存的值，没有时为 null
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }
}
