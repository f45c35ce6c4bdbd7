/*
 * Reports an added comment together with the item and an id.
 */
package org.alrirex.post.view.utils;

import org.alrirex.post.model.ModelComment;

public interface IListenerCommentsUpdate {

    void onCommentAdded(ModelComment item,long commentId);

}
