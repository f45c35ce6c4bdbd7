/*
 * Feed view holder for a post shown as under moderation. The constructor inflates the post layout,
 * puts a fixed moderation caption in the city slot and hides the more button. setData fills the
 * avatar, name, title and an HTML body from the injected presenter. Taps on links in the body go
 * to the presenter through a custom movement method, and attach reports the adapter position.
 */
package org.alrirex.livebroadcast.view.ui.adapter.viewholder;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.view.presenter.IPresenterFeedPostBlockUser;

public class ViewHolderFeedBannerBlockUser extends ViewHolder {

    private final ImageView ivUser;
    private final TextView tvUsername;
    private final TextView tvTitle;
    private final TextView tvBody;

    @Inject
    IPresenterFeedPostBlockUser presenter;

    public ViewHolderFeedBannerBlockUser(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_post_text_block_user, parent, false));
        LibLivebroadcast.getComponent().inject(this);

        ivUser = itemView.findViewById(R.id.ivUser);
        tvUsername = itemView.findViewById(R.id.tvName);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvBody = itemView.findViewById(R.id.tvBody);

        // These ids come from the postshared R class. The caption is set once here, and setData
        // never changes it.
        TextView tvCity = itemView.findViewById(org.alrirex.postshared.R.id.tvCity);
        tvCity.setText(R.string.post_moderation);

        itemView.findViewById(org.alrirex.postshared.R.id.ivMore).setVisibility(View.GONE);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        presenter.onAttachView(getAdapterPosition());
    }

    @Override
    public void setData(int position) {
        Glide.with(itemView.getContext()).load(presenter.getAvatar(position)).into(ivUser);
        tvUsername.setText(presenter.getUsername(position));
        tvTitle.setText(presenter.getTitle(position));
        tvBody.setText(HtmlCompat.fromHtml(presenter.getBody(position), HtmlCompat.FROM_HTML_MODE_COMPACT));
        tvBody.setLinksClickable(true);
        // A new movement method is set on every bind. Without it, setLinksClickable alone would
        // not send link taps to the presenter.
        tvBody.setMovementMethod(new LinkMovementMethodInternal(presenter));
    }

    /**
     * When a finger lifts over a link, passes that link's URL to presenter.onClickLink. All other
     * touches fall through to LinkMovementMethod.
     */
    private static class LinkMovementMethodInternal extends LinkMovementMethod {
        private final IPresenterFeedPostBlockUser presenter;

        public LinkMovementMethodInternal(IPresenterFeedPostBlockUser presenter) {
            this.presenter = presenter;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing padding, then adding
                // scroll. For example, a tap at (50, 30) with 10 px left and top padding and a 5
                // px vertical scroll lands at (40, 25).
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                final Layout layout = widget.getLayout();
                final int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);

                // A zero-width range at offset returns the spans that cover that character. If
                // several overlap, only the first is used.
                final URLSpan[] urlSpans = buffer.getSpans(offset, offset, URLSpan.class);
                if (urlSpans.length != 0) {
                    String url = urlSpans[0].getURL();
                    presenter.onClickLink(url);
                    // Returning true consumes the event, so the default handling does not also
                    // open the URL.
                    return true;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
