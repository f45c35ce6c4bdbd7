/*
 * Builds and shows the app's modal dialogs and pick menus. Most methods inflate a layout into a
 * Dialog styled TransparentCustomDialog; a few use AlertDialog.Builder instead. A method usually
 * wires a single click listener that maps the tapped view's id to a call on a caller-supplied
 * callback interface, and then closes the dialog. Nothing is kept between calls: each dialog's
 * state lives in the locals its lambdas capture. Results reach the caller only through those
 * callbacks, on the UI thread, since every method returns void.
 */
package com.calvedex.baby_ru.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.exceptions.BabyRuException;
import com.calvedex.baby_ru.model.CommentObject;

import java.util.concurrent.TimeUnit;

import net.simonvt.numberpicker.NumberPicker;

public class Alerts {

    private static final String TAG = Alerts.class.getSimpleName();
    /**
     * Minutes after a comment's timestamp during which its edit row stays enabled.
     * showCommentMenuDialog compares whole elapsed minutes against it with a strict greater-than.
     */
    private static final int OWN_COMMENT_EDITING_TIMEOUT = 30; // minutes

    /**
     * The text is parsed as HTML. Null or empty text shows an empty view rather than being handed
     * to Html.fromHtml. OK is the only wired control, and it just closes the dialog.
     */
    public static void showCommunityInfoDialog(Context ctx, String text) {
        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_community_info, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        TextView content = (TextView) promptsView.findViewById(R.id.text_content);
        content.setText(!TextUtils.isEmpty(text) ? Html.fromHtml(text) : "");

        ((Button) promptsView.findViewById(R.id.btn_ok)).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * A two-step picker with a week page and then a day page inside a ViewSwitcher. OK on the
     * second page reports both values. Cancel, or any other close, reports onDismiss.
     */
    public static void showPregnancyDateDialog(Context ctx, int defWeek, int defDay,
            final PrenrancyWeekDayResultSelectCallback resultSelectCallback) {
        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_pregnancy_date, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        final NumberPicker weekPicker = (NumberPicker) promptsView.findViewById(R.id.picker_week);
        // Weeks run 1 to 42 and days 0 to 6, so week 12 day 3 comes back as onResult(12, 3).
        // defWeek and defDay are meant to fall inside these ranges.
        weekPicker.setMaxValue(42);
        weekPicker.setMinValue(1);
        weekPicker.setValue(defWeek);

        weekPicker.setFocusable(true);
        weekPicker.setFocusableInTouchMode(true);

        final NumberPicker dayPicker = (NumberPicker) promptsView.findViewById(R.id.picker_day);
        dayPicker.setMaxValue(6);
        dayPicker.setMinValue(0);
        dayPicker.setValue(defDay);

        dayPicker.setFocusable(true);
        dayPicker.setFocusableInTouchMode(true);

        final ViewSwitcher viewSwitcher = (ViewSwitcher) promptsView.findViewById(R.id.vSwitcher);

        final Button buttonOk = (Button) promptsView.findViewById(R.id.btn_ok);
        Button buttonCancel = (Button) promptsView.findViewById(R.id.btn_cancel);

        // One listener serves both buttons by comparing the clicked id with the OK button's id.
        // Any other view counts as cancel.
        View.OnClickListener listener = v -> {
            if (v.getId() == buttonOk.getId()) {
                // The first OK only moves to the day page. This relies on the switcher's first
                // child having the id llSelectWeek. The second OK reports the result.
                if (viewSwitcher.getCurrentView().getId() == R.id.llSelectWeek) {
                    viewSwitcher.showNext();
                } else {
                    resultSelectCallback.onResult(weekPicker.getValue(), dayPicker.getValue());
                    // dismiss() also runs the dismiss listener set below, so onDismiss arrives
                    // right after onResult. Callers must not read onDismiss as meaning the user
                    // cancelled.
                    dialog.dismiss();
                }
            } else {
                resultSelectCallback.onDismiss();
                dialog.dismiss();
            }
        };
        buttonOk.setOnClickListener(listener);
        buttonCancel.setOnClickListener(listener);
        // Runs on every way of closing, including back press and a tap outside, so callers hear
        // onDismiss even when no button was pressed.
        dialog.setOnDismissListener(dialogInterface -> {
            resultSelectCallback.onDismiss();
        });
        dialog.show();
    }


    /**
     * Week-only picker of the older calendar filter: OK reports the week, any close reports
     * onDismiss. defDay is not shown.
     */
    public static void showPregnancyDateDialog(Context ctx, int defWeek, int defDay, int maxWeek,
            final PrenrancyDateResultSelectCallback resultSelectCallback) {
        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_pregnancy_date, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        final NumberPicker weekPicker = (NumberPicker) promptsView.findViewById(R.id.picker_week);
        // The caller supplies the upper bound. Only the week picker is set up here, and the
        // ViewSwitcher is never advanced.
        weekPicker.setMaxValue(maxWeek);
        weekPicker.setMinValue(1);
        weekPicker.setValue(defWeek);

        final Button buttonOk = (Button) promptsView.findViewById(R.id.btn_ok);
        Button buttonCancel = (Button) promptsView.findViewById(R.id.btn_cancel);

        // OK reports the week before closing. Cancel only closes. The dismiss listener then sends
        // onDismiss in both cases.
        View.OnClickListener listener = v -> {
            if (v.getId() == buttonOk.getId()) {
                resultSelectCallback.onResult(weekPicker.getValue());
            }
            dialog.dismiss();
        };
        buttonOk.setOnClickListener(listener);
        buttonCancel.setOnClickListener(listener);
        dialog.setOnDismissListener(dialogInterface -> resultSelectCallback.onDismiss());
        dialog.show();
    }

    /**
     * Menu of a row in the dialog list; its one item removes the dialog.
     */
    public static void showDialogActionMenu(Context ctx,
            final DialogMenuDialogSelectCallback selectCallback) {
        // The list holds a single entry, so which is always 0 and the callback always receives
        // true. Closing without a tap makes no callback.
        new AlertDialog.Builder(ctx)
                .setItems(new CharSequence[]{ctx.getString(R.string.dialog_remove)},
                        (dialog, which) -> selectCallback.onResult(true))
                .show();
    }

    /**
     * Menu of the buddy in a chat: open the profile, add or remove the friend (as isFriend says),
     * or complain with one of the post menu's reasons.
     */
    public static void showChatMenuDialog(Context ctx, boolean isFriend,
            final ChatMenuDialogSelectCallback selectCallback) {
        CharSequence[] items = {ctx.getString(R.string.questionnaire),
                ctx.getString(isFriend ? R.string.dialog_user_remove : R.string.add_to_friends),
                ctx.getString(R.string.complain)};
        new AlertDialog.Builder(ctx)
                .setItems(items, (dialog, which) -> {
                    // Index 2 is the complain row. It opens a second list of four reasons and
                    // passes on the chosen localized label. For example, tapping the third reason
                    // sends the spam string.
                    if (which == 2) {
                        CharSequence[] reasons = {ctx.getString(R.string.insult),
                                ctx.getString(R.string.advertising), ctx.getString(R.string.spam),
                                ctx.getString(R.string.creation_conflict)};
                        new AlertDialog.Builder(ctx)
                                .setItems(reasons, (reasonDialog, reason) ->
                                        selectCallback.onComplain(reasons[reason].toString()))
                                .show();
                    } else {
                        // Rows 0 and 1 turn into three flags with exactly one true. With isFriend
                        // true, row 1 gives onResult(false, false, true); with isFriend false, it
                        // gives (false, true, false).
                        selectCallback.onResult(which == 0, which == 1 && !isFriend, which == 1 && isFriend);
                    }
                })
                .show();
    }

    /**
     * Shows values on a wheel and returns the chosen string itself, not its index. defValue is an
     * index into values. title is a string resource id, or -1 to keep the layout's own title.
     */
    public static void showStringSelectDialog(Context ctx, int title, String[] values, int defValue,
            final StringResultSelectCallback resultSelectCallback) {

        // An empty array would make the max value -1, so the method logs and returns without
        // showing anything or calling back.
        if (values.length <= 0) {
            BabyRuException e =
                    new BabyRuException("Cannot show string select dialog with no values");
            android.util.Log.i("happymama", String.format("Error in showStringSelectDialog(): %s", e));
            return;
        }

        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_string_picker, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        TextView textTitle = (TextView) promptsView.findViewById(R.id.text_title);
        if (title != -1) {
            textTitle.setText(ctx.getResources().getString(title));
        }

        final NumberPicker stringPicker = (NumberPicker) promptsView.findViewById(R.id.picker_string);
        // Blocking descendant focus stops the picker's child views, such as its text field, from
        // taking focus.
        stringPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        stringPicker.setMinValue(0);
        stringPicker.setMaxValue(values.length - 1);
        stringPicker.setValue(defValue);
        // Position i is shown as values[i], so the picker's value stays an index and is looked up
        // again when OK is pressed.
        stringPicker.setDisplayedValues(values);

        // Converts 10 dp to pixels for this screen and truncates to int. At density 2.0 this gives
        // 20 px; at 1.5 it gives 15 px.
        int dp10padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ctx.getResources().getDisplayMetrics());

        final Button buttonOk = (Button) promptsView.findViewById(R.id.btn_ok);
        final Button buttonCancel = (Button) promptsView.findViewById(R.id.btn_cancel);

        buttonOk.setPadding(dp10padding, dp10padding, dp10padding, dp10padding);
        buttonCancel.setPadding(dp10padding, dp10padding, dp10padding, dp10padding);

        View.OnClickListener listener = v -> {
            if (v.getId() == buttonOk.getId()) {
                // Reads the index at click time. For example, values {"a", "b", "c"} with the
                // wheel on 2 reports "c".
                resultSelectCallback.onResult(values[stringPicker.getValue()]);
            } else {
                resultSelectCallback.onDismiss();
            }
            dialog.dismiss();
        };

        buttonOk.setOnClickListener(listener);
        buttonCancel.setOnClickListener(listener);
        // Covers closes that come without a button press. After OK it also delivers onDismiss,
        // following onResult.
        dialog.setOnDismissListener(dialogInterface -> {
            resultSelectCallback.onDismiss();
        });

        dialog.show();
    }

