/*
 * Checks that ViewDotsIndicator, once bound with init to a horizontal RecyclerView that snaps one
 * page at a time, reports each page that comes into view to its listener and draws one dot per
 * adapter item. The pages come from Pages, an adapter of blank views that each fill the list. The
 * main looper is idled after setup and again after the scroll, so the indicator's posted work runs
 * before the assertions read its reports.
 */
package org.alrirex.dotsindicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The dots follow a paged photo list: the page shown becomes the active dot. */
@RunWith(RobolectricTestRunner.class)
public class ViewDotsIndicatorTest {

    @Test
    public void activeDotFollowsThePageShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView pager = new RecyclerView(activity);
        // A horizontal LinearLayoutManager together with PagerSnapHelper makes the list behave as
        // a pager that rests on whole pages.
        pager.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new Pages(4));
        ViewDotsIndicator dots = new ViewDotsIndicator(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // A fixed 400 by 300 size gives each MATCH_PARENT page the pager's full width, so after
        // scrolling to position 2 that page is the one in view.
        root.addView(pager, new LinearLayout.LayoutParams(400, 300));
        root.addView(dots, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);

        List<Integer> active = new ArrayList<>();
        dots.init(pager);
        // The expected reports begin with 0 although the listener is set only after init, so page
        // 0 has to be reported when the looper is idled below, once the listener is in place.
        dots.setListener(active::add);
        shadowOf(Looper.getMainLooper()).idle();

        pager.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly two reports are expected: page 0 at the start and page 2 after the jump, with
        // nothing for page 1 in between and no page reported twice.
        assertEquals(List.of(0, 2), active);
        // one dot per page of the list
        assertEquals(measuredWidthFor(activity, 4), dots.getMeasuredWidth());
    }

    /**
     * The width a fresh indicator takes for count dots with the first one active, measured without
     * a size limit; comparing it with the bound indicator's width checks the dot count without
     * knowing the size of a dot.
     */
    private static int measuredWidthFor(Activity activity, int count) {
        ViewDotsIndicator reference = new ViewDotsIndicator(activity);
        reference.updateData(count, 0);
        reference.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return reference.getMeasuredWidth();
    }

    private static class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        Pages(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page = new View(parent.getContext());
            // MATCH_PARENT in both directions makes a page as large as the pager, so only one page
            // can be in view at a time.
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
