/*
 * Single-method contract for hiding the soft keyboard tied to an EditText.
 */
package com.calvedex.baby_ru.view.utils;

import android.widget.EditText;

public interface IKeyboardUtil {
    void hideKeyboard(EditText editText);
}
