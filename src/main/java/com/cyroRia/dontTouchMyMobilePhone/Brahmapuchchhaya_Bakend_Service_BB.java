/*
 * Runs an alarm as a foreground service. It watches either the proximity sensor or the
 * accelerometer, chosen once in onCreate from the stored mode. On a trigger it plays the stored
 * tone in a loop and, if enabled, vibrates. onStartCommand either moves the service to the
 * foreground through startInForeground or stops it. All trigger logic lives in onSensorChanged,
 * whose two sensor paths share volume_counter, check_vib and mediaPlayer. Once triggered, the
 * alarm keeps sounding until onDestroy stops the player and unregisters the listener.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class Brahmapuchchhaya_Bakend_Service_BB extends Service implements SensorEventListener {
    // Sensor
    private SensorManager sensorManager;
    private Sensor mysensor;
    private Sensor proxSensor;
    public MyPreference myPreference;

    /**
     * Previous accelerometer reading on each axis. It starts at 0 and is updated only on readings
     * spaced more than 100 ms apart.
     */
    public float last_x, last_y, last_z;

    public static boolean IS_SERVICE_RUNNING = false;
    public static boolean check_ser = false;
    /**
     * Set after the first vibrate call so the repeating pattern is started only once; onDestroy
     * resets it.
     */
    public boolean check_vib = false;
    /**
     * Becomes true on the first near proximity reading and stays true until onDestroy, so after
     * that every far reading triggers the alarm.
     */
    public boolean chk_prox_trig = false;
   /**
    * Counts accelerometer events since the last start; readings are skipped while it is below 3.
    */
   public int counter = 0;

    ////---- For Movement Speed
    private long lastUpdate = 0;
    public float speed;

    /**
     * Timings in milliseconds: 0 delay, 500 on, 500 off. Vibrating with repeat index 0 loops the
     * pattern until vibrator.cancel().
     */
    public long [] pattern = { 0, 500, 500 };

    public Vibrator vibrator;

    /**
     * Indexed by the stored tone preference, which must be 0 to 7 or the lookup in onCreate
     * throws.
     */
    public int tones[] = {
            R.raw.t1, R.raw.t2,R.raw.t3, R.raw.t4,R.raw.t5, R.raw.t6, R.raw.t7,R.raw.t8
    };

    public MediaPlayer mediaPlayer;

    /**
     * Counts triggers toward forcing full music volume. Triggers 1 to 3 raise it to 3. The 4th
     * finds 3, sets the music stream to maximum and restarts the count at 1, so full volume is
     * forced on the 4th, 7th, 10th trigger and so on.
     */
    public int volume_counter = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        counter = 0;

        myPreference = MyPreference.getInstance(this);

        // Built once per service instance, so a tone changed while the service runs is not used
        // until the service is created again.
        mediaPlayer = MediaPlayer.create(this,tones[myPreference.get_tone("tone")]);


        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mysensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        proxSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);



                // True listens to proximity, false to the accelerometer; only one of the two
                // listeners is registered per instance.
                boolean iscurrent_mode = myPreference.get_mode("mode");

                if (iscurrent_mode) {
                    // The third argument is a sampling period in microseconds, here a requested
                    // reading every 2 seconds; the system treats it as a hint.
                    sensorManager.registerListener(this,proxSensor, 2000000);
                } else {
                    if (iscurrent_mode == false) {
                        sensorManager.registerListener(this,mysensor, SensorManager.SENSOR_DELAY_UI);
                    }

        }



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released and nulled here, and onSensorChanged checks for null before
        // starting it.
        mediaPlayer.stop();
        speed = 0;
        sensorManager.unregisterListener(this);
        mediaPlayer.release();
        mediaPlayer = null;
        lastUpdate = 0;
        speed = 0;
        vibrator.cancel();
        check_vib = false;
        stopForeground(true);
        stopSelf();

        chk_prox_trig = false;
        Log.d("sssss", "Service stoped");
    }

    private void startInForeground() {

        // Uses channel "2", which is created below on Android 8.0 and later before startForeground
        // posts the notification.
        NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(this,"2");
        notificationCompat.setSmallIcon(R.drawable.brahmapuchchhaya_buzzer_icon);
        notificationCompat.setContentTitle("Protection Activated");
        notificationCompat.setContentText("Tap to stop the service");
        // Tapping the notification opens Brahmapuchchhaya_Start_UI_BB.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this,Brahmapuchchhaya_Start_UI_BB.class), 0);
        notificationCompat.setContentIntent(notifyPendingIntent);

        Notification notification = notificationCompat.build();

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
        {
            String CHANNEL_ID  = "2";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,"Phone Protected", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("descp");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Id 101 names the ongoing notification; stopForeground(true) removes it again.
        startForeground(101,notification);

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // A reading below the sensor's maximum range counts as near. Only a far reading that
            // follows a near one sounds the alarm.
            if (event.values[0] < proxSensor.getMaximumRange()) {
                    chk_prox_trig = true;

            } else {
                if(chk_prox_trig){
                    if(volume_counter>=3) {
                        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

                        volume_counter = 0;
                    }
                    volume_counter++;
                    if(mediaPlayer!=null){
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                    }

                        if (myPreference.get_vib("vib") == true) {

                            if (check_vib==false) {
                                vibrator.vibrate(pattern, 0);
                                check_vib=true;
                            }
                        }
                    }


            }
        } else {

            float x, y, z;

            // The first readings after start are ignored
            if(counter>=3){
                    x = event.values[0];
                    y = event.values[1];
                    z = event.values[2];

                Log.d("aaa",String.valueOf(x));

                        // lastUpdate starts at 0, so the first processed reading sees a diffTime
                        // equal to the whole wall clock. Its speed comes out near zero, and it
                        // only seeds last_x, last_y and last_z.
                        long curTime = System.currentTimeMillis();

                        long diffTime = (curTime - lastUpdate);

                        if (diffTime > 100) {
                            lastUpdate = curTime;

                             // Change in the sum of the three axes per millisecond, times 10000.
                             // For example, a sum that moves by 3 over 150 ms gives 3 / 150 *
                             // 10000 = 200, above the 100 threshold. Over 200 ms the sum must move
                             // by more than 2 to trigger.
                             speed = Math.abs(x + y + z - last_x - last_y - last_z) / diffTime * 10000;

                            Log.d("nnnkkll", String.valueOf(speed));

                            if (speed > 100) {
                                // As in pocket mode, only triggers count toward forcing full volume.
                                if(volume_counter>=3) {
                                    AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                                    volume_counter = 0;
                                }
                                volume_counter++;
                                if(mediaPlayer!=null){
                                    mediaPlayer.start();
                                    mediaPlayer.setLooping(true);
                                }


                                if (myPreference.get_vib("vib") == true) {

                                    if (check_vib==false) {
                                        vibrator.vibrate(pattern, 0);
                                        check_vib=true;
                                    }


                                }
                                speed = 0;



                            }

                            // Replaced on every accepted sample, triggered or not, so each speed
                            // compares two readings more than 100 ms apart.
                            last_x = x;
                            last_y = y;
                            last_z = z;
                        }
            }
            // Incremented for every accelerometer event, including skipped and throttled ones;
            // proximity events never reach this branch.
            counter++;
            }
        }




    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        counter = 0;
        // The action string decides between starting in the foreground and stopping. A null intent
        // is the system restarting this sticky service after killing it, so it goes back to the
        // foreground as a start. Resetting counter makes every start skip the first readings again.
        if (intent == null || intent.getAction().equals("com.exampledev.foregroundservice.action.startforeground")) {

            startInForeground();
            Log.d("sssss", "Service Started");
        } else if (intent.getAction().equals("com.exampledev.foregroundservice.action.stopforeground")) {
            stopForeground(true);
            stopSelf();
        }
        // START_STICKY lets the system recreate the service after killing it, which delivers the
        // null intent handled above.
        return Service.START_STICKY;
    }

}
