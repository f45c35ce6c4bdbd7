/*
 * Gson-mapped user profile, Serializable, with flat fields bound to JSON keys by @SerializedName
 * plus nested country, city, last-child and friendship objects. Keys mix camelCase and snake_case,
 * so each key must be read from its annotation and not inferred from the field name. Accessors are
 * plain get/set pairs, though a few are renamed from their fields. copyWithGson gives an
 * independent copy by writing the object to JSON and reading it back.
 */
package com.calvedex.baby_ru.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.alrirex.model.ChildObject;
import org.alrirex.model.CityObject;
import org.alrirex.model.CountryObject;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-arg one is used and every field starts at 0,
 * false or null until Gson or a setter fills it.
 */
public class UserObject implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("current_week")
    private int current_week;
    @SerializedName("pregnant")
    private boolean pregnant;
    /**
     * Held as a long, while regTime is an int; Gson reads each JSON number into the field's own
     * width.
     */
    @SerializedName("child_birthday")
    private long child_birthday;
    @SerializedName("childs")
    private int childs;
    /**
     * JSON key is camelCase and the value is an int, not a boolean; getIsNearby returns that int
     * unchanged.
     */
    @SerializedName("isNearby")
    private int isNearby;
    /**
     * Accessors for this field are getPregnantType and setPregnantType, not named after the
     * snake_case field.
     */
    @SerializedName("pregnant_type")
    private int pregnant_type;
    @SerializedName("mother")
    private boolean mother;
    @SerializedName("eko")
    private int eko;
    @SerializedName("familyStatus")
    private String familyStatus;
    @SerializedName("regTime")
    private int regTime;
    @SerializedName("lastVisitTime")
    private long lastVisitTime;
    @SerializedName("login")
    private String login;
    /**
     * blocked is an int while deleted is a boolean; each takes the type of its own field, with no
     * shared meaning enforced.
     */
    @SerializedName("blocked")
    private int blocked;
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("online")
    private int online;
    @SerializedName("name")
    private String name;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("secondname")
    private String secondname;
    @SerializedName("fathername")
    private String fathername;
    @SerializedName("birthday")
    private long birthday;
    @SerializedName("has_avatar")
    private int has_avatar;
    @SerializedName("type")
    private String type;
    @SerializedName("cityId")
    private int cityId;
    @SerializedName("regionId")
    private int regionId;
    @SerializedName("countryId")
    private int countryId;
    @SerializedName("districtId")
    private int districtId;
    @SerializedName("metroId")
    private int metroId;
    @SerializedName("avatar_30x30")
    private String avatar_30x30;
    @SerializedName("avatar_90x90")
    private String avatar_90x90;
    @SerializedName("updated_at")
    private long updated_at;
    @SerializedName("avatar_background")
    private String avatar_background;
    @SerializedName("txt_status")
    private String txt_status;
    @SerializedName("country_obj")
    private CountryObject country_obj;
    @SerializedName("city_obj")
    private CityObject city_obj;
    /**
     * Top-level friend flag from key "isFriend", separate from friendshipStatus.isFriend; setting
     * one leaves the other unchanged, so the two can disagree.
     */
    @SerializedName("isFriend")
    private boolean isFriend;
    @SerializedName("last_child")
    private ChildObject last_child;
    @SerializedName("planning")
    private boolean planning;
    @SerializedName("email")
    private String email;
    @SerializedName("visited")
    private long visited;
    /**
     * These four counts come from separate keys and nothing here ties them to childs or to each
     * other.
     */
    @SerializedName("man_child_count")
    private int manChildCount;
    @SerializedName("man_adult_child_count")
    private int manAdultChildCount;
    @SerializedName("girl_child_count")
    private int girlChildCount;
    @SerializedName("girl_adult_child_count")
    private int girlAdultChildCount;

    @Expose
    @SerializedName("friendship_status")
    private FriendshipStatus friendshipStatus;

    /**
     * Bound to key "in_black_list"; accessed through isInBlackList and setInBlackList, not by the
     * field name.
     */
    @SerializedName("in_black_list")
    private boolean mInBlackList;

    /**
     * Returns the raw int from JSON; callers compare it as a number.
     */
    public int getIsNearby() {
        return isNearby;
    }

    public void setIsNearby(int isNearby) {
        this.isNearby = isNearby;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(int current_week) {
        this.current_week = current_week;
    }

    public boolean isPregnant() {
        return pregnant;
    }

    public void setPregnant(boolean pregnant) {
        this.pregnant = pregnant;
    }

    public long getChild_birthday() {
        return child_birthday;
    }

    public void setChild_birthday(long child_birthday) {
        this.child_birthday = child_birthday;
    }

    public int getChilds() {
        return childs;
    }

    public void setChilds(int childs) {
        this.childs = childs;
    }

    public int getManChildCount() {
        return manChildCount;
    }

    public void setManChildCount(int manChildCount) {
        this.manChildCount = manChildCount;
    }

    public int getManAdultChildCount() {
        return manAdultChildCount;
    }

    public void setManAdultChildCount(int manAdultChildCount) {
        this.manAdultChildCount = manAdultChildCount;
    }

    public int getGirlChildCount() {
        return girlChildCount;
    }

    public void setGirlChildCount(int girlChildCount) {
        this.girlChildCount = girlChildCount;
    }

    public int getGirlAdultChildCount() {
        return girlAdultChildCount;
    }

    public void setGirlAdultChildCount(int girlAdultChildCount) {
        this.girlAdultChildCount = girlAdultChildCount;
    }

    /**
     * Renamed accessor for the pregnant_type field.
     */
    public int getPregnantType() {
        return pregnant_type;
    }

    public void setPregnantType(int pregnant_type) {
        this.pregnant_type = pregnant_type;
    }

    public boolean isMother() {
        return mother;
    }

    public void setMother(boolean mother) {
        this.mother = mother;
    }

    public int getEko() {
        return eko;
    }

    public void setEko(int eko) {
        this.eko = eko;
    }

    public String getFamilyStatus() {
        return familyStatus;
    }

    public void setFamilyStatus(String familyStatus) {
        this.familyStatus = familyStatus;
    }

    public int getRegTime() {
        return regTime;
    }

    public void setRegTime(int regTime) {
        this.regTime = regTime;
    }

    public long getLastVisitTime() {
        return lastVisitTime;
    }

    public void setLastVisitTime(long lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public int getBlocked() {
        return blocked;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getSecondname() {
        return secondname;
    }

    public void setSecondname(String secondname) {
        this.secondname = secondname;
    }

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getHas_avatar() {
        return has_avatar;
    }

    public void setHas_avatar(int has_avatar) {
        this.has_avatar = has_avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getMetroId() {
        return metroId;
    }

    public void setMetroId(int metroId) {
        this.metroId = metroId;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns the string exactly as received; null when the key was absent.
     */
    public String getAvatar_90x90() {
        return avatar_90x90;
    }

    public void setAvatar_90x90(String avatar_90x90) {
        this.avatar_90x90 = avatar_90x90;
    }

    public String getAvatar_30x30() {
        return avatar_30x30;
    }

    public void setAvatar_30x30(String avatar_30x30) {
        this.avatar_30x30 = avatar_30x30;
    }

    public String getTxt_status() {
        return txt_status;
    }

    public void setTxt_status(String txt_status) {
        this.txt_status = txt_status;
    }

    public CountryObject getCountry_obj() {
        return country_obj;
    }

    public void setCountry_obj(CountryObject country_obj) {
        this.country_obj = country_obj;
    }

    public CityObject getCity_obj() {
        return city_obj;
    }

    public void setCity_obj(CityObject city_obj) {
        this.city_obj = city_obj;
    }

    public String getAvatar_background() {
        return avatar_background;
    }

    public void setAvatar_background(String avatar_background) {
        this.avatar_background = avatar_background;
    }

    public boolean isFriend() {
        return isFriend;
    }

    /**
     * Changes only the top-level flag; friendshipStatus is not touched.
     */
    public void setIsFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public ChildObject getLast_child() {
        return last_child;
    }

    public void setLast_child(ChildObject last_child) {
        this.last_child = last_child;
    }

    public boolean isPlanning() {
        return planning;
    }

    public void setPlanning(boolean planning) {
        this.planning = planning;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getVisited() {
        return visited;
    }

    public void setVisited(long visited) {
        this.visited = visited;
    }

    /**
     * Serialises this object to JSON with a default Gson and parses it back, so the result is a
     * new UserObject and Gson builds every nested object anew rather than sharing references. A
     * plain Gson leaves null fields out of the JSON, so they stay null in the copy. Example:
     * calling setName("x") on the copy leaves the original's name as it was. Each call does a full
     * serialise and parse.
     */
    public UserObject copyWithGson() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), UserObject.class);
    }

    public FriendshipStatus getFriendshipStatus() {
        return friendshipStatus;
    }

    /**
     * Replaces the whole nested object; passing null makes getFriendshipStatus return null.
     */
    public void setFriendshipStatus(FriendshipStatus friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
    }

    public boolean isInBlackList() {
        return mInBlackList;
    }

    /**
     * Stores the flag read back by isInBlackList; it is separate from blocked and from
     * friendshipStatus.isEnemy.
     */
    public void setInBlackList(boolean inBlackList) {
        mInBlackList = inBlackList;
    }

}
