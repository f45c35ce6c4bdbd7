/*
 * Drives the add-post bar. The constructor finds the avatar view, registers itself as click
 * listener on the bar and on its image button, and loads the current user's avatar. A tap posts an
 * AddPostEvent on the default EventBus, marked with setPostPhoto when the image button was tapped,
 * and leaves creating the post to subscribers.
 */
package com.calvedex.baby_ru.view.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.AddPostEvent;
import com.calvedex.baby_ru.util.ImageLoader;

import de.greenrobot.event.EventBus;

import org.alrirex.model.UserObject;

public class PostCreateHelper implements View.OnClickListener {

    private ImageView vAvatar;

    public PostCreateHelper(View v) {
        vAvatar = (ImageView) v.findViewById(R.id.ivPostAddAvatar);
        v.findViewById(R.id.llPostAdd).setOnClickListener(this);
        v.findViewById(R.id.flPostAddImage).setOnClickListener(this);

        loadAvatar(v.getContext());

    }

    private void loadAvatar(Context context) {
        UserObject user = Config.getCurrentUser();

        // With no signed-in user or an empty avatar URL, the view keeps whatever image the layout
        // gives it.
        if (user == null) return;

        String avatarUrl = user.getAvatar_90x90();

        if (TextUtils.isEmpty(avatarUrl)) return;

        ImageLoader.with(context)
                .placeholder(R.drawable.profile_avatar_holder)
                .loadAvatar(avatarUrl, vAvatar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llPostAdd) addPost();
        if (v.getId() == R.id.flPostAddImage) addPhotoPost();
    }

    private void addPost() {
        EventBus.getDefault().post(new AddPostEvent());
    }

    private void addPhotoPost() {
        AddPostEvent addPostEvent = new AddPostEvent();
        addPostEvent.setPostPhoto();
        EventBus.getDefault().post(addPostEvent);
    }
}
