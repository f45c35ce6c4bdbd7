/*
 * Screen for building a vote's list of questions. onCreate takes an existing list of VoteObjectNew
 * from the list extra and finds the question container, the add button and the scroll view. It
 * passes them with the list to VoteCreateViewModel, and the save menu item calls saveVote.
 */
package com.calvedex.baby_ru.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.VoteObjectNew;
import com.calvedex.baby_ru.view_model.VoteCreateViewModel;

import java.util.ArrayList;

public class VoteCreateActivity extends AbstractActivity {
    private LinearLayout mQuestionsContainer;
    private Button mAddQuestionBtn;
    private ScrollView mContainerScroll;

    /**
     * Empty by default, so a start without extras begins with no questions.
     */
    private ArrayList<VoteObjectNew> mVotesList = new ArrayList<>();

    private VoteCreateViewModel voteCreateViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vote_create);
        // This runs after setContentView so my_toolbar can be found, and it expects a support
        // action bar to exist.
        settingActionBar();

        if (getIntent().getExtras() != null) {
            // This is an unchecked cast of whatever is stored under list. If extras exist but hold
            // no list, null replaces the empty default.
            mVotesList = (ArrayList<VoteObjectNew>) getIntent().getSerializableExtra("list");
        }

        mQuestionsContainer = (LinearLayout) findViewById(R.id.container_questions);
        mAddQuestionBtn = (Button) findViewById(R.id.btn_add_question);
        mContainerScroll = (ScrollView) findViewById(R.id.scroll_container);

        // The view model gets the same list instance held in mVotesList.
        voteCreateViewModel = new VoteCreateViewModel(this, mQuestionsContainer, mAddQuestionBtn, mContainerScroll, mVotesList);
    }

    public void settingActionBar() {
        setTitle(getString(R.string.new_post_vote_lbl));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.menu_background)));

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.dark_text));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_dark_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = true;

        switch (item.getItemId()) {
            case R.id.action_save:
                // Saving is left entirely to the view model.
                voteCreateViewModel.saveVote();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }

        return isHandled;
    }
}
