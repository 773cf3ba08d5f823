/*
 * Cocos2D-side SupportInterface that logs payment results, shows a toast on failure, and checks
 * exchange codes locally. A code is accepted only if no code was accepted before, tracked by a
 * boolean in PluginUtils preferences, and acceptance then calls the native onExchanged callback.
 * The login, logout, exit confirmation and USB callbacks do nothing.
 */
package com.lormenia.support.cocos;

import com.lormenia.support.SupportInterface;
import com.lormenia.utils.LogUtils;
import com.lormenia.utils.PluginUtils;
import com.lormenia.utils.PreferenceUtil;

public class PayListener4Cocos2D implements SupportInterface {
    private final static String TAG = "PayListener4Cocos2D";

    @Override
    public void onLogout() {
    }

    @Override
    public void onLogin(boolean success, int code) {
    }

    @Override
    public void onResult(boolean success, int code) {
        LogUtils.d(TAG, "onResult = " + success + ", " + code);
        if (!success) {
            PluginUtils.showToast("付费失败, 错误码:" + code);
        }
    }

    @Override
    public void onApplicationExitConfirm(boolean quitApp) {
    }

    @Override
    public void onUsbDeviceConnected(String permission) {
    }

    private static final String KEY_EXCHANGED = "KEY_EXCHANGED";

    @Override
    public void onExchangeCode(String code) {
        PreferenceUtil preference = PluginUtils.getPreference();
        // The stored flag is checked first, so after one success every later code, valid or not,
        // gets the invalid-code toast.
        if (!preference.getBoolean(KEY_EXCHANGED, false) && isExchanged(code)) {
            preference.saveBoolean(KEY_EXCHANGED, true);
            onExchanged();
        } else {
            PluginUtils.showToast("无效兑换码！");
        }
    }

    private boolean isExchanged(String code) {
        // Format: two lowercase letters followed by a four-digit number in 1..3000;
        // the letters are derived from the number's hundreds and remainder parts modulo 26.
        if (code.length() != 6) {
            return false;
        }
        // Accepts only 'a' to 'z' in the first two positions and '0' to '9' in the last four,
        // compared by character code.
        if (code.charAt(0) < 97 || code.charAt(0) > 122 || code.charAt(1) < 97
                || code.charAt(1) > 122 || code.charAt(2) < 48
                || code.charAt(2) > 57 || code.charAt(3) < 48
                || code.charAt(3) > 57 || code.charAt(4) < 48
                || code.charAt(4) > 57 || code.charAt(5) < 48
                || code.charAt(5) > 57) {
            return false;
        }
        // The four digits form a decimal number and leading zeros are allowed, so "0042" gives 42.
        int num = (code.charAt(2) - 48) * 1000 + (code.charAt(3) - 48)
                * 100 + (code.charAt(4) - 48) * 10 + (code.charAt(5) - 48);
        if (num <= 0 || num > 3000) {
            return false;
        }
        // For num 42: top is (100 - 0) % 26 = 22, which is 'w', and down is 42 % 26 = 16, which is
        // 'q', so "wq0042" passes.
        int top = (100 - num / 100) % 26;
        if (top != code.charAt(0) - 97) {
            return false;
        }
        int down = (num % 100) % 26;
        return down == code.charAt(1) - 97;
    }

    /**
     * Implemented in native code; declared here for the native side.
     */
    public static native void payResult(String id, int errNumber, String msg);

    public static native void onExchanged();
}
