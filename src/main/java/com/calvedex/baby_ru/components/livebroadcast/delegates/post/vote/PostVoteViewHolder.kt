/*
 * Renders the votes attached to a post, either as answer checkboxes or as result bars with
 * percentages, inside the layout inflated into the inherited content stub. showVote rebuilds the
 * container on each call. setCheckStyle registers every checkbox in both mVoteCheckBoxList and
 * checkBoxToQuestion, and the vote button reads both to send the state of every answer to the
 * presenter. Only a post with exactly one vote gets a working button and clickable answers; with
 * more, only the first is drawn and the read-full label is shown.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.PostViewHolder
import com.calvedex.baby_ru.components.livebroadcast.delegates.post.vote.voteitem.voteanswer.VoteAnswerViewHolder
import com.calvedex.baby_ru.model.VoteObject
import com.calvedex.baby_ru.util.ImageLoader

class PostVoteViewHolder(view: View, imageLoader: ImageLoader) :
    PostViewHolder<PostVotePresenter>(view, imageLoader), PostVoteContract.View {

    /**
     * Every answer checkbox currently shown, in creation order; both the vote button and the
     * single-choice listener iterate it.
     */
    private val mVoteCheckBoxList = ArrayList<CheckBox>()
    /**
     * Maps each checkbox to the question and answer ids it stands for; entries are added in
     * setCheckStyle and removed only by showVote.
     */
    private val checkBoxToQuestion = HashMap<CheckBox, QuestionIndex>()
    private val mVotesContainer: LinearLayout
    private val mInflater: LayoutInflater = LayoutInflater.from(view.context)

    init {
        mCustomContentViewStub.layoutResource = R.layout.item_post_vote_sub
        mVotesContainer = mCustomContentViewStub.inflate() as LinearLayout
    }


    override fun showVote(votes: List<VoteObject>, canVote: Boolean) {
        showReadFullText(false)
        if (votes.size > 0) {
            mVotesContainer.visibility = View.VISIBLE
            mVotesContainer.removeAllViews()
            mVoteCheckBoxList.clear()
            // Both registries are emptied along with the views; otherwise the button would also
            // report checkboxes of an earlier post.
            checkBoxToQuestion.clear()

            votes.forEach { vote ->
                if (canVote) {
                    // Answers are clickable only when this is the only vote, the same case that
                    // makes the vote button visible.
                    val answersViewList = vote.answers.mapIndexed { _, answer ->
                        setCheckStyle(
                            context = itemView.context,
                            header = answer.title,
                            clickable = votes.size <= 1,
                            checked = false,
                            questionId = vote.id,
                            answerId = answer.id,
                            typeVote = vote.type!!
                        )
                    }

                    mVotesContainer.addView(
                        fillVoteList(
                            mVotesContainer,
                            answersViewList,
                            vote.title!!,
                            votes.size == 1,
                            vote.id
                        )
                    )
                    // with several votes only the first one is shown
                    if (votes.size > 1) {
                        showReadFullText(true)
                        // forEach is inline, so this return leaves showVote itself and no further
                        // vote is added.
                        return
                    } else {
                        showReadFullText(false)
                    }
                } else {
                    // The share of the vote's total: 3 of 12 gives 25.0. A total of 0 gives 0.0
                    // for every answer instead of dividing by zero.
                    val resultViewList = vote.answers.mapIndexed { _, answer ->
                        val progress = if (vote.user_results_qty == 0) 0.0
                        else answer.user_results_qty.toDouble() / vote.user_results_qty * 100

                        createVoteAnswerView(
                            header = answer.title,
                            percent = progress
                        )
                    }

                    mVotesContainer.addView(
                        fillVoteResultList(
                            resultViewList,
                            vote.user_results_qty,
                            vote.title!!
                        ))
                    if (votes.size > 1) {
                        showReadFullText(true)
                        return
                    } else {
                        showReadFullText(false)
                    }
                }
                mVotesContainer.invalidate()
            }
        } else {
            mVotesContainer.visibility = View.GONE
        }
    }

    /**
     * Only the list is emptied; checkBoxToQuestion keeps its entries until the next showVote.
     */
    override fun clearAnswers() {
        mVoteCheckBoxList.clear()
    }

    override fun showNoAnswersSelectedError() {
        showError(itemView.resources.getString(R.string.please_select_at_least_one_option))
    }

    private fun fillVoteList(
        parent: ViewGroup,
        mVoteItemViewList: List<View>,
        question: String,
        visibleVoteButton: Boolean,
        voteId: Int,
    ): View {
        // Inflated against the parent without attaching, so the root gets layout params for that
        // container; showVote adds it.
        val root = mInflater.inflate(R.layout.sub_post_vote, parent, false) as RelativeLayout
        val mVoteListContainer: ViewGroup = root.findViewById(R.id.list_vote)!!
        mVoteItemViewList.forEach {
            mVoteListContainer.addView(it)
        }

        root.findViewById<Button>(R.id.btn_vote)!!.apply {
            if (visibleVoteButton) {
                setOnClickListener {
                    // At click time, builds a map from QuestionIndex to checked state for every
                    // registered checkbox, so the presenter gets all answers, ticked or not, along
                    // with the vote id.
                    val checkBoxes = HashMap<QuestionIndex, Boolean>()
                    mVoteCheckBoxList.forEach {
                        checkBoxes[checkBoxToQuestion[it]!!] = it.isChecked
                    }
                    (mPresenter as PostVotePresenter).onVoteButtonClicked(voteId, checkBoxes)
                }
            } else visibility = View.GONE
        }

        root.findViewById<TextView>(R.id.text_content)!!.text = question
        mVoteListContainer.invalidate()
        return root
    }

    private fun fillVoteResultList(
        mVoteItemResViewList: List<View>,
        countVotes: Int,
        question: String
    ): View {
        val root = mInflater.inflate(R.layout.sub_post_vote_result, null) as RelativeLayout
        // The label is the votes string, a space and the total count.
        root.findViewById<TextView>(R.id.text_vote)!!.text =
            itemView.context.getString(R.string.votes) + " " + countVotes
        val mVotesResultListContainer: ViewGroup = root.findViewById(R.id.list_vote_result)!!
        mVoteItemResViewList.forEach {
            mVotesResultListContainer.addView(it)
        }
        root.findViewById<TextView>(R.id.text_content)!!.text = question
        mVotesResultListContainer.invalidate()
        return root
    }

    private fun setCheckStyle(
        context: Context,
        header: String,
        clickable: Boolean,
        checked: Boolean,
        questionId: Int,
        answerId: Int,
        typeVote: Int,
    ): LinearLayout {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.item_checkbox, null) as LinearLayout
        val mCheckBox = root.findViewById<CheckBox>(R.id.check_item)!!
        // Registered before the listener is set; both the listener and the button look the
        // checkbox up with !!.
        checkBoxToQuestion[mCheckBox] = QuestionIndex(questionId, answerId)
        mCheckBox.setTag(R.string.tag_type_vote, typeVote)
        mCheckBox.isChecked = checked

        mCheckBox.setOnCheckedChangeListener { currentAnswerCheckBox, isChecked ->
            when (currentAnswerCheckBox.getTag(R.string.tag_type_vote) as Int) {
                1 -> {
                    // single choice: uncheck the other answers of the same question
                    val index = checkBoxToQuestion[currentAnswerCheckBox]
                    mVoteCheckBoxList.forEach { checkBox ->
                        val checkBoxIndex = checkBoxToQuestion[checkBox]!!
                        if (checkBoxIndex.questionId == index!!.questionId &&
                            checkBoxIndex.answerId != index.answerId
                        ) {
                            checkBox.isChecked = false
                        }
                    }
                    // Unchecking another box runs its own listener, which in turn unchecks this
                    // one. This line restores the clicked box, so after ticking answer A only A
                    // stays checked.
                    currentAnswerCheckBox.isChecked = isChecked
                }
                else -> {
                    // Any type other than 1 leaves the answers independent, so several can be
                    // ticked.
                    return@setOnCheckedChangeListener
                }
            }
        }

        // A tap anywhere on a clickable row toggles the box through the listener above; a
        // non-clickable preview reacts to neither.
        if (clickable) {
            root.isClickable = true
            mCheckBox.isClickable = true
            root.setOnClickListener {
                mCheckBox.isChecked = !mCheckBox.isChecked
            }
        } else {
            mCheckBox.isClickable = false
            root.isClickable = false
        }
        mVoteCheckBoxList.add(mCheckBox)

        root.findViewById<TextView>(R.id.text_title)!!.text = header
        return root
    }

    private fun createVoteAnswerView(
        header: String,
        percent: Double
    ): View {
        val rootView = mInflater.inflate(R.layout.item_progress, null) as RelativeLayout
        // The row is given to VoteAnswerViewHolder along with the title and percentage, and that
        // holder's rootView is returned.
        val viewHolder = VoteAnswerViewHolder(rootView)
        viewHolder.showPercentage(header, percent)
        return viewHolder.rootView
    }

    override fun hideProgress() {
    }

    override fun showProgress() {
    }
}
