package com.calvedex.baby_ru.server;

import android.content.Context;
import android.location.Location;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.UserVoteObject;
import com.calvedex.baby_ru.model.VoteObjectNew;
import com.calvedex.baby_ru.server.interfaces.IAddMessageObject;
import com.calvedex.baby_ru.server.interfaces.IBookmarkFolderObject;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.IEventObject;
import com.calvedex.baby_ru.server.interfaces.INewEventsMessagesObject;
import com.calvedex.baby_ru.server.interfaces.ICalendarItemObject;
import com.calvedex.baby_ru.server.interfaces.ICalendarObject;
import com.calvedex.baby_ru.server.interfaces.ICalendarPhotoObject;
import com.calvedex.baby_ru.server.interfaces.IChangePasswordObject;
import com.calvedex.baby_ru.server.interfaces.IChildObject;
import com.calvedex.baby_ru.server.interfaces.ICityObject;
import com.calvedex.baby_ru.server.interfaces.ICommentObject;
import com.calvedex.baby_ru.server.interfaces.ISocialLoginCallback;
import com.calvedex.baby_ru.server.interfaces.ICommunityGroupObject;
import com.calvedex.baby_ru.server.interfaces.ICommunityObject;
import com.calvedex.baby_ru.server.interfaces.ICountryObject;
import com.calvedex.baby_ru.server.interfaces.IDoLikeObject;
import com.calvedex.baby_ru.server.interfaces.IDoLikePhotoObject;
import com.calvedex.baby_ru.server.interfaces.IFindUserObject;
import com.calvedex.baby_ru.server.interfaces.IGeoStatusObject;
import com.calvedex.baby_ru.server.interfaces.IImageObject;
import com.calvedex.baby_ru.server.interfaces.IMessagesChatObject;
import com.calvedex.baby_ru.server.interfaces.IMessagesObject;
import com.calvedex.baby_ru.server.interfaces.IIntegerObject;
import com.calvedex.baby_ru.server.interfaces.ILikesCommentsObject;
import com.calvedex.baby_ru.server.interfaces.ILocationObject;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.alrirex.model.UserObject;

/**
 * Repository implementation that forwards each call to ServerMethods, adding the Context captured
 * at construction. Results reach the caller only through the callback or Observable passed in. No
 * method here returns server data directly, except the local reads getCurrentUser and
 * getLastLocation.
 */
class ServerRepository implements Repository {

    /**
     * Created once in the constructor and reused by every call, so all requests go through the
     * single ApiHappymama instance given here.
     */
    private final ServerMethods mServerMethods;
    /**
     * Held for the repository's whole lifetime and passed to most requests and to StatTracker.
     * Whatever Context is given here stays reachable as long as this object does.
     */
    private final Context mContext;
    private final LocalImages localImages;
    /**
     * Kept only in memory. It is null until setLastLocation is called and is lost when this
     * instance is discarded. No request in this class reads it.
     */
    private Location mLastLocation;

    /**
     * Neither argument is checked. A null context fails only later, when a call that uses it runs.
     */
    ServerRepository(Context context, ApiHappymama apiHappymama) {
        mContext = context;
        mServerMethods = new ServerMethods(apiHappymama);
        localImages = new LocalImages();
    }

    @Override
    public void updatePushAndDeviceID(String token) {
        mServerMethods.updatePushAndDeviceID(mContext, token);
    }

    @Override
    public UserObject getCurrentUser() {
        // Reads from Config rather than the server, so it returns whatever was last stored there
        // and needs no callback.
        return Config.getCurrentUser();
    }

    @Override
    public void getDistrictList(long cityId, ICountryObject callback) {
        mServerMethods.getDistrictList(mContext, cityId, callback);
    }

    @Override
    public void getLocationsList(String name, ILocationObject callback) {
        mServerMethods.getLocationsList(mContext, name, callback);
    }

    @Override
    public void getUserProfile(long userId, IProfileObject callback) {
        mServerMethods.getUserProfile(mContext, userId, callback);
    }

    @Override
    public void getUserCover(long userId, IStringObject callback) {
        mServerMethods.getUserCover(mContext, userId, callback);
    }

    /**
     * gender is boxed and may be null; it is forwarded as is. The four leading Strings share a
     * type, so swapping two of them in the forward call would still compile but send the wrong
     * fields.
     */
    @Override
    public void updateUserProfile(String firstName, String lastName, String nickName, String birthday,
                                  long cityId, Integer gender, long countryId, boolean isPregnant,
                                  IUserObject callback) {
        mServerMethods.updateUserProfile(mContext, firstName, lastName, nickName, birthday,
                cityId, gender, countryId, isPregnant, callback);
    }

