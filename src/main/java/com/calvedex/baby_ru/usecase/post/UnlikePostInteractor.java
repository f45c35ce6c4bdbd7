/*
 * Withdraws a like using the same gatekeeping as liking. With no current user it reports
 * onErrorNotAuthorized, and on the user's own post it reports onErrorMyPost; neither case makes a
 * server call. Otherwise the like count from the repository goes to onSuccess and its error text
 * goes to onError.
 */
package com.calvedex.baby_ru.usecase.post;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IDoLikeObject;

import org.alrirex.model.UserObject;

public class UnlikePostInteractor {
    private final Repository mRepository;

    public UnlikePostInteractor(Repository repository) {
        mRepository = repository;
    }

    public void unlike(PostObject post, final Callback callback) {
        UserObject currentUser = mRepository.getCurrentUser();
        if (currentUser == null) {
            callback.onErrorNotAuthorized();
            return;
        }

        // This comparison depends on the null check above, since it calls getId on the current
        // user. Swapping the two checks would throw for a logged-out user.
        if (currentUser.getId() == post.getUser_id()) {
            callback.onErrorMyPost();
            return;
        }

        mRepository.postUnlike(post.getId(), post.getUser_id(), new IDoLikeObject() {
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
