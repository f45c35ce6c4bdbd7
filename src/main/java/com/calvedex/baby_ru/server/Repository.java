package com.calvedex.baby_ru.server;

import android.location.Location;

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
import com.calvedex.baby_ru.server.interfaces.ISocialLoginCallback;
import com.calvedex.baby_ru.server.interfaces.IStringObject;
import com.calvedex.baby_ru.server.interfaces.IUserListCallback;
import com.calvedex.baby_ru.server.interfaces.IUserObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.alrirex.model.UserObject;

/**
 * Server-facing operations. Most methods return nothing and deliver their result through the
 * callback passed last. Only getLastLocation, getCurrentUser and the two Observable methods return
 * values directly.
 */
public interface Repository {
    /**
     * Says where a blacklist action started. getName gives the lowercase value, e.g. PROFILE gives
     * "profile".
     */
    enum Source {
        POST("post"),
        COMMENT("comment"),
        PROFILE("profile");
        private String mS;
        Source(String s) {
            mS = s;
        }

        public String getName() {
            return mS;
        }
    }

    void setLastLocation(Location location);
    Location getLastLocation();

    void enableGeoLocation(INoObject nothingCallback);
    void disableGeoLocation(INoObject nothingCallback);

    /**
     * Post ID comes before user ID. Both are long, so swapping them still compiles.
     */
    void postDoLike(long idPost, long idUser, IDoLikeObject object);
    void postUnlike(long idPost, long idUser, IDoLikeObject object);

    void getNearbyUserList(double latitude, double longitude, IUserListCallback userListCallback);

    void votePost(long postId, long idUser, List<UserVoteObject> vote, IBooleanObject upBoolean);

    void doComplain(long idPost, long idUser, String type, Integer parameterId, IBooleanObject upBoolean);

    void postInviteFriends(long idUser, String buildid, ArrayList<String> userList, IBooleanObject booleanObject);

    void getPhotoFromAlbums(long idUser, Long albumId, IImageObject object);


    void getBookmarksFolders(Long idUser, IBookmarkFolderObject object);

    void editBookmarksFolders(HashMap<String, String> params, IBooleanObject booleanObject);

    void removeBookmarksFolder(long addCommentLastId, IBooleanObject object);

    void createBookmarksFolder(String name, IIntegerObject object);


    /**
     * Three long IDs in the order user, post, folder. A wrong order still compiles.
     */
    void addToBookmarks(long userId, long postId, long folderId, IBooleanObject booleanObject);

    void removeFromBookmarks(long postId, IBooleanObject booleanObject);

    void getLikedPostUsers(long idPost, long userPage, IUserObject object);

    /**
     * idUser is a String here, while most other methods take a long user ID.
     */
    void getFriendsList(String idUser, long userPage, long friendsPageIndex, String query, IUserObject object);
    void getCommunityList(Long idUser, Long cityId, String query, ICommunityObject object);

    void getUserCover(long userId, IStringObject object);

    void loadUserAvatar(String fileName, IImageObject object);
    void loadUserCover(String fileName, IImageObject object);

    void deletePost(long idUser, long idPost, IBooleanObject object);

    void userAgreement(IStringObject object);

    void updatePushAndDeviceID(String deviceID);

    void calendarInterestingArticle(String month, String dataType, IPostObject object);

    void calendarInfo(String month, String dataType, ICalendarObject object);

    void calendarUsers(String month, String daySq, int type, IUserObject object);
    void calendarPhotos(String month, String daySq, long userId, ICalendarPhotoObject object);

    void calendarUploadPhoto(String fileName, String month, int daySq, ICalendarPhotoObject object);

    void calendarGetSections(ICalendarItemObject object);

    void editPhoto(String description, String userTaggedIds, String link, int id, long albumId, int daySq, IImageObject object);

    void deletePhoto(long photoId, IBooleanObject object);

    void getUserProfile(long idUser, IProfileObject profileObject);

