package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvedex.baby_ru.R;

/**
 * One page of the start tutorial: an icon, a title and a subtitle.
 */
public class StartTutorialFragment extends Fragment {

    private static final String ARG_IMAGE = "image";
    private static final String ARG_TITLE = "title";
    private static final String ARG_SUBTITLE = "subtitle";

    public static StartTutorialFragment newInstance(int imageResId, String title, String subtitle) {
        StartTutorialFragment fragment = new StartTutorialFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, imageResId);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SUBTITLE, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_tutorial, container, false);
        ((ImageView) view.findViewById(R.id.img_icon)).setImageResource(getArguments().getInt(ARG_IMAGE));
        ((TextView) view.findViewById(R.id.text_title)).setText(getArguments().getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.text_subtitle)).setText(getArguments().getString(ARG_SUBTITLE));
        return view;
    }
}
