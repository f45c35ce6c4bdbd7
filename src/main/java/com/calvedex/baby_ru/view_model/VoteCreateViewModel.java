/*
 * Builds an editable poll form from a list of VoteObjectNew, with one inflated question view and
 * its answer rows per entry, and writes the edits back on save. The list, mQuestionsViewList and
 * the container's children are kept at the same indices. Each clickable view carries its position
 * in tags: the delete-answer image holds its answer index as its plain tag and its question index
 * under tag_question_position, while the add-answer button and delete-question text hold the
 * question index. onClick dispatches by view id. Both a valid save and deleting the last question
 * end the activity, returning the list.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.VoteObjectNew;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class VoteCreateViewModel implements View.OnClickListener {

    private Context mContext;
    private LinearLayout mQuestionsContainer;
    private Button mAddQuestionBtn;
    private ScrollView mContainerScroll;
    private ArrayList<VoteObjectNew> mVotesList;
    private List<View> mQuestionsViewList = new ArrayList<View>();
    private LayoutInflater inflater;

    /**
     * The context must be the hosting activity, because it is cast to AbstractActivity here and to
     * Activity in setResult. The list passed in is edited in place and returned as the result.
     */
    public VoteCreateViewModel(Context context, LinearLayout questionsContainer, Button addQuestionBtn, ScrollView containerScroll, ArrayList<VoteObjectNew> votesList) {
        mContext = context;
        mQuestionsContainer = questionsContainer;
        mAddQuestionBtn = addQuestionBtn;
        mContainerScroll = containerScroll;
        mVotesList = votesList;
        inflater = LayoutInflater.from(mContext);
        mAddQuestionBtn.setOnClickListener(this);
        ((AbstractActivity) mContext).hideNoInternet();

        fillView();
    }

    private void fillView() {
        checkVoteListSize();
        for (VoteObjectNew mVoteObjectNew : mVotesList) {
            addItem(mVoteObjectNew);
        }
    }

    /**
     * An empty list gets one blank question, so the form never opens with nothing to fill in.
     */
    private void checkVoteListSize() {
        if (mVotesList.size() == 0) {
            VoteObjectNew mVoteObjectNew = new VoteObjectNew();
            mVotesList.add(mVoteObjectNew);
        }
    }

    private void addItem(VoteObjectNew mVoteObjectNew) {
        // Each question view is inflated without a parent and appended to mQuestionsContainer. The
        // object must already be in mVotesList, because its indexOf result becomes the tags.
        View questionView = inflater.inflate(R.layout.sub_vote_question, null);
        EditText mQuestionEdit = (EditText) questionView.findViewById(R.id.edit_question);
        mQuestionEdit.setText(mVoteObjectNew.getName());
        ToggleButton mTypeToggle = (ToggleButton) questionView.findViewById(R.id.toggle_type_question);
        // A checked toggle stands for type 2; saveVote maps the toggle back to 2 or 1.
        mTypeToggle.setChecked(mVoteObjectNew.getType() == 2);
        LinearLayout mAnswersContainer = (LinearLayout) questionView.findViewById(R.id.container_answers);

        for (int i = 0; i < mVoteObjectNew.getQuestions().length; i++) {
            View answerView = inflater.inflate(R.layout.sub_vote_answer, null);
            EditText mAnswerEdit = (EditText) answerView.findViewById(R.id.edit_answer);
            mAnswerEdit.setText(mVoteObjectNew.getQuestions()[i]);
            ImageView mDeleteImg = (ImageView) answerView.findViewById(R.id.img_delete);
            // The plain tag is the answer index and the keyed tag is the question index;
            // deleteAnswer reads both.
            mDeleteImg.setTag(i);
            mDeleteImg.setTag(R.string.tag_question_position, mVotesList.indexOf(mVoteObjectNew));
            mDeleteImg.setOnClickListener(this);
            mAnswersContainer.addView(answerView);
        }

        Button mAddAnswerBtn = (Button) questionView.findViewById(R.id.btn_add_answer);
        mAddAnswerBtn.setTag(mVotesList.indexOf(mVoteObjectNew));
        mAddAnswerBtn.setOnClickListener(this);
        TextView mDeleteQuestionText = (TextView) questionView.findViewById(R.id.text_delete_question);
        mDeleteQuestionText.setTag(mVotesList.indexOf(mVoteObjectNew));
        mDeleteQuestionText.setOnClickListener(this);

        mQuestionsContainer.addView(questionView);
        mQuestionsViewList.add(questionView);
    }

    private void scrollToBottom() {
        // Posting runs the scroll on a later pass of the UI thread, after the newly added question
        // view has been attached.
        mContainerScroll.post(new Runnable() {
            @Override
            public void run() {
                mContainerScroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * With more than one question, removes the question at the tag's position from the container,
     * the view list and the data list together. When only one question is left, it clears the list
     * and finishes with an empty result instead.
     */
    private void deleteQuestion(View v) {
        if (mQuestionsViewList.size() > 1) {
            int position = (int) v.getTag();
            if (position < mQuestionsViewList.size()) {
                // При удалении вопроса, нужно переоприсвоить ему тэг (номер позиции в списке), поэтому перечисляем все view со следующей позиции и уменьшаем на 1
                for (int i = position + 1; i < mQuestionsViewList.size(); i++) {
                    View questionView = mQuestionsViewList.get(i);
                    TextView mDeleteQuestionText = (TextView) questionView.findViewById(R.id.text_delete_question);
                    int currentTag = (int) mDeleteQuestionText.getTag();
                    mDeleteQuestionText.setTag(currentTag - 1);
                    Button mAddAnswerBtn = (Button) questionView.findViewById(R.id.btn_add_answer);
                    mAddAnswerBtn.setTag(currentTag - 1);

                    LinearLayout mAnswersContainer = (LinearLayout) questionView.findViewById(R.id.container_answers);
                    for (int j = 0; j < mAnswersContainer.getChildCount(); j++) {
                        ImageView mDeleteImg = (ImageView) mAnswersContainer.getChildAt(j).findViewById(R.id.img_delete);
                        int currentQuestionPosition = (int) mDeleteImg.getTag(R.string.tag_question_position);
                        mDeleteImg.setTag(R.string.tag_question_position, currentQuestionPosition - 1);
                    }
                }
            }
            // Removal happens after the tags are lowered, and all three lists must drop the same
            // index to stay aligned.
            mQuestionsContainer.removeViewAt(position);
            mQuestionsViewList.remove(position);
            mVotesList.remove(position);
        } else {
            mVotesList.clear();
            setResult();
        }
    }

    private void addAnswer(View v) {
        int position = (int) v.getTag();
        LinearLayout mAnswersContainer = (LinearLayout) mQuestionsViewList.get(position).findViewById(R.id.container_answers);
        View answerView = inflater.inflate(R.layout.sub_vote_answer, null);
        ImageView mDeleteImg = (ImageView) answerView.findViewById(R.id.img_delete);
        // The new row's index equals the current child count because it is appended at the end;
        // for example, it is 2 when rows 0 and 1 exist.
        mDeleteImg.setTag(mAnswersContainer.getChildCount());
        mDeleteImg.setTag(R.string.tag_question_position, position);
        mDeleteImg.setOnClickListener(this);

        mAnswersContainer.addView(answerView);
    }

    private void deleteAnswer(View v) {
        int questionPosition = (int) v.getTag(R.string.tag_question_position);
        int answerPosition = (int) v.getTag();
        LinearLayout mAnswersContainer = (LinearLayout) mQuestionsViewList.get(questionPosition).findViewById(R.id.container_answers);
        // При удалении ответа, нужно переоприсвоить ему тэг (номер позиции в списке), поэтому перечисляем все view со следующей позиции и уменьшаем на 1
        if (mAnswersContainer.getChildCount() > 2) {
            for (int i = answerPosition + 1; i < mAnswersContainer.getChildCount(); i++) {
                ImageView mDeleteImg = (ImageView) mAnswersContainer.getChildAt(i).findViewById(R.id.img_delete);
                int currentPosition = (int) mDeleteImg.getTag();
                mDeleteImg.setTag(currentPosition - 1);
            }
            mAnswersContainer.removeViewAt(answerPosition);
        }
    }

    /**
     * Checks the questions in list order, and within each question its answers. The first empty
     * field shows a snackbar with the 1-based question number and stops the check. Questions
     * before the failing one have already been written back. The result is set and the activity
     * finished only when every field is filled.
     */
    public void saveVote() {
        boolean isValid = true;
        for (VoteObjectNew voteObjectNew : mVotesList) {
            // The question view is found through indexOf, which relies on the list and
            // mQuestionsViewList sharing indices.
            int position = mVotesList.indexOf(voteObjectNew);
            View questionView = mQuestionsViewList.get(position);

            EditText mQuestionEdit = (EditText) questionView.findViewById(R.id.edit_question);
            if (Utils.isEmpty(mQuestionEdit)) {
                MessageDisplay.snackbar(mAddQuestionBtn).error(mContext.getString(R.string.fill_question_number) + " " + String.valueOf(position + 1));
                isValid = false;
                break;
            }
            voteObjectNew.setName(mQuestionEdit.getText().toString());

            ToggleButton mTypeToggle = (ToggleButton) questionView.findViewById(R.id.toggle_type_question);
            voteObjectNew.setType(mTypeToggle.isChecked() ? 2 : 1);

            LinearLayout mAnswersContainer = (LinearLayout) questionView.findViewById(R.id.container_answers);
            // Answers are rebuilt from the rows on screen, so the saved array's length follows the
            // current row count.
            String[] answers = new String[mAnswersContainer.getChildCount()];
            for (int i = 0; i < mAnswersContainer.getChildCount(); i++) {
                EditText mAnswerEdit = (EditText) mAnswersContainer.getChildAt(i).findViewById(R.id.edit_answer);
                if (Utils.isEmpty(mAnswerEdit)) {
                    MessageDisplay.snackbar(mAddQuestionBtn).error(mContext.getString(R.string.fill_answers_for_question_number) + " " + String.valueOf(position + 1));
                    isValid = false;
                    break;
                }
                answers[i] = mAnswerEdit.getText().toString();
            }
            if (!isValid) {
                break;
            }
            voteObjectNew.setQuestions(answers);
        }

        if (isValid) {
            setResult();
        }
    }

    /**
     * Returns the whole list under the key "list" with RESULT_OK and closes the activity. It is
     * also called with a cleared list when the last question is deleted.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("list", mVotesList);
        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
        ((Activity) mContext).finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_question:
                // The new object is added to the list before addItem runs, so its indexOf gives
                // the last position for the tags.
                VoteObjectNew mVoteObjectNew = new VoteObjectNew();
                mVotesList.add(mVoteObjectNew);
                addItem(mVoteObjectNew);
                scrollToBottom();
                break;
            case R.id.img_delete:
                deleteAnswer(v);
                break;
            case R.id.btn_add_answer:
                addAnswer(v);
                break;
            case R.id.text_delete_question:
                deleteQuestion(v);
                break;
        }
    }
}
