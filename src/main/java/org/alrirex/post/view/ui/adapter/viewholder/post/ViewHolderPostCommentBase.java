/*
 * Binds one comment to a list row and sends the row's taps to the host listener, the comment
 * repositories and the subclass. setData fetches the comment through the abstract getComment and
 * fills the text, date, photo strip, links, header and footer. Click handlers do not keep that
 * comment: each one looks it up again by the current adapter position. Reaction taps go to the
 * reaction repository and change the model and footer only from its callbacks. Edit and delete
 * pass from the menu listener to the edit screen or confirm dialog, and come back through the edit
 * and confirm listeners, which call the abstract onCommentUpdate and onCommentDelete.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.post.ILibPostListener;
import org.alrirex.post.INavigatorPost;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.repository.IRepositoryCommentEdit;
import org.alrirex.post.controller.data.repository.IRepositoryCommentReaction;
import org.alrirex.post.controller.data.repository.listener.IRepositoryCommentEditListener;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.view.ui.activity.ActivityAbuse;
import org.alrirex.post.view.ui.adapter.AdapterCommentLinks;
import org.alrirex.post.view.ui.adapter.AdapterCommentPhoto;
import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;
import org.alrirex.postshared.ChildData;
import org.alrirex.postshared.HelperPostFooter;
import org.alrirex.postshared.HelperPostHeader;
import org.alrirex.postshared.PostFooterListener;
import org.alrirex.postshared.PostHeaderListener;
import org.alrirex.postshared.view.utils.ICommentMenuOtherListener;

public abstract class ViewHolderPostCommentBase extends ViewHolder implements View.OnClickListener {
    /**
     * Weak reference to the host listener, which supplies the current user id, token, dialogs and
     * tracking; isCurrentUser and getToken treat a null or cleared reference as "no user".
     */
    @Inject
    WeakReference<ILibPostListener> refLibPostListener;
    @Inject
    IRepositoryCommentReaction repositoryCommentReaction;
    @Inject
    IRepositoryCommentEdit repositoryCommentEdit;
    @Inject
    ICachePost cachePost;
    @Inject
    INavigatorPost navigator;

    /**
     * Header and footer helpers are built once per holder and fed fresh data on every bind, so
     * recycled rows reuse the same views.
     */
    private final HelperPostHeader helperPostHeader;
    private final HelperPostFooter helperPostFooter;
    private final HelperChildAge helperChildAge;

    private final TextView tvComment;
    private final TextView tvDate;
    private final View llComment;
    private final View ivUser;
    private final View tvReply;

    private final RecyclerView rvPhoto;
    private final AdapterCommentPhoto adapterPhoto;
    private final AdapterCommentLinks adapterLinks;

    /**
     * 24-hour time, then day and abbreviated month, in the default locale; one instance per
     * holder, used only by getDateFormat.
     */
    private final SimpleDateFormat dateFormat;
    private final String uuid;

    /**
     * Kept in a field, so the same instance is registered on every edit and stays reachable as
     * long as the holder does.
     */
    private final IRepositoryCommentEditListener listenerRequestCommentEdit;
    private final IDialogCommentDeleteConfirmListener listenerCommentDeleteConfirm;
    private final ICommentMenuOtherListener listenerCommentDelete;

    /**
     * uuid picks the post component used for injection and is handed on to the photo adapter and
     * to the edit screen.
     */
    public ViewHolderPostCommentBase(ViewGroup parent, String uuid) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_inner_comment, parent, false));
        // Injection has to run before any use of an injected field.
        LibPost.getPostSingleComponent(uuid).inject(this);

        this.uuid = uuid;
        this.listenerRequestCommentEdit = new RepositoryCommentEditListener();

        this.tvComment = itemView.findViewById(R.id.tvComment);
        this.tvDate = itemView.findViewById(R.id.tvDate);
        this.llComment = itemView.findViewById(R.id.llComment);
        this.ivUser = itemView.findViewById(org.alrirex.postshared.R.id.ivUser);
        this.tvReply = itemView.findViewById(R.id.tvReply);

        this.helperPostHeader = new HelperPostHeader();
        helperPostHeader.init(itemView, new ListenerPostHeader());

        this.helperPostFooter = new HelperPostFooter();
        helperPostFooter.init(itemView, new ListenerPostFooter());

        helperChildAge = new HelperChildAge();
        dateFormat = new SimpleDateFormat("HH:mm, dd MMM");

        rvPhoto = itemView.findViewById(R.id.rvPhoto);
        // Photos scroll horizontally; the decoration adds a gap before each photo except the
        // first.
        rvPhoto.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvPhoto.addItemDecoration(new SpacesItemDecoration(itemView.getContext()));
        adapterPhoto = new AdapterCommentPhoto(uuid, false);
        rvPhoto.setAdapter(adapterPhoto);
        RecyclerView rvLinks = itemView.findViewById(R.id.rvLinks);
        adapterLinks = new AdapterCommentLinks(AdapterCommentLinks.TYPE_COMMENT);
        rvLinks.setAdapter(adapterLinks);

        // Only the reply link uses this holder as its click listener; header and footer taps
        // arrive through the helper listeners.
        tvReply.setOnClickListener(this);

        // One instance of each is created per holder and reused for every menu and dialog this
        // holder opens.
        this.listenerCommentDeleteConfirm = new ListenerCommentDeleteConfirm();
        this.listenerCommentDelete = new ListenerCommentDelete();
    }

    /**
     * Holders are recycled between replies and top-level comments, so both branches set the margin
     * and padding, with zero for top-level rows. Otherwise a top-level row could keep a reply's
     * indent and padded avatar.
     */
    private void setNested(boolean nested) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llComment.getLayoutParams();
        layoutParams.setMargins(nested ?
                (int) itemView.getContext().getResources().getDimension(R.dimen.nested_comment_user_margin) : 0, 0, 0, 0);

        int padding = nested ? (int) itemView.getContext().getResources().getDimension(R.dimen.nested_comment_avatar_padding) : 0;
        ivUser.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setData(int position) {
        // getComment may return null; every field then falls back to null, empty or zero, so the
        // row renders blank rather than failing.
        ModelComment modelComment = getComment(position);
        adapterLinks.setData(modelComment == null ? null : modelComment.getLinks());
        // A parentId of 0 marks a top-level comment; any other value is treated as a reply and
        // indented.
        setNested(modelComment != null && modelComment.getParentId() != 0L);

        String commentText = modelComment == null ? null : modelComment.getText();
        String userToReply = modelComment == null ? null : modelComment.getUserReply();
        // The prefix is "@" plus the replied-to user, and ", " is added only when text follows.
        // With user1 and "hi" the result is "@user1, hi"; with no text it is "@user1"; with no
        // user it is "hi".
        String commentPrefix = TextUtils.isEmpty(userToReply) ? "" : "@" + userToReply;
        commentPrefix = TextUtils.isEmpty(commentPrefix) || TextUtils.isEmpty(commentText) ? commentPrefix : commentPrefix + ", ";

        // Trimming makes whitespace-only text count as empty, which hides the view below.
        commentText = (TextUtils.isEmpty(commentText) ? commentPrefix : commentPrefix + commentText).trim();
        tvComment.setText(commentText.trim());
        tvComment.setVisibility(TextUtils.isEmpty(commentText) ? View.GONE : View.VISIBLE);
        // The reply link depends only on whether the cached post accepts comments, not on the
        // comment itself.
        tvReply.setVisibility(cachePost.isPostCanComment() ? View.VISIBLE : View.GONE);

        // Timestamps are in seconds. An edit date takes precedence over the creation date and is
        // wrapped in the comment_date_edit format; if both are 0, the date stays blank.
        long timestamp = modelComment == null ? 0L : modelComment.getTimestamp();
        long timestampEdit = modelComment == null ? 0L : modelComment.getDateEdit();
        String dateText = "";
        if (timestampEdit != 0L) {
            dateText = String.format(tvDate.getContext().getString(R.string.comment_date_edit), getDateFormat(timestampEdit));
        } else if (timestamp != 0L) {
            dateText = getDateFormat(timestamp);
        }
        tvDate.setText(dateText);

        boolean pregnant = modelComment != null && modelComment.isPregnant();
        boolean planning = modelComment != null && modelComment.isPlanning();
        long childBirthday = modelComment == null ? 0L : modelComment.getChildBirthday();

        // The strip is hidden for null or empty attachments. The adapter still receives the list
        // or null, so it drops photos left over from the previous bind.
        rvPhoto.setVisibility(modelComment == null || modelComment.getAttachments() == null
                || modelComment.getAttachments().isEmpty() ? View.GONE : View.VISIBLE);
        adapterPhoto.setData(modelComment == null ? null : modelComment.getAttachments());
        // The fourth argument is true only when the host returns a non-empty token; the child data
        // bundles the comment's children, pregnancy and planning flags and child birthday with the
        // shared age helper.
        helperPostHeader.updateData(
                modelComment == null ? null : modelComment.getUserAvatar(),
                modelComment == null ? null : modelComment.getUserName(),
                modelComment == null ? null : modelComment.getCity(),
                !TextUtils.isEmpty(getToken()),
                null,
                new ChildData(
                        modelComment == null ? null : modelComment.getChildrens(), pregnant, planning, childBirthday, helperChildAge
                )
        );
        // Only reactions and the selected reaction are passed; the first three footer values are
        // left null for comments.
        helperPostFooter.updateData(null,
                null,
                null,
                modelComment == null ? null : modelComment.getReactions(),
                modelComment == null ? null : modelComment.getSelectedReaction()
        );
    }

    /**
     * Converts seconds to milliseconds before formatting; for example, 60 becomes 60000 ms after
     * the epoch.
     */
    private String getDateFormat(long timestamp) {
        return dateFormat.format(new Date(timestamp * 1000L));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvReply) {
            answer();
        }
    }

    /**
     * Returns false when there is no live host listener, so no one counts as the current user
     * then.
     */
    private boolean isCurrentUser(long userId) {
        return refLibPostListener != null && refLibPostListener.get() != null &&
                refLibPostListener.get().getUserId() == userId;
    }

    /**
     * Returns null when there is no live host listener; setData checks only whether the result is
     * empty.
     */
    private String getToken() {
        return refLibPostListener != null && refLibPostListener.get() != null
                ? refLibPostListener.get().getToken()
                : null;
    }

    /**
     * Handlers pass getAdapterPosition(), which is RecyclerView.NO_POSITION (-1) when the holder
     * has no position. They stop only when this returns null.
     */
    protected abstract ModelComment getComment(int position);

    /**
     * The comment is looked up at tap time, so a reply targets whatever comment the row shows now.
     */
    private void answer() {
        ModelComment item = getComment(getAdapterPosition());
        if (item == null) return;
        onClickAnswer(item.getId());
    }

    /**
     * Called with the id of the comment the user chose to reply to.
     */
    protected abstract void onClickAnswer(long id);

    /**
     * Receives the edited comment returned by the edit repository.
     */
    protected abstract void onCommentUpdate(ModelComment comment);

    /**
     * Receives the id of a comment whose deletion the confirm dialog reported as successful.
     */
    protected abstract void onCommentDelete(long id);

    /**
     * The More button opens one of two menus. The author gets showDialogComment with the comment's
     * timestamp; anyone else gets showDialogCommentUser. Both menus report back to
     * listenerCommentDelete.
     */
    private class ListenerPostHeader implements PostHeaderListener {
        @Override
        public void onClickMore() {
            if (refLibPostListener == null || refLibPostListener.get() == null) return;
            ModelComment item = getComment(getAdapterPosition());
            if (item == null) return;
            if (isCurrentUser(item.getUserId())) {
                refLibPostListener.get().showDialogComment(item.getTimestamp(), cachePost.getPostId(), cachePost.getUserId(),
                        item.getId(), item.getParentId(), listenerCommentDelete);
            } else {
                // The first flag is true when the viewer is the author of the post, not of the
                // comment.
                refLibPostListener.get().showDialogCommentUser(
                        isCurrentUser(cachePost.getUserId()),
                        cachePost.getPostId(),
                        cachePost.getUserId(),
                        item.getId(),
                        item.getParentId(),
                        listenerCommentDelete
                );
            }
        }

        @Override
        public void onClickUser() {
            ModelComment item = getComment(getAdapterPosition());
            if (item == null) return;
            // The user id comes from the comment, so tapping the header opens the commenter's
            // profile.
            refLibPostListener.get().onClickUser(item.getUserId());
        }

        @Override
        public void onClickCommunity() {

        }
    }

    /**
     * The argument-free onReactionAdded opens the reaction picker, and the picker's choice comes
     * back to onReactionAdded(Integer) through the method reference.
     */
    private class ListenerPostFooter implements PostFooterListener {
        @Override
        public void onReactionAdded() {
            refLibPostListener.get().showDialogReactionAdd(this::onReactionAdded);
        }

        /**
         * Switching reactions takes two requests: remove the selected one, then add the new one
         * from the removal's success callback. The model changes only after each success, and
         * every path redraws the footer from the model, so the footer ends on what the model
         * holds.
         */
        @Override
        public void onReactionAdded(Integer reactionId) {
            ModelComment item = getComment(getAdapterPosition());
            if (item == null) return;
            // Captured before any request; a selected one is removed first.
            Integer selectedReaction = item.getSelectedReaction();
            if (selectedReaction != null) {
                repositoryCommentReaction.requestRemove(refLibPostListener.get().getToken(),
                        item.getId(), item.getParentId(), cachePost.getPostId(), new IRepositoryCommentReaction.RequestListener() {
                            @Override
                            public void onSuccess() {
                                // The old reaction is dropped from the model as soon as the server
                                // confirms removal, before the add is sent.
                                item.removeReaction();
                                repositoryCommentReaction.requestAdd(refLibPostListener.get().getToken(),
                                        item.getId(), item.getParentId(), cachePost.getPostId(), reactionId, new IRepositoryCommentReaction.RequestListener() {
                                            @Override
                                            public void onSuccess() {
                                                item.addReaction(reactionId);
                                                helperPostFooter.setReactions(item.getReactions(), item.getSelectedReaction());
                                            }

                                            @Override
                                            public void onError() {
                                                // The add failed after the removal succeeded, so the
                                                // local model keeps no reaction, as the server.
                                                helperPostFooter.setReactions(item.getReactions(), item.getSelectedReaction());
                                            }
                                        });
                            }

                            @Override
                            public void onError() {
                                // The removal failed, so the model still holds the old reaction,
                                // and the footer is redrawn with it.
                                helperPostFooter.setReactions(item.getReactions(), item.getSelectedReaction());
                            }
                        });

            } else {
                // No reaction was selected, so a single add request is enough.
                repositoryCommentReaction.requestAdd(refLibPostListener.get().getToken(),
                        item.getId(), item.getParentId(), cachePost.getPostId(), reactionId, new IRepositoryCommentReaction.RequestListener() {
                    @Override
                    public void onSuccess() {
                        item.addReaction(reactionId);
                        helperPostFooter.setReactions(item.getReactions(), item.getSelectedReaction());
                    }

                    @Override
                    public void onError() {
                        helperPostFooter.setReactions(item.getReactions(), item.getSelectedReaction());
                    }
                });
            }
        }

        /**
         * The selected reaction is captured before the request, so the error callback can add it
         * back to the model before redrawing.
         */
        @Override
        public void onReactionRemoved() {
            ModelComment item = getComment(getAdapterPosition());
            if (item == null) return;
            Integer selectedReaction = item.getSelectedReaction();
            repositoryCommentReaction.requestRemove(refLibPostListener.get().getToken(),
                    item.getId(), item.getParentId(), cachePost.getPostId(), new IRepositoryCommentReaction.RequestListener() {
                        @Override
                        public void onSuccess() {
                            item.removeReaction();
                            helperPostFooter.setReactions(item.getReactions(), item.getSelectedReaction());
                        }

                        @Override
                        public void onError() {
                            item.addReaction(selectedReaction);
                            helperPostFooter.setReactions(item.getReactions(), item.getSelectedReaction());
                        }
                    });
        }

        @Override
        public void onComment() {

        }

        @Override
        public void onBookmark() {

        }

        @Override
        public void onShare() {

        }
    }

    /**
     * On success the subclass receives the updated comment before the confirmation toast; on error
     * only a toast is shown.
     */
    private class RepositoryCommentEditListener implements IRepositoryCommentEditListener {
        @Override
        public void onSuccess(ModelComment modelComment) {
            onCommentUpdate(modelComment);
            Toast.makeText(itemView.getContext(), R.string.comment_edited, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError() {
            Toast.makeText(itemView.getContext(), R.string.comment_edit_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets a left offset of divider pixels on every child except adapter position 0. With divider
     * 8 and three photos, the offsets are 0, 8 and 8, so gaps appear only between photos.
     */
    private static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        int divider;

        SpacesItemDecoration(Context context) {
            this.divider = context.getResources().getDimensionPixelSize(R.dimen.comment_divider);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(parent.getChildAdapterPosition(view) == 0 ? 0 : divider, 0, 0, 0);
        }
    }

    /**
     * After the confirm dialog succeeds, the subclass removes the comment, a toast is shown, and
     * the deletion is tracked with whether the user id returned by the dialog is the current user.
     */
    private class ListenerCommentDeleteConfirm implements IDialogCommentDeleteConfirmListener {

        @Override
        public void onSuccess(long userId, long commentId) {
            onCommentDelete(commentId);
            Toast.makeText(itemView.getContext(), R.string.comment_deleted, Toast.LENGTH_SHORT).show();
            refLibPostListener.get().trackCommentDeleted(isCurrentUser(userId));
        }

        @Override
        public void onError() {
            Toast.makeText(itemView.getContext(), R.string.comment_delete_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the comment menu's three actions: edit opens the edit screen, delete opens the
     * confirm dialog, and abuse opens the abuse report screen.
     */
    private class ListenerCommentDelete implements ICommentMenuOtherListener {
        @Override
        public void onClickEdit() {
            ModelComment item = getComment(getAdapterPosition());
            if (item == null) return;

            // The repository keeps one weakly held listener of this class, so the holder that
            // starts the edit takes it over and hears the result.
            repositoryCommentEdit.addListener(listenerRequestCommentEdit);
            // The edit screen gets everything it needs to show and save the comment, including the
            // uuid that selects the same post component.
            navigator.showCommentEdit(item.getTimestamp(), cachePost.getPostId(), item.getUserId(), item.getId(),
                    item.getParentId(), item.getUserName(), item.getUserAvatar(), item.getCity(),
                    item.getText(), item.getUserReply(), uuid);
        }

        @Override
        public void onClickDelete(long postId, long userId, long commentId, long parentId) {
            // The confirm dialog reports back to listenerCommentDeleteConfirm, which performs the
            // local removal.
            refLibPostListener.get().showDialogDeleteConfirm(postId, userId, commentId, parentId, listenerCommentDeleteConfirm);
        }

        @Override
        public void onClickOpenAbuse(long postId, long userId, long commentId, long parentId) {
            // The ids come straight from the menu callback, not from the row's current comment.
            ActivityAbuse.start(itemView.getContext(), postId, userId, commentId, parentId);
        }
    }
}
