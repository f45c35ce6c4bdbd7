package com.calvedex.baby_ru.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedex.baby_ru.databinding.DialogSelectBookmarksSortingBinding;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.SelectBookmarksSortingViewModel;

/**
 * Dialog-styled list of the bookmarks folders of the user in the extra "user_id"; the picked
 * folder is returned as the result's "folder".
 */
public class SelectBookmarksSortingDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSelectBookmarksSortingBinding binding = DialogSelectBookmarksSortingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new SelectBookmarksSortingViewModel(this, binding.listFolders, binding.progressBar,
                getIntent().getLongExtra("user_id", 0), ServerRepoFactory.getInstance().getRepository());
    }
}
