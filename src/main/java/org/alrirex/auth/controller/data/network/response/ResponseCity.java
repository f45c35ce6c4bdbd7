/*
 * City-search reply that adds a list of ModelCity to the common error envelope.
 */
package org.alrirex.auth.controller.data.network.response;

import java.util.ArrayList;

import org.alrirex.auth.model.ModelCity;

public class ResponseCity extends ResponseBase {

    private ArrayList<ModelCity> cities;

    public ArrayList<ModelCity> getData() {
        return cities;
    }
}
