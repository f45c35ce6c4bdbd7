/*
 * Presents a poll post and sends the reader's vote. bind shows the base post, then the polls with
 * the model's can-vote flag. onVoteButtonClicked turns the ticked answers into vote records, shows
 * progress and calls the vote interactor. On success it raises the counts in the local model,
 * closes voting and redraws the polls, so new totals show without reloading the post. On error it
 * hides progress and shows the message it received.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote;

import com.calvedex.baby_ru.components.livebroadcast.CommentLinkHandler;
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.PostPresenter;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.UserVoteObject;
import com.calvedex.baby_ru.model.VoteAnswerObject;
import com.calvedex.baby_ru.model.VoteObject;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.post.VotePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.alrirex.model.UserObject;

public class PostVotePresenter extends PostPresenter<PostVoteViewHolder> implements PostVoteContract.Presenter {

    private final VotePostInteractor mVotePostInteractor;

    public PostVotePresenter(PostObject model,
            boolean showComments,
            UserObject currentUser,
            LikePostInteractor likePostInteractor,
            UnlikePostInteractor unlikePostInteractor,
            TrackLikeInteractor trackLikeInteractor,
            VotePostInteractor votePostInteractor,
            CommentLinkHandler commentLinkHandler
    ) {
        super(model, showComments, currentUser, likePostInteractor, unlikePostInteractor, trackLikeInteractor, commentLinkHandler);
        mVotePostInteractor = votePostInteractor;
    }

    @Override
    public void bind(PostVoteViewHolder view) {
        super.bind(view);
        showVote();
    }

    @Override
    public void onVoteButtonClicked(int voteId, Map<QuestionIndex, Boolean> questionAnswerMap) {
        // Only entries mapped to true become records; for example, {(question 1, answer 2)=true,
        // (question 1, answer 3)=false} yields one record for question 1, answer 2.
        final List<UserVoteObject> results = createResultVoteList(questionAnswerMap);
        // When nothing is ticked, the error is shown and no request is sent.
        if (results.isEmpty()) {
            if (mView != null) mView.showNoAnswersSelectedError();
            return;
        }
        if (mView != null) mView.showProgress();
        mVotePostInteractor.vote(mModel, results, new VotePostInteractor.Callback() {
            @Override
            public void onSuccess() {
                if (mView != null) mView.hideProgress();
                List<VoteObject> voteList = mModel.getOpros();

                // Only the poll whose id matches voteId changes: its voter count rises by one, and
                // each answer gains one for every record naming its id. For example, a poll with
                // 10 voters where answers 5 and 7 were ticked goes to 11 voters, and answers 5 and
                // 7 each gain one.
                for (VoteObject voteObject : voteList) {
                    if (voteObject.getId() == voteId) {
                        voteObject.setUser_results_qty(voteObject.getUser_results_qty() + 1);
                        List<VoteAnswerObject> answerList = voteObject.getAnswers();
                        for (VoteAnswerObject answer : answerList) {
                            for (UserVoteObject result : results) {
                                if (result.getAnswer() == answer.getId()) {
                                    answer.setUser_results_qty(answer.getUser_results_qty() + 1);
                                }
                            }
                        }
                        // Poll ids are treated as unique, so the scan stops at the first match.
                        break;
                    }
                }
                // Voting is closed for this post in the model, so the next showVote passes canVote
                // as false.
                mModel.setOpros_can_vote(false);
                if (mView != null) {
                    // The ticked answers are cleared before the polls are redrawn with the updated
                    // counts.
                    mView.clearAnswers();
                    showVote();
                }
            }

            @Override
            public void onError(String message, int code) {
                if (mView != null) {
                    mView.hideProgress();
                    mView.showError(message);
                }
            }
        });
    }

    private List<UserVoteObject> createResultVoteList(Map<QuestionIndex, Boolean> questionAnswerMap) {
        List<UserVoteObject> results = new ArrayList<>();
        Set<QuestionIndex> set = questionAnswerMap.keySet();
        for (QuestionIndex index : set) {
            // Unticked entries are skipped, so the map can hold every shown answer together with
            // its state.
            if (!questionAnswerMap.get(index)) continue;
            int questionId = index.getQuestionId();
            int answerId = index.getAnswerId();
            UserVoteObject voteObject = new UserVoteObject();
            voteObject.setAnswer(answerId);
            voteObject.setQuestion(questionId);
            results.add(voteObject);
        }
        return results;
    }

    /**
     * Shared by bind and the vote success path. It does nothing when no view is bound or the post
     * has no poll list.
     */
    private void showVote() {
        if (mView == null) return;
        List<VoteObject> voteList = mModel.getOpros();
        if (voteList == null) return;
        boolean canVote = mModel.isOpros_can_vote();
        mView.showVote(voteList, canVote);
    }
}
