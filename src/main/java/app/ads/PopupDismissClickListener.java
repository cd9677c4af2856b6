/*
 * Dismisses the Brahmapuchchhaya_Start_UI_BB activity's pinPopup when the view it is attached to
 * is clicked.
 */
package app.ads;

import android.view.View;

import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Start_UI_BB;

public class PopupDismissClickListener implements View.OnClickListener {
    public final Brahmapuchchhaya_Start_UI_BB activity;

    public PopupDismissClickListener(Brahmapuchchhaya_Start_UI_BB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // pinPopup must be non-null here, since PopupDismissListener sets it to null on dismissal.
        activity.pinPopup.dismiss();
    }
}
