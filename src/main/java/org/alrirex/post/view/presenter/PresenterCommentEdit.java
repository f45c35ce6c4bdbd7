/*
 * Handles the comment edit screen. onClickDone sends the edited text and ids to the edit
 * repository, and its success callback closes the view. Cancel closes at once when the text is
 * unchanged and otherwise asks the library listener to show a confirm dialog, whose confirm closes
 * the view the same way. onViewInit fills the author header from whichever comments cache holds
 * the user. Without setListener no close reaches the view, since it is reached only through a weak
 * reference.
 */
package org.alrirex.post.view.presenter;

import android.view.View;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.util.HelperChildAge;
import org.alrirex.model.IUser;
import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.ICacheCommentAnswers;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.controller.data.memorycache.ICachePostComments;
import org.alrirex.post.controller.data.repository.IRepositoryCommentEdit;
import org.alrirex.post.controller.data.repository.listener.IRepositoryCommentEditListener;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.view.presenter.listener.IPresenterCommentEditListener;
import org.alrirex.post.view.ui.activity.ActivityCommentEdit;
import org.alrirex.post.view.utils.IDialogEditCancelListener;
import org.alrirex.postshared.ChildData;
import org.alrirex.postshared.HelperPostHeader;

public class PresenterCommentEdit implements IPresenterCommentEdit {
    @Inject
    IRepositoryCommentEdit repositoryCommentEdit;
    @Inject
    ICachePost cachePost;
    @Inject
    WeakReference<ILibPostListener> refLibListener;
    @Inject
    ICachePostComments cachePostComments;
    @Inject
    ICacheCommentAnswers cacheCommentAnswers;

    private final IRepositoryCommentEditListener listenerRepository;
    private final ListenerDialogEditCancel listenerDialogEditCancel;
    private WeakReference<IPresenterCommentEditListener> refListener;

    public PresenterCommentEdit(String component_id) {
        // The fields below are injected here, so the repository must be set before the next line
        // registers the listener.
        LibPost.getPostSingleComponent(component_id).inject(this);

        repositoryCommentEdit.addListener(listenerRepository = new ListenerRepository());

        listenerDialogEditCancel = new ListenerDialogEditCancel();
    }

    @Override
    public void onResume(ActivityCommentEdit activity) {
        refLibListener.get().notifyActivityOpen(activity);
    }

    @Override
    public void onClickDone(String comment, long post_id, long comment_author_id, long comment_id, long parent_id, long timestamp) {
        repositoryCommentEdit.requestCommentEdit(comment, post_id, comment_author_id, comment_id, parent_id, timestamp);
    }

    @Override
    public void onCreate() {
        refLibListener.get().logCommentEditOpen();
    }

    @Override
    public void setListener(IPresenterCommentEditListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onClickCancel(String text, String originalText) {
        // Equal strings count as no change, so "abc" against "abc" closes without the dialog while
        // "abcd" shows it; text must not be null here.
        if(text.equals(originalText)) {
            listenerDialogEditCancel.onSuccess();
        } else {
            refLibListener.get().showDialogEditCancel(listenerDialogEditCancel);
        }
    }

    @Override
    public void onViewInit(View viewChildInfo, long userId) {
        // Looks in the post comments cache first and falls back to the answers cache; a user in
        // neither leaves the header untouched.
        IUser user = cachePostComments.getUser(userId);

        if(user ==null) {
            user = cacheCommentAnswers.getUser(userId);
        }

        if(user==null) {
            return;
        }

        // Bundles the user's children, pregnancy and planning flags and pregnancy date with an age
        // helper for the header.
        ChildData data = new ChildData(user.getChildren(), user.isPregnant(), user.isPlanning(), user.getPregnancyDate(), new HelperChildAge());

        HelperPostHeader header = new HelperPostHeader();
        header.init(viewChildInfo, null);
        header.updateData(user.getAvatar(), user.getName(), user.getCity(), false, null, data);
    }

    private class ListenerRepository implements IRepositoryCommentEditListener {

        @Override
        public void onSuccess(ModelComment comment) {
            // Only closes when the view is still reachable; onError below has no body, so a failed
            // edit keeps the screen open.
            if(refListener!=null && refListener.get()!=null) {
                refListener.get().finishView();
            }
        }

        @Override
        public void onError() {

        }
    }

    /**
     * Shared by the unchanged-text path and the confirm dialog, so both ways of cancelling end in
     * the same finishView call.
     */
    private class ListenerDialogEditCancel implements IDialogEditCancelListener {

        @Override
        public void onSuccess() {
            if(refListener!=null && refListener.get()!=null) {
                refListener.get().finishView();
            }
        }
    }
}