    /**
     * idPage and onlyFriends are boxed and may be passed as null.
     */
    void getWhatNew(long idUser, Integer idPage, long newsFeedLastId, Boolean onlyFriends, INewsFeedObject object);

    void getBlackListUsers(int blackListPageNumber, IUserObject userBlackListObject);
    void addToFriend(long userId, IBooleanObject booleanObject);
    void removeFromFriend(long userId, IBooleanObject booleanObject);
    /**
     * The Source argument records where the blacklist change was made.
     */
    void removeFromBlackList(long userId, IBooleanObject booleanObject, Source source);
    void addUserToBlackList(long userId, IBooleanObject booleanObject, Source source);

    void getLocationsList(String query, ILocationObject object);

    void setHomeLocation(double latitude, double longitude, INoObject nothingCallback);
    void getHomeLocation(ICityObject object);
    void getGeoStatus(IGeoStatusObject object);

    void getCommunitiesGroups(ICommunityGroupObject object);
    void joinCommunity(long idCommunity, IBooleanObject booleanObject);
    void leaveCommunity(long idCommunity, IBooleanObject booleanObject);
    void getCommunityDetails(long idCommunity, ICommunityObject object);
    void getDistrictList(long cityId, ICountryObject object);

    void getRecommendedFriends(int page, IUserObject userObject);

    /**
     * Ten boolean flags in a fixed positional order. A swap still compiles, so match the parameter
     * names.
     */
    void settingsAlert(boolean messages, boolean newCommentAndAnswer, boolean likes, boolean upComingEvents, boolean appNotifications, boolean appReminders, boolean pushSound, boolean pushOnDevice, boolean pushEMail, boolean appFromBC, IBooleanObject booleanObject);
    void settingsAlertGet(ISettingsObject settingsObject);
    void settingsAlertNotAuthorizedUser(Boolean isPregnant, IBooleanObject booleanObject);
    void settingsPrivacy(String whoViewPrivateInformation, String whoViewOnMap, String whoAddCommentToJournal, String whoViewPhoto, String whoWriteMessages, String showAge, IBooleanObject object);
    void settingsPrivacyGet(ISettingsObject settingsObject);
    void changePassword(String oldPassword, String newPassword, String repeatPassword, IChangePasswordObject object);

    /**
     * parentId comes before childId, and both are long.
     */
    void editChild(String firstName, String lastName, String birthdate, String gender, String file, long parentId, long childId, boolean is_baby, IChildObject object);
    void addChild(String firstName, String lastName, String birthdate, String gender, String file, long parent_id, boolean is_baby, IChildObject object);
    void deleteChild(long childId, IBooleanObject booleanObject);

    void getUserGuestsList(int page, IUserObject userObject);
    void userGuestTrack(String userId);

    /**
     * Several int arguments in a row, so the order must match the parameter names.
     */
    void setUserPregnantStatus(long dueDate, int weeks, int days, int type, int id, int family_count, boolean privateProfile, IUserObject object);

    void getActualVersionApp(IIntegerObject object);

    void userLogout(IBooleanObject booleanObject);
    void updateUserProfile(String firstName, String lastName, String userId, String phone, long country, Integer city, long district, boolean privateProfile, IUserObject userObject);

    UserObject getCurrentUser();
    void userSetLocation(double latitude, double longitude, IBooleanObject callback);

    void userGetEventsCount(String filter, INewEventsMessagesObject newEventsMessagesObject);
    void userCheckLiveBroadcastNewPosts(long timestamp, int type, IBooleanObject booleanObject);