    /**
     * A null title hides the title view, and a false isShowCancelButton leaves only OK.
     * resultCallback may be null, in which case both buttons just close the dialog.
     */
    public static void showTextDialog(Context ctx, String title, String messageText,
            boolean isShowCancelButton, final TextDialogResultCallback
            resultCallback) {
        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_text, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        final Button buttonOk = (Button) promptsView.findViewById(R.id.btn_ok);
        Button buttonCancel = (Button) promptsView.findViewById(R.id.btn_cancel);
        TextView titleText = (TextView) promptsView.findViewById(R.id.text_title_dialog);
        TextView messageTextView = (TextView) promptsView.findViewById(R.id.text_dialog);


        if (title != null) {
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }

        if (!isShowCancelButton) {
            buttonCancel.setVisibility(View.GONE);
        }
        messageTextView.setText(messageText);

        // Checking for null inside the listener is what lets callers pass no callback.
        View.OnClickListener listener = v -> {
            if (resultCallback != null) {
                if (v.getId() == buttonOk.getId()) {
                    resultCallback.onResult();
                } else {
                    resultCallback.onDismiss();
                }
            }
            dialog.dismiss();
        };
        buttonOk.setOnClickListener(listener);
        buttonCancel.setOnClickListener(listener);
        // The same null guard applies to closes by back press or a tap outside. This listener also
        // runs after either button, because the button handler dismisses the dialog.
        dialog.setOnDismissListener(dialogInterface -> {
            if (resultCallback != null) {
                resultCallback.onDismiss();
            }
        });

        dialog.show();
    }

