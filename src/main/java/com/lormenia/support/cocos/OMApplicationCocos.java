/*
 * Starts the support layer when a Cocos game's process starts: LogWatcher first decides debug
 * logging, then PayManager gets the application context and the COCOS platform.
 */
package com.lormenia.support.cocos;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.lormenia.common.PayManager;
import com.lormenia.utils.LogWatcher;

public class OMApplicationCocos extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LogWatcher.init(getPackageName());
        PayManager.init(this, PayManager.SupportedPlatform.COCOS);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
