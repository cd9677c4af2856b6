// Stand-in for the AppIntro library (not served here): one slide, built in code from a copy of
// the SliderPage's values taken when it is made.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.model.SliderPage;

public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(SliderPage sliderPage) {
        Bundle args = new Bundle();
        args.putCharSequence("title", sliderPage.getTitle());
        args.putCharSequence("desc", sliderPage.getDescription());
        args.putInt("drawable", sliderPage.getImageDrawable());
        args.putInt("bg_color", sliderPage.getBgColor());
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(args.getInt("bg_color"));
        layout.addView(text(args.getCharSequence("title"), 24));
        ImageView image = new ImageView(getContext());
        image.setImageResource(args.getInt("drawable"));
        layout.addView(image);
        layout.addView(text(args.getCharSequence("desc"), 16));
        return layout;
    }

    private TextView text(CharSequence value, int size) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 32, 32, 32);
        return view;
    }
}
