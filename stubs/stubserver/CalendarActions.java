package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The calendar area: its periods (calendar_getall: planning, pregnancy weeks 1–40, a child's weeks
 * 0–11, months 1–11 and years 1–4, as com.calvedex.baby_ru.model.CalendarItemObject reads them), a
 * period's page (calendar_getcalendarinfo: article_main as ArticleObject, cover, article_sovet as
 * SovetObject, and for a child's period its calendar_additional blocks), its photos (calendar_photos) and the users of the same
 * term (calendar_users: pregnant users of that week, or the mothers, or those planning).
 */
public class CalendarActions implements Actions {

    @Override
    public void register(StubServer server) {
        server.action("calendar_getall", this::sections);
        server.action("calendar_getcalendarinfo", this::info);
        server.action("calendar_photos", this::photos);
        server.action("calendar_users", this::users);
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
            article.addProperty("divergence", "<p>Когда стоит обратиться к врачу.</p>");
            article.addProperty("survey_doctor", "<p>Плановый визит к врачу.</p>");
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

    /** area, block, last_id → photos (none uploaded here). */
    private Object photos(Call call) {
        JsonObject reply = Call.ok();
        reply.add("photos", new JsonArray());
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
