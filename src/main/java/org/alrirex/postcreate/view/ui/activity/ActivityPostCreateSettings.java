/*
 * Shows the post-creation settings screen: two switches and a privacy label whose state comes from
 * an injected presenter, plus a dialog for choosing who can see the post. onCreate injects the
 * presenter and a weak library listener, registers a presenter callback, builds the views, and
 * only then asks the presenter for data, which arrives in ListenerPresenter.setData. Switch
 * changes and privacy-dialog choices go to the presenter. Feed-switch toggles and privacy-row
 * clicks are also reported to the library listener while it is still reachable.
 */
package org.alrirex.postcreate.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.postcreate.ILibPostCreateListener;
import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.postcreate.R;
import org.alrirex.postcreate.view.presenter.IPresenterPostCreateSettings;
import org.alrirex.postcreate.view.presenter.listener.IPresenterPostCreateSettingsListener;
import org.alrirex.postcreate.view.ui.dialog.DialogPostCreatePrivacy;
import org.alrirex.postcreate.view.ui.dialog.listener.DialogPostCreatePrivacyListener;

public class ActivityPostCreateSettings extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts this screen with a plain explicit intent carrying no extras, so everything it shows
     * is loaded from the presenter.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityPostCreateSettings.class));
    }

    @Inject
    IPresenterPostCreateSettings presenter;
    @Inject
    WeakReference<ILibPostCreateListener> refLibListener;

    private Switch swFeed;
    private Switch swPinned;

    private TextView tvVisibility;

    /**
     * Keeps the privacy dialog that was last shown, so a repeat tap can cancel it before a new one
     * opens.
     */
    private DialogPostCreatePrivacy dialog;
    private DialogPostCreatePrivacyListener listenerDialogPostCreatePrivacy;
    private ListenerPresenter listenerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because the next line already uses presenter.
        LibPostCreate.getPostComponent().inject(this);

        // The callback is registered before the views exist, but the data request is made only at
        // the end of onCreate.
        presenter.setListener(listenerPresenter = new ListenerPresenter());

        setContentView(R.layout.activity_post_create_settings);
        initViews();
        listenerDialogPostCreatePrivacy = new ListenerDialogPostPrivacy();
        // Comes after initViews so that setData, if the presenter calls it from here, finds the
        // switches and label already bound. The switch listeners are attached by then, so a
        // setChecked call that changes a value is echoed back to the presenter.
        presenter.onViewCreated();
    }

    private void initViews() {
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.ivCheck).setOnClickListener(this);
        findViewById(R.id.flPrivacy).setOnClickListener(this);
        swFeed = findViewById(R.id.swFeed);
        swPinned = findViewById(R.id.swPinned);
        tvVisibility = findViewById(R.id.tvPrivacy);

        swFeed.setOnCheckedChangeListener(new ListenerChecked());
        swPinned.setOnCheckedChangeListener(new ListenerCheckedPinned());
    }

    @Override
    public void onClick(View v) {
        // The close icon and the check icon both just finish the screen. Nothing is saved here, so
        // each setting must already have reached the presenter through the switch and dialog
        // listeners.
        if (v.getId() == R.id.ivClose){
            finish();
        }
        if (v.getId() == R.id.ivCheck) {
            finish();
        }
        if (v.getId() == R.id.flPrivacy){
            showDialogPrivacy();
        }
    }

    private void showDialogPrivacy() {
        // The library is told about the click before the dialog is built.
        notifyPostSettingsPrivacy();
        // Cancelling the previous dialog keeps at most one privacy dialog open when the row is
        // tapped again.
        if (dialog != null)
            dialog.cancel();
        dialog = new DialogPostCreatePrivacy(this, listenerDialogPostCreatePrivacy);
        dialog.show();
    }

    private void notifyPostSettingsPrivacy() {
        if (refLibListener != null && refLibListener.get() != null)
            refLibListener.get().notifyPostSettingsPrivacyClick();
    }

    private void notifyPostSettingsFeedVisibilityChange() {
        if (refLibListener != null && refLibListener.get() != null)
            refLibListener.get().notifyPostFeedVisibilityChange();
    }

    // presenter Listener
    private class ListenerPresenter implements IPresenterPostCreateSettingsListener{

        @Override
        public void setData(boolean isAll, boolean isChecked, boolean isPinned) {
            swFeed.setChecked(isChecked);
            swPinned.setChecked(isPinned);

            // isAll picks the label: true shows the everyone text, false shows the friends-only
            // text.
            tvVisibility.setText(isAll ? R.string.post_create_privacy_all : R.string.post_create_privacy_friends_only);
        }
    }

    // DialogPostCreatePrivacyListener
    private class ListenerDialogPostPrivacy implements DialogPostCreatePrivacyListener{
        @Override
        public void onClickFriends() {
            // The dialog choice is only handed to the presenter; the label here changes only when
            // setData is called.
            presenter.onClickFriends();
        }

        @Override
        public void onClickAll() {
            presenter.onClickAll();
        }
    }

    private class ListenerChecked implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The library is notified of every feed toggle, including ones caused by setData,
            // before the presenter records the new value.
            notifyPostSettingsFeedVisibilityChange();
            presenter.setCheckedFeed(isChecked);
        }
    }

    private class ListenerCheckedPinned implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unlike the feed switch, pinning is not reported to the library listener.
            presenter.onCheckPinned(isChecked);
        }
    }
}
