/*
 * Lists calendar advice texts in a RecyclerView. Each row shows one item's HTML text beside the
 * same icon. The item list is copied in the constructor, and each bind renders the text at that
 * position.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.SovetObject;

import java.util.ArrayList;
import java.util.List;

public class CalendarTextItemAdapter extends RecyclerView.Adapter<CalendarTextItemAdapter.ViewHolder> {

    private List<SovetObject> mItems;
    private int image_drawable;

    public CalendarTextItemAdapter(Context context, List<SovetObject> items, int drawable_icon) {
        mItems = new ArrayList<SovetObject>(items);
        // This drawable id is set on every row alike.
        this.image_drawable = drawable_icon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout's own size
        // parameters without adding the view twice.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_text, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Paragraph tags are stripped before Html.fromHtml so the text renders without the
        // paragraph breaks fromHtml would add. Other HTML tags are still interpreted. getText must
        // not return null here.
        holder.mContentText.setText(Html.fromHtml(mItems.get(position).getText().replaceAll("<p>", "").replaceAll("</p>", "")));
        holder.mIconImage.setImageResource(image_drawable);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIconImage;
        private TextView mContentText;

        public ViewHolder(View itemView) {
            super(itemView);

            mIconImage = itemView.findViewById(R.id.image_icon);
            mContentText = itemView.findViewById(R.id.text_content);
        }
    }
}
