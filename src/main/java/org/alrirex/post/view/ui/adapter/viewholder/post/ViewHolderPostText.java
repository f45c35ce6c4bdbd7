/*
 * Shows a post's title, body, photo carousel with dot indicator, and link list, all taken from an
 * injected presenter on each bind. The constructor inflates the layout, injects the presenter from
 * the component keyed by uniqueKey, and sets up both inner lists once. setData only pushes the
 * presenter's current values into them.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.dotsindicator.ViewDotsIndicator;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.view.presenter.IPresenterPostViewHolder;
import org.alrirex.post.view.ui.adapter.AdapterCommentLinks;
import org.alrirex.post.view.ui.adapter.AdapterPostPhoto;

public class ViewHolderPostText extends ViewHolder {

    private final TextView tvTitle;
    private final TextView tvText;
    private final ViewDotsIndicator diPhoto;
    private final RecyclerView rvPhoto;
    private final AdapterPostPhoto adapter;
    private final AdapterCommentLinks adapterLinks;

    @Inject
    IPresenterPostViewHolder presenter;

    public ViewHolderPostText(ViewGroup root, String uniqueKey) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.view_post_inner_post, root,false));
        // Injection has to precede setData, which reads every value through the presenter.
        LibPost.getPostSingleComponent(uniqueKey).inject(this);

        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvText = itemView.findViewById(R.id.tvBody);
        diPhoto = itemView.findViewById(R.id.diPhoto);
        rvPhoto = itemView.findViewById(R.id.rvPhoto);
        adapter = new AdapterPostPhoto(uniqueKey);
        rvPhoto.setAdapter(adapter);
        // Makes the photo list settle on one whole item after each swipe.
        final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvPhoto);
        // The indicator is bound to the photo list only after its adapter and snap helper are in
        // place.
        diPhoto.init(rvPhoto);

        RecyclerView rvLink = itemView.findViewById(R.id.rvLinks);
        // Created with TYPE_POST and filled on each bind from presenter.getLinks().
        adapterLinks = new AdapterCommentLinks(AdapterCommentLinks.TYPE_POST);
        rvLink.setAdapter(adapterLinks);
    }

    @Override
    public void setData(int position) {
        tvTitle.setText(presenter.getTitle());
        tvText.setText(presenter.getText());

        // The photo list and the dots use the same isPhotoExist check, so both are shown or both
        // are hidden.
        rvPhoto.setVisibility(presenter.isPhotoExist() ? View.VISIBLE : View.GONE);
        // The dot count comes from the photo adapter as it stands at bind time, and the selection
        // restarts at the first dot on every bind.
        diPhoto.updateData(rvPhoto.getAdapter().getItemCount(), 0);
        diPhoto.setVisibility(presenter.isPhotoExist() ? View.VISIBLE : View.GONE);

        adapterLinks.setData(presenter.getLinks());
    }
}
