package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view_model.InvitesViewModel;

/**
 * The device contacts, searchable by name; each row sends the invitation text of the extra
 * "message".
 */
public class InvitesActivity extends AbstractActivityNoMenu {

    private static final String EXTRA_MESSAGE = "message";

    private InvitesViewModel mViewModel;

    public static void start(Context context, String message) {
        Intent intent = new Intent(context, InvitesActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_items);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewModel = new InvitesViewModel(this, findViewById(R.id.my_progress), findViewById(R.id.list_users),
                getIntent().getStringExtra(EXTRA_MESSAGE));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.find_contacts_menu, menu);
        mViewModel.onCreateOptionsMenu(menu);
        return true;
    }
}
