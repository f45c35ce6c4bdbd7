package com.calvedex.baby_ru.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.databinding.ActivityInviteFriendsToReadBinding;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.InviteFriendsToReadViewModel;

/**
 * Lets the user pick friends and invite them to read the post named by the extra "post_id";
 * the menu's save item sends the invitations.
 */
public class InviteFriendsToReadActivity extends AppCompatActivity {

    private InviteFriendsToReadViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInviteFriendsToReadBinding binding = ActivityInviteFriendsToReadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mViewModel = new InviteFriendsToReadViewModel(this, binding.textType, binding.textFindFriends, binding.layNotData,
                binding.listFriends, findViewById(R.id.my_progress), getIntent().getLongExtra("post_id", 0),
                ServerRepoFactory.getInstance().getRepository());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        mViewModel.setSendMenuItem(menu.findItem(R.id.action_save));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            mViewModel.sendInvitesToFriends();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
