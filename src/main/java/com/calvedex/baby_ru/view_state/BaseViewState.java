/*
 * Immutable holder of a message and two display flags, toast and snackbar, all fixed by the
 * constructor.
 */
package com.calvedex.baby_ru.view_state;

public class BaseViewState {

    private final String message;
    private final boolean showSnackbar;

    @SuppressWarnings("UnusedDeclaration")
    private final boolean showToast;

    public BaseViewState(final boolean showToast, boolean showSnackbar, String message) {
        super();
        this.showToast = showToast;
        this.showSnackbar = showSnackbar;
        this.message = message;
    }
}
