/*
 * List adapter that shows a horizontal row of children, reading each item's photo URL, gender,
 * title and subtitle, plus the item count, from an injected presenter. The constructor injects the
 * presenter and registers a listener, through which the presenter makes the adapter redraw all
 * rows. A tap on a row or on its more icon goes back to the presenter as the tapped position.
 */
package org.alrirex.auth.view.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.IPresenterAuthChildsAdapterHorizontal;
import org.alrirex.auth.view.presenter.callback.IPresenterAdapterAuthChildsListener;

public class AdapterAuthChildsHorizontal extends AdapterBase {

    @Inject
    IPresenterAuthChildsAdapterHorizontal presenterAdapterAuthChilds;

    private final IPresenterAdapterAuthChildsListener listenerPresenter;

    public AdapterAuthChildsHorizontal(){
        super();

        // Injection has to come before setListener, since presenterAdapterAuthChilds is null until
        // the component fills it.
        LibAuth.getComponent().inject(this);

        listenerPresenter = new ListenerPresenter();
        presenterAdapterAuthChilds.setListener(listenerPresenter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderItem( LayoutInflater.from(parent.getContext()).inflate(R.layout.view_auth_list_childs_item_horizontal, parent, false) );
    }

    @Override
    public int getItemCount() {
        return presenterAdapterAuthChilds.getItemsNum();
    }

    //********************************************************************************************************** VIEW HOLDER ITEM

    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private final TextView tvTitle, tvSubtitle;
        private ImageView ivItem;

        public ViewHolderItem(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvSubtitle = view.findViewById(R.id.tvSubtitle);
            ivItem = view.findViewById(R.id.ivPhoto);

            // The whole row and the ivMore icon share this one handler, so both report the same
            // click with the same position.
            view.setOnClickListener(this);
            view.findViewById(R.id.ivMore).setOnClickListener(this);
        }

        @Override
        public void setData(int position) {
            String photoUrl = presenterAdapterAuthChilds.getPhoto( position );
            // An empty or null URL picks a male or female placeholder; otherwise Glide loads the
            // URL cropped to a circle.
            if( TextUtils.isEmpty( photoUrl ) ) ivItem.setImageResource( presenterAdapterAuthChilds.isMale( position ) ? R.drawable.ic_child_male_60dp : R.drawable.ic_child_female_60dp );
            else Glide.with( itemView.getContext() ).load( photoUrl ).apply( RequestOptions.circleCropTransform() ).into( ivItem );

            itemView.setBackgroundResource( presenterAdapterAuthChilds.isMale( position ) ? R.drawable.bg_auth_child_male_round :R.drawable.bg_auth_child_female_round );

            String title = presenterAdapterAuthChilds.getItemTitle(position);
            // A null title is shown as an empty string.
            tvTitle.setText( TextUtils.isEmpty( title ) ? "" : title );
            tvSubtitle.setText( presenterAdapterAuthChilds.getItemSubtitle( itemView.getContext(), position ) );
        }

        @Override
        public void onClick(View view) {
            // The holder's current adapter position is sent, which may differ from the position
            // last bound in setData if rows moved.
            presenterAdapterAuthChilds.onClickItem( getAdapterPosition() );
        }

    }

    //********************************************************************************************************* LISTENER PRESENTER

    private class ListenerPresenter implements IPresenterAdapterAuthChildsListener {

        @Override
        public void updateData() {
            // Every row is rebound; no finer change notices are sent.
            notifyDataSetChanged();
        }

    }

}
