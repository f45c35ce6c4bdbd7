/*
 * Displays a post as a list whose count, view types, stable ids and per-row data all come from the
 * injected IPresenterAdapterPost for the given uuid. onCreateViewHolder asks the presenter which
 * kind each view type is and builds the matching holder. Each bind also tells the presenter which
 * position is being shown. The presenter calls back through ListenerPresenter: a data change
 * refreshes the whole list, and a reaction change is forwarded to the adapter listener.
 */
package org.alrirex.post.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.view.presenter.IPresenterAdapterPost;
import org.alrirex.post.view.presenter.listener.IPresenterAdapterPostListener;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderBanner;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostAuthor;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostColored;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostComment;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostCommentCount;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostFooter;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostTGB;
import org.alrirex.post.view.ui.adapter.viewholder.post.ViewHolderPostText;

public class AdapterPost extends AdapterBase {
  private final String uuid;
  private final IPresenterAdapterPostListener listenerPresenter;
  /**
   * Held weakly so the adapter does not keep the listener alive; once the listener is collected,
   * reaction updates are dropped.
   */
  private final WeakReference<IPresenterAdapterPost.Listener> refAdapterListener;
  @Inject
  IPresenterAdapterPost presenter;

  public AdapterPost(String uuid, IPresenterAdapterPost.Listener adapterListener) {
    setHasStableIds(true);
    this.uuid = uuid;
    refAdapterListener = new WeakReference<>(adapterListener);

    // Injection must come before setListener, because presenter is null until then.
    LibPost.getPostSingleComponent(uuid).inject(this);
    presenter.setListener(listenerPresenter = new ListenerPresenter());
  }

  @Override
  public int getItemViewType(int position) {
    return presenter.getItemViewType(position);
  }

  @Override
  public long getItemId(int position) {
    return presenter.getItemId(position);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The checks run top to bottom and the first match wins. A view type that no check accepts
    // gets an empty placeholder row instead of an exception.
    return presenter.isPostAuthor(viewType) ? new ViewHolderPostAuthor(parent, uuid) :
            presenter.isPostColored(viewType) ? new ViewHolderPostColored(parent, uuid) :
                    presenter.isPostText(viewType) ? new ViewHolderPostText(parent, uuid) :
                            presenter.isPostFooter(viewType) ? new ViewHolderPostFooter(parent, uuid) :
                                    presenter.isBanner(viewType) ? new ViewHolderBanner(parent, uuid) :
                                            presenter.isComment(viewType) ? new ViewHolderPostComment(parent, uuid) :
                                                    presenter.isCommentCount(viewType) ? new ViewHolderPostCommentCount(parent, uuid) :
                                                            presenter.isTGB(viewType) ? new ViewHolderPostTGB(parent, uuid) :
                                                                    new ViewHolderPostUnknown(parent);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // Runs after the base bind on every bind, so the presenter hears about each position as it is
    // shown.
    presenter.onDataRequest(position);
  }

  @Override
  public int getItemCount() {
    return presenter.getItemsNum();
  }

  private class ListenerPresenter implements IPresenterAdapterPostListener {

    @Override
    public void updateData() {
      // Refreshes the whole list, because this callback carries no range of changed rows.
      notifyDataSetChanged();
    }

    @Override
    public void updateReactionId(long postId, int reactionId) {
      if (refAdapterListener == null
              || refAdapterListener.get() == null)
        return;

      refAdapterListener.get().updateReaction(postId, reactionId);
    }
  }

  private class ViewHolderPostUnknown extends ViewHolder {

    ViewHolderPostUnknown(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_inner_unknown, parent, false));
    }

    /**
     * Placeholder rows have nothing to bind.
     */
    @Override
    public void setData(int position) {

    }
  }
}
