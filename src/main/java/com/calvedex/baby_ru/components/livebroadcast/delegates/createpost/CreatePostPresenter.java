/*
 * Renders the avatar on bind and turns the row's two actions into AddPostEvent posts on the
 * default EventBus, leaving the handling to subscribers.
 */
package com.calvedex.baby_ru.components.livebroadcast.delegates.createpost;

import com.calvedex.baby_ru.events.AddPostEvent;

import de.greenrobot.event.EventBus;

import ru.dranofen.madmixadapter.ItemPresenter;

public class CreatePostPresenter extends ItemPresenter<CreatePostViewHolder, CreatePostModel> implements CreatePostContract.Presenter {

    public CreatePostPresenter(CreatePostModel createPostModel) {
        super(createPostModel);
    }

    @Override
    public void bind(CreatePostViewHolder view) {
        super.bind(view);

        if (mView != null) {
            mView.showAvatar(mModel.getAvatarUrl());
        }
    }

    @Override
    public void addPost() {
        EventBus.getDefault().post(new AddPostEvent());
    }

    @Override
    public void addPhotoPost() {
        // The same event as addPost, but marked through setPostPhoto so subscribers can tell a
        // photo post from a plain one.
        AddPostEvent event = new AddPostEvent();
        event.setPostPhoto();
        EventBus.getDefault().post(event);
    }

}
