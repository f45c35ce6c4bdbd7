/*
 * Callback receiving an error message or a list of countries.
 */
package com.calvedex.baby_ru.server.interfaces;

import java.util.List;

import org.alrirex.model.CountryObject;

public interface ICountryObject
{

	void error(String error);

	void result(List<CountryObject> countryObjects);
}
