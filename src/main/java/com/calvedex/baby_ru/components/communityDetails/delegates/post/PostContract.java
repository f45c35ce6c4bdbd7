/*
 * Defines the two sides of a post row. The view can show the post, its comments, a like flag with
 * its count, and an error text. The presenter handles the user's actions: likes, taps on the post,
 * avatar, action menu and comment count, and clicks on comment text or links inside a comment.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post;

import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.PostObject;
import org.alrirex.model.UserObject;

import java.util.List;

public interface PostContract {

    interface View {
        void showPost(PostObject post);
        void showComments(List<CommentObject> comments);
        void showLiked(boolean isLiked, int likes);
        void showError(String text);
    }

    interface Presenter {
        void onLikeClicked();
        void onPostClicked();
        /**
         * fromView is forwarded with the event that opens another user's profile; a null value
         * stops that event.
         */
        void onAvatarClicked(UserObject user, android.view.View fromView);
        void onActionsClicked();
        void onCommentsCountClicked();
        void onCommentTextClicked(CommentObject comment);
        void onCommentLinkClicked(String link, CommentObject comment);
    }
}
