/*
 * Unity3D-side SupportInterface that forwards payment results and exchange codes to Unity scene
 * objects through UnitySendMessage; the login, logout, exit and USB callbacks do nothing.
 */
package com.lormenia.support.unity;

import com.lormenia.common.PayManager;
import com.lormenia.support.SupportInterface;
import com.lormenia.utils.LogUtils;
import com.unity3d.player.UnityPlayer;

public class PayListener4Unity3D implements SupportInterface {
    private final static String TAG = "PayListener4Unity3D";

    @Override
    public void onLogout() {
    }

    @Override
    public void onLogin(boolean success, int code) {
    }

    @Override
    public void onResult(boolean success, int code) {
        LogUtils.d(TAG, "onResult = " + success + ", " + code);
        // Any active pay-type listener in PayManager is stopped with the outcome before Unity is
        // told.
        if (PayManager.isPayTypeListening()) {
            PayManager.stopPayTypeListener(success);
        }
        // The message is "success#" or "failed#" followed by the code, so a failure with code 3
        // sends "failed#3".
        if (success) {
            UnityPlayer.UnitySendMessage("ObjPay", "onPayResult", "success#" + code);
        } else {
            UnityPlayer.UnitySendMessage("ObjPay", "onPayResult", "failed#" + code);
        }
    }

    @Override
    public void onApplicationExitConfirm(boolean quitApp) {
    }

    @Override
    public void onUsbDeviceConnected(String permission) {
    }

    @Override
    public void onExchangeCode(String code) {
        // The code is passed unchanged, with no local check.
        UnityPlayer.UnitySendMessage("ViewPrimary(Clone)", "onExchangeCode", code);
    }
}
