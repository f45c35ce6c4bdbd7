/*
 * Checks under Robolectric that MaterialSimpleMenu, given an anchor view, a selected index, a
 * string-array resource and a position callback, opens a popup with one row per array entry and
 * draws the given index as selected. A tap must then report the row's position and close the
 * popup.
 */
package org.alrirex.materialsimplemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A popup lists a string array over its anchor and hands the tapped row's index back. */
@RunWith(RobolectricTestRunner.class)
public class MaterialSimpleMenuTest {

    @Test
    public void tappedItemIsHandedBackAndPopupCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        // Idling the main looper runs the pending layout work, so the anchor is attached before
        // the popup is shown against it.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the lambda write the result, because a lambda may only capture
        // effectively final locals. The -1 means no callback has run yet.
        int[] chosen = {-1};

        // The second argument, 1, is checked below as the row drawn selected.
        new MaterialSimpleMenu(anchor, 1, android.R.array.phoneTypes, position -> chosen[0] = position).show();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the popup windows the application shows, and the latest one is the
        // menu just opened.
        PopupWindow window = shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView rvItems = window.getContentView().findViewById(R.id.rvItems);
        String[] items = activity.getResources().getStringArray(android.R.array.phoneTypes);
        assertEquals(items.length, rvItems.getAdapter().getItemCount());
        assertTrue(rvItems.findViewHolderForAdapterPosition(1).itemView.isSelected());

        TextView third = rvItems.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvItem);
        assertEquals(items[2], third.getText().toString());
        // Clicking the row's text view, not the whole row, must be enough to report index 2 and
        // dismiss the window.
        third.performClick();

        assertEquals(2, chosen[0]);
        assertFalse(window.isShowing());
    }
}
