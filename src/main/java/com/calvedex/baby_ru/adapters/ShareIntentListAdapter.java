package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;

/**
 * Rows of the share dialogs: the icon and name of each app that takes the share. The items are
 * the ResolveInfo objects the package manager listed; getItem gives them back.
 */
public class ShareIntentListAdapter extends ArrayAdapter<Object> {

    public ShareIntentListAdapter(Context context, Object[] items) {
        super(context, R.layout.item_social_share, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_social_share, parent, false);
        PackageManager packageManager = getContext().getPackageManager();
        ResolveInfo info = (ResolveInfo) getItem(position);
        ((TextView) row.findViewById(R.id.text_share)).setText(info.loadLabel(packageManager));
        ((ImageView) row.findViewById(R.id.img_social)).setImageDrawable(info.loadIcon(packageManager));
        return row;
    }
}