    @Override
    public void getWhatNew(long userId, Integer profileId, long lastItemId, Boolean onlyNewPosts,
                           INewsFeedObject callback) {
        // profileId and onlyNewPosts are boxed and may be null; nulls are passed on to
        // ServerMethods unchanged.
        mServerMethods.getWhatNew(mContext, userId, profileId, lastItemId, onlyNewPosts, callback);
    }

    @Override
    public void getFriendsList(String anonymousMode, long userId, long count, String searchTerm,
                               IUserObject callback) {
        mServerMethods.getFriendsList(mContext, anonymousMode, userId, count, searchTerm, callback);
    }

    @Override
    public void getUserGuestsList(int offset, IUserObject callback) {
        mServerMethods.getUserGuestsList(mContext, offset, callback);
    }

    @Override
    public void addToFriend(long userId, IBooleanObject callback) {
        mServerMethods.addToFriend(mContext, userId, callback);
    }

    @Override
    public void removeFromFriend(long userId, IBooleanObject callback) {
        mServerMethods.removeFromFriend(mContext, userId, callback);
    }

    @Override
    public void getPhotoFromAlbums(long userId, Long albumId, IImageObject callback) {
        // albumId may be null and is forwarded unchanged.
        mServerMethods.getPhotoFromAlbums(mContext, userId, albumId, callback);
    }

    @Override
    public void editPhoto(String description, String photoUrl, String title, int albumId,
                          long photoId, int privacy, IImageObject callback) {
        mServerMethods.editPhoto(mContext, description, photoUrl, title, albumId, photoId,
                privacy, callback);
    }

    @Override
    public void deletePhoto(long photoId, IBooleanObject callback) {
        mServerMethods.deletePhoto(mContext, photoId, callback);
    }

    @Override
    public void loadUserAvatar(String name, IImageObject callback) {
        // Unlike most calls, no Context is passed here. The same holds for loadUserCover, addChild
        // and editChild.
        mServerMethods.loadUserAvatar(name, callback);
    }

    @Override
    public void loadUserCover(String name, IImageObject callback) {
        mServerMethods.loadUserCover(name, callback);
    }

    /**
     * Day, month, year and week are all ints. The forward call must keep this exact order, since a
     * swap compiles silently.
     */
    @Override
    public void setUserPregnantStatus(long userId, int status, int delivery_day, int delivery_month,
                                      int delivery_year, int currentWeek, boolean showPregnantStatus,
                                      IUserObject callback) {
        mServerMethods.setUserPregnantStatus(mContext, userId, status, delivery_day, delivery_month,
                delivery_year, currentWeek, showPregnantStatus, callback);
    }

    @Override
    public void deletePost(long postId, long ownerId, IBooleanObject callback) {
        mServerMethods.deletePost(mContext, postId, ownerId, callback);
    }

    @Override
    public void votePost(long postId, long answerId, List<UserVoteObject> votes,
                         IBooleanObject callback) {
        mServerMethods.votePost(mContext, postId, answerId, votes, callback);
    }

    @Override
    public void addChild(String name, String birthday, String childAvatarUrl, String currentChildExists,
                         String status, long dueDate, boolean male, IChildObject callback) {
        // Passed without a Context; all arguments keep their order, including the Strings of the
        // same type.
        mServerMethods.addChild(name, birthday, childAvatarUrl, currentChildExists,
                status, dueDate, male, callback);
    }

    @Override
    public void editChild(String name, String birthday, String childAvatarUrl, String currentChildExists,
                          String status, long dueDate, long childId, boolean male,
                          IChildObject callback) {
        mServerMethods.editChild(name, birthday, childAvatarUrl, currentChildExists,
                status, dueDate, childId, male, callback);
    }

    @Override
    public void deleteChild(long childId, IBooleanObject callback) {
        mServerMethods.deleteChild(mContext, childId, callback);
    }

