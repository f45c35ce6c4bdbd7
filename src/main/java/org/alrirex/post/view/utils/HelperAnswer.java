/*
 * Drives the comment-entry panel of a post screen: text field, send button, attached-photo list,
 * reply banner and privacy-policy note. User actions go to the injected presenter, and the
 * presenter calls back through the inner ListenerPresenter to change views, show progress or
 * messages and add picked images. The constructor injects the presenter and registers the
 * listener. init must run before any callback, because it looks up every view the listener
 * touches. Links in the privacy-policy text open in a custom tab through openLink.
 */
package org.alrirex.post.view.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.model.CommentImage;
import org.alrirex.post.view.presenter.IPresenterHelperAnswer;
import org.alrirex.post.view.presenter.listener.IPresenterHelperAnswerListener;
import org.alrirex.post.view.ui.adapter.AdapterCommentPhoto;

public class HelperAnswer implements View.OnClickListener, AdapterCommentPhoto.PhotoActionsListener
{
    /**
     * Upper limit on attached photos; the image picker is asked only for the remainder below it.
     */
    private final static int MAX_IMAGES_COUNT = 10;

    /**
     * Filled by the per-post component in the constructor; package-private so the injector can
     * assign it.
     */
    @Inject
    IPresenterHelperAnswer presenter;
    private final ListenerPresenter listenerPresenter;

    private View vCommentAdd;
    private EditText etComment;
    private RecyclerView rvCommentPhoto;
    private AdapterCommentPhoto adapterCommentPhoto;
    private View flAnswer;
    private TextView tvUsernameAnswer;
    private LinearLayoutCompat llPrivacyPolicy;

    private final String uuid;
    /**
     * Gates presenter-driven visibility of the panel. It stays false until init sets it true, and
     * a host can clear it with setSelfVisibilityChange to keep the panel hidden whatever the
     * presenter asks.
     */
    private boolean isSelfVisibilityChange;

    public HelperAnswer(String uuid)
    {
        this.uuid = uuid;
        // Injection comes before setListener below, which needs presenter.
        LibPost.getPostSingleComponent(uuid).inject(this);

        listenerPresenter = new ListenerPresenter();
        presenter.setListener(listenerPresenter);
    }

    /**
     * Hands the comments source and update listener to the presenter, wires the click and editor
     * listeners, and caches the views that the presenter callbacks use.
     */
    public void init(ViewGroup vCommentAdd, IHelperAnswerCommentsProvider commentsProvider, IListenerCommentsUpdate listener)
    {
        presenter.setCommentsProvider(commentsProvider, listener);
        vCommentAdd.findViewById(R.id.ivImageAdd).setOnClickListener(this);
        vCommentAdd.findViewById(R.id.ivSend).setOnClickListener(this);
        etComment = vCommentAdd.findViewById(R.id.etComment);
        etComment.setOnEditorActionListener(new EditorActionListener());

        this.vCommentAdd = vCommentAdd;

        rvCommentPhoto = vCommentAdd.findViewById(R.id.rvCommentPhoto);
        // The adapter gets this object as PhotoActionsListener, so deleting a photo comes back to
        // onPhotoDelete.
        rvCommentPhoto.setAdapter(adapterCommentPhoto = new AdapterCommentPhoto(uuid, true, this));
        flAnswer = vCommentAdd.findViewById(R.id.flAnswer);
        tvUsernameAnswer = vCommentAdd.findViewById(R.id.tvUsernameAnswer);
        llPrivacyPolicy = vCommentAdd.findViewById(R.id.ll_privacy_policy);
        final TextView tvPrivacyPolicy = vCommentAdd.findViewById(R.id.tv_privacy_policy);
        tvPrivacyPolicy.setMovementMethod(new LinkMovementMethodInternal());
        vCommentAdd.findViewById(R.id.ivCancelAnswer).setOnClickListener(this);
        vCommentAdd.findViewById(R.id.btn_close).setOnClickListener(this);

        isSelfVisibilityChange = true;
    }

    @Override
    public void onClick(View v)
    {
        // The ids checked below are distinct, so at most one branch runs per click even without
        // else.
        if (v.getId() == R.id.ivImageAdd)
        {
            if (adapterCommentPhoto.isLoadMorePhotos())
            {
                // Requests only as many images as still fit; e.g. with 3 photos in the adapter the
                // presenter is asked for 7.
                presenter.onClickImageAdd(MAX_IMAGES_COUNT - adapterCommentPhoto.getItemCount());
            }
            else
            {
                // When the adapter reports no more room, an alert stating the limit is shown
                // instead of opening the picker.
                new AlertDialog.Builder(v.getContext())
                        .setTitle("Внимание")
                        .setMessage("Можно добавить до " + MAX_IMAGES_COUNT + " картинок")
                        .show();
            }
        }
        if (v.getId() == R.id.ivSend)
        {
            // Sends the raw text and current images; the same call runs from the keyboard send
            // action in EditorActionListener.
            presenter.onClickSend(etComment.getText().toString(), adapterCommentPhoto.getImages());
        }
        if (v.getId() == R.id.ivCancelAnswer)
        {
            presenter.onClickCancelAnswer();
        }
        if (v.getId() == R.id.btn_close)
        {
            presenter.onClickClosePrivacyPolicy();
        }
    }

