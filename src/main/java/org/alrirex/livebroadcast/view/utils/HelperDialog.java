/*
 * Shows the feed's dialogs on a weakly held Context and tracks each open dialog by its class name,
 * so a new dialog of a class replaces the earlier one. Call set before any show method. Each show
 * method first checks that an AppCompatActivity context is neither destroyed nor finishing, then
 * builds the dialog and passes it to showDialog. A modal dialog cancels every tracked dialog
 * before it opens, and cancel does the same on demand.
 */
package org.alrirex.livebroadcast.view.utils;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.WeakHashMap;

import org.alrirex.livebroadcast.view.ui.dialog.DialogFeedFilter;
import org.alrirex.livebroadcast.view.ui.dialog.DialogFeedFilterCustom;
import org.alrirex.livebroadcast.view.ui.dialog.DialogFeedFilterList;
import org.alrirex.livebroadcast.view.ui.dialog.DialogPhotoCarousel;
import org.alrirex.livebroadcast.view.ui.dialog.IDialog;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterCustomListener;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterListListener;
import org.alrirex.livebroadcast.view.ui.dialog.callback.IDialogFeedFilterListener;

public class HelperDialog implements IHelperDialog{

    /**
     * Held weakly so this helper does not keep the Context alive.
     */
    private WeakReference<Context> refContext;
    /**
     * Keyed by dialog class name, so at most one dialog per class is tracked; addToMap creates it
     * on first use.
     */
    private WeakHashMap<String, IDialog> refDialog;

    @Override
    public void set(Context context) {

        refContext = new WeakReference<>(context);
    }

    @Override
    public void showDialogPhotoCarousel(){

        if (!canShowingDialog()) return;

        IDialog iDialog = new DialogPhotoCarousel(refContext.get());
        showDialog(iDialog);
    }

    @Override
    public void showDialogFilter(IDialogFeedFilterListener listener){

        if (!canShowingDialog()) return;

        IDialog iDialog = new DialogFeedFilter(refContext.get(), listener);
        showDialog(iDialog);
    }

    @Override
    public void showDialogFilterCustom(IDialogFeedFilterCustomListener listener){

        if (!canShowingDialog()) return;

        IDialog iDialog = new DialogFeedFilterCustom(refContext.get(), listener);
        showDialog(iDialog);
    }

    @Override
    public void showDialogFilterList(IDialogFeedFilterListListener listener){

        if (!canShowingDialog()) return;

        IDialog iDialog = new DialogFeedFilterList(refContext.get(), listener);
        showDialog(iDialog);
    }

    @Override
    public void cancel(){
	
        cancelDialogs();
    }

    private void showDialog(IDialog iDialog){

        // A modal dialog cancels everything already tracked, including any earlier dialog of its
        // own class.
        if (iDialog.isModal()){
            cancelDialogs();
        }

        addToMap(iDialog);
        iDialog.show();
    }

    private void cancelDialogs(){

        if (refDialog == null) return;

        Iterator<String> iterator = refDialog.keySet().iterator();

        while (iterator.hasNext()){

            // Entries are cancelled but not removed, so the map still holds them after this loop.
            IDialog iDialog = refDialog.get(iterator.next());

            if (iDialog != null) iDialog.cancel();
        }
    }

    private void addToMap(IDialog iDialog){

        if (refDialog == null){
            refDialog = new WeakHashMap<>();
        }

        String key = iDialog.getClass().getName();

        // Cancels the previous dialog of the same class before put replaces it, so only the newest
        // stays tracked.
        if (refDialog.containsKey(key)) refDialog.get(key).cancel();

        refDialog.put(key, iDialog);
    }

    private boolean canShowingDialog(){
		
        boolean result = true;

        // A context that is null, collected or not an AppCompatActivity skips these checks, and
        // result stays true.
        if (refContext != null &&
                refContext.get() != null &&
                refContext.get() instanceof AppCompatActivity){

            AppCompatActivity activity = (AppCompatActivity) refContext.get();

            if (activity.isDestroyed()) return false;

            if (activity.isFinishing()) return false;
        }

        return result;
    }
}
