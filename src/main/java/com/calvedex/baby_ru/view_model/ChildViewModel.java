/*
 * Holds one child record and cover URL for the child profile screen and pushes display data to a
 * callback held through a WeakReference. setCallback must run first; onStart then renders text,
 * cover and avatar only while the callback is still reachable. onClickEdit asks the callback to
 * open the editor with request code 7896, and onActivityResult swaps in the child returned under
 * "child" for the next onStart to draw.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.model.enums.SEX_TYPE;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterChildCallback;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.alrirex.model.ChildObject;

public class ChildViewModel {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
    private static final int REQUEST_CHILD_UPDATE = 7896;
    private ChildObject dataChild;
    private String urlCover;
    private boolean isChildCurrentUser;

    private WeakReference<IPresenterChildCallback> refCallback;

    public ChildViewModel(final ChildObject forChild, boolean isCurrentUser, final String urlCover) {
        dataChild = forChild;
        this.urlCover = urlCover;
        isChildCurrentUser = isCurrentUser;
    }

    /**
     * Called only from onStart after its callback check, so get() is not checked again here.
     */
    private void loadAvatar() {
        if (dataChild.getHas_avatar() != 0) {
            refCallback.get().loadAvatar(dataChild.getAvatar_90x90());
        } else {
            // getYear() is the birth year, so the age is derived from the current year
            int age = Calendar.getInstance().get(Calendar.YEAR) - dataChild.getYear();
            // Example: a birth year of 2022 in 2024 gives age 2 and a small placeholder. A sex
            // value that is neither female nor male leaves id at 0, which is still passed on.
            int id = 0;
            if (age < 3 && dataChild.getSex().equals(SEX_TYPE.SEX_FEMALE.toString()))
                id = R.drawable.child_small_girl;
            else if (age < 3 && dataChild.getSex().equals(SEX_TYPE.SEX_MALE.toString()))
                id = R.drawable.child_small_boy;
            else if (dataChild.getSex().equals(SEX_TYPE.SEX_FEMALE.toString()))
                id = R.drawable.child_big_girl;
            else if (dataChild.getSex().equals(SEX_TYPE.SEX_MALE.toString()))
                id = R.drawable.child_big_boy;

            refCallback.get().loadAvatar(id);
        }
    }

    private void loadCover() {
        refCallback.get().loadCover(urlCover);
    }

    public void onClickEdit() {
        if (refCallback != null && refCallback.get() != null)
            refCallback.get().navigateChildEdit(dataChild, true, urlCover, REQUEST_CHILD_UPDATE);
    }

    /**
     * Other request codes or results leave the record unchanged. The new record is not drawn until
     * onStart runs again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CHILD_UPDATE && resultCode == Activity.RESULT_OK)
        {
            dataChild = (ChildObject) data.getSerializableExtra("child");
        }
    }

    public void setCallback(IPresenterChildCallback child_activity) {
        refCallback = new WeakReference<>(child_activity);
    }

    public void onStart() {
        if (refCallback != null && refCallback.get() != null) {
            setText();
            loadCover();
            loadAvatar();
        }
    }

    private void setText() {
        // Seconds are scaled to milliseconds and formatted in the formatter's default zone.
        Date d = new Date(dataChild.getBirthday()*1000);
        String start = dateFormat.format(d);
        refCallback.get().setText(dataChild.getName(),
                                      dataChild.getSex().equals(SEX_TYPE.SEX_MALE.toString()) ?
                                              R.string.boy_uppercase :
                                              R.string.girl_uppercase,
                                      start,
                                      Utils.getChildInfoAge(dataChild),
                                      dataChild.getAbout());
    }

    /**
     * The menu is set only for the current user's own child, and only while the callback is
     * reachable.
     */
    public void onCreateMenu(Menu menu) {
        if (isChildCurrentUser && refCallback != null && refCallback.get() != null)
            refCallback.get().setMenu(menu);
    }
}
