/*
 * List adapter for a feed filter popup whose rows, check marks, titles and icons come from an
 * injected presenter. For each view type the presenter decides whether a row is a plain item or a
 * custom item. A tap on either kind of row goes back to the presenter, while a tap on the custom
 * row's action view goes to a dialog listener held only weakly. The presenter calls back through
 * an inner listener to redraw the list or to ask the dialog to close.
 */
package org.alrirex.livebroadcast.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedFilterPopup;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterFeedFilterPopupListener;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterListener;

public class AdapterFeedFilter extends AdapterBase {

    @Inject
    IPresenterFeedFilterPopup presenter;

    private final IPresenterFeedFilterPopupListener listenerPresenter;
    /**
     * Held weakly so the adapter does not keep the dialog listener alive, and each use checks both
     * the reference and its referent for null.
     */
    private final WeakReference<IDialogFeedFilterListener> refListener;


    public AdapterFeedFilter(WeakReference<IDialogFeedFilterListener> refListener) {
        super();
        this.refListener = refListener;
        LibLivebroadcast.getComponent().inject(this);
        presenter.setListener(listenerPresenter = new ListenerPresenter());
        // This runs after setListener, so any callback the presenter fires from here already
        // reaches this adapter.
        presenter.onCreateView();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types that match neither check get null here, so the presenter has to report only
        // types that one of these checks accepts.
        if (presenter.isItem(viewType)) {
            return new ViewHolderItem(parent, R.layout.view_feed_filter_popup_item);
        } else if (presenter.isItemCustom(viewType)) {
            return new ViewHolderItemCustom(parent, R.layout.view_feed_filter_popup_item_custom);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return presenter.getItemsNum();
    }

    @Override
    public int getItemViewType(int position) {
        return presenter.getItemViewType(position);
    }

    private void notifyListenerClickFilterCustom() {
        if (refListener != null && refListener.get() != null)
            refListener.get().onClickFilterCustom();
    }

    private class ListenerPresenter implements IPresenterFeedFilterPopupListener {

        @Override
        public void updateData() {
            notifyDataSetChanged();
        }

        @Override
        public void finishView() {
            if (refListener != null && refListener.get() != null) {
                refListener.get().finishView();
            }
        }
    }


    private class ViewHolderItem extends ViewHolder implements View.OnClickListener {

        private View ivCheck;
        private TextView tvTitle;


        public ViewHolderItem(ViewGroup parent, int layoutRes) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
            itemView.setOnClickListener(this);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the holder's current place in the list, which can differ
            // from the position it was last bound at.
            presenter.onClick(getAdapterPosition());
        }

        @Override
        public void setData(int position) {
            // INVISIBLE keeps the check mark's space, so titles stay aligned whether or not a row
            // is checked.
            ivCheck.setVisibility(presenter.isChecked(position) ? View.VISIBLE : View.INVISIBLE);

            tvTitle.setText(presenter.getTitle(position));
            // A resource id of 0 leaves the left drawable empty.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(presenter.getIconDrawableRes(position), 0, 0, 0);
        }
    }

    private class ViewHolderItemCustom extends ViewHolderItem implements View.OnClickListener {

        ViewHolderItemCustom(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            itemView.findViewById(R.id.tvAction).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the action view opens the custom filter; a tap anywhere else on the row selects
            // it through the presenter, as a plain item does.
            if (view.getId() == R.id.tvAction) {
                notifyListenerClickFilterCustom();
            } else {
                super.onClick(view);
            }
        }
    }

}
