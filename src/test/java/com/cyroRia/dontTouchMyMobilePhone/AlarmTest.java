/*
 * Drives the alarm end to end through the start screen and the background service. setUp clears
 * the service's static flags and the shared ad counter, makes every media source report a 500 ms
 * length, and registers an accelerometer and a proximity sensor with the shadow SensorManager. arm
 * opens the start screen, taps start and builds the service from the intent the tap sent, keeping
 * its controller in service so a test can destroy it later. Time only moves when later or the
 * looper helpers idle the main looper, so readings a fixed number of milliseconds apart give exact
 * speeds.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

import app.alert.main.ads.AdConfig;

/**
 * Start_UI arming and disarming Service, as the app joins them: Service is built by Robolectric
 * from the intents Start_UI sends, and sensor readings come through the SensorManager. The app's
 * package is instrumented so that Service's System.currentTimeMillis() follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cyroRia.dontTouchMyMobilePhone")
public class AlarmTest {
    private Application app;
    private SensorManager sensorManager;
    private Sensor accelerometer, proximity;
    private Brahmapuchchhaya_Start_UI_BB startUi;
    private ServiceController<Brahmapuchchhaya_Bakend_Service_BB> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Reset here so one test's armed state or visit count cannot reach the next.
        Brahmapuchchhaya_Bakend_Service_BB.IS_SERVICE_RUNNING = false;
        Brahmapuchchhaya_Bakend_Service_BB.check_ser = false;
        AdConfig.adCounter = 0;
        // The two numbers are the length and the preparation delay in milliseconds, so players
        // prepare at once without a real audio file.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // Tests send 5 for far and 0 for near, matching this range.
        shadowOf(proximity).setMaximumRange(5);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(proximity);
    }

    private MyPreference prefs() {
        return MyPreference.getInstance(app);
    }

    private void openStartUi() {
        // setup runs the activity through to resumed; idling then runs any work it posted, such as
        // layout.
        startUi = Robolectric.buildActivity(Brahmapuchchhaya_Start_UI_BB.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the start button and lets its press animation end. */
    private void tapStart() {
        startUi.strt.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Opens Start_UI, taps start, and has Robolectric start Service from the intent sent. */
    private Brahmapuchchhaya_Bakend_Service_BB arm() {
        openStartUi();
        tapStart();
        // Starting the service from this captured intent mirrors what the system would do with it.
        Intent sent = shadowOf(app).getNextStartedService();
        // Flags 0 and start id 1 stand for a first, ordinary start.
        service = Robolectric.buildService(Brahmapuchchhaya_Bakend_Service_BB.class, sent).create().startCommand(0, 1);
        return service.get();
    }

    /**
     * Each event reaches every listener registered on the shadow manager, the service included.
     */
    private void read(Sensor sensor, float... values) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }

    /**
     * This is the only way time passes between readings in these tests.
     */
    private void later(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private int shownImage(ImageView view) {
        // Gives the drawable's source resource id, so tests can compare it against R.drawable
        // values.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void typeOnPopup(ImageView... keys) {
        for (ImageView key : keys) {
            key.performClick();
        }
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void armStartsServiceInForegroundWithNotification() {
        Brahmapuchchhaya_Bakend_Service_BB running = arm();
        // Both banners are in the container by now; they must leave the start button its room.
        assertEquals(2, ((ViewGroup) startUi.findViewById(R.id.adView)).getChildCount());
        // A height equal to the drawable's own height means the banners did not squeeze the
        // button.
        assertEquals(startUi.strt.getDrawable().getIntrinsicHeight(), startUi.strt.getHeight());
        Notification notification = shadowOf(running).getLastForegroundNotification();
        assertEquals("Protection Activated", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.drawable.brahmapuchchhaya_buzzer_icon, notification.getSmallIcon().getResId());
        // Tapping the notification opens the start screen.
        assertEquals(Brahmapuchchhaya_Start_UI_BB.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Activated", startUi.act_txt.getText().toString());
        assertEquals(R.drawable.brahmapuchchhaya_deact_btn, shownImage(startUi.strt));
    }

    @Test
    public void restartWithNullIntentAfterKillStaysArmedInForeground() {
        // A sticky service that the system killed is created again and handed a null intent.
        Brahmapuchchhaya_Bakend_Service_BB restarted = Robolectric.buildService(Brahmapuchchhaya_Bakend_Service_BB.class).create().get();
        // The call passes START_FLAG_RETRY with a null intent; the service must still return
        // START_STICKY and post its notification.
        assertEquals(Service.START_STICKY, restarted.onStartCommand(null, Service.START_FLAG_RETRY, 1));
        assertEquals("Protection Activated",
                shadowOf(restarted).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void disarmWithoutPinStopsService() {
        arm();
        // No PIN is saved and the switch is off by default, so this second tap stops the service
        // directly.
        tapStart();
        assertEquals(Brahmapuchchhaya_Bakend_Service_BB.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals("Not Activated", startUi.act_txt.getText().toString());
        assertEquals("(Put your phone in a fixed place and press the ACTIVATE button)", startUi.note_txt.getText().toString());
        assertEquals(R.drawable.brahmapuchchhaya_blue_ring_btn, shownImage(startUi.strt));
    }

    @Test
    public void disarmWithPinChecksItAndReopensAfterClose() {
        prefs().save_pass("pass", "1234");
        prefs().set_sw("sw", true);
        arm();
        tapStart();
        // With a PIN saved and the switch on, the tap opens the PIN popup instead of stopping the
        // service.
        assertTrue(startUi.pinPopup.isShowing());
        startUi.pass_bk.performClick();
        // Closing clears the popup field, and the next tap builds a new popup.
        assertNull(startUi.pinPopup);
        tapStart();
        assertTrue(startUi.pinPopup.isShowing());
        typeOnPopup(startUi.oneButton, startUi.twoButton, startUi.threeButton, startUi.fourButton);
        assertEquals(R.drawable.brahmapuchchhaya_filled_ring_small, shownImage(startUi.dot_four));
        // The PIN is checked after a delay; waiting 400 ms lets the check run, which closes the
        // popup and stops the service.
        later(400);
        assertNull(startUi.pinPopup);
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertEquals("Not Activated", startUi.act_txt.getText().toString());
        // The first tap arms the service again, and the second asks for the PIN again.
        tapStart();
        tapStart();
        assertTrue(startUi.pinPopup.isShowing());
    }

    @Test
    public void pinRules() {
        prefs().save_pass("pass", "1234");
        prefs().set_sw("sw", true);
        arm();
        tapStart();
        // Cross on no digits does nothing; cross removes the last digit.
        typeOnPopup(startUi.crossButton, startUi.nineButton, startUi.zeroButton, startUi.crossButton);
        assertEquals(1, startUi.add.size());
        assertEquals(R.drawable.brahmapuchchhaya_filled_ring_small, shownImage(startUi.dot_one));
        assertEquals(R.drawable.brahmapuchchhaya_number_ring, shownImage(startUi.dot_two));
        // Wrong PIN: message, dots emptied, popup still open.
        typeOnPopup(startUi.eightButton, startUi.sevenButton, startUi.sixButton);
        later(400);
        assertEquals("Wrong PIN", startUi.tv.getText().toString());
        assertEquals(0, startUi.add.size());
        assertEquals(R.drawable.brahmapuchchhaya_number_ring, shownImage(startUi.dot_four));
        assertTrue(startUi.pinPopup.isShowing());
        assertNull(shadowOf(app).getNextStoppedService());
        // A fifth digit is dropped, so 1234 then 5 is still right.
        typeOnPopup(startUi.oneButton, startUi.twoButton, startUi.threeButton,
                startUi.fourButton, startUi.fiveButton);
        // The list holds the digits as typed; the popup closes only after the delayed check below.
        assertEquals("[1, 2, 3, 4]", startUi.add.toString());
        later(400);
        assertNull(startUi.pinPopup);
        assertNotNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void surfaceMovementLoopsToneAndVibrates() {
        prefs().set_vib("vib", true);
        prefs().save_tone("tone", 2);
        Brahmapuchchhaya_Bakend_Service_BB running = arm();
        // Four readings at rest get past the three ignored ones and seed the last values.
        for (int i = 0; i < 4; i++) {
            read(accelerometer, 0, 0, 0);
        }
        later(150);
        // A change of 2 over 150 ms comes to about 133 on the scale where 1.5 gives 100, so it
        // passes the limit.
        read(accelerometer, 2, 0, 0);
        assertTrue(running.mediaPlayer.isPlaying());
        assertTrue(running.mediaPlayer.isLooping());
        assertTrue(vibrating());
        // Repeat index 0 makes the vibration pattern loop from its start until it is cancelled.
        assertEquals(0, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getRepeat());
    }

    @Test
    public void speedRules() {
        Brahmapuchchhaya_Bakend_Service_BB running = arm();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Setting the volume to 1 makes the later jump to the maximum visible.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        // The first three readings are ignored, however far apart.
        read(accelerometer, 0, 0, 0);
        later(150);
        read(accelerometer, 50, 0, 0);
        later(150);
        read(accelerometer, 0, 0, 0);
        // Seeds the last values, then a change of 1.5 over 150 ms gives exactly 100: no alarm.
        later(150);
        read(accelerometer, 0, 0, 0);
        later(150);
        read(accelerometer, 1.5f, 0, 0);
        assertFalse(running.mediaPlayer.isPlaying());
        // Without vibration on, a change of 2 over 150 ms loops the tone only.
        later(150);
        read(accelerometer, 3.5f, 0, 0);
        assertTrue(running.mediaPlayer.isPlaying());
        assertFalse(vibrating());
        // Readings that raise no alarm leave the volume alone; the fourth alarm forces it to its maximum.
        later(150);
        // No change, so no alarm.
        read(accelerometer, 3.5f, 0, 0);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Each step changes by 3.5, about 233 on the same scale, giving alarms two, three and
        // four.
        for (float x : new float[] {0, 3.5f, 0}) {
            later(150);
            read(accelerometer, x, 0, 0);
        }
        // The forced value is the stream's own maximum, whatever the device offers.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pocketNearThenFarLoopsToneAndVibrates() {
        prefs().set_mode("mode", true);
        prefs().set_vib("vib", true);
        Brahmapuchchhaya_Bakend_Service_BB running = arm();
        // A far reading before any near one does not ring, but far after near does.
        read(proximity, 5);
        assertFalse(running.mediaPlayer.isPlaying());
        read(proximity, 0);
        assertFalse(running.mediaPlayer.isPlaying());
        read(proximity, 5);
        // The tone loops and the device vibrates together, as in surface mode.
        assertTrue(running.mediaPlayer.isPlaying());
        assertTrue(running.mediaPlayer.isLooping());
        assertTrue(vibrating());
    }

    @Test
    public void stopEndsToneVibrationAndListening() {
        prefs().set_mode("mode", true);
        prefs().set_vib("vib", true);
        Brahmapuchchhaya_Bakend_Service_BB running = arm();
        read(proximity, 0);
        read(proximity, 5);
        ShadowMediaPlayer player = shadowOf(running.mediaPlayer);
        tapStart();
        // Takes the stop request off the record; the controller then destroys the service, as the
        // system would after a stop.
        shadowOf(app).getNextStoppedService();
        service.destroy();
        // END means the player was released.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(vibrating());
        // The service itself is the sensor listener, so this checks that it unregistered.
        assertFalse(shadowOf(sensorManager).hasListener(running));
        // The service left the foreground when it was destroyed.
        assertTrue(shadowOf(running).isForegroundStopped());
    }

    @Test
    public void modeLabelAndPocketNote() {
        openStartUi();
        // No saved mode reads as false, which shows surface mode with a note that ignores taps.
        assertEquals("SURFACE MODE", startUi.modeTxt.getText().toString());
        assertFalse(startUi.note_txt.isClickable());
        prefs().set_mode("mode", true);
        // A new screen picks up the saved mode.
        openStartUi();
        assertEquals("POCKET MODE", startUi.modeTxt.getText().toString());
        startUi.note_txt.performClick();
        // A tap on the note in pocket mode opens the pocket instructions.
        assertEquals(Brahmapuchchhaya_Pocket_Instructions_BB.class.getName(),
                shadowOf(startUi).getNextStartedActivity().getComponent().getClassName());
    }
}
