/*
 * Poll row contract. The view shows or hides progress, renders polls with a can-vote flag, reports
 * an empty selection and resets answers. The presenter receives a poll id and the ticked answers
 * keyed by question index.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote;

import com.calvedex.baby_ru.model.VoteObject;

import java.util.List;
import java.util.Map;

interface PostVoteContract {
    interface View {
        void showProgress();

        void hideProgress();

        void showVote(List<VoteObject> voteList, boolean canVote);

        void showNoAnswersSelectedError();

        void clearAnswers();
    }

    interface Presenter {

        void onVoteButtonClicked(int voteId, Map<QuestionIndex, Boolean> answers);
    }
}
