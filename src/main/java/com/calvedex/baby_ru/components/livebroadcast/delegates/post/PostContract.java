/*
 * Splits a post row into a passive View and a Presenter. The View receives post data, comments,
 * error text and like state. The Presenter receives every user action on the row: like, opening
 * the post, avatar, comment count, the actions menu, and comment links or text.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post;

import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.PostObject;

import java.util.List;

import org.alrirex.model.UserObject;

public interface PostContract {
	interface View {
		void showPost(PostObject post);

		void showComments(List<CommentObject> comments_array);

		void showError(String message);

		void showLiked(boolean liked, int likeQty);
	}

	interface Presenter {
		void onLikeClicked();

		void onPostClicked();

		void onAvatarClicked(UserObject user, android.view.View view, boolean fromModel);

		void onCommentsCountClicked();

		void onActionsClicked();

		void onCommentLinkClicked(String url, CommentObject comment);

		void onCommentTextClicked(CommentObject comment);
	}
}