    /**
     * Menu for the user's own post. A null context returns without showing anything or calling
     * back.
     */
    public static void showPostMenuDialogIsMine(Context ctx, boolean isCreator,
            boolean isBookmarked,
            final PostIsMineMenuDialogSelectCallback selectCallback) {
        if (ctx == null) return;

        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_post_action_is_mine, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        TextView textEdit = (TextView) promptsView.findViewById(R.id.text_edit);
        TextView textShare = (TextView) promptsView.findViewById(R.id.text_share);
        TextView textRemove = (TextView) promptsView.findViewById(R.id.text_remove);
        TextView textInvite = (TextView) promptsView.findViewById(R.id.text_invite);
        TextView textAddToBookmarks = (TextView) promptsView.findViewById(R.id.text_add_to_bookmarks);

        // Only the label changes. Tapping the row still sets the fifth flag, and the caller
        // decides from its own state whether to add or remove the bookmark.
        if (isBookmarked) {
            textAddToBookmarks.setText(ctx.getString(R.string.remove_from_bookmarks));
        }

        // The invite row is shown only when isCreator is false.
        if (isCreator) {
            textInvite.setVisibility(View.GONE);
        } else {
            textInvite.setVisibility(View.VISIBLE);
        }

        View.OnClickListener listener = v -> {
            // Each row sets exactly one true flag, in the order edit, share, remove, invite,
            // bookmarks. For example, share gives onResult(false, true, false, false, false). Any
            // of the five taps then closes the dialog.
            switch (v.getId()) {
                case R.id.text_edit:
                    selectCallback.onResult(true, false, false, false, false);
                    break;

                case R.id.text_share:
                    selectCallback.onResult(false, true, false, false, false);
                    break;

                case R.id.text_remove:
                    selectCallback.onResult(false, false, true, false, false);
                    break;

                case R.id.text_invite:
                    selectCallback.onResult(false, false, false, true, false);
                    break;
                case R.id.text_add_to_bookmarks:
                    selectCallback.onResult(false, false, false, false, true);
                    break;
            }
            dialog.dismiss();
        };

        textEdit.setOnClickListener(listener);
        textShare.setOnClickListener(listener);
        textRemove.setOnClickListener(listener);
        textInvite.setOnClickListener(listener);
        textAddToBookmarks.setOnClickListener(listener);

        dialog.show();
    }

