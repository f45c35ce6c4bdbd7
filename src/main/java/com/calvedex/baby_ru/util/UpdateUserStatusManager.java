/*
 * Holds a pending user status (planning, pregnant or mother) and applies it: for a signed-in user
 * it is sent to the server, and for a guest it is saved to local config. The status is first built
 * from the current user or from a saved temp or guest status. setUserStatusForFutureUpdate can
 * replace it, and saveState/restoreState keep it across lifecycle changes, along with the
 * need-to-update flag stored through Preference. For a mother with no child in the model, a child
 * is added first, and the status is sent only if that succeeds. Each successful path clears the
 * flag and posts NavigationDrawerUpdateEvent.
 */
package com.calvedex.baby_ru.util;

import android.content.Context;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.IChildObject;
import com.calvedex.baby_ru.server.interfaces.IUserObject;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.alrirex.model.ChildObject;
import org.alrirex.model.UserObject;

public class UpdateUserStatusManager {

    /**
     * Pregnancy type given by getUserFromStatus to a user whose type is 0.
     */
    private static final int DEFAULT_PREGNANT_TYPE = 10;
    private final OnStatusUpdatedCallback mCallback;
    private UserStatusModel mUserStatus;
    /**
     * Mirrors the Preference flag and is cleared by each successful update.
     */
    private boolean needToUpdate;
    private Context mContext;

    public UpdateUserStatusManager(Context context, OnStatusUpdatedCallback callback) {
        mContext = context;
        mUserStatus = getUserStatusModel(Config.getCurrentUser());
        mCallback = callback;
    }

    /**
     * Maps user flags to local codes 0 planning, 1 pregnant and 2 mother, checked in that order,
     * so planning wins if several flags are set; the day is reset to 0. Without a user it falls
     * back to the temp status, then the guest status, and either may be null.
     */
    private UserStatusModel getUserStatusModel(UserObject user) {
        UserStatusModel statusModel = new UserStatusModel();
        if (user != null) {
            statusModel.setWeek(user.getCurrent_week());
            statusModel.setDay(0);
            if (user.isPlanning()) {
                statusModel.setStatus(0);
            } else if (user.isPregnant()) {
                statusModel.setStatus(1);
            } else {
                statusModel.setStatus(2);
            }
        } else {
            statusModel = Config.getUserStatusTemp();
            if (statusModel == null) {
                statusModel = Config.getUnAuthUserStatus();
            }
        }

        return statusModel;
    }

    public void updateUserStatus() {
        // mUserStatus is null when no user and no saved status existed; nothing is sent then.
        if (mUserStatus == null) return;

        if (isAuthorized()) {
            performUpdate();
        } else {
            performUnAuthUpdate();
        }
    }

    private void performUpdate() {
        UserObject user = getUserFromStatus();
        // Local status 2 is mother, so a mother with no child in the model gets the child created
        // before the status is sent.
        if (!mUserStatus.isChildExist()
                && mUserStatus.getStatus() == 2) {
            sendUserChildsAndStatus(mUserStatus, user);
        } else {
            sendUserStatus(mUserStatus, user);
        }
    }

    /**
     * Week and pregnant type come from the user as changed by getUserFromStatus, while the day
     * comes from the model. On success the returned user replaces the current one, the flag is
     * cleared, the callback is told and the drawer is refreshed. On error only the callback is
     * told, so the flag stays set.
     */
    private void sendUserStatus(final UserStatusModel userModel, UserObject user) {
        ServerRepoFactory.getInstance().getRepository()
                .setUserPregnantStatus(user.getId(), getUserStatus(user),
                        user.getEko(), user.getCurrent_week(),
                        userModel.getDay(), user.getPregnantType(), false, new IUserObject() {
                    @Override
                    public void single_result(UserObject resultObj) {
                        Preference.setFlagNeedToUpdateUser(false);
                        UpdateUserStatusManager.this.needToUpdate = false;

                        Config.setCurrentUser(resultObj);
                        if (mCallback != null) {
                            mCallback.onStopUpdate();
                        }
                        EventBus.getDefault().post(new NavigationDrawerUpdateEvent());
                    }

                    @Override
                    public void result(List<UserObject> resultObjList) {

                    }

                    @Override
                    public void error(String err_str, int err_code) {
                        if (mCallback != null) {
                            mCallback.onError(err_str, err_code);
                        }
                    }
                });
    }

