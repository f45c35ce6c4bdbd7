/*
 * Drives the screen that adds a new child or edits an existing one. It reads the selected child id
 * and gender from the auth cache and fills the view through a weakly held listener. A birth date
 * comes from a calendar dialog and a photo URI from the photo picker; on save it validates
 * everything and writes the child back to the cache. Per-screen state is dateSelected and photo,
 * which are cleared when the view is built and after a save, while the child id and gender live in
 * the cache. The listener has to be set before onCreateView, or no view state is pushed.
 */
package org.alrirex.auth.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.model.ChildAuth;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.callback.IPresenterRegisterChildAddListener;
import org.alrirex.auth.view.util.IHelperDialog;
import org.alrirex.auth.view.util.callback.IDialogCalendarListener;
import org.alrirex.auth.view.util.callback.IPhotoSelectListener;

public class PresenterRegisterChildAdd implements IPresenterRegisterChildAdd {
    @Inject
    ICacheAuth cacheAuth;
    @Inject
    IHelperDialog helperDialog;
    @Inject
    IHelperPopup helperPopup;
    @Inject
    WeakReference<ILibAuthListenerAnalytics> refLibListener;
    @Inject
    INavigator navigator;

    /**
     * Bounds for the trimmed child name, both inclusive: lengths 3 to 20 pass checkData.
     */
    private static final int NAME_LENGTH_MIN = 3;
    private static final int NAME_LENGTH_MAX = 20;
    private final IDialogCalendarListener listenerCalendar;
    private WeakReference<IPresenterRegisterChildAddListener> refListener;
    /**
     * Null until a birth date is picked or loaded from the edited child; checkData refuses a save
     * while it is null.
     */
    private Date dateSelected;
    private final SimpleDateFormat dateFormat;
    /**
     * URI string of the chosen photo; null or empty means no photo, and the gender placeholder is
     * shown instead.
     */
    private String photo;
    private final IPhotoSelectListener listenerPhotoSelect;

    public PresenterRegisterChildAdd() {
        LibAuth.getComponent().inject(this);
        listenerCalendar = new ListenerCalendar();
        // Day, full month name and four-digit year, in the device default locale, used for the
        // date field.
        dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        listenerPhotoSelect = new ListenerPhotoSelect();
    }

