/*
 * Hosts the screen for creating or editing a post and leaves the decisions to an injected
 * presenter. Static start methods pack launch parameters into the Intent. onCreate injects the
 * presenter, registers an inner listener object, reads those parameters and hands them to
 * presenter.onViewCreate. The presenter then calls back through the listener to inflate either the
 * text layout or the card layout into flContent, refresh adapters, recolour fields and finish the
 * screen. Clicks and text edits flow the other way to the presenter, which keeps the title and
 * body so they can be restored after a layout switch.
 */
package org.alrirex.postcreate.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.dotsindicator.ViewDotsIndicator;
import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.postcreate.R;
import org.alrirex.postcreate.view.presenter.IPresenterPostCreate;
import org.alrirex.postcreate.view.presenter.listener.IPresenterPostCreateListener;
import org.alrirex.postcreate.view.ui.adapter.AdapterBackgrounds;
import org.alrirex.postcreate.view.ui.adapter.AdapterPhoto;
import org.alrirex.postcreate.view.ui.adapter.listener.AdapterBackgroundsProvider;
import org.alrirex.postcreate.view.ui.adapter.listener.AdapterPhotoListener;

public class ActivityPostCreate extends AppCompatActivity implements View.OnClickListener {

    /**
     * Extra keys shared by the start methods and by the readers in initSettings, getPhoto and
     * getCommunityId. A key changed on one side only makes the reader fall back to its default.
     */
    private static String EXTRA_ANONS_ID = "anons_id";
    private static String EXTRA_COMMUNITY_ID = "community_id";
    private static final String EXTRA_PHOTO = "extra_photo";
    private static final String EXTRA_PHOTO_LIST = "extra_photo_list";

    private static String EXTRA_POST_ID = "post_id";
    private static String EXTRA_TYPE_EDIT = "type_edit";
    private static String EXTRA_USER_ID = "user_id";

    /**
     * Created once in initViews and attached to every freshly inflated etTitle and etBody in
     * completeViewUpdate.
     */
    private TextChangeListenerBody textChangeListenerBody;
    private TextChangeListenerTitle textChangeListenerTitle;

    private TextInputEditText etTitle;
    private View ivOptions;
    private ImageView ivCheck;
    private View tvPhoto;
    private View tvBackground;
    private View vLoading;
    private TextView tvTitle;

    /**
     * etBody and ivBackground, like etTitle, refer to views inside the layout last inflated into
     * flContent. They are null until the presenter first picks a state, and ivBackground is set
     * only by the card state.
     */
    private TextInputEditText etBody;
    private ImageView ivBackground;

    @Inject
    IPresenterPostCreate presenter;

    /**
     * ArrayList is Serializable, so the photo list goes in as a Serializable extra. initSettings
     * reads it back with getSerializableExtra and a cast.
     */
    public static void start(final @NonNull Context context, final @NonNull ArrayList<String> photoList) {
        Intent intent = new Intent(context, ActivityPostCreate.class);
        intent.putExtra(EXTRA_PHOTO_LIST, photoList);
        context.startActivity(intent);
    }

    /**
     * The single photo is read later by getPhoto straight from the Intent, not cached in a field.
     */
    public static void start(final @NonNull Context context, final @NonNull String photo) {
        Intent intent = new Intent(context, ActivityPostCreate.class);
        intent.putExtra(EXTRA_PHOTO, photo);
        context.startActivity(intent);
    }

    public static void start(final @NonNull Context context, final int anonsId) {
        Intent intent = new Intent(context, ActivityPostCreate.class);
        intent.putExtra(EXTRA_ANONS_ID, anonsId);
        context.startActivity(intent);
    }