    @Override
    public void settingsAlert(boolean allowShowPush, boolean allowShowCommentPush, boolean allowShowAppealPush,
                              boolean allowShowMessagePush, boolean allowShowGiftPush, boolean allowShowRatingPush,
                              boolean allowShowNotificationFriendPush, boolean allowShowNotificationBirthdayPush,
                              boolean allowShowNotificationMedicinesPush, boolean allowShowNewsPush,
                              IBooleanObject callback) {
        // The ten flags must stay in the same order as the parameters. Two adjacent booleans
        // swapped would compile yet change which setting the server receives.
        mServerMethods.settingsAlert(mContext, allowShowPush, allowShowCommentPush, allowShowAppealPush,
                allowShowMessagePush, allowShowGiftPush, allowShowRatingPush,
                allowShowNotificationFriendPush, allowShowNotificationBirthdayPush,
                allowShowNotificationMedicinesPush, allowShowNewsPush, callback);
    }

    @Override
    public void settingsAlertGet(ISettingsObject callback) {
        mServerMethods.settingsAlertGet(mContext, callback);
    }

    @Override
    public void settingsAlertNotAuthorizedUser(Boolean allowNotAuthorizedUsers, IBooleanObject callback) {
        mServerMethods.settingsAlertNotAuthorizedUser(mContext, allowNotAuthorizedUsers, callback);
    }

    @Override
    public void settingsPrivacy(String news, String birthday, String events, String questionCount,
                                String location, String guest, IBooleanObject callback) {
        mServerMethods.settingsPrivacy(mContext, news, birthday, events, questionCount,
                location, guest, callback);
    }

    @Override
    public void settingsPrivacyGet(ISettingsObject callback) {
        mServerMethods.settingsPrivacyGet(mContext, callback);
    }

    @Override
    public void calendarInterestingArticle(String startDate, String endDate,
                                           IPostObject callback) {
        mServerMethods.calendarInterestingArticle(mContext, startDate, endDate, callback);
    }

    @Override
    public void calendarInfo(String startDate, String endDate, ICalendarObject callback) {
        mServerMethods.calendarInfo(mContext, startDate, endDate, callback);
    }

    @Override
    public void calendarUsers(String count, String typeId, int offset, IUserObject callback) {
        mServerMethods.calendarUsers(mContext, count, typeId, offset, callback);
    }

    @Override
    public void calendarPhotos(String date, String typeId, long userId,
                               ICalendarPhotoObject callback) {
        mServerMethods.calendarPhotos(mContext, date, typeId, userId, callback);
    }

    @Override
    public void calendarUploadPhoto(String photoId, String typeId, int albumId,
                                    ICalendarPhotoObject callback) {
        mServerMethods.calendarUploadPhoto(mContext, photoId, typeId, albumId, callback);
    }

    @Override
    public void getCommunitiesGroups(ICommunityGroupObject callback) {
        mServerMethods.getCommunitiesGroups(mContext, callback);
    }

    /**
     * groupId and lastCommunityId are boxed and may be null; they are forwarded unchanged.
     */
    @Override
    public void getCommunityList(Long groupId, Long lastCommunityId, String searchWord,
                                 ICommunityObject callback) {
        mServerMethods.getCommunityList(mContext, groupId, lastCommunityId, searchWord, callback);
    }

    @Override
    public void getCommunityDetails(long communityId, ICommunityObject callback) {
        mServerMethods.getCommunityDetails(mContext, communityId, callback);
    }

    @Override
    public void leaveCommunity(long communityId, IBooleanObject callback) {
        mServerMethods.leaveCommunity(mContext, communityId, callback);
    }

    @Override
    public void joinCommunity(long communityId, IBooleanObject callback) {
        mServerMethods.joinCommunity(mContext, communityId, callback);
    }

    @Override
    public void searchUsers(String name, String surname, String nickname, long age, String phoneNumber,
                            int homeStatus, String childNumber, String countryId, int who,
                            Long offset, IFindUserObject callback) {
        // offset is boxed and may be null, and is forwarded unchanged.
        mServerMethods.searchUsers(mContext, name, surname, nickname, age,
                phoneNumber, homeStatus, childNumber, countryId, who,
                offset, callback);
    }

    @Override
    public void getLikedPostUsers(long postId, long likeCount, IUserObject callback) {
        mServerMethods.getLikedPostUsers(mContext, postId, likeCount, callback);
    }

    @Override
    public void postDoLike(long postId, long likeCount, IDoLikeObject callback) {
        mServerMethods.postDoLike(mContext, postId, likeCount, callback);
    }

    @Override
    public void postUnlike(long postId, long likeCount, IDoLikeObject callback) {
        mServerMethods.postUnlike(mContext, postId, likeCount, callback);
    }


