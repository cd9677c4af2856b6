/*
 * Clears the Brahmapuchchhaya_Start_UI_BB activity's pinPopup field once that popup has been
 * dismissed.
 */
package app.ads;

import android.widget.PopupWindow;

import com.cyroRia.dontTouchMyMobilePhone.Brahmapuchchhaya_Start_UI_BB;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Brahmapuchchhaya_Start_UI_BB activity;

    public PopupDismissListener(Brahmapuchchhaya_Start_UI_BB activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // pinPopup stays null until it is reassigned, so a tap on PopupDismissClickListener after
        // this runs would dereference null.
        activity.pinPopup = null;
    }
}
