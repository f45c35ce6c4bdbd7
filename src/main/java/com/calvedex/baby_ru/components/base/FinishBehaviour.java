/*
 * Lets a component be asked to finish through a single call.
 */
package com.calvedex.baby_ru.components.base;

public interface FinishBehaviour {
    void finish();
}
