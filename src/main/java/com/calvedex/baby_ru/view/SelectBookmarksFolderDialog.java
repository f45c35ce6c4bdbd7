package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedex.baby_ru.databinding.DialogSelectBookmarksFolderBinding;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view_model.SelectBookmarksFolderViewModel;

/**
 * Dialog-styled screen that adds the post of the extra "post" to a bookmarks folder, or to a new
 * one.
 */
public class SelectBookmarksFolderDialog extends AppCompatActivity {

    public static void start(Context context, PostObject post) {
        Intent intent = new Intent(context, SelectBookmarksFolderDialog.class);
        intent.putExtra("post", post);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSelectBookmarksFolderBinding binding = DialogSelectBookmarksFolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new SelectBookmarksFolderViewModel(this, binding.layCreateFolder, binding.checkFolder, binding.editNameFolder,
                binding.imgCancel, binding.textAdd, binding.textCreateFolder, binding.listFolders, binding.progressBar,
                (PostObject) getIntent().getSerializableExtra("post"), ServerRepoFactory.getInstance().getRepository());
    }
}
