/*
 * Binds a list of items from the post cache into an inner RecyclerView. The constructor inflates
 * the layout, injects the cache from the component keyed by uniqueKey, and attaches an
 * AdapterPostTGB and a GridDivider to the list once. setData then hands the cache's current items
 * to the adapter on every bind.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.view.ui.adapter.AdapterPostTGB;

public class ViewHolderPostTGB extends ViewHolder {

    @Inject
    ICachePost cachePost;

    /**
     * Created once per holder and reused across binds; only its items change.
     */
    private final AdapterPostTGB adapter;

    public ViewHolderPostTGB(ViewGroup root, String uniqueKey) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.view_post_inner_tgb, root, false));
        LibPost.getPostSingleComponent(uniqueKey).inject(this);

        RecyclerView rvItems = itemView.findViewById(R.id.rvItems);
        adapter = new AdapterPostTGB(uniqueKey);
        rvItems.setAdapter(adapter);
        // Spacing depends on each item's adapter position, as worked out in GridDivider.
        rvItems.addItemDecoration(new GridDivider(root.getContext()));
    }

    @Override
    public void setData(int position) {
        adapter.setItems(cachePost.getTGB());
    }

    private static class GridDivider extends RecyclerView.ItemDecoration {

        /**
         * Divider size in pixels, read once when the decoration is created.
         */
        int divider;

        GridDivider(Context context) {
            divider = context.getResources().getDimensionPixelSize(org.alrirex.postshared.R.dimen.tgb_divider);
        }

        @Override
        public void getItemOffsets(Rect outRect,
                                   View view,
                                   RecyclerView parent,
                                   RecyclerView.State state) {
            // Even positions get the full divider on the left and half on the right, and odd
            // positions the reverse, so two neighbours add up to one full divider between them.
            // With a divider of 16 px, item 0 gets left 16 and right 8, and item 1 gets left 8 and
            // right 16. A view with no adapter position gives -1, which is not 0 modulo 2, so it
            // takes the odd branch. No bottom offset is set.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.set(divider, divider, divider / 2, 0);
            } else {
                outRect.set(divider / 2, divider, divider, 0);
            }
        }
    }
}
