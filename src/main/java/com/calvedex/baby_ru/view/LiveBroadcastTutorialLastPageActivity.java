/*
 * Shows the closing page of the live-broadcast tutorial as its own activity, with the fifth title
 * and description and an arrow pushed down by an optional "height" extra. Both the OK button and
 * back save the last-page-shown flag, post a CloseFeedsDialogEvent on the default EventBus and
 * then close the activity.
 */
package com.calvedex.baby_ru.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.CloseFeedsDialogEvent;

import de.greenrobot.event.EventBus;

public class LiveBroadcastTutorialLastPageActivity extends Activity {

    private Button mAcceptBtn;
    private TextView mTitleText;
    private TextView mDescriptionText;
    private ImageView mArrowImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must run before setContentView, because Android rejects feature requests
        // once content has been added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            if (getActionBar() != null) {
                getActionBar().hide();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor();
        }
        setContentView(R.layout.activity_live_broadcast_tutorial_last_page);


        mArrowImg = ((ImageView) findViewById(R.id.img_arrow));
        mAcceptBtn = (Button) findViewById(R.id.btn_ok);
        mTitleText = (TextView) findViewById(R.id.text_title);
        mDescriptionText = (TextView) findViewById(R.id.text_description);

        // With no extras the arrow keeps a top padding of 0. Otherwise the "height" extra, in
        // pixels, moves the arrow down by that much.
        int height = 0;
        if ( getIntent().getExtras() != null) {
            height = getIntent().getIntExtra("height", 0);
        }
        mArrowImg.setPadding(0, height, 0, 0);
        mAcceptBtn.setOnClickListener(v -> {
            Preference.saveFlagTutorialLiveBroadcastLastPageShow(true , this);
            closeFeedsDialogEvent();
             finish();
        });
        // Index 4 is the entry after the four pages shown by LiveBroadcastTutorialFragment, so
        // both arrays need at least five items.
        mTitleText.setText(getResources().getStringArray(R.array.live_broadcast_tutorial_titles)[4]);
        mDescriptionText.setText(getResources().getStringArray(R.array.live_broadcast_tutorial_descriptions)[4]);

    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarColor() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.primary));
    }



    @Override
    public void onBackPressed() {
        Preference.saveFlagTutorialLiveBroadcastLastPageShow(true , this);
        closeFeedsDialogEvent();
        super.onBackPressed();
    }

    /**
     * Any subscriber to CloseFeedsDialogEvent on the default bus gets this event, which lets
     * another screen close its dialog along with this page.
     */
    private void closeFeedsDialogEvent() {
        final CloseFeedsDialogEvent closeFeedsDialogEvent = new CloseFeedsDialogEvent();
        EventBus.getDefault().post(closeFeedsDialogEvent);
    }

}
