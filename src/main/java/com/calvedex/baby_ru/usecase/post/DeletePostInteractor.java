/*
 * Deletes a post through the repository, identifying it by the post id together with the author's
 * user id. The Boolean in the result is not inspected, so onSuccess follows any result. Only the
 * error path reports failure.
 */
package com.calvedex.baby_ru.usecase.post;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;

public class DeletePostInteractor {
    private final Repository mRepository;

    public DeletePostInteractor(Repository repository) {
        mRepository = repository;
    }

    public void delete(PostObject post, final Callback callback) {
        mRepository.deletePost(post.getId(), post.getUser_id(), new IBooleanObject() {
            @Override
            public void result(Boolean aBoolean) {
                callback.onSuccess();
            }

            @Override
            public void error(String errorText, int errorCode) {
                callback.onError(errorText, errorCode);
            }
        });
    }

    public interface Callback {
        void onSuccess();
        void onError(String errorText, int errorCode);
    }
}
