/*
 * Reads and writes booleans in the private preferences file named after the package.
 */
package com.lormenia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private final SharedPreferences mPreferences;

    public PreferenceUtil(Context context) {
        mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        // apply writes to disk in the background; the new value can be read from memory at once.
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
