/*
 * Activity for a Cocos host that forwards its lifecycle to PayManager and UMeng analytics, and
 * offers methods that hand billing, analytics, exit and UI helpers to PayManager, UMeng and
 * PluginUtils. onCreate stores the activity in a static field that getInstance returns, so
 * getInstance yields null until an activity has been created. The callBilling methods differ only
 * in which of PayManager.pay's four string arguments they fill, converting booleans and ints to
 * strings and leaving the rest null.
 */
package com.lormenia.support.cocos;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.om.umeng.UMeng;
import com.lormenia.common.PayManager;
import com.lormenia.utils.PluginUtils;

public class OMMainActivityCocos extends Activity {
    /**
     * Set in onCreate and never cleared, so it keeps the most recently created activity even after
     * onDestroy.
     */
    private static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        PayManager.onActivityCreate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PayManager.onActivityPause();
        UMeng.onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PayManager.onActivityResume();
        UMeng.onActivityResume(this, PayManager.getUMengChannelID());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Online config is requested before PayManager shuts down, and the sleep then blocks the
        // UI thread for 450 ms before onDestroy returns.
        UMeng.updateOnlineConfig(PayManager.getUMengChannelID());
        PayManager.onActivityDestroy();
        try {
            Thread.sleep(450);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static String getAppName() {
        return PluginUtils.getAppName();
    }

    public static String getVersionName() {
        return PluginUtils.getVersionName();
    }

    public String getMainChannelId() {
        return PayManager.getUMengChannelID();
    }

    // 获取上下⽂
    public static Object getInstance() {
        // Returned as a plain Object, and null if no activity's onCreate has run yet.
        return sContext;
    }

    public int getPayWay() {
        return PayManager.getActivePluginID();
    }

    public void callBillingFREE() {
        PayManager.pay(null, null, null, null);
    }

    public void callBillingMM(String index) {
        PayManager.pay(index, null, null, null);
    }

    public void callBillingCU(String index) {
        PayManager.pay(index, null, null, null);
    }

    public void callBillingCT(String index) {
        PayManager.pay(index, null, null, null);
    }

    public void callBillingCM(boolean auto, String index) {
        // auto is passed as "true" or "false" in the second argument.
        PayManager.pay(index, String.valueOf(auto), null, null);
    }

    public void callBillingBW(String index, int money) {
        // money goes in the second argument as its decimal string, so 600 becomes "600".
        PayManager.pay(index, String.valueOf(money), null, null);
    }

    /**
     * 飞天闪付充值
     *
     * @param id
     * @param money
     */
    public void callBillingSKY(String id, int money) {
        PayManager.pay(id, String.valueOf(money), null, null);
    }

    /**
     * 呆灵充值
     */
    public void callBillingDangle(String index, String id, int money) {
        // Unlike the other billing calls, index and id fill the first two arguments and money
        // moves to the third.
        PayManager.pay(index, id, String.valueOf(money), null);
    }

    public static void UMengGamePay(double order, String index, int money) {
        // order is passed first and money last, with 0 and 0.0 for the two middle arguments.
        UMeng.pay(order, index, 0, 0.0, money);
    }

    public static void UMengGameLevel(int level, String index) {
        // 1 starts, 2 fails and 3 finishes the level named index; any other value is ignored.
        if (level == 1) {
            UMeng.startLevel(index);
        } else if (level == 2) {
            UMeng.failLevel(index);
        } else if (level == 3) {
            UMeng.finishLevel(index);
        }
    }

    public static void onEvent(String id, String index) {
        UMeng.onEvent(id, index);//id:统计ID，index：标识哪个Label的统计
    }

    public boolean needShowMoreGames() {
        return PayManager.getSettingMoreGames();
    }

    public void showMoreGames() {
        PayManager.showMoreGames();
    }

    // 退出接⼝
    public boolean exit() {
        // The caller receives PayManager's exit decision unchanged.
        return PayManager.onApplicationExit();
    }

    public void inputDialog(int id) {
        PluginUtils.inputDialog(id);
    }

    public boolean checkAppInstalled(String packageName) {
        return PluginUtils.isAppInstalled(packageName);
    }

    /**
     * 显示一个Toast提示
     */
    public void showToast(String msg) {
        PluginUtils.showToast(msg);
    }
}
