/*
 * Submits answers to a poll in a post. It passes the post id, the author's user id and the list of
 * UserVoteObject answers to the repository. The Boolean result is not inspected, so onSuccess
 * follows any result. An error passes its text and code to onError.
 */
package com.calvedex.baby_ru.usecase.post;

import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.UserVoteObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;

import java.util.List;

public class VotePostInteractor {
    private final Repository mRepository;

    public VotePostInteractor(Repository repository) {
        mRepository = repository;
    }

    public void vote(PostObject post, List<UserVoteObject> answers, final Callback callback) {
        // The answers list is handed over as given, with no check for null or empty input.
        mRepository.votePost(post.getId(), post.getUser_id(), answers, new IBooleanObject() {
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
