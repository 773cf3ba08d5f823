/*
 * Callbacks through which pay and support code report results back to the game engine;
 * SupportManager.getListener returns the platform's implementation.
 */
package com.lormenia.support;

public interface SupportInterface {
    void onLogout();

    void onLogin(boolean success, int code);

    void onResult(boolean success, int code);

    void onApplicationExitConfirm(boolean quitApp);

    void onUsbDeviceConnected(String permission);

    void onExchangeCode(String code);
}
