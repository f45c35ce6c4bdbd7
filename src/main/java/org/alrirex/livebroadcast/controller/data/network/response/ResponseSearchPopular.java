/*
 * Response that holds a list of popular search strings on top of the common error envelope.
 */
package org.alrirex.livebroadcast.controller.data.network.response;

import java.util.ArrayList;

public class ResponseSearchPopular extends ResponseBase{

    private ArrayList<String> data;

    /**
     * Отображаемые данные
     */
    public ArrayList<String> getData(){
        return data;
    }
}
