/*
 * The free-text row of the report list. It inflates view_abuse_input and forwards each edit of its
 * text to the adapter's InputSaver.
 */
package org.alrirex.post.view.ui.adapter.viewholder.abuse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.post.R;
import org.alrirex.post.view.ui.adapter.AdapterAbuse;

public class InputViewHolder extends ViewHolder {

    /**
     * Field initializers run after the super constructor returns, so itemView is already inflated
     * when this lookup runs.
     */
    private final TextInputLayout tilInsult = itemView.findViewById(R.id.til_insult);

    public InputViewHolder(ViewGroup parent, AdapterAbuse.InputSaver inputSaver) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_abuse_input, parent, false));
        // Every change of the text is handed to the adapter, which sends it with the report.
        tilInsult.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is sent on each change, so the saver always holds the
                // latest full input.
                inputSaver.onSaveInput(s.toString());
            }
        });
    }

    /**
     * Binding does nothing, so a reused holder keeps whatever its text field already contains.
     */
    @Override
    public void setData(int pos) {
    }
}
