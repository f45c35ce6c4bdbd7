/*
 * Shows the friends filter and the find-friends filter dialogs on a host activity from
 * FriendsTestSupport, reads their labels and clicks their choices. Each callback appends to the
 * shared chosen list, so the order of the list is the order in which the dialogs answered.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterListener;

import org.alrirex.friendlist.FriendsTestSupport;
import org.alrirex.friendlist.model.FriendListFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ru.babyk.android.R;

/** The friends filter and the find-friends filter dialogs: what they show and what they hand back. */
@RunWith(RobolectricTestRunner.class)
public class FriendsFilterDialogsTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in both tests.
     */
    private final List<String> chosen = new ArrayList<>();
    private final FragmentActivity activity = FriendsTestSupport.hostActivity();

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void friendsFilterShowsTheCountsAndHandsBackTheChoice() {
        // With 3 online and 5 offline, the "all" label shows their sum, 8.
        new DialogFriendsFilter(activity, 3, 5, FriendListFilter.NO_FILTER, filter -> chosen.add(filter.name())).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Все друзья (8)", text(dialog, R.id.tvCheckAll));
        assertEquals("Онлайн (3)", text(dialog, R.id.tvCheckOnline));
        assertEquals("Не в сети (5)", text(dialog, R.id.tvCheckOffline));

        // Choosing "online" hands back the ONLINE filter by its name and dismisses the dialog.
        dialog.findViewById(R.id.tvCheckOnline).performClick();
        assertEquals("ONLINE", chosen.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void findFilterShowsTheChoicesAndItsStatusAndAgeDialogsHandThemBack() {
        // A null city shows the "any" label, and the age string appears as it was passed.
        new DialogFindFilter(null, "21-25", false, true, true, activity, new IDialogFindFilterListener() {
            public void onClear(IDialog dialog) { chosen.add("clear"); }
            public void onSelect(IDialog dialog) { chosen.add("select"); }
            public void onSelectAge(IDialog dialog) { chosen.add("age"); }
            public void onSelectCity(IDialog dialog) { chosen.add("city"); }
            public void onSelectStatus(IDialog dialog) { chosen.add("status"); }
        }).show();
        Dialog main = ShadowDialog.getLatestDialog();
        assertEquals("Любой", text(main, R.id.tvCitySelect));
        assertEquals("Мама, беременна", text(main, R.id.tvStatusSelect));
        assertEquals("21-25", text(main, R.id.tvAgeSelect));
        // This only records "status" through onSelectStatus. The listener here opens nothing, so
        // the status dialog is shown directly below.
        main.findViewById(R.id.tvStatusSelect).performClick();

        new DialogFindFilterStatus(false, false, false, activity,
                (planning, pregnant, mother) -> chosen.add(planning + "/" + pregnant + "/" + mother)).show();
        // Choosing "pregnant" hands back only that flag as true; idle runs what the click posted
        // to the main looper.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStatusPregnant).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        new DialogFindFilterAge(null, activity, age -> chosen.add(age)).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAge2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The list also checks the order: the status click, then the status choice, then the age
        // range from the age dialog's second item.
        assertEquals(List.of("status", "false/true/false", "21-25"), chosen);
    }
}
