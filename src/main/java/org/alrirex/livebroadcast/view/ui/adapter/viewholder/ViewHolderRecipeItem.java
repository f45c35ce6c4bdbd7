/*
 * Shows one recipe step: the constructor looks up tv_recipe_step once, and setData writes the
 * given string into it.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.alrirex.livebroadcast.R;

public class ViewHolderRecipeItem extends RecyclerView.ViewHolder {

    private TextView tvRecipeStep;

    public ViewHolderRecipeItem(@NonNull View itemView) {
        super(itemView);

        tvRecipeStep = itemView.findViewById(R.id.tv_recipe_step);
    }

    public void setData(String text) {
        tvRecipeStep.setText(text);
    }
}
