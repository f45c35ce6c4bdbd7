/*
 * Callback through which a presenter pushes a city name to its view.
 */
package org.alrirex.auth.view.presenter.callback;

public interface IPresenterFragmentRegisterCityListener {

    void setCity(String name);

}