    /**
     * This is the only launch that sets the edit flag; in every other mode the post and user ids
     * read as 0.
     */
    public static void startEdit(final @NonNull Context context, final long postId, final long userId) {
        Intent intent = new Intent(context, ActivityPostCreate.class);
        intent.putExtra(EXTRA_TYPE_EDIT, true);
        intent.putExtra(EXTRA_POST_ID, postId);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * With no extras, initSettings leaves the photo list null, the ids 0 and edit mode off.
     */
    public static void start(final @NonNull Context context) {
        context.startActivity(new Intent(context, ActivityPostCreate.class));
    }

    /**
     * The id is stored as a long. getCommunityId later returns it as a decimal string, so a launch
     * without it yields "0".
     */
    public static void startCommunity(final @NonNull Context context, final long communityId) {
        Intent intent = new Intent(context, ActivityPostCreate.class);
        intent.putExtra(EXTRA_COMMUNITY_ID, communityId);
        context.startActivity(intent);
    }

    private AdapterPhoto adapterPhoto;
    private AdapterBackgrounds adapterBackgrounds;
    private FrameLayout flContent;
    private ViewDotsIndicator viewDotsIndicator;
    private View llPrivacyPolicy;
    private View tvPostCreateOptionsHint;

    /**
     * Launch values copied from the Intent by initSettings and served by the private getters at
     * the end of the class.
     */
    private ArrayList<String> mPhotoList;
    private long mPostId;
    private long mUserId;
    private int mPostAnonsId;
    private boolean mIsEdit;

    private ListenerPresenter listenerPresenter;

    @Override
    protected void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call in initViews.
        setContentView(R.layout.activity_post_create);

        // Injection fills presenter, and every later line dereferences it.
        LibPostCreate.getPostComponent().inject(this);

        // onViewCreate can call back into the listener at once, so the listener is registered
        // first. initViews also runs before onViewCreate because those callbacks touch ivCheck,
        // vLoading and tvTitle.
        presenter.setListener(listenerPresenter = new ListenerPresenter());

        initViews();
        // Intent values must be loaded before onViewCreate reads them through isEdit(),
        // getPostId(), getPostUserId() and getPhotoList().
        initSettings();

        presenter.onViewCreate(isEdit(), getPostId(), getPostUserId(), getPhoto(), getPhotoList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    private void initSettings() {
        final Intent intent = getIntent();

        // Without an Intent the fields keep their Java defaults: a null list, zero ids and edit
        // mode off.
        if (intent == null) {
            return;
        }

        // Each missing extra falls back to null, 0 or false, and the presenter receives that value
        // unchanged.
        mPhotoList = (ArrayList<String>) intent.getSerializableExtra(EXTRA_PHOTO_LIST);
        mPostId = intent.getLongExtra(EXTRA_POST_ID, 0);
        mUserId = intent.getLongExtra(EXTRA_USER_ID, 0);
        mPostAnonsId = intent.getIntExtra(EXTRA_ANONS_ID, 0);
        mIsEdit = intent.getBooleanExtra(EXTRA_TYPE_EDIT, false);

    }

    private String getPhoto() {
        // Returns null when the activity was not started with a single photo.
        return getIntent().getStringExtra(EXTRA_PHOTO);
    }

    private void initViews() {
        // Only views that persist across states are looked up here. etTitle, etBody and the lists
        // live in the content layouts and are found again after each inflation.
        vLoading = findViewById(R.id.vLoading);
        ivCheck = (ImageView) findViewById(R.id.ivCheck);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvPhoto = findViewById(R.id.tvPhoto);
        tvBackground = findViewById(R.id.tvBackground);
        flContent = (FrameLayout) findViewById(R.id.flContent);
        ivOptions = findViewById(R.id.ivOptions);
        tvPostCreateOptionsHint = findViewById(R.id.tvPostCreateOptionsHint);
        llPrivacyPolicy = findViewById(R.id.ll_privacy_policy);


        ivCheck.setOnClickListener(this);

        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.ivOptions).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvBackground.setOnClickListener(this);

        TextView tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);
        // Replaces the default link handling with one that opens tapped links in a Custom Tab.
        tvPrivacyPolicy.setMovementMethod(new LinkMovementMethodInternal());


        textChangeListenerTitle = new TextChangeListenerTitle();
        textChangeListenerBody = new TextChangeListenerBody();
    }

    @Override
    public void onClick(final View v) {
        // Each id is tested separately. ivMinusCard exists, and has this listener, only after
        // setStateCard has inflated the card layout.
        if (v.getId() == R.id.ivClose) {
            finish();
        }

        if (v.getId() == R.id.ivOptions) {
            presenter.onClickOptions();
        }

        if (v.getId() == R.id.ivCheck) {
            presenter.onClickCheck();
        }

        if (v.getId() == R.id.tvPhoto) {
            presenter.onClickPhotoAdd();
        }

        if (v.getId() == R.id.tvBackground) {
            presenter.onClickBackgroundAdd();
        }

        if (v.getId() == R.id.ivMinusCard) {
            presenter.onClickCardCancel();
        }

        if (v.getId() == R.id.btn_close) {
            presenter.onClickClosePrivacyPolicy();
        }
    }

    private void setStateText() {
        // Leaving the loading state enables the check button again and hides the overlay.
        ivCheck.setEnabled(true);
        vLoading.setVisibility(View.GONE);

        // Old content is removed first, so the new layout's views are the only matches for the
        // findViewById calls below.
        flContent.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.view_post_create_text, flContent, true);

