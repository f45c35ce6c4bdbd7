/*
 * Hides the soft keyboard for an EditText through the InputMethodManager system service.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil implements IKeyboardUtil {

    public KeyboardUtil() {

    }

    @Override
    public void hideKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Reached only for a non-null view with the service available; the 0 passes no hide flags.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
