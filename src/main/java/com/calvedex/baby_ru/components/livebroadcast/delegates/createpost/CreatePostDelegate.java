/*
 * Supplies the create-post header row to the mixed adapter. wrap turns a CreatePostModel into a
 * list item. newPresenter makes a CreatePostPresenter for each model. onCreateViewHolder inflates
 * the header layout into a CreatePostViewHolder that loads images through an ImageLoader.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.createpost;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.util.ImageLoader;

import ru.dranofen.madmixadapter.ItemWrapper;
import ru.dranofen.madmixadapter.MadMixDelegate;

public class CreatePostDelegate extends MadMixDelegate<CreatePostModel, CreatePostPresenter> {

    private final Context mContext;

    public CreatePostDelegate(Context context) {
        super(CreatePostModel.class);
        mContext = context;
    }

    /**
     * A static helper, so callers can build the list item without spelling out the wrapper's
     * generic types.
     */
    public static ItemWrapper<CreatePostModel, CreatePostPresenter> wrap(CreatePostModel model) {
        return new ItemWrapper<>(model);
    }

    @Override
    protected CreatePostPresenter newPresenter(CreatePostModel model, int index) {
        return new CreatePostPresenter(model);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Each holder gets its own ImageLoader built from the stored context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_post_blue_header, parent, false);
        return new CreatePostViewHolder(view, ImageLoader.with(mContext));
    }

}
