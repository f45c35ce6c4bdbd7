/*
 * Runs as a RecyclerView item decoration and draws headers from an adapter that gives each
 * position a header id, where -1 means no header. getItemOffsets leaves a header-high gap above
 * each row that starts a group. onDrawOver then paints that group's header into the gap and pins
 * the topmost visible group's header at the top. Header views are created, bound, measured and
 * laid out once per id, then cached and reused by both passes.
 */
package org.alrirex.chat.view.ui.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Draws a header above the first item of each group of items sharing a header id (a day of
 * messages). The header of the topmost group sticks to the top of the list.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

        long getHeaderId(int position);

        T onCreateHeaderViewHolder(ViewGroup parent);

        void onBindHeaderViewHolder(T viewHolder, int position);
    }

    /**
     * A header id the adapter returns for rows that take no header.
     */
    private static final long NO_HEADER_ID = -1;

    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by header id, so all rows of a group share one header view; a header is bound only
     * when its id is first seen.
     */
    private final HashMap<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            // The gap equals the header's measured height, so measuring happens here during layout
            // if this is the first use of the id.
            outRect.top = getHeader(parent, position).itemView.getHeight();
        }
    }

    private boolean hasHeader(int position) {
        long headerId = adapter.getHeaderId(position);
        if (headerId == NO_HEADER_ID) {
            return false;
        }
        // A group starts at position 0 or where the id differs from the previous row's; for ids
        // 5,5,7 only positions 0 and 2 get a header.
        return position == 0 || adapter.getHeaderId(position - 1) != headerId;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(key);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            // Bound with the first position that needed this id, since the cache keeps one view
            // per id.
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            // The width is forced to the list's width, and the height may grow freely up to what
            // the header's own layout params ask for.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
            header.measure(childWidth, childHeight);
            // Laid out at 0,0 because it is never attached to the list; onDrawOver moves the
            // canvas to place it.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Tracks the last header drawn, so a group whose header has already been painted is not
        // painted again further down.
        long previousHeaderId = NO_HEADER_ID;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = adapter.getHeaderId(position);
            // Rows with no header, and further rows of the group just drawn, are skipped.
            if (headerId == NO_HEADER_ID || headerId == previousHeaderId) {
                continue;
            }
            // The topmost child always gets its header; the others only where a group starts.
            if (i != 0 && !hasHeader(position)) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, position).itemView;
            // Sits in the gap made by getItemOffsets, directly above its row, and is clamped to 0
            // so it never starts above the list.
            int top = Math.max(0, (int) child.getY() - header.getHeight());
            // Only the first visible child is handled as sticky, whether or not its row starts a
            // group.
            if (i == 0) {
                // The sticky header is pushed up by the next group's header.
                top = getStickyTop(parent, header, headerId);
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Returns 0 (pinned at the top) unless a later visible row starts a different group; it then
     * returns how far up the sticky header must move.
     */
    private int getStickyTop(RecyclerView parent, View header, long headerId) {
        for (int i = 1; i < parent.getChildCount(); i++) {
            View next = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(next);
            if (position != RecyclerView.NO_POSITION && adapter.getHeaderId(position) != headerId
                    && hasHeader(position)) {
                int nextHeaderTop = (int) next.getY() - header.getHeight();
                // With a 30 px header and the next group's row at y 50, nextHeaderTop is 20, and
                // 20 − 30 gives −10, so the sticky header is drawn 10 px above the list top.
                return Math.min(0, nextHeaderTop - header.getHeight());
            }
        }
        return 0;
    }
}
