/*
 * Removes a post from bookmarks through the repository. A result is forwarded to onSuccess, and an
 * error passes its text and code to onError.
 */
package com.calvedex.baby_ru.usecase.post;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.enums.POST_FROM_TYPE;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;

public class RemovePostFromBookmarks {
    private final POST_FROM_TYPE mType;
    private final Repository mRepository;

    public RemovePostFromBookmarks(POST_FROM_TYPE type, Repository repository) {
        mType = type;
        mRepository = repository;
    }

    public void remove(PostObject post, final Callback callback) {
        // Only the post id is sent here. Delete, like and vote also pass the author's user id. The
        // Boolean in the result is not inspected, so onSuccess follows any result.
        mRepository.removeFromBookmarks(post.getId(), new IBooleanObject() {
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
