/*
 * Opens the Brahmapuchchhaya_Pocket_Instructions_BB screen from Brahmapuchchhaya_Start_UI_BB when
 * the view it is attached to is clicked.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Pocket_Instructions_BB;
import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Start_UI_BB;

public class StartPocketInstructionsClickListener implements View.OnClickListener{
    public final Brahmapuchchhaya_Start_UI_BB activity;

    public StartPocketInstructionsClickListener(Brahmapuchchhaya_Start_UI_BB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An explicit intent with the start activity as its Context and no extra flags, so the
        // start screen stays underneath.
        activity.startActivity(new Intent(activity, Brahmapuchchhaya_Pocket_Instructions_BB.class));
    }
}
