/*
 * Shows users that can be added to the group, using three presenters from the Injector. The group
 * add presenter gets this activity as its callback and can close the screen through finishView.
 * The other two go to AdapterGroupUsersAdd, which also attaches its own scroll listener to the
 * list. The adapter is told about each onStart.
 */
package org.alrirex.chat.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.alrirex.chat.ChatLib;
import org.alrirex.chat.R;
import org.alrirex.chat.controller.Injector;
import org.alrirex.chat.view.presenter.callback.IPresenterGroupUserAddCallback;
import org.alrirex.chat.view.ui.adapter.AdapterGroupUsersAdd;

/**
 * Friends that can be added to the selected group; a tap adds one and closes the screen.
 */
public class ActivityGroupUsersAdd extends ActivityBase implements IPresenterGroupUserAddCallback {

    public static void display(Context context) {
        context.startActivity(new Intent(context, ActivityGroupUsersAdd.class));
    }

    private AdapterGroupUsersAdd adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_users_add);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getString(R.string.activity_group_users_add));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Injector injector = ChatLib.getInstance().getInjector();
        // The presenter callback is registered before the adapter exists, so finishView can be
        // called at any point after this.
        injector.getPresenterGroupUserAdd().setCallback(this);

        RecyclerView rv = findViewById(R.id.rvUserList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter = new AdapterGroupUsersAdd(injector.getPresenterGroupUsersAddAdapter(),
                injector.getPresenterGroupUsersAddAdapterItem()));
        // The adapter attaches its scroll listener to this list itself.
        adapter.addScrollListener(rv);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded on every start, including returns to the screen. The adapter is always set by
        // onCreate, which runs first.
        adapter.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finishView() {
        // The presenter calls this to close the screen once a user has been added.
        finish();
    }
}
