/*
 * Screen for editing an existing comment's text. start packs the comment's fields plus a uuid into
 * one Serializable extra. onCreate unpacks it, looks up the component under that uuid instead of
 * creating one, injects the presenter, attaches a finish callback and fills the form. Cancel, back
 * and done all go through the presenter, which closes the screen through finishView. Done sends
 * the new text with the comment's ids and date only if it is non-empty and differs from the
 * original.
 */
package org.alrirex.post.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import javax.inject.Inject;

import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.view.presenter.IPresenterCommentEdit;
import org.alrirex.post.view.presenter.listener.IPresenterCommentEditListener;

public class ActivityCommentEdit extends AppCompatActivity implements View.OnClickListener {

    private static final String EXTRA_COMMENT = "extra_comment";

    private ListenerPresenter listenerPresenter;

    private EditText etComment;

    /**
     * Unpacked from the intent in onCreate; supplies the original text and the ids sent on done.
     */
    private CommentMeta comment;

    @Inject
    IPresenterCommentEdit presenter;

    /**
     * onCreate looks the component up by the uuid given here rather than creating one.
     */
    public static void start(Context context, long date, long postId, long userId, long id, long parentId, String userName, String userAvatar, String city, String text, String userReply, String uuid) {
        Intent intent = new Intent(context, ActivityCommentEdit.class);
        intent.putExtra(EXTRA_COMMENT, new CommentMeta(date, postId, userId, id, parentId, userName, userAvatar, city, text, userReply, uuid));
        context.startActivity(intent);
    }

    public static void finish(Context context) {
        if (context instanceof ActivityCommentEdit) {
            ((ActivityCommentEdit) context).finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_edit);

        Bundle bundle = getIntent().getExtras();
        // The extras are read before injection because the component key, the uuid, lives inside
        // the comment.
        comment = (CommentMeta) bundle.get(EXTRA_COMMENT);

        LibPost.getPostSingleComponent(comment.uuid).inject(this);

        // The listener is set before presenter.onCreate and view setup, so finishView is available
        // from then on.
        presenter.setListener(listenerPresenter = new ListenerPresenter());

        presenter.onCreate();

        initViews(comment);
    }

    private void initViews(CommentMeta comment) {
        // The presenter receives the content container and the comment author's id.
        presenter.onViewInit(findViewById(R.id.llContent), comment.userId);

        TextView tv = findViewById(R.id.tvUsernameAnswer);
        // The reply-to label shows "@" plus the name, for example "user1" becomes "@user1", and is
        // hidden when there is no name.
        if (!TextUtils.isEmpty(comment.userReply)) {
            tv.setText("@" + comment.userReply);
        }
        tv.setVisibility(!TextUtils.isEmpty(comment.userReply) ? View.VISIBLE : View.GONE);

        etComment = findViewById(R.id.etComment);
        etComment.setText(comment.text);

        findViewById(R.id.ivCancel).setOnClickListener(this);
        findViewById(R.id.ivDone).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume(this);
    }

    /**
     * Does not call super: back goes to the presenter with the current and original text, and the
     * screen closes only if the presenter calls finishView.
     */
    @Override
    public void onBackPressed() {
        presenter.onClickCancel(etComment.getText().toString(), getCommentOld());
    }

    /**
     * Empty string when no comment was unpacked, so comparisons in onClick always have a non-null
     * original.
     */
    private String getCommentOld() {
        return comment == null ? "" : comment.text;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivCancel) {
            presenter.onClickCancel(etComment.getText().toString(), getCommentOld());
        }
        if (view.getId() == R.id.ivDone) {
            String newText = etComment.getText().toString();
            // Done sends only a real change. With original "hi", an input of "hi" or "" shows the
            // not-edited toast, while "hey" goes to the presenter.
            if (!TextUtils.isEmpty(newText) && !newText.equals(getCommentOld())) {
                // With no comment there are no ids to send, so the click does nothing.
                if (comment == null) {
                    return;
                }
                presenter.onClickDone(newText, comment.postId, comment.userId, comment.id, comment.parentId, comment.date);
            } else {
                Toast.makeText(this, R.string.comment_not_edited, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Immutable carrier of one comment's fields, serialized whole into the intent extra.
     */
    private static final class CommentMeta implements Serializable {
        private final long date;
        private final long postId;
        private final long userId;
        private final long id;
        private final long parentId;
        private final String userName;
        private final String userAvatar;
        private final String city;
        private final String text;
        private final String userReply;
        private final String uuid;

        CommentMeta(long date, long postId, long userId, long id, long parentId, String userName,
                    String userAvatar, String city, String text, String userReply, String uuid) {
            this.date = date;
            this.postId = postId;
            this.userId = userId;
            this.id = id;
            this.parentId = parentId;
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.city = city;
            this.text = text;
            this.userReply = userReply;
            this.uuid = uuid;
        }
    }

    /**
     * Lets the presenter close this screen.
     */
    private class ListenerPresenter implements IPresenterCommentEditListener {

        @Override
        public void finishView() {
            ActivityCommentEdit.this.finish();
        }
    }
}
