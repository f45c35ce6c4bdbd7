package com.calvedex.baby_ru.view;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvedex.baby_ru.R;

/**
 * Activity shown as a dialog over the screen that started it: it fades in and fades out.
 */
public abstract class DialogActivity extends AppCompatActivity {

    /**
     * Starts the dialog from the fragment; with animate it fades in.
     */
    public static void startActivityWithAnimation(Intent intent, Fragment fragment, boolean animate) {
        fragment.startActivity(intent);
        if (animate) {
            fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    public void dismissActivity() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
