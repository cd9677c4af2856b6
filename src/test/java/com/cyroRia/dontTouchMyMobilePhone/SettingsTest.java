/*
 * Robolectric tests that drive the Settings screen through clicks and then check stored
 * preferences, widget state, toasts and started activities. Each test can seed MyPreference first,
 * then calls open(), which sets the controller and settings fields that every later helper reads.
 * Preferences have to be written before open() when the screen should load them at creation, as
 * the tone and PIN tests do. prefs() reads through MyPreference.getInstance on the same test
 * application.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.alert.main.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private ActivityController<Settings> controller;
    private Settings settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The counter is static, so it is reset here and every test starts from zero whatever an
        // earlier test left in it.
        AdConfig.adCounter = 0;
        // ShadowMediaPlayer needs media info for a data source before it can be played; this gives
        // every source a 500 ms length and no preparation delay, so any tone preview can start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private MyPreference prefs() {
        return MyPreference.getInstance(app);
    }

    private void open() {
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // real launch would.
        controller = Robolectric.buildActivity(Settings.class).setup();
        settings = controller.get();
        // Runs whatever the activity posted to the main looper during startup, so the checks see
        // the settled screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the keypad views in the order given, like a user typing on the PIN pad.
     */
    private void type(ImageView... keys) {
        for (ImageView key : keys) {
            key.performClick();
        }
    }

    private String digits() {
        // The leading empty string turns the CharSequence values into one String, and an empty
        // digit slot adds nothing, so two filled slots read as "12".
        return "" + settings.d1.getText() + settings.d2.getText() + settings.d3.getText() + settings.d4.getText();
    }

    private String nextScreen() {
        // getNextStartedActivity takes the intent off the queue, so each call returns the activity
        // started after the one read by the previous call.
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void toneIsChosenStoredAndPreviewed() {
        // Index 3 is stored; the spinner shows it as "Tone 4" because the labels count from one
        // and the index counts from zero.
        prefs().save_tone("tone", 3);
        open();
        Spinner spinner = settings.findViewById(R.id.spinner1);
        assertEquals(8, spinner.getCount());
        assertEquals("Tone 4", spinner.getSelectedItem());
        spinner.setSelection(6);
        // The spinner's selection callback is posted, so the looper has to run before the stored
        // index becomes 6.
        ShadowLooper.idleMainLooper();
        assertEquals(6, prefs().get_tone("tone"));
        settings.Brahmapuchchhaya_play_icon.performClick();
        assertTrue(settings.Brahmapuchchhaya_mediaPlayer.isPlaying());
        assertTrue(settings.Brahmapuchchhaya_mediaPlayer.isLooping());
        assertEquals(R.drawable.brahmapuchchhaya_terminate_icon,
                shadowOf(settings.Brahmapuchchhaya_play_icon.getDrawable()).getCreatedFromResId());
        ShadowMediaPlayer player = shadowOf(settings.Brahmapuchchhaya_mediaPlayer);
        settings.Brahmapuchchhaya_play_icon.performClick();
        // A second click ends the preview: the player is released (state END) and the icon goes
        // back to play.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertEquals(R.drawable.brahmapuchchhaya_play_icon,
                shadowOf(settings.Brahmapuchchhaya_play_icon.getDrawable()).getCreatedFromResId());
        // A preview still playing stops when the screen is destroyed.
        settings.Brahmapuchchhaya_play_icon.performClick();
        // The shadow is taken again here because this test reads the field as holding a new player
        // for the restarted preview.
        player = shadowOf(settings.Brahmapuchchhaya_mediaPlayer);
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void vibrationSwitchRestoresAndStores() {
        prefs().set_vib("vib", true);
        open();
        assertTrue(settings.Brahmapuchchhaya_vib_sw.isChecked());
        assertEquals("VIBRATION ON", settings.Brahmapuchchhaya_vib_btn.getText().toString());
        settings.Brahmapuchchhaya_vib_sw.performClick();
        assertFalse(prefs().get_vib("vib"));
        assertEquals("VIBRATION OFF", settings.Brahmapuchchhaya_vib_btn.getText().toString());
    }

    @Test
    public void modeButtonTogglesOnlyWithProximitySensor() {
        // With no proximity sensor, a click only shows the apology toast and leaves the mode false
        // and the label unchanged.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY, false);
        open();
        settings.Brahmapuchchhaya_mode_btn.performClick();
        assertEquals("Sorry your phone does not have Proximity sensor to support this feature", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().get_mode("mode"));
        assertEquals("SURFACE MODE", settings.Brahmapuchchhaya_mode_btn.getText().toString());

        // The feature is switched on after the screen is open, and the next click is accepted, so
        // the sensor check runs on each click.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY, true);
        settings.Brahmapuchchhaya_mode_btn.performClick();
        assertEquals("Pocket Mode Selected", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().get_mode("mode"));
        assertEquals("POCKET MODE", settings.Brahmapuchchhaya_mode_btn.getText().toString());
        settings.Brahmapuchchhaya_mode_btn.performClick();
        assertEquals("Surface Mode Selected", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().get_mode("mode"));
    }

    @Test
    public void helpIntroAndBack() {
        open();
        settings.Brahmapuchchhaya_help_btn.performClick();
        assertEquals(Brahmapuchchhaya_Surface_Instructions_BB.class.getName(), nextScreen());
        // The help target follows the stored mode at click time: false opens the surface
        // instructions and true opens the pocket ones.
        prefs().set_mode("mode", true);
        settings.Brahmapuchchhaya_help_btn.performClick();
        assertEquals(Brahmapuchchhaya_Pocket_Instructions_BB.class.getName(), nextScreen());
        settings.Brahmapuchchhaya_intro_btn.performClick();
        Intent intro = shadowOf(settings).getNextStartedActivity();
        assertEquals(Brahmapuchchhaya_Intro_Activity_BB.class.getName(), intro.getComponent().getClassName());
        assertEquals("hello_st", intro.getStringExtra("frm_set"));
        settings.Brahmapuchchhaya_bk_btn.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void firstPinIsStoredAndTurnsLockOn() {
        open();
        // The lock switch stays disabled while no PIN is stored.
        assertFalse(settings.Brahmapuchchhaya_sw_btn.isEnabled());
        settings.Brahmapuchchhaya_pin_btn.performClick();
        assertEquals("Enter 4 Digit PIN", settings.tv.getText().toString());
        // Cross on an empty entry does nothing, and after "123" it removes only the last digit.
        type(settings.cross, settings.one, settings.two, settings.three);
        assertEquals("123", digits());
        type(settings.cross);
        assertEquals("12", digits());
        // Tick with fewer than four digits only shakes the prompt.
        type(settings.tick);
        // The shake animation is set on the prompt, the window stays open and nothing is saved.
        assertNotNull(settings.tv.getAnimation());
        assertTrue(settings.Brahmapuchchhaya_enter_pin_window.isShowing());
        assertEquals("", prefs().get_pass("pass"));
        // With "12" entered, 7 and 9 fill the four slots, so the 0 is dropped and "1279" is
        // stored.
        type(settings.seven, settings.nine, settings.zero, settings.tick);
        assertEquals("1279", prefs().get_pass("pass"));
        assertFalse(settings.Brahmapuchchhaya_enter_pin_window.isShowing());
        // Saving the first PIN enables the lock switch and also turns it on, checked and stored as
        // true.
        assertTrue(settings.Brahmapuchchhaya_sw_btn.isEnabled());
        assertTrue(settings.Brahmapuchchhaya_sw_btn.isChecked());
        assertTrue(prefs().get_sw("sw"));
        settings.Brahmapuchchhaya_sw_btn.performClick();
        assertFalse(prefs().get_sw("sw"));
    }

    @Test
    public void changePinChecksTheOldOne() {
        prefs().save_pass("pass", "1234");
        open();
        assertTrue(settings.Brahmapuchchhaya_sw_btn.isEnabled());
        settings.Brahmapuchchhaya_pin_btn.performClick();
        assertEquals("Enter Previous PIN", settings.tv.getText().toString());
        // A wrong previous PIN only changes the prompt; the stored "1234" stays.
        type(settings.four, settings.three, settings.two, settings.one, settings.tick);
        assertEquals("Password Not Matched", settings.tv.getText().toString());
        assertEquals("1234", prefs().get_pass("pass"));
        // The back control closes the PIN window without saving anything.
        settings.Brahmapuchchhaya_pass_bk.performClick();
        assertFalse(settings.Brahmapuchchhaya_enter_pin_window.isShowing());

        settings.Brahmapuchchhaya_pin_btn.performClick();
        type(settings.one, settings.two, settings.three, settings.four, settings.tick);
        // The correct previous PIN clears the slots and asks for the new one in the same window.
        assertEquals("Enter New PIN", settings.tv.getText().toString());
        assertEquals("", digits());
        type(settings.five, settings.six, settings.seven, settings.eight, settings.tick);
        assertEquals("5678", prefs().get_pass("pass"));
        assertEquals("New Password Added", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.Brahmapuchchhaya_enter_pin_window.isShowing());
    }
}
