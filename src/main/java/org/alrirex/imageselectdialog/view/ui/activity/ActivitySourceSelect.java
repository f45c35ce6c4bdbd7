/*
 * Screen that offers a camera or gallery choice and passes each tap to a presenter fetched from
 * ImageSelectLib's injector. onCreate finishes at once when no injector exists; otherwise it wires
 * three click targets and keeps the presenter through a weak reference. onStart then registers a
 * callback and calls init, so the presenter can close this activity through finishView.
 */
package org.alrirex.imageselectdialog.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import org.alrirex.imageselectdialog.ImageSelectLib;
import org.alrirex.imageselectdialog.R;
import org.alrirex.imageselectdialog.view.presenter.PresenterImageSource;
import org.alrirex.imageselectdialog.view.presenter.callback.IPresenterImageSourceCallback;

public class ActivitySourceSelect extends AppCompatActivity implements View.OnClickListener {

    /**
     * Held weakly, so this activity does not keep the presenter alive; every use calls get() on it
     * directly.
     */
    private WeakReference<PresenterImageSource> refPresenterImageSource;
    private PresenterCallback presenterCallback;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ActivitySourceSelect.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishing inside onCreate skips onStart, so the unset presenter reference is never
        // dereferenced on this path.
        if (ImageSelectLib.getInjector() == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_source_select);

        findViewById(R.id.tvCamera).setOnClickListener(this);
        findViewById(R.id.tvGallery).setOnClickListener(this);
        findViewById(R.id.flContent).setOnClickListener(this);

        refPresenterImageSource = new WeakReference<>(ImageSelectLib.getInjector().getPresenterImageSource());
        presenterCallback = new PresenterCallback();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The callback is set before init so anything init triggers can already reach finishView;
        // both run on every start, so returning to the screen registers the callback again.
        refPresenterImageSource.get().setCallback(presenterCallback);
        refPresenterImageSource.get().init(this);
    }



    private class PresenterCallback implements IPresenterImageSourceCallback {

        @Override
        public void finishView() {
            ActivitySourceSelect.this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the flContent area behaves like Back, while the camera and gallery ids forward
        // to the presenter.
        if (v.getId() == R.id.flContent) onBackPressed();
        if (v.getId() == R.id.tvCamera) refPresenterImageSource.get().onClickCamera();
        if (v.getId() == R.id.tvGallery) refPresenterImageSource.get().onClickGallery();
    }
}
