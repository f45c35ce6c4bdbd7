package com.calvedex.baby_ru.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.databinding.ItemLocationBinding;
import com.calvedex.baby_ru.model.LocationObject;

import java.util.List;

/**
 * Rows of the cities found by the city search; it shows the caller's list as it is, so the caller
 * refills that list and notifies.
 */
public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.ViewHolder> {

    private final List<LocationObject> mItems;

    public LocationsAdapter(List<LocationObject> items) {
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLocationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mBinding.textCity.setText(mItems.get(position).getCityName());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLocationBinding mBinding;

        ViewHolder(ItemLocationBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
