/*
 * A RecyclerView holder that links itself to its presenter: setting a presenter binds this holder
 * as its view, and recycling unbinds it. Attach and detach do nothing here.
 */
package ru.dranofen.madmixadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("WeakerAccess")
public class MadMixViewHolder<P extends ItemPresenter> extends RecyclerView.ViewHolder implements ItemView<P> {

    protected P mPresenter;

    public MadMixViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setPresenter(P presenter) {
        // A null presenter is stored without binding.
        mPresenter = presenter;
        if (mPresenter != null) {
            mPresenter.bind(this);
        }
    }

    @Override
    public void onRecycled() {
        if (mPresenter != null) {
            mPresenter.unbind();
        }
    }

    @Override
    public void onDetached() {
        // do nothing
    }

    @Override
    public void onAttached() {
        // do nothing
    }

}
