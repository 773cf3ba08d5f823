/*
 * Runs each engine's host activity under Robolectric and prints what happens instead of asserting,
 * so the flow can be read in the console. The Unity run drives ads, an Adjust event and a pay
 * order. The Cocos run loads the native game library, orders through callBillingMM, types an
 * exchange code into the input dialog and prints app facts.
 */
package com.lormenia.support;

import android.app.AlertDialog;
import android.widget.EditText;

import com.lormenia.common.PayManager;
import com.lormenia.support.cocos.OMApplicationCocos;
import com.lormenia.support.cocos.OMMainActivityCocos;
import com.lormenia.support.unity.OMApplicationUnity3D;
import com.lormenia.support.unity.OMMainActivityUnity3D;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Each game's part, as the README starts it: mvn -q test -Dtest=GameHostExample */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {
    @Before
    public void printLog() {
        // Sends android.util.Log output to stdout, so the logs written by the stubs show in the
        // console.
        ShadowLog.stream = System.out;
    }

    @Test
    @Config(application = OMApplicationUnity3D.class)
    public void unity() throws InterruptedException {
        Robolectric.setupActivity(OMMainActivityUnity3D.class);
        SupportTest.startAdjust();
        OMMainActivityUnity3D.showVideo();
        OMMainActivityUnity3D.showInterstitial();
        OMMainActivityUnity3D.trackEvent("abc123");
        PayManager.pay("1", null, null, null);
        // Gives Adjust, which works on its own thread, time to handle the event before the test
        // ends.
        Thread.sleep(3000);
    }

    @Test
    @Config(application = OMApplicationCocos.class)
    public void cocos() {
        // Needs target/libgame.so built beforehand; System.load takes only an absolute path.
        System.load(new File("target/libgame.so").getAbsolutePath());
        OMMainActivityCocos game = Robolectric.setupActivity(OMMainActivityCocos.class);
        game.callBillingMM("1");
        // The toast is posted to the main looper, so the looper must run before the toast is read.
        SupportTest.idle();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        game.inputDialog(7);
        AlertDialog dialog = SupportTest.dialog();
        ((EditText) dialog.findViewById(7)).setText("ki1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SupportTest.idle();
        System.out.println("app " + OMMainActivityCocos.getAppName() + " " + OMMainActivityCocos.getVersionName()
                + ", pay way " + game.getPayWay());
    }
}
