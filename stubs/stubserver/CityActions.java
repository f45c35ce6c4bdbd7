package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The city search of the profile and the filters (user_suggest_geo, as
 * com.calvedex.baby_ru.model.LocationObject reads it): the cities of "cities" whose name holds the
 * query.
 */
public class CityActions implements Actions {

    @Override
    public void register(StubServer server) {
        server.action("user_suggest_geo", this::suggest);
    }

    /** query → data: cityId, cityName, countryId and regionId of each city found. */
    private Object suggest(Call call) {
        String query = call.param("query", "").trim().toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (JsonObject city : call.state.table("cities")) {
            String name = city.get("name").getAsString();
            if (!query.isEmpty() && name.toLowerCase(Locale.ROOT).contains(query)) {
                JsonObject location = new JsonObject();
                location.add("cityId", city.get("id"));
                location.addProperty("cityName", name);
                location.addProperty("countryId", 1);
                location.addProperty("regionId", 0);
                data.add(location);
            }
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }
}
