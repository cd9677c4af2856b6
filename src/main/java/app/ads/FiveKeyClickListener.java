/*
 * Passes the fiveButton tag, as text, to the activity's process_code on each click.
 */
package app.ads;

import android.view.View;

import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Start_UI_BB;

public class FiveKeyClickListener implements View.OnClickListener{
    public final Brahmapuchchhaya_Start_UI_BB activity;

    public FiveKeyClickListener(Brahmapuchchhaya_Start_UI_BB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag comes from the activity's field, not from v; a null tag becomes "null".
        activity.process_code(String.valueOf(activity.fiveButton.getTag()));
    }
}
