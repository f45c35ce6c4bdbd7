/*
 * Presenter for a post that contains polls. Binding shows the polls together with the model's
 * can-vote flag. Submitting turns the selected answers into vote entries and sends them through
 * the vote interactor. On success it updates the local counts so the view can show results without
 * reloading the post. The view may be absent at any point, so every view call is guarded, while
 * model updates and tracking run either way.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post.vote;

import com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote.QuestionIndex;
import com.calvedex.baby_ru.components.communityDetails.delegates.post.PostPresenter;
import com.calvedex.baby_ru.components.livebroadcast.CommentLinkHandler;
import com.calvedex.baby_ru.model.PostObject;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.model.UserVoteObject;
import com.calvedex.baby_ru.model.VoteAnswerObject;
import com.calvedex.baby_ru.model.VoteObject;
import com.calvedex.baby_ru.usecase.post.LikePostInteractor;
import com.calvedex.baby_ru.usecase.post.UnlikePostInteractor;
import com.calvedex.baby_ru.usecase.post.VotePostInteractor;
import com.calvedex.baby_ru.usecase.track.TrackLikeInteractor;
import com.calvedex.baby_ru.usecase.track.TrackVoteInteractor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PostVotePresenter extends PostPresenter<PostVoteViewHolder> implements PostVoteContract.Presenter {

    /**
     * Records a finished vote and is called only after the server accepts it.
     */
    private final TrackVoteInteractor mTrackVoteInteractor;
    private final VotePostInteractor mVotePostInteractor;

    public PostVotePresenter(PostObject model, boolean showComments, UserObject currentUser,
                             LikePostInteractor likePost, UnlikePostInteractor unlikePost,
                             TrackLikeInteractor trackLike, TrackVoteInteractor trackVoteInteractor,
                             VotePostInteractor votePostInteractor, CommentLinkHandler commentLinkHandler) {
        super(model, showComments, currentUser, likePost, unlikePost, trackLike, commentLinkHandler);
        mTrackVoteInteractor = trackVoteInteractor;
        mVotePostInteractor = votePostInteractor;
    }

    @Override
    public void bind(PostVoteViewHolder view) {
        // The base binding runs first, and the polls are drawn afterwards.
        super.bind(view);
        showVote();
    }

    @Override
    public void onVoteButtonClicked(int voteId, Map<QuestionIndex, Boolean> answers) {
        final List<UserVoteObject> voteResult = createResultVoteList(answers);
        // If no answer is selected, nothing is sent and the view shows an error instead.
        if (!voteResult.isEmpty()) {
            if (mView != null) {
                mView.showProgress();
            }
            mVotePostInteractor.vote(mModel, voteResult, new VotePostInteractor.Callback() {
                @Override
                public void onSuccess() {
                    if (mView != null) {
                        mView.hideProgress();
                    }
                    // Tracking runs only on success, so failed submits are not counted.
                    mTrackVoteInteractor.track();
                    List<VoteObject> votes = mModel.getOpros();
                    // Only the poll whose id matches voteId is updated, and the loop stops after
                    // it.
                    for (VoteObject vote : votes) {
                        if (vote.getId() != voteId) {
                            continue;
                        }
                        // A submit adds one to the poll's voter count and one to each chosen
                        // answer. Example: poll 7 has answers 10, 11 and 12, and the user picks 10
                        // and 12; the poll count goes up by 1, and answers 10 and 12 each go up by
                        // 1.
                        vote.setUser_results_qty(vote.getUser_results_qty() + 1);
                        for (VoteAnswerObject voteAnswer : vote.getAnswers()) {
                            for (UserVoteObject userVoteObject : voteResult) {
                                // Matching uses the answer id only; the question id stored in each
                                // entry is not compared.
                                if (userVoteObject.getAnswer() == voteAnswer.getId()) {
                                    voteAnswer.setUser_results_qty(voteAnswer.getUser_results_qty() + 1);
                                }
                            }
                        }
                        break;
                    }
                    // Voting is closed locally so the redraw shows results instead of the voting
                    // form.
                    mModel.setOpros_can_vote(false);
                    if (mView != null) {
                        // The selections are cleared before the polls are drawn again.
                        mView.clearAnswers();
                        showVote();
                    }
                }

                @Override
                public void onError(String message, int code) {
                    // The error code is ignored; only the message reaches the view.
                    if (mView != null) {
                        mView.hideProgress();
                        mView.showError(message);
                    }
                }
            });
        } else {
            if (mView != null) {
                mView.showNoAnswersSelectedError();
            }
        }
    }

    /**
     * Only entries flagged true become vote entries, each holding its question and answer id, and
     * their order follows the map's key iteration.
     */
    private List<UserVoteObject> createResultVoteList(Map<QuestionIndex, Boolean> answers) {
        List<UserVoteObject> result = new ArrayList<>();
        for (QuestionIndex questionIndex : answers.keySet()) {
            if (answers.get(questionIndex)) {
                int questionId = questionIndex.getQuestionId();
                int answerId = questionIndex.getAnswerId();
                UserVoteObject object = new UserVoteObject();
                object.setAnswer(answerId);
                object.setQuestion(questionId);
                result.add(object);
            }
        }
        return result;
    }


    private void showVote() {
        if (mView != null) {
            List<VoteObject> votes = mModel.getOpros();
            // A null poll list draws nothing; the can-vote flag is read from the model each time
            // this runs.
            if (votes != null) {
                mView.showVote(votes, mModel.isOpros_can_vote());
            }
        }
    }

}
