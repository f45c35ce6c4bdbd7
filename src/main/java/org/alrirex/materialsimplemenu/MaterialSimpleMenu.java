/*
 * Shows the strings of a string-array resource in a popup list laid over an anchor view and
 * reports the tapped row's index to an OnResultMenu. show() inflates the list, lets setList fill
 * its RecyclerView, wraps it in a PopupWindow and lets showWindow place it. The inner adapter and
 * holder read the outer data, selectedPositionInit, listener and window fields, so window must be
 * set by show() before a row can be tapped.
 */
package org.alrirex.materialsimplemenu;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaterialSimpleMenu {

    /**
     * Marks that no row is preselected: no adapter position equals -1, and in showWindow the term
     * heightItem*-1 moves the popup down by one item height.
     */
    private static final int NO_VALUE = -1;
    private String[] data;
    private final View viewAnchor;
    private final int selectedPositionInit;
    private final OnResultMenu listener;
    private PopupWindow window;

    public MaterialSimpleMenu(@NonNull View viewAnchor, int selectedPositionInit, int arrayValues, OnResultMenu listener) {
        data = viewAnchor.getContext().getResources().getStringArray(arrayValues);
        this.viewAnchor = viewAnchor;
        this.selectedPositionInit = selectedPositionInit;
        this.listener = listener;
    }

    public MaterialSimpleMenu(@NonNull View viewAnchor, int arrayValues, OnResultMenu listener) {
        this(viewAnchor, NO_VALUE, arrayValues, listener);
    }

    public void show() {
        View view = LayoutInflater.from(viewAnchor.getContext()).inflate(R.layout.view_list, null);

        setList(view.findViewById(R.id.rvItems));

        window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(viewAnchor.getContext().getResources().getDrawable(android.R.color.transparent));

        showWindow(window, viewAnchor);
    }

    // Places the popup so that the selected item lies over the anchor view
    private void showWindow(@NonNull PopupWindow window, View view) {
        float heightItem = view.getContext().getResources().getDimension(R.dimen.item_height);
        // Offset that centres the selected row on the anchor, allowing for the list's top padding;
        // getHeight()/2 is integer division. Example: anchor 48, item 48, padding 8 and selection
        // 2 give 24-24-8-96 = -104, so row 2 starts 104 px below the popup top, level with the
        // anchor's top.
        float offsetY = (view.getHeight()/2) - (heightItem/2) - view.getContext().getResources().getDimension(R.dimen.padding_vertical) - (heightItem*selectedPositionInit);

        int[] positions = new int[2];
        view.getLocationOnScreen(positions);

        window.showAtLocation(view, Gravity.TOP | Gravity.LEFT, positions[0], positions[1] + (int) offsetY);
    }

    private void setList(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new AdapterItems());
        recyclerView.scrollToPosition(selectedPositionInit);
    }


    private class AdapterItems extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.setData(position);
        }

        @Override
        public int getItemCount() {
            return data.length;
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvItem = itemView.findViewById(R.id.tvItem);

            tvItem.setOnClickListener(this);
        }

        void setData(int position) {
            tvItem.setText(data[position]);

            // Only the row at selectedPositionInit is marked selected; the flag is set on every
            // bind, so recycled rows lose it.
            itemView.setSelected(position == selectedPositionInit);
        }

        @Override
        public void onClick(View view) {
            listener.onResult(getAdapterPosition());

            // The listener is called before the popup is dismissed.
            window.dismiss();
        }
    }
}
