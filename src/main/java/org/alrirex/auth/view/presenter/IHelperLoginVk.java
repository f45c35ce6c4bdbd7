/*
 * Contract that HelperLoginVk implements; there, login does nothing until set has supplied an
 * activity.
 */
package org.alrirex.auth.view.presenter;

import org.alrirex.auth.view.presenter.callback.IHelperLoginVkListener;
import org.alrirex.auth.view.ui.activity.ActivityBase;

public interface IHelperLoginVk {

    void setListener(IHelperLoginVkListener listener);
    void set(ActivityBase activity);
    void login();

}
