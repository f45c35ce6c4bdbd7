/*
 * Contract for the presenter behind the answer input. It receives a listener, a comments provider
 * and an update listener, then handles cancel, adding images, closing the privacy policy, and
 * sending text with image entries.
 */
package org.alrirex.post.view.presenter;

import java.util.List;

import org.alrirex.post.view.presenter.listener.IPresenterHelperAnswerListener;
import org.alrirex.post.view.utils.IHelperAnswerCommentsProvider;
import org.alrirex.post.view.utils.IListenerCommentsUpdate;

public interface IPresenterHelperAnswer {
    void setListener(IPresenterHelperAnswerListener listener);

    void setCommentsProvider(IHelperAnswerCommentsProvider provider, IListenerCommentsUpdate listenerCommentAdded);

    void onClickCancelAnswer();

    void onClickImageAdd(int itemsNum);

    void onClickClosePrivacyPolicy();

    void onClickSend(String commentText, List<String> itemsImages);
}
