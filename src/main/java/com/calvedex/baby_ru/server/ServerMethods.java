/*
 * Wraps server operations as methods that send each call to one endpoint and report back through
 * callback interfaces. Most methods fill a string map whose "action" key names the operation, post
 * it with a Volley request on MyVolley's queue, and parse the JSON reply with the shared Gson.
 * File uploads go through MultipartRequest, and adding or editing a child goes through a Retrofit
 * call on the injected API object. Several methods read the access token from Config when they
 * build their map. The login and signup paths store any token returned by the server back into
 * Config, so later calls built with a token carry the new value.
 */
package com.calvedex.baby_ru.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.controllers.data.network.response.ResponseChild;
import com.calvedex.baby_ru.model.ArticleObject;
import com.calvedex.baby_ru.model.BookmarkFolderObject;
import com.calvedex.baby_ru.model.CalendarAdditionalObject;
import com.calvedex.baby_ru.model.CalendarItemObject;
import com.calvedex.baby_ru.model.CalendarPhotoObject;
import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.EventObject;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.model.LocationObject;
import com.calvedex.baby_ru.model.MessageObject;
import com.calvedex.baby_ru.model.MessagesChatObject;
import com.calvedex.baby_ru.model.NewsFeedObject;
import com.calvedex.baby_ru.model.PostCategoryObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.model.SovetObject;
import com.calvedex.baby_ru.model.UserVoteObject;
import com.calvedex.baby_ru.model.VoteObjectNew;
import com.calvedex.baby_ru.model.enums.GeoStatus;
import com.calvedex.baby_ru.server.interfaces.IAddMessageObject;
import com.calvedex.baby_ru.server.interfaces.IBookmarkFolderObject;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.ICalendarItemObject;
import com.calvedex.baby_ru.server.interfaces.ICalendarObject;
import com.calvedex.baby_ru.server.interfaces.ICalendarPhotoObject;
import com.calvedex.baby_ru.server.interfaces.IChangePasswordObject;
import com.calvedex.baby_ru.server.interfaces.IChildObject;
import com.calvedex.baby_ru.server.interfaces.ICityObject;
import com.calvedex.baby_ru.server.interfaces.ISocialLoginCallback;
import com.calvedex.baby_ru.server.interfaces.ICommunityGroupObject;
import com.calvedex.baby_ru.server.interfaces.ICommentObject;
import com.calvedex.baby_ru.server.interfaces.ICommunityObject;
import com.calvedex.baby_ru.server.interfaces.ICountryObject;
import com.calvedex.baby_ru.server.interfaces.IEventObject;
import com.calvedex.baby_ru.server.interfaces.IDoLikeObject;
import com.calvedex.baby_ru.server.interfaces.IDoLikePhotoObject;
import com.calvedex.baby_ru.server.interfaces.IFindUserObject;
import com.calvedex.baby_ru.server.interfaces.IGeoStatusObject;
import com.calvedex.baby_ru.server.interfaces.IImageObject;
import com.calvedex.baby_ru.server.interfaces.IIntegerObject;
import com.calvedex.baby_ru.server.interfaces.ILikesCommentsObject;
import com.calvedex.baby_ru.server.interfaces.ILocationObject;
import com.calvedex.baby_ru.server.interfaces.INewEventsMessagesObject;
import com.calvedex.baby_ru.server.interfaces.IMessagesChatObject;
import com.calvedex.baby_ru.server.interfaces.IMessagesObject;
import com.calvedex.baby_ru.server.interfaces.INewsFeedObject;
import com.calvedex.baby_ru.server.interfaces.INoObject;
import com.calvedex.baby_ru.server.interfaces.IPostCategoryObject;
import com.calvedex.baby_ru.server.interfaces.IPostObject;
import com.calvedex.baby_ru.server.interfaces.IProfileObject;
import com.calvedex.baby_ru.server.interfaces.ISettingsObject;
import com.calvedex.baby_ru.server.interfaces.IStringListObject;
import com.calvedex.baby_ru.server.interfaces.IStringObject;
import com.calvedex.baby_ru.server.interfaces.IUserListCallback;
import com.calvedex.baby_ru.server.interfaces.IUserObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.alrirex.model.ChildObject;
import org.alrirex.model.CityObject;
import org.alrirex.model.CountryObject;
import org.alrirex.model.UserObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Package-private, so only code in this package can call these methods. Every method returns at
 * once after queueing its request. The outcome arrives later through the callback object passed
 * in. Apart from the Gson and API fields, and the token held by Config, no call depends on an
 * earlier one.
 */
class ServerMethods {
    /**
     * Set once when the class loads, from the result of UrlsBase.server applied to the literal.
     * Every Volley and multipart request in this class is sent to this single URL. Only the
     * "action" parameter tells one operation from another.
     */
    private static final String SERVER_URL = org.alrirex.appshareddata.network.UrlsBase.server("https://json.app-server.example/v298/");

    /**
     * The Retrofit interface given to the constructor. Only requestAddOrEditChild uses it. Every
     * other method sends its request through Volley instead.
     */
    private final ApiHappymama apiHappymama;

    /**
     * Shared by every parser in this class except getBlacklistUsers, which builds a plain Gson for
     * each element. Serialisation in votePost and addPost also goes through it.
     */
    private final Gson gson;

    ServerMethods(ApiHappymama apiHappymama) {
        this.apiHappymama = apiHappymama;
        // The lenient factory is registered for every type. Any value Gson reads, whether a
        // top-level element or a nested field, is therefore wrapped by its catch-and-skip adapter.
        gson = new GsonBuilder()
                .registerTypeAdapterFactory(new LenientTypeAdapterFactory())
                .create();
        // This sets a static Volley flag, so it turns on Volley debug logging for the whole
        // process each time an instance is built, not just for this object.
        VolleyLog.DEBUG = true;
    }

    /**
     * Получить список районов
     */
    void getDistrictList(Context context, final long cityId, final ICountryObject iCountryObject) {
        // Sends user_getdistrict with the city id as "id". Each entry of the reply's "data" array
        // is parsed with CountryObject and returned in server order. On error only the message
        // reaches ICountryObject, and errCode is dropped.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_getdistrict");
        params.put("id", String.valueOf(cityId));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {

                // If "data" is absent or is not an array, getJSONArray throws JSONException out of
                // onSuccess before iCountryObject.result is reached. That holds for every
                // getJSONArray and getJSONObject call below that is not guarded by isNull.
                JSONArray array = result.getJSONArray("data");
                List<CountryObject> countryObjects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    CountryObject countryObject =
                            gson.fromJson(array.get(i).toString(), CountryObject.class);
                    countryObjects.add(countryObject);
                }

                iCountryObject.result(countryObjects);
            }

