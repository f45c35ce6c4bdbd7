/*
 * Serializable user profile mapped field by field to JSON keys through Gson @SerializedName, with
 * plain getters and setters plus a few derived reads. Several flags arrive as JSON numbers held in
 * ints (online, blocked, isNearby, has_avatar) while others are booleans, and times are longs
 * except regTime. isEnemy reads the nested FriendshipStatus, getAvatar_background prefers the
 * avatar_background_640x value, and copyWithGson builds an independent copy through a JSON round
 * trip.
 */
package org.alrirex.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of this object also serializes every non-null nested field, so
 * FriendshipStatus, CityObject, ChildObject and CountryObject values must be Serializable or
 * writing fails with NotSerializableException.
 */
public class UserObject implements Serializable
{
    /**
     * Name parts come from separate keys; getName returns only the name key, and nothing here
     * joins firstname, secondname and fathername.
     */
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("secondname")
    private String secondname;
    @SerializedName("fathername")
    private String fathername;
    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("isFriend")
    private boolean isFriend;
    @SerializedName("friendship_status")
    @Expose
    private FriendshipStatus friendshipStatus;
    @SerializedName("lastVisitTime")
    private long lastVisitTime;
    /**
     * Numeric flag rather than boolean; Gson will not parse a JSON true or false into this int.
     */
    @SerializedName("isNearby")
    private int isNearby;
    @SerializedName("login")
    private String login;
    @SerializedName("birthday")
    private long birthday;
    @SerializedName("txt_status")
    private String txt_status;
    @SerializedName("familyStatus")
    private String familyStatus;
	@SerializedName("eko")
    private int eko;
    @SerializedName("email")
    private String email;
    /**
     * childs is its own key, set independently of the per-sex and adult child counts further down.
     */
    @SerializedName("childs")
    private int childs;
    @SerializedName("child_birthday")
    private long child_birthday;

    @SerializedName("cityId")
    private long cityId;
    @SerializedName("districtId")
    private int districtId;
    @SerializedName("metroId")
    private int metroId;
    @SerializedName("countryId")
    private long countryId;
    @SerializedName("regionId")
    private int regionId;
    /**
     * Held in an int, unlike the long timestamps such as lastVisitTime, birthday and updated_at.
     */
    @SerializedName("regTime")
    private int regTime;
	@SerializedName("online")
    private int online;
    @SerializedName("last_child")
    private ChildObject last_child;
	@SerializedName("blocked")
    private int blocked;

    @SerializedName("pregnant")
    private boolean pregnant;
    @SerializedName("planning")
    private boolean planning;

    @SerializedName("pregnant_type")
    private int pregnant_type;

    @SerializedName("current_week")
    private int current_week;
    @SerializedName("current_day")
    private int current_day;

    @SerializedName("type")
    private String type;

    @SerializedName("visited")
    private long visited;
    @SerializedName("deleted")
    private boolean deleted;

    @SerializedName("avatar_30x30")
    private String avatar_30x30;
    @SerializedName("avatar_90x90")
    private String avatar_90x90;
    @SerializedName("avatar_background")
    private String avatar_background;

    /**
     * Read from the JSON key avatar_background_640x; it has no setter, so only deserialization or
     * a copy fills it.
     */
    @SerializedName("avatar_background_640x")
    private String avatar_background_640;

    @SerializedName("city")
    private CityObject city;

    @SerializedName("has_avatar")
    private int has_avatar;

    @SerializedName("country_obj")
    private CountryObject country_obj;

    @SerializedName("updated_at")
    private long updated_at;

    @SerializedName("man_child_count")
    private int manChildCount;

    @SerializedName("girl_child_count")
    private int girlChildCount;

    @SerializedName("man_adult_child_count")
    private int manAdultChildCount;

    @SerializedName("girl_adult_child_count")
    private int girlAdultChildCount;

    @SerializedName("mother")
    private boolean mother;

