package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in server actions of the app start (view/SplashScreenActivity, view/activity/ActivityPageMain):
 * the actual app version (user_upgrade), the menu services (campaign_getservices) and the ad
 * settings the start asks for (app_settings, app_settingsnew): the interstitial, the own
 * full-screen ad (an image path starting with "/files/" answered as a URL of this server) and
 * when to ask for a rating.
 * The version and the services come from the "app" and "menu_services" tables when the seed has
 * them, the ad settings from the "app_settings" table (interstitial, fullscreen, app_rate).
 */
public class StartActions implements Actions {

    /** The version code of this build (BuildConfig.VERSION_CODE), when the seed names none. */
    private static final int VERSION_CODE = 605;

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

    /** token → interstitial (the interstitial ad and its settings), app_rate{enabled, offset, interval}. */
    private Object interstitialSettings(Call call) {
        JsonObject settings = call.state.table("app_settings").get(0);
        JsonObject reply = Call.ok();
        reply.add("interstitial", settings.get("interstitial").deepCopy());
        reply.add("app_rate", settings.get("app_rate").deepCopy());
        return reply;
    }

    /** token → interstitial{enabled, show_time, interval, image, click, …} (the own full-screen ad). */
    private Object fullScreenSettings(Call call) {
        JsonObject ad = call.state.table("app_settings").get(0).getAsJsonObject("fullscreen").deepCopy();
        if (ad.has("image")) {
            ad.addProperty("image", FeedActions.absolute(ad.get("image").getAsString(), call.server.url()));
        }
        JsonObject reply = Call.ok();
        reply.add("interstitial", ad);
        return reply;
    }
}
