/*
 * Callback receiving a GeoStatus value, or an error text with a numeric code.
 */
package com.calvedex.baby_ru.server.interfaces;

import com.calvedex.baby_ru.model.enums.GeoStatus;

public interface IGeoStatusObject
{

	void error(String error, int code);

	void result(GeoStatus geoStatus);
}
