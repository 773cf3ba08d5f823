// Stand-in for the carrier/store billing SDK behind the pay plugins: it takes the orders and
// the lifecycle; every order is answered unpaid (code 1) unless a test has called setPaid(true).
package com.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

public class BillingSDK {
    private static boolean sPaid;

    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static int pay(int pluginId, String... order) {
        Log.i("BillingSDK", "plugin " + pluginId + " order " + Arrays.toString(order));
        return sPaid ? 0 : 1;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void onDestroy() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
