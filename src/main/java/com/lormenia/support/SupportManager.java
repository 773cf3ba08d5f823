/*
 * Holds one process-wide SupportInterface chosen by platform: init builds a Cocos2D listener for
 * COCOS and a Unity3D listener for any other value, and getListener returns it, or null before the
 * first init.
 */
package com.lormenia.support;

import com.lormenia.common.PayManager;
import com.lormenia.support.cocos.PayListener4Cocos2D;
import com.lormenia.support.unity.PayListener4Unity3D;

public class SupportManager {
    private static SupportInterface supportInter;
    private static PayManager.SupportedPlatform currentPlatform;

    public static void init(PayManager.SupportedPlatform platform) {
        // The listener is rebuilt only on the first call or when the platform changes, so repeated
        // init with the same platform keeps the existing instance.
        if (null == supportInter || currentPlatform != platform) {
            currentPlatform = platform;
            if (currentPlatform == PayManager.SupportedPlatform.COCOS) {
                supportInter = new PayListener4Cocos2D();
            } else {
                supportInter = new PayListener4Unity3D();
            }
        }
    }

    public static SupportInterface getListener() {
        return supportInter;
    }
}
