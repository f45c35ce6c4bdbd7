/*
 * Adapts the repository's join and leave calls to CommunityJoinCallback. Each outcome is reported
 * with the community id captured from the call: isJoined is true after a join and false after a
 * leave. Errors pass the text and code straight through. A null callback is accepted, and the
 * outcome is then dropped.
 */
package com.calvedex.baby_ru.components.communities;

import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;

public class CommunitiesInteractor implements CommunitiesContract.Interactor {

    private final Repository mRepository;

    public CommunitiesInteractor(Repository repository) {
        mRepository = repository;
    }

    @Override
    public void joinCommunity(long communityId, CommunityJoinCallback callback) {
        mRepository.joinCommunity(communityId, new IBooleanObject() {
            @Override
            public void result(Boolean result) {
                if (callback != null) {
                    callback.onSuccess(communityId, true);
                }
            }

            @Override
            public void error(String text, int errCode) {
                if (callback != null) {
                    callback.onError(communityId, text, errCode);
                }
            }
        });
    }

    @Override
    public void leaveCommunity(long communityId, CommunityJoinCallback callback) {
        mRepository.leaveCommunity(communityId, new IBooleanObject() {
            @Override
            public void result(Boolean result) {
                if (callback != null) {
                    callback.onSuccess(communityId, false);
                }
            }

            @Override
            public void error(String text, int errCode) {
                if (callback != null) {
                    callback.onError(communityId, text, errCode);
                }
            }
        });
    }
}
