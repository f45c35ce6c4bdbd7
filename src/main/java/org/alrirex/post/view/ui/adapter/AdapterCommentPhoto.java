/*
 * Shows comment images loaded with Glide, with stable ids taken from each image source. In delete
 * mode each row shows a delete button and gets a centre crop with rounded corners. Tapping delete
 * hands that image to the PhotoActionsListener, and tapping a photo sends every image source plus
 * the tapped position to the library listener. The list is replaced with setData, extended without
 * duplicates with addData, shortened by one with delete, and emptied with clear.
 */
package org.alrirex.post.view.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.ILibPostListener;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.model.CommentImage;

public class AdapterCommentPhoto extends AdapterBase {

  /**
   * Controls both the delete button's visibility and the rounded crop applied in setData.
   */
  private final boolean needDelete;
  private final PhotoActionsListener photoActionsListener;
  private List<CommentImage> data;
  @Inject
  WeakReference<ILibPostListener> refLibPostListener;

  public AdapterCommentPhoto(String uuid, boolean needDelete) {
    this(uuid, needDelete, null);
  }

  public AdapterCommentPhoto(String uuid, boolean needDelete, PhotoActionsListener photoActionsListener) {
    // Stable ids must be enabled before the adapter is attached; getItemId supplies them from the
    // image source.
    setHasStableIds(true);
    LibPost.getPostSingleComponent(uuid).inject(this);
    this.needDelete = needDelete;
    this.photoActionsListener = photoActionsListener;
  }

  public void setData(ArrayList<CommentImage> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  /**
   * Null or empty input leaves both the list and the view untouched.
   */
  public void addData(ArrayList<CommentImage> data) {
    if (data == null || data.isEmpty()) {
      return;
    }
    if (this.data != null) {
      this.data.addAll(data);
    } else {
      // A new list is made so that later additions never write into the caller's list.
      this.data = new ArrayList<>(data);
    }
    // distinct relies on CommentImage equality and keeps first occurrences in their order.
    // Example: [a, b] plus [b, c] becomes [a, b, b, c] and then [a, b, c].
    this.data = this.data.stream().distinct().collect(Collectors.toList());
    notifyDataSetChanged();
  }

  public void delete(CommentImage data) {
    if (this.data == null) {
      return;
    }

    // The lookup uses equality, so an image that is not in the list is ignored. notifyItemRemoved
    // updates only the removed row.
    int index = this.data.indexOf(data);
    if (index >= 0) {
      this.data.remove(index);
      notifyItemRemoved(index);
    }
  }

  public void clear() {
    this.data = null;
    notifyDataSetChanged();
  }

  public boolean isLoadMorePhotos() {
    // True when nothing is loaded or when at most 10 images are: 10 gives true, 11 gives false.
    return data == null
            || data.size() <= 10;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolderPhoto(parent, photoActionsListener);
  }

  @Override
  public int getItemCount() {
    return data == null ? 0 : data.size();
  }

  @Override
  public long getItemId(int position) {
    // The id is the hash of the image source, so an image keeps its id when rows move; with no
    // data, the position is returned instead.
    return data != null && data.size() > 0 ? data.get(position).getSrc().hashCode() : position;

  }

  public List<String> getImages() {
    return data == null || data.isEmpty() ? new ArrayList<>() : data.stream().map(CommentImage::getSrc).collect(Collectors.toList());

  }

  private class ViewHolderPhoto extends ViewHolder implements View.OnClickListener {
    private final float roundedCorner;
    private final ImageView ivPhoto;
    private final ImageView ivDelete;
    private final PhotoActionsListener photoActionsListener;

    ViewHolderPhoto(ViewGroup parent, PhotoActionsListener photoActionsListener) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_comment_photo, parent, false));
      this.photoActionsListener = photoActionsListener;
      // getDimension returns pixels as a float, which is truncated to int when RoundedCorners is
      // built.
      roundedCorner = parent.getContext().getResources().getDimension(R.dimen.comment_photo_corner_radius);
      ivPhoto = itemView.findViewById(R.id.ivPhoto);
      ivDelete = itemView.findViewById(R.id.ivDelete);
      ivDelete.setVisibility(needDelete ? View.VISIBLE : View.GONE);
      ivDelete.setOnClickListener(this);
      ivPhoto.setOnClickListener(this);
    }

    @Override
    public void setData(int position) {
      RequestBuilder<Drawable> builderGlide = Glide.with(itemView).load(getImage(position));
      if (needDelete) {
        builderGlide = builderGlide.transform(new CenterCrop(), new RoundedCorners((int) roundedCorner));
      }
      builderGlide.into(ivPhoto);
    }

    private String getImage(int position) {
      CommentImage item = getItem(position);
      return item == null ? null : item.getSrc();
    }

    private CommentImage getItem(int position) {
      return data == null || position < 0 || position >= data.size() ? null : data.get(position);
    }

    @Override
    public void onClick(View v) {
      if (v.getId() == R.id.ivDelete) {
        // Delete taps do nothing when no listener was given, which is the case with the
        // two-argument constructor.
        if (photoActionsListener == null)
          return;
        // NO_POSITION (-1) means the holder is not bound to a current row.
        if (getAdapterPosition() == RecyclerView.NO_POSITION)
          return;
        photoActionsListener.onPhotoDelete(data.get(getAdapterPosition()));
      } else if (v.getId() == R.id.ivPhoto) {
        if (AdapterCommentPhoto.this.refLibPostListener == null
                || AdapterCommentPhoto.this.refLibPostListener.get() == null)
          return;
        // Builds the full source array in row order, so the listener receives all images and the
        // tapped index into them.
        int numPhotos = getItemCount();
        String[] images = new String[numPhotos];
        for (int i = 0; i < numPhotos; i++) {
          images[i] = getImage(i);
        }

        AdapterCommentPhoto.this.refLibPostListener.get().onClickPhoto(images, getAdapterPosition());
      }
    }

  }

  public interface PhotoActionsListener {
    void onPhotoDelete(CommentImage photo);
  }
}
