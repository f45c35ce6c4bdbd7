package stubserver;

import com.google.gson.JsonObject;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in of a social site's sign-in, Mail.ru's OAuth (org.alrirex.auth HelperLoginMailru,
 * RepositoryMailRuToken, RepositoryMailRuUserInfo; UrlsBase.server points its URLs here): a login
 * page for the server's users that sends the browser back to redirect_uri with a code, the code
 * traded for an access token, and the token's user info. The tokens handed out are rows of
 * "social_tokens" (the VK stand-in's is in seed.json), the ones user_crosslogin accepts.
 */
public class SignInActions implements Actions {

    @Override
    public void register(StubServer server) {
        server.action("/login", this::login);
        server.action("/token", this::token);
        server.action("/userinfo", this::userInfo);
    }

    /**
     * The login form; its POST (email, password, and redirect_uri, state of the page's query) →
     * redirect_uri?code=..&state=.. for a user with that password, else redirect_uri?error=access_denied.
     */
    private Object login(Call call) {
        if (!call.has("password")) {
            return "<html><body><form method=\"post\"><input name=\"email\" type=\"email\" placeholder=\"E-mail\">"
                    + "<input name=\"password\" type=\"password\" placeholder=\"Пароль\"><button>Войти</button></form></body></html>";
        }
        JsonObject user = call.state.userByEmail(call.param("email"));
        String back = call.param("redirect_uri", "") + "?";
        String state = "&state=" + URLEncoder.encode(call.param("state", ""), StandardCharsets.UTF_8);
        if (user == null || !user.has("password") || !call.param("password").equals(user.get("password").getAsString())) {
            return URI.create(back + "error=access_denied" + state);
        }
        JsonObject grant = new JsonObject();
        grant.addProperty("site", 1);
        grant.addProperty("user_id", user.get("id").getAsLong());
        grant.addProperty("code", UUID.randomUUID().toString());
        call.state.table("social_tokens").add(grant);
        return URI.create(back + "code=" + grant.get("code").getAsString() + state);
    }

    /** code (one use) → access_token. */
    private Object token(Call call) {
        JsonObject grant = call.state.find("social_tokens", "code", call.param("code"));
        if (grant == null) {
            return Call.error(400, "invalid_grant");
        }
        grant.remove("code");
        grant.addProperty("token", UUID.randomUUID().toString());
        JsonObject reply = new JsonObject();
        reply.add("access_token", grant.get("token"));
        return reply;
    }

    /** access_token → email, name of its user (ResponseMailRuUserInfo). */
    private Object userInfo(Call call) {
        JsonObject grant = call.state.find("social_tokens", "token", call.param("access_token"));
        JsonObject user = grant == null || !grant.has("user_id") ? null : call.state.user(grant.get("user_id").getAsLong());
        if (user == null) {
            return Call.error(401, "invalid_token");
        }
        JsonObject reply = new JsonObject();
        reply.add("email", user.get("email"));
        reply.add("name", user.get("name"));
        return reply;
    }
}
