package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * The calendar area: its periods (calendar_getall: planning, pregnancy weeks 1–40, a child's weeks
 * 0–11, months 1–11 and years 1–4, as com.calvedex.baby_ru.model.CalendarItemObject reads them), a
 * period's page (calendar_getcalendarinfo: article_main as ArticleObject, cover, article_sovet as
 * SovetObject, the communities the seed's "calendar" row of the area names, and for a child's
 * period its calendar_additional blocks), its photos (calendar_photos, the seed's
 * "calendar_photos" of that area and block, to which calendar_uploadphoto adds the user's upload),
 * the users of the same term (calendar_users: pregnant users of that week, or the mothers, or
 * those planning), and the area's posts of that row:
 * "interesting to know" (calendar_interestingarticles) and popular (calendar_posts, with the
 * area's promo posts).
 */
public class CalendarActions implements Actions {

    @Override
    public void register(StubServer server) {
        server.action("calendar_getall", this::sections);
        server.action("calendar_getcalendarinfo", this::info);
        server.action("calendar_photos", this::photos);
        server.action("calendar_uploadphoto", this::uploadPhoto);
        server.action("calendar_users", this::users);
        server.action("calendar_interestingarticles", call -> posts(call, "interesting", "article_interest"));
        server.action("calendar_posts", call -> posts(call, "popular", "posts"));
    }

    /** The seed's "calendar" row of the area (the child areas share the row "child"). */
    private static JsonObject row(Call call) {
        String area = call.param("area", "planning");
        return call.state.find("calendar", "area", area.startsWith("child") ? "child" : area);
    }

    /**
     * The posts the area's row lists under the key, as model/PostObject reads them; with last_id,
     * those listed after that post. The first page of popular posts also holds the area's promo
     * posts ("calendar_promo": area, position, post; its "/files/" paths answered as URLs of this
     * server), which posts_getpost (PostActions) opens.
     */
    private Object posts(Call call, String key, String field) {
        JsonArray posts = new JsonArray();
        JsonObject row = row(call);
        long lastId = call.paramLong("last_id", 0);
        boolean after = lastId == 0;
        if (row != null) {
            for (JsonElement id : row.getAsJsonArray(key)) {
                if (!after) {
                    after = id.getAsLong() == lastId;
                    continue;
                }
                JsonObject post = call.state.find("posts", "id", id.getAsLong());
                JsonObject json = PostActions.postJson(call.state, post, call.user());
                LegacyPostActions.legacyPostFields(call.state, json, post);
                LegacyPostActions.legacyPost(call.state, json, post);
                posts.add(json);
            }
        }
        if (row != null && lastId == 0 && key.equals("popular")) {
            for (JsonObject promo : call.state.findAll("calendar_promo", "area", row.get("area").getAsString())) {
                JsonObject post = promo.getAsJsonObject("post").deepCopy();
                for (String name : new ArrayList<>(post.keySet())) {
                    if (post.get(name).isJsonPrimitive() && post.get(name).getAsJsonPrimitive().isString()) {
                        post.addProperty(name, FeedActions.absolute(post.get(name).getAsString(), call.server.url()));
                    }
                }
                posts.asList().add(Math.min(promo.get("position").getAsInt(), posts.size()), post);
            }
        }
        JsonObject reply = Call.ok();
        reply.add(field, posts);
        return reply;
    }

    private Object sections(Call call) {
        JsonArray data = new JsonArray();
        data.add(section("planning", 0));
        for (int week = 1; week <= 40; week++) {
            data.add(section("pregnant", week));
        }
        for (int week = 0; week <= 11; week++) {
            data.add(section("child_week", week));
        }
        for (int month = 1; month <= 11; month++) {
            data.add(section("child_month", month));
        }
        for (int year = 1; year <= 4; year++) {
            data.add(section("child_year", year));
        }
        JsonObject reply = Call.ok();
        reply.add("data", data);
        return reply;
    }

    private static JsonObject section(String area, int block) {
        JsonObject section = new JsonObject();
        section.addProperty("area", area);
        section.addProperty("block", block);
        return section;
    }

    /** area, block → article_main, cover, article_sovet and (child areas) calendar_additional. */
    private Object info(Call call) {
        String area = call.param("area", "planning");
        long block = call.paramLong("block", 0);
        JsonObject article = new JsonObject();
        article.addProperty("id", 1000 + block);
        article.addProperty("title", title(area, block));
        article.addProperty("shorttext", "<p>Что происходит в этот период и на что обратить внимание.</p>");
        article.addProperty("text", "<p>Подробный рассказ об этом периоде.</p>");
        if (area.equals("pregnant")) {
            article.addProperty("divergence", "<p>Когда стоит обратиться к врачу:</p><ul><li>сильная боль в животе</li><li>кровянистые выделения</li><li>высокая температура</li></ul>");
            article.addProperty("survey_doctor", "плановый визит к врачу.");
            article.addProperty("survey_test", "общий анализ крови и мочи.");
            article.addProperty("survey_exam", "второе плановое УЗИ.");
            article.addProperty("growth_height", (block * 13 / 10) + " см");
            article.addProperty("growth_weight", (block * 15) + " г");
            article.addProperty("growth_text", "малыш растёт и набирает вес.");
        }
        JsonArray sovet = new JsonArray();
        for (String text : new String[]{"<p>Больше гуляйте на свежем воздухе.</p>", "<p>Пейте достаточно воды.</p>"}) {
            JsonObject advice = new JsonObject();
            advice.addProperty("text", text);
            sovet.add(advice);
        }
        JsonObject reply = Call.ok();
        reply.add("article_sovet", sovet);
        reply.add("article_main", article);
        reply.addProperty("cover", "");
        JsonArray additional = new JsonArray();
        if (area.startsWith("child")) {
            additional.add(additional("Сон малыша", "<p>Сколько спит ребёнок в этом возрасте.</p>"));
            additional.add(additional("Питание", "<p>Чем кормить ребёнка.</p>"));
        }
        reply.add("calendar_additional", additional);
        JsonArray communities = new JsonArray();
        JsonObject row = row(call);
        if (row != null) {
            for (JsonElement id : row.getAsJsonArray("communities")) {
                communities.add(CommunityActions.item(call.state.find("communities", "id", id.getAsLong()), call.user()));
            }
        }
        reply.add("communities", communities);
        return reply;
    }

    private static String title(String area, long block) {
        switch (area) {
            case "pregnant":
                return block + "-я неделя беременности";
            case "child_week":
                return block == 0 ? "Новорождённый" : block + "-я неделя жизни";
            case "child_month":
                return block + "-й месяц жизни";
            case "child_year":
                return block + "-й год жизни";
            default:
                return "Планирование беременности";
        }
    }

    private static JsonObject additional(String title, String description) {
        JsonObject block = new JsonObject();
        block.addProperty("title", title);
        block.addProperty("description", description);
        return block;
    }

    /** area, block, last_id → the period's photos (the first page holds them all). */
    private Object photos(Call call) {
        JsonArray photos = new JsonArray();
        for (JsonObject photo : call.state.findAll("calendar_photos", "area", call.param("area", ""))) {
            if (photo.get("block").getAsString().equals(call.param("block", "")) && call.paramLong("last_id", 0) == 0) {
                photos.add(photo.deepCopy());
            }
        }
        JsonObject reply = Call.ok();
        reply.add("photos", photos);
        return reply;
    }

    /** token, area, block, file → photo: the upload, one more photo of the period. */
    private Object uploadPhoto(Call call) {
        JsonObject me = call.user();
        Call.Upload file = call.upload("file");
        if (me == null || file == null) {
            return Call.error(me == null ? 104 : 100, me == null ? "Необходимо авторизоваться" : "Выберите фото");
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("id", call.state.nextId("calendar_photos"));
        photo.addProperty("area", call.param("area", ""));
        photo.addProperty("block", call.paramLong("block", 0));
        photo.add("user_id", me.get("id"));
        photo.addProperty("image", file.url);
        photo.addProperty("title", "");
        call.state.table("calendar_photos").add(photo);
        JsonObject reply = Call.ok();
        reply.add("photo", photo.deepCopy());
        return reply;
    }

    /** area, block, offset → users of the same term. */
    private Object users(Call call) {
        String area = call.param("area", "planning");
        String block = call.param("block", "0");
        JsonArray users = new JsonArray();
        for (JsonObject user : call.state.table("users")) {
            boolean same;
            if (area.equals("pregnant")) {
                same = user.has("pregnant") && user.get("pregnant").getAsBoolean()
                        && user.has("current_week") && user.get("current_week").getAsString().equals(block);
            } else if (area.equals("planning")) {
                same = user.has("planning") && user.get("planning").getAsBoolean();
            } else {
                same = user.has("mother") && user.get("mother").getAsBoolean();
            }
            if (same && call.paramLong("offset", 0) == 0) {
                users.add(call.state.publicUser(user));
            }
        }
        JsonObject reply = Call.ok();
        reply.add("users", users);
        return reply;
    }
}
