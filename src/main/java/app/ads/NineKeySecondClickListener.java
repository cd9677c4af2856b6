/*
 * Passes the nineButton tag, as text, to the activity's process_code on each click, just as
 * NineKeyClickListener does.
 */
package app.ads;

import android.view.View;

import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Start_UI_BB;

public class NineKeySecondClickListener implements View.OnClickListener {
    public final Brahmapuchchhaya_Start_UI_BB activity;

    public NineKeySecondClickListener(Brahmapuchchhaya_Start_UI_BB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag comes from the activity's nineButton field, not from v; a null tag becomes
        // "null".
        activity.process_code(String.valueOf(activity.nineButton.getTag()));
    }
}