    /**
     * Deep copy made by serializing to JSON and parsing it back with a fresh Gson, so nested
     * objects are new instances too. Only state that survives the JSON mapping is copied, and each
     * call builds a new Gson and a full JSON string.
     */
    public UserObject copyWithGson() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), UserObject.class);
    }

    public boolean isEnemy() {
        // False when friendship_status is absent or its is_enemy value is null, since
        // Boolean.TRUE.equals accepts a null argument.
        return friendshipStatus != null && Boolean.TRUE.equals(friendshipStatus.getIsEnemy());
    }

    public String getAvatar_90x90() {
        return avatar_90x90;
    }

    public String getAvatar_background() {
        // Falls back to avatar_background only when the avatar_background_640x value is null; an
        // empty string still wins.
        return avatar_background_640 != null ? avatar_background_640 : avatar_background;
    }

    public long getBirthday() {
        return birthday;
    }

    public long getChild_birthday() {
        return child_birthday;
    }

    public int getChilds() {
        return childs;
    }

    public CityObject getCity() {
        return city;
    }

    public long getCityId() {
        return cityId;
    }

    public long getCountryId() {
        return countryId;
    }


    public int getCurrent_day() {
        return current_day;
    }

    public int getCurrent_week() {
        return current_week;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getEko() {
        return eko;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyStatus() {
        return familyStatus;
    }

    public String getFirstname() {
        return firstname;
    }

    public FriendshipStatus getFriendshipStatus() {
        return friendshipStatus;
    }

    public int getHas_avatar() {
        return has_avatar;
    }

    public long getId() {
        return id;
    }

    public int getIsNearby() {
        return isNearby;
    }

    public ChildObject getLast_child() {
        return last_child;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }
    /**
     * Returns the raw numeric online flag, not a boolean.
     */
    public int getOnline() {
        return online;
    }

    public int getPregnantType() {
        return pregnant_type;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getSecondname() {
        return secondname;
    }

    public String getType() {
        return type;
    }

    public long getVisited() {
        return visited;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public boolean isMother() {
        return mother;
    }

    public boolean isPlanning() {
        return planning;
    }

    public boolean isPregnant() {
        return pregnant;
    }

    public int getManChildCount() {
        return manChildCount;
    }

    public int getGirlChildCount() {
        return girlChildCount;
    }

    public int getManAdultChildCount() {
        return manAdultChildCount;
    }

    public int getGirlAdultChildCount() {
        return girlAdultChildCount;
    }

    public void setAvatar_30x30(String avatar_30x30) {
        this.avatar_30x30 = avatar_30x30;
    }

    public void setAvatar_90x90(String avatar_90x90) {
        this.avatar_90x90 = avatar_90x90;
    }

    /**
     * Writes only the fallback field, so while avatar_background_640 is non-null,
     * getAvatar_background keeps returning that value and ignores this one.
     */
    public void setAvatar_background(String avatar_background) {
        this.avatar_background = avatar_background;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setChilds(int childs) {
        this.childs = childs;
    }

    public void setCity(CityObject city) {
        this.city = city;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setCurrentDay(int current_day) {
        this.current_day = current_day;
    }

    public void setCurrent_week(int current_week) {
        this.current_week = current_week;
    }

    public void setEko(int eko) {
        this.eko = eko;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyStatus(String familyStatus) {
        this.familyStatus = familyStatus;
    }

    /**
     * Stores the given object itself, so later changes to it show through isEnemy.
     */
    public void setFriendshipStatus(FriendshipStatus friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
    }

    public void setHas_avatar(int has_avatar) {
        this.has_avatar = has_avatar;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Sets the flat isFriend field only; the is_friend value inside friendshipStatus is separate
     * and is not updated.
     */
    public void setIsFriend(boolean friend) {
        isFriend = friend;
    }

    public void setIsNearby(int isNearby) {
        this.isNearby = isNearby;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setMother(boolean mother) {
        this.mother = mother;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanning(boolean planning) {
        this.planning = planning;
    }

    public void setPregnant(boolean pregnant) {
        this.pregnant = pregnant;
    }

    public void setPregnantType(int pregnant_type) {
        this.pregnant_type = pregnant_type;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
