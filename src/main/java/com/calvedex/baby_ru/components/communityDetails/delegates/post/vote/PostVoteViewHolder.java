/*
 * Shows a community post's poll inside the post card, either as checkbox lists the user can vote
 * with or as percentage bars when voting is not allowed. showVote rebuilds the container from the
 * vote list. It builds one row per answer with setCheckStyle or createVoteAnswerView, then wraps
 * the rows in a question block with fillVoteList or fillVoteResultList. The checkbox list and the
 * checkbox-to-QuestionIndex map are shared state: setCheckStyle fills them, and the single-choice
 * listener and the vote button read them. clearAnswers empties them before every rebuild, so the
 * button only reports the rows now on screen.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.post.vote;

import com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote.QuestionIndex;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.components.communityDetails.delegates.post.PostViewHolder;
import com.calvedex.baby_ru.components.communityDetails.delegates.post.vote.voteitem.voteanswer.VoteAnswerViewHolder;
import com.calvedex.baby_ru.model.VoteAnswerObject;
import com.calvedex.baby_ru.model.VoteObject;
import com.calvedex.baby_ru.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PostVoteViewHolder extends PostViewHolder<PostVotePresenter>
                                                implements PostVoteContract.View {

    /**
     * Every checkbox created since the last clearAnswers; the vote button and the single-choice
     * listener walk this list.
     */
    private List<CheckBox> mVoteCheckBoxList = new ArrayList<>();
    /**
     * Holds the same checkboxes as mVoteCheckBoxList, each mapped to its question and answer ids;
     * both are filled in setCheckStyle and cleared together, so a lookup for a listed box never
     * misses.
     */
    private Map<CheckBox, QuestionIndex> checkBoxToQuestion = new HashMap<>();
    private final LinearLayout mVotesContainer;

    private final LayoutInflater mInflater;

    public PostVoteViewHolder(View view,
                              ImageLoader mImageLoader) {
        super(view, mImageLoader);
        // The layout must be set before inflate; the inflated root takes the stub's place and
        // becomes the container that every poll block is added to.
        mCustomContentViewStub.setLayoutResource(R.layout.item_post_vote_sub);
        mVotesContainer = (LinearLayout) mCustomContentViewStub.inflate();

        mInflater = LayoutInflater.from(view.getContext());


    }

    @Override
    public void showVote(List<VoteObject> votes, boolean canVote) {

        showReadFullText(false);

        // An empty list hides the container; otherwise old blocks and tracked checkboxes are
        // dropped first, so rows from a previous bind don't pile up or leak into the vote.
        if (votes.size() > 0) {
            mVotesContainer.setVisibility(View.VISIBLE);
            mVotesContainer.removeAllViews();
            clearAnswers();

            for(VoteObject vote: votes)
            {
                List<VoteAnswerObject> answers = vote.getAnswers();
                if (canVote) {
                    List<View> mVoteItemViewList = new ArrayList<>(answers.size());

                    for (VoteAnswerObject voteAnswer : answers) {
                        // Rows are clickable only when the post has a single question; with
                        // several, the checkboxes are inert.
                        mVoteItemViewList.add(setCheckStyle(itemView.getContext(),
                                voteAnswer.getTitle(),
                                votes.size() <= 1,
                                false,
                                vote.getId(),
                                voteAnswer.getId(),
                                vote.getType())
                        );
                    }
                    // The vote button is shown only for exactly one question.
                    View voteList = fillVoteList(mVotesContainer,
                            mVoteItemViewList,
                            vote.getTitle(),
                            votes.size()==1,
                            vote.getId());
                    mVotesContainer.addView(voteList);

                    // With more than one question only the first is drawn: the method returns
                    // after it and shows the read-full-text control instead.
                    if (votes.size() > 1) {
                        showReadFullText(true);
                        return;
                    } else {
                        showReadFullText(false);
                    }
                } else {
                    List<View> mVoteItemResViewList = new ArrayList<>(answers.size());

                    for (VoteAnswerObject voteAnswer : answers) {
                        int fullCount = vote.getUser_results_qty();
                        int answerCount = voteAnswer.getUser_results_qty();
                        // The answer's share of the question's total, e.g. 3 of 12 votes gives
                        // 25.0; a zero total gives 0 instead of dividing by zero.
                        double per = fullCount == 0 ? 0 : (((double) answerCount / (double) fullCount) * 100);
                        mVoteItemResViewList.add(createVoteAnswerView(voteAnswer.getTitle(), per));
                    }

                    mVotesContainer.addView(fillVoteResultList(mVoteItemResViewList,
                            vote.getUser_results_qty(),
                            vote.getTitle()));

                    if (votes.size() > 1) {
                        showReadFullText(true);
                        return;
                    } else
                        showReadFullText(false);
                }

                mVotesContainer.invalidate();
            }

        } else {
            mVotesContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearAnswers() {
        mVoteCheckBoxList.clear();
        checkBoxToQuestion.clear();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showNoAnswersSelectedError() {
        showError(itemView.getResources().getString(R.string.please_select_at_least_one_option));
    }

    // private methods.
    private View fillVoteList(ViewGroup parent, List<View> mVoteItemViewList,
                                 String question,
                                 boolean showButton,
                                 int voteID) {
        // Inflated against parent so its layout params suit the container, but not attached;
        // showVote adds it.
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.sub_post_vote, parent, false);

        LinearLayout mVoteList = (LinearLayout) layout.findViewById(R.id.list_vote);

        for (View view : mVoteItemViewList) {
            mVoteList.addView(view);
        }

        Button voteBtn = (Button) layout.findViewById(R.id.btn_vote);
        if(showButton) {
            voteBtn.setOnClickListener(v -> {
                if (mPresenter != null) {

                    // Sends the checked state of every tracked checkbox, checked or not, keyed by
                    // its QuestionIndex, together with this question's id.
                    Map<QuestionIndex, Boolean> answers = new HashMap<>();
                    for (CheckBox checkBox:
                         mVoteCheckBoxList) {
                        answers.put(checkBoxToQuestion.get(checkBox), checkBox.isChecked());
                    }

                    mPresenter.onVoteButtonClicked(voteID, answers);
                }
            });
        }
        else
        {
            voteBtn.setVisibility(View.GONE);
        }
        TextView questionText =  (TextView) layout.findViewById(R.id.text_content);
        questionText.setText(question);

        mVoteList.invalidate();

        return layout;
    }

    private View fillVoteResultList(List<View> mVoteItemResViewList,
                                    int countVotes,
                                    String question) {


        // The count line reads the localized votes label, a space and the question's total, e.g.
        // label plus " 12".
        RelativeLayout layout = (RelativeLayout) mInflater.inflate(R.layout.sub_post_vote_result, null);

        TextView mCountVotesText = (TextView) layout.findViewById(R.id.text_vote);

        mCountVotesText.setText(itemView.getContext().getString(R.string.votes) + " " + countVotes);

        LinearLayout mVoteResultList = (LinearLayout) layout.findViewById(R.id.list_vote_result);

        for (View view : mVoteItemResViewList) {
            mVoteResultList.addView(view);
        }

        TextView questionText =  (TextView) layout.findViewById(R.id.text_content);
        questionText.setText(question);

        mVoteResultList.invalidate();

        return layout;
    }


    private LinearLayout setCheckStyle(Context context,
                                          String header,
                                          boolean clickable,
                                          boolean checked,
                                          int questionId,
                                          int answerId,
                                          int typeVote) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_checkbox, null);

        CheckBox answerCheckBox = (CheckBox) layout.findViewById(R.id.check_item);
        // Registered before the listener can fire, since the listener looks up this box and its
        // siblings in the map.
        checkBoxToQuestion.put(answerCheckBox, new QuestionIndex(questionId, answerId));
        // The vote type is stored on the box as a tag, so the listener reads it from whichever box
        // changed.
        answerCheckBox.setTag(R.string.tag_type_vote, typeVote);
        answerCheckBox.setChecked(checked);
        answerCheckBox.setOnCheckedChangeListener((currentAnswerCheckBox, isChecked) -> {
            // Vote type 1: only one answer per question may stay checked
            int typeVoteTag = (int) currentAnswerCheckBox.getTag(R.string.tag_type_vote);
            if (typeVoteTag == 1) {
                QuestionIndex currentQuestionIndex = checkBoxToQuestion.get(currentAnswerCheckBox);

                // Unchecks the other answers of the same question; answers of other questions keep
                // their state.
                for (CheckBox someAnswerCheckBox : mVoteCheckBoxList) {
                    QuestionIndex someQuestionIndex = checkBoxToQuestion.get(someAnswerCheckBox);

                    int checkBoxQuestionId = someQuestionIndex.getQuestionId();
                    int checkBoxAnswerId = someQuestionIndex.getAnswerId();

                    int buttonQuestionId = currentQuestionIndex.getQuestionId();
                    int buttonAnswerId = currentQuestionIndex.getAnswerId();

                    if (checkBoxQuestionId == buttonQuestionId) {
                        if (checkBoxAnswerId != buttonAnswerId) {
                            someAnswerCheckBox.setChecked(false);
                        }
                    }
                }

                // Unchecking a sibling runs that sibling's own listener, which also unchecks this
                // box. For example, checking A while B is checked clears B, B's listener clears A,
                // and this call sets A back to checked.
                currentAnswerCheckBox.setChecked(isChecked);
            }
        });

        if (clickable) {
            layout.setClickable(clickable);
            answerCheckBox.setClickable(clickable);
            // A tap anywhere on the row toggles the box, which also fires the single-choice
            // listener.
            layout.setOnClickListener(v -> answerCheckBox.setChecked(!answerCheckBox.isChecked()));
        } else {
            answerCheckBox.setClickable(false);
            layout.setClickable(false);
        }

        // Tracked so the vote button and listener see it; the next showVote drops it through
        // clearAnswers.
        mVoteCheckBoxList.add(answerCheckBox);

        TextView title = (TextView) layout.findViewById(R.id.text_title);
        title.setText(header);

        return layout;
    }

    private View createVoteAnswerView(String header, double percent) {
        // Each result row gets its own holder, which binds and fills the views; only the root view
        // is kept.
        RelativeLayout answerLayout = (RelativeLayout) mInflater.inflate(R.layout.item_progress, null);
        VoteAnswerViewHolder answerViewHolder = new VoteAnswerViewHolder(answerLayout);
        answerViewHolder.showPercentage(header, percent);
        return answerViewHolder.getRootView();
    }
}