    @Override
    public void calendarGetSections(ICalendarItemObject callback) {
        mServerMethods.calendarGetSections(mContext, callback);
    }

    @Override
    public void doComplain(long complaintId, long culpritId, String complainTypeId, Integer optComplainType,
                           IBooleanObject callback) {
        mServerMethods.doComplain(mContext, complaintId, culpritId, complainTypeId, optComplainType,
                callback);
    }

    @Override
    public void userLogout(IBooleanObject callback) {
        mServerMethods.userLogout(mContext, callback);
    }

    @Override
    public void userAgreement(IStringObject callback) {
        mServerMethods.userAgreement(mContext, callback);
    }

    @Override
    public void userGuestTrack(String abtest) {
        mServerMethods.userGuestTrack(mContext, abtest);
    }

    @Override
    public void postInviteFriends(long postId, String message, ArrayList<String> friends,
                                  IBooleanObject callback) {
        mServerMethods.postInviteFriends(mContext, postId, message, friends, callback);
    }


    @Override
    public void getActualVersionApp(IIntegerObject callback) {
        mServerMethods.getActualVersionApp(mContext, callback);
    }

    @Override
    public void addToBookmarks(long groupId, long culpritId, long postId, IBooleanObject callback) {
        mServerMethods.addToBookmarks(mContext, groupId, culpritId, postId, callback);
    }

    @Override
    public void removeFromBookmarks(long culpritId, IBooleanObject callback) {
        mServerMethods.removeFromBookmarks(mContext, culpritId, callback);
    }

    /**
     * folderId is boxed and may be null.
     */
    @Override
    public void getBookmarksFolders(Long folderId, IBookmarkFolderObject callback) {
        mServerMethods.getBookmarksFolders(mContext, folderId, callback);
    }

    @Override
    public void createBookmarksFolder(String groupId, IIntegerObject callback) {
        mServerMethods.createBookmarksFolder(mContext, groupId, callback);
    }

    @Override
    public void removeBookmarksFolder(long lastFolderId, IBooleanObject callback) {
        mServerMethods.removeBookmarksFolder(mContext, lastFolderId, callback);
    }

    @Override
    public void editBookmarksFolders(HashMap<String, String> bookmarksFolders, IBooleanObject callback) {
        // The map is handed over as is, with no copy made here.
        mServerMethods.editBookmarksFolders(mContext, bookmarksFolders, callback);
    }

    @Override
    public void setHomeLocation(double latitude, double longitude, INoObject callback) {
        mServerMethods.setHomeLocation(mContext, latitude, longitude, callback);
    }

    @Override
    public void getHomeLocation(ICityObject callback) {
        mServerMethods.getHomeLocation(mContext, callback);
    }

    @Override
    public void getGeoStatus(IGeoStatusObject callback) {
        mServerMethods.getGeoStatus(mContext, callback);
    }

    @Override
    public void enableGeoLocation(INoObject callback) {
        mServerMethods.enableGeoLocation(mContext, callback);
    }

    @Override
    public void disableGeoLocation(INoObject callback) {
        mServerMethods.disableGeoLocation(mContext, callback);
    }

    @Override
    public void getRecommendedFriends(int offset, IUserObject callback) {
        mServerMethods.getRecommendedFriends(mContext, offset, callback);
    }

    @Override
    public void getNearbyUserList(double latitude, double longitude, IUserListCallback callback) {
        // The interface calls it getNearbyUserList, while ServerMethods calls it
        // getNearbyUsersList. Search for both names when tracing this request.
        mServerMethods.getNearbyUsersList(mContext, latitude, longitude, callback);
    }

    @Override
    public void getBlackListUsers(int offset, IUserObject callback) {
        mServerMethods.getBlacklistUsers(mContext, offset, callback);
    }

    @Override
    public void addUserToBlackList(long userId, IBooleanObject callback, Source source) {
        // The event is recorded before the request is sent, so it is counted even when the request
        // later fails. source must not be null: getName() is called first, and a null source
        // throws before any request goes out.
        StatTracker.trackEvent(mContext, "ServerRepository", R.string.category_user,
                R.string.action_add_to_blacklist, source.getName(), null, "source", null);
        mServerMethods.addUserToBlackList(mContext, userId, callback);
    }

    @Override
    public void removeFromBlackList(long userId, IBooleanObject callback, Source source) {
        // Same order as addUserToBlackList. The event is tracked first and counted regardless of
        // the result, and a null source stops the request from being sent.
        StatTracker.trackEvent(mContext, "ServerRepository", R.string.category_user,
                R.string.action_remove_from_blacklist, source.getName(), null, "source", null);
        mServerMethods.removeFromBlackList(mContext, userId, callback);
    }

