/*
 * Shows the slides of a PostObjectCarousel in two row kinds: SlideUser slides get a participant
 * layout, and every other slide gets a banner layout. Binding a row logs a carousel impression
 * through StatTracker and loads its images with ImageLoader. A tap logs a carousel tap and then
 * either opens the slide URL through the injected INavigator, posts an EventNavigation for map
 * deep links, or opens the user's AnketaActivity screen. The constructor injects the navigator
 * before any row exists, so click handlers can use it.
 */
package com.calvedex.baby_ru.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.model.PostObjectCarousel;
import com.calvedex.baby_ru.model.SlideBase;
import com.calvedex.baby_ru.model.SlideImage;
import com.calvedex.baby_ru.model.SlideUser;
import com.calvedex.baby_ru.util.ImageLoader;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.fragment.FragmentPageMap;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.alrirex.appshareddata.model.ImageDensity;
import org.alrirex.appshareddata.view.adapter.AdapterBase;
import org.alrirex.appshareddata.view.adapter.ViewHolder;
import org.alrirex.model.UserObject;

public class AdapterSlides extends AdapterBase {

    /**
     * These are the only view types onCreateViewHolder accepts; any other value makes it throw.
     */
    private final static int TYPE_BANNER = 1;
    private final static int TYPE_USER = 2;

    /**
     * May be null; then getItemCount returns 0 and getItem returns null.
     */
    private final PostObjectCarousel data;

    @Inject
    INavigator navigator;

    public AdapterSlides(PostObjectCarousel data) {
        // Fills the navigator field from the application component. It must run before any click
        // reaches navigator.openUrl.
        BabyApplication.getComponent().inject(this);
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // A null slide fails the instanceof test and is therefore typed as a banner.
        if (getItem(position) instanceof SlideUser) {
            return TYPE_USER;
        } else {
            return TYPE_BANNER;
        }
    }

    /**
     * Re-reads the slide from the carousel on every call rather than caching it, so callers always
     * see the carousel's current slide.
     */
    SlideBase getItem(int position) {
        return data == null ? null : data.getSlide(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BANNER) {
            View itemView = inflater.inflate(R.layout.item_roundabout_canpol_banner, parent, false);
            return new ViewHolderBanner(itemView);
        } else if (viewType == TYPE_USER) {
            View itemView = inflater.inflate(R.layout.item_roundabout_participant, parent, false);
            return new ViewHolderUser(itemView);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public int getItemCount() {
        // The row count comes from the carousel's own slide count, not from a copied list.
        return data == null ? 0 : data.getSlidesNum();
    }

    private class ViewHolderBanner extends ViewHolder implements View.OnClickListener {

        private ImageView ivItem;

        ViewHolderBanner(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ivItem = itemView.findViewById(R.id.ivItem);
        }

        @Override
        public void setData(int position) {

            // Slides that are neither SlideUser nor SlideImage still get banner holders, but this
            // check leaves them unbound.
            if (getItem(position) == null || !(getItem(position) instanceof SlideImage)) {
                return;
            }

            ImageDensity item = ((SlideImage) getItem(position)).getBackground();
            if (item == null) {
                return;
            }

            String imageUri = item.getImageUri(itemView.getContext());

            if (TextUtils.isEmpty(imageUri)) {
                return;
            }

            // The impression is logged with the mdpi value, while the loaded image uses the URI
            // resolved for the device density.
            trackView(itemView.getContext(), item.getMdpi());
            ImageLoader.with(itemView.getContext()).load(imageUri, ivItem);
        }

        @Override
        public void onClick(View v) {
            // The slide is looked up by its position at click time, not at bind time.
            if (getItem(getAdapterPosition()) == null) {
                return;
            }
            // getUrl comes from SlideBase, so this works for whatever slide the banner row holds.
            String url = getItem(getAdapterPosition()).getUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            trackTap(itemView.getContext(), url);
            navigator.openUrl(url);
        }
    }

    private class ViewHolderUser extends ViewHolder implements View.OnClickListener {

        private final TextView name;
        private final ImageView avatar;
        private final TextView range;

        ViewHolderUser(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.participant_name);
            avatar = (ImageView) itemView.findViewById(R.id.participant_avatar);
            range = (TextView) itemView.findViewById(R.id.participant_range);

            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(int position) {

            if (getItem(position) == null || !(getItem(position) instanceof SlideUser)) {
                return;
            }

            SlideUser item = (SlideUser) getItem(position);
            // Without a user image the whole bind is skipped, so the name and distance are not set
            // either.
            if (item == null || item.getUser_image() == null) {
                return;
            }


            trackView(itemView.getContext(), item.getUser_image().getMdpi());
            name.setText(item.getTitle());
            String imageUri = item.getUser_image().getImageUri(itemView.getContext());
            if (!TextUtils.isEmpty(imageUri)) {
                ImageLoader.with(itemView.getContext()).loadAvatar(imageUri, avatar);
            }
            // An empty distance leaves the range view unchanged.
            if (!TextUtils.isEmpty(item.getDistance())) {
                range.setText(item.getDistance());
            }
        }

        @Override
        public void onClick(View v) {

            if (getItem(getAdapterPosition()) == null || !(getItem(getAdapterPosition()) instanceof SlideUser)) {
                return;
            }

            SlideUser item = (SlideUser) getItem(getAdapterPosition());
            String url = getItem(getAdapterPosition()).getUrl();
            // The tap is logged before any branch, even when the URL is empty.
            trackTap(itemView.getContext(), url);

            // The URL is followed only when there is a current user and the URL is non-empty.
            // Otherwise a UserObject carrying just the slide's user id opens the profile screen
            // without animation.
            if(Config.getCurrentUser()!=null && !TextUtils.isEmpty(url)){

                Uri uri = Uri.parse(url);

                // Map deep links stay inside the app: an EventBus navigation event carries a map
                // bundle built from the slide's user id.
                if(DeepLinkHelper.isMapFragment(uri)){
                    // 101: navigation code of the map screen
                    EventBus.getDefault().post(new EventNavigation(NavigationItem.MOMS_AROUND_ITEM_TYPE,FragmentPageMap.getBundle(item.getUser_id())));
                }else{
                    navigator.openUrl(url);
                }
            } else {
                UserObject user = new UserObject();
                user.setId(item.getUser_id());
                AnketaActivity.launchNoAnim(itemView.getContext(), user);
            }
        }
    }

    /**
     * Both tracking helpers log to the same screen and category and differ only in the action
     * string.
     */
    private void trackView(Context context, String url) {
        StatTracker.trackEvent(context.getString(R.string.screen_main_feed), R.string.category_carousel, R.string.action_carousel_block_impression, url);
    }

    private void trackTap(Context context, String url) {
        StatTracker.trackEvent(context.getString(R.string.screen_main_feed), R.string.category_carousel, R.string.action_carousel_tap, url);

    }

}
