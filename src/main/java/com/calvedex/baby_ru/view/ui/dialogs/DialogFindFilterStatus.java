/*
 * Shows a full-screen picker for a status filter made of three flags (planning, pregnant, mother)
 * and reports the chosen flags to a listener when the dialog goes away. The constructor stores the
 * starting flags, wires every option, the back icon and the root view to one click handler, and
 * places the check mark beside the starting option. Clicking an option overwrites the flags, and
 * any click then cancels the dialog. The dismiss callback passes the current flags to the
 * listener, so closing without choosing returns the starting flags.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogFindFilterStatusListener;

import java.lang.ref.WeakReference;

import ru.babyk.android.R;

public final class DialogFindFilterStatus implements
        IDialog,
        View.OnClickListener,
        DialogInterface.OnDismissListener {

    private final Dialog dialog;
    /**
     * Held weakly so the dialog does not keep its listener alive; onDismiss skips the callback
     * once the listener has been collected.
     */
    private final WeakReference<IDialogFindFilterStatusListener> refListener;
    private boolean planning;
    private boolean pregnant;
    private boolean mother;
    private View ivCheck;

    public DialogFindFilterStatus(boolean planning, boolean pregnant, boolean mother, Context context, IDialogFindFilterStatusListener listener) {
        refListener = new WeakReference<>(listener);
        this.planning = planning;
        this.pregnant = pregnant;
        this.mother = mother;
        dialog = new Dialog(context, R.style.themeDialogFullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_find_filter_status, null);
        initViews(planning, pregnant, mother, view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(view);
        // Cancelling dismisses the dialog, so every way of closing, including the system back key,
        // ends in onDismiss and the listener call.
        dialog.setOnDismissListener(this);
    }

    private void initViews(boolean planning, boolean pregnant, boolean mother, View view) {
        view.findViewById(R.id.ivBack).setOnClickListener(this);
        view.findViewById(R.id.tvStatusAny).setOnClickListener(this);
        view.findViewById(R.id.tvStatusMother).setOnClickListener(this);
        view.findViewById(R.id.tvStatusPlanning).setOnClickListener(this);
        view.findViewById(R.id.tvStatusPregnant).setOnClickListener(this);
        view.findViewById(R.id.tvStatusPlanningMother).setOnClickListener(this);
        view.findViewById(R.id.tvStatusPregnantMother).setOnClickListener(this);
        // The root view also closes the dialog, because onClick cancels after any click; its id is
        // not a status id, so the flags stay unchanged.
        view.setOnClickListener(this);
        ivCheck = view.findViewById(R.id.ivCheck);
        updateCheck(planning, pregnant, mother);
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
    public void onDismiss(DialogInterface dialogInterface) {
        if (refListener.get() == null) return;
        refListener.get().onSelect(planning, pregnant, mother);
    }

    @Override
    public void onClick(View view) {
        // Back and root clicks fail this check and close the dialog with the flags untouched.
        if (isStatusClick(view.getId()))
            getStatus(view.getId());

        cancel();
    }

    /**
     * Maps an option id to its flag triple: tvStatusAny clears all three, and the two combined
     * options set mother together with planning or pregnant.
     */
    private void getStatus(int id) {
        if (id == R.id.tvStatusAny) {
            setStatus(false, false, false);
        } else if (id == R.id.tvStatusPlanning) {
            setStatus(true, false, false);
        } else if (id == R.id.tvStatusPregnant) {
            setStatus(false, true, false);
        } else if (id == R.id.tvStatusMother) {
            setStatus(false, false, true);
        } else if (id == R.id.tvStatusPregnantMother) {
            setStatus(false, true, true);
        } else if (id == R.id.tvStatusPlanningMother) {
            setStatus(true, false, true);
        }
    }

    /**
     * Aligns the check mark's top with the matching option. The combined cases are tested first,
     * so with planning, pregnant and mother all true the planning-and-mother row wins. With all
     * three false no branch runs, and the mark keeps the position the layout gives it. Only
     * initViews calls this, so later choices do not move the mark.
     */
    private void updateCheck(boolean planning, boolean pregnant, boolean mother) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCheck.getLayoutParams();
        if (planning && mother)
            layoutParams.topToTop = R.id.tvStatusPlanningMother;
        else if (pregnant && mother)
            layoutParams.topToTop = R.id.tvStatusPregnantMother;
        else if (planning)
            layoutParams.topToTop = R.id.tvStatusPlanning;
        else if (pregnant)
            layoutParams.topToTop = R.id.tvStatusPregnant;
        else if (mother)
            layoutParams.topToTop = R.id.tvStatusMother;
    }

    /**
     * True only for the six option ids, which separates a choice from a plain close.
     */
    private boolean isStatusClick(int id) {
        return id == R.id.tvStatusAny || id == R.id.tvStatusPlanning ||
                id == R.id.tvStatusPregnant || id == R.id.tvStatusMother ||
                id == R.id.tvStatusPlanningMother || id == R.id.tvStatusPregnantMother;
    }

    private void setStatus(boolean planning, boolean pregnant, boolean mother) {
        this.planning = planning;
        this.pregnant = pregnant;
        this.mother = mother;
    }
}
