package com.calvedex.baby_ru.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.LiveBroadcastFilterViewModel;

/**
 * Dialog-style screen of the live broadcast filter; LiveBroadcastFilterViewModel edits the filter and
 * closes it with the result.
 */
public class LiveBroadcastFilterActivity extends AppCompatActivity {

    private LiveBroadcastFilterViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_broadcast_filter);

        mViewModel = new LiveBroadcastFilterViewModel(this,
                (TextView) findViewById(R.id.text_type),
                (TextView) findViewById(R.id.text_status),
                (TextView) findViewById(R.id.text_order),
                (TextView) findViewById(R.id.text_reset),
                (TextView) findViewById(R.id.text_apply),
                (TextView) findViewById(R.id.text_city),
                (ToggleButton) findViewById(R.id.toggle_my_city),
                (ToggleButton) findViewById(R.id.toggle_only_mobile));
        mViewModel.fillView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }
}
