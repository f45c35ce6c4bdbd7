/*
 * Turns a list of children plus pregnancy and planning flags into a row list for a small display
 * capped at three rows. Rows are ordered planning first (index 0 if set), then pregnancy, then
 * children; when the total is over the cap a fourth footer row is added. Per-position lookups
 * share an offset rule: a child's list index is the row position minus one for each of planning
 * and pregnancy that is set.
 */
package org.alrirex.postshared;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.model.Children;

public class ChildData {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Row cap before the footer takes over; the view shows at most this many rows plus one footer.
     */
    private final int MAX_ITEMS_NUM = 3;

    private final boolean isPregnant;
    private final boolean isPlanning;
    private final long datePregnancy;
    private final HelperChildAge helperChildAge;

    private ArrayList<Children> children;

    public ChildData(ArrayList<Children> children, boolean isPregnant, boolean isPlanning, long datePregnancy, HelperChildAge helperChildAge) {
        this.children = children;
        this.isPregnant = isPregnant;
        this.isPlanning = isPlanning;
        this.datePregnancy = datePregnancy;
        this.helperChildAge = helperChildAge;
    }

    public int getItemViewType(int position) {
        int itemsNum = getItemsNum();
        // Example: 3 children and pregnant gives 4 rows, so position 3 is the footer; with 3 rows
        // total no position is a footer.
        return position == itemsNum - 1 && itemsNum > MAX_ITEMS_NUM ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Example: planning, pregnant and 2 children total 4, over the cap of 3, so 4 is returned and
     * the fourth row becomes the footer instead of the second child.
     */
    public int getItemsNum() {
        // one extra slot for the footer when items exceed the limit
        if (getChildsNum() + (isPregnant() ? 1 : 0) + (isPlanning() ? 1 : 0) > MAX_ITEMS_NUM) {
            return MAX_ITEMS_NUM + 1;
        }
        return getChildsNum() + (isPregnant() ? 1 : 0) + (isPlanning() ? 1 : 0);
    }

    private int getChildsNum() {
        return children == null ? 0 : children.size();
    }

    int getImageDrawable(int position) {
        // Planning and pregnancy are tested first because they hold the leading positions; a child
        // icon then depends on sex and on being past the adult threshold, and 0 means no row
        // matched.
        return isPlanningPosition(position) ? R.drawable.ic_planning_16dp :
                isPregnantPosition(position) ? R.drawable.ic_pregnant_16dp :
                        isChildPosition(position) ?
                                isMale(position) ?
                                        isChildAdult(position) ?
                                                R.drawable.ic_boy_adult_16dp :
                                                R.drawable.ic_boy_16dp :
                                        isChildAdult(position) ?
                                                R.drawable.ic_girl_adult_16dp :
                                                R.drawable.ic_girl_16dp :
                                0;
    }

    int getTextColor(int position) {
        return Color.parseColor(
                isChildPosition(position) ?
                        isMale(position) ? "#4D8DD6" : "#FF4D4D" : "#818E99");
    }

    /**
     * Children show an age text, pregnancy a formatted week number, and any other row an empty
     * string.
     */
    String getState(int position, Context context) {
        return isChildPosition(position) ?
                getChildAgeStatus(position, context) : isPregnantPosition(position) ?
                String.format(context.getString(R.string.format_pregnancy_week), getPregnancyWeek()) :
                "";
    }

    boolean isStateVisible(int position) {
        return isChildPosition(position) ||
                isPregnantPosition(position);
    }

    private boolean isChildAdult(int position) {
        // Birthday is stored in seconds, so it is scaled to milliseconds before subtracting from
        // now.
        long timestamp = System.currentTimeMillis() - getChildBirthday(position) * 1000L;
        // Whole 365-day years by integer division must exceed 1, so a child counts as adult only
        // from two full years.
        return timestamp / (TimeUnit.DAYS.toMillis(1) * 365) > 1L;
    }

    private boolean isMale(int position) {
        // Shifts the row position back to a list index; an index outside the list yields false
        // rather than throwing.
        return isChildMale(position +
                (isPlanning() ? -1 : 0) +
                (isPregnant() ? -1 : 0));
    }

    private boolean isChildMale(int position) {
        return children != null && position >= 0 &&
                position < children.size() &&
                children.get(position).isMale();
    }

    private long getChildBirthday(int position) {
        // Same offset as isMale but unchecked, so the position must map onto an existing child.
        return children.get(position + (isPlanning() ? -1 : 0) + (isPregnant() ? -1 : 0)).getBirthday();
    }

    private boolean isChildPosition(int position) {
        return !isPlanningPosition(position) &&
                !isPregnantPosition(position) &&
                isHasChilds();
    }

    private boolean isHasChilds() {
        return this.children != null && this.children.size() > 0;
    }

    private boolean isPregnantPosition(int position) {
        // Pregnancy sits at index 1 when planning occupies index 0, otherwise at index 0.
        return position == (isPlanning() ? 1 : 0) && isPregnant();
    }

    private boolean isPlanningPosition(int position) {
        return position == 0 && isPlanning();
    }

    private int getPregnancyWeek() {
        if (datePregnancy == 0) return 0;
        // datePregnancy is in seconds; the difference to now is whole days until that moment,
        // negative once it has passed.
        int pregnancyDaysNum = (int) ((datePregnancy * 1000L - System.currentTimeMillis()) / TimeUnit.DAYS.toMillis(1));
        // Example: 70 days left gives (280 - 70) / 7 = 30.
        return (280 - pregnancyDaysNum) / 7;
    }

    private String getChildAgeStatus(int position, Context context) {
        long timestamp = getChildBirthday(position) * 1000L;
        return helperChildAge.getMessage(context, timestamp, true);
    }

    private boolean isPlanning() {
        return isPlanning;
    }

    private boolean isPregnant() {
        return isPregnant;
    }
}
