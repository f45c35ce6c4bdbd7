/*
 * Binds a post header: user avatar, name and city, a more icon, an optional community block and a
 * small list of children rows. init locates the views, installs a fresh AdapterChilds with a
 * divider on the children list, wires the clicks and binds Glide to the view; updateData then
 * fills everything. Clicks on the user, more icon or community block go to the PostHeaderListener.
 */
package org.alrirex.postshared;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class HelperPostHeader implements View.OnClickListener {

    private RequestManager glide;

    private ImageView ivUser;
    private TextView tvName;
    private TextView tvCity;
    private View ivMore;
    private View clCommunity;
    private TextView tvCommunityTitle;
    private TextView tvCommunityUsers;
    private ImageView ivCommunity;
    private AdapterChilds adapterChilds;

    private PostHeaderListener listener;

    public void init(View view, PostHeaderListener listener) {
        this.listener = listener;
        ivUser = view.findViewById(R.id.ivUser);
        tvName = view.findViewById(R.id.tvName);
        tvCity = view.findViewById(R.id.tvCity);
        ivMore = view.findViewById(R.id.ivMore);
        clCommunity = view.findViewById(R.id.clCommunity);
        // The community block may be absent from the layout, so its child views are looked up only
        // when it exists and remain null otherwise.
        if (clCommunity != null) {
            tvCommunityTitle = clCommunity.findViewById(R.id.tvCommunityTitle);
            tvCommunityUsers = clCommunity.findViewById(R.id.tvUsersNum);
            ivCommunity = clCommunity.findViewById(R.id.ivCommunity);
        }
        // Unlike the community block, the children list is required; init dereferences it right
        // away.
        RecyclerView rvChilds = view.findViewById( R.id.rvChilds);
        rvChilds.setAdapter(adapterChilds = new AdapterChilds());
        rvChilds.addItemDecoration(new ChildDividerItemDecoration(view.getContext()));

        if (clCommunity != null) {
            clCommunity.setOnClickListener(this);
        }
        ivUser.setOnClickListener(this);
        ivMore.setOnClickListener(this);

        // Glide is tied to the view's lifecycle, so loads stop with it.
        this.glide = Glide.with(view);
    }

    public void updateData(String userAvatar,
                           String userFullName,
                           String city,
                           boolean showMoreIcon,
                           CommunityObject community,
                           ChildData childData) {

        // Avatars are circle-cropped; the same options apply to the community image.
        glide.load(userAvatar)
                .apply(RequestOptions.circleCropTransform())
                .into(ivUser);
        tvName.setText(userFullName);
        // An empty or null city shows the placeholder string instead.
        tvCity.setText(TextUtils.isEmpty(city) ? tvCity.getContext().getString(R.string.city_empty) : city);
        ivMore.setVisibility(showMoreIcon ? View.VISIBLE : View.GONE);

        setChilds(childData);
        setCommunity(community);

    }

    private void setCommunity(CommunityObject object) {

        // Layouts without the community block skip this step entirely.
        if (clCommunity == null) {
            return;
        }

        // A null community hides the block and leaves its old texts in place.
        clCommunity.setVisibility(object != null ? View.VISIBLE : View.GONE);

        if (object == null) {
            return;
        }

        tvCommunityTitle.setText(object.getCommunityTitle());
        tvCommunityUsers.setText(
                String.format(
                        clCommunity.getContext().getString(R.string.format_post_community_users),
                        object.getCommunityUsersNum()));

        this.glide.load(object.getCommunityAvatar())
                .apply(RequestOptions.circleCropTransform())
                .into(ivCommunity);

    }

    private void setChilds(ChildData childData) {
        // ChildData may be null, giving an empty children list.
        adapterChilds.setData(childData);
    }

    @Override
    public void onClick(View view) {

        // Clicks before init supplies a listener, or with a null one, are ignored.
        if (listener == null) {
            return;
        }

        if (view.getId() == R.id.clCommunity) {

            listener.onClickCommunity();

        }

        if (view.getId() == R.id.ivMore) {

            listener.onClickMore();

        }

        if (view.getId() == R.id.ivUser) {

            listener.onClickUser();

        }

    }

    public void hideCity() {
        tvCity.setVisibility(View.GONE);
    }

    public void setMoreVisibility(boolean visible) {
        ivMore.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
