/*
 * Presents the community header and debounces its search box: each changed key schedules a delayed
 * message on a lazily created Handler, and when it fires the presenter posts either a search event
 * or a download-all-posts event to the default EventBus. The key is also passed to fillHeader on
 * every bind, so a rebound header shows the text typed so far.
 */
package com.calvedex.baby_ru.components.communityDetails.delegates.header;

import android.os.Handler;

import com.calvedex.baby_ru.events.CommunityDownloadAllPosts;
import com.calvedex.baby_ru.events.CommunityPostSearchEvent;
import com.calvedex.baby_ru.model.CommunityObject;

import de.greenrobot.event.EventBus;

import ru.dranofen.madmixadapter.ItemPresenter;

public class HeaderPresenter<VH extends HeaderViewHolder> extends ItemPresenter<VH, CommunityObject> implements HeaderContract.Presenter {

    private final int MESSAGE_TEXT_CHANGED = 100;
    private final int DEFAULT_DELAY_QUERY = 750;
    private final int MIN_LENGTH_INPUT_TEXT_FOR_QUERY = 4;

    private Handler mHandler;
    private String mSearchKey = "";

    public HeaderPresenter(CommunityObject model) {
        super(model);
    }

    @Override
    public void bind(VH view) {
        super.bind(view);

        if (mView != null) {
            mView.fillHeader(mModel, mSearchKey);
        }
    }

    @Override
    public void unbind() {
        super.unbind();
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Identical keys are ignored. Only keys of at least four characters clear pending messages
        // first; shorter keys queue another message next to any already waiting.
        if (!mSearchKey.equals(text)) {
            mSearchKey = text;
            if (mHandler == null) {
                initHandler();
            }
            if (mSearchKey.length() != 0 && mSearchKey.length() >= MIN_LENGTH_INPUT_TEXT_FOR_QUERY) {
                mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
            }
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, mSearchKey), DEFAULT_DELAY_QUERY);
        }
    }

    private void initHandler() {
        mHandler = new Handler(msg -> {
            // Reads mSearchKey at delivery rather than the message payload, so a current key of
            // "milk" sends a search while "mil" requests all posts.
            if (mSearchKey.length() >= MIN_LENGTH_INPUT_TEXT_FOR_QUERY) {
                EventBus.getDefault().post(new CommunityPostSearchEvent(mSearchKey));
            } else {
                EventBus.getDefault().post(new CommunityDownloadAllPosts(mSearchKey));
            }

            return true;
        });
    }
}
