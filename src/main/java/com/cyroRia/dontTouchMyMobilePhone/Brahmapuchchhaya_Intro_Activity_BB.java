/*
 * Shows a four-page onboarding slider and, when Done is pressed, stores the "inst" preference as
 * true before leaving. The "frm_set" extra read in onCreate decides where the user goes next. With
 * no extras the start screen opens afterwards; otherwise the slider just closes and returns to
 * whatever launched it.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;

public class Brahmapuchchhaya_Intro_Activity_BB extends AppIntro {

    public MyPreference preferences;

    /**
     * Stays "" when the activity is started without extras. Any other value makes Done return to
     * the caller instead of opening Brahmapuchchhaya_Start_UI_BB.
     */
    public String sourceFrame = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = MyPreference.getInstance(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sourceFrame = extras.getString("frm_set");
        }else{
            sourceFrame = "";
        }

        // Each slide gets a title, text, image and the shared purple background. Slides are shown
        // in the order they are added.
        SliderPage sliderPage1 = new SliderPage();
        sliderPage1.setTitle("Alarm Protection");
        sliderPage1.setDescription("Activate Alarm by Clicking Activate Button. Alarm Will Trigger When Someone Touches Your Phone");
        sliderPage1.setImageDrawable(R.drawable.brahmapuchchhaya_wlcm_one);
        sliderPage1.setBgColor(Color.parseColor("#d500f9"));
        addSlide(AppIntroFragment.newInstance(sliderPage1));


        SliderPage sliderPage2 = new SliderPage();
        sliderPage2.setTitle("How To Activate Surface Mode?");
        sliderPage2.setDescription("Put The Phone On A Flat Surface And Push The Activate Button");
        sliderPage2.setImageDrawable(R.drawable.brahmapuchchhaya_wlcm_three);
        sliderPage2.setBgColor(Color.parseColor("#d500f9"));
        addSlide(AppIntroFragment.newInstance(sliderPage2));

        SliderPage sliderPage3 = new SliderPage();
        sliderPage3.setTitle("How To Activate Pocket Mode?");
        sliderPage3.setDescription("Select The Pocket Mode In Settings, Press The ACTIVATE Button And Put Your Phone In Your Pocket In Upside Down Position As Shown Above");
        sliderPage3.setImageDrawable(R.drawable.brahmapuchchhaya_wlcm_four);
        sliderPage3.setBgColor(Color.parseColor("#d500f9"));
        addSlide(AppIntroFragment.newInstance(sliderPage3));

        SliderPage sliderPage4 = new SliderPage();
        sliderPage4.setTitle("PIN Protection");
        sliderPage4.setDescription("PIN protection system");
        sliderPage4.setImageDrawable(R.drawable.brahmapuchchhaya_wlcm_two);
        sliderPage4.setBgColor(Color.parseColor("#d500f9"));
        addSlide(AppIntroFragment.newInstance(sliderPage4));


        // The skip button is hidden, so the slides end through the Done button handled below.
        setBarColor(Color.parseColor("#d500f9"));
        setSeparatorColor(Color.parseColor("#2196F3"));
        showSkipButton(false);
        setProgressButtonEnabled(true);
        showDoneButton(true);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // finish() only schedules the close, so the preference write and startActivity below still
        // run.
        finish();
        preferences.set_inst("inst",true);
        // Empty means no extras were passed, so the start screen is launched; otherwise closing
        // alone returns to the caller.
        if(sourceFrame.equals("")) {
            Intent intent = new Intent(Brahmapuchchhaya_Intro_Activity_BB.this, Brahmapuchchhaya_Start_UI_BB.class);
            startActivity(intent);
        }else {

            finish();
        }



    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);

    }


    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

    }
}
