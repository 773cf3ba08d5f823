/*
 * Unity player activity that ties the SDKAgent ad SDK and PayManager into the activity lifecycle,
 * and offers static methods Unity calls for ads, levels and Adjust event tracking. Showing an
 * interstitial or video clears a shared reward flag and records which Unity callback to send. The
 * shared ad listener sets the flag on reward and, when the ad closes, sends that callback to the
 * AdManager object with the flag, then clears the pending name. The banner, native, more-games,
 * gift and push methods do nothing or report false.
 */
package com.lormenia.support.unity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.magicseven.lib.AdListener;
import com.magicseven.lib.SDKAgent;
import com.magicseven.lib.ads.model.AdBase;
import com.lormenia.common.PayManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class OMMainActivityUnity3D extends UnityPlayerActivity {
    private static final String TAG = "OMMainActivityUnity3D";
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    private static OMMainActivityUnity3D mainActivity = null;
    /**
     * Shared between the show methods and adListener: the flag records a reward since the last
     * show, and funcName names the Unity method to call on close, or is null when no close is
     * pending.
     */
    private static boolean isRewarded = false;
    private static String funcName = null;
    static AdListener adListener = new AdListener() {
        @Override
        public void onAdLoadSucceeded(AdBase adBase) {

        }

        @Override
        public void onAdNoFound(AdBase adBase) {

        }

        @Override
        public void onRewarded(AdBase adBase) {
            isRewarded = true;
            Log.i(TAG, "showInterstitial rewarded");
        }

        @Override
        public void onAdClicked(AdBase adBase) {
            Log.i(TAG, "showInterstitial adClicked");
        }

        @Override
        public void onAdShow(AdBase adBase) {
            Log.i(TAG, "showInterstitial adShown");
        }

        @Override
        public void onAdError(AdBase adBase, String errorMessage, Exception e) {

        }

        @Override
        public void onAdClosed(AdBase adBase) {
            // A close with no pending name, such as a second close event, sends nothing because
            // funcName is reset to null after the first.
            if (funcName != null) {
                // For the gift callback "true" is sent whatever the reward; otherwise the flag is
                // sent, so a video closed after onRewarded reports "true".
                if (funcName.equals("OnInterstitialGiftClosed")) {
                    UnityPlayer.UnitySendMessage("AdManager", "OnInterstitialGiftClosed", "true");
                } else {
                    UnityPlayer.UnitySendMessage("AdManager", funcName, String.valueOf(isRewarded));
                }
                funcName = null;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        // The listener is registered before SDKAgent.onCreate, and ads are loaded last, after
        // PayManager has the activity.
        SDKAgent.setAdListener(adListener);
        SDKAgent.onCreate(this);
        SDKAgent.setDebug(false);
        PayManager.onActivityCreate(this);
        SDKAgent.onLoadAds(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled here, by logging each permission with its grant result;
        // other codes go to the superclass.
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                for (int i = 0; i < grantResults.length; ++i)
                    Log.i(TAG, "onRequestPermissionsResult:" + permissions[i] + " = " + grantResults[i]);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onPause() {
        // SDKAgent is paused before the superclass and PayManager, and resumed before them in
        // onResume.
        SDKAgent.onPause(this);
        super.onPause();
        PayManager.onActivityPause();
    }

    @Override
    protected void onResume() {
        SDKAgent.onResume(this);
        super.onResume();
        PayManager.onActivityResume();
    }

    @Override
    protected void onDestroy() {
        SDKAgent.onDestroy(this);
        super.onDestroy();
        PayManager.onActivityDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to PayManager; the superclass is not called.
        PayManager.onActivityResult(requestCode, resultCode, data);
    }

    public static void showBanner() {
    }

    public static void hideBanner() {
    }

    public static void showInterstitial() {
        Log.i(TAG, "showInterstitial =====1=====");
        // Uses placement "main" with no delay.
        showInterstitial("main", 0);
    }

    public static boolean hasBanner() {
        return false;
    }

    public static void showInterstitial(String place, int delay) {
        Log.i(TAG, "showInterstitial =" + place);
        // Reset before showing so a reward from an earlier ad does not carry into this ad's close
        // callback.
        isRewarded = false;
        funcName = "OnInterstitialClosed";
        SDKAgent.showInterstitial(place, delay);
    }

    public static boolean hasInterstitialGift(String point) {
        return false;
    }

    public static void showInterstitialGift(String place) {
    }

    public static boolean hasVideo() {
        // Passes null as the placement to SDKAgent.
        return SDKAgent.hasVideo(null);
    }

    public static void showVideo() {
        Log.i(TAG, "showVideo ===========");
        isRewarded = false;
        funcName = "OnVideoClosed";
        SDKAgent.showVideo(null);
    }

    public static boolean hasNative() {
        return false;
    }

    public static void showNative() {
    }

    public static void hideNative() {
    }

    public static boolean hasMore() {
        return false;
    }

    public static void showMore() {
    }

    public static boolean isLaunchedFromPush() {
        return false;
    }

    public static void setLevel(int level) {
        Log.i(TAG, "setLevel =======================" + level);
        SDKAgent.setLevel(level);
    }

    public static void setHomeShowInterstitial(boolean show) {
        Log.i(TAG, "setHomeShowInterstitial =======================" + show);
        SDKAgent.setHomeShowInterstitial(show);
    }

    public static void trackEvent(String eventToken) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        // Events whose token fails AdjustEvent validation are dropped without notice.
        if (adjustEvent.isValid()) {
            Adjust.trackEvent(adjustEvent);
        }
    }
}