    /**
     * Birth time goes from milliseconds to seconds, e.g. 1500000000000 / 1000 = 1500000000. This
     * error callback carries no code, so a fixed 999 is passed on.
     */
    private void sendUserChildsAndStatus(final UserStatusModel userModel, final UserObject user) {
        ServerRepoFactory.getInstance().getRepository()
                .addChild(userModel.getChildName(), userModel.getChildGender(),
                        null, null, null, userModel.getChildBirthMillis() / 1000, false,
                        new IChildObject() {
                            @Override
                            public void result(ChildObject resultObj) {
                                sendUserStatus(userModel, user);
                            }

                            @Override
                            public void error(String err_str) {
                                if (mCallback != null) {
                                    mCallback.onError(err_str, 999);
                                }
                            }
                        });
    }

    /**
     * Changes the current user object in place to match the model status; any other code leaves it
     * as is. It is reached only after isAuthorized, so a current user exists.
     */
    private UserObject getUserFromStatus() {
        UserObject user = Config.getCurrentUser();
        int status = mUserStatus.getStatus();
        switch (status) {
            case 0: {
                user.setPlanning(true);
                user.setPregnant(false);
                user.setMother(false);
                break;
            }

            case 1: {
                user.setPregnant(true);
                user.setCurrent_week(mUserStatus.getWeek());
                user.setPlanning(false);
                user.setMother(false);
                // E.g. a user with type 0 switching to pregnant gets type 10.
                if (user.getPregnantType() == 0) {
                    user.setPregnantType(DEFAULT_PREGNANT_TYPE);
                }
                break;
            }

            case 2: {
                user.setMother(true);
                user.setPlanning(false);
                user.setPregnant(false);
                break;
            }
        }

        return user;
    }

    // Server-side status codes: planning = 1, pregnant = 2, mother = 0
    private int getUserStatus(UserObject user) {
        if (user.isPlanning()) {
            return 1;
        } else if (user.isPregnant()) {
            return 2;
        } else if (user.isMother()) {
            return 0;
        }
        // With no flag set, the planning code is sent.
        return 1;
    }

    /**
     * A guest has nothing to send, so saving the model as the guest status counts as a finished
     * update.
     */
    private void performUnAuthUpdate() {
        Config.setUnAuthUserStatus(mUserStatus);
        Preference.setFlagNeedToUpdateUser(Boolean.FALSE);
        needToUpdate = Boolean.FALSE;
        EventBus.getDefault().post(new NavigationDrawerUpdateEvent());
    }

    /**
     * Keeps the field and the stored flag in step.
     */
    public void setNeedToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
        Preference.setFlagNeedToUpdateUser(needToUpdate);
    }

    public void saveState() {
        Config.setUserStatusTemp(mUserStatus);
        Preference.setFlagNeedToUpdateUser(needToUpdate);
    }

    /**
     * For a signed-in user, a saved temp status replaces the current one. A guest takes a saved
     * status only when none is loaded, and prefers temp over guest status. The flag is read back
     * only if some status is then present.
     */
    public void restoreState() {
        if (isAuthorized()) {
            UserStatusModel savedStatus = Config.getUserStatusTemp();
            if (savedStatus != null) {
                mUserStatus = savedStatus;
            }
        } else if (mUserStatus == null) {
            UserStatusModel statusTemp = Config.getUserStatusTemp();
            if (statusTemp != null) {
                mUserStatus = statusTemp;
            } else {
                mUserStatus = Config.getUnAuthUserStatus();
            }
        }

        if (mUserStatus != null) {
            needToUpdate = Preference.isNeedToUpdateUser();
        }

    }

    /**
     * The pregnant message includes the week; if the model matches none of the three states, the
     * result is empty.
     */
    public String getSnackStatusMessage() {
        return mUserStatus.isPlanning() ? mContext.getString(R.string.format_status_planning)
                : mUserStatus.isPregnant() ? mContext.getString(R.string
                .format_status_pregnant, mUserStatus.getWeek()) : mUserStatus.isMother()
                ? mContext.getString(R.string.format_status_mother) : "";
    }

    private boolean isAuthorized() {
        return Config.getCurrentUser() != null;
    }

    public boolean isNeedToUpdate() {
        return needToUpdate;
    }

    /**
     * Only replaces the model; updateUserStatus must be called to apply it.
     */
    public void setUserStatusForFutureUpdate(UserStatusModel userStatusForFutureUpdate) {
        mUserStatus = userStatusForFutureUpdate;
    }

    /**
     * Called only on the signed-in path; guest updates never notify it.
     */
    public interface OnStatusUpdatedCallback {
        void onStopUpdate();

        void onError(String err_str, int err_code);
    }
}