    /**
     * Each of the four rows reports its MenuItem and closes the dialog. Closing without a tap
     * gives no callback.
     */
    public static void showPhotoMenuDialogIsMine(Context ctx,
            final PhotoIsMineMenuDialogSelectCallback selectCallback) {
        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_photo_action_is_mine, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        TextView textEdit = (TextView) promptsView.findViewById(R.id.text_edit);
        TextView textShare = (TextView) promptsView.findViewById(R.id.text_share);
        TextView textRemove = (TextView) promptsView.findViewById(R.id.text_remove);
        TextView textSavePhoto = (TextView) promptsView.findViewById(R.id.textView_savePhoto);

        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.text_edit:
                    selectCallback.onResult(MenuItem.EDIT);
                    break;

                case R.id.text_share:
                    selectCallback.onResult(MenuItem.SHARE);
                    break;

                case R.id.text_remove:
                    selectCallback.onResult(MenuItem.DELETE);
                    break;
                case R.id.textView_savePhoto:
                    selectCallback.onResult(MenuItem.SAVE);
                    break;
                // An unmatched id is logged, and the dialog still closes with no callback.
                default:
                    Log.e(TAG, "", new BabyRuException("Incorrect item selected"));
                    break;
            }
            dialog.dismiss();
        };

        textEdit.setOnClickListener(listener);
        textShare.setOnClickListener(listener);
        textRemove.setOnClickListener(listener);
        textSavePhoto.setOnClickListener(listener);

        dialog.show();
    }

    /**
     * Menu for someone else's post: share, bookmark, a blacklist toggle, and a complaint with a
     * reason. A null context returns silently.
     */
    public static void showPostMenuDialog(Context ctx, boolean isBookmarked, boolean isInBlacklist,
            final PostMenuDialogSelectCallback selectCallback) {
        if (ctx == null) return;

        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_post_action, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        // One-element arrays act as mutable holders, because lambdas can only capture effectively
        // final locals. The radio listener writes them and the send handler reads them. Spam is
        // the reason sent if no radio button is ever changed.
        String[] selectedReasonStringResource = {ctx.getString(R.string.spam)};
        boolean[] selectedReasonIsOther = {false};

        TextView textShare = (TextView) promptsView.findViewById(R.id.text_share);
        TextView textComplain = (TextView) promptsView.findViewById(R.id.text_complain);
        TextView addToBookmarks = (TextView) promptsView.findViewById(R.id.text_add_to_bookmarks);
        View container = promptsView.findViewById(R.id.container_complain);
        EditText editReason = (EditText) promptsView.findViewById(R.id.edit_reason);
        TextView textSend = (TextView) promptsView.findViewById(R.id.text_send);
        TextView actionBlackList = (TextView) promptsView.findViewById(R.id.text_blacklist_action);

        // The label shows the action that a tap will perform.
        actionBlackList.setText(isInBlacklist ? R.string.remove_from_blacklist : R.string.add_to_blacklist);

        if (isBookmarked) {
            addToBookmarks.setText(ctx.getString(R.string.remove_from_bookmarks));
        }
        RadioGroup radioGroup = (RadioGroup) promptsView.findViewById(R.id.radiogroup_reason);
        // Each change clears the Other flag and hides the free-text field, so only the Other
        // choice shows it. The known choices store their localized label as the reason.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            selectedReasonIsOther[0] = false;
            editReason.setVisibility(View.GONE);
            switch (checkedId) {
                case R.id.radio_btn_insult:
                    selectedReasonStringResource[0] = ctx.getString(R.string.insult);
                    break;
                case R.id.radio_btn_advertising:
                    selectedReasonStringResource[0] = ctx.getString(R.string.advertising);
                    break;
                case R.id.radio_btn_spam:
                    selectedReasonStringResource[0] = ctx.getString(R.string.spam);
                    break;
                case R.id.radio_btn_conflict:
                    selectedReasonStringResource[0] = ctx.getString(R.string.creation_conflict);
                    break;
                case R.id.radio_btn_other:
                    selectedReasonIsOther[0] = true;
                    editReason.setVisibility(View.VISIBLE);
                    break;
            }
        });
        View.OnClickListener listener = v -> {

            switch (v.getId()) {
                case R.id.text_share:
                    selectCallback.onSharing();
                    dialog.dismiss();
                    break;

                // Complain only reveals the reason panel and keeps the dialog open. Send is what
                // submits.
                case R.id.text_complain:
                    container.setVisibility(View.VISIBLE);
                    break;

                case R.id.text_add_to_bookmarks:
                    selectCallback.addToBookmarks();
                    dialog.dismiss();
                    break;

                case R.id.text_blacklist_action:
                    // Passes the state being asked for: true means add to the blacklist, false
                    // means remove.
                    selectCallback.onBlacklistAction(!isInBlacklist);
                    dialog.dismiss();
                    break;

                case R.id.text_send:

                    // With Other chosen, blank or whitespace-only text such as "   " is refused
                    // and the dialog stays open. Otherwise the text is sent untrimmed.
                    if (selectedReasonIsOther[0]) {
                        if (editReason.getText().toString().trim().equals("")) {
                            // keep the dialog open so the user can enter the reason
                            MessageDisplay.snackbar(v).error(R.string.please_specify_the_reason);
                        } else {
                            selectCallback.onComplain(editReason.getText().toString());
                            dialog.dismiss();
                        }
                    } else {
                        selectCallback.onComplain(selectedReasonStringResource[0]);
                        dialog.dismiss();
                    }
                    break;
            }
        };

        textShare.setOnClickListener(listener);
        textComplain.setOnClickListener(listener);
        addToBookmarks.setOnClickListener(listener);
        textSend.setOnClickListener(listener);
        actionBlackList.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Only the share row is wired. It reports onSharing and closes the dialog; other ways of
     * closing give no callback.
     */
    public static void showOnlySharingMenuDialog(Context ctx,
            final OnlySharingMenuDialogSelectCallback selectCallback) {

        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_photo_action, null);
        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);
        TextView textShare = (TextView) promptsView.findViewById(R.id.text_share);

        View.OnClickListener listener = v -> {
            if (v.getId() == R.id.text_share) {
                selectCallback.onSharing();
                dialog.dismiss();
            }
        };
        textShare.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Share and save each report a MenuItem and close the dialog. Closing without a tap gives no
     * callback.
     */
    public static void showSharingAndSavePhotoDialog(Context ctx,
            final SharingAndSavePhotoCallback sharingAndSavePhotoCallback) {
        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_sharing_and_save_photo,
                null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        TextView textShare = (TextView) promptsView.findViewById(R.id.text_share);
        TextView textSavePhoto = (TextView) promptsView.findViewById(R.id.textView_savePhoto);

        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.text_share:
                    sharingAndSavePhotoCallback.onResult(MenuItem.SHARE);
                    dialog.dismiss();
                    break;

                case R.id.textView_savePhoto:
                    sharingAndSavePhotoCallback.onResult(MenuItem.SAVE);
                    dialog.dismiss();
                    break;
                // An unexpected id is logged, and the dialog stays open.
                default:
                    android.util.Log.e(TAG, "", new BabyRuException("incorrect selected item"));
                    break;
            }

        };
        textShare.setOnClickListener(listener);
        textSavePhoto.setOnClickListener(listener);

        dialog.show();
    }

    /**
     * Offers remove and a blacklist toggle whose label follows isInBlackList. Either tap closes
     * the dialog.
     */
    public static void showCommentMenuDialogWithBlacklistAction(Context ctx,
            boolean isInBlackList, final CommentMenuDialogSelectCallback
            commentMenuDialogSelectCallback) {
        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_comment_action, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        TextView textRemove = (TextView) promptsView.findViewById(R.id.text_remove);
        TextView addToBlackList = (TextView) promptsView.findViewById(R.id.text_add_to_blacklist);

        if (isInBlackList) {
            addToBlackList.setVisibility(View.VISIBLE);
            addToBlackList.setText(ctx.getString(R.string.remove_from_blacklist));
            addToBlackList.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(ctx, R.drawable.remove_from_blacklist_20x17dp), null,
                    null, null);
        } else {
            addToBlackList.setVisibility(View.VISIBLE);
            addToBlackList.setText(ctx.getString(R.string.add_to_blacklist));
            addToBlackList.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(ctx, R.drawable.remove_from_blacklist_20x17dp), null,
                    null, null);
        }

        View.OnClickListener listener = v -> {

            switch (v.getId()) {
                case R.id.text_remove:
                    commentMenuDialogSelectCallback.onRemove(true);
                    break;

                case R.id.text_add_to_blacklist:
                    // Sends the opposite of isInBlackList: true asks to add, false asks to remove.
                    if (isInBlackList) {
                        commentMenuDialogSelectCallback.onBlacklistAction(false);
                    } else {
                        commentMenuDialogSelectCallback.onBlacklistAction(true);
                    }
                    break;
            }
            dialog.dismiss();
        };

        textRemove.setOnClickListener(listener);
        addToBlackList.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Menu for the user's own comment, with edit and remove. The blacklist row is hidden.
     */
    public static void showCommentMenuDialog(Context ctx, CommentObject comment,
            final CommentMenuDialogSelectCallback commentMenuDialogSelectCallback) {
        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_comment_action, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        TextView textRemove = (TextView) promptsView.findViewById(R.id.text_remove);
        TextView textEdit = (TextView) promptsView.findViewById(R.id.text_edit);
        TextView addToBlackList = (TextView) promptsView.findViewById(R.id.text_add_to_blacklist);
        addToBlackList.setVisibility(View.GONE);

        // The subtraction treats getTimestamp() as seconds since the epoch, and toMinutes
        // truncates. A difference of 1859 s is 30 minutes, so edit stays enabled; 1860 s is 31
        // minutes, so it is disabled.
        long curDateTimeInSeconds =
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        long diffBetweenTimeInSeconds = curDateTimeInSeconds - comment.getTimestamp();
        if (TimeUnit.SECONDS.toMinutes(diffBetweenTimeInSeconds) > OWN_COMMENT_EDITING_TIMEOUT) {
            textEdit.setEnabled(false);
        } else {
            textEdit.setEnabled(true);
        }

        // A disabled view delivers no clicks, so onEdit only arrives inside the editing window.
        View.OnClickListener listener = v -> {

            switch (v.getId()) {
                case R.id.text_edit:
                    commentMenuDialogSelectCallback.onEdit(true);
                    break;
                case R.id.text_remove:
                    commentMenuDialogSelectCallback.onRemove(true);
                    break;
            }
            dialog.dismiss();
        };

        textRemove.setOnClickListener(listener);
        addToBlackList.setOnClickListener(listener);
        textEdit.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * OK reports onResult and closes the dialog. Closing any other way gives no callback.
     */
    public static void showNearbyUsersInfoDialog(Context ctx,
            final NearbyUsersInfoDialogCallback callback) {
        View promptsView = LayoutInflater.from(ctx).inflate(R.layout.dialog_nearby_users, null);

        final Dialog dialog = new Dialog(ctx, R.style.TransparentCustomDialog);
        dialog.setContentView(promptsView);

        View.OnClickListener listener = view -> {
            callback.onResult();
            dialog.dismiss();
        };

        ((Button) promptsView.findViewById(R.id.btn_ok)).setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Camera or gallery: onResult(true) for the camera; onDismiss when the dialog closes.
     */
    public static void showSourcePhotoDialog(Context ctx, final SourcePhotoResultSelectCallback resultSelectCallback) {
        // Camera is index 0 and gallery is index 1. AlertDialog closes itself after an item tap,
        // so onDismiss follows onResult.
        new AlertDialog.Builder(ctx)
                .setTitle(R.string.add_photo)
                .setItems(new String[]{ctx.getString(R.string.camera), ctx.getString(R.string.gallery)},
                        (dialog, which) -> resultSelectCallback.onResult(which == 0))
                .setOnDismissListener(dialog -> resultSelectCallback.onDismiss())
                .show();
    }

    /**
     * Used by both comment menus. onRemove and onEdit are only ever called with true; only
     * onBlacklistAction varies.
     */
    public interface CommentMenuDialogSelectCallback {

        void onBlacklistAction(boolean isAdded);

        void onRemove(boolean isRemoved);

        void onEdit(boolean isChanged);
    }

    public interface PrenrancyWeekDayResultSelectCallback {
        void onDismiss();

        void onResult(int week, int day);
    }

    public interface PrenrancyDateResultSelectCallback {
        void onDismiss();

        void onResult(int week);
    }

    public interface DialogMenuDialogSelectCallback {
        /**
         * Always called with true.
         */
        void onResult(boolean isRemove);
    }

    public interface ChatMenuDialogSelectCallback {
        void onComplain(String complainText);

        /**
         * Exactly one flag is true on each call.
         */
        void onResult(boolean openProfile, boolean addToFriend, boolean removeFromFriend);
    }

    public interface StringResultSelectCallback {
        void onDismiss();

        void onResult(String result);
    }

    public interface PostMenuDialogSelectCallback {
        void onSharing();

        void onComplain(String reason);

        void addToBookmarks();

        void onBlacklistAction(boolean isAdded);
    }

    public interface PostIsMineMenuDialogSelectCallback {
        /**
         * Exactly one flag is true on each call. The last one marks a tap on the bookmarks row,
         * whichever label it shows.
         */
        void onResult(boolean selectedEditing, boolean selectedSharing, boolean selectedRemove,
                boolean selectedInvite, boolean isBookmarked);
    }

    @Deprecated
    public interface SourcePhotoResultSelectCallback {
        void onDismiss();

        void onResult(boolean takePhotoSelected);
    }

    public interface PhotoIsMineMenuDialogSelectCallback {
        void onResult(MenuItem menuItem);
    }

    public interface OnlySharingMenuDialogSelectCallback {
        void onSharing();
    }

    public interface TextDialogResultCallback {
        void onResult();

        void onDismiss();
    }

    public interface SharingAndSavePhotoCallback {
        void onResult(MenuItem value);
    }

    public interface NearbyUsersInfoDialogCallback {
        void onResult();
    }

    /**
     * available option for dialog showing {@link PhotoIsMineMenuDialogSelectCallback},
     * {@link SharingAndSavePhotoCallback}
     */
    public enum MenuItem {
        EDIT, SHARE, DELETE, SAVE
    }
}
