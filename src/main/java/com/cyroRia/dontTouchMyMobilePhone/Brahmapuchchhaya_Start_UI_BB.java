/*
 * Main screen of an alarm app: it arms and disarms a background service, asks for a PIN before
 * disarming when that option is on, and hosts a side drawer, ads and an update prompt. Arming
 * state is kept in two static flags of the service class. check_ser records whether the screen
 * considers the alarm armed, and IS_SERVICE_RUNNING records whether the service was started.
 * onCreate wires every button, and the start button's animation end does the arm or disarm work.
 * With a PIN required, it opens a full-screen keypad popup whose key listeners feed process_code,
 * which collects four digits and then schedules the runnable r to compare them with the stored
 * PIN. onResume redraws the screen from check_ser and the saved mode.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import app.ads.CrossKeyClickListener;
import app.ads.EightKeyClickListener;
import app.ads.FiveKeyClickListener;
import app.ads.FourKeyClickListener;
import app.ads.NineKeyClickListener;
import app.ads.NineKeySecondClickListener;
import app.ads.OneKeyClickListener;
import app.ads.PopupDismissClickListener;
import app.ads.PopupDismissListener;
import app.ads.SevenKeyClickListener;
import app.ads.SixKeyClickListener;
import app.ads.StartPocketInstructionsClickListener;
import app.ads.StartUiBannerListener;
import app.ads.StartUiInterstitialListener;
import app.ads.ThreeKeyClickListener;
import app.ads.TickKeyClickListener;
import app.ads.TwoKeyClickListener;
import app.ads.ZeroKeyClickListener;
import app.alert.main.ads.AdConfig;

import java.util.ArrayList;

/**
 * Most fields are public, so the listener objects constructed with this activity can reach the
 * views, the digit list and the popup.
 */
public class Brahmapuchchhaya_Start_UI_BB extends AppCompatActivity {

    /**
     * One Intent is reused for both starting and stopping the service. Only its action string is
     * switched before each startService or stopService call.
     */
    public Intent service_int;
    public ImageView strt, set;
    public LinearLayout parent;
    public TextView act_txt, note_txt;
    public ImageView oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, zeroButton, tickButton, crossButton, dot_one, dot_two, dot_three, dot_four, pass_bk;
    public TextView tv;
    /**
     * Static, so they outlive any single instance until onDestroy clears them.
     */
    public static AdView adView;
    public static RelativeLayout adLayout, spareLayout;
    public RelativeLayout progress;

    public SharedPreferences prefs;

    /**
     * Digits typed on the keypad so far, oldest first, holding at most four entries. It is
     * replaced by a fresh list when the popup is built and after a wrong PIN.
     */
    public ArrayList<String> add;
    /**
     * PIN check that process_code posts through h once four digits are in.
     */
    public Runnable r;
    public Handler h;
    /**
     * Keypad popup. While it is non-null the start button's PIN branch will not build another one.
     */
    public PopupWindow pinPopup;

    public com.google.android.gms.ads.AdView googleAdView;
    public View vv;

    public AlertDialog.Builder alertDialogBuilder;

    public MyPreference preference;
    public RelativeLayout shareLayout, rateLayout, tipLayout, drawer_set_layout;
    public TextView modeTxt;

    /**
     * True for pocket mode and false for surface mode, as shown by the label onResume writes. It
     * is reloaded from preferences on every resume.
     */
    public boolean mode;

    /**
     * Delay values re-read from preferences in onResume, alongside mode.
     */
    public int s_delay;
    public int p_delay;

    public AdConfig cd;

