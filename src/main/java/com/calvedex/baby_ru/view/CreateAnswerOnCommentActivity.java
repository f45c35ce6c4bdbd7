package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.AbstractActivity;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.custom_views.SquaredImageView;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.view_model.CreateAnswerOnCommentViewModel;

/**
 * Shows one comment (the "comment" extra) with a field to answer it; "type_content" says whether
 * it belongs to a post or a photo. The answer goes back to the caller as the "comment" result.
 */
public class CreateAnswerOnCommentActivity extends AbstractActivity {

    private CreateAnswerOnCommentViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_answer_on_comment);

        CommentObject comment = (CommentObject) getIntent().getSerializableExtra("comment");
        String typeContent = getIntent().getStringExtra("type_content");

        // The comment and the answer panel both hold a horizontalListView_photo: each is looked up
        // inside its own part.
        View commentView = findViewById(R.id.lay_container);
        View addCommentView = findViewById(R.id.lay_add_comment);

        mViewModel = new CreateAnswerOnCommentViewModel(this,
                (ImageView) findViewById(R.id.img_avatar),
                (ImageView) findViewById(R.id.img_more),
                (SquaredImageView) findViewById(R.id.img_left),
                (SquaredImageView) findViewById(R.id.img_right),
                (ImageView) findViewById(R.id.img_one_photo),
                (TextView) findViewById(R.id.text_name),
                (TextView) findViewById(R.id.text_pregnancy),
                (TextView) findViewById(R.id.text_geo),
                (TextView) findViewById(R.id.text_content),
                (TextView) findViewById(R.id.text_date),
                (TextView) findViewById(R.id.text_comment_answer),
                (TextView) findViewById(R.id.text_like),
                (TextView) findViewById(R.id.text_reply),
                (RelativeLayout) findViewById(R.id.lay_list_photo),
                (LinearLayout) findViewById(R.id.lay_two_photo),
                (RecyclerView) commentView.findViewById(R.id.horizontalListView_photo),
                (EditText) findViewById(R.id.edit_add_comment),
                (ImageView) findViewById(R.id.btn_add_comment),
                (ImageView) findViewById(R.id.btn_add_photo),
                (RelativeLayout) findViewById(R.id.lay_photo),
                (ProgressBar) findViewById(R.id.progress_add_comment),
                (RecyclerView) addCommentView.findViewById(R.id.horizontalListView_photo),
                (RelativeLayout) findViewById(R.id.lay_container),
                comment, typeContent, mRepository);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mViewModel.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
