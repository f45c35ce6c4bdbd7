/*
 * Shows the answers to a comment as one flat list of comment rows for the post component keyed by
 * uuid. Rows come from the shared comment holder base, which reads each row through getComment.
 * Edits go to the answer presenter, answer taps store the answer id in the post cache, and deletes
 * are ignored.
 */
package org.alrirex.post.view.ui.adapter;

import android.view.ViewGroup;

import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.LibPost;
import org.alrirex.post.controller.data.memorycache.ICacheCommentAnswers;
import org.alrirex.post.controller.data.memorycache.ICachePost;
import org.alrirex.post.model.ModelComment;
import org.alrirex.post.view.presenter.IPresenterCommentAnswer;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostCommentBase;

public class AdapterCommentAnswers extends AdapterBase {

  private final String uuid;
  private ArrayList<ModelComment> data;
  @Inject
  ICachePost cachePost;
  @Inject
  ICacheCommentAnswers cacheCommentAnswers;
  @Inject
  IPresenterCommentAnswer presenterCommentAnswer;

  public AdapterCommentAnswers(String uuid) {
    this.uuid = uuid;
    // Injection runs in the constructor, so presenterCommentAnswer and cachePost are set before
    // any holder can call them.
    LibPost.getPostSingleComponent(uuid).inject(this);
  }

  public void setData(ArrayList<ModelComment> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolderPostCommentAnswer(parent);
  }

  @Override
  public int getItemCount() {
    // Null data, before setData is first called, shows an empty list.
    return data == null ? 0 : data.size();
  }

  private class ViewHolderPostCommentAnswer extends ViewHolderPostCommentBase {
    public ViewHolderPostCommentAnswer(ViewGroup parent) {
      super(parent, uuid);
    }

    @Override
    protected ModelComment getComment(int position) {
      // Out-of-range or stale positions yield null instead of throwing.
      return data == null || position < 0 || position >= data.size() ? null : data.get(position);
    }

    @Override
    protected void onCommentUpdate(ModelComment comment) {
      presenterCommentAnswer.updateComment(comment);
    }

    @Override
    protected void onClickAnswer(long answerId) {
      cachePost.setAnswer(answerId);
    }

    @Override
    protected void onCommentDelete(long commentId) {
      //ничего не делаем
    }
  }
}
