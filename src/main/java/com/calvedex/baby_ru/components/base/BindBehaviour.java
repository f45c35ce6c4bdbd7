/*
 * Generic attach/detach contract: bind supplies the view, unbind releases it.
 */
package com.calvedex.baby_ru.components.base;

public interface BindBehaviour<T> {

    void bind(T view);

    void unbind();
}
