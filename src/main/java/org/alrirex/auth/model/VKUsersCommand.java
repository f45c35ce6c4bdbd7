/*
 * Runs the VK API method users.get with no parameters through the SDK manager and turns the JSON
 * reply into VKUser objects. onExecute builds the call, and the nested parser reads the reply
 * text.
 */
package org.alrirex.auth.model;

import com.vk.api.sdk.VKApiManager;
import com.vk.api.sdk.VKApiResponseParser;
import com.vk.api.sdk.VKMethodCall;
import com.vk.api.sdk.internal.ApiCommand;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * users.get for the signed-in user.
 */
public class VKUsersCommand extends ApiCommand<List<VKUser>> {

    @Override
    protected List<VKUser> onExecute(VKApiManager manager) throws Exception {
        VKMethodCall call = new VKMethodCall.Builder()
                .method("users.get")
                .build();
        return manager.execute(call, new ResponseApiParser());
    }

    private static class ResponseApiParser implements VKApiResponseParser<List<VKUser>> {

        @Override
        public List<VKUser> parse(String response) throws Exception {
            // The reply must contain a "response" array; if that key is missing, getJSONArray
            // throws JSONException out of parse.
            JSONArray users = new JSONObject(response).getJSONArray("response");
            List<VKUser> result = new ArrayList<>();
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.getJSONObject(i);
                // id is required, so getLong throws if it is missing. A missing first_name becomes
                // an empty string through optString.
                result.add(new VKUser(user.getLong("id"), user.optString("first_name")));
            }
            return result;
        }
    }
}
