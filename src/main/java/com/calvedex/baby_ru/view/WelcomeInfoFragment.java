/*
 * Shows one informational page with an image, title and body text taken from its arguments.
 * newInstance stores the three values in a Bundle. onCreateView binds the annotated views through
 * ButterKnife and then fills them from that Bundle.
 */
package com.calvedex.baby_ru.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvedex.baby_ru.R;

public class WelcomeInfoFragment extends Fragment {

    public final static String ARG_IMAGE_ID = "ARG_IMAGE_ID";
    public final static String ARG_TITLE = "ARG_TITLE";
    public final static String ARG_CONTENT = "ARG_CONTENT";

    /**
     * The fields are package-private so the binder in this package can assign and clear them.
     */
    @BindView(R.id.image_welcome_info)
    ImageView imageView;
    @BindView(R.id.text_welcome_info_title)
    TextView titleTextView;
    @BindView(R.id.text_welcome_info_content)
    TextView contentTextView;

    public static WelcomeInfoFragment newInstance(int imageId, String title, String content) {
        WelcomeInfoFragment fragment = new WelcomeInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_ID, imageId);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welcome_info, container, false);
        // Must run before the fields are used below, since they are null until bound.
        ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        // With no arguments, the views keep whatever the layout defines.
        if (args != null) {
            int imageID = args.getInt(ARG_IMAGE_ID);
            // A missing title or content falls back to an empty string rather than null.
            String title = args.getString(ARG_TITLE, "");
            String content = args.getString(ARG_CONTENT, "");
            imageView.setImageResource(imageID);
            titleTextView.setText(title);
            contentTextView.setText(content);
        }
        return rootView;
    }
}