    @Override
    public Observable<Integer> getLocalImagesCount() {
        // Comes from LocalImages on the device, not from ServerMethods.
        return localImages.getLocalImagesCount(mContext);
    }

    @Override
    public Observable<List<String>> getDateSortedLocalImagesPaths(int pageSize) {
        // pageSize is passed through with no bounds check here.
        return localImages.getDateSortedLocalImagesPaths(mContext, pageSize);
    }

    @Override
    public void userSetLocation(double latitude, double longitude, IBooleanObject callback) {
        mServerMethods.userSetLocation(mContext, latitude, longitude, callback);
    }

    @Override
    public void userGetEventsCount(String filter, INewEventsMessagesObject callback) {
        mServerMethods.userGetEventsCount(mContext, filter, callback);
    }

    @Override
    public void userCheckLiveBroadcastNewPosts(long timestamp, int type, IBooleanObject callback) {
        mServerMethods.userCheckLiveBroadcastNewPosts(mContext, timestamp, type, callback);
    }

    @Override
    public void userGetEvents(String filter, IEventObject callback) {
        mServerMethods.userGetEvents(mContext, filter, null, callback);
    }

    @Override
    public void userGetEventsAnonymous(IEventObject callback) {
        mServerMethods.userGetEvents(mContext, null, Config.getDeviceId(mContext), callback);
    }

    @Override
    public void deleteNotification(long eventId, IBooleanObject callback) {
        mServerMethods.removeEvent(mContext, eventId, null, callback);
    }

    @Override
    public void deleteNotificationNotAuthorizedUser(long eventId, IBooleanObject callback) {
        mServerMethods.removeEvent(mContext, eventId, Config.getDeviceId(mContext), callback);
    }

    @Override
    public void deleteNotifications(String filter, IBooleanObject callback) {
        mServerMethods.removeAllEvents(mContext, filter, callback);
    }


    @Override
    public void changePassword(String currentPassword, String newPassword, String repeatPassword,
                               IChangePasswordObject callback) {
        // The three password strings go to ServerMethods unchanged. Nothing here checks that the
        // new and repeated values match.
        mServerMethods.changePassword(mContext, currentPassword, newPassword, repeatPassword, callback);

    }

    @Override
    public Location getLastLocation(){
        // Returns null until setLastLocation has stored a value.
        return mLastLocation;
    }

    @Override
    public void setLastLocation(Location location) {
        // Replaces any previous value. A null argument is accepted and makes getLastLocation
        // return null again.
        mLastLocation = location;
    }

    // region Legacy post screens
    @Override
    public void getComments(long userId, long postId, int lastId, boolean directionNew, boolean include, ICommentObject callback) {
        mServerMethods.getComments(mContext, userId, postId, lastId, directionNew, include, callback);
    }

    @Override
    public void getPostById(long postId, long userId, IPostObject callback) {
        mServerMethods.getPostById(mContext, postId, userId, callback);
    }

    @Override
    public void addComments(int parentId, int answerId, long itemId, long ownerId, String typeContent, String text, int mode, ArrayList<String> photoPaths, ICommentObject callback) {
        mServerMethods.addComments(parentId, answerId, itemId, ownerId, typeContent, text, photoPaths, callback);
    }

    @Override
    public void deleteComments(long commentId, int parentId, int itemId, IBooleanObject callback) {
        mServerMethods.deleteComments(mContext, commentId, parentId, itemId, callback);
    }

    @Override
    public void likeComment(long commentId, int parentId, int itemId, IBooleanObject callback) {
        mServerMethods.likeComment(mContext, commentId, parentId, itemId, callback);
    }

    @Override
    public void getPostCategories(Integer communityId, IPostCategoryObject callback) {
        mServerMethods.getPostCategories(mContext, communityId, callback);
    }

    @Override
    public void addPost(String title, String text, String type, ArrayList<String> photoPaths, Integer categoryId, int access, ArrayList<VoteObjectNew> votes, Integer communityId, boolean showInLivebroadcast, boolean showInTop, boolean noCopy, IPostObject callback) {
        mServerMethods.addPost(title, text, type, photoPaths, categoryId, access, votes, communityId, showInLivebroadcast, showInTop, noCopy, callback);
    }

