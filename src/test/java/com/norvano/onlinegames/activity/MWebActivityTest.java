/*
 * Robolectric tests for MWebActivity and ATMWeb, both started with a game page under the intent
 * extra url. They check the page load and the mixed content setting, and that a pending ad retry
 * is dropped when the activity ends. They also cover the three buttons of the back dialog and how
 * the web view client routes dial, store and game links.
 */
package com.norvano.onlinegames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MWebActivityTest {
    static final String GAME = "https://trynowgames.com/game/alfy-games";

    /**
     * Builds the activity with the url extra and runs setup(), which takes it through create,
     * start, resume and visible.
     */
    static <T extends android.app.Activity> ActivityController<T> start(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", GAME);
        return Robolectric.buildActivity(type, intent).setup();
    }

    static AlertDialog pressBack(android.app.Activity activity) {
        activity.onBackPressed();
        // The dialog is read as the latest one shown, which is the one this back press raised.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void loadsTheGamePageFromTheIntent() {
        MWebActivity activity = start(MWebActivity.class).get();
        assertEquals(GAME, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webView.getSettings().getMixedContentMode());
    }

    @Test
    public void anInterstitialRetryStillPendingEndsWithThePage() {
        ActivityController<MWebActivity> page = start(MWebActivity.class);
        // A failed interstitial load schedules a retry 2000 ms ahead on the main looper, as the
        // next task time shows.
        page.get().onAdLoadFailed("YOUR_AD_UNIT_ID", null);
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 2000), ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
        page.pause().stop().destroy();
        // idleMainLooper runs only tasks already due. The empty queue afterwards means that
        // tearing the activity down removed the retry.
        ShadowLooper.idleMainLooper();
        assertEquals(Duration.ZERO, ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test
    public void backAsksBeforeLeavingAndItsButtonsFinishCancelOrReload() {
        MWebActivity activity = start(MWebActivity.class).get();
        AlertDialog dialog = pressBack(activity);
        // Negative closes the dialog and keeps the activity, neutral reloads the page once, and
        // positive finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        pressBack(activity).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());

        pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksGoToTheDialerACustomTabOrTheWebView() {
        MWebActivity activity = start(MWebActivity.class).get();
        WebView webView = activity.webView;
        // A tel: link is handled by the activity: the client returns true and starts a dial intent
        // with the same uri.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:5551234"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:5551234"), dial.getData());

        String store = "https://play.google.com/store/apps";
        // A store link opens as a view intent carrying the custom tabs session extra, and the web
        // view stays on the game page.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, store);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse(store), tab.getData());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(GAME, shadowOf(webView).getLastLoadedUrl());

        String next = "https://trynowgames.com/game/jump-jump";
        // Any other link is loaded into the web view itself.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next);
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void atmWebLoadsItsUrlAndAboutsOpens() {
        ATMWeb atm = start(ATMWeb.class).get();
        assertEquals(GAME, shadowOf(atm.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, atm.webView.getSettings().getMixedContentMode());
        // ATMWeb must load and configure its page the same way, and AboutsActivity only has to
        // come up without finishing.
        assertFalse(Robolectric.buildActivity(AboutsActivity.class).setup().get().isFinishing());
    }
}