    @Override
    public void onPhotoDelete(CommentImage commentImage)
    {
        new AlertDialog.Builder(etComment.getContext())
                .setTitle("Внимание")
                .setMessage("Вы действительно хотите удалить это фото?")
                .setPositiveButton("Да", (dialog, which) ->
                {
                    // Deletion happens only after the user confirms, and the list is then hidden
                    // if it became empty.
                    adapterCommentPhoto.delete(commentImage);
                    checkPhotoListVisibility();
                })
                .setNegativeButton("Нет", null)
                .show();
    }

    /**
     * Wraps each path in a CommentImage; a null array adds nothing but still rechecks list
     * visibility.
     */
    public void addImages(String[] images)
    {
        ArrayList<CommentImage> commentImages = new ArrayList<>();
        if (images != null)
        {
            for (String imagePath : images)
            {
                commentImages.add(new CommentImage(imagePath));
            }
        }
        adapterCommentPhoto.addData(commentImages);
        checkPhotoListVisibility();
    }

    public void clear()
    {
        etComment.setText("");
        // Hides the photo list directly, since the next line empties it.
        rvCommentPhoto.setVisibility(View.GONE);
        adapterCommentPhoto.clear();
    }

    /**
     * Opens url in a custom tab tinted with the shared menu background colour, using the comment
     * field's context.
     */
    private void openLink(String url)
    {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(etComment.getContext(), org.alrirex.appshareddata.R.color.menu_background));
        final CustomTabsIntent customTabsIntent = builder.build();
        try
        {
            customTabsIntent.launchUrl(etComment.getContext(), Uri.parse(url));
        }
        catch (ActivityNotFoundException ignored)
        {
            // No installed app can open this link.
        }
    }

    private void checkPhotoListVisibility()
    {
        // GONE when empty, so the list takes no space.
        rvCommentPhoto.setVisibility(adapterCommentPhoto.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Applies visibility directly, without the isSelfVisibilityChange check that presenter
     * callbacks go through.
     */
    public void setCommentAddVisibility(boolean isVisible)
    {
        vCommentAdd.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setSelfVisibilityChange(boolean selfVisibilityChange)
    {
        this.isSelfVisibilityChange = selfVisibilityChange;
    }

    /**
     * Presenter-facing callbacks; each method uses views cached by init.
     */
    private class ListenerPresenter implements IPresenterHelperAnswerListener
    {
        private ProgressDialog progressDialog;

        @Override
        public void setCommentVisiblity(boolean isVisible)
        {
            // The panel shows only when both the presenter and the flag allow it; e.g. presenter
            // true with flag false hides it.
            setCommentAddVisibility(isVisible && isSelfVisibilityChange);
        }

        @Override
        public void setPrivacyPolicyVisibility(boolean isVisible)
        {
            llPrivacyPolicy.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void clearCommentAndImages()
        {
            clear();
        }

        @Override
        public void showMessage(int id)
        {
            Toast.makeText(flAnswer.getContext(), id, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void addImages(String[] paths)
        {
            HelperAnswer.this.addImages(paths);
        }

        @Override
        public void setAnswerVisibility(boolean isVisible)
        {
            flAnswer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setAnswerUsername(String username)
        {
            tvUsernameAnswer.setText(username);
        }

        @Override
        public void showProgress()
        {
            // Skips when a dialog is already showing, so repeated calls do not stack dialogs.
            if (progressDialog != null && progressDialog.isShowing()) return;
            progressDialog = ProgressDialog.show(flAnswer.getContext(), "Подождите...", "Идет отправка");
        }

        @Override
        public void hideProgress()
        {
            if (progressDialog == null) return;

            progressDialog.dismiss();
            // Cleared so hideProgress does nothing until the next showProgress, and a dismissed
            // dialog is never reused.
            progressDialog = null;
        }

        @Override
        public void hideKeyboard()
        {
            final Context context = etComment.getContext();

            if (context == null)
                return;

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the comment field's window token, so the keyboard is hidden for the window that
            // holds the field.
            imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        }
    }

    private class EditorActionListener implements TextView.OnEditorActionListener
    {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
            // Returning true consumes the send action; any other action returns false and gets
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND)
            {
                presenter.onClickSend(etComment.getText().toString(), adapterCommentPhoto.getImages());
                return true;
            }

            return false;
        }
    }

    // opens tapped links in a custom tab instead of the default handler
    private class LinkMovementMethodInternal extends LinkMovementMethod
    {
        /**
         * On a finger lift over a URLSpan, opens that span's link and consumes the event; every
         * other touch falls through to the base class.
         */
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event)
        {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP)
            {
                // Converts the touch point to layout coordinates by subtracting padding and adding
                // scroll; e.g. x 50 with left padding 10 and scrollX 0 gives 40.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // A zero-width range at off returns the spans covering that character; if several
                // overlap, the first one is used.
                URLSpan[] url = buffer.getSpans(off, off, URLSpan.class);
                if (url.length != 0)
                {
                    String link = url[0].getURL();
                    openLink(link);
                    return true;
                }
            }

            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
