/*
 * Shows a fullscreen summary of search filters (city, status and age, each as text) plus Clear and
 * confirm controls. The constructor receives the current values and fills the labels: a null city
 * or age shows the "any" string, and getStatus reduces the three status flags to a single label.
 * Every tap is forwarded to the weakly held listener together with this dialog, so the listener
 * can open a sub-picker, clear or accept, and decides whether to close it. This class never closes
 * itself on a tap.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterListener;

import java.lang.ref.WeakReference;

import ru.babyk.android.R;

public class DialogFindFilter implements IDialog, View.OnClickListener, DialogInterface.OnDismissListener {
    private final Dialog dialog;
    private final WeakReference<IDialogFindFilterListener> refListener;

    public DialogFindFilter(String city, String age, boolean planning, boolean pregnant, boolean mother, Context context, IDialogFindFilterListener listener) {
        refListener = new WeakReference<>(listener);

        dialog = new Dialog(context, R.style.themeDialogFullscreen);

        View view = LayoutInflater.from(context).inflate(com.calvedex.baby_ru.R.layout.dialog_find_filter, null);
        initViews(city, age, planning, pregnant, mother, view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setOnDismissListener(this);
    }

    private void initViews(String city, String age, boolean planning, boolean pregnant, boolean mother, View view) {
        // The root view gets the same handler, so a tap on empty space falls through to the final
        // branch of onClick and counts as confirm, just like ivCheck.
        view.setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvCitySelect).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvStatusSelect).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvAgeSelect).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.tvClear).setOnClickListener(this);
        view.findViewById(com.calvedex.baby_ru.R.id.ivCheck).setOnClickListener(this);

        ((TextView) view.findViewById(com.calvedex.baby_ru.R.id.tvCitySelect)).setText(city == null ? view.getContext().getString(com.calvedex.baby_ru.R.string.any) : city);
        ((TextView) view.findViewById(com.calvedex.baby_ru.R.id.tvStatusSelect)).setText(getStatus(planning, pregnant, mother));
        ((TextView) view.findViewById(com.calvedex.baby_ru.R.id.tvAgeSelect)).setText(age == null ? view.getContext().getString(com.calvedex.baby_ru.R.string.any) : age);
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // If the listener has been collected, every tap is ignored and the dialog stays open.
        if (refListener.get() == null) return;
        if (view.getId() == com.calvedex.baby_ru.R.id.tvCitySelect) {
            refListener.get().onSelectCity(this);
        } else if (view.getId() == com.calvedex.baby_ru.R.id.tvStatusSelect) {
            refListener.get().onSelectStatus(this);
        } else if (view.getId() == com.calvedex.baby_ru.R.id.tvAgeSelect) {
            refListener.get().onSelectAge(this);
        } else if (view.getId() == com.calvedex.baby_ru.R.id.tvClear) {
            refListener.get().onClear(this);
        } else {
            refListener.get().onSelect(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    /**
     * Checks run in order and the first match wins. Example: planning, pregnant and mother all
     * true gives status_planning_mother; pregnant and mother gives status_pregnant_mother;
     * planning and pregnant without mother gives status_planning; all false gives the "any"
     * string.
     */
    private int getStatus(boolean planning, boolean pregnant, boolean mother) {
        if (planning && mother) {
            return com.calvedex.baby_ru.R.string.status_planning_mother;
        }
        if (pregnant && mother) {
            return com.calvedex.baby_ru.R.string.status_pregnant_mother;
        }
        if (planning) {
            return com.calvedex.baby_ru.R.string.status_planning;
        }
        if (pregnant) {
            return com.calvedex.baby_ru.R.string.status_pregnant;
        }
        if (mother) {
            return com.calvedex.baby_ru.R.string.status_mother;
        }

        return com.calvedex.baby_ru.R.string.any;
    }
}
