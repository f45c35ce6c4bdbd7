/*
 * Supplies the invite interactor that InviteFriendsPresenter creates for itself.
 */
package com.calvedex.baby_ru.components.friends.invite;

public class InviteFriendsInteractor implements InviteFriendsContract.Interactor {
    @Override
    public void generateInviteUrl(UrlGeneratedCallback callback) {
    }
}
