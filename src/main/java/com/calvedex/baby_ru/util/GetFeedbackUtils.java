package com.calvedex.baby_ru.util;

import android.view.View;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.usecase.UpdateAppInteractor;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.Navigator;
import com.calvedex.baby_ru.view.ui.dialogs.IDialogBase;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogRateListener;

import java.lang.ref.WeakReference;

/**
 * The "do you like the app" popup at the bottom of the screen (lay_get_feedback_popap of the
 * screen's container). Yes asks for a rating in the store, no offers to write to support.
 */
public class GetFeedbackUtils implements IDialogBase {

    private final WeakReference<ActivityBase> refActivity;
    private final IDialogRateListener listener;
    private final View container;

    public GetFeedbackUtils(ActivityBase activity, IDialogRateListener listener) {
        this.refActivity = new WeakReference<>(activity);
        this.listener = listener;
        this.container = activity.findViewById(R.id.lay_get_feedback_popap);
    }

    @Override
    public void show() {
        if (container == null)
            return;
        ask(R.string.popup_like_question, R.string.popup_like_yes, R.string.popup_like_no,
                v -> ask(R.string.popup_feedback_like, R.string.popup_like_yes, R.string.popup_not_want,
                        v1 -> rate(), v1 -> cancel()),
                v -> ask(R.string.popup_write, R.string.popup_like_yes, R.string.popup_like_cancel,
                        v1 -> write(), v1 -> cancel()));
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancel() {
        if (container != null)
            container.setVisibility(View.GONE);
    }

    private void ask(int question, int yes, int no, View.OnClickListener onYes, View.OnClickListener onNo) {
        ((TextView) container.findViewById(R.id.text_question)).setText(question);
        ((TextView) container.findViewById(R.id.text_yes)).setText(yes);
        ((TextView) container.findViewById(R.id.text_no)).setText(no);
        container.findViewById(R.id.text_yes).setOnClickListener(onYes);
        container.findViewById(R.id.text_no).setOnClickListener(onNo);
    }

    private void rate() {
        cancel();
        ActivityBase activity = refActivity.get();
        if (activity == null)
            return;
        new UpdateAppInteractor(activity).goUpdateApp(new UpdateAppInteractor.Callback() {
            @Override
            public void onSuccess() {
                listener.onNavigateMarket();
            }

            @Override
            public void onNoAppInMarketError() {
                MessageDisplay.toast(activity).error(R.string.no_app_in_market_error);
            }
        });
    }

    private void write() {
        cancel();
        if (refActivity.get() != null)
            Navigator.sendFeedback(refActivity.get());
    }
}
