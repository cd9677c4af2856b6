/*
 * Checks the start screen's drawer, the update dialog, the instruction and tips screens, and how
 * banners and interstitials fall back and share one visit count. Ad requests get no real answer
 * here: idling the main looper for a second lets them fail, and that failure moves a screen to its
 * fallback. setUp resets AdConfig.adCounter because every screen reads and raises it, so tests
 * would otherwise see each other's visits.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.ads.PocketInstructionsInterstitialListener;
import app.alert.main.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class ScreensAndAdsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AdConfig.adCounter = 0;
    }

    /** Opens a screen as Android would, without letting the ad network answer yet. */
    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Nothing draws here, so computeScroll is called by hand to settle the drawer's slide; 40
     * steps of 16 ms cover about 640 ms.
     */
    private static void frames(Brahmapuchchhaya_Start_UI_BB startUi) {
        for (int i = 0; i < 40; i++) {
            startUi.drawerLayout.computeScroll();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static String next(Activity activity) {
        // Consumes the started-activity record, so each call returns the next one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private AlertDialog updateDialog() {
        // Returns the newest dialog made anywhere, so a second open that shows none leaves the old
        // one as latest.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void drawerOpensClosesAndItsItemsWork() {
        Brahmapuchchhaya_Start_UI_BB startUi = open(Brahmapuchchhaya_Start_UI_BB.class);
        View drawerButton = startUi.findViewById(R.id.dr_btn);
        drawerButton.performClick();
        frames(startUi);
        // 3 is Gravity.LEFT, the drawer's edge.
        assertTrue(startUi.drawerLayout.isDrawerOpen(3));
        drawerButton.performClick();
        frames(startUi);
        assertFalse(startUi.drawerLayout.isDrawerOpen(3));
        // The drawer is opened again so the close button inside it can be tried.
        drawerButton.performClick();
        frames(startUi);
        startUi.findViewById(R.id.close_dr_btn).performClick();
        frames(startUi);
        assertFalse(startUi.drawerLayout.isDrawerOpen(3));

        // Rate: a toast while nothing can open the market link, the link once something can.
        shadowOf(app).checkActivities(true);
        startUi.rateLayout.performClick();
        // The leading space is part of the message.
        assertEquals(" Something happened", ShadowToast.getTextOfLatestToast());
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        market.addCategory(Intent.CATEGORY_DEFAULT);
        // A made-up store activity that accepts market links lets the second tap go through.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new android.content.ComponentName("store", "store.Main"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new android.content.ComponentName("store", "store.Main"), market);
        startUi.rateLayout.performClick();
        assertEquals("market://details?id=com.cyroRia.dontTouchMyMobilePhone",
                shadowOf(startUi).getNextStartedActivity().getDataString());
        // Back to the default, so later starts are only recorded.
        shadowOf(app).checkActivities(false);

        startUi.shareLayout.performClick();
        // Share goes through a chooser that wraps a text intent carrying the store link.
        Intent chooser = shadowOf(startUi).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared link uses http, not the market scheme that rate uses.
        assertEquals("http://play.google.com/store/apps/details?id=com.cyroRia.dontTouchMyMobilePhone",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        startUi.tipLayout.performClick();
        assertEquals(Tips.class.getName(), next(startUi));
        startUi.drawer_set_layout.performClick();
        assertEquals(Settings.class.getName(), next(startUi));
    }

    @Test
    public void updateDialogInstallOpensLinkAndIsNotShownAgain() {
        Brahmapuchchhaya_Start_UI_BB startUi = open(Brahmapuchchhaya_Start_UI_BB.class);
        // The dialog shows on the first open of the start screen.
        AlertDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Install finishes the start screen after opening the link.
        assertTrue(startUi.isFinishing());
        Intent install = shadowOf(startUi).getNextStartedActivity();
        assertEquals(AdConfig.appLink, install.getDataString());
        // Stored in the default preferences, the same ones AdConfig opens.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The click saves appnew as true and applink as the link it opened.
        assertTrue(prefs.getBoolean("appnew", false));
        assertEquals(AdConfig.appLink, prefs.getString("applink", ""));
        open(Brahmapuchchhaya_Start_UI_BB.class);
        // The old dialog is still the latest, so the second start screen showed none.
        assertSame(dialog, updateDialog());
    }

    @Test
    public void updateDialogTryLaterReturnsNextTime() {
        open(Brahmapuchchhaya_Start_UI_BB.class);
        AlertDialog dialog = updateDialog();
        assertEquals("Try To Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Try later only closes the dialog, and the next open shows a fresh one.
        assertFalse(dialog.isShowing());
        open(Brahmapuchchhaya_Start_UI_BB.class);
        assertTrue(updateDialog() != dialog && updateDialog().isShowing());
    }

    @Test
    public void instructionAndTipsScreensShowTextBannerAndGoBack() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(Brahmapuchchhaya_Pocket_Instructions_BB.class,
                Brahmapuchchhaya_Surface_Instructions_BB.class, Tips.class)) {
            Activity activity = open(screen);
            // The first shown text tells which screen's content was loaded.
            assertTrue(Views.shown(activity).get(0).startsWith(screen == Tips.class ? "- Set a PIN" : "1. "));
            RelativeLayout container = activity.findViewById(R.id.adView);
            // The first banner tried sits first in the container.
            assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
            activity.findViewById(R.id.bk_btn).performClick();
            // The back button finishes each screen.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void facebookBannerErrorPutsAdMobBannerInTheSameContainer() {
        Brahmapuchchhaya_Start_UI_BB startUi = open(Brahmapuchchhaya_Start_UI_BB.class);
        Brahmapuchchhaya_Pocket_Instructions_BB pocket = open(Brahmapuchchhaya_Pocket_Instructions_BB.class);
        Tips tips = open(Tips.class);
        Settings settings = open(Settings.class);
        // One second lets every banner request fail; each screen then adds its fallback banner as
        // the container's second child.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSame(startUi.googleAdView, ((RelativeLayout) startUi.findViewById(R.id.adView)).getChildAt(1));
        assertSame(pocket.adMobView, ((RelativeLayout) pocket.findViewById(R.id.adView)).getChildAt(1));
        assertSame(tips.adView, ((RelativeLayout) tips.findViewById(R.id.adView)).getChildAt(1));
        // Each screen keeps its fallback banner in a field of its own name, checked here by
        // identity.
        assertSame(settings.Brahmapuchchhaya_mAdView, ((RelativeLayout) settings.findViewById(R.id.adView)).getChildAt(1));
    }

    @Test
    public void interstitialAfterThresholdAndSharedCounter() {
        // Visits up to the threshold show no overlay; the next one loads an interstitial.
        assertEquals(View.INVISIBLE, open(Settings.class).Brahmapuchchhaya_progressOverlay.getVisibility());
        assertEquals(View.INVISIBLE, open(Tips.class).progressOverlay.getVisibility());
        assertEquals(View.INVISIBLE, open(Brahmapuchchhaya_Surface_Instructions_BB.class).progressOverlay.getVisibility());
        Brahmapuchchhaya_Start_UI_BB startUi = open(Brahmapuchchhaya_Start_UI_BB.class);
        // The start screen's overlay field is named progress.
        assertEquals(View.VISIBLE, startUi.progress.getVisibility());
        // Facebook fails and AdMob is tried; when it fails too the overlay hides, and the count is
        // not reset.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, startUi.progress.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, startUi.progress.getVisibility());
        // The count is 4 now, still past the threshold, so this screen loads an interstitial too.
        Brahmapuchchhaya_Pocket_Instructions_BB pocket = open(Brahmapuchchhaya_Pocket_Instructions_BB.class);
        assertEquals(View.VISIBLE, pocket.progressOverlay.getVisibility());
        // An ad shown resets the count for every screen.
        new PocketInstructionsInterstitialListener(pocket, new com.facebook.ads.InterstitialAd(pocket, "")).onAdLoaded(null);
        // The overlay hides once the ad counts as loaded.
        assertEquals(View.INVISIBLE, pocket.progressOverlay.getVisibility());
        assertEquals(0, AdConfig.adCounter);
        // Settings now sees 0 and loads nothing.
        assertEquals(View.INVISIBLE, open(Settings.class).Brahmapuchchhaya_progressOverlay.getVisibility());
    }
}
