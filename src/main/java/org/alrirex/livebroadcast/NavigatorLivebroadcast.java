/*
 * Implements the navigator with weak references to a Context and a FragmentManager plus the id of
 * a container view. Activity screens (premium list, stories) start from the Context, and fragment
 * screens (feed, recipe) replace the container's contents through the FragmentManager. Every show
 * method first checks its reference and silently does nothing if it was never set or its object
 * has been collected. set(Context) also passes the context to the dialog helper.
 */
package org.alrirex.livebroadcast;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.model.premium.PremiumListItem;
import org.alrirex.livebroadcast.view.ui.activity.ActivityPremiumContainer;
import org.alrirex.livebroadcast.view.ui.activity.ActivityStories;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentBase;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentFeed;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentPremiumVariants;
import org.alrirex.livebroadcast.view.ui.fragment.FragmentRecipe;
import org.alrirex.livebroadcast.view.utils.IHelperDialog;

class NavigatorLivebroadcast implements INavigatorLivebroadcast {

    /**
     * Weak references let a destroyed Activity and its FragmentManager be garbage collected even
     * while this navigator is still reachable. As a result, every use must handle get() returning
     * null.
     */
    private WeakReference<Context> refContext;
    private WeakReference<FragmentManager> refFragmentManager;
    /**
     * Stays 0 until set(FragmentManager, int) runs; it is always assigned together with the
     * manager reference.
     */
    private int viewId;

    private final IHelperDialog helperDialog;
    NavigatorLivebroadcast(
            IHelperDialog helperDialog
    ) {
        this.helperDialog = helperDialog;
    }

    @Override
    public void set(Context context) {
        refContext = new WeakReference<>(context);
        // The dialog helper gets the same context, so it follows every context change made through
        // this method.
        helperDialog.set(context);
    }

    @Override
    public void showFeed() {
        if(refFragmentManager != null && refFragmentManager.get() != null) {
            // This transaction is not added to the back stack, so the feed replaces whatever the
            // container held and Back does not undo the swap.
            refFragmentManager.get().beginTransaction()
                    .replace(viewId, new FragmentFeed())
                    .commit();
        }
    }

    @Override
    public void showPremiumList() {
        if(refContext != null && refContext.get() != null) {
            refContext.get().startActivity(new Intent(refContext.get(), ActivityPremiumContainer.class));
        }
    }

    @Override
    public void showRecipe(PremiumListItem item) {

       if(refFragmentManager != null && refFragmentManager.get() != null) {
           FragmentBase fragmentBase = null;
           // The choice depends only on getRecipeSteps: an item with steps opens FragmentRecipe
           // built from that item, and any other item opens a FragmentPremiumVariants that is not
           // given the item.
           if(item.getRecipeSteps() != null) {
               fragmentBase = FragmentRecipe.newInstance(item);
           } else {
               fragmentBase = new FragmentPremiumVariants();
           }
            // Both branches are added to the back stack under the name "FragmentRecipe", so Back
            // pops either one and shows the previous container contents.
            refFragmentManager.get().beginTransaction()
                    .replace(viewId, fragmentBase)
                    .addToBackStack("FragmentRecipe")
                    .commit();
        }
    }

    @Override
    public void showStoriesItem(ImageView backgroundImageView, FeedItemStories stories, int index) {
        if(refContext != null && refContext.get() != null) {
            Intent intent = new Intent(refContext.get(), ActivityStories.class);
            // The receiving activity has to read these same two keys. FeedItemStories must be
            // Serializable or Parcelable for the stories putExtra call to compile.
            intent.putExtra("STORIES_EXTRA", stories);
            intent.putExtra("STORIES_INDEX_EXTRA", index);
            refContext.get().startActivity(intent);
        }
    }

    @Override
    public void set(FragmentManager fragmentManager, int containerRes) {
        // The container id is stored together with the manager, so showFeed and showRecipe always
        // use the id from the latest call.
        refFragmentManager = new WeakReference<>(fragmentManager);
        this.viewId = containerRes;

    }

}
