/*
 * Builds a bottom sheet for a campaign pin: an optional action button plus one row per info entry,
 * with the row layout chosen by which of title and description are present. The constructor
 * injects, sets the content view, then fills the button and rows, because both steps look views up
 * in that content. Rows with only a description are clickable and pass their text to the presenter
 * when it is a web URL. The action button reports the pin id. The caller gets the dialog from
 * getDialog and shows it.
 */
package org.alrirex.mapusers.view.ui.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.mapusers.LibMapUsers;
import org.alrirex.mapusers.R;
import org.alrirex.mapusers.model.MapCampaignButton;
import org.alrirex.mapusers.model.MapCampaignInfo;
import org.alrirex.mapusers.model.MapCampaignPin;
import org.alrirex.mapusers.view.presenter.IPresenterMap;

public class BottomSheetDialogCampaign implements View.OnClickListener {

    private BottomSheetDialog dialog;
    /**
     * Null when the pin is null; the action button then reports null.
     */
    private String pinId;

    @Inject
    IPresenterMap presenterMap;

    public BottomSheetDialogCampaign(Context context, MapCampaignPin pin) {
        LibMapUsers.getComponent().inject(this);

        dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_campaign);

        // With a null pin the button is hidden, no rows are added and pinId stays null.
        this.pinId = pin == null ? null : pin.getId();
        setButton(pin == null ? null : pin.getButton());
        setInfo(pin != null ? pin.getInfo() : null);
    }

    private void setInfo(ArrayList<MapCampaignInfo> items) {
        if (items == null) return;
        // Every item goes through all three checks, but their conditions exclude each other, so an
        // item adds at most one row. A title with an empty description adds a header only, and an
        // item with both empty adds nothing.
        for (MapCampaignInfo item : items) {
            checkItemTitle(item);
            checkItemDescription(item);
            checkItemFull(item);
        }
    }

    /**
     * Adds a row showing both title and description when both are non-empty.
     */
    private void checkItemFull(MapCampaignInfo item) {
        if (item == null) return;
        if (!TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.getDescription())) {
            View view = LayoutInflater.from(dialog.getContext())
                    .inflate(R.layout.view_dialog_full, null);
            ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getTitle());
            ((TextView) view.findViewById(R.id.tvDescription)).setText(new SpannableString(
                    item.getDescription()));
            ((LinearLayout) dialog.findViewById(R.id.llContent)).addView(view);
        }
    }

    /**
     * Adds a description-only row when the title is empty. It is the only row type that gets the
     * click listener.
     */
    private void checkItemDescription(MapCampaignInfo item) {
        if (item == null) return;
        if (TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.getDescription())) {
            View view = LayoutInflater.from(dialog.getContext())
                    .inflate(R.layout.view_dialog_description, null);
            ((TextView) view.findViewById(R.id.tvDescription)).setText(item.getDescription());
            // onClick acts only if the clicked view, the inflated root here, is itself a TextView.
            view.setOnClickListener(this);
            ((LinearLayout) dialog.findViewById(R.id.llContent)).addView(view);
        }
    }

    /**
     * Adds a header row when the title is present and the description is empty.
     */
    private void checkItemTitle(MapCampaignInfo item) {
        if (item == null) return;
        if (!TextUtils.isEmpty(item.getTitle()) && TextUtils.isEmpty(item.getDescription())) {
            View view = LayoutInflater.from(dialog.getContext())
                    .inflate(R.layout.view_dialog_header, null);
            ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getTitle());
            ((LinearLayout) dialog.findViewById(R.id.llContent)).addView(view);
        }
    }

    private void setButton(MapCampaignButton button) {
        TextView tvButton = dialog.findViewById(R.id.tvButtonDialog);
        tvButton.setVisibility(button == null ? View.GONE : View.VISIBLE);
        if (button != null) {
            // A null or empty title shows as empty text, and the button stays visible.
            tvButton.setText(TextUtils.isEmpty(button.getTitle()) ? "" : button.getTitle());
        }
        // The listener is attached even when the button is hidden.
        tvButton.setOnClickListener(new ButtonClickListener());
    }

    @Override
    public void onClick(View v) {
        if (!(v instanceof TextView)) return;
        String text = ((TextView) v).getText().toString();
        if (TextUtils.isEmpty(text)) return;
        // matches() needs the whole text to be a URL, so text with extra words is ignored. Only
        // the test is lower-cased; the text passed on keeps its original case.
        if (Patterns.WEB_URL.matcher(text.toLowerCase()).matches()) {
            presenterMap.onClickUrl(text);
        }
    }

    public BottomSheetDialog getDialog() {
        return dialog;
    }

    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // pinId is null when the dialog was built for a null pin.
            presenterMap.onClickCampaignButton(pinId);
        }
    }
}