        etTitle = (TextInputEditText) findViewById(R.id.etTitle);
        etBody = (TextInputEditText) findViewById(R.id.etBody);

        final RecyclerView rvPhoto = (RecyclerView) findViewById(R.id.rvPhoto);
        // Requires initAdapters to have run, since adapterPhoto is attached here and its item
        // count is read below.
        rvPhoto.setAdapter(adapterPhoto);
        // The snap helper makes the photo list settle on one item at a time, in step with the dots
        // indicator, which is reset to the first of the adapter's items.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvPhoto);

        viewDotsIndicator = findViewById(R.id.dotsIndicator);
        viewDotsIndicator.init(rvPhoto);
        viewDotsIndicator.updateData(adapterPhoto.getItemCount(), 0);

        completeViewUpdate();
    }

    private void setStateCard() {
        ivCheck.setEnabled(true);
        vLoading.setVisibility(View.GONE);

        flContent.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.view_post_create_card, flContent, true);

        findViewById(R.id.ivMinus).setOnClickListener(this);
        findViewById(R.id.ivMinusCard).setOnClickListener(this);

        ivBackground = (ImageView) findViewById(R.id.ivBackground);
        etTitle = (TextInputEditText) findViewById(R.id.etTitle);
        etBody = (TextInputEditText) findViewById(R.id.etBody);

        // Loads the presenter's current card background URL; updateView reloads it when the
        // presenter reports a change.
        Glide.with(ivBackground).load(presenter.getCardBackgroundUrl(this)).into(ivBackground);

        final RecyclerView rvBackgrounds = (RecyclerView) findViewById(R.id.rvBackgrounds);
        rvBackgrounds.setAdapter(adapterBackgrounds);
        // In edit mode both the background list and the card-cancel control are hidden, so neither
        // can be used while editing.
        rvBackgrounds.setVisibility(isEdit() ? View.GONE : View.VISIBLE);

        findViewById(R.id.ivMinusCard).setVisibility(isEdit() ? View.GONE : View.VISIBLE);

        completeViewUpdate();
    }

    private void completeViewUpdate() {
        // The presenter's values go straight to setVisibility, so they must be View.VISIBLE,
        // INVISIBLE or GONE.
        tvPhoto.setVisibility(presenter.isPhotoVisible());
        tvBackground.setVisibility(presenter.isBackgroundVisible());

        // Each inflation creates new EditText instances, so attaching the shared watchers here
        // registers them once per view and never twice on the same view.
        etTitle.addTextChangedListener(textChangeListenerTitle);
        etBody.addTextChangedListener(textChangeListenerBody);

        // Text held by the presenter is restored only when non-empty. The watchers are already
        // attached, so setText immediately reports the same text back through onTextChangedTitle
        // and onTextChangedBody. This is how a title typed in the text state survives a switch to
        // the card state.
        if (!TextUtils.isEmpty(presenter.getTextTitle())) {
            etTitle.setText(presenter.getTextTitle());
        }
        if (!TextUtils.isEmpty(presenter.getTextBody())) {
            etBody.setText(presenter.getTextBody());
        }
    }

    private void openLink(final String url) {
        // Opens the URL in a Custom Tab whose toolbar uses the shared menu background colour.
        final CustomTabsIntent.Builder customTabsIntent = new CustomTabsIntent.Builder();
        customTabsIntent.setToolbarColor(ContextCompat.getColor(this,
                org.alrirex.appshareddata.R.color.menu_background));
        final CustomTabsIntent intent = customTabsIntent.build();
        intent.launchUrl(this, Uri.parse(url));
    }

    // ListenerPresenter
    private class ListenerPresenter implements IPresenterPostCreateListener {
        @Override
        public void setStateCard() {
            ActivityPostCreate.this.setStateCard();
        }

        @Override
        public void setStateText() {
            ActivityPostCreate.this.setStateText();
        }

        @Override
        public void initAdapters(
                final AdapterPhotoListener photoListener,
                final AdapterBackgroundsProvider backgroundsProvider) {

            // The adapters are created once here and attached to the lists each time a state
            // inflates its layout.
            adapterPhoto = new AdapterPhoto(photoListener);
            adapterBackgrounds = new AdapterBackgrounds(backgroundsProvider);
        }

        @Override
        public void updateView() {
            // Both adapters are dereferenced, so initAdapters must have run. The dots indicator
            // and the background image are touched only once their state has been inflated.
            adapterBackgrounds.notifyDataSetChanged();
            adapterPhoto.notifyDataSetChanged();

            if (viewDotsIndicator != null) {
                viewDotsIndicator.updateData(adapterPhoto.getItemCount(), 0);
            }

            if (ivBackground != null) {
                Glide.with(ivBackground)
                        .load(presenter.getCardBackgroundUrl(ActivityPostCreate.this))
                        .into(ivBackground);
            }
        }

        @Override
        public String getText() {
            // Null until a state has inflated an etBody; getTitle below follows the same rule.
            return etBody == null ? null : etBody.getText().toString();
        }

        @Override
        public String getTitle() {
            return etTitle == null ? null : etTitle.getText().toString();
        }

        @Override
        public void setTitle(final int idStringRes) {
            tvTitle.setText(idStringRes);
        }

        @Override
        public void finishView() {
            finish();
        }

        @Override
        public void setBodyColor(final boolean isError) {
            // Red marks an error and black marks normal text, with the colour resolved from the
            // field's context.
            etBody.setTextColor(
                    ContextCompat.getColor(
                            etBody.getContext(),
                            isError ? org.alrirex.appshareddata.R.color.red : android.R.color.black));
        }

        @Override
        public void setTitleColor(final boolean isError) {
            etTitle.setTextColor(
                    ContextCompat.getColor(
                            etBody.getContext(),
                            isError ? org.alrirex.appshareddata.R.color.red : android.R.color.black));
        }

        @Override
        public void setHintVisible(final boolean isVisible) {
            tvPostCreateOptionsHint.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setSettingsVisible(final boolean isVisible) {
            ivOptions.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setPrivacyPolicyVisible(final boolean isVisible) {
            llPrivacyPolicy.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setPhotosVisible(final boolean isVisible) {


            // Only the dots indicator is toggled, and nothing happens before the text state has
            // created it.
            if (viewDotsIndicator != null) {
                viewDotsIndicator.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public int getAnonsId() {
            return ActivityPostCreate.this.getAnonsId();
        }

        @Override
        public String getCommunityId() {

            final Intent intent = getIntent();

            return String.valueOf(intent.getLongExtra(EXTRA_COMMUNITY_ID, 0));
        }

        @Override
        public void setStateLoading() {
            // Disables the check button so it cannot be pressed while loading. setStateText and
            // setStateCard enable it again.
            ivCheck.setEnabled(false);
            vLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean isPostEdit() {
            return ActivityPostCreate.this.isEdit();
        }

        @Override
        public void setText(final String title, final String text) {
            // Requires an inflated state. Each setText also fires the watchers, so the presenter
            // receives the same title and body.
            etTitle.setText(title);
            etBody.setText(text);
        }

        @Override
        public long getPostId() {
            return ActivityPostCreate.this.getPostId();
        }

        @Override
        public long getUserId() {
            return ActivityPostCreate.this.getPostUserId();
        }

    }

    private class TextChangeListenerTitle implements TextWatcher {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Sends the whole current title after every edit, not just the changed range.
            presenter.onTextChangedTitle(s.toString());
        }
    }

    private class TextChangeListenerBody implements TextWatcher {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            presenter.onTextChangedBody(s.toString());
        }
    }

    private class LinkMovementMethodInternal extends LinkMovementMethod {
        @Override
        public boolean onTouchEvent(@NonNull TextView widget, @NonNull Spannable buffer, @NonNull MotionEvent event) {

            int action = event.getAction();

            // Only a finger lift opens a link. Other touch actions, and lifts that hit no link, go
            // to the default handling.
            if (action == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touch coordinates become layout coordinates by removing padding and adding
                // scroll. For example, x 120 with left padding 16 and no scroll gives 104.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                // The character offset under the touch selects any URLSpan covering it. The first
                // span found is opened and the event is consumed.
                int off = layout.getOffsetForHorizontal(line, x);

                URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

                if (link.length != 0) {

                    String url = link[0].getURL();
                    openLink(url);

                    return true;
                }
            }

            return super.onTouchEvent(widget, buffer, event);
        }
    }

    /**
     * The getters below return the values initSettings stored.
     */
    private int getAnonsId() {
        return mPostAnonsId;
    }

    private ArrayList<String> getPhotoList() {
        return mPhotoList;
    }

    private long getPostId() {
        return mPostId;
    }

    private long getPostUserId() {
        return mUserId;
    }

    private boolean isEdit() {
        return mIsEdit;
    }
}
