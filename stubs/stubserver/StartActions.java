package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in server actions of the app start (view/SplashScreenActivity, view/activity/ActivityPageMain):
 * the actual app version (user_upgrade), the menu services (campaign_getservices) and the ad
 * settings the start asks for (app_settings, app_settingsnew), which switch every ad off and say
 * when to ask for a rating.
 * The version and the services come from the "app" and "menu_services" tables when the seed has
 * them.
 */
public class StartActions implements Actions {

    /** The version code of this build (BuildConfig.VERSION_CODE), when the seed names none. */
    private static final int VERSION_CODE = 605;
    /** When to ask for a rating: three days after the first start, then weekly. */
    private static final String APP_RATE = "{\"enabled\":true,\"offset\":259200000,\"interval\":604800000}";

    @Override
    public void register(StubServer server) {
        server.action("user_upgrade", this::upgrade);
        server.action("campaign_getservices", this::services);
        server.action("app_settings", this::interstitialSettings);
        server.action("app_settingsnew", this::fullScreenSettings);
    }

    /** → versions{android, android_update_text}. */
    private Object upgrade(Call call) {
        JsonObject app = call.state.table("app").isEmpty() ? new JsonObject() : call.state.table("app").get(0);
        JsonObject versions = new JsonObject();
        versions.addProperty("android", app.has("android") ? app.get("android").getAsInt() : VERSION_CODE);
        versions.addProperty("android_update_text", app.has("android_update_text") ? app.get("android_update_text").getAsString() : "");
        JsonObject reply = Call.ok();
        reply.add("versions", versions);
        return reply;
    }

    /** token → data[]{name, param, url, android_icon}. */
    private Object services(Call call) {
        JsonObject reply = Call.ok();
        reply.add("data", State.array(call.state.table("menu_services")));
        return reply;
    }

    /** token → interstitial{enabled: false} (the interstitial ad and its settings), app_rate{enabled, offset, interval}. */
    private Object interstitialSettings(Call call) {
        JsonObject interstitial = new JsonObject();
        interstitial.addProperty("enabled", false);
        JsonObject reply = Call.ok();
        reply.add("interstitial", interstitial);
        reply.add("app_rate", JsonParser.parseString(APP_RATE));
        return reply;
    }

    /** token → interstitial{enabled: false} (the full-screen ad). */
    private Object fullScreenSettings(Call call) {
        return interstitialSettings(call);
    }
}