            @Override
            public void onError(String error, int errCode) {
                iCountryObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить список локаций
     * @param query - поисковая строка
     */
    void getLocationsList(Context context, final String query, final ILocationObject iLocationObject) {
        // Sends the search text unchanged under "query", with action user_suggest_geo. Each object
        // in "data" becomes a LocationObject. The list keeps the server's order, and its size
        // equals the array length because there is no per-element catch here.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_suggest_geo");
        params.put("query", query);

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context,
                Request.Method.POST, SERVER_URL,
                MyVolley.getUrlEncodedMap(params, context),
                new MyVolleyJsonObjectRequest.volleyCallbacks() {
                    @Override
                    public void onSuccess(JSONObject result) throws JSONException {
                        JSONArray array = result.getJSONArray("data");
                        List<LocationObject> locationObjects = new ArrayList<>(array.length());
                        for (int i = 0; i < array.length(); i++) {
                            LocationObject locationObject =
                                    gson.fromJson(array.get(i).toString(), LocationObject.class);
                            locationObjects.add(locationObject);
                        }
                        iLocationObject.result(locationObjects);
                    }

                    @Override
                    public void onError(String error, int errCode) {
                        iLocationObject.error(error);
                    }
                });
        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить профиль пользователя
     * @param iProfileObject - callback
     */
    void getUserProfile(Context context, final Long user_id, final IProfileObject iProfileObject) {
        // Sends user_profile and adds user_id only when the argument is non-null. A null id
        // therefore produces a request with just the action key. No token parameter is added by
        // this method.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_profile");

        if (user_id != null) {
            params.put("user_id", String.valueOf(user_id));
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {

                // Despite the variable name, "data" must be a JSON object. It is the user record
                // itself.
                JSONObject array = result.getJSONObject("data");
                UserObject userObject = gson.fromJson(array.toString(), UserObject.class);

                List<ChildObject> childObjects = new ArrayList<>();
                // "children" is optional. When the key is missing the callback still gets an empty
                // list, never null, so callers can iterate without a null check.
                if (result.has("children")) {
                    JSONArray array_children = result.getJSONArray("children");
                    for (int i = 0; i < array_children.length(); i++) {
                        ChildObject childObject =
                                gson.fromJson(array_children.get(i).toString(), ChildObject.class);
                        childObjects.add(childObject);
                    }
                }

                // isFriend stays false unless a non-null "friendship" object exists. Inside it,
                // "is_friend" is read with org.json getBoolean, which accepts a JSON boolean or
                // the strings "true" and "false". Any other value throws.
                boolean isFriend = false;
                if (result.has("friendship") && !result.isNull("friendship")) {
                    JSONObject friendshipObject = result.getJSONObject("friendship");
                    isFriend = friendshipObject.getBoolean("is_friend");
                }

                iProfileObject.result(userObject, childObjects, isFriend);
            }

            @Override
            public void onError(String error, int errCode) {
                iProfileObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить url обложки пользователя
     * @param iStringObject - callback
     */

    void getUserCover(Context context, final Long user_id, final IStringObject iStringObject) {
        // Sends user_avatar200 with the current token and an optional user_id. It returns the
        // reply's "size_200x200" string. A missing key throws, so iStringObject.result is not
        // called.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_avatar200");
        params.put("token", Config.getAppAccessToken());
        if (user_id != null) {
            params.put("user_id", String.valueOf(user_id));
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // getString also turns a numeric value into its text form, so a number in this
                // field still reaches the callback as a string.
                String size_200x200 = result.getString("size_200x200");

                iStringObject.result(size_200x200);
            }

            @Override
            public void onError(String error, int errCode) {
                iStringObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Обновить данные пользователя (имя пользователя)
     * @param firstname   - имя пользователя
     * @param email       - email пользователя
     * @param secondname  - фамилия пользователя
     * @param familyStatus- семейный статус
     * @param isChatJoin  - присоединить к чату
     * @param iUserObject - callback
     * @param districtId  - ID района
     * @param cityID      - ID города
     * @param birthday    - день рождения пользователя
     */
    void updateUserProfile(Context context, final String firstname, final String secondname, final String email, final String familyStatus, Long cityID, Integer districtId, long birthday, boolean isChatJoin, final IUserObject iUserObject) {
        // firstname, email, familyStatus, birthday and chat_join are always put, even when the
        // strings are null. secondname, cityId and districtId appear only when non-null. Example:
        // cityID 12, districtId null and birthday 0 send cityId=12 and birthday=0 with no
        // districtId key.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_profileupdate");
        params.put("firstname", firstname);
        params.put("email", email);

        if (secondname != null) {
            params.put("secondname", secondname);
        }
        params.put("familyStatus", familyStatus);
        if (cityID != null) {
            params.put("cityId", String.valueOf(cityID));
        }
        if (districtId != null) {
            params.put("districtId", String.valueOf(districtId));
        }

        params.put("birthday", String.valueOf(birthday));

        // String.valueOf on a boolean gives "true" or "false". Other flags in this class use
        // "1"/"0" or "t"/"f", so each action has its own encoding, and a changed encoding would
        // have to match the server.
        params.put("chat_join", String.valueOf(isChatJoin));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {

                JSONObject array = result.getJSONObject("data");
                UserObject userObject = gson.fromJson(array.toString(), UserObject.class);

                // The updated user parsed from "data" is returned through single_result. On error
                // both the message and errCode are passed on.
                iUserObject.single_result(userObject);
            }

            @Override
            public void onError(String error, int errCode) {
                iUserObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить список публикаций пользователя
     * @param member_id          - ID пользователя
     * @param is_profile_posts   - тип ленты
     * @param last_id            - ID последнего поста
     * @param self               - аномимный пользователь
     * @param iNewsFeedObjectNew - callback
     */
    void getWhatNew(Context context,  long member_id, Integer is_profile_posts, Long last_id, Boolean self, final INewsFeedObject iNewsFeedObjectNew) {
        // member_id -1 is the "no user" value and omits user_id entirely. Example: member_id -1,
        // is_profile_posts null, last_id 55, self true gives action, id=55 and self=1, plus token
        // when one is stored.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_friendfeed");

        if (member_id != -1) {
            params.put("user_id", String.valueOf(member_id));
        }

        if (is_profile_posts != null) {
            params.put("type", String.valueOf(is_profile_posts));
        }
        if (last_id != null) {
            params.put("id", String.valueOf(last_id));
        }
        if (self != null) {
            params.put("self", self ? "1" : "0");
        }

        // The token is attached only when Config holds a non-empty one, so the same method also
        // serves requests made without a login.
        if(!TextUtils.isEmpty(Config.getAppAccessToken())){
            params.put("token", Config.getAppAccessToken());
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {

                // "from_id" is read before the events are parsed, and it is required: if it is
                // missing, nothing is delivered. It is passed on with the list, letting the caller
                // request the next page.
                final int from_id = result.getInt("from_id");
                JSONArray array = result.getJSONArray("events");
                List<NewsFeedObject> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    // Each event is parsed inside its own try. A failing element is logged under
                    // SERVER_JSON and left out, so the list can be shorter than the "events"
                    // array.
                    try {
                        NewsFeedObject object = gson.fromJson(array.get(i).toString(), NewsFeedObject.class);
                        objects.add(object);
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                iNewsFeedObjectNew.result(objects, from_id);
            }

            @Override
            public void onError(String error, int errCode) {
                iNewsFeedObjectNew.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Изменить пароль пользователя
     * @param oldpass            - старый пароль
     * @param newpass            - новый пароль
     * @param new_pass_repeat    - повторить новый пароль
     * @param iChangePasswordObject - callback
     */
    void changePassword(Context context, final String oldpass, final String newpass, final String new_pass_repeat, final IChangePasswordObject iChangePasswordObject) {
        // Posts the old password and the new one twice under oldpass, newpass and newpass_again,
        // with the token when non-empty. Any successful reply calls success() with no data; the
        // reply body is not read.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_changepass");
        params.put("oldpass", oldpass);
        params.put("newpass", newpass);
        params.put("newpass_again", new_pass_repeat);

        if(!TextUtils.isEmpty(Config.getAppAccessToken())){
            params.put("token", Config.getAppAccessToken());
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                iChangePasswordObject.success();
            }

            @Override
            public void onError(String error, int errCode) {
                iChangePasswordObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить список друзей пользователя
     * @param tabType      - тип списка
     * @param user_id      - ID пользователя
     * @param last_id      - ID последнего пользователя
     * @param queryName    - строка поиска
     * @param iUserObject  - callback
     */
    void getFriendsList(Context context, String tabType, long user_id, long last_id, String queryName, final IUserObject iUserObject) {
        // tab, user_id and last_id are always sent; last_id is turned into text even when it is 0.
        // The name filter is added only when non-null. Each element of "data" is parsed on its
        // own, and failures are logged and skipped.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "friends_get");
        params.put("tab", tabType);
        params.put("user_id", String.valueOf(user_id));
        params.put("last_id", String.valueOf(last_id));
        if (queryName != null) {
            params.put("name", queryName);
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {

                JSONArray array = result.getJSONArray("data");
                List<UserObject> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    try {
                        UserObject object = gson.fromJson(array.get(i).toString(), UserObject.class);
                        objects.add(object);
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                iUserObject.result(objects);
            }

            @Override
            public void onError(String error, int errCode) {
                iUserObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить посещений профиля от других пользователей
     * @param page         - страница
     * @param iUserObject  - callback
     */
    void getUserGuestsList(Context context, int page, final IUserObject iUserObject) {
        // The page number goes out as "page". The list is read from the "guests" key rather than
        // "data", with each bad element logged and skipped.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_guests");
        params.put("page", String.valueOf(page));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {

                JSONArray array = result.getJSONArray("guests");
                List<UserObject> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    try {
                        UserObject object = gson.fromJson(array.get(i).toString(), UserObject.class);
                        objects.add(object);
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                iUserObject.result(objects);
            }

            @Override
            public void onError(String error, int errCode) {
                iUserObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }


    /**
     * Добавить пользователя в список ваших друзей
     * @param friend_id     - ID пользователя, которого хотите добавить
     * @param iBooleanObject- callback
     */
    void addToFriend(Context context, long friend_id, final IBooleanObject iBooleanObject) {

        // Puts whatever Config.getAppAccessToken returns under "token", without an emptiness
        // check. A successful reply always yields result(true); its content is never inspected.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "friends_add");
        params.put("friend_id", String.valueOf(friend_id));
        params.put("token", Config.getAppAccessToken());

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить пользователя из списка ваших друзей
     * @param friend_id     - ID пользователя, которого хотите удалить
     * @param iBooleanObject- callback
     */
    void removeFromFriend(Context context, long friend_id, final IBooleanObject iBooleanObject) {

        // Same shape as addToFriend with action friends_remove. The boolean delivered on success
        // is always true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "friends_remove");
        params.put("friend_id", String.valueOf(friend_id));
        params.put("token", Config.getAppAccessToken());

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить пользователя из списка заблокированных
     * @param user_id       - ID пользователя
     * @param iBooleanObject- callback
     */
    void removeFromBlackList(Context context, long user_id, final IBooleanObject iBooleanObject) {

        // Unlike the friend calls above, this sends no token parameter, and the user goes under
        // "user_id" instead of "friend_id".
        final Map<String, String> params = new HashMap<>();
        params.put("action", "friends_removeblacklist");
        params.put("user_id", String.valueOf(user_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить фотографии из альбомов
     * @param user_id             - ID пользователя
     * @param album_id            - ID альбома
     * @param imageObjectCallback - callback
     */
    void getPhotoFromAlbums(Context context, long user_id, Long album_id, final IImageObject imageObjectCallback) {
        // The user id is sent as "owner_id", and album_id only when non-null. The photos are read
        // from the reply's "photos" key.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "gallery_getphotos");
        params.put("owner_id", String.valueOf(user_id));

        if (album_id != null) {
            params.put("album_id", String.valueOf(album_id));
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {

                JSONArray array = result.getJSONArray("photos");
                // The try wraps both the parsing and the result call. Any exception, including one
                // thrown inside imageObjectCallback.result, is only printed. In that case the
                // callback receives neither a result nor an error.
                try {
                    List<ImageObject> list = new ArrayList<>(array.length());
                    for (int i = 0; i < array.length(); i++) {
                        ImageObject object = gson.fromJson(array.get(i).toString(), ImageObject.class);
                        list.add(object);
                    }

                    imageObjectCallback.result(list);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error, int errCode) {
                imageObjectCallback.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Редактировать фото пользователя
     * @param editPhotoComment    - заголовок фото
     * @param editPhotoDesc       - описание фото
     * @param access              - доступность
     * @param photo_id            - ID фото
     * @param callbackEditPhoto   - callback
     */
    void editPhoto(Context context, String editPhotoComment, String editPhotoDesc, String photoEditPrivacy, int access, long photo_id, long gallery_id, final IImageObject callbackEditPhoto) {
        // Sends title, description, access and photo_id with action gallery_editphoto. The reply's
        // "photo" object is parsed and returned as the edited image.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "gallery_editphoto");
        params.put("title", editPhotoComment);
        params.put("description", editPhotoDesc);
        params.put("access", String.valueOf(access));
        params.put("photo_id", String.valueOf(photo_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                JSONObject photo = result.getJSONObject("photo");
                ImageObject imageObject = gson.fromJson(photo.toString(), ImageObject.class);

                callbackEditPhoto.single_result(imageObject);
            }

            @Override
            public void onError(String error, int errCode) {
                callbackEditPhoto.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить фото пользователя
     * @param photo_id         - ID фото
     * @param callbackSavePhoto- callback
     */
    void deletePhoto(Context context, long photo_id, final IBooleanObject callbackSavePhoto) {
        // Sends only the photo id. On success the callback's result is always true; on error both
        // message and code are forwarded.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "gallery_deletephoto");
        params.put("photo_id", String.valueOf(photo_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                callbackSavePhoto.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                callbackSavePhoto.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Загрузить выбраннное фото
     * @param imageUri          - путь к файлу фото
     * @param pictureShowCallback- callback
     */
    void loadUserAvatar(String imageUri, final IImageObject pictureShowCallback) {
        // Takes no Context, because a MultipartRequest is used instead of the Volley JSON request.
        // imageUri must be a filesystem path, since it is wrapped in java.io.File; the file goes
        // in the multipart part named "avatar".
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_avatar");
        params.put("token", Config.getAppAccessToken());

        MultipartRequest request = new MultipartRequest(SERVER_URL, new File(imageUri), "avatar", params, json -> {
            try {
                // Both sizes must be present in the reply; otherwise the error callback is called.
                pictureShowCallback.add_photo_result(json.getString("size_90x90"), json.getString("size_30x30"));
            } catch (JSONException e) {
                pictureShowCallback.error(e.getMessage());
            }
        }, error -> pictureShowCallback.error(error.getMessage()));

        MyVolley.getRequestQueue().add(request);
    }

    /**
     * Загрузить обложку профиля
     * @param imageUri          - путь к файлу фото
     * @param pictureShowCallback- callback
     */
    void loadUserCover(String imageUri, final IImageObject pictureShowCallback) {
        // Same flow as loadUserAvatar, except the file goes in the "background" part under action
        // user_background.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_background");
        params.put("token", Config.getAppAccessToken());
        
        MultipartRequest request = new MultipartRequest(SERVER_URL, new File(imageUri), "background", params, json -> {
            try {
                // Only the "background" URL is returned. The second argument of add_photo_result
                // is filled with an empty string.
                pictureShowCallback.add_photo_result(json.getString("background"), "");
            } catch (JSONException e) {
                pictureShowCallback.error(e.getMessage());
            }
        }, error -> pictureShowCallback.error(error.getMessage()));
        
        MyVolley.getRequestQueue().add(request);
    }

    /**
     * Установить статус беременности
     * @param profile_idforPregnancy - ID профиля
     * @param stage                  - стадия
     * @param eko                    - экстракорпоральное оплодетвороение (1/0)
     * @param weekPregnancy          - неделя беременности
     * @param dayPregnancy           - день беременности
     * @param who                    - мальчик/девочка
     * @param chatJoin               - присоединить к чату
     * @param iUserObject            - callback
     */
    void setUserPregnantStatus(Context context, long profile_idforPregnancy, int stage, int eko, int weekPregnancy, int dayPregnancy,
                               int who, boolean chatJoin, final IUserObject iUserObject) {

        // Which fields are sent depends on stage. Stage 2 adds week, day and who; stage 1 adds
        // eko; any other stage sends only user_id, stage and chat_join. Example: stage 2, week 20,
        // day 3, who 1 gives week=20, day=3, who=1, stage=2.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_status_update");
        params.put("user_id", String.valueOf(profile_idforPregnancy));

        if (stage == 2) {
            params.put("week", String.valueOf(weekPregnancy));
        }

        if (stage == 2) {
            params.put("day", String.valueOf(dayPregnancy));
        }

        if (stage == 2) {
            params.put("who", String.valueOf(who));
        }

        if (stage == 1) {
            params.put("eko", String.valueOf(eko));
        }

        params.put("stage", String.valueOf(stage));

        params.put("chat_join", String.valueOf(chatJoin));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // This reply puts the user under "user", not "data". A missing key throws, so no
                // result is delivered.
                JSONObject user = result.getJSONObject("user");
                UserObject userObject = gson.fromJson(user.toString(), UserObject.class);

                iUserObject.single_result(userObject);
            }

            @Override
            public void onError(String error, int errCode) {
                iUserObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить пост
     * @param post_id             - ID поста
     * @param owner_id            - ID пользователя
     * @param deletePostCallback  - callback
     */
    void deletePost(Context context, long post_id, long owner_id, final IBooleanObject deletePostCallback) {
        // Sends post_id and owner_id together with the stored token. Any successful reply maps to
        // result(true).
        final Map<String, String> params = new HashMap<>();
        params.put("action", "posts_deletepost");
        params.put("post_id", String.valueOf(post_id));
        params.put("owner_id", String.valueOf(owner_id));
        params.put("token", Config.getAppAccessToken());

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                deletePostCallback.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                deletePostCallback.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Проголосовать в посте
     * @param post_id               - ID поста
     * @param owner_id              - ID пользователя
     * @param voteList              - список голосов
     * @param booleanObjectCallback - callback
     */
    void votePost(Context context, final long post_id, final long owner_id, final List<UserVoteObject> voteList, final IBooleanObject booleanObjectCallback) {
        // The vote list is serialised by the shared Gson into one JSON string under "result", and
        // left out when null. Writing goes straight through the lenient adapter's delegate, so
        // serialisation is unchanged by it.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "posts_voteopros");
        params.put("post_id", String.valueOf(post_id));
        params.put("owner_id", String.valueOf(owner_id));
        if (voteList != null) {
            params.put("result", gson.toJson(voteList));
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                booleanObjectCallback.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                booleanObjectCallback.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Добавить ребенка
     * @param name          - имя ребенка
     * @param sex           - пол ребенка
     * @param imageUri      - URL изображения
     * @param editTextAbout - описание
     * @param aboutCallback - callback
     */
    void addChild(final String name, final String sex, final String imageUri, final String editTextAbout, final String lovelyName, final long birthday, boolean isChatJoin, final IChildObject aboutCallback) {
        // Delegates with childId -1. Because requestAddOrEditChild sends child_id only when it is
        // above 0, an added child never carries that field.
        requestAddOrEditChild("user_add_child", name, sex, imageUri, editTextAbout, lovelyName, birthday, -1, isChatJoin, aboutCallback);
    }

    /**
     * Редактирование ребенка
     * @param name                    - имя ребенка
     * @param sex                     - пол ребенка
     * @param imageUri                - URL изображения
     * @param editTextAbout           - описание
     * @param aboutNewCallback        - callback
     * @param childObjectUserNew      - ID ребенка
     */
    void editChild(final String name, final String sex, final String imageUri, final String editTextAbout, final String lovelyName, final long birthday, long childObjectUserNew, boolean isChatJoin, final IChildObject aboutNewCallback) {
        // Same helper with action user_edit_child. childObjectUserNew must be greater than 0 to be
        // sent as child_id; 0 or a negative value produces a request without it.
        requestAddOrEditChild("user_edit_child", name, sex, imageUri, editTextAbout, lovelyName, birthday, childObjectUserNew, isChatJoin, aboutNewCallback);
    }

    /**
     * Удалить профиль ребенка
     * @param child_id_for_delete - ID ребенка
     * @param deleteChildCallback - callback
     */
    void deleteChild(Context context, long child_id_for_delete, final IBooleanObject deleteChildCallback) {
        // Sends only child_id with action user_delete_child. The callback receives true on any
        // successful reply.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_delete_child");
        params.put("child_id", String.valueOf(child_id_for_delete));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                deleteChildCallback.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                deleteChildCallback.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Установить настройки для уведомлений от приложения
     * @param event_pm                 - события: личные сообщения
     * @param event_friends            - события: галочка получения друзей
     * @param event_comments           - события: галочка на получения комментариями
     * @param event_comments_answer    - события: галочка на получения комментариев ответов
     * @param event_community          - события: галочка на получения событий в сообществе
     * @param subscribe_childs         - подписки: подписка на Ваших детей
     * @param subscribe_birthday       - подписки: подписка на дни рождения друзей
     * @param subscribe_news           - подписки: подписка на новые посты в Ваших рабочих сообществах
     * @param events_invite_to_read    - приглашения к прочтению
     * @param only_vibration           - только вибрация
     * @param settingsAlertNewCallback - callback
     */
    void settingsAlert(Context context, boolean event_pm, boolean event_friends, boolean event_comments, boolean event_comments_answer, boolean event_community, boolean subscribe_childs, boolean subscribe_birthday, boolean subscribe_news, boolean events_invite_to_read, boolean only_vibration, final IBooleanObject settingsAlertNewCallback) {
        // Nine notification flags are encoded as "t"/"f", while only_vibration uses "1"/"0".
        // settingsAlertGet decodes exactly these encodings, so both methods have to change
        // together.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_settings_alerts");
        params.put("event_pm", event_pm ? "t" : "f");
        params.put("event_friends", event_friends ? "t" : "f");
        params.put("event_comments", event_comments ? "t" : "f");
        params.put("event_comments_answer", event_comments_answer ? "t" : "f");
        params.put("event_community", event_community ? "t" : "f");
        params.put("subscribe_childs", subscribe_childs ? "t" : "f");
        params.put("subscribe_birthday", subscribe_birthday ? "t" : "f");
        params.put("subscribe_news", subscribe_news ? "t" : "f");
        params.put("events_invite_to_read", events_invite_to_read ? "t" : "f");
        params.put("only_vibration", only_vibration ? "1" : "0");

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                settingsAlertNewCallback.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                settingsAlertNewCallback.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить настройки уведомлений
     * @param settingsAlertGetCallback  - callback
     */
    void settingsAlertGet(Context context, final ISettingsObject settingsAlertGetCallback) {
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_settings_alerts");
        params.put("token", Config.getAppAccessToken());

        // Unlike most calls this one is a GET. The params, including the token, are put into the
        // URL by MyVolley.getRequestURL and the body is an empty string. It shares its action name
        // with the POST in settingsAlert.
        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.GET, MyVolley.getRequestURL(params, SERVER_URL), "", new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject jsonList = response.getJSONObject("list");

                // Only the exact string "t" counts as true; "T", "1" or "true" all give false.
                // Every key is required, so one missing key throws before the callback runs.
                boolean event_pm = jsonList.getString("event_pm").equals("t");
                boolean event_friends = jsonList.getString("event_friends").equals("t");
                boolean event_comments = jsonList.getString("event_comments").equals("t");
                boolean event_comments_answer = jsonList.getString("event_comments_answer").equals("t");
                boolean event_community = jsonList.getString("event_community").equals("t");
                boolean subscribe_childs = jsonList.getString("subscribe_childs").equals("t");
                boolean subscribe_birthday = jsonList.getString("subscribe_birthday").equals("t");
                boolean subscribe_news = jsonList.getString("subscribe_news").equals("t");
                boolean events_invite_to_read = jsonList.getString("events_invite_to_read").equals("t");

                // org.json getInt also accepts a numeric string, so both 1 and "1" give true. Any
                // other number gives false.
                boolean only_vibration = jsonList.getInt("only_vibration") == 1;

                settingsAlertGetCallback.result_alert(event_pm, event_friends, event_comments, event_comments_answer, event_community, subscribe_childs, subscribe_birthday,
                        subscribe_news, events_invite_to_read, only_vibration);
            }

            @Override
            public void onError(String error, int errCode) {
                settingsAlertGetCallback.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Выключить/Включить оповещения для неавторизованных пользователей
     * @param status                      - статус
     * @param settingsAlertOnOffCallback  - callback
     */
    void settingsAlertNotAuthorizedUser(Context context, Boolean status, final IBooleanObject settingsAlertOnOffCallback) {
        // Identifies the device by Config.getDeviceId instead of a token. When status is null the
        // "notify" key is left out; either way the callback gets the value the reply reports.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_anonymousnotifysettings");
        params.put("device_id", Config.getDeviceId(context));
        if (status != null) {
            params.put("notify", status ? "1" : "0");
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // This local status shadows the parameter. The callback receives the server's
                // answer, "notify" equal to 1, not the value that was requested.
                boolean status = result.getInt("notify") == 1;

                settingsAlertOnOffCallback.result(status);
            }

            @Override
            public void onError(String error, int errCode) {
                settingsAlertOnOffCallback.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Обрабатываем конфиденциальность (все пользователи/ только друзья)
     * @param whatNew        - какие новости: показывать
     * @param showChild      - кто может видеть в профиле Ваших детей
     * @param showBirthday   - кто может видеть в профиле дату Вашего рождения
     * @param showMarked     - кто может видеть в профиле Ваши подписки и закладки
     * @param showCommunities- кто может видеть: Ваши сообщества
     * @param showFriends    - кто может видеть Ваш список друзей
     * @param settingsPNewCallback - callback
     */
    void settingsPrivacy(Context context, final String whatNew, final String showChild, final String showBirthday, final String showMarked, final String showCommunities, final String showFriends, final IBooleanObject settingsPNewCallback) {
        // Each argument is sent under a server key that differs from its name: whatNew as
        // newsfeed, showChild as childs, showBirthday as about, showMarked as favorites,
        // showCommunities as community and showFriends as friends. Null values are put as is.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_settings_privacy");
        params.put("newsfeed", whatNew);
        params.put("childs", showChild);
        params.put("about", showBirthday);
        params.put("favorites", showMarked);
        params.put("community", showCommunities);
        params.put("friends", showFriends);

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                settingsPNewCallback.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                settingsPNewCallback.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить настройки конфиденциальности
     * @param settingsPGetCallback - callback
     */
    void settingsPrivacyGet(Context context, final ISettingsObject settingsPGetCallback) {
        // A GET with the token in the URL. The six strings from "list" are returned in the same
        // order that settingsPrivacy takes them, so a result can be passed back unchanged.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_settings_privacy");
        params.put("token", Config.getAppAccessToken());

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.GET, MyVolley.getRequestURL(params, SERVER_URL), "", new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject list = response.getJSONObject("list");

                String newsfeedString = list.getString("newsfeed");
                String childsString = list.getString("childs");
                String aboutString = list.getString("about");
                String showFavoriteString = list.getString("favorites");
                String showCommunityString = list.getString("community");
                String showFriendsString = list.getString("friends");

                settingsPGetCallback.result_privacy(newsfeedString, childsString, aboutString, showFavoriteString, showCommunityString, showFriendsString);

            }

            @Override
            public void onError(String error, int errCode) {
                settingsPGetCallback.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить данные об интересных статьях для РО
     * @param area              - раздел
     * @param block             - блок
     * @param arrayListCallback - callback
     */
    void calendarInterestingArticle(Context context, final String area, final String block, final IPostObject arrayListCallback) {
        // Sends area and block and returns the interesting-article posts. Elements are parsed
        // without a per-item catch, so the list length equals the array length.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "calendar_interestingarticles");
        params.put("area", area);
        params.put("block", block);

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // org.json isNull is true both for a missing key and for JSON null. Either case
                // becomes an empty array, and the callback gets an empty list.
                JSONArray article_interest = response.isNull("article_interest") ? new JSONArray() : response.getJSONArray("article_interest");
                List<PostObject> postItemNews = new ArrayList<>(article_interest.length());
                for (int i = 0; i < article_interest.length(); i++) {
                    PostObject postItem = gson.fromJson(article_interest.get(i).toString(), PostObject.class);
                    postItemNews.add(postItem);
                }

                arrayListCallback.result(postItemNews);
            }

            @Override
            public void onError(String error, int errCode) {
                arrayListCallback.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить информацию о календаре
     * @param area                          - раздел календаря
     * @param block                         - блок календаря
     * @param calendarInfoObjectSecondCallback - callback
     */
    void calendarInfo(Context context, final String area, final String block, final ICalendarObject calendarInfoObjectSecondCallback) {
        // Sends area, block and new=1. The reply is split into nine parts that come back together
        // in one callback.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "calendar_getcalendarinfo");
        params.put("area", area);
        params.put("block", block);
        params.put("new", String.valueOf(1));


        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {

                // All seven arrays fall back to empty when the key is missing or null. No list
                // handed to the callback is ever null.
                JSONArray sovet = response.isNull("article_sovet") ? new JSONArray() : response.getJSONArray("article_sovet");
                JSONArray article_interest = response.isNull("article_interest") ? new JSONArray() : response.getJSONArray("article_interest");
                JSONArray communities = response.isNull("communities") ? new JSONArray() : response.getJSONArray("communities");
                JSONArray calendar_additional = response.isNull("calendar_additional") ? new JSONArray() : response.getJSONArray("calendar_additional");
                JSONArray array_posts = response.isNull("posts") ? new JSONArray() : response.getJSONArray("posts");
                JSONArray array_users = response.isNull("users") ? new JSONArray() : response.getJSONArray("users");
                JSONArray array_photos = response.isNull("photos") ? new JSONArray() : response.getJSONArray("photos");

                // "article_main" and "cover" have no fallback. If either is missing, onSuccess
                // throws and the callback is never called, even though the arrays were already
                // read.
                JSONObject object_main = response.getJSONObject("article_main");
                ArticleObject data_main = gson.fromJson(object_main.toString(), ArticleObject.class);

                String image_cover = response.getString("cover");

                // Each of the seven lists is filled with its own per-element try. A malformed item
                // is logged under SERVER_JSON and dropped, while the other items and lists are
                // still returned.
                List<CalendarAdditionalObject> calendarAdditionalObjects = new ArrayList<>(calendar_additional.length());
                for (int i = 0; i < calendar_additional.length(); i++) {
                    CalendarAdditionalObject calendarAdditionalObject;
                    try {
                        calendarAdditionalObject = gson.fromJson(calendar_additional.get(i).toString(), CalendarAdditionalObject.class);
                        calendarAdditionalObjects.add(calendarAdditionalObject);
                    } catch (Exception e){
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                List<SovetObject> data_sovets = new ArrayList<>(sovet.length());
                for (int i = 0; i < sovet.length(); i++) {
                    SovetObject data_sovet;
                    try{
                        data_sovet = gson.fromJson(sovet.get(i).toString(), SovetObject.class);
                        data_sovets.add(data_sovet);
                    } catch (Exception e){
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                List<PostObject> postItemNews = new ArrayList<>(article_interest.length());
                for (int i = 0; i < article_interest.length(); i++) {
                    PostObject postItem;
                    try{
                        postItem = gson.fromJson(article_interest.get(i).toString(), PostObject.class);
                        postItemNews.add(postItem);
                    }catch (Exception e){
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                List<CommunityObject> communityObjects = new ArrayList<>(communities.length());
                for (int i = 0; i < communities.length(); i++) {
                    CommunityObject communityObject;
                    try {
                        communityObject = gson.fromJson(communities.get(i).toString(), CommunityObject.class);
                        communityObjects.add(communityObject);
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }

                }

                List<PostObject> postObjects = new ArrayList<>(array_posts.length());
                for (int i = 0; i < array_posts.length(); i++) {
                    PostObject postObject;
                    try {
                        postObject = gson.fromJson(array_posts.get(i).toString(), PostObject.class);
                        postObjects.add(postObject);
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                List<UserObject> userObjects = new ArrayList<>(array_users.length());
                for (int i = 0; i < array_users.length(); i++) {
                    UserObject userObject;
                    try {
                        userObject = gson.fromJson(array_users.get(i).toString(), UserObject.class);
                        userObjects.add(userObject);
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                List<CalendarPhotoObject> calendarPhotoObjects = new ArrayList<>(array_photos.length());
                for (int i = 0; i < array_photos.length(); i++) {
                    CalendarPhotoObject calendarPhotoObject;
                    try {
                        calendarPhotoObject = gson.fromJson(array_photos.get(i).toString(), CalendarPhotoObject.class);
                        calendarPhotoObjects.add(calendarPhotoObject);
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                // The argument order differs from the parse order: main article, cover, tips,
                // interesting articles, communities, posts, users, photos and finally the
                // additional calendar items. A change to the callback interface must follow this
                // order.
                calendarInfoObjectSecondCallback.result(data_main, image_cover, data_sovets, postItemNews, communityObjects, postObjects, userObjects, calendarPhotoObjects, calendarAdditionalObjects);
            }

            @Override
            public void onError(String error, int errCode) {
                calendarInfoObjectSecondCallback.error(error);
            }
        });


        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить список пользователей в календаре
     * @param area     - раздел календаря
     * @param block    - блок календаря
     * @param page     - смещение списка
     * @param iUserObject - callback
     */
    void calendarUsers(Context context, final String area, final String block, int page, final IUserObject iUserObject) {
        // The page argument is sent under "offset". A missing or null "users" key gives an empty
        // list instead of an exception.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "calendar_users");
        params.put("area", area);
        params.put("block", block);
        params.put("offset", String.valueOf(page));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONArray array = response.isNull("users") ? new JSONArray() : response.getJSONArray("users");

                List<UserObject> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    UserObject object =
                            gson.fromJson(array.get(i).toString(), UserObject.class);
                    objects.add(object);
                }

                iUserObject.result(objects);
            }

            @Override
            public void onError(String error, int errCode) {
                iUserObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить список фотографий в календаре
     * @param area     - раздел календаря
     * @param block    - блок календаря
     * @param last_id  - ID последней фотографии
     * @param iCalendarPhotoObject  - callback
     */
    void calendarPhotos(Context context, final String area, final String block, long last_id, final ICalendarPhotoObject iCalendarPhotoObject) {
        // Sends area, block, the stored token and last_id. The photos list falls back to empty
        // when the reply has no "photos" value.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "calendar_photos");
        params.put("area", area);
        params.put("block", block);
        params.put("token", Config.getAppAccessToken());
        params.put("last_id", String.valueOf(last_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONArray array = response.isNull("photos") ? new JSONArray() : response.getJSONArray("photos");

                List<CalendarPhotoObject> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    CalendarPhotoObject object =
                            gson.fromJson(array.get(i).toString(), CalendarPhotoObject.class);
                    objects.add(object);
                }

                iCalendarPhotoObject.result(objects);
            }

            @Override
            public void onError(String error, int errCode) {
                iCalendarPhotoObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Загрузить фотографию для календаря
     * @param imagePath       - путь к файлу изображения
     * @param area            - раздел календаря
     * @param block           - блок календаря
     * @param iCalendarPhotoObject - callback
     */
    void calendarUploadPhoto(Context context, String imagePath, String area, int block, final ICalendarPhotoObject iCalendarPhotoObject) {
        // Uploads the image in the "file" part, with the block number turned into text. The
        // reply's "photo" object is parsed and handed to singleResult.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "calendar_uploadphoto");
        params.put("token", Config.getAppAccessToken());
        params.put("area", area);
        params.put("block", String.valueOf(block));

        MultipartRequest request = new MultipartRequest(SERVER_URL, new File(imagePath), "file", params, json -> {
            try {
                // A missing "photo" object raises JSONException, which is reported through error.
                // An upload failure reaches the error lambda below instead.
                iCalendarPhotoObject.singleResult(gson.fromJson(json.getJSONObject("photo").toString(), CalendarPhotoObject.class));
            } catch (JSONException e) {
                iCalendarPhotoObject.error(e.getMessage());
            }
        }, error -> iCalendarPhotoObject.error(error.getMessage()));

        MyVolley.getRequestQueue().add(request);
    }

    /**
     * Получить список групп сообществ
     * @param iCommunityGroupObject - callback
     */
    void getCommunitiesGroups(Context context, final ICommunityGroupObject iCommunityGroupObject) {
        // Reads the required "groups" array and parses each entry with CommunityGroupObjectVolley,
        // the group type of this package, with no per-item catch.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "community_getgroups");

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONArray array = response.getJSONArray("groups");
                List<CommunityGroupObjectVolley> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    CommunityGroupObjectVolley object = gson.fromJson(array.get(i).toString(), CommunityGroupObjectVolley.class);

                    objects.add(object);
                }

                iCommunityGroupObject.result(objects);
            }

            @Override
            public void onError(String error, int errCode) {
                iCommunityGroupObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить список сообществ
     * @param user_id     - ID пользователя
     * @param group       - ID группы
     * @param status      - статус
     * @param iCommunityObject - callback
     */
    void getCommunityList(Context context, Long user_id, Long group, final String status, final ICommunityObject iCommunityObject) {
        // user_id, group_id and status are each sent only when non-null, and new=1 always.
        // Example: user_id null, group 4, status null sends action, group_id=4 and new=1.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "community_getall");
        if (user_id != null) {
            params.put("user_id", String.valueOf(user_id));
        }
        if (group != null) {
            params.put("group_id", String.valueOf(group));
        }
        if (status != null) {
            params.put("status", status);
        }

        params.put("new", String.valueOf(1));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // The key read depends on the request: "status_communities" when a status was
                // sent, otherwise "communities". Either key is required. "user_communities" is
                // optional and becomes an empty array when missing or null.
                JSONArray array = status != null ? response.getJSONArray("status_communities") : response.getJSONArray("communities");
                JSONArray array_user_communities = new JSONArray();

                if (!response.isNull("user_communities")) {
                    array_user_communities = response.getJSONArray("user_communities");
                }

                List<CommunityObject> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    try {
                        CommunityObject object = gson.fromJson(array.get(i).toString(), CommunityObject.class);
                        objects.add(object);
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                List<CommunityObject> objects_usercommunities = new ArrayList<>(array_user_communities.length());
                for (int i = 0; i < array_user_communities.length(); i++) {
                    try {
                        CommunityObject object = gson.fromJson(array_user_communities.get(i).toString(), CommunityObject.class);
                        objects_usercommunities.add(object);
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                // The user's own communities come first in the callback and the main list second,
                // the reverse of the order they were parsed.
                iCommunityObject.result(objects_usercommunities, objects);
            }

            @Override
            public void onError(String error, int errCode) {
                iCommunityObject.error(error);
            }
        });


        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить данные сообщества
     * @param community_id     - ID сообщества
     * @param iCommunityObject - callback
     */
    void getCommunityDetails(Context context, long community_id, final ICommunityObject iCommunityObject) {
        // Sends community_id and new=1. community, categories, posts and is_member are all
        // required in the reply. Categories and posts are parsed without per-item catches.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "community_get");
        params.put("community_id", String.valueOf(community_id));

        params.put("new", String.valueOf(1));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                CommunityObject communityObject = gson.fromJson(response.getJSONObject("community").toString(), CommunityObject.class);
                JSONArray array = response.getJSONArray("categories");
                JSONArray array_posts = response.getJSONArray("posts");
                boolean isMember = response.getBoolean("is_member");

                List<PostCategoryObject> postCategoryObjects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    PostCategoryObject object = gson.fromJson(array.get(i).toString(), PostCategoryObject.class);
                    postCategoryObjects.add(object);
                }

                List<PostObject> postObjects = new ArrayList<>(array_posts.length());
                for (int i = 0; i < array_posts.length(); i++) {
                    PostObject object = gson.fromJson(array_posts.get(i).toString(), PostObject.class);
                    postObjects.add(object);
                }

                iCommunityObject.single_result(communityObject, postCategoryObjects, postObjects, isMember);
            }

            @Override
            public void onError(String error, int errCode) {
                iCommunityObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Выйти из сообщества
     * @param community_id  - ID сообщества
     * @param iBooleanObject - callback
     */
    void leaveCommunity(Context context, long community_id, final IBooleanObject iBooleanObject) {
        // Sends only community_id. The reply content is ignored and success always yields true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "community_leave");
        params.put("community_id", String.valueOf(community_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Присоединиться к сообществу
     * @param community_id  - ID сообщества
     * @param iBooleanObject - callback
     */
    void joinCommunity(Context context, long community_id, final IBooleanObject iBooleanObject) {
        // Mirror of leaveCommunity with action community_join. Same callback behaviour.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "community_join");
        params.put("community_id", String.valueOf(community_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Найти пользователя
     * @param country       - страна пользователя
     * @param region        - регион пользователя
     * @param city          - город пользователя
     * @param district      - район пользователя
     * @param familyStatus  - семейный статус
     * @param eko           - экстракорпоральное оплодетворение
     * @param user_age      - когда родился(ась)
     * @param name          - имя пользователя
     * @param offset        - смещение
     * @param community_id  - ID сообщества
     * @param iUserObject   - callback
     */
    void searchUsers(Context context, final String country, final String region, final String city, final long district, final String familyStatus, final int eko, final String user_age, final String name, int offset, Long community_id, final IFindUserObject iUserObject) {

        // offset is always sent. country and region are sent only when city is non-null, even if
        // they are non-null themselves. name, status, user_age and community_id are optional.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_search");
        params.put("offset", String.valueOf(offset));

        if (city != null) {
            params.put("country", country);
            params.put("region", region);
            params.put("city", city);
        }

        // district -1 is sent as "0" rather than left out. Example: -1 gives "0", 12 gives "12".
        params.put("district", district != -1 ? String.valueOf(district) : "0");

        if (familyStatus != null) {
            params.put("status", familyStatus);
        }

        // eko -1 means no filter and omits the key; 0 or 1 are sent as given.
        if (eko != -1) {
            params.put("eko", String.valueOf(eko));
        }
        if (user_age != null) {
            params.put("user_age", user_age);
        }

        if (name != null) {
            params.put("name", name);
        }

        if (community_id != null) {
            params.put("community_id", String.valueOf(community_id));
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                int users_online = response.getInt("users_online");
                JSONArray usersObject = response.getJSONArray("users");

                // The whole array is parsed in one call through a List TypeToken. The lenient
                // factory also wraps the element adapter, so an element of the wrong kind becomes
                // null in the list instead of failing the whole list.
                Type expenseListType = new TypeToken<List<UserObject>>() {
                }.getType();
                List<UserObject> users = gson.fromJson(usersObject.toString(), expenseListType);

                iUserObject.result(users, users_online);
            }

            @Override
            public void onError(String error, int errCode) {
                iUserObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить лайкнувших пользователей
     * @param post_id              - ID поста
     * @param last_id              - ID последнего пользователя
     * @param searchFindUserCallback- callback
     */
    void getLikedPostUsers(Context context, long post_id, long last_id, IUserObject searchFindUserCallback) {
        // Sends post_id and last_id and parses "data" into users. A bad element here is not caught
        // and stops the whole result.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "posts_likes");
        params.put("last_id", String.valueOf(last_id));
        params.put("post_id", String.valueOf(post_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONArray array = response.getJSONArray("data");

                List<UserObject> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    UserObject object = gson.fromJson(array.get(i).toString(), UserObject.class);
                    objects.add(object);
                }

                searchFindUserCallback.result(objects);
            }

            @Override
            public void onError(String error, int errCode) {
                searchFindUserCallback.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Лайкнуть пост
     * @param post_id                       - ID поста
     * @param owner_id                      - ID автора поста
     * @param doLikePostCallback            - callback
     */
    void postDoLike(Context context, long post_id, long owner_id, final IDoLikeObject doLikePostCallback) {
        // The reply's "data" is read as an integer, the likes count after the like, and passed to
        // the callback. errCode is dropped on error.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "posts_dolike");
        params.put("post_id", String.valueOf(post_id));
        params.put("owner_id", String.valueOf(owner_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                int likesCount = response.getInt("data");
                doLikePostCallback.result(likesCount);
            }

            @Override
            public void onError(String error, int errCode) {
                doLikePostCallback.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить лайк с поста
     * @param post_id                       - ID поста
     * @param owner_id                      - ID автора поста
     * @param doLikePostCallback            - callback
     */
    void postUnlike(Context context, long post_id, long owner_id, final IDoLikeObject doLikePostCallback) {
        // Same as postDoLike with action posts_unlike. The integer returned is the count after the
        // like is removed.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "posts_unlike");
        params.put("post_id", String.valueOf(post_id));
        params.put("owner_id", String.valueOf(owner_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                int likesCount = response.getInt("data");
                doLikePostCallback.result(likesCount);
            }

            @Override
            public void onError(String error, int errCode) {
                doLikePostCallback.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить календарные разделы
     * @param iCalendarItemObject       - callback
     */
    void calendarGetSections(Context context, final ICalendarItemObject iCalendarItemObject) {
        // No parameters besides the action. Every element of "data" becomes a CalendarItemObject,
        // without per-item error handling.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "calendar_getall");

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {

                JSONArray dataArray = response.getJSONArray("data");
                List<CalendarItemObject> calendarItemObjects = new ArrayList<>(dataArray.length());
                for (int i = 0; i < dataArray.length(); i++) {
                    CalendarItemObject calendarItemObject = gson.fromJson(dataArray.get(i).toString(), CalendarItemObject.class);
                    calendarItemObjects.add(calendarItemObject);
                }

                iCalendarItemObject.result(calendarItemObjects);
            }

            @Override
            public void onError(String error, int errCode) {
                iCalendarItemObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Пожаловаться на пользователя/пост
     * @param post_id             - ID поста
     * @param owner_id            - ID пользователя
     * @param reason              - причина
     * @param user_id             - ID пользователя
     * @param iBooleanObject      - callback
     */
    void doComplain(Context context, long post_id, long owner_id, String reason, Integer user_id, final IBooleanObject iBooleanObject) {
        // When user_id is non-null the complaint is about a user, and post_id and owner_id are not
        // sent. When it is null, both post fields are sent instead. reason is added only when
        // non-null.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_complain");
        if (user_id != null) {
            params.put("user_id", String.valueOf(user_id));
        } else {
            params.put("post_id", String.valueOf(post_id));
            params.put("owner_id", String.valueOf(owner_id));
        }
        if (reason != null) {
            params.put("reason", reason);
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Выйти из профиля
     * @param iBooleanObject - callback
     */
    void userLogout(Context context, final IBooleanObject iBooleanObject) {
        // Sends only the action, with no token parameter. It reports true on success and changes
        // no local state; Config is left as it was.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_logout");

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить пользовательское соглашение
     * @param iStringObject - callback
     */
    void userAgreement(Context context, final IStringObject iStringObject) {
        // Returns the reply's "html" string unchanged. A missing key throws, so the string
        // callback is not called.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_agreement");

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                String html = response.getString("html");

                iStringObject.result(html);
            }

            @Override
            public void onError(String error, int errCode) {
                iStringObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Отправление данных о просмотрах от неавторизованных пользователей
     * @param view - посещенный раздел
     */
    void userGuestTrack(Context context, final String view) {
        // Has no callback. The outcome is only logged, with the visited view in the log text, so
        // callers cannot react to a failure.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_guest_track");
        params.put("device_id", Config.getDeviceId(context));
        params.put("view", view);


        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                Log.d("TRACK SCREEN SUCCESS ", view);
            }

            @Override
            public void onError(String error, int errCode) {
                Log.e("TRACK SCREEN ERROR ", view + "; ERROR = " + error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Отправка приглашений друзьям
     * @param post_id          - ID поста
     * @param inviteType       - тип приглашения
     * @param jsonFriends      - ID друзей
     * @param iBooleanObject - callback
     */
    void postInviteFriends(Context context, final long post_id, final String inviteType, final ArrayList<String> jsonFriends, final IBooleanObject iBooleanObject) {
        // The friend ids are turned into one JSON array string. Example: ["5","9"] is sent as
        // friend_ids=["5","9"]. A null list omits the key, and the stored token is always put.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "posts_invitefriends");
        params.put("token", Config.getAppAccessToken());
        params.put("post_id", String.valueOf(post_id));
        params.put("type", inviteType);

        if (jsonFriends != null) {
            JSONArray jsonArray = new JSONArray(jsonFriends);
            params.put("friend_ids", jsonArray.toString());
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить актуальную версию приложения
     * @param iIntegerObject - callback
     */
    void getActualVersionApp(Context context, final IIntegerObject iIntegerObject) {
        // Reads versions.android as an integer and saves versions.android_update_text through
        // Preference before calling result. The saved text is therefore already stored when the
        // callback runs.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_upgrade");

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                int androidVersion = response.getJSONObject("versions").getInt("android");
                Preference.saveActualVersionUpdateText( response.getJSONObject("versions").getString("android_update_text") );
                iIntegerObject.result(androidVersion);
            }

            @Override
            public void onError(String error, int errCode) {
                iIntegerObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить количество новых событий и сообщений
     * @param filter                  - фильтр событий
     * @param newEventsMessagesObject - callback (сообщения, события)
     */
    void userGetEventsCount(Context context, String filter, final INewEventsMessagesObject newEventsMessagesObject) {
        // Uses the action constant from Urls. The callback gets the "messages" count first and the
        // "count" value second; both are required integers.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.USER_EVENTS_COUNT);
        params.put("filter", filter);

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                newEventsMessagesObject.result(response.getInt("messages"), response.getInt("count"));
            }

            @Override
            public void onError(String error, int errCode) {
                newEventsMessagesObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Есть ли в трансляции новые посты
     * @param timestamp      - время (Unix, секунды), после которого искать
     * @param type           - тип трансляции
     * @param iBooleanObject - callback
     */
    void userCheckLiveBroadcastNewPosts(Context context, long timestamp, int type, final IBooleanObject iBooleanObject) {
        // The timestamp is sent as its decimal text. The reply's "result" boolean is passed
        // through as is.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.USER_CHECK_LIVE_STREAM);
        params.put("timestamp", String.valueOf(timestamp));
        params.put("type", String.valueOf(type));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                iBooleanObject.result(response.getBoolean("result"));
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить события (уведомления)
     * @param filter       - фильтр событий; пустой - все
     * @param deviceId     - ID устройства для неавторизованного пользователя, иначе null
     * @param iEventObject - callback
     */
    void userGetEvents(Context context, String filter, String deviceId, final IEventObject iEventObject) {
        // filter and device_id are put even when null. The "events" array is parsed in one call
        // through a List TypeToken, so any null entries come from the lenient adapter.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_getevents");
        params.put("filter", filter);
        params.put("device_id", deviceId);

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                Type eventListType = new TypeToken<List<EventObject>>() {
                }.getType();
                List<EventObject> events = gson.fromJson(response.getJSONArray("events").toString(), eventListType);
                iEventObject.result(events);
            }

            @Override
            public void onError(String error, int errCode) {
                iEventObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить событие (уведомление)
     * @param eventId        - ID события
     * @param deviceId       - ID устройства для неавторизованного пользователя, иначе null
     * @param iBooleanObject - callback
     */
    void removeEvent(Context context, long eventId, String deviceId, final IBooleanObject iBooleanObject) {
        // Sends event_id and device_id, where device_id may be null. Success always yields true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_removeEvent");
        params.put("event_id", String.valueOf(eventId));
        params.put("device_id", deviceId);

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить все события (уведомления)
     * @param filter         - фильтр событий; пустой - все
     * @param iBooleanObject - callback
     */
    void removeAllEvents(Context context, String filter, final IBooleanObject iBooleanObject) {
        // Sends only the filter string under user_removeAllEvents. Success always yields true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_removeAllEvents");
        params.put("filter", filter);

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Добавить публикацию в закладки
     * @param group_id       - ID папки закладок
     * @param post_id        - ID поста
     * @param owner_id       - ID пользователя
     * @param iBooleanObject - callback
     */
    void addToBookmarks(Context context, Long group_id, long post_id, long owner_id, final IBooleanObject iBooleanObject) {
        // The post owner is sent as "user_id", and group_id only when non-null. The stored token
        // is always included.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "bookmark_bookmark");
        params.put("token", Config.getAppAccessToken());
        if(group_id != null) params.put("group_id", String.valueOf(group_id));
        params.put("post_id", String.valueOf(post_id));
        params.put("user_id", String.valueOf(owner_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить публикацию из закладок
     * @param post_id        - ID поста
     * @param iBooleanObject - callback
     */
    void removeFromBookmarks(Context context, long post_id, final IBooleanObject iBooleanObject) {
        // Identifies the bookmark by post_id alone, with the stored token.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "bookmark_unbookmark");
        params.put("token", Config.getAppAccessToken());
        params.put("post_id", String.valueOf(post_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить список папок закладок
     * @param user_id               - ID пользователя
     * @param iBookmarkFolderObject - callback
     */
    void getBookmarksFolders(Context context, Long user_id, final IBookmarkFolderObject iBookmarkFolderObject) {
        // user_id is optional. Every entry of the required "groups" array becomes a
        // BookmarkFolderObject, without per-item handling.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "bookmark_getgroups");
        params.put("token", Config.getAppAccessToken());
        if(user_id != null) params.put("user_id", String.valueOf(user_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONArray groupArray = response.getJSONArray("groups");

                List<BookmarkFolderObject> bookmarkFolderObjects = new ArrayList<>(groupArray.length());
                for (int i = 0; i < groupArray.length(); i++) {
                    BookmarkFolderObject bookmarkFolderObject = gson.fromJson(groupArray.get(i).toString(), BookmarkFolderObject.class);
                    bookmarkFolderObjects.add(bookmarkFolderObject);
                }

                iBookmarkFolderObject.result(bookmarkFolderObjects);
            }

            @Override
            public void onError(String error, int errCode) {
                iBookmarkFolderObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Создать папку закладок
     * @param title          - название папки
     * @param iIntegerObject - callback
     */
    void createBookmarksFolder(Context context, String title, final IIntegerObject iIntegerObject) {
        // Returns the new folder id from the reply's "group_id", read as an int.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "bookmark_newgroup");
        params.put("token", Config.getAppAccessToken());
        params.put("title", title);

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                int group_id = response.getInt("group_id");

                iIntegerObject.result(group_id);
            }

            @Override
            public void onError(String error, int errCode) {
                iIntegerObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить папку закладок
     * @param group_id       - ID папки
     * @param iBooleanObject - callback
     */
    void removeBookmarksFolder(Context context, long group_id, final IBooleanObject iBooleanObject) {
        // Sends the folder id and the token. Success always yields true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "bookmark_delgroup");
        params.put("token", Config.getAppAccessToken());
        params.put("group_id", String.valueOf(group_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Редактировать папки закладок
     * @param newMap         - перечень папок
     * @param iBooleanObject - callback
     */
    void editBookmarksFolders(Context context, final HashMap<String, String> newMap, final IBooleanObject iBooleanObject) {
        final Map<String, String> params = new HashMap<>();
        params.put("action", "bookmark_editgroups");
        params.put("token", Config.getAppAccessToken());

        // Each map entry becomes its own form field keyed "groups[<key>]". Example:
        // {"3":"Recipes"} adds groups[3]=Recipes. HashMap iteration order does not matter because
        // each field carries its own key.
        for (Object key : newMap.keySet()) {
            String value = newMap.get(key);
            params.put("groups[" + key + "]", value);
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    // region LocationService

    void setHomeLocation(Context context, double latitude, double longitude, final INoObject callback) {
        // Builds the action-and-token map through getParamsWithToken. Double.toString uses
        // scientific notation for small magnitudes, so 55.75 is sent as "55.75" but 0.0001 as
        // "1.0E-4".
        Map<String, String> params = getParamsWithToken(context, "user_sethomelocation");
        params.put("latitude", Double.toString(latitude));
        params.put("longitude", Double.toString(longitude));
        MyVolleyJsonObjectRequest vollyRequest = createVolleyRequest(context, params,
                new MyVolleyJsonObjectRequest.volleyCallbacks() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        callback.result();
                    }

                    @Override
                    public void onError(String error, int errCode) {
                        callback.error(error, errCode);
                    }
                });
        MyVolley.getRequestQueue().add(vollyRequest);
    }

    /**
     * Token-bearing request that parses the required "city" object into a CityObject. On error the
     * code is forwarded.
     */
    void getHomeLocation(Context context, final ICityObject callback) {
        Map<String, String> params = getParamsWithToken(context, "user_gethomelocation");
        MyVolleyJsonObjectRequest vollyRequest = createVolleyRequest(context, params,
                new MyVolleyJsonObjectRequest.volleyCallbacks() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        CityObject city = gson.fromJson(response.getJSONObject("city").toString(),
                                CityObject.class);
                        callback.result(city);
                    }

                    @Override
                    public void onError(String error, int errCode) {
                        callback.error(error, errCode);
                    }
                });
        MyVolley.getRequestQueue().add(vollyRequest);
    }

    /**
     * Reads "geo" as an integer and converts it with GeoStatus.forValue before calling result.
     */
    void getGeoStatus(Context context, final IGeoStatusObject callback) {
        Map<String, String> params = getParamsWithToken(context, "user_getgeostatus");
        MyVolleyJsonObjectRequest vollyRequest = createVolleyRequest(context, params,
                new MyVolleyJsonObjectRequest.volleyCallbacks() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        GeoStatus status = GeoStatus.forValue(response.getInt("geo"));
                        callback.result(status);
                    }

                    @Override
                    public void onError(String error, int errCode) {
                        callback.error(error, errCode);
                    }
                });
        MyVolley.getRequestQueue().add(vollyRequest);
    }

    /**
     * Token-bearing request with no payload. The callback's result takes no arguments.
     */
    void enableGeoLocation(Context context, final INoObject callback) {
        Map<String, String> params = getParamsWithToken(context, "user_enablegeo");
        MyVolleyJsonObjectRequest vollyRequest = createVolleyRequest(context, params,
                new MyVolleyJsonObjectRequest.volleyCallbacks() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        callback.result();
                    }

                    @Override
                    public void onError(String error, int errCode) {
                        callback.error(error, errCode);
                    }
                });
        MyVolley.getRequestQueue().add(vollyRequest);
    }

    /**
     * Same as enableGeoLocation with action user_disablegeo.
     */
    void disableGeoLocation(Context context, final INoObject callback) {
        Map<String, String> params = getParamsWithToken(context, "user_disablegeo");
        MyVolleyJsonObjectRequest vollyRequest = createVolleyRequest(context, params,
                new MyVolleyJsonObjectRequest.volleyCallbacks() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        callback.result();
                    }

                    @Override
                    public void onError(String error, int errCode) {
                        callback.error(error, errCode);
                    }
                });
        MyVolley.getRequestQueue().add(vollyRequest);
    }

    void getRecommendedFriends(Context context, int num, final IUserObject callback) {
        // Throws synchronously for zero or a negative count, before any request is built. Example:
        // num 0 raises IllegalArgumentException in the caller, and no callback is called.
        if (num <= 0) {
            throw new IllegalArgumentException("Number of friends must be greater than zero");
        }

        Map<String, String> params = new HashMap<>();
        params.put(Params.ACTION, "friends_getrecommended");
        params.put(Params.TOKEN, Config.getAppAccessToken());
        params.put("num", Integer.toString(num));

        MyVolleyJsonObjectRequest vollyRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // A missing or null "users" key becomes an empty list. The parsing is shared with
                // getNearbyUsersList through getUserList.
                JSONArray users = response.isNull("users") ? new JSONArray() : response.getJSONArray("users");
                callback.result(getUserList(users));
            }

            @Override
            public void onError(String error, int errCode) {
                callback.error(error, errCode);
            }
        });
        MyVolley.getRequestQueue().add(vollyRequest);
    }

    /**
     * Sends coordinates via String.valueOf, with no token parameter. The result goes to success
     * rather than result, and the error path passes the message only.
     */
    void getNearbyUsersList(Context context, double latitude, double longitude, final IUserListCallback callback) {
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_getnearbyfriends");
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));

        MyVolleyJsonObjectRequest vollyRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONArray users = response.isNull("users") ? new JSONArray() : response.getJSONArray("users");

                callback.success(getUserList(users));
            }

            @Override
            public void onError(String error, int errCode) {
                callback.error(error);
            }
        });

        MyVolley.getRequestQueue().add(vollyRequest);
    }

    /**
     * Parses every element without a per-item catch, in array order. A JSONException from get
     * stops the whole list.
     */
    private List<UserObject> getUserList(JSONArray users) throws JSONException {
        List<UserObject> objects = new ArrayList<>();
        for (int i = 0; i < users.length(); i++) {
            UserObject object = gson.fromJson(users.get(i).toString(), UserObject.class);
            objects.add(object);
        }
        return objects;
    }

    // endregion LocationService

    private MyVolleyJsonObjectRequest createVolleyRequest(Context context, Map<String, String> params,
                                                          MyVolleyJsonObjectRequest.volleyCallbacks calbacks) {
        // Always a POST to SERVER_URL with the form-encoded params. Only the map and the callbacks
        // differ between the callers.
        return new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), calbacks);
    }

    private Map<String, String> getParamsWithToken(Context context, String action) {
        // The token is read from Config when this runs, so a token saved by a login just before is
        // already included.
        Map<String, String> params = new HashMap<>();
        params.put(Params.ACTION, action);
        params.put(Params.TOKEN, Config.getAppAccessToken());
        return params;
    }

    /**
     * Получить список заблокированных пользователей
     *
     * @param page         - страница
     * @param iUserObject- callback
     */
    void getBlacklistUsers(Context context, int page, final IUserObject iUserObject) {
        // Reads the required "users" array with page sent as "page". Each element is parsed with a
        // fresh Gson that lacks the lenient factory, so a mismatched element throws, is logged and
        // is skipped.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_settings_blacklist");
        params.put("page", String.valueOf(page));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {

                JSONArray array = result.getJSONArray("users");
                List<UserObject> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    try {
                        UserObject object = new Gson().fromJson(array.get(i).toString(), UserObject.class);
                        objects.add(object);
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                iUserObject.result(objects);
            }

            @Override
            public void onError(String error, int errCode) {
                iUserObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Добавить в черный список пользователя
     *
     * @param friend_id     - ID пользователя, которого хотите добавить
     * @param iBooleanObject- callback
     */
    void addUserToBlackList(Context context, long friend_id, final IBooleanObject iBooleanObject) {

        // The id argument is sent as "user_id" under friends_addblacklist, without a token
        // parameter.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "friends_addblacklist");
        params.put("user_id", String.valueOf(friend_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, 
                Request.Method.POST, 
                SERVER_URL, 
                MyVolley.getUrlEncodedMap(params, context), 
                new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Появиться у друзей на карте
     *
     * @param latitude     - широта пользователя
     * @param longitude     - долгота пользователя
     * @param iBooleanObject- callback
     */
    void userSetLocation(Context context, double latitude, double longitude, final IBooleanObject iBooleanObject) {

        // Sends the coordinates, turned to text with String.valueOf, under user_setlocation.
        // Success always yields true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_setlocation");
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, 
                Request.Method.POST, 
                SERVER_URL,
                MyVolley.getUrlEncodedMap(params, context), 
                new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Установить push-токен
     * @param push_token - push-токен
     */
    void updatePushAndDeviceID(Context context, final String push_token) {

        // An empty or null push token returns at once without sending anything. This method has no
        // callback, so the caller is not told.
        if(TextUtils.isEmpty(push_token)) return;

        // The access token is read once and attached only when non-empty, while device_id is
        // always sent. The same call therefore works with or without a login.
        final String token = Config.getAppAccessToken();
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_updatetoken");
        params.put("push_token", push_token);
        params.put("device_id", Config.getDeviceId(context));
        if(!TextUtils.isEmpty(token)){
            params.put("token", token);
        }


        // Both callbacks are empty, so the result of the push-token update is neither observed nor
        // logged.
        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL,
                MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) {
            }

            @Override
            public void onError(String error, int errCode) {
            }
        });
        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    // region Legacy post screens (PostViewModel, PostNewViewModel, PhotoCommentsViewModel, CreateAnswerOnCommentViewModel, the comment adapters)

    /**
     * Получить комментарии к посту
     * @param owner_id      - ID автора поста
     * @param post_id       - ID поста
     * @param last_id       - ID последнего загруженного комментария (0 - с начала)
     * @param directionNew  - направление: новые / старые
     * @param include       - включить комментарий last_id в ответ
     * @param iCommentObject - callback
     */
    void getComments(Context context, long owner_id, long post_id, int last_id, boolean directionNew, boolean include, final ICommentObject iCommentObject) {
        // Encodes the direction as "new"/"old" and include as "1"/"0". optInt gives 0 when
        // itemsCount or showMore is absent, so the callback always receives numbers.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.COMMENTS_GET);
        params.put("owner_id", String.valueOf(owner_id));
        params.put("post_id", String.valueOf(post_id));
        params.put("last_id", String.valueOf(last_id));
        params.put("direction", directionNew ? "new" : "old");
        params.put("include", include ? "1" : "0");

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                iCommentObject.result(parseComments(response), response.optInt("itemsCount"), response.optInt("showMore"));
            }

            @Override
            public void onError(String error, int errCode) {
                iCommentObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить пост
     * @param post_id       - ID поста
     * @param owner_id      - ID автора поста
     * @param iPostObject   - callback
     */
    void getPostById(Context context, long post_id, long owner_id, final IPostObject iPostObject) {
        // Parses the required "data" object into a single PostObject for single_result.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.GET_POST);
        params.put("post_id", String.valueOf(post_id));
        params.put("owner_id", String.valueOf(owner_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                iPostObject.single_result(gson.fromJson(response.getJSONObject("data").toString(), PostObject.class));
            }

            @Override
            public void onError(String error, int errCode) {
                iPostObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Добавить комментарий (или ответ на комментарий) к посту или фото
     * @param parent_id     - ID корневого комментария ветки (0 - новый комментарий)
     * @param answer_id     - ID комментария, на который отвечают (0 - новый комментарий)
     * @param item_id       - ID поста / фото
     * @param owner_id      - ID автора поста / фото
     * @param type_content  - "Post" / "Photo"
     * @param text          - текст комментария
     * @param paths         - пути к фото (может быть null)
     * @param iCommentObject - callback
     */
    void addComments(int parent_id, int answer_id, long item_id, long owner_id, String type_content, String text, List<String> paths, final ICommentObject iCommentObject) {
        // Takes no Context, because it is a multipart request built from a list of file paths that
        // may be null. The five ids and the content type go under the short keys shown; errors
        // carry code 0, since the multipart listener provides none.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.COMMENTS_ADD);
        params.put("token", Config.getAppAccessToken());
        params.put("p", String.valueOf(parent_id));
        params.put("a", String.valueOf(answer_id));
        params.put("i", String.valueOf(item_id));
        params.put("o", String.valueOf(owner_id));
        params.put("s", type_content);
        params.put("comment_content", text);

        MultipartRequest request = new MultipartRequest(SERVER_URL, paths, params, json -> {
            try {
                iCommentObject.single_result(gson.fromJson(json.getJSONObject("data").toString(), CommentObject.class));
            } catch (JSONException e) {
                iCommentObject.error(e.getMessage(), 0);
            }
        }, error -> iCommentObject.error(error.getMessage(), 0));

        MyVolley.getRequestQueue().add(request);
    }

    /**
     * Удалить комментарий
     * @param comment_id    - ID комментария
     * @param parent_id     - ID корневого комментария ветки
     * @param item_id       - ID поста / фото
     * @param iBooleanObject - callback
     */
    void deleteComments(Context context, long comment_id, int parent_id, int item_id, final IBooleanObject iBooleanObject) {
        // Shares commentAction with likeComment; only the action constant from Urls differs.
        commentAction(context, Urls.COMMENTS_DELETE, comment_id, parent_id, item_id, iBooleanObject);
    }

    /**
     * Лайкнуть комментарий
     * @param comment_id    - ID комментария
     * @param parent_id     - ID корневого комментария ветки
     * @param item_id       - ID поста / фото
     * @param iBooleanObject - callback
     */
    void likeComment(Context context, long comment_id, int parent_id, int item_id, final IBooleanObject iBooleanObject) {
        // Same request shape as deleteComments with the rate action. The reply only triggers
        // result(true).
        commentAction(context, Urls.COMMENTS_RATE, comment_id, parent_id, item_id, iBooleanObject);
    }

    private void commentAction(Context context, String action, long comment_id, int parent_id, int item_id, final IBooleanObject iBooleanObject) {
        // Sends comment_id, parent_id and item_id, each as text. The reply body is ignored and
        // success always gives true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("comment_id", String.valueOf(comment_id));
        params.put("parent_id", String.valueOf(parent_id));
        params.put("item_id", String.valueOf(item_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить рубрики постов сообщества
     * @param community_id        - ID сообщества (null - рубрики без сообщества)
     * @param iPostCategoryObject - callback
     */
    void getPostCategories(Context context, Integer community_id, final IPostCategoryObject iPostCategoryObject) {
        // community_id is optional. A missing or null "data" becomes an empty category list.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.GET_POST_CATEGORIES);
        if (community_id != null) {
            params.put("community_id", String.valueOf(community_id));
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONArray array = response.isNull("data") ? new JSONArray() : response.getJSONArray("data");
                List<PostCategoryObject> categories = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    categories.add(gson.fromJson(array.get(i).toString(), PostCategoryObject.class));
                }
                iPostCategoryObject.result(categories);
            }

            @Override
            public void onError(String error, int errCode) {
                iPostCategoryObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Добавить пост
     * @param title             - заголовок
     * @param text              - текст
     * @param type              - "text" / "gallery" / "vote"
     * @param paths             - пути к фото (может быть null)
     * @param category_id       - рубрика (может быть null)
     * @param access            - кому виден пост
     * @param votes             - опрос (может быть null)
     * @param community_id      - ID сообщества (может быть null)
     * @param showInLivebroadcast - показывать в прямом эфире
     * @param showInTop         - закрепить
     * @param noCopy            - запретить копирование
     * @param iPostObject       - callback
     */
    void addPost(String title, String text, String type, List<String> paths, Integer category_id, int access,
                 List<VoteObjectNew> votes, Integer community_id, boolean showInLivebroadcast, boolean showInTop,
                 boolean noCopy, final IPostObject iPostObject) {
        // title, text and type are always sent. rubric_id, opros and community are optional. The
        // booleans are encoded as "1"/"0", with one inverted.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.POST_ADD);
        params.put("token", Config.getAppAccessToken());
        params.put("title", title);
        params.put("text", text);
        params.put("type", type);
        if (category_id != null) {
            params.put("rubric_id", String.valueOf(category_id));
        }
        params.put("access", String.valueOf(access));
        if (votes != null) {
            params.put("opros", gson.toJson(votes));
        }
        if (community_id != null) {
            params.put("community", String.valueOf(community_id));
        }
        // no_timeline has the opposite meaning of the argument. showInLivebroadcast true sends
        // "0", and false sends "1".
        params.put("no_timeline", showInLivebroadcast ? "0" : "1");
        params.put("post_top", showInTop ? "1" : "0");
        params.put("nocopy", noCopy ? "1" : "0");

        // The paths may be null, as in addComments. The created post is read from the reply's
        // "data" object, and failures are reported with code 0.
        MultipartRequest request = new MultipartRequest(SERVER_URL, paths, params, json -> {
            try {
                iPostObject.single_result(gson.fromJson(json.getJSONObject("data").toString(), PostObject.class));
            } catch (JSONException e) {
                iPostObject.error(e.getMessage(), 0);
            }
        }, error -> iPostObject.error(error.getMessage(), 0));

        MyVolley.getRequestQueue().add(request);
    }

    /**
     * Редактировать пост
     * @param post_id        - ID поста
     * @param title          - заголовок
     * @param text           - текст
     * @param iBooleanObject - callback
     */
    void editPost(Context context, long post_id, String title, String text, final IBooleanObject iBooleanObject) {
        // Sends post_id, title and text without a token parameter. Success always yields true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.POST_EDIT);
        params.put("post_id", String.valueOf(post_id));
        params.put("title", title);
        params.put("text", text);

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить фото с комментариями и лайкнувшими
     * @param photo_id      - ID фото
     * @param last_id       - ID последнего загруженного комментария
     * @param limit         - сколько комментариев (-1 - сколько отдаст сервер)
     * @param directionNew  - направление: новые / старые
     * @param include       - включить комментарий last_id в ответ
     * @param callback      - callback
     */
    void getPhotoInfo(Context context, long photo_id, int last_id, int limit, boolean directionNew, boolean include, final ILikesCommentsObject callback) {
        // limit is sent only when greater than 0, so -1 or 0 leave the count to the server.
        // Direction and include use the same encodings as getComments.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.PHOTO_GET_INFO);
        params.put("photo_id", String.valueOf(photo_id));
        params.put("last_id", String.valueOf(last_id));
        if (limit > 0) {
            params.put("limit", String.valueOf(limit));
        }
        params.put("direction", directionNew ? "new" : "old");
        params.put("include", include ? "1" : "0");

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // "user" and "photo" are required objects. "likes" falls back to empty when
                // missing or null.
                UserObject user = gson.fromJson(response.getJSONObject("user").toString(), UserObject.class);
                ImageObject photo = gson.fromJson(response.getJSONObject("photo").toString(), ImageObject.class);
                JSONArray likes = response.isNull("likes") ? new JSONArray() : response.getJSONArray("likes");
                ArrayList<UserObject> likers = new ArrayList<>(likes.length());
                for (int i = 0; i < likes.length(); i++) {
                    likers.add(gson.fromJson(likes.get(i).toString(), UserObject.class));
                }
                // The comments come from this same response's "data" through parseComments.
                // itemsCount and showMore are 0 when absent.
                callback.result(user, photo, parseComments(response), likers, response.optInt("itemsCount"), response.optInt("showMore"));
            }

            @Override
            public void onError(String error, int errCode) {
                callback.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Лайкнуть фото / убрать лайк
     * @param photo_id - ID фото
     * @param callback - callback
     */
    void photoDoLike(Context context, long photo_id, final IDoLikePhotoObject callback) {
        // Delegates to photoLikeAction with the like action constant.
        photoLikeAction(context, Urls.GALLERY_DO_LIKE, photo_id, callback);
    }

    /**
     * Delegates to photoLikeAction with the unlike action constant. The callback receives the
     * updated photo as well.
     */
    void photoUnlike(Context context, long photo_id, final IDoLikePhotoObject callback) {
        photoLikeAction(context, Urls.GALLERY_UNLIKE, photo_id, callback);
    }

    private void photoLikeAction(Context context, String action, long photo_id, final IDoLikePhotoObject callback) {
        // Sends only photo_id. Both the like and unlike wrappers share this request and reply
        // parsing.
        final Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("photo_id", String.valueOf(photo_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // "data" holds the photo as it is after the action.
                callback.result(gson.fromJson(response.getJSONObject("data").toString(), ImageObject.class));
            }

            @Override
            public void onError(String error, int errCode) {
                callback.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    private List<CommentObject> parseComments(JSONObject response) throws JSONException {
        // Shared by getComments and getPhotoInfo. A missing or null "data" gives an empty list,
        // and there is no per-item catch.
        JSONArray array = response.isNull("data") ? new JSONArray() : response.getJSONArray("data");
        List<CommentObject> comments = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            comments.add(gson.fromJson(array.get(i).toString(), CommentObject.class));
        }
        return comments;
    }
    // endregion

    // region Helper
    private void requestAddOrEditChild(String action, String name, String sex, String path, String
            about, String lovelyName, long birthday, long childId, boolean isChatJoin, final
    IChildObject callback) {

        // Builds a multipart form by hand and sends it through Retrofit rather than Volley. The
        // token and action come first; the name, sex, birthday and chat flag are always included.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart(Params.TOKEN, Config.getAppAccessToken());
        builder.addFormDataPart(Params.ACTION, action);
        builder.addFormDataPart("name", name);
        builder.addFormDataPart("sex", sex);
        // The path is sent as a text field whenever non-null. It is sent as a file further down
        // only when it is also non-empty. Example: "" sends path="" and no file, while null sends
        // neither.
        if (path != null) {
            builder.addFormDataPart("path", path);
        }
        if (about != null) {
            builder.addFormDataPart("about", about);
        }
        if (lovelyName != null) {
            builder.addFormDataPart("lovely_name", lovelyName);
        }
        if (childId > 0) {
            builder.addFormDataPart("child_id", String.valueOf(childId));
        }
        // Unlike updateUserProfile, the chat flag goes under "isChatJoin", as "true" or "false".
        builder.addFormDataPart("birthday", String.valueOf(birthday));
        builder.addFormDataPart("isChatJoin", String.valueOf(isChatJoin));

        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            // The whole file is the body of the "avatar" part, named after the file's last path
            // segment, with the media type multipart/form-data.
            RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("avatar", file.getName(), imgFile);
        }

        // enqueue runs the call asynchronously. One of the two overrides below is called when it
        // finishes.
        apiHappymama.addOrEditChild(builder.build()).enqueue(new Callback<ResponseChild>() {
            @Override
            public void onResponse(Call<ResponseChild> call, Response<ResponseChild> response) {
                // isSuccessful means an HTTP status from 200 to 299. Any other status discards the
                // server's error body and reports the fixed message below.
                if (response.isSuccessful()) {
                    callback.result(response.body().getChild());
                } else {
                    callback.error("Что то пошло не так, попробуйте позже");
                }
            }

            @Override
            public void onFailure(Call<ResponseChild> call, Throwable t) {
                // Called for network failures and for failures to convert the response. Only the
                // throwable's localized message reaches the callback.
                callback.error(t.getLocalizedMessage());
            }
        });

    }
    //endregion

    //region legacy feed screens (LiveBroadcastViewModel, CommunityDetailsViewModel)

    /**
     * Получить ленту трансляции
     * @param status  - статус авторов (planning/pregnant/mother), null - все
     * @param type    - тип записей, null - все
     * @param last_id - id последней записи прошлой страницы, 0 - первая страница
     * @param city_id - город, null - все
     * @param mobile  - только из приложения (1)
     */
    void getLiveBroadcast(Context context, String status, String type, final long last_id, String city_id, int mobile, final IPostObject iPostObject) {
        // last_id 0 marks the first page and omits post_id. mobile is always sent, and the token
        // only when non-empty.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_livebroadcast");
        if (status != null) {
            params.put("status", status);
        }
        if (type != null) {
            params.put("type", type);
        }
        if (last_id != 0) {
            params.put("post_id", String.valueOf(last_id));
        }
        if (city_id != null) {
            params.put("city_id", city_id);
        }
        params.put("mobile", String.valueOf(mobile));
        if (!TextUtils.isEmpty(Config.getAppAccessToken())) {
            params.put("token", Config.getAppAccessToken());
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONArray array = response.isNull("data") ? new JSONArray() : response.getJSONArray("data");
                List<PostObject> posts = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    posts.add(gson.fromJson(array.get(i).toString(), PostObject.class));
                }
                // The next cursor is the reply's "post_id" when present and not null, otherwise
                // the last_id that was sent. Example: last_id 120 and no post_id in the reply give
                // 120.
                iPostObject.result(posts, response.isNull("post_id") ? last_id : response.getLong("post_id"));
            }

            @Override
            public void onError(String error, int errCode) {
                iPostObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить записи сообщества
     * @param community_id - сообщество
     * @param category_id  - рубрика, null - все
     * @param last_id      - id последней записи прошлой страницы
     * @param order        - порядок, null - по умолчанию
     * @param filter       - тип записей, null - все
     */
    void getCommunityPosts(Context context, long community_id, Integer category_id, long last_id, String order, String filter, final IPostObject iPostObject) {
        // last_id is always sent, including 0. category_id, order and filter are optional, and the
        // token is attached only when non-empty.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "community_posts");
        params.put("community_id", String.valueOf(community_id));
        if (category_id != null) {
            params.put("category_id", String.valueOf(category_id));
        }
        params.put("last_id", String.valueOf(last_id));
        if (order != null) {
            params.put("order", order);
        }
        if (filter != null) {
            params.put("filter", filter);
        }
        if (!TextUtils.isEmpty(Config.getAppAccessToken())) {
            params.put("token", Config.getAppAccessToken());
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // The posts come from the "posts" key here, while the other feed calls read
                // "data". Missing or null gives an empty list.
                JSONArray array = response.isNull("posts") ? new JSONArray() : response.getJSONArray("posts");
                List<PostObject> posts = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    posts.add(gson.fromJson(array.get(i).toString(), PostObject.class));
                }
                iPostObject.result(posts);
            }

            @Override
            public void onError(String error, int errCode) {
                iPostObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Поиск записей
     * @param query        - строка поиска
     * @param type         - тип записей
     * @param order        - порядок (SearchOrder.getValue())
     * @param community_id - сообщество, -1 - по всем записям
     */
    void searchPostByQuery(Context context, String query, String type, String order, long community_id, final IPostObject iPostObject) {
        // community_id -1 searches all posts and omits the key. query, type and order are always
        // put, even when null.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.POST_SEARCH);
        params.put("query", query);
        params.put("type", type);
        params.put("order", order);
        if (community_id != -1) {
            params.put("community_id", String.valueOf(community_id));
        }
        if (!TextUtils.isEmpty(Config.getAppAccessToken())) {
            params.put("token", Config.getAppAccessToken());
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONArray array = response.isNull("data") ? new JSONArray() : response.getJSONArray("data");
                List<PostObject> posts = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    posts.add(gson.fromJson(array.get(i).toString(), PostObject.class));
                }
                iPostObject.result(posts);
            }

            @Override
            public void onError(String error, int errCode) {
                iPostObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить популярные поисковые запросы
     */
    void getPopularSearchQueries(Context context, final IStringListObject iStringListObject) {
        // The token is optional. Each element of "data" is read with getString, so numbers come
        // back as their text form.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.POST_GET_POPULAR_SEARCH);
        if (!TextUtils.isEmpty(Config.getAppAccessToken())) {
            params.put("token", Config.getAppAccessToken());
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONArray array = response.isNull("data") ? new JSONArray() : response.getJSONArray("data");
                List<String> queries = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    queries.add(array.getString(i));
                }
                iStringListObject.result(queries);
            }

            @Override
            public void onError(String error, int errCode) {
                iStringListObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }
    //endregion

    // Вход, регистрация, восстановление пароля, обратная связь (legacy-экраны приветствия)

    /**
     * Вход по e-mail и паролю; токен из ответа становится токеном приложения
     */
    void loginOldUser(Context context, final String email, final String password, final IUserObject iUserObject) {
        // Posts the email, password and device id. userCallbacks stores any token in the reply
        // before the user is delivered.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_auth");
        params.put("email", email);
        params.put("password", password);
        params.put("device_id", Config.getDeviceId(context));
        MyVolley.getRequestQueue().add(createVolleyRequest(context, params, userCallbacks(iUserObject)));
    }

    /**
     * Регистрация; stage (статус), week, day, birthday и cityId не передаются, когда равны null
     */
    void registerNewUser(Context context, String name, String email, String password, Integer status, Integer week,
                         Integer day, Long birthday, Long cityId, final IUserObject iUserObject) {
        // Optional registration fields are sent only when non-null. The status argument goes under
        // the "stage" key, and the token from the reply is saved through userCallbacks.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_signup");
        params.put("name", name);
        params.put("email", email);
        params.put("password", password);
        params.put("device_id", Config.getDeviceId(context));
        if (status != null) params.put("stage", String.valueOf(status));
        if (week != null) params.put("week", String.valueOf(week));
        if (day != null) params.put("day", String.valueOf(day));
        if (birthday != null) params.put("birthday", String.valueOf(birthday));
        if (cityId != null) params.put("cityId", String.valueOf(cityId));
        MyVolley.getRequestQueue().add(createVolleyRequest(context, params, userCallbacks(iUserObject)));
    }

    /**
     * Проверка имени, e-mail и пароля до регистрации
     */
    void validateRegistrationData(Context context, String name, String email, String password, final IBooleanObject callback) {
        // Sends name, email and password without a device id. Only success or failure is reported
        // back.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_validate");
        params.put("name", name);
        params.put("email", email);
        params.put("password", password);
        MyVolley.getRequestQueue().add(createVolleyRequest(context, params, booleanCallbacks(callback)));
    }

    /**
     * Вход через соцсеть (site: 2 VK, 3 Facebook); password передается, когда не null
     */
    void loginSocialUser(Context context, String name, String email, String uid, int site, String token, String password,
                         final ISocialLoginCallback callback) {
        // The "token" key here carries the token argument from the sign-in provider, not the app
        // token. email and password are optional, and device_id is always sent.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "user_crosslogin");
        params.put("name", name);
        if (email != null) params.put("email", email);
        params.put("uid", uid);
        params.put("site", String.valueOf(site));
        params.put("token", token);
        if (password != null) params.put("password", password);
        params.put("device_id", Config.getDeviceId(context));
        MyVolley.getRequestQueue().add(createVolleyRequest(context, params, new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // The app token from the reply is stored before "data" is parsed. A reply with a
                // token but no "data" still stores the token, but the callback gets no result.
                saveToken(result);
                UserObject user = gson.fromJson(result.getJSONObject("data").toString(), UserObject.class);
                // optString returns "" when "state" is absent, so the new-user flag is true only
                // for the exact string "new".
                callback.single_result(user, "new".equals(result.optString("state")));
            }

            @Override
            public void onError(String error, int errCode) {
                callback.error(error, errCode);
            }
        }));
    }

    /**
     * Напоминание пароля на e-mail
     */
    void remindPassword(Context context, String email, final IBooleanObject callback) {
        // Sends the email under the reset action constant from Urls. Success always yields true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.PASSWORD_RESET);
        params.put("email", email);
        MyVolley.getRequestQueue().add(createVolleyRequest(context, params, booleanCallbacks(callback)));
    }

    /**
     * Смена пароля
     */
    void userChangePassword(Context context, String newpass, String newpassAgain, String oldpass, final IBooleanObject callback) {
        // The argument order, new password, repeat, then old password, differs from
        // changePassword, which takes the old one first. Callers must match the order of this
        // method.
        Map<String, String> params = getParamsWithToken(context, Urls.USER_CHANGE_PASSWORD);
        params.put("oldpass", oldpass);
        params.put("newpass", newpass);
        params.put("newpass_again", newpassAgain);
        MyVolley.getRequestQueue().add(createVolleyRequest(context, params, booleanCallbacks(callback)));
    }

    /**
     * Обратная связь; type - номер типа проблемы, email передается гостем
     */
    void userFeedback(Context context, String description, int type, String email, final IBooleanObject callback) {
        // Always carries the stored token through getParamsWithToken. The email is added only when
        // non-null, for senders without a login.
        Map<String, String> params = getParamsWithToken(context, "user_feedback");
        params.put("description", description);
        params.put("type", String.valueOf(type));
        if (email != null) params.put("email", email);
        MyVolley.getRequestQueue().add(createVolleyRequest(context, params, booleanCallbacks(callback)));
    }

    /**
     * Город по координатам
     */
    void getCityByCoordinates(Context context, double latitude, double longitude, final ICityObject callback) {
        // Sends the coordinates under the cities action constant from Urls. The required "data"
        // object is parsed into a CityObject.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.USER_CITIES_GET);
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        MyVolley.getRequestQueue().add(createVolleyRequest(context, params, new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                callback.result(gson.fromJson(result.getJSONObject("data").toString(), CityObject.class));
            }

            @Override
            public void onError(String error, int errCode) {
                callback.error(error, errCode);
            }
        }));
    }

    /**
     * Статус гостя (этап, неделя, день, день рождения ребенка); результат только пишется в лог
     */
    void userGuestInit(Context context, int status, int week, int day, long birthday) {
        // Sends the device id and the status, week, day and birthday, all turned into text. There
        // is no callback; the outcome is only logged.
        final Map<String, String> params = new HashMap<>();
        params.put("action", Urls.USER_GUEST_INIT);
        params.put("device_id", Config.getDeviceId(context));
        params.put("stage", String.valueOf(status));
        params.put("week", String.valueOf(week));
        params.put("day", String.valueOf(day));
        params.put("birthday", String.valueOf(birthday));
        MyVolley.getRequestQueue().add(createVolleyRequest(context, params, new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject response) {
                // status is effectively final, so the anonymous class can read it. The log line
                // shows the stage that was sent.
                Log.d("GUEST INIT SUCCESS ", String.valueOf(status));
            }

            @Override
            public void onError(String error, int errCode) {
                Log.e("GUEST INIT ERROR ", error);
            }
        }));
    }

    private MyVolleyJsonObjectRequest.volleyCallbacks userCallbacks(final IUserObject iUserObject) {
        // Shared by login and signup. The token is saved first, so it is stored even when parsing
        // "data" then throws and the user is never delivered.
        return new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                saveToken(result);
                iUserObject.single_result(gson.fromJson(result.getJSONObject("data").toString(), UserObject.class));
            }

            @Override
            public void onError(String error, int errCode) {
                iUserObject.error(error, errCode);
            }
        };
    }

    private MyVolleyJsonObjectRequest.volleyCallbacks booleanCallbacks(final IBooleanObject callback) {
        // Shared success path for calls whose reply carries nothing the callers need. The content
        // is ignored and true is reported.
        return new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                callback.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                callback.error(error, errCode);
            }
        };
    }

    private void saveToken(JSONObject result) {
        // optString yields "" for a missing key. An empty token is not stored, so a reply without
        // a token keeps the previous one in Config.
        String token = result.optString("token");
        if (!TextUtils.isEmpty(token)) {
            Config.setAppAccessToken(token);
        }
    }

    /**
     * Key names shared by getParamsWithToken, getRecommendedFriends and requestAddOrEditChild.
     * Most other methods spell the same keys as literals.
     */
    private static final class Params {
        private static final String ACTION = "action";
        private static final String TOKEN = "token";
    }

    /**
     * Отвечает за обработку ошибок при парсинге элементов:
     * элемент, который не удалось разобрать, пропускается и заменяется на null.
     */
    private class LenientTypeAdapterFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
            // getDelegateAdapter skips this factory and returns the next adapter able to handle
            // the type. Asking gson.getAdapter here would return this factory's adapter again and
            // never reach the real one.
            final TypeAdapter delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader jsonReader) throws IOException {
                    // JsonSyntaxException and the reader's IllegalStateException (a value of
                    // another kind than the field's, e.g. a boolean for an int, thrown before the
                    // value is read) are absorbed here. IOException from the reader and any other
                    // runtime exception still propagate to the caller of fromJson.
                    try {
                        return (T) delegate.read(jsonReader);
                    } catch (JsonSyntaxException | IllegalStateException e) {
                        // Skipping the value moves the reader past the bad value. Parsing of the
                        // enclosing object or array then goes on from the next name or element.
                        jsonReader.skipValue();
                    }
                    // Reached only after a caught failure. The field or element receives null in
                    // place of the value that could not be read.
                    return null;
                }
            };
        }
    }

    /**
     * Получить список диалогов
     * @param last_id            - ID последнего загруженного диалога, 0 - первая страница
     * @param iMessagesChatObject- callback
     */
    void getDialogs(Context context, int last_id, final IMessagesChatObject iMessagesChatObject) {
        // Sends last_id with action dialog_getall. Bad dialog entries are logged and skipped, and
        // "count" becomes 0 when the reply omits it.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "dialog_getall");
        params.put("last_id", String.valueOf(last_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                JSONArray array = result.getJSONArray("dialogs");
                List<MessagesChatObject> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    try {
                        objects.add(gson.fromJson(array.get(i).toString(), MessagesChatObject.class));
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }

                iMessagesChatObject.result(objects, result.optInt("count"));
            }

            @Override
            public void onError(String error, int errCode) {
                iMessagesChatObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить диалог
     * @param thread_id     - ID диалога
     * @param iBooleanObject- callback
     */
    void deleteDialog(Context context, int thread_id, final IBooleanObject iBooleanObject) {
        // Sends only thread_id. Success always yields true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "dialog_delete");
        params.put("thread_id", String.valueOf(thread_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Получить сообщения диалога с пользователем, от новых к старым
     * @param last_id        - ID самого старого загруженного сообщения, 0 - первая страница
     * @param buddy_id       - ID собеседника
     * @param iMessagesObject- callback
     */
    void getMessages(Context context, int last_id, int buddy_id, final IMessagesObject iMessagesObject) {
        // Sends last_id and buddy_id. Messages are parsed with a per-item catch, while "buddy" is
        // required and parsed after them. count and need_show_id are 0 when absent.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "dialog_getmessages");
        params.put("last_id", String.valueOf(last_id));
        params.put("buddy_id", String.valueOf(buddy_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                JSONArray array = result.getJSONArray("messages");
                List<MessageObject> objects = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    try {
                        objects.add(gson.fromJson(array.get(i).toString(), MessageObject.class));
                    } catch (Exception e) {
                        Log.e("SERVER_JSON", e.getMessage());
                    }
                }
                UserObject buddy = gson.fromJson(result.getJSONObject("buddy").toString(), UserObject.class);

                iMessagesObject.result(objects, result.optInt("count"), buddy, result.optInt("need_show_id"));
            }

            @Override
            public void onError(String error, int errCode) {
                iMessagesObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Удалить сообщение
     * @param message_id    - ID сообщения
     * @param iBooleanObject- callback
     */
    void deleteMessage(Context context, int message_id, final IBooleanObject iBooleanObject) {
        // Sends only message_id. Success always yields true.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "dialog_deletemessage");
        params.put("message_id", String.valueOf(message_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Отметить все сообщения диалога прочитанными
     * @param thread_id     - ID диалога
     * @param iBooleanObject- callback
     */
    void dialogSetAllMessagesReaded(Context context, int thread_id, final IBooleanObject iBooleanObject) {
        // Sends only thread_id. Success always yields true, and the reply is not read.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "dialog_setallmessagesreaded");
        params.put("thread_id", String.valueOf(thread_id));

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) {
                iBooleanObject.result(true);
            }

            @Override
            public void onError(String error, int errCode) {
                iBooleanObject.error(error, errCode);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Отправить сообщение пользователю
     * @param body             - текст сообщения, может быть null
     * @param to_user_id       - ID собеседника
     * @param pathToPhoto      - путь к фото или null; фото уходит в части "file"
     * @param iAddMessageObject- callback
     */
    void addMessage(Context context, String body, int to_user_id, String pathToPhoto, final IAddMessageObject iAddMessageObject) {
        // to_user_id is always sent and body only when non-null. Both branches read the reply's
        // "message" and hand its id and the message to the callback.
        final Map<String, String> params = new HashMap<>();
        params.put("action", "dialog_addmessage");
        params.put("to_user_id", String.valueOf(to_user_id));
        if (body != null) {
            params.put("body", body);
        }

        if (pathToPhoto != null) {
            // The token is put into the map only for the photo branch. The text-only request below
            // is sent without it.
            params.put("token", Config.getAppAccessToken());
            MultipartRequest request = new MultipartRequest(SERVER_URL, new File(pathToPhoto), "file", params, json -> {
                try {
                    MessageObject message = gson.fromJson(json.getJSONObject("message").toString(), MessageObject.class);
                    iAddMessageObject.result(message.getId(), message);
                } catch (JSONException e) {
                    iAddMessageObject.error(e.getMessage());
                }
            }, error -> iAddMessageObject.error(error.getMessage()));

            MyVolley.getRequestQueue().add(request);
            // Without this return the message would also be sent a second time as a plain form
            // request.
            return;
        }

        MyVolleyJsonObjectRequest jsonObjectRequest = new MyVolleyJsonObjectRequest(context, Request.Method.POST, SERVER_URL, MyVolley.getUrlEncodedMap(params, context), new MyVolleyJsonObjectRequest.volleyCallbacks() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                MessageObject message = gson.fromJson(result.getJSONObject("message").toString(), MessageObject.class);
                iAddMessageObject.result(message.getId(), message);
            }

            @Override
            public void onError(String error, int errCode) {
                iAddMessageObject.error(error);
            }
        });

        MyVolley.getRequestQueue().add(jsonObjectRequest);
    }
}
