/*
 * Defines the invite-friends screen: view navigation actions, presenter entry points per channel,
 * and an interactor that reports generated invite text through a callback.
 */
package com.calvedex.baby_ru.components.friends.invite;

public interface InviteFriendsContract {

    interface View {
        void goInviteWithApp(String packageName, String inviteUrl);
        void goInstallApp(String packageName);
        void goInviteContacts(String inviteUrl);
        void goInviteCopyMessage(String inviteUrl);
    }

    interface Presenter {
        void inviteWhatsApp();
        void inviteViber();
        void inviteVk();
        void inviteContacts();
        void inviteCopyMessage();
    }

    interface Interactor {
        void generateInviteUrl(UrlGeneratedCallback callback);

        /**
         * Receives the result of generateInviteUrl; the presenter passes the onMessage text on to
         * the view.
         */
        interface UrlGeneratedCallback {
            void onMessage(String message);
            void onError();
        }
    }
}
