/*
 * Opens the post-creation screens from a remembered Context. set stores the Context weakly and
 * hands that same reference to the popup helper. Each navigate method then forwards its arguments
 * to ActivityPostCreate or ActivityPostCreateSettings. Before set is called, or once the Context
 * has been collected, every navigate call returns without doing anything.
 */
package org.alrirex.postcreate.view;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.postcreate.view.ui.activity.ActivityPostCreate;
import org.alrirex.postcreate.view.ui.activity.ActivityPostCreateSettings;
import org.alrirex.postcreate.view.utils.IHelperPopup;

public class NavigatorPostCreate implements INavigatorPostCreate {

    @Inject
    IHelperPopup helperPopup;

    /**
     * Weak so that holding the navigator does not keep a finished Activity or other Context alive.
     */
    private WeakReference<Context> refContext;

    public NavigatorPostCreate() {
        // Fills helperPopup from the library component; set dereferences it, so LibPostCreate must
        // provide that component before a navigator is constructed.
        LibPostCreate.getPostComponent().inject(this);
    }

    @Override
    public void set(Context context) {
        this.refContext = new WeakReference<>(context);
        this.helperPopup.setContext(refContext);
    }

    @Override
    public void navigatePostCreate(String photoPath) {

        // A silent no-op rather than an error when there is no Context to start the activity from.
        if (refContext == null || refContext.get() == null) return;

        ActivityPostCreate.start(refContext.get(), photoPath);

    }

    @Override
    public void navigatePostCreate(ArrayList<String> photoPaths) {

        if (refContext == null || refContext.get() == null) return;

        ActivityPostCreate.start(refContext.get(), photoPaths);

    }

    @Override
    public void navigatePostEdit(long postId, long userId) {

        if (refContext == null || refContext.get() == null) return;

        ActivityPostCreate.startEdit(refContext.get(), postId, userId);

    }

    @Override
    public void navigatePostCreateCommunity(long communityId) {

        if (refContext == null || refContext.get() == null) return;

        ActivityPostCreate.startCommunity(refContext.get(), communityId);

    }

    @Override
    public void navigatePostCreateOptions() {

        if (refContext == null || refContext.get() == null) return;

        ActivityPostCreateSettings.start(refContext.get());

    }

    @Override
    public void navigatePostCreate() {

        if (refContext == null || refContext.get() == null) return;

        ActivityPostCreate.start(refContext.get());

    }

    @Override
    public void navigatePostCreate(int anonsId) {

        if (refContext == null || refContext.get() == null) return;

        ActivityPostCreate.start(refContext.get(), anonsId);

    }

}
