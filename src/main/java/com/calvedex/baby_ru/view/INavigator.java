package com.calvedex.baby_ru.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.calvedex.baby_ru.model.PostCreateType;
import com.calvedex.baby_ru.view.presenter.callback.ImageSelectCallbackBase;

import java.util.ArrayList;

import org.alrirex.auth.view.util.callback.IPhotoSelectListener;

/**
 * Router of the app screens (Navigator). Call set() with the current screen first.
 */
public interface INavigator {

    void openUrl(String url);

    void navigateLogin();

    void navigateLivebroadcast(AppCompatActivity activity);

    void navigatePostCreate(PostCreateType type);

    void navigatePostCreate(PostCreateType type, int feedPosition);

    void navigatePostCreate(String photoPath);

    void navigatePostEdit(long userId, long postId);

    void navigatePostCreate(ArrayList<String> photoPaths);

    void navigatePostCreateCommunity(long communityId);

    void navigateFeed();

    void navigateMore();

    void navigateChats(AppCompatActivity activity);

    void navigateFriends();

    void navigateCommunities();

    void navigateFriendsOnline();

    void showChat(long id);

    void navigatePhotoSelect(AppCompatActivity activity, IPhotoSelectListener listener);

    void showImageSelect(int selectType, ImageSelectCallbackBase callback);

    void navigatePost(long postId, long userId);

    void navigatePost(long postId, long userId, int userOpenOptions);

    void navigateAdsFullScreen();

    void navigatePhoto(String photoUrl);

    void navigatePost(long postId, long userId, long commentPosition, String search);

    void showDialogMore(long userId, long postId, String url, String text);

    void navigateProfile();

    void navigateSettings();

    void navigateHistory();

    void navigateMap();

    void navigateBabyJournal();

    void navigateAdviceOfDay();

    void navigateDoulaSearch();

    void navigateTGB();

    void navigateAppRate();

    void navigateAgreement();

    void navigateAbout();

    void logout();

    void navigateUser(long userId);

    void navigateCommunity(long communityId);

    void navigateChangePassword(int requestCode);

    void shareData(String packageName, String data);

    void shareData(String data);

    void navigateCalendar(AppCompatActivity activity);

    void showWelcome();

    void set(AppCompatActivity context, FragmentManager fragmentManager);

    void showLoginDialog();

    void finish();
}
