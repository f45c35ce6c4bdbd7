package com.calvedex.baby_ru.view.ui.dialogs;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.view.adapter.AdapterReactions;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostReactionAdd;

/**
 * Bottom sheet with a grid of reactions. A tap reports the chosen reaction to the listener, then
 * closes the sheet. The listener is held for as long as the sheet, since every caller hands in a
 * new one that nothing else keeps.
 */
public class DialogReactionAdd implements IDialog, AdapterReactions.ReactionClickListener {

    private final IDialogPostReactionAdd listener;

    private final BottomSheetDialog dialog;
    private final AdapterReactions adapterReactions;

    public DialogReactionAdd(AppCompatActivity activity, IDialogPostReactionAdd listener) {
        this.listener = listener;
        this.adapterReactions = new AdapterReactions(this);

        BabyApplication.getComponent().inject(this);

        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_reaction_add, null);
        initView(view);
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
    }

    private void initView(View view) {
        RecyclerView rv = view.findViewById(R.id.rvEmojiList);
        // Nine columns per row. For example, 20 reactions fill three rows of 9, 9 and 2.
        rv.setLayoutManager(new GridLayoutManager(view.getContext(), 9));
        rv.setAdapter(adapterReactions);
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
    public void onReactionClick(int reaction) {
        listener.onSelected(reaction);

        cancel();
    }
}
