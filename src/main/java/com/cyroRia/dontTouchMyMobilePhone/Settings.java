/*
 * Runs the settings screen, where the user's choices are read from and written to MyPreference:
 * vibration on or off, pocket or surface mode, alarm tone, a four-character PIN, and a lock switch
 * that only works once a PIN exists. A banner ad is loaded when the screen is created, and an
 * interstitial is loaded once enough screens have counted up AdConfig.adCounter; a progress
 * overlay covers the screen while the interstitial loads. The PIN button sets pass_match and then
 * calls show_pass_layout. That method inflates a full-screen popup, binds its views with
 * init_pass_ui, wires the keys with init_clkListners and resets arrayList. Each key press then
 * goes to process_code, which edits arrayList, redraws d1–d4 and, on tick, acts according to
 * pass_match, so process_code depends on show_pass_layout having run first.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import app.alert.main.ads.AdConfig;

import java.util.ArrayList;
import java.util.List;

public class Settings extends AppCompatActivity {

    /**
     * These banner fields are static, so they outlive a single instance of this screen until
     * onDestroy sets them back to null.
     */
    public static AdView Brahmapuchchhaya_adView;
    public static RelativeLayout Brahmapuchchhaya_adViewContainer1;
    public static RelativeLayout Brahmapuchchhaya_admobview;
    private Spinner spinner;
    public MyPreference Brahmapuchchhaya_myPreference;
    public Button Brahmapuchchhaya_pin_btn;
    public Switch Brahmapuchchhaya_sw_btn;
    public ImageView Brahmapuchchhaya_play_icon;
    /**
     * True while a preview tone is playing; the play icon's listener flips it on each tap to
     * choose between starting and stopping.
     */
    public boolean check_play_icon = false;
    /**
     * Created anew for each preview and released when the preview stops or the screen is
     * destroyed; null whenever nothing is playing.
     */
    public MediaPlayer Brahmapuchchhaya_mediaPlayer;
    public Button Brahmapuchchhaya_intro_btn;
    public Switch Brahmapuchchhaya_vib_sw;
    public ImageView Brahmapuchchhaya_bk_btn;
    public Button Brahmapuchchhaya_vib_btn;
    public Button Brahmapuchchhaya_mode_btn;
    public ImageView Brahmapuchchhaya_help_btn;
    /**
     * Bound from the popup's inflated view, not from the activity layout. process_code receives
     * each key's tag: "tick" submits, "cross" deletes, and any other tag is appended as a PIN
     * character.
     */
    public ImageView one, two, three, four, five, six, seven, eight, nine, zero, tick, cross;
    public ImageView Brahmapuchchhaya_dot_one, Brahmapuchchhaya_dot_two, Brahmapuchchhaya_dot_three, Brahmapuchchhaya_dot_four, Brahmapuchchhaya_pass_bk;
    /**
     * A new popup is built on each show_pass_layout call; process_code dismisses it after a
     * successful submit.
     */
    public PopupWindow Brahmapuchchhaya_enter_pin_window;
    public TextView tv;
    /**
     * Show the characters entered so far, filled left to right by process_code.
     */
    public TextView d1, d2, d3, d4;
    // 1 = set a first PIN, 2 = verify the current PIN, 3 = enter the replacement PIN
    public int pass_match = 0;
    /**
     * Holds the PIN characters being entered, at most four. show_pass_layout replaces it with a
     * new list, so it stays null until the popup has been opened once.
     */
    public ArrayList<String> arrayList;
    /**
     * Indexed by the saved tone position. The spinner lists eight entries in the same order, so
     * position 2 ("Tone 3") plays R.raw.t3.
     */
    public int[] tones = {R.raw.t1, R.raw.t2, R.raw.t3, R.raw.t4, R.raw.t5, R.raw.t6, R.raw.t7, R.raw.t8};
    /**
     * Made visible while an interstitial is loading and hidden again by the ad callbacks.
     */
    public RelativeLayout Brahmapuchchhaya_progressOverlay;
    /**
     * Only created when the Facebook banner reports an error; the lifecycle methods check it for
     * null for that reason.
     */
    public com.google.android.gms.ads.AdView Brahmapuchchhaya_mAdView;

    /**
     * Forwards each key's view tag to process_code. It reads fields that init_pass_ui sets, so it
     * must run after that method, and each popup's new views get their own listeners.
     */
    private void init_clkListners() {
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(one.getTag()));
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(two.getTag()));
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(three.getTag()));
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(four.getTag()));
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(five.getTag()));
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(six.getTag()));
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(seven.getTag()));
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(eight.getTag()));
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(nine.getTag()));
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(nine.getTag()));
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(zero.getTag()));
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(cross.getTag()));
            }
        });
        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                process_code(String.valueOf(tick.getTag()));
            }
        });
    }

    /**
     * Adds a Facebook banner to the R.id.adView container and, if it fails, an AdMob banner to the
     * same container. It then calls Brahmapuchchhaya_ShowAdsFull, so each creation of this screen
     * counts as one visit toward the interstitial.
     */
    public void Brahmapuchchhaya_Advertisement() {
        Brahmapuchchhaya_adViewContainer1 = findViewById(R.id.adView);
        Brahmapuchchhaya_adView = new AdView(getApplicationContext(), AdConfig.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        Brahmapuchchhaya_adViewContainer1.addView(Brahmapuchchhaya_adView);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob banner when the Facebook banner fails
                Brahmapuchchhaya_admobview = (RelativeLayout) findViewById(R.id.adView);
                // The AdMob view is added to the same container that already holds the failed
                // Facebook banner view.
                Brahmapuchchhaya_mAdView = new com.google.android.gms.ads.AdView(getApplicationContext());

                Brahmapuchchhaya_mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
                Brahmapuchchhaya_mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                Brahmapuchchhaya_admobview.addView(Brahmapuchchhaya_mAdView);
                AdRequest adRequest1 = new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                Brahmapuchchhaya_mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
                Brahmapuchchhaya_mAdView.loadAd(adRequest1);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // Loading is asynchronous, so the onError fallback may run after onCreate has returned.
        Brahmapuchchhaya_adView.loadAd(Brahmapuchchhaya_adView.buildLoadAdConfig().withAdListener(adListener).build());
        Brahmapuchchhaya_ShowAdsFull();
    }

    /**
     * Requests a Facebook interstitial and, if it errors, an AdMob one instead; whichever loads is
     * shown at once. The overlay is made visible right after the request and is hidden when an ad
     * loads or when the AdMob fallback fails to load.
     */
    public void Brahmapuchchhaya_LoadAdsFull() {
        final InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdConfig.interstitialPlacementId);
        InterstitialAdListener interstitialListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob interstitial when the Facebook one fails
                final com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());

                mInterstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);

                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAd.show();
                        // Resetting the counter restarts the count of visits needed before the
                        // next interstitial.
                        AdConfig.adCounter = 0;
                        setInvisible();

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        setInvisible();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
                // With interstitialThreshold 3, the counter goes 0,1,2,3 on the next four visits
                // without loading, and the fifth visit, which sees 4, loads again.
                AdConfig.adCounter = 0;
                setInvisible();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
        // The overlay stays visible until one of the callbacks above calls setInvisible.
        setVisible();
    }

    // Loads an interstitial once the counter has passed the threshold
    public void Brahmapuchchhaya_ShowAdsFull() {
        // The check runs before the increment, and the counter is only reset when an ad is shown.
        // If loads keep failing, the counter stays above the threshold and every later visit tries
        // again. The counter is a static field on AdConfig, so it persists across instances of
        // this screen.
        if (AdConfig.adCounter > AdConfig.interstitialThreshold) {
            Brahmapuchchhaya_LoadAdsFull();
        }
        AdConfig.adCounter++;
    }

    /**
     * Binds the keypad, dots and digit fields from the popup view v and sets the prompt for the
     * current pass_match. With any other value, the layout's own text is left in place.
     */
    public void init_pass_ui(View v) {
        one = v.findViewById(R.id.one);
        two = v.findViewById(R.id.two);
        three = v.findViewById(R.id.three);
        four = v.findViewById(R.id.four);
        five = v.findViewById(R.id.five);
        six = v.findViewById(R.id.six);
        seven = v.findViewById(R.id.seven);
        eight = v.findViewById(R.id.eight);
        nine = v.findViewById(R.id.nine);
        zero = v.findViewById(R.id.zero);
        tick = v.findViewById(R.id.tick);
        cross = v.findViewById(R.id.cross);
        Brahmapuchchhaya_dot_one = v.findViewById(R.id.dot_one);
        Brahmapuchchhaya_dot_two = v.findViewById(R.id.dot_two);
        Brahmapuchchhaya_dot_three = v.findViewById(R.id.dot_three);
        Brahmapuchchhaya_dot_four = v.findViewById(R.id.dot_four);
        Brahmapuchchhaya_pass_bk = v.findViewById(R.id.pass_bk);

        tv = v.findViewById(R.id.tv);
        if (pass_match == 1)
            tv.setText("Enter 4 Digit PIN");
        if (pass_match == 2)
            tv.setText("Enter Previous PIN");
        if (pass_match == 3)
            tv.setText("Enter New PIN");

        d1 = v.findViewById(R.id.d1);
        d2 = v.findViewById(R.id.d2);
        d3 = v.findViewById(R.id.d3);
        d4 = v.findViewById(R.id.d4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brahmapuchchhaya_changing_layout);
        // Must be bound before the ad setup below, because Brahmapuchchhaya_ShowAdsFull can reach
        // setVisible, which uses this overlay.
        Brahmapuchchhaya_progressOverlay = (RelativeLayout) findViewById(R.id.progress_overlay);
        Brahmapuchchhaya_Advertisement();
        Brahmapuchchhaya_myPreference = MyPreference.getInstance(this);
        Brahmapuchchhaya_pin_btn = findViewById(R.id.pin_btn);
        Brahmapuchchhaya_sw_btn = findViewById(R.id.sw_btn);
        spinner = findViewById(R.id.spinner1);
        Brahmapuchchhaya_play_icon = findViewById(R.id.play_btn);
        Brahmapuchchhaya_intro_btn = findViewById(R.id.intro_btn);
        Brahmapuchchhaya_vib_btn = findViewById(R.id.vib_btn);
        Brahmapuchchhaya_vib_sw = findViewById(R.id.vib_sw);
        Brahmapuchchhaya_mode_btn = findViewById(R.id.mode_btn);
        Brahmapuchchhaya_bk_btn = findViewById(R.id.bk_btn);
        Brahmapuchchhaya_help_btn = findViewById(R.id.help_btn);

        Brahmapuchchhaya_bk_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Registered before the saved state is applied near the end of onCreate. Restoring a
        // checked state therefore fires this listener, which sets the label and writes the same
        // value back.
        Brahmapuchchhaya_vib_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Brahmapuchchhaya_vib_btn.setText("VIBRATION ON");
                    Brahmapuchchhaya_myPreference.set_vib("vib", true);
                } else {
                    Brahmapuchchhaya_vib_btn.setText("VIBRATION OFF");
                    Brahmapuchchhaya_myPreference.set_vib("vib", false);
                }
            }
        });
        // The "mode" preference is false for surface mode and true for pocket mode. Without a
        // proximity sensor, a toast is shown and the mode is left unchanged; otherwise each tap
        // switches the mode and updates the button label.
        Brahmapuchchhaya_mode_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean mode = Brahmapuchchhaya_myPreference.get_mode("mode");
                boolean check_sensor_support = Settings.this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_PROXIMITY);
                Log.d("asdasdwesc", String.valueOf(check_sensor_support));
                if (!check_sensor_support) {
                    Toast.makeText(Settings.this, "Sorry your phone does not have Proximity sensor to support this feature", Toast.LENGTH_SHORT).show();
                } else if (!mode) {
                    Brahmapuchchhaya_mode_btn.setText("POCKET MODE");
                    Brahmapuchchhaya_myPreference.set_mode("mode", true);
                    Toast.makeText(Settings.this, "Pocket Mode Selected", Toast.LENGTH_SHORT).show();

                } else {
                    Brahmapuchchhaya_mode_btn.setText("SURFACE MODE");
                    Brahmapuchchhaya_myPreference.set_mode("mode", false);
                    Toast.makeText(Settings.this, "Surface Mode Selected", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the instruction screen that matches the currently saved mode.
        Brahmapuchchhaya_help_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Brahmapuchchhaya_myPreference.get_mode("mode")) {
                    startActivity(new Intent(Settings.this, Brahmapuchchhaya_Surface_Instructions_BB.class));
                } else {
                    startActivity(new Intent(Settings.this, Brahmapuchchhaya_Pocket_Instructions_BB.class));
                }
            }
        });
        Brahmapuchchhaya_intro_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("frm_set", "hello_st");
                Intent intent = new Intent(Settings.this, Brahmapuchchhaya_Intro_Activity_BB.class);
                intent.putExtras(b);
                startActivity(intent);
            }
        });
        // The order must match the tones array, since the selected position is saved and later
        // used as an index into it.
        List<String> list = new ArrayList<String>();
        list.add("Tone 1");
        list.add("Tone 2");
        list.add("Tone 3");
        list.add("Tone 4");
        list.add("Tone 5");
        list.add("Tone 6");
        list.add("Tone 7");
        list.add("Tone 8");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.brahmapuchchhaya_spinner_txt, list);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        spinner.setAdapter(dataAdapter);
        // The saved tone must lie in 0–7; the same value indexes tones when a preview plays.
        spinner.setSelection(Brahmapuchchhaya_myPreference.get_tone("tone"));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("asdada", String.valueOf(i));
                Brahmapuchchhaya_myPreference.save_tone("tone", i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The first tap starts a looping preview of the saved tone, and the next tap stops and
        // releases it. If MediaPlayer.create returns null, the icon and flag still change, so the
        // next tap only restores the play icon.
        Brahmapuchchhaya_play_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!check_play_icon) {
                    Brahmapuchchhaya_play_icon.setImageResource(R.drawable.brahmapuchchhaya_terminate_icon);
                    int tone_no = Brahmapuchchhaya_myPreference.get_tone("tone");
                    check_play_icon = true;
                    Brahmapuchchhaya_mediaPlayer = MediaPlayer.create(Settings.this, tones[tone_no]);
                    if (Brahmapuchchhaya_mediaPlayer != null) {
                        Brahmapuchchhaya_mediaPlayer.start();
                        Brahmapuchchhaya_mediaPlayer.setLooping(true);
                    }
                } else {
                    Brahmapuchchhaya_play_icon.setImageResource(R.drawable.brahmapuchchhaya_play_icon);
                    check_play_icon = false;
                    if (Brahmapuchchhaya_mediaPlayer != null) {
                        Brahmapuchchhaya_mediaPlayer.stop();
                        Brahmapuchchhaya_mediaPlayer.release();
                        Brahmapuchchhaya_mediaPlayer = null;
                    }

                }
            }
        });
        // The vibration switch listener is already registered, so a saved true value runs it once
        // here.
        if (!Brahmapuchchhaya_myPreference.get_vib("vib")) {
            Brahmapuchchhaya_vib_sw.setChecked(false);
            Brahmapuchchhaya_vib_btn.setText("VIBRATION OFF");
        } else if (Brahmapuchchhaya_myPreference.get_vib("vib")) {
            Brahmapuchchhaya_vib_sw.setChecked(true);
            Brahmapuchchhaya_vib_btn.setText("VIBRATION ON");
        }
        // An empty saved PIN means none has been set. The lock switch stays disabled and unchecked
        // until process_code saves a PIN and enables it.
        if (Brahmapuchchhaya_myPreference.get_pass("pass").equals("")) {
            Brahmapuchchhaya_sw_btn.setEnabled(false);
            Brahmapuchchhaya_sw_btn.setChecked(false);
        } else {
            Brahmapuchchhaya_sw_btn.setEnabled(true);
            if (Brahmapuchchhaya_myPreference.get_sw("sw"))
                Brahmapuchchhaya_sw_btn.setChecked(true);
            else
                Brahmapuchchhaya_sw_btn.setChecked(false);
        }
        if (!Brahmapuchchhaya_myPreference.get_mode("mode"))
            Brahmapuchchhaya_mode_btn.setText("SURFACE MODE");
        else
            Brahmapuchchhaya_mode_btn.setText("POCKET MODE");

        // Registered after the saved state has been applied, so restoring the switch above writes
        // nothing back.
        Brahmapuchchhaya_sw_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Brahmapuchchhaya_myPreference.set_sw("sw", true);
                } else {
                    Brahmapuchchhaya_myPreference.set_sw("sw", false);
                }
            }
        });

        // Without a PIN, the popup asks for a first one (mode 1); otherwise the current PIN must
        // be checked first (mode 2).
        Brahmapuchchhaya_pin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Brahmapuchchhaya_myPreference.get_pass("pass").equals("")) {
                    pass_match = 1;
                } else {
                    pass_match = 2;
                }
                show_pass_layout();
            }
        });
    }

    /**
     * Both banners are destroyed, and the preview player is stopped and released so it does not
     * keep playing after the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (Brahmapuchchhaya_mAdView != null) {
            Brahmapuchchhaya_mAdView.destroy();
        }
        if (Brahmapuchchhaya_adView != null) {
            Brahmapuchchhaya_adView.destroy();
        }
        // The static fields would otherwise keep this screen's views, and through them the
        // finished activity, alive.
        Brahmapuchchhaya_adView = null;
        Brahmapuchchhaya_adViewContainer1 = Brahmapuchchhaya_admobview = null;
        super.onDestroy();
        if (Brahmapuchchhaya_mediaPlayer != null) {
            Brahmapuchchhaya_mediaPlayer.stop();
            Brahmapuchchhaya_mediaPlayer.release();
            Brahmapuchchhaya_mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        // Only the AdMob banner has pause and resume calls here.
        if (Brahmapuchchhaya_mAdView != null) {
            Brahmapuchchhaya_mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Brahmapuchchhaya_mAdView != null) {
            Brahmapuchchhaya_mAdView.resume();
        }
    }

    /**
     * Handles one key press from the popup. "cross" removes the last character, and does nothing
     * when the list is empty. Any other value except "tick" is appended while fewer than four are
     * held, so a fifth press is ignored. After every press the four digit fields are redrawn.
     */
    public void process_code(String value) {
        if (value.equals("tick")) {
            // Submitting with fewer than four characters only plays the prompt's animation;
            // nothing is saved or compared.
            if (arrayList.size() < 4) {
                Animation anim = AnimationUtils.loadAnimation(Settings.this, R.anim.brahmapuchchhaya_edit_txt);
                anim.reset();
                tv.clearAnimation();
                tv.startAnimation(anim);
            } else {
                // The characters are joined in entry order, so presses of 1, 2, 3 and 4 give
                // "1234".
                StringBuilder builder = new StringBuilder();

                for (int j = 0; j < arrayList.size(); j++) {
                    builder.append(arrayList.get(j));
                }
                final String entered_pin = builder.toString();
                if (pass_match == 1) {
                    // Enabling and checking the lock switch here fires its listener, which also
                    // saves "sw" as true.
                    Brahmapuchchhaya_myPreference.save_pass("pass", entered_pin);
                    Brahmapuchchhaya_sw_btn.setEnabled(true);
                    Brahmapuchchhaya_sw_btn.setChecked(true);
                    Brahmapuchchhaya_enter_pin_window.dismiss();
                } else if (pass_match == 2) {
                    // The check is an exact string comparison against the saved PIN.
                    if (Brahmapuchchhaya_myPreference.get_pass("pass").equals(entered_pin)) {
                        Log.d("bbbb", "matched");
                        tv.setText("Password Matched");
                        tv.setTextColor(Color.GREEN);
                        // A match moves to mode 3 and opens a new popup. show_pass_layout rebinds
                        // tv and clears arrayList for the new PIN.
                        pass_match = 3;
                        Brahmapuchchhaya_enter_pin_window.dismiss();
                        show_pass_layout();
                    } else {
                        Log.d("bbbb", "not matched");
                        // On a mismatch, the four characters stay in arrayList. Further digits are
                        // ignored until "cross" removes some of them.
                        tv.setText("Password Not Matched");
                        tv.setTextColor(Color.RED);
                        Animation anim = AnimationUtils.loadAnimation(Settings.this, R.anim.brahmapuchchhaya_edit_txt);
                        anim.reset();
                        tv.clearAnimation();
                        tv.startAnimation(anim);
                    }
                } else if (pass_match == 3) {
                    Brahmapuchchhaya_myPreference.save_pass("pass", entered_pin);
                    // After a change, the mode goes back to 2, since a PIN now exists; the PIN
                    // button sets the mode again anyway before the next popup.
                    pass_match = 2;
                    Brahmapuchchhaya_enter_pin_window.dismiss();
                    Toast.makeText(Settings.this, "New Password Added", Toast.LENGTH_SHORT).show();
                    Log.d("bbbb", "3");
                }
                Log.d("fffff", "Final Code length : " + builder.length());
            }
        } else if (value.equals("cross")) {
            // This guard keeps "cross" on an empty list from throwing.
            if(arrayList.size()>0)
                arrayList.remove(arrayList.size() - 1);
            Log.d("fffff", "Size 1 : " + String.valueOf(arrayList.size()));
        } else {
            if (arrayList.size() < 4) {
                arrayList.add(value);
            }
        }

        // Size 0 clears all four fields. Each other size fills that many fields in order: after 7
        // and 3 are pressed, d1 shows 7, d2 shows 3, and d3 and d4 are blank.
        if (arrayList.size() == 0) {
            d1.setText("");
            d2.setText("");
            d3.setText("");
            d4.setText("");
        }
        if (arrayList.size() == 1) {
            d1.setText(arrayList.get(0));
            d2.setText("");
            d3.setText("");
            d4.setText("");
        } else if (arrayList.size() == 2) {
            d1.setText(arrayList.get(0));
            d2.setText(arrayList.get(1));
            d3.setText("");
            d4.setText("");
        } else if (arrayList.size() == 3) {
            d1.setText(arrayList.get(0));
            d2.setText(arrayList.get(1));
            d3.setText(arrayList.get(2));
            d4.setText("");
        } else if (arrayList.size() == 4) {
            d1.setText(arrayList.get(0));
            d2.setText(arrayList.get(1));
            d3.setText(arrayList.get(2));
            d4.setText(arrayList.get(3));
        }
        Log.d("fffff", "Size 2 : " + String.valueOf(arrayList.size()));
    }

    public void setInvisible() {
        Brahmapuchchhaya_progressOverlay.setVisibility(View.INVISIBLE);
    }

    public void setVisible() {
        Brahmapuchchhaya_progressOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the PIN popup at the full display size from the display metrics. init_pass_ui must
     * run before init_clkListners, because the listeners use the views it binds, and the new
     * arrayList makes every popup start with no characters.
     */
    public void show_pass_layout() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View v = layoutInflater.inflate(R.layout.brahmapuchchhaya_activity_pass_code, null);

        init_pass_ui(v);
        init_clkListners();
        arrayList = new ArrayList<>();
        Brahmapuchchhaya_enter_pin_window = new PopupWindow(
                v, width, height);
        // An empty ColorDrawable gives the popup a transparent background.
        Brahmapuchchhaya_enter_pin_window.setBackgroundDrawable(new ColorDrawable());
        Brahmapuchchhaya_enter_pin_window.setOutsideTouchable(false);
        // The popup is made focusable so it takes input itself, and outside touches are turned off
        // so they do not close it.
        Brahmapuchchhaya_enter_pin_window.setFocusable(true);
        Animation anim = AnimationUtils.loadAnimation(Settings.this, R.anim.brahmapuchchhaya_tone_anim);
        anim.reset();
        v.clearAnimation();
        v.startAnimation(anim);
        Brahmapuchchhaya_enter_pin_window.showAtLocation(v, Gravity.CENTER, 0, 0);
        Brahmapuchchhaya_enter_pin_window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The back arrow closes the popup without saving anything and leaves pass_match as it is.
        Brahmapuchchhaya_pass_bk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Brahmapuchchhaya_enter_pin_window.dismiss();
            }
        });
    }
}
