/*
 * Walks the intro screen from its first page to DONE and checks where DONE leads. pageToDone taps
 * NEXT three times, checks the last page's first text, then taps DONE. With no extras, DONE saves
 * the inst flag and starts the start screen; with frm_set in the intent, it only finishes.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    private Brahmapuchchhaya_Intro_Activity_BB pageToDone(Intent intent) {
        Brahmapuchchhaya_Intro_Activity_BB intro =
                Robolectric.buildActivity(Brahmapuchchhaya_Intro_Activity_BB.class, intent).setup().get();
        for (int i = 0; i < 3; i++) {
            Views.click(intro, "NEXT");
        }
        assertEquals("PIN Protection", Views.shown(intro).get(0));
        // DONE is tapped only after the page check, so a failure names the wrong page rather than
        // a wrong destination.
        Views.click(intro, "DONE");
        return intro;
    }

    @Test
    public void doneStoresInstAndOpensStartScreen() {
        Brahmapuchchhaya_Intro_Activity_BB intro = pageToDone(null);
        // Reads the my_preference file directly, the same file that MyPreference uses.
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("my_preference", Context.MODE_PRIVATE).getBoolean("inst", false));
        assertEquals(Brahmapuchchhaya_Start_UI_BB.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void doneFromSettingsOnlyCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Brahmapuchchhaya_Intro_Activity_BB.class)
                .putExtra("frm_set", "hello_st");
        Brahmapuchchhaya_Intro_Activity_BB intro = pageToDone(intent);
        // Null means no activity was started at all.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertTrue(intro.isFinishing());
    }
}
