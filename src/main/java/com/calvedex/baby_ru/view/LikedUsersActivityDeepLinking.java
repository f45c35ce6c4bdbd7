package com.calvedex.baby_ru.view;

import android.content.Context;
import android.content.Intent;

import com.calvedex.baby_ru.model.PostObject;

/**
 * The liked-users list opened from a post that was itself opened by a deep link.
 */
public class LikedUsersActivityDeepLinking extends LikedUsersActivity {

    public static void start(Context context, PostObject post) {
        Intent intent = new Intent(context, LikedUsersActivityDeepLinking.class);
        intent.putExtra("post", post);
        context.startActivity(intent);
    }
}
