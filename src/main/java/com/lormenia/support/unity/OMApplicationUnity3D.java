/*
 * Application class for the Unity3D build that starts log watching and initialises PayManager for
 * the UNITY3D platform at process start, and installs MultiDex when the base context is attached.
 */
package com.lormenia.support.unity;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.magicseven.lib.BaseApplication;
import com.lormenia.common.PayManager;
import com.lormenia.utils.LogWatcher;

public class OMApplicationUnity3D extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        LogWatcher.init(getPackageName());
        PayManager.init(this, PayManager.SupportedPlatform.UNITY3D);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
