/*
 * Backs a list made of header rows and menu items, and leaves every data question to an injected
 * presenter. The constructor injects the presenter, gives it a listener and only then calls
 * onCreateView, so any update the presenter reports is already routed to this adapter. The
 * presenter decides the view type of each position: TYPE_HEADER gets the header holder and any
 * other value gets the item holder. Both holders read their text, icon, divider visibility or
 * avatar from the presenter and send clicks back to it, and every onUpdate rebinds the whole list.
 */
package com.calvedex.baby_ru.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.view.presenter.IPresenterAdapterPageMore;
import com.calvedex.baby_ru.view.presenter.PresenterAdapterPageMore;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterPageMoreListener;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;

public class AdapterPageMore extends AdapterBase {

	@Inject
	IPresenterAdapterPageMore presenter;
	private final IPresenterAdapterPageMoreListener listenerPresenter;

	public AdapterPageMore() {
		// Injection has to run first, because the presenter field stays null until this call fills
		// it and the next two lines use it.
		BabyApplication.getComponent().inject(this);
		// The listener is registered before onCreateView, so an update fired while the presenter
		// is being created already reaches notifyDataSetChanged. The listener is also kept in a
		// field.
		presenter.setListener((listenerPresenter = new ListenerPresenter()));
		presenter.onCreateView();
	}

	@Override
	public int getItemViewType(int position) {
		return presenter.getItemViewType(position);
	}

	@Override
	public ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
	{
		// Every view type other than TYPE_HEADER, unknown values included, falls back to the item
		// layout.
		return viewType != PresenterAdapterPageMore.TYPE_HEADER ? new ViewHolderItem(parent) : new ViewHolderHeader(parent);
	}

	@Override
	public int getItemCount() {
		return presenter.getItemsNum();
	}

	private final class ViewHolderItem extends ViewHolder implements View.OnClickListener
	{
		private final TextView tvTitle;
		private final ImageView ivIcon;
		private final View vDivider;

		ViewHolderItem (ViewGroup parent)
		{
			super(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.view_item_more, parent, false));
			itemView.setOnClickListener(this);
			tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
			ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
			vDivider = itemView.findViewById(R.id.vDivider);
		}

		@Override public void setData(int position)
		{
			// The presenter returns the visibility value itself, and it is passed straight to
			// setVisibility.
			vDivider.setVisibility(presenter.isDividerVisible(position));
			tvTitle.setText(presenter.getText(position));
			ivIcon.setImageResource(presenter.getImage(position));
		}

		@Override public void onClick(View v)
		{
			// getAdapterPosition gives the holder's current position, which can differ from the
			// one bound in setData after the data changes. It is sent to the presenter as it is.
			presenter.onClickItem(getAdapterPosition());
		}
	}

	private class ViewHolderHeader extends ViewHolder implements View.OnClickListener
	{
		private TextView tvTitle;
		private ImageView ivUser;

		ViewHolderHeader (ViewGroup parent)
		{
			super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_settings_header, parent, false));
			itemView.setOnClickListener(this);
			tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
			ivUser = (ImageView) itemView.findViewById(R.id.ivUser);
		}

		@Override
		public void setData(int position) {
			// The header ignores position, because its avatar and name come from presenter state.
			// Glide loads the avatar asynchronously and crops it to a circle.
			Glide.with(itemView.getContext()).load(presenter.getUserAvatar()).apply(RequestOptions.circleCropTransform()).into(ivUser);
			tvTitle.setText(presenter.getUsername());
		}

		@Override
		public void onClick(View v) {
			presenter.onClickHeader();
		}
	}

	private class ListenerPresenter implements IPresenterAdapterPageMoreListener
	{
		@Override
		public void onUpdate() {
			// The presenter says nothing about what changed, so every row is rebound.
			notifyDataSetChanged();
		}
	}
}
