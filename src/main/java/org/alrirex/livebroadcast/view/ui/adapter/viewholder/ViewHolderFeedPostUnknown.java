/*
 * Fallback feed row that inflates a fixed layout and binds nothing, so setData ignores the
 * position it is given.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.R;

public class ViewHolderFeedPostUnknown extends ViewHolder {

	public ViewHolderFeedPostUnknown(@NonNull ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.view_post_unknown, parent, false));
	}

	@Override
	public void setData(int position) {

	}
}