    @Override
    public void setListener(IPresenterRegisterChildAddListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onCreateView() {
        setViewState();
    }

    private void setViewState() {
        // Date and photo are cleared before loading, so a new child starts blank and an edit
        // starts from the stored child's values.
        String child = cacheAuth.getChildIdSelected();
        dateSelected = null;
        photo = null;

        // An empty id means a new child; otherwise the stored child is loaded first, which also
        // hands its gender to the cache before the gender reads below.
        if (!TextUtils.isEmpty(child)) {
            setChildViewSelected(child);
        }

        setChildGender();
        setViewPhoto();
    }

    private void setChildGender() {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        // Gender value 2 selects the female text; any other value, including 0, which checkData
        // rejects, shows the male text.
        boolean isGenderFemale = cacheAuth.getChildGenderSelected() == 2;
        int resIdString = isGenderFemale ? R.string.auth_register_childs_add_female
                : R.string.auth_register_childs_add_male;
        refListener.get().setGender(resIdString);
    }

    private void setViewPhoto() {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        if (TextUtils.isEmpty(photo)) {
            boolean isGenderFemale = cacheAuth.getChildGenderSelected() == 2;
            int resIdDrawable = isGenderFemale ? R.drawable.ic_child_female_112dp
                    : R.drawable.ic_child_male_112dp;
            refListener.get().setPhoto(resIdDrawable);
        } else {
            refListener.get().setPhoto(photo);
        }

        // The edit icon offers adding while no photo is set and removing once one is, matching the
        // toggle in onClickPhotoEdit.
        refListener.get().setPhotoEditImage(TextUtils.isEmpty(photo) ?
                R.drawable.ic_add_24dp : R.drawable.ic_remove_24dp);
    }

    private void setChildViewSelected(String child) {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        ChildAuth childObject = cacheAuth.getChild(child);
        if (childObject == null) {
            return;
        }

        // The gender goes into the cache rather than into a field; every later gender read in this
        // class also comes from the cache.
        cacheAuth.setChildAddGender(childObject.getGender());
        refListener.get().setName(childObject.getName());
        // The stored birthday is epoch milliseconds, turned back into a Date for the format and
        // for saving.
        dateSelected = new Date(childObject.getBirthday());
        photo = childObject.getPhoto();
        refListener.get().setDate(dateFormat.format(dateSelected));
    }

    @Override
    public void onClickDate() {
        // Passes 0 when no date has been chosen yet; what the dialog shows for 0 is up to
        // IHelperDialog.
        helperDialog.showCalendar(listenerCalendar, dateSelected == null ? 0 : dateSelected.getTime());
    }

    @Override
    public void onClickSave(String name) {
        // The gender being validated is read from the cache, not taken from the view.
        if (!checkData(name, dateSelected, cacheAuth.getChildGenderSelected())) {
            return;
        }

        // Uses the same empty-id test as setViewState to choose between adding and editing.
        boolean isChildNew = TextUtils.isEmpty(cacheAuth.getChildIdSelected());
        if (isChildNew) {
            saveChildNew(name);
        } else {
            saveChildEdit(name);
        }

        // Both branches end by clearing the cache selection and the local values, so the next
        // visit to this screen opens as a new child.
        cacheAuth.resetChildGenderSelected();
        cacheAuth.resetChildIdSelected();
        dateSelected = null;
        photo = null;

        // The save has already happened; only closing the view depends on the listener still being
        // alive.
        if (refListener == null || refListener.get() == null) {
            return;
        }

        refListener.get().finishView();
    }

    @Override
    public void onClickPhotoEdit() {
        // Works as a toggle: with a photo set it removes the photo and redraws the placeholder,
        // and with none it opens the picker.
        if (!TextUtils.isEmpty(photo)) {
            photo = null;
            setViewPhoto();
        } else {
            navigator.navigatePhotoSelect(listenerPhotoSelect);
        }
    }

    @Override
    public void onClickPhoto() {
        navigator.navigatePhotoSelect(listenerPhotoSelect);
    }

    @Override
    public void onResume() {
        refLibListener.get().trackChildAdd();
    }

    private void saveChildEdit(String name) {
        cacheAuth.editChild(cacheAuth.getChildIdSelected(), name,
                cacheAuth.getChildGenderSelected(), dateSelected.getTime(), photo);
    }

    private void saveChildNew(String name) {
        ChildAuth userAuthChild = new ChildAuth();
        userAuthChild.setName(name);
        userAuthChild.setBirthday(dateSelected.getTime());
        userAuthChild.setPhoto(photo);
        userAuthChild.setGender(cacheAuth.getChildGenderSelected());

        cacheAuth.addChild(userAuthChild);
    }

    /**
     * Checks gender, then name, then date, and shows only the first failure. Example: the name "
     * Al  " trims to "Al", whose length 2 is below 3, so the name message shows. A date after the
     * current time is refused here as well as in the calendar listener.
     */
    private boolean checkData(String name, Date date, int gender) {
        if (gender == 0) {
            helperPopup.showToast(R.string.error_child_gender);
            return false;
        }

        String nameTrim = name.trim();
        if (TextUtils.isEmpty(name.trim()) || nameTrim.length() < NAME_LENGTH_MIN ||
                nameTrim.length() > NAME_LENGTH_MAX) {
            helperPopup.showToast(R.string.error_child_name);
            return false;
        }

        if (date == null || date.getTime() > System.currentTimeMillis()) {
            helperPopup.showToast(R.string.error_child_birth_date);
            return false;
        }

        return true;
    }

    private class ListenerCalendar implements IDialogCalendarListener {
        @Override
        public void onDateSelect(int year, int month, int dayOfMonth) {
            // Starts from the current instant, so the hour, minute and second stay those of now
            // and only the day fields change; month is zero-based as in Calendar.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // A day after the present is refused and the previous selection is kept.
            if (calendar.getTimeInMillis() > System.currentTimeMillis()) {
                helperPopup.showToast(R.string.error_date);
                return;
            }

            // Stored before the view check, so a later save can use it even if the view has gone.
            dateSelected = calendar.getTime();

            if (refListener == null || refListener.get() == null) {
                return;
            }

            refListener.get().setDate(dateFormat.format(calendar.getTime()));
        }
    }

    private class ListenerPhotoSelect implements IPhotoSelectListener {
        @Override
        public void onPhotoSelect(final String uri) {
            // An empty URI is treated as no photo by setViewPhoto.
            photo = uri;
            setViewPhoto();
        }
    }
}
