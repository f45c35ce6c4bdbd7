/*
 * Single callback that passes three boolean flags, named for hint, post type and privacy editing,
 * to a settings listener.
 */
package org.alrirex.postcreate.view.presenter.listener;

public interface IPresenterPostCreateSettingsListener {

    void setData(final boolean isHintPostEdit,
                 final boolean isTypePostEdit,
                 final boolean isPrivacyEdit);
}
