// Stand-in for the magicseven ad SDK: onLoadAds makes a video and an interstitial ready;
// showing one calls the listener as an ad network would (shown, rewarded for a video, closed).
package com.magicseven.lib;

import android.app.Activity;

import com.magicseven.lib.ads.model.AdBase;

public class SDKAgent {
    private static AdListener sListener;
    private static AdBase sVideo;
    private static AdBase sInterstitial;

    public static void setAdListener(AdListener listener) {
        sListener = listener;
    }

    public static void onLoadAds(Activity activity) {
        sVideo = new AdBase();
        sInterstitial = new AdBase();
        sListener.onAdLoadSucceeded(sVideo);
        sListener.onAdLoadSucceeded(sInterstitial);
    }

    public static boolean hasVideo(String place) {
        return sVideo != null;
    }

    public static void showVideo(String place) {
        show(sVideo);
    }

    public static void showInterstitial(String place, int delay) {
        show(sInterstitial);
    }

    private static void show(AdBase ad) {
        if (ad == null) {
            sListener.onAdNoFound(null);
            return;
        }
        sListener.onAdShow(ad);
        if (ad == sVideo) {
            sListener.onRewarded(ad);
        }
        sListener.onAdClosed(ad);
    }

    public static void onCreate(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void setDebug(boolean debug) {
    }

    public static void setLevel(int level) {
    }

    public static void setHomeShowInterstitial(boolean show) {
    }
}
