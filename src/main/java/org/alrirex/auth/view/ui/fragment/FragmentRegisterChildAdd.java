/*
 * Shows a form for adding a child, with name, birth date, gender and photo, and forwards taps on
 * save, date and photo to an injected presenter. The presenter fills the fields back through a
 * nested callback object that it receives in onCreate. Views are bound in onCreateView before
 * presenter.onCreateView runs, so callbacks fired from there find them set. Back, from the toolbar
 * or from finishView, is done through the activity's back press.
 */
package org.alrirex.auth.view.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.view.presenter.IPresenterRegisterChildAdd;
import org.alrirex.auth.view.presenter.callback.IPresenterRegisterChildAddListener;
import org.alrirex.auth.view.ui.view.ViewToolbar;

public class FragmentRegisterChildAdd extends FragmentBase implements View.OnClickListener {
    @Inject
    IPresenterRegisterChildAdd presenterRegisterChildAdd;
    private TextInputLayout tilDate;
    private TextView tvName;
    private TextView tvGender;
    private ImageView ivPhoto;
    private ImageView ivPhotoEdit;
    /**
     * Kept as a field so the callback object stays referenced by the fragment as well as by the
     * presenter.
     */
    private ListenerPresenter listenerPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first; presenterRegisterChildAdd is null until the component
        // assigns it.
        LibAuth.getComponent().inject(this);
        presenterRegisterChildAdd.setListener(listenerPresenter = new ListenerPresenter());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterRegisterChildAdd.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_register_child_add, container, false);
        initViews(v);
        // Called after initViews so any callback the presenter fires here finds the view fields
        // already assigned.
        presenterRegisterChildAdd.onCreateView();
        return v;
    }

    private void initViews(View v) {
        tilDate = v.findViewById(R.id.tilDateBirth);
        tvName = v.findViewById(R.id.etName);
        tvGender = v.findViewById(R.id.tvGender);
        ivPhoto = v.findViewById(R.id.ivPhoto);
        ivPhotoEdit = v.findViewById(R.id.ivPhotoEdit);

        v.findViewById(R.id.tvSave).setOnClickListener(this);
        v.findViewById(R.id.vDate).setOnClickListener(this);
        ivPhotoEdit.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        ((ViewToolbar) v.findViewById(R.id.toolbar)).setListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.vDate) {
            presenterRegisterChildAdd.onClickDate();
        }
        if (view.getId() == R.id.tvSave) {
            // Only the name text is passed; date, gender and photo are not read from the views
            // here.
            presenterRegisterChildAdd.onClickSave(tvName.getText().toString());
        }
        // ivAction is not wired in initViews; the toolbar is the only other component given this
        // listener.
        if (view.getId() == R.id.ivAction) {
            getActivity().onBackPressed();
        }
        if (view.getId() == R.id.ivPhotoEdit) {
            presenterRegisterChildAdd.onClickPhotoEdit();
        }
        if (view.getId() == R.id.ivPhoto) {
            presenterRegisterChildAdd.onClickPhoto();
        }
    }

    /**
     * Carries presenter results back to the views; the guarded setters return early once the
     * fragment is not added, so a late callback does not touch views or a null activity.
     */
    private class ListenerPresenter implements IPresenterRegisterChildAddListener {
        @Override public void setName(String name) {
            if (!isAdded()) return;
            tvName.setText(name);
        }

        @Override public void setDate(String date) {
            if (!isAdded()) return;
            tilDate.getEditText().setText(date);
        }

        /**
         * Takes a string resource id, not text, so the presenter chooses among localized labels.
         */
        @Override public void setGender(int stringId) {
            if (!isAdded()) return;
            tvGender.setText(stringId);
        }

        /**
         * Resource overload shows a local drawable directly; the String overload loads a URL
         * through Glide and crops it to a circle.
         */
        @Override public void setPhoto(int resource) {
            if (!isAdded()) return;
            ivPhoto.setImageResource(resource);
        }

        @Override public void setPhoto(String photoUrl) {
            if (!isAdded()) return;
            Glide.with(getContext()).load(photoUrl).apply(RequestOptions.circleCropTransform()).into(ivPhoto);
        }

        @Override
        public void setPhotoEditImage(int resource) {
            ivPhotoEdit.setImageResource(resource);
        }

        /**
         * Leaves the screen the same way as the toolbar's back action does.
         */
        @Override public void finishView() {
            if (!isAdded()) return;
            getActivity().onBackPressed();
        }
    }
}
