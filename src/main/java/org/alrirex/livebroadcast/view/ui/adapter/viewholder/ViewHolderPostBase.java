/*
 * Base holder for feed posts with a title, a body and a nested comments list; each subclass
 * supplies the layout. The constructor inflates that layout, gets the presenter injected, and
 * wires the shared header and footer helpers to inner listener classes. Each bind reads every
 * shown value from the presenter by position. Clicks on the item, header and footer go back to the
 * presenter with getAbsoluteAdapterPosition. Reaction and bookmark actions redraw the footer from
 * the presenter's state once it has changed.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostTextBase;
import org.alrirex.livebroadcast.view.ui.adapter.AdapterComments;
import org.alrirex.postshared.ChildData;
import org.alrirex.postshared.CommunityObject;
import org.alrirex.postshared.HelperPostFooter;
import org.alrirex.postshared.HelperPostHeader;

public abstract class ViewHolderPostBase extends ViewHolder implements View.OnClickListener {

    /**
     * Package-visible so ViewHolderPostBase_MembersInjector can assign it; the annotation only
     * silences an unused-field warning.
     */
    @Inject
    @SuppressWarnings({"unused"})
    IPresenterFeedPostTextBase presenter;

    private final HelperChildAge helperChildAge;
    private final HelperPostHeader helperPostHeader;
    private final HelperPostFooter helperPostFooter;
    /**
     * One comments adapter per holder, kept across binds; each bind only changes its post id.
     */
    private final AdapterComments adapterComments;

    protected final TextView tvTitle;
    protected final TextView tvBody;

    private final RecyclerView rvComments;

    /**
     * Package-private, so only classes in this package can subclass it. The layout must contain
     * tvTitle, tvBody and rvComments, plus the views the header and footer helpers look up.
     */
    ViewHolderPostBase(@NonNull ViewGroup parent, int layoutResId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));

        // Must run before setData, which dereferences presenter on its first line.
        LibLivebroadcast.getComponent().inject(this);

        helperPostHeader = new HelperPostHeader();
        helperPostFooter = new HelperPostFooter();
        helperChildAge = new HelperChildAge();

        // The listeners are inner classes. They read presenter and the current position when a
        // click happens, not when they are created.
        helperPostHeader.init(itemView, new PostHeaderListener());
        helperPostFooter.init(itemView, new PostFooterListener());

        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvBody = itemView.findViewById(R.id.tvBody);

        rvComments = itemView.findViewById(R.id.rvComments);
        adapterComments = new AdapterComments();
        rvComments.setAdapter(adapterComments);
        // Spacing between comment rows is computed by CustomDividerItemDecoration, below.
        rvComments.addItemDecoration(new CustomDividerItemDecoration(itemView.getContext()));

        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(int position) {
        // The community block is optional: when the presenter reports no community, null is passed
        // to the header.
        CommunityObject communityObject = null;
        if (presenter.isCommunityExist(position)) {
            communityObject = new CommunityObject(presenter.getCommunityTitle(position), presenter.getCommunityUsersNum(position),
                    presenter.getCommunityAvatar(position));
        }

        // ChildData bundles the children, the pregnancy and planning flags, the pregnancy date and
        // the holder's shared helperChildAge.
        helperPostHeader.updateData(presenter.getUserAvatar(position), presenter.getUsername(position), presenter.getCity(position),
                presenter.isTokenExist(), communityObject,
                new ChildData(
                        presenter.getChilds(position),
                        presenter.isPregnant(position),
                        presenter.isPlanning(position),
                        presenter.getDatePregnant(position),
                        helperChildAge
                ));

        helperPostFooter.updateData(presenter.isTokenExist(), presenter.isBookmarked(position),
                presenter.getPostDate(position),
                presenter.getReactions(position), presenter.getSelectedReaction(position));

        tvTitle.setText(presenter.getPostTitle(position));
        // The title text is set even when it is hidden, and visibility is set both ways so a
        // reused holder does not keep a title from another post.
        tvTitle.setVisibility(presenter.isPostTitleExist(position) ? View.VISIBLE : View.GONE);
        tvBody.setText(presenter.getPostBody(position));

        setComments(position);
    }

    private void setComments(int position) {
        // The post id is updated even when the list is hidden, so the comments adapter always
        // refers to the post bound last.
        rvComments.setVisibility(presenter.isCommentsExist(position) ? View.VISIBLE : View.GONE);
        adapterComments.setPostId(presenter.getPostId(position));
    }

    @Override
    public void onClick(View view) {
        // Only the root view counts; the identity check keeps other views that might share this
        // listener from triggering onClickItem.
        if (view == itemView) {
            // getAbsoluteAdapterPosition is the item's position in the RecyclerView's own adapter;
            // it is -1 when the holder is not bound.
            presenter.onClickItem(getAbsoluteAdapterPosition());
        }
    }

    private class PostHeaderListener implements org.alrirex.postshared.PostHeaderListener {
        @Override
        public void onClickCommunity() {
            presenter.onClickCommunity(getAbsoluteAdapterPosition());
        }

        @Override
        public void onClickMore() {
            presenter.onClickMore(getAbsoluteAdapterPosition());
        }

        @Override
        public void onClickUser() {
            presenter.onClickUser(getAbsoluteAdapterPosition());
        }
    }

    private class PostFooterListener implements org.alrirex.postshared.PostFooterListener {
        @Override
        public void onComment() {
            presenter.onClickComment(getAbsoluteAdapterPosition());
        }

        @Override
        public void onReactionAdded() {
            // Hands the presenter a method reference to this listener's onReactionAdded as its
            // callback. The overload that is bound depends on the functional type the presenter's
            // method takes.
            presenter.onClickReactionAdd(getAbsoluteAdapterPosition(), this::onReactionAdded);
        }

        @Override
        public void onReactionAdded(Integer reactionId) {
            // The refresh callback reads the position again when it runs. If the item moved while
            // the request was pending, the footer is redrawn from the presenter's data at the
            // current position.
            presenter.onClickReactionAdd(getAbsoluteAdapterPosition(), reactionId,
                    () -> helperPostFooter.setReactions(presenter.getReactions(getAbsoluteAdapterPosition()),
                            presenter.getSelectedReaction(getAbsoluteAdapterPosition())));
        }

        @Override
        public void onReactionRemoved() {
            // Uses the same refresh pattern as adding a reaction: the footer's reactions and
            // selection are read again after the presenter finishes.
            presenter.onClickReactionRemove(getAbsoluteAdapterPosition(),
                    () -> helperPostFooter.setReactions(presenter.getReactions(getAbsoluteAdapterPosition()),
                            presenter.getSelectedReaction(getAbsoluteAdapterPosition())));
        }

        @Override
        public void onShare() {
            presenter.onClickShare(getAbsoluteAdapterPosition());
        }

        @Override
        public void onBookmark() {
            presenter.onClickBookmark(getAbsoluteAdapterPosition());
            // The footer is updated right after the call, from isBookmarked at that moment, so it
            // shows whatever state the presenter holds synchronously.
            helperPostFooter.setBookmarked(presenter.isTokenExist(), presenter.isBookmarked(getAbsoluteAdapterPosition()));
        }
    }

    /**
     * Adds vertical space around comment rows from the comments_offset dimension. getDimension
     * returns pixels as a float, and the int cast truncates them.
     */
    private static class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
        private final int offset;

        CustomDividerItemDecoration(Context context) {
            offset = (int) context.getResources().getDimension(R.dimen.comments_offset);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            // Assumes an adapter is set; rvComments always has one from the constructor.
            int last = parent.getAdapter().getItemCount() - 1;
            final RecyclerView.ViewHolder holder = parent.findContainingViewHolder(view);
            // Casts to AdapterComments, which is the adapter that rvComments always uses here.
            boolean isViewHolderMore = ((AdapterComments) parent.getAdapter()).isViewHolderMore(holder);

            // With rows [c0, c1, c2, more], last is 3: c0 gets top 0 and bottom 0; c1 and c2 get
            // top offset and bottom 0; the "more" row gets 0 and 0 even though it is last. With
            // [c0, c1] and no "more" row, c1 gets top offset and bottom offset.
            int top = isViewHolderMore || pos == 0 ? 0 : offset;
            int bottom = pos == last && !isViewHolderMore ? offset : 0;
            outRect.set(0, top, 0, bottom);
        }
    }
}
