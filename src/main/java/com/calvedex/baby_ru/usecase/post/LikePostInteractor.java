/*
 * Likes a post after two local checks, neither of which contacts the server. A missing current
 * user yields onErrorNotAuthorized. A post written by the current user yields onErrorMyPost.
 * Otherwise the like count from the repository call reaches onSuccess, and its error text reaches
 * onError; this error path carries no code.
 */
package com.calvedex.baby_ru.usecase.post;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IDoLikeObject;

import org.alrirex.model.UserObject;

public class LikePostInteractor {
    private final Repository mRepository;

    public LikePostInteractor(Repository repository) {
        mRepository = repository;
    }

    public void like(PostObject post, final Callback callback) {
        UserObject currentUser = mRepository.getCurrentUser();
        if (currentUser == null) {
            callback.onErrorNotAuthorized();
            return;
        }
        // The authorization check comes first, so a logged-out user never receives the own-post
        // error and getId is never called on null.
        if (currentUser.getId() == post.getUser_id()) {
            callback.onErrorMyPost();
            return;
        }
        mRepository.postDoLike(post.getId(), post.getUser_id(), new IDoLikeObject() {
            @Override
            public void result(int result) {
                callback.onSuccess(result);
            }

            @Override
            public void error(String errorText) {
                callback.onError(errorText);
            }
        });
    }

    public interface Callback {
        void onSuccess(int like_count);
        void onError(String errorText);
        void onErrorMyPost();
        void onErrorNotAuthorized();
    }
}
