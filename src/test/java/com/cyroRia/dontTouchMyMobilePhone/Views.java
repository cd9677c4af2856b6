/*
 * Walks the view tree of an activity depth first, keeping only shown TextViews with text, and
 * either lists their texts or clicks the first one whose text matches exactly.
 */
package com.cyroRia.dontTouchMyMobilePhone;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the texts a screen shows, and a tap on the shown view with a given text. */
final class Views {
    static List<String> shown(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts, null);
        return texts;
    }

    static void click(Activity activity, String text) {
        List<TextView> found = new ArrayList<>();
        // The text list is built but not used here; only the matching views matter.
        collect(activity.getWindow().getDecorView(), new ArrayList<String>(), found);
        for (TextView view : found) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                // Runs the work the click posts, so the caller sees its result.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        fail("no shown view reads " + text);
    }

    private static void collect(View view, List<String> texts, List<TextView> views) {
        // isShown also checks the ancestors, so a hidden view ends the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are neither listed nor clickable, but their children are still visited
        // if they are groups.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, views);
            }
        }
    }
}
