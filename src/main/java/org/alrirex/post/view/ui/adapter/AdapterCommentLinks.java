/*
 * Shows a list of link references for either a comment or a post, as recorded by the constructor's
 * type argument. Each row displays LinkData.getReference. A tap sends that reference to the
 * library listener together with a flag that is true only for TYPE_POST. The listener is held
 * weakly, so taps are dropped once it has been collected.
 */
package org.alrirex.post.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.model.LinkData;

public class AdapterCommentLinks extends AdapterBase {
  public static final int TYPE_COMMENT = 1;
  public static final int TYPE_POST = 2;
  private final int type;
  private ArrayList<LinkData> data;
  @Inject
  WeakReference<ILibPostListener> refLibListener;

  public AdapterCommentLinks(int type){
    this.type = type;
    // Uses the library-wide component rather than a per-post one, since this adapter is given no
    // uuid.
    LibPost.getComponent().inject(this);
  }

  public void setData(ArrayList<LinkData> data){
    this.data = data;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolderLink(parent);
  }

  @Override
  public int getItemCount() {
    return data == null ? 0 : data.size();
  }

  private class ViewHolderLink extends ViewHolder implements View.OnClickListener{
    private final TextView tvSubtitle;

    public ViewHolderLink(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comment_link,parent,false));
      tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
      itemView.setOnClickListener(this);
    }

    @Override
    public void setData(int position) {
      // data is not null-checked here: rows exist only while getItemCount is above zero, and that
      // requires non-null data.
      tvSubtitle.setText(data.get(position).getReference());
    }

    @Override
    public void onClick(View v) {
      int position = getAdapterPosition();
      ILibPostListener listener = refLibListener.get();
      // getAdapterPosition is -1 while the holder is not bound to a current row, for example
      // during a removal.
      if (position < 0 || listener == null) {
        return;
      }
      listener.onClickUrl(data.get(position).getReference(), type == TYPE_POST);
    }
  }
}
