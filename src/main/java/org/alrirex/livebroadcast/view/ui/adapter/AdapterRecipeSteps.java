/*
 * Adapter that shows each string of a recipe steps list in its own row, one row per element, in
 * list order.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.ui.adapter.viewholder.ViewHolderRecipeItem;

public class AdapterRecipeSteps extends RecyclerView.Adapter<ViewHolderRecipeItem> {

    /**
     * This is the caller's list itself, not a copy, and the adapter sends no change notices, so
     * after editing the list the caller has to notify it.
     */
    private final List<String> mRecipeSteps;


    public AdapterRecipeSteps(List<String> recipeSteps) {
        mRecipeSteps = recipeSteps;
    }

    @Override
    public ViewHolderRecipeItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderRecipeItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recipe_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderRecipeItem holder, int position) {

        holder.setData(mRecipeSteps.get(position));
    }

    @Override
    public int getItemCount() {
        return mRecipeSteps.size();
    }


}
