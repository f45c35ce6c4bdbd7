/*
 * Callback interface with no methods, so implementing it requires nothing.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IPresenterFragmentLoginCarousel2Listener {

}
