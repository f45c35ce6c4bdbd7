/*
 * Contract between a voting post's view and presenter: the view shows polls, progress, errors and
 * cleared answers, and the presenter receives a submit with the poll id and a selected flag for
 * each answer.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post.vote;

import com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote.QuestionIndex;
import com.calvedex.baby_ru.model.VoteObject;

import java.util.List;
import java.util.Map;

interface PostVoteContract {

    interface View {

        void showVote(List<VoteObject> voteObjs, boolean canVote);

        void showProgress();

        void hideProgress();

        void showNoAnswersSelectedError();

        void clearAnswers();

    }

    interface Presenter {

        void onVoteButtonClicked(int voteId, Map<QuestionIndex, Boolean> answers);

    }

}
