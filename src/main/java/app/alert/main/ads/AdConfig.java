package app.alert.main.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Ad ids, the visit counter shared by every screen, and the update dialog's settings.
 */
public class AdConfig {
    public static String bannerPlacementId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String interstitialPlacementId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Screens opened since the last shown interstitial. A screen loads one when this is past
     * interstitialThreshold, and a shown ad sets it back to 0.
     */
    public static int adCounter = 0;
    public static int interstitialThreshold = 2;

    public static String updateDialogEnabled = "true";
    public static String appLink = "https://play.google.com/store/apps/details?id=com.cyroRia.dontTouchMyMobilePhone";
    public static String dialogTitle = "Update Available";
    public static String dialogMessage = "A new version of this app is available. Install it now?";

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public AdConfig(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }
}
