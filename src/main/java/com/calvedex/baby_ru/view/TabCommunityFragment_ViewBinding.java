/*
 * Binds the views of the community tab layout into fields of TabCommunityFragment, then clears
 * those fields again. The constructor looks up each view under the given root and writes it onto
 * the fragment. The unbind method undoes that. Both steps share only the target field, so the
 * order must be: construct first, then unbind once.
 */
package com.calvedex.baby_ru.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvedex.baby_ru.R;

public class TabCommunityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind; null afterwards marks the bindings as cleared.
   */
  private TabCommunityFragment target;

  public TabCommunityFragment_ViewBinding(TabCommunityFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes the library throw,
    // and the quoted field text names the field in that error, so a layout that drops an id fails
    // here rather than later.
    target.mCommunitiesRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_communities, "field 'mCommunitiesRecycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAccessDeniedImage = Utils.findRequiredViewAsType(source, R.id.img_access_denied, "field 'mAccessDeniedImage'", ImageView.class);
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.text_header, "field 'mHeaderText'", TextView.class);
    // Stored as a plain View with no cast, so any view class may sit under this id.
    target.noDataView = Utils.findRequiredView(source, R.id.layout_noData, "field 'noDataView'");
    target.mRecommendedSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_recommended, "field 'mRecommendedSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecommendedRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_communities_recommended, "field 'mRecommendedRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabCommunityFragment target = this.target;
    // A second unbind lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding none of these views once unbound.
    target.mCommunitiesRecycler = null;
    target.mSwipeRefreshLayout = null;
    target.mAccessDeniedImage = null;
    target.mHeaderText = null;
    target.noDataView = null;
    target.mRecommendedSwipeRefreshLayout = null;
    target.mRecommendedRecycler = null;
  }
}
