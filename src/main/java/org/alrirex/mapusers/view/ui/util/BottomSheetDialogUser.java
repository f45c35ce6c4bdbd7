/*
 * Builds a bottom sheet for one map user, showing a circle-cropped avatar loaded by Glide, the
 * name, a formatted distance and an online marker. Taps on the avatar or the chat view send the
 * user's UUID to the presenter. The caller gets the dialog from getDialog and shows it.
 */
package org.alrirex.mapusers.view.ui.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

import org.alrirex.mapusers.LibMapUsers;
import org.alrirex.mapusers.R;
import org.alrirex.mapusers.model.MapUser;
import org.alrirex.mapusers.view.presenter.IPresenterMap;

public class BottomSheetDialogUser implements View.OnClickListener {

    private String userId;
    private BottomSheetDialog dialog;

    @Inject
    IPresenterMap presenterMap;

    public BottomSheetDialogUser(Context context, MapUser user) {
        LibMapUsers.getComponent().inject(this);

        dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_user);

        setData(context, user);
    }

    private void setData(Context context, MapUser user) {
        // A null user leaves the sheet unfilled and attaches no click listeners, so onClick never
        // runs and userId stays null.
        if (user == null) return;

        this.userId = user.getUUID();
        Glide.with(context).load(user.getAvatar())
                .apply(RequestOptions.circleCropTransform()).into((ImageView) dialog.findViewById(R.id.ivAvatar));
        ((TextView) dialog.findViewById(R.id.tvUsername)).setText(TextUtils.isEmpty(user.getName()) ? "" : user.getName());
        ((TextView) dialog.findViewById(R.id.tvDistance)).setText(String.format(context.getString(R.string.format_distance), user.getDistance()));
        dialog.findViewById(R.id.vOnline).setVisibility(user.isOnline() ? View.VISIBLE : View.GONE);

        dialog.findViewById(R.id.ivAvatar).setOnClickListener(this);
        dialog.findViewById(R.id.tvChat).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the avatar and the chat view are registered, so any id other than the avatar is
        // treated as chat.
        if(v.getId() == R.id.ivAvatar) {
            presenterMap.onClickUserAvatar(userId);
        } else {
            presenterMap.onClickUserChat(userId);
        }
    }

    public BottomSheetDialog getDialog() {
        return dialog;
    }
}