    @Override
    public void editPost(long postId, String title, String text, IBooleanObject callback) {
        mServerMethods.editPost(mContext, postId, title, text, callback);
    }

    @Override
    public void getPhotoInfo(long photoId, int lastId, int limit, boolean directionNew, boolean include, ILikesCommentsObject callback) {
        mServerMethods.getPhotoInfo(mContext, photoId, lastId, limit, directionNew, include, callback);
    }

    @Override
    public void photoDoLike(long photoId, IDoLikePhotoObject callback) {
        mServerMethods.photoDoLike(mContext, photoId, callback);
    }

    @Override
    public void photoUnlike(long photoId, IDoLikePhotoObject callback) {
        mServerMethods.photoUnlike(mContext, photoId, callback);
    }
    // endregion
    // legacy feed screens (LiveBroadcastViewModel, CommunityDetailsViewModel)
    @Override
    public void getLiveBroadcast(String status, String type, long lastId, String cityId, int mobile, IPostObject callback) {
        mServerMethods.getLiveBroadcast(mContext, status, type, lastId, cityId, mobile, callback);
    }

    @Override
    public void getCommunityPosts(long communityId, Integer categoryId, long lastId, String order, String filter, IPostObject callback) {
        mServerMethods.getCommunityPosts(mContext, communityId, categoryId, lastId, order, filter, callback);
    }

    @Override
    public void searchPostByQuery(String query, String type, String order, long communityId, IPostObject callback) {
        mServerMethods.searchPostByQuery(mContext, query, type, order, communityId, callback);
    }

    @Override
    public void getPopularSearchQueries(IStringListObject callback) {
        mServerMethods.getPopularSearchQueries(mContext, callback);
    @Override
    public void getDialogs(int lastId, IMessagesChatObject callback) {
        mServerMethods.getDialogs(mContext, lastId, callback);
    }

    @Override
    public void deleteDialog(int threadId, IBooleanObject callback) {
        mServerMethods.deleteDialog(mContext, threadId, callback);
    }

    @Override
    public void getMessages(int lastId, int buddyId, IMessagesObject callback) {
        mServerMethods.getMessages(mContext, lastId, buddyId, callback);
    }

    @Override
    public void deleteMessage(int messageId, IBooleanObject callback) {
        mServerMethods.deleteMessage(mContext, messageId, callback);
    }

    @Override
    public void dialogSetAllMessagesReaded(int threadId, IBooleanObject callback) {
        mServerMethods.dialogSetAllMessagesReaded(mContext, threadId, callback);
    }

    @Override
    public void addMessage(String body, int toUserId, String pathToPhoto, IAddMessageObject callback) {
        mServerMethods.addMessage(mContext, body, toUserId, pathToPhoto, callback);
    @Override
    public void loginOldUser(String email, String password, IUserObject callback) {
        mServerMethods.loginOldUser(mContext, email, password, callback);
    }

    @Override
    public void registerNewUser(String name, String email, String password, Integer status, Integer week, Integer day,
                                Long birthday, Long cityId, IUserObject callback) {
        mServerMethods.registerNewUser(mContext, name, email, password, status, week, day, birthday, cityId, callback);
    }

    @Override
    public void validateRegistrationData(String name, String email, String password, IBooleanObject callback) {
        mServerMethods.validateRegistrationData(mContext, name, email, password, callback);
    }

    @Override
    public void loginSocialUser(String name, String email, String uid, int site, String token, String password,
                                ISocialLoginCallback callback) {
        mServerMethods.loginSocialUser(mContext, name, email, uid, site, token, password, callback);
    }

    @Override
    public void remindPassword(String email, IBooleanObject callback) {
        mServerMethods.remindPassword(mContext, email, callback);
    }

    @Override
    public void userChangePassword(String newPassword, String newPasswordAgain, String oldPassword, IBooleanObject callback) {
        mServerMethods.userChangePassword(mContext, newPassword, newPasswordAgain, oldPassword, callback);
    }

    @Override
    public void userFeedback(String description, int type, String email, IBooleanObject callback) {
        mServerMethods.userFeedback(mContext, description, type, email, callback);
    }

    @Override
    public void getCityByCoordinates(double latitude, double longitude, ICityObject callback) {
        mServerMethods.getCityByCoordinates(mContext, latitude, longitude, callback);
    }

    @Override
    public void userGuestInit(int status, int week, int day, long birthday) {
        mServerMethods.userGuestInit(mContext, status, week, day, birthday);
    }
}
