package app.ads;

import android.view.View;

import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Start_UI_BB;

public class TagCodeClickListener2 implements View.OnClickListener{
    public final Brahmapuchchhaya_Start_UI_BB activity;

    public TagCodeClickListener2(Brahmapuchchhaya_Start_UI_BB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends two's tag as text to process_code. A null tag becomes "null".
        activity.process_code(String.valueOf(activity.two.getTag()));
    }
}
