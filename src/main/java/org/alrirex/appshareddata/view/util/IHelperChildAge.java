/*
 * Contract for turning a birth timestamp into an age message, optionally in short form.
 */
package org.alrirex.appshareddata.view.util;

import android.content.Context;

public interface IHelperChildAge {
    String getMessage(Context context, long birthday);

    String getMessage(Context context, long birthday, boolean shortText);
}
