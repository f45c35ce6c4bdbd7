/*
 * Handles the invite-friends actions: every action first asks the interactor for an invite
 * message, and only in its onMessage callback tracks the chosen channel and sends the view to the
 * matching screen. The three messenger actions share inviteFromApp, which maps a package name to a
 * tracking channel and opens the app if it is installed, falling back to its install screen
 * otherwise. The view, checker and tracker come from the caller; the interactor is created here.
 */
package com.calvedex.baby_ru.components.friends.invite;

import android.content.ActivityNotFoundException;

import com.calvedex.baby_ru.analytics.InviteTracker;
import com.calvedex.baby_ru.util.AppInstalledChecker;

public class InviteFriendsPresenter implements InviteFriendsContract.Presenter {

    /**
     * Package names used both to check installation and to pick the tracking channel in
     * inviteFromApp.
     */
    private static final String PACKAGE_WHATSAPP = "com.whatsapp";
    private static final String PACKAGE_VIBER = "com.viber.voip";
    private static final String PACKAGE_VK = "com.vkontakte.android";

    private final InviteFriendsContract.View mView;
    private final AppInstalledChecker mAppInstalledChecker;
    private final InviteTracker mInviteTracker;
    private final InviteFriendsContract.Interactor mInteractor;

    public InviteFriendsPresenter(InviteFriendsContract.View view,
                                  AppInstalledChecker appInstalledChecker,
                                  InviteTracker inviteTracker) {
        mView = view;
        mAppInstalledChecker = appInstalledChecker;
        mInviteTracker = inviteTracker;
        mInteractor = new InviteFriendsInteractor();
    }

    @Override
    public void inviteWhatsApp() {
        inviteFromApp(PACKAGE_WHATSAPP);
    }

    @Override
    public void inviteViber() {
        inviteFromApp(PACKAGE_VIBER);
    }

    @Override
    public void inviteVk() {
        inviteFromApp(PACKAGE_VK);
    }

    @Override
    public void inviteContacts() {
        mInteractor.generateInviteUrl(new InviteFriendsContract.Interactor.UrlGeneratedCallback() {
            @Override
            public void onMessage(String message) {
                // Tracking happens only when a view is present, just before navigating.
                if (mView != null) {
                    mInviteTracker.trackStart(InviteTracker.InviteChannel.CONTACTS, InviteFriendsPresenter.class.getSimpleName());
                    mView.goInviteContacts(message);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void inviteCopyMessage() {
        mInteractor.generateInviteUrl(new InviteFriendsContract.Interactor.UrlGeneratedCallback() {
            @Override
            public void onMessage(String message) {
                if (mView != null) {
                    mInviteTracker.trackStart(InviteTracker.InviteChannel.MESSAGE, InviteFriendsPresenter.class.getSimpleName());
                    mView.goInviteCopyMessage(message);
                }
            }

            @Override
            public void onError() {
            }
        });
    }


    /**
     * The package name is captured as final so the anonymous callback can use it once the message
     * arrives.
     */
    private void inviteFromApp(final String packageName) {
        mInteractor.generateInviteUrl(new InviteFriendsContract.Interactor.UrlGeneratedCallback() {
            @Override
            public void onMessage(String message) {
                inviteFromApp(packageName, message);
            }

            @Override
            public void onError() {
            }
        });
    }

    private void inviteFromApp(String packageName, String message) {
        if (mView != null) {
            InviteTracker.InviteChannel channel;
            // The string switch compares with equals; any package other than the three constants
            // gets no channel and is not tracked, but the install check below still runs.
            switch (packageName) {
                case PACKAGE_WHATSAPP:
                    channel = InviteTracker.InviteChannel.WHATSAPP;
                    break;
                case PACKAGE_VIBER:
                    channel = InviteTracker.InviteChannel.VIBER;
                    break;
                case PACKAGE_VK:
                    channel = InviteTracker.InviteChannel.VK;
                    break;
                default:
                    channel = null;
            }
            if (channel != null) {
                mInviteTracker.trackStart(channel, InviteFriendsPresenter.class.getSimpleName());
            }

            // Opening the app can still throw ActivityNotFoundException if nothing handles the
            // invite, so that case also falls back to the install screen, as does an app that is
            // not installed.
            if (mAppInstalledChecker.isInstalled(packageName)) {
                try {
                    mView.goInviteWithApp(packageName, message);
                } catch (ActivityNotFoundException e) {
                    mView.goInstallApp(packageName);
                }
            } else {
                mView.goInstallApp(packageName);
            }
        }
    }
}
