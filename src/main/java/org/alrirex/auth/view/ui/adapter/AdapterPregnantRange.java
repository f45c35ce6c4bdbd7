/*
 * Adapter for a row of numbered, single-select items, numbered from 0 or from 1. It keeps the
 * selected index itself and draws that item with the selected background and white text, and all
 * other items with the normal background and black text. Each selection, from a tap or from
 * setSelected, is reported to the listener as the shown number.
 */
package org.alrirex.auth.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.auth.R;
import org.alrirex.auth.view.ui.adapter.callback.AdapterPregnantRangeListener;

public class AdapterPregnantRange  extends AdapterBase {

    private final int itemsNum;
    private final int drawableId, drawableIdSelected;
    private final boolean isFromZero;
    private final AdapterPregnantRangeListener listener;

    private int selectedPosition;

    public AdapterPregnantRange(int itemsNum, int drawableIdSelected, int drawableId, boolean isFromZero, AdapterPregnantRangeListener listener){
        super();

        this.drawableIdSelected = drawableIdSelected;
        this.isFromZero = isFromZero;
        this.drawableId = drawableId;
        this.itemsNum = itemsNum;
        this.listener = listener;

        // -1 means nothing is selected, so no item is highlighted until a tap or a setSelected
        // call.
        selectedPosition = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem( LayoutInflater.from(parent.getContext()).inflate(R.layout.view_register_pregnant_item, parent, false) );
    }

    //************************************************************************************************************* VIEW HOLDER ITEM

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private TextView tvTitle;

        public ViewHolderItem(View view) {
            super(view);

            itemView.setOnClickListener( this );

            tvTitle = view.findViewById(R.id.tvTitle);
        }

        @Override
        public void setData(int position) {
            // The shown number is position plus delta: with isFromZero false, position 0 shows 1
            // and position 4 shows 5.
            tvTitle.setText( String.valueOf( ( position + getDelta() ) ) );
            itemView.setBackgroundResource(position == selectedPosition ? drawableIdSelected : drawableId);

            tvTitle.setTextColor( itemView.getResources().getColor(position == selectedPosition ? android.R.color.white : android.R.color.black) );
        }

        @Override
        public void onClick(View v) {
            // A tap on the already selected item still redraws the list and notifies the listener
            // again.
            selectedPosition = getAdapterPosition();

            notifyDataSetChanged();
            notifyListener();
        }

    }

    private void notifyListener() {
        if(listener == null) return;

        listener.onSelect( selectedPosition + getDelta() );
    }

    public void setSelected(int position){
        // Takes a shown number: with isFromZero false, setSelected(5) stores index 4, and calling
        // setSelected(5) again returns here without notifying.
        if( selectedPosition == position - getDelta() ) return;

        selectedPosition = position - getDelta();
        notifyDataSetChanged();

        notifyListener();
    }

    private int getDelta(){
        return isFromZero ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return itemsNum;
    }

}
