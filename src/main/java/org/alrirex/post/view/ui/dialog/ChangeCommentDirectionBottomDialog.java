/*
 * Shows a bottom sheet where the user picks whether post comments are listed oldest or newest
 * first, and saves the choice through the injected comments repository. The constructor injects
 * the repository from the per-post component for uuid, inflates the layout, shows the icon of the
 * current order and registers itself on both rows. onClick closes the sheet and passes the chosen
 * order to the repository. Callers display the sheet through getDialog().
 */
package org.alrirex.post.view.ui.dialog;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

import org.alrirex.post.LibPost;
import org.alrirex.post.R;
import org.alrirex.post.controller.data.repository.IRepositoryPostComments;
import org.alrirex.post.model.PostCommentsSort;

public class ChangeCommentDirectionBottomDialog implements View.OnClickListener
{
    @Inject
    IRepositoryPostComments repositoryComments;

    private final BottomSheetDialog dialog;

    public ChangeCommentDirectionBottomDialog(Context context, String uuid)
    {
        // Injection must come first, because the lines below read repositoryComments.
        LibPost.getPostSingleComponent(uuid).inject(this);

        dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.view_comments_direction_change);

        boolean isNewCommentsOrder = repositoryComments.isNewCommentsOrder();
        // INVISIBLE rather than GONE keeps the hidden icon's space in the layout; e.g. with the
        // new order active, ivNewComments shows and ivOldComments is hidden.
        dialog.findViewById(R.id.ivOldComments).setVisibility(!isNewCommentsOrder ? View.VISIBLE : View.INVISIBLE);
        dialog.findViewById(R.id.ivNewComments).setVisibility(!isNewCommentsOrder ? View.INVISIBLE : View.VISIBLE);
        dialog.findViewById(R.id.llOldComment).setOnClickListener(this);
        dialog.findViewById(R.id.llNewComment).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The sheet closes on a tap of either row, before the new order is stored.
        dialog.dismiss();
        if (v.getId() == R.id.llOldComment)
        {
            repositoryComments.changeSortOrder(PostCommentsSort.Old);
        }
        else if (v.getId() == R.id.llNewComment)
        {
            repositoryComments.changeSortOrder(PostCommentsSort.New);
        }
    }

    public BottomSheetDialog getDialog()
    {
        return dialog;
    }
}