    void userGetEvents(String filter, IEventObject eventObject);
    void userGetEventsAnonymous(IEventObject eventObject);
    void deleteNotification(long eventId, IBooleanObject booleanObject);
    void deleteNotificationNotAuthorizedUser(long eventId, IBooleanObject booleanObject);
    void deleteNotifications(String filter, IBooleanObject booleanObject);
    Observable<Integer> getLocalImagesCount();
    /**
     * pictureCount limits how many date-sorted paths are returned.
     */
    Observable<List<String>> getDateSortedLocalImagesPaths(int pictureCount);
    /**
     * search_by_id is boxed and may be null.
     */
    void searchUsers(String name, String lastname, String status, long city, String nearby, int online, String interst, String byage, int data, Long search_by_id, IFindUserObject object);

    // region Legacy post screens (PostViewModel, PostNewViewModel, PhotoCommentsViewModel, CreateAnswerOnCommentViewModel, the comment adapters)
    void getComments(long idUser, long idPost, int lastId, boolean directionNew, boolean include, ICommentObject object);
    void getPostById(long idPost, long idUser, IPostObject object);
    /**
     * parentId and answerId are 0 for a comment that answers nobody. The int before the photo
     * paths (1 from the post and photo screens, 0 from the answer screen) is not sent.
     */
    void addComments(int parentId, int answerId, long idItem, long idOwner, String typeContent, String text, int mode, ArrayList<String> photoPaths, ICommentObject object);
    void deleteComments(long idComment, int parentId, int idItem, IBooleanObject booleanObject);
    void likeComment(long idComment, int parentId, int idItem, IBooleanObject booleanObject);
    void getPostCategories(Integer idCommunity, IPostCategoryObject object);
    void addPost(String title, String text, String type, ArrayList<String> photoPaths, Integer idCategory, int access, ArrayList<VoteObjectNew> votes, Integer idCommunity, boolean showInLivebroadcast, boolean showInTop, boolean noCopy, IPostObject object);
    void editPost(long idPost, String title, String text, IBooleanObject booleanObject);
    void getPhotoInfo(long idPhoto, int lastId, int limit, boolean directionNew, boolean include, ILikesCommentsObject object);
    void photoDoLike(long idPhoto, IDoLikePhotoObject object);
    void photoUnlike(long idPhoto, IDoLikePhotoObject object);
    // endregion
    // legacy feed screens (LiveBroadcastViewModel, CommunityDetailsViewModel)
    void getLiveBroadcast(String status, String type, long lastId, String cityId, int mobile, IPostObject object);

    void getCommunityPosts(long communityId, Integer categoryId, long lastId, String order, String filter, IPostObject object);

    void searchPostByQuery(String query, String type, String order, long communityId, IPostObject object);

    void getPopularSearchQueries(IStringListObject object);
    // Dialogs and their messages (the legacy chat screens). lastId 0 asks for the newest page.
    void getDialogs(int lastId, IMessagesChatObject object);
    void deleteDialog(int threadId, IBooleanObject booleanObject);
    void getMessages(int lastId, int buddyId, IMessagesObject object);
    void deleteMessage(int messageId, IBooleanObject booleanObject);
    void dialogSetAllMessagesReaded(int threadId, IBooleanObject booleanObject);
    /**
     * pathToPhoto may be null; a photo goes up in the same request.
     */
    void addMessage(String body, int toUserId, String pathToPhoto, IAddMessageObject object);
    // legacy welcome, login and registration screens
    void loginOldUser(String email, String password, IUserObject userObject);
    void registerNewUser(String name, String email, String password, Integer status, Integer week, Integer day, Long birthday, Long cityId, IUserObject userObject);
    void validateRegistrationData(String name, String email, String password, IBooleanObject booleanObject);
    void loginSocialUser(String name, String email, String uid, int site, String token, String password, ISocialLoginCallback callback);
    void remindPassword(String email, IBooleanObject booleanObject);
    void userChangePassword(String newPassword, String newPasswordAgain, String oldPassword, IBooleanObject booleanObject);
    void userFeedback(String description, int type, String email, IBooleanObject booleanObject);
    void getCityByCoordinates(double latitude, double longitude, ICityObject cityObject);
    void userGuestInit(int status, int week, int day, long birthday);
}
