/*
 * Single-method contract with an init step taking no arguments and returning nothing.
 */
package com.calvedex.baby_ru.view.utils;

public interface IHelperDialogRate {
    void init();
}
