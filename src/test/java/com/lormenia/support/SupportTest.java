/*
 * Checks under Robolectric that the Cocos and Unity hosts reach billing, UMeng, ads, Adjust and
 * the dialogs as the stubs record them. The class default is the Cocos application, and Unity
 * tests override it with @Config, so the type of SupportManager's listener depends on the test.
 * Most checks read what the stubs log under a tag, or Robolectric's record of toasts, dialogs and
 * started activities, after idling the main looper, because PluginUtils posts its UI work there.
 */
package com.lormenia.support;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.billing.BillingSDK;
import com.lormenia.common.PayManager;
import com.lormenia.gp.util.IabException;
import com.lormenia.gp.util.IabResult;
import com.lormenia.support.cocos.OMApplicationCocos;
import com.lormenia.support.cocos.OMMainActivityCocos;
import com.lormenia.support.cocos.PayListener4Cocos2D;
import com.lormenia.support.unity.OMApplicationUnity3D;
import com.lormenia.support.unity.OMMainActivityUnity3D;
import com.lormenia.support.unity.PayListener4Unity3D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = OMApplicationCocos.class)
public class SupportTest {
    /**
     * Runs every task queued on the main looper, such as the toasts and dialogs PluginUtils
     * posted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects only the message text logged under one tag, in logging order.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /**
     * Idles first because the dialog is built only when the posted task runs, then returns the
     * most recently shown dialog.
     */
    static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Grants INTERNET before Adjust starts; offline mode keeps events queued rather than sent, and
     * the DEBUG level makes Adjust log them under the tag Adjust.
     */
    static void startAdjust() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Adjust.setOfflineMode(true);
        AdjustConfig config = new AdjustConfig(RuntimeEnvironment.getApplication(), "abcdefabcdef", AdjustConfig.ENVIRONMENT_SANDBOX);
        config.setLogLevel(LogLevel.DEBUG);
        Adjust.onCreate(config);
        Adjust.onResume();
    }

    @Test
    public void cocosPayFailureToastsItsCode() {
        assertTrue(SupportManager.getListener() instanceof PayListener4Cocos2D);
        OMMainActivityCocos game = Robolectric.setupActivity(OMMainActivityCocos.class);
        // With BillingSDK unpaid, the order comes back with code 1, which the Cocos listener shows
        // in the failure toast.
        game.callBillingDangle("2", "gem", 6);
        idle();
        assertEquals("付费失败, 错误码:1", ShadowToast.getTextOfLatestToast());
        assertEquals(3, game.getPayWay());
    }

    @Test
    public void exchangeCodeIsCheckedAndRewardedOnce() {
        System.load(new File("target/libgame.so").getAbsolutePath());
        OMMainActivityCocos game = Robolectric.setupActivity(OMMainActivityCocos.class);
        List<String> invalid = asList("ki123", "Ki1234", "kia234", "wa0000", "sb3001", "ji1234", "kj1234");
        // Each code here must be refused: the count below expects one toast apiece and no reward
        // log.
        for (String code : invalid) SupportManager.getListener().onExchangeCode(code);
        game.inputDialog(7);
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(7)).setText("ki1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Exactly one reward log shows that ki1234, typed into the dialog, was the only code
        // rewarded.
        assertEquals(asList("exchange code reward given"), logs("Cocos"));
        assertEquals(invalid.size(), ShadowToast.shownToastCount());
        SupportManager.getListener().onExchangeCode("sa3000");
        idle();
        assertEquals(invalid.size() + 1, ShadowToast.shownToastCount());
        assertEquals("无效兑换码！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void analyticsReachUMeng() {
        // setup resumes and pause pauses, giving the first two UMeng lines; the expected channel
        // is lormenia.
        Robolectric.buildActivity(OMMainActivityCocos.class).setup().pause();
        // Four calls log only three lines, so one of these level values leads to no UMeng call.
        for (int level = 1; level <= 4; level++) OMMainActivityCocos.UMengGameLevel(level, "L1");
        OMMainActivityCocos.onEvent("boss", "won");
        // The expected line shows these arguments reaching UMeng.pay as money 6.0, item gem,
        // number 0, price 0.0 and source 600.
        OMMainActivityCocos.UMengGamePay(6, "gem", 600);
        assertEquals(asList("onActivityResume lormenia", "onActivityPause", "startLevel L1", "failLevel L1",
                "finishLevel L1", "onEvent boss won", "pay 6.0 gem 0 0.0 600"), logs("UMeng"));
    }

    @Test
    public void appFactsAndMoreGamesComeFromTheManifest() {
        OMMainActivityCocos game = Robolectric.setupActivity(OMMainActivityCocos.class);
        // The expected name, version and channel are those of the test build's manifest.
        assertEquals("Lormenia Game 1.0 lormenia", OMMainActivityCocos.getAppName() + " "
                + OMMainActivityCocos.getVersionName() + " " + game.getMainChannelId());
        assertSame(game, OMMainActivityCocos.getInstance());
        // The test app's own package counts as installed; an unknown package does not.
        assertTrue(game.checkAppInstalled("com.lormenia.support"));
        assertFalse(game.checkAppInstalled("com.example.none"));
        game.showToast("hi");
        idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // MORE_GAMES_URL is set in the test manifest, so showMoreGames starts a VIEW intent for
        // that address, which Robolectric records instead of launching.
        assertTrue(game.needShowMoreGames());
        game.showMoreGames();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost/games", intent.getDataString());
    }

    @Test
    public void exitAsksFirst() {
        ActivityController<OMMainActivityCocos> controller = Robolectric.buildActivity(OMMainActivityCocos.class).setup();
        OMMainActivityCocos game = controller.get();
        // exit returns true while the prompt waits for an answer. Cancel must leave the activity
        // running and OK must finish it. After destroy no Activity is held, so exit returns false
        // without a prompt.
        assertTrue(game.exit());
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(game.isFinishing());
        assertTrue(game.exit());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
        controller.destroy();
        assertFalse(game.exit());
    }

    @Test
    @Config(application = OMApplicationUnity3D.class)
    public void unityListenerAnswersObjects() {
        assertTrue(SupportManager.getListener() instanceof PayListener4Unity3D);
        Robolectric.setupActivity(OMMainActivityUnity3D.class);
        PayManager.pay("1", null, null, null);
        // The result is delivered synchronously inside pay, so the flag is already lowered when
        // pay returns.
        assertFalse(PayManager.isPayTypeListening());
        // setPaid(true) makes the stub answer 0 for the next order; it is reset so that later
        // orders fail again.
        BillingSDK.setPaid(true);
        PayManager.pay("1", null, null, null);
        BillingSDK.setPaid(false);
        SupportManager.getListener().onExchangeCode("ki1234");
        // Unity answers go out as UnitySendMessage calls, logged as object.method(text); a pay
        // result reads success or failed, then # and the code.
        assertEquals(asList("ObjPay.onPayResult(failed#1)", "ObjPay.onPayResult(success#0)",
                "ViewPrimary(Clone).onExchangeCode(ki1234)"), logs("Unity"));
    }

    @Test
    @Config(application = OMApplicationUnity3D.class)
    public void adsTellWhetherRewarded() {
        Robolectric.setupActivity(OMMainActivityUnity3D.class);
        // hasVideo is true only because activity setup had the ad SDK load its ads.
        assertTrue(OMMainActivityUnity3D.hasVideo());
        OMMainActivityUnity3D.showVideo();
        OMMainActivityUnity3D.showInterstitial();
        // Only the video reports a reward, so its close message carries true and the
        // interstitial's carries false.
        assertEquals(asList("AdManager.OnVideoClosed(true)", "AdManager.OnInterstitialClosed(false)"), logs("Unity"));
    }

    @Test
    @Config(application = OMApplicationUnity3D.class)
    public void trackEventQueuesAnAdjustEvent() throws InterruptedException {
        startAdjust();
        OMMainActivityUnity3D.trackEvent("abc123");
        // Polls the Adjust log up to 100 times, 100 ms apart, so about ten seconds, because Adjust
        // handles the event on its own thread.
        for (int i = 0; i < 100 && !logs("Adjust").toString().contains("(event'abc123')"); i++) Thread.sleep(100);
        assertTrue(logs("Adjust").toString().contains("(event'abc123')"));
    }

    @Test
    public void iabExceptionCarriesItsResult() {
        IabResult result = new IabResult(6, "error");
        // The result constructor keeps the same object; the constructors that take a code and a
        // message build a result whose message becomes the exception's message.
        assertSame(result, new IabException(result).getResult());
        assertEquals("error", new IabException(6, "error").getMessage());
        assertEquals("error", new IabException(6, "error", null).getResult().getMessage());
    }
}
