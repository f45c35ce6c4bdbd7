/*
 * Shows a coloured card with a title, a body, a background image and a text colour, each read from
 * the cache helper by position. The constructor injects the helper before the views are found.
 * setData sets both texts, starts a Glide load into the background, and then applies one colour to
 * both text views.
 */
package org.alrirex.post.view.ui.adapter.viewholder.post;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.view.utils.IHelperCachePost;

public class ViewHolderPostColored extends ViewHolder
{

    @Inject
    IHelperCachePost helperCachePost;

    private final TextView tvTitle;
    private final TextView tvBody;
    private final ImageView ivBackground;

    public ViewHolderPostColored(ViewGroup parent, String componentKey)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_inner_colored, parent, false));

        LibPost.getPostSingleComponent(componentKey).inject(this);

        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvBody = itemView.findViewById(R.id.tvBody);
        ivBackground = itemView.findViewById(R.id.ivBackground);
    }

    @Override
    public void setData(int pos)
    {
        tvTitle.setText(helperCachePost.getItemTitleCard(pos));
        tvBody.setText(helperCachePost.getItemBodyCard(pos));
        // Glide loads the image asynchronously, so the texts and colour can appear before the
        // background does.
        Glide.with(itemView.getContext())
             .load(helperCachePost.getPostBackgroundCard(pos))
             .into(ivBackground);
        setTextColor(pos);
    }

    private void setTextColor(int pos)
    {
        // The int is used as a packed ARGB colour, as TextView.setTextColor(int) expects, and
        // title and body always get the same one.
        int c = helperCachePost.getTextColorCard(pos);
        tvTitle.setTextColor(c);
        tvBody.setTextColor(c);
    }
}