    public DrawerLayout drawerLayout;
    /**
     * Mirrors whether the drawer is open, updated only by the drawer listener, so the header
     * button knows whether to open or close.
     */
    public boolean drawerLayFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brahmapuchchhaya_main_ui_layout);

        // For Banner and Interstitial Ad
        progress = (RelativeLayout) findViewById(R.id.progress_overlay);
        adLayout = (RelativeLayout) findViewById(R.id.adView);
        // Banner ad from the com.facebook.ads library, placed into the adView container and loaded
        // with a listener that is given this activity.
        adView = new AdView(getApplicationContext(), AdConfig.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        adLayout.addView(adView);
        final StartUiBannerListener secondAdListener = new StartUiBannerListener(this);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(secondAdListener).build());
        // The interstitial is only requested once adCounter exceeds interstitialThreshold, and the count is
        // raised after the check. With a threshold of 2, the first three creations (counts 0, 1,
        // 2) skip it and the fourth (count 3) loads it. The count is a static field, so it is not
        // kept here across process restarts.
        if (AdConfig.adCounter > AdConfig.interstitialThreshold) {
            // The listener gets both the activity and the ad so it can act on the ad once it has
            // loaded.
            final InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext(), AdConfig.interstitialPlacementId);
            StartUiInterstitialListener interstitialAdListener = new StartUiInterstitialListener(this, interstitialAd);
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            // Overlay stays up while the interstitial is being fetched; setInvisible is the method
            // that hides it again.
            progress.setVisibility(View.VISIBLE);
        }
        AdConfig.adCounter++;

        // For Drawer
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Only open and close are handled; the two callbacks that keep the flag in step are all
        // the toggle below needs.
        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayFlag = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayFlag = false;
            }
        };
        drawerLayout.addDrawerListener(drawerListener);

        ImageView drawerBtn = findViewById(R.id.dr_btn);
        drawerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the flag instead of querying the layout means a tap always does the
                // opposite of the last reported open or close.
                if (!drawerLayFlag) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
        });

        ImageView closeDrawer = findViewById(R.id.close_dr_btn);
        closeDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });



        // Created on the thread running onCreate, so r is posted to and runs on the UI thread and
        // may touch views.
        h = new Handler();
        // Checks the entered PIN once four digits are in
        r = new Runnable() {
            @Override
            public void run() {

                // process_code posts r again each time a key arrives while four digits are held.
                // Removing pending copies here makes one burst lead to a single check.
                h.removeCallbacks(r);

                int i;
                StringBuilder text = new StringBuilder();
                // Joins the digits in entry order; for example "1", "2", "3", "4" becomes "1234".
                for (i = 0; i < add.size(); i++) {
                    text.append(add.get(i));
                }

                String pass = preference.get_pass("pass");
                if (pass.equals(text.toString())) {

                    // The service is stopped and the idle look restored only if it was marked
                    // running. check_ser is cleared below either way, so the screen treats the
                    // alarm as off after a correct PIN.
                    if (Brahmapuchchhaya_Bakend_Service_BB.IS_SERVICE_RUNNING) {
                        service_int.setAction("com.exampledev.foregroundservice.action.stopforeground");
                        Brahmapuchchhaya_Bakend_Service_BB.IS_SERVICE_RUNNING = false;
                        stopService(service_int);
                        strt.setImageResource(R.drawable.brahmapuchchhaya_blue_ring_btn);
                        parent.setBackgroundResource(R.drawable.brahmapuchchhaya_bk);
                        act_txt.setText("Not Activated");
                        act_txt.setTextColor(Color.parseColor("#0ef5f5"));

                        // In pocket mode the hint links to the instructions screen; in surface
                        // mode the hint is made not clickable.
                        if (mode) {

                            note_txt.setText("(Press the ACTIVATE button and put your phone in your pocket (Read Instuctions))");
                            note_txt.setClickable(true);
                            note_txt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(Brahmapuchchhaya_Start_UI_BB.this, Brahmapuchchhaya_Pocket_Instructions_BB.class));
                                }
                            });

                        } else if (!mode) {

                            note_txt.setText("(Put your phone in a fixed place and press the ACTIVATE button)");
                            note_txt.setClickable(false);
                        }
                    }
                    Brahmapuchchhaya_Bakend_Service_BB.check_ser = false;

                    Animation myFadeOutAnimation = AnimationUtils.loadAnimation(Brahmapuchchhaya_Start_UI_BB.this, R.anim.brahmapuchchhaya_slide_up);
                    myFadeOutAnimation.reset();
                    vv.clearAnimation();
                    vv.startAnimation(myFadeOutAnimation);

                    // Closing the popup here fires the dismiss listener set when it was shown.
                    pinPopup.dismiss();

                } else {

                    // On a mismatch the popup stays open, and the list and all four dots are reset
                    // so a new PIN can be typed from the start.
                    tv.setText("Wrong PIN");
                    tv.setTextColor(Color.RED);
                    Animation anim1 = AnimationUtils.loadAnimation(Brahmapuchchhaya_Start_UI_BB.this, R.anim.brahmapuchchhaya_edit_txt);
                    anim1.reset();
                    tv.clearAnimation();
                    tv.startAnimation(anim1);
                    add = new ArrayList<String>();
                    dot_one.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
                    dot_two.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
                    dot_three.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
                    dot_four.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
                }
            }
        };

        AudioManager am;
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Raises the media stream to its maximum each time this screen is created. Flags of 0 show
        // no volume UI.
        am.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                am.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0);

        preference = MyPreference.getInstance(this);

        strt = (ImageView) findViewById(R.id.strt_btn);
        set = (ImageView) findViewById(R.id.set_btn);
        parent = (LinearLayout) findViewById(R.id.parent_bg);
        act_txt = (TextView) findViewById(R.id.act_txt);
        note_txt = (TextView) findViewById(R.id.note_txt);
        rateLayout = (RelativeLayout) findViewById(R.id.rate_btn);
        tipLayout = (RelativeLayout) findViewById(R.id.tip_btn);
        shareLayout = (RelativeLayout) findViewById(R.id.share_btn);
        drawer_set_layout = (RelativeLayout) findViewById(R.id.drwr_set);
        TextView tvv = (TextView) findViewById(R.id.counter_txt);
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.content_layout);
        modeTxt = (TextView) findViewById(R.id.mode_txt);

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // The market: scheme opens this package's store page; if no app can handle it,
                // ActivityNotFoundException leads to the toast instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(Brahmapuchchhaya_Start_UI_BB.this," Something happened",Toast.LENGTH_LONG).show();
                }
            }
        });

        tipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Brahmapuchchhaya_Start_UI_BB.this, Tips.class));
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = Brahmapuchchhaya_Start_UI_BB.this;
                ComponentName name = Brahmapuchchhaya_Start_UI_BB.this.getComponentName();
                // The calling package and activity extras are put under both the androidx and the
                // older support key names, so receivers reading either set can find them.
                Intent shareIntent = new Intent().setAction(Intent.ACTION_SEND);
                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
                shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", name);
                shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", name);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.setType("text/plain");
                // Shared text is a store link built from this app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                if (Intent.ACTION_SEND_MULTIPLE.equals(shareIntent.getAction())) {
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.removeExtra(android.content.Intent.EXTRA_STREAM);
                }
                // Goes through a chooser so the user picks the target app each time.
                activity.startActivity(Intent.createChooser(shareIntent, "Chooser title"));
            }
        });

        drawer_set_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Brahmapuchchhaya_Start_UI_BB.this, Settings.class));
            }
        });

        service_int = new Intent(Brahmapuchchhaya_Start_UI_BB.this, Brahmapuchchhaya_Bakend_Service_BB.class);

        strt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled when the animation starts and re-enabled at the end of
                // onAnimationEnd, so taps during the animation are not acted on.
                final Animation myFadeOutAnimation = AnimationUtils.loadAnimation(Brahmapuchchhaya_Start_UI_BB.this, R.anim.brahmapuchchhaya_btn_anim);
                myFadeOutAnimation.reset();
                strt.clearAnimation();
                strt.startAnimation(myFadeOutAnimation);

                myFadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        strt.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Not armed: start the service if it is not already marked running, then
                        // mark armed. check_ser becomes true even when the service was already
                        // running.
                        if (!Brahmapuchchhaya_Bakend_Service_BB.check_ser) {

                            if (!Brahmapuchchhaya_Bakend_Service_BB.IS_SERVICE_RUNNING) {

                                // The action string is what tells the service which way to go; the
                                // same Intent gets the stop action on disarm.
                                service_int.setAction("com.exampledev.foregroundservice.action.startforeground");
                                Brahmapuchchhaya_Bakend_Service_BB.IS_SERVICE_RUNNING = true;
                                startService(service_int);
                                strt.setImageResource(R.drawable.brahmapuchchhaya_deact_btn);
                                parent.setBackgroundResource(R.drawable.brahmapuchchhaya_bk);
                                act_txt.setText("Activated");
                                act_txt.setTextColor(Color.parseColor("#e53627"));
                                note_txt.setText("(Press the DEACTIVATE button to deactivate the alarm)");
                                note_txt.setClickable(false);



                            }
                            Brahmapuchchhaya_Bakend_Service_BB.check_ser = true;


                        } else {

                            if (Brahmapuchchhaya_Bakend_Service_BB.check_ser == true) {
                                // With the PIN switch off, disarming follows the same steps as a
                                // correct PIN in r.
                                if (!preference.get_sw("sw"))// No PIN required: deactivate directly
                                {
                                    if (Brahmapuchchhaya_Bakend_Service_BB.IS_SERVICE_RUNNING) {

                                        service_int.setAction("com.exampledev.foregroundservice.action.stopforeground");
                                        Brahmapuchchhaya_Bakend_Service_BB.IS_SERVICE_RUNNING = false;

                                        stopService(service_int);

                                        strt.setImageResource(R.drawable.brahmapuchchhaya_blue_ring_btn);
                                        parent.setBackgroundResource(R.drawable.brahmapuchchhaya_bk);
                                        act_txt.setText("Not Activated");
                                        act_txt.setTextColor(Color.parseColor("#0ef5f5"));


                                        if (mode) {

                                            note_txt.setText("(Press the ACTIVATE button and put your phone in your pocket (Read Instuctions))");
                                            note_txt.setClickable(true);
                                            note_txt.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    startActivity(new Intent(Brahmapuchchhaya_Start_UI_BB.this, Brahmapuchchhaya_Pocket_Instructions_BB.class));
                                                }
                                            });

                                        } else if (!mode) {
                                            note_txt.setText("(Put your phone in a fixed place and press the ACTIVATE button)");
                                            note_txt.setClickable(false);
                                        }


                                    }
                                    Brahmapuchchhaya_Bakend_Service_BB.check_ser = false;

                                } else {

                                    // The popup is built only while pinPopup is null. While it is set, a
                                    // tap on an armed button changes nothing here.
                                    if (pinPopup == null) {

                                        // Display size in pixels becomes the popup's size, so the
                                        // keypad covers the whole screen.
                                        DisplayMetrics metrics = new DisplayMetrics();
                                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                        int width = metrics.widthPixels;
                                        int height = metrics.heightPixels;

                                        // Inflated with no parent because the view becomes the
                                        // popup's content rather than part of this activity's
                                        // layout.
                                        LayoutInflater li = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        vv = li.inflate(R.layout.brahmapuchchhaya_main_pass_layout, null);

                                        // Must run before the key listeners are attached, since it
                                        // binds oneButton through crossButton and the dots from the
                                        // inflated popup.
                                        init_pass_ui(vv);
                                        // ***********************************************************  Number Button

                                        oneButton.setOnClickListener(new OneKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        // Each key listener is given this activity; process_code
                                        // is the method here that takes a digit or "cross" and
                                        // updates the list and dots.
                                        twoButton.setOnClickListener(new TwoKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        threeButton.setOnClickListener(new ThreeKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        fourButton.setOnClickListener(new FourKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        fiveButton.setOnClickListener(new FiveKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        sixButton.setOnClickListener(new SixKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        sevenButton.setOnClickListener(new SevenKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        eightButton.setOnClickListener(new EightKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        nineButton.setOnClickListener(new NineKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        nineButton.setOnClickListener(new NineKeySecondClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        zeroButton.setOnClickListener(new ZeroKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        crossButton.setOnClickListener(new CrossKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));
                                        tickButton.setOnClickListener(new TickKeyClickListener(Brahmapuchchhaya_Start_UI_BB.this));

                                        // ***********************************************************  Number Button


                                        add = new ArrayList<String>();

                                        pinPopup = new PopupWindow(vv, width, height);
                                        // A non-null background together with focusable true lets
                                        // the popup receive key input, including back.
                                        // setOutsideTouchable(false) keeps touches outside from
                                        // dismissing it.
                                        pinPopup.setBackgroundDrawable(new ColorDrawable());
                                        pinPopup.setOutsideTouchable(false);
                                        pinPopup.setFocusable(true);

                                        // Entry animation starts on the content view just before
                                        // the popup is shown.
                                        final Animation myFadeOutAnimation = AnimationUtils.loadAnimation(Brahmapuchchhaya_Start_UI_BB.this, R.anim.brahmapuchchhaya_tone_anim);
                                        myFadeOutAnimation.reset();
                                        vv.clearAnimation();
                                        vv.startAnimation(myFadeOutAnimation);

                                        pinPopup.showAtLocation(vv, Gravity.CENTER, 0, 0);

                                        // Set after showAtLocation; it runs on every dismissal,
                                        // including the one r makes after a correct PIN.
                                        pinPopup.setOnDismissListener(new PopupDismissListener(Brahmapuchchhaya_Start_UI_BB.this));

                                        // pass_bk, the backdrop image inside the popup, gets its
                                        // own dismiss handler.
                                        pass_bk.setOnClickListener(new PopupDismissClickListener(Brahmapuchchhaya_Start_UI_BB.this));

                                    }
                                }
                            }
                        }


                        // Reached on every path through this callback, so the button is never left
                        // disabled.
                        strt.setEnabled(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });

        // Same Settings screen as the drawer's settings entry.
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Brahmapuchchhaya_Start_UI_BB.this, Settings.class));

            }
        });

        // Despite their names these hold the creation count read from and written to "firstTime".
        int mIsNewVersion = 0, mCurrentVersion = 0;

        cd = new AdConfig(Brahmapuchchhaya_Start_UI_BB.this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // "firstTime" counts how often this screen has been created. It is raised and written back
        // with commit, which saves synchronously, before the link check below, so the first
        // creation reads 1.
        mIsNewVersion = prefs.getInt("firstTime", 0);

        String adLink = prefs.getString("lastmovie", "0");

        mCurrentVersion = mIsNewVersion + 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("firstTime", mCurrentVersion);
        editor.commit();

        // On the very first creation the current AdConfig.appLink is saved as "applink". Later
        // creations compare the saved link with the current one; when they differ, "appnew" is set
        // to false, so the update dialog below is shown when enabled.
        if (mCurrentVersion == 1) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putString("applink", AdConfig.appLink);
            editor1.commit();
        } else {
            SharedPreferences prefsDefault = PreferenceManager.getDefaultSharedPreferences(this);
            String adLinkPrefrence = prefsDefault.getString("applink", "");
            if (adLinkPrefrence.equals(AdConfig.appLink)) {

            } else {
                // Written through AdConfig's own editor, which is the same object whose prefs the
                // dialog check below reads.
                cd.editor.putBoolean("appnew", false);
                cd.editor.commit();
            }
        }

        // Dialog builder uses the MyAlertDialogTheme style through a themed context.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this, R.style.MyAlertDialogTheme);
        alertDialogBuilder = new AlertDialog.Builder(themedContext);

        // The flag is a string and is compared to "true"; any other value skips the dialog.
        if (AdConfig.updateDialogEnabled.equals("true")) {
            // A missing "appnew" counts as false, so the dialog appears until Install has stored
            // true. For example, with a saved link A and AdConfig.appLink now B, "appnew" was just
            // set false and the dialog shows.
            Boolean isAppNew = cd.prefs.getBoolean("appnew", false);
            cd.editor.putBoolean("appnew", isAppNew);
            if (!isAppNew) {
                alertDialogBuilder.setMessage(AdConfig.dialogMessage);
                // Not cancelable, so the user has to pick one of the two buttons.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Install", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the link and finishes this screen. It then saves "appnew" as true
                        // and the current link as "applink", so the dialog stays away until
                        // AdConfig.appLink changes.
                        finish();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.appLink)));
                        cd.editor.putBoolean("appnew", true);
                        cd.editor.commit();
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
                        SharedPreferences.Editor editor1 = prefs.edit();
                        editor1.putString("applink", AdConfig.appLink);
                        editor1.commit();
                    }
                });

                alertDialogBuilder.setNegativeButton("Try To Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Leaves "appnew" unchanged, so the dialog shows again on the next
                        // creation.
                        dialogInterface.cancel();

                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle(AdConfig.dialogTitle);
                alertDialog.show();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // googleAdView is never assigned in this class, so the null checks here and in onPause and
        // onDestroy are what keep these calls from failing.
        if (googleAdView != null) {
            googleAdView.resume();
        }
        // Reloaded on each resume so a change made in Settings shows as soon as this screen
        // returns.
        mode = preference.get_mode("mode");
        s_delay = preference.get_surface_delay("s_delay");
        p_delay = preference.get_pocket_delay("p_delay");
        Log.d("sssvv_resume", String.valueOf(mode));
        if (mode) {
            modeTxt.setText("POCKET MODE");
        } else {
            modeTxt.setText("SURFACE MODE");
        }

        // The screen is drawn from check_ser rather than IS_SERVICE_RUNNING, matching the flag the
        // start button tests.
        if (Brahmapuchchhaya_Bakend_Service_BB.check_ser) {
            strt.setImageResource(R.drawable.brahmapuchchhaya_deact_btn);
            parent.setBackgroundResource(R.drawable.brahmapuchchhaya_bk);
            act_txt.setText("Activated");
            act_txt.setTextColor(Color.parseColor("#e53627"));

            note_txt.setText("(Press the DEACTIVATE button to deactivate the alarm)");
            note_txt.setClickable(false);


        } else if (!Brahmapuchchhaya_Bakend_Service_BB.check_ser) {

            strt.setImageResource(R.drawable.brahmapuchchhaya_blue_ring_btn);
            parent.setBackgroundResource(R.drawable.brahmapuchchhaya_bk);
            act_txt.setText("Not Activated");
            act_txt.setTextColor(Color.parseColor("#0ef5f5"));

            if (mode) {

                note_txt.setText("(Press the ACTIVATE button and put your phone in your pocket (Read Instuctions))");
                note_txt.setClickable(true);
                // Same target as the inline listeners in onCreate, via a listener class.
                note_txt.setOnClickListener(new StartPocketInstructionsClickListener(Brahmapuchchhaya_Start_UI_BB.this));

            } else if (!mode) {
                note_txt.setClickable(false);
                note_txt.setText("(Put your phone in a fixed place and press the ACTIVATE button)");
            }


        }
    }

    /**
     * Binds the keypad, dots, backdrop and message views from the inflated popup layout. It must
     * run on that view before any keypad field is used.
     */
    public void init_pass_ui(View v)// Initialize of Password UI
    {

        oneButton = (ImageView) v.findViewById(R.id.one);
        twoButton = (ImageView) v.findViewById(R.id.two);
        threeButton = (ImageView) v.findViewById(R.id.three);
        fourButton = (ImageView) v.findViewById(R.id.four);
        fiveButton = (ImageView) v.findViewById(R.id.five);
        sixButton = (ImageView) v.findViewById(R.id.six);
        sevenButton = (ImageView) v.findViewById(R.id.seven);
        eightButton = (ImageView) v.findViewById(R.id.eight);
        nineButton = (ImageView) v.findViewById(R.id.nine);

        zeroButton = (ImageView) v.findViewById(R.id.zero);
        tickButton = (ImageView) v.findViewById(R.id.tick);
        crossButton = (ImageView) v.findViewById(R.id.cross);

        dot_one = (ImageView) v.findViewById(R.id.dot_one);
        dot_two = (ImageView) v.findViewById(R.id.dot_two);
        dot_three = (ImageView) v.findViewById(R.id.dot_three);
        dot_four = (ImageView) v.findViewById(R.id.dot_four);
        pass_bk = (ImageView) v.findViewById(R.id.pass_bk);

        tv = (TextView) v.findViewById(R.id.tv);

        TextView t1 = (TextView) v.findViewById(R.id.d1);
        TextView t2 = (TextView) v.findViewById(R.id.d2);
        TextView t3 = (TextView) v.findViewById(R.id.d3);
        TextView t4 = (TextView) v.findViewById(R.id.d4);
    }


    /**
     * Takes "cross" to delete the last digit, or any other code to append one. It appends only
     * while fewer than four are held, so a fifth key is dropped. The dots are then redrawn from
     * the list size, with one filled ring per digit.
     */
    public void process_code(String code) {

        if (code.equals("cross")) {

            // Deleting from an empty list is ignored, so the size never goes below zero.
            if (add.size() > 0) {
                add.remove(add.size() - 1);
            }

            Log.d("fffff", "Size 1 : " + String.valueOf(add.size()));

        } else {
            if (add.size() < 4) {
                add.add(code);
            }
        }
        // Separate from the chain below because it handles the case where the last digit was just
        // deleted.
        if (add.size() == 0) {
            dot_one.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
            dot_two.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
            dot_three.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
            dot_four.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
        }
        if (add.size() == 1) {

            dot_one.setImageResource(R.drawable.brahmapuchchhaya_filled_ring_small);
            dot_two.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
            dot_three.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
            dot_four.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
        } else if (add.size() == 2) {
            dot_one.setImageResource(R.drawable.brahmapuchchhaya_filled_ring_small);
            dot_two.setImageResource(R.drawable.brahmapuchchhaya_filled_ring_small);
            dot_three.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
            dot_four.setImageResource(R.drawable.brahmapuchchhaya_number_ring);

        } else if (add.size() == 3) {
            dot_one.setImageResource(R.drawable.brahmapuchchhaya_filled_ring_small);
            dot_two.setImageResource(R.drawable.brahmapuchchhaya_filled_ring_small);
            dot_three.setImageResource(R.drawable.brahmapuchchhaya_filled_ring_small);
            dot_four.setImageResource(R.drawable.brahmapuchchhaya_number_ring);
        } else if (add.size() == 4) {
            dot_one.setImageResource(R.drawable.brahmapuchchhaya_filled_ring_small);
            dot_two.setImageResource(R.drawable.brahmapuchchhaya_filled_ring_small);
            dot_three.setImageResource(R.drawable.brahmapuchchhaya_filled_ring_small);
            dot_four.setImageResource(R.drawable.brahmapuchchhaya_filled_ring_small);
            // The 400 ms delay lets the fourth filled dot show before r checks the PIN. Every key
            // while four are held, other than "cross", posts r again, and r removes the extra
            // copies.
            h.postDelayed(r, 400);

        }
        Log.d("fffff", "Size 2 : " + String.valueOf(add.size()));
    }

    @Override
    public void onDestroy() {
        if (googleAdView != null) {
            googleAdView.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        // The static fields would otherwise keep this screen's views, and through them the
        // finished activity, alive.
        adView = null;
        adLayout = spareLayout = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (googleAdView != null) {
            googleAdView.pause();
        }
        super.onPause();
    }

    /**
     * Hides the loading overlay that onCreate shows when it requests an interstitial.
     */
    public void setInvisible() {
        progress.setVisibility(View.INVISIBLE);
    }

}
