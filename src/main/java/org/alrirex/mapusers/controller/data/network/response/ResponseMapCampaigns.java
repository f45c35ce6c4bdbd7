/*
 * Response body with one campaign, read through getData, plus the inherited error code.
 */
package org.alrirex.mapusers.controller.data.network.response;

import org.alrirex.mapusers.model.MapCampaign;

public class ResponseMapCampaigns extends ResponseBase {
    private MapCampaign data;

    public MapCampaign getData() {
        return data;
    }
}
