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
     * Starts the dialog from the fragment, for a result when forResult is set (request code 0).
     */
    public static void startActivityWithAnimation(Intent intent, Fragment fragment, boolean forResult) {
        if (forResult) {
            fragment.startActivityForResult(intent, 0);
        } else {
            fragment.startActivity(intent);
        }
        fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void dismissActivity() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
