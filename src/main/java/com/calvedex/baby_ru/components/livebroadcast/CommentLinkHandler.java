/*
 * Opens a link tapped in a comment: if the link matches one of the comment's references it is
 * opened by that reference's type, otherwise it goes to the browser.
 */
package com.calvedex.baby_ru.components.livebroadcast;

import android.content.Context;

import com.calvedex.baby_ru.model.CommentObject;
import com.calvedex.baby_ru.model.ReferenceObject;
import com.calvedex.baby_ru.usecase.OpenLinkByTypeInteractor;
import com.calvedex.baby_ru.usecase.OpenLinkInBrowserInteractor;

import java.util.ArrayList;

public class CommentLinkHandler {

    private final Context mContext;

    public CommentLinkHandler(Context context) {
        mContext = context;
    }

    public void openLink(String link, CommentObject comment) {
        final boolean foundReference = openReference(link, comment);
        if (foundReference == false) {
            new OpenLinkInBrowserInteractor(mContext).open(link);
        }
    }

    private boolean openReference(String link, CommentObject comment) {
        // A null reference list or no match returns false; null entries are skipped, and only the
        // first reference whose link equals the tapped link is opened.
        final ArrayList<ReferenceObject> reference_array = comment.getReference_array();
        if (reference_array != null) {
            for (ReferenceObject reference : reference_array) {
                if (reference != null && reference.getLink().equals(link)) {
                    new OpenLinkByTypeInteractor(mContext).open(reference);
                    return true;
                }
            }
        }
        return false;
    }
}
