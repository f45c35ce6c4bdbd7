/*
 * Shows a fullscreen city picker in which text typed into the search field is passed to
 * AdapterCity as a query on every edit, and the adapter fills the list. The listener is kept only
 * as a weak reference and is handed to the adapter when the dialog is dismissed, so the adapter
 * decides what to report back. The back icon cancels the dialog, which also leads to that
 * dismissal hand-off.
 */
package com.calvedex.baby_ru.view.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.view.ui.adapter.AdapterCity;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.view.utils.IRequestCityListener;

import ru.babyk.android.R;

public class DialogCitySelect implements IDialog, DialogInterface.OnDismissListener, View.OnClickListener {
    private final Dialog dialog;
    private final WeakReference<IRequestCityListener> refListener;
    /**
     * Set during initViews, which the constructor runs before any listener can fire, so the text
     * watcher and onDismiss always find it.
     */
    private AdapterCity adapter;

    public DialogCitySelect(Context context, IRequestCityListener listener) {
        refListener = new WeakReference<>(listener);

        BabyApplication.getComponent().inject(this);

        dialog = new Dialog(context, R.style.themeDialogFullscreen);

        View view = LayoutInflater.from(context).inflate(com.calvedex.baby_ru.R.layout.view_dialog_city_select, null);
        initViews(view);
        // Clears the window's default background so that under the fullscreen theme only the
        // inflated layout's own backgrounds show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(view);
        dialog.setOnDismissListener(this);
    }

    private void initViews(View view) {
        ((EditText) view.findViewById(com.calvedex.baby_ru.R.id.etCity)).addTextChangedListener(new CityTextWatcher());
        ((RecyclerView) view.findViewById(com.calvedex.baby_ru.R.id.rvItems)).setAdapter(adapter = new AdapterCity(this));
        view.findViewById(com.calvedex.baby_ru.R.id.ivBack).setOnClickListener(this);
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
    public void onDismiss(DialogInterface dialog) {
        // Runs for cancel(), the back key and any other dismissal alike, and passes the weak
        // reference itself rather than the listener.
        adapter.onDismiss(refListener);
    }

    @Override
    public void onClick(View v) {
        cancel();
    }


    private class CityTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Called after each edit, so every keystroke or deletion updates the query, including
            // an empty string when the field is cleared.
            adapter.setQuery(s.toString());
        }
    }


}
