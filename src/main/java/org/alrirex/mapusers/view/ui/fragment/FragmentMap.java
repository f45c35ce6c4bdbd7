/*
 * Shows users and campaign pins as markers on a Google map and passes taps to an injected
 * presenter, which drives the map back through a callback object. onCreate injects the presenter
 * and registers PresenterMapListener as its callback. onCreateView requests the map
 * asynchronously, and onMapReady notifies the presenter, stores the map and turns on the
 * my-location layer only when location permission is granted. The presenter then pushes pins, the
 * campaign button and popups through the callback. Marker taps first animate the camera and only
 * then report the marker id. The inner classes share the map and dialog fields of the fragment.
 */
package org.alrirex.mapusers.view.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import javax.inject.Inject;

import org.alrirex.mapusers.LibMapUsers;
import org.alrirex.mapusers.R;
import org.alrirex.mapusers.model.MapCampaignButton;
import org.alrirex.mapusers.model.MapCampaignPin;
import org.alrirex.mapusers.model.MapUser;
import org.alrirex.mapusers.view.presenter.IPresenterMap;
import org.alrirex.mapusers.view.presenter.callback.IPresenterMapCallback;
import org.alrirex.mapusers.view.ui.util.BottomSheetDialogCampaign;
import org.alrirex.mapusers.view.ui.util.BottomSheetDialogUser;

public class FragmentMap extends Fragment implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Duration in milliseconds of the camera animation started by a marker tap.
     */
    private static final int TIME_CAMERA_UPDATE = 250;
    /**
     * Zoom level setPins uses when isOneItem picks a single-point camera instead of fitting
     * bounds.
     */
    private static final float MY_LOCATION_ZOOM = 16;

    @Inject
    IPresenterMap presenterMap;

    /**
     * Callback handed to the presenter in onCreate; the presenter reaches the map only through it.
     */
    private PresenterMapListener presenterListener;

    /**
     * Null until onMapReady runs; setPins and the image targets return early while it is null.
     */
    private GoogleMap map;
    /**
     * Bottom sheet currently shown, if any; each new popup dismisses it before replacing it, so at
     * most one sheet is open.
     */
    private BottomSheetDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before the next line, which calls the presenter.
        LibMapUsers.getComponent().inject(this);

        presenterMap.setListener(presenterListener = new PresenterMapListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        // The map lives in a child fragment declared in the layout; getMapAsync calls onMapReady
        // later, once the map exists.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        view.findViewById(R.id.tvButtonCampaign).setOnClickListener(this);

        return view;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        presenterMap.onMapReady();

        this.map = map;

        // Fine and coarse location must both be granted; otherwise the dot and the button stay
        // off, which keeps setMyLocationEnabled from throwing its SecurityException.
        boolean isLocationEnabled = isLocationEnabled();
        map.setMyLocationEnabled(isLocationEnabled);
        map.getUiSettings().setMyLocationButtonEnabled(isLocationEnabled);
        map.setOnMarkerClickListener(new MarkerClickListener());
    }

    private boolean isLocationEnabled() {
        return ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onClick(View v) {
        presenterMap.onClickButtonCampaign();
    }

    /**
     * Moves the camera near the tapped marker and tells the presenter only after the animation
     * finishes.
     */
    private class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

        @Override
        public boolean onMarkerClick(Marker marker) {

            LatLng latLng = marker.getPosition();
            // Projects the marker to screen pixels and moves the point down by
            // map_marker_position_delta. Centring on that lower point leaves the marker the same
            // distance above the centre: a marker at (540, 900) with a 200 px delta gives a target
            // of (540, 1100).
            Point position = map.getProjection().toScreenLocation(latLng);
            position.set(position.x, position.y + (int) getResources()
                    .getDimension(R.dimen.map_marker_position_delta));

            map.animateCamera(CameraUpdateFactory
                    .newLatLng(map.getProjection()
                            .fromScreenLocation(position)), TIME_CAMERA_UPDATE,
                    new CameraUpdateListener(marker.getId()));

            // Returning true consumes the tap, so the map does not run its default info-window and
            // centring behaviour.
            return true;
        }

        /**
         * Carries the tapped marker's id to the presenter when the animation completes; if the
         * animation is cancelled, onCancel does nothing and the presenter is not told.
         */
        private class CameraUpdateListener implements GoogleMap.CancelableCallback {

            private String markerId;

            CameraUpdateListener(String markerId) {
                this.markerId = markerId;
            }

            @Override
            public void onFinish() {
                presenterMap.onClickMarker(markerId);
            }

            @Override
            public void onCancel() {

            }
        }

    }

    /**
     * Receives presenter updates and applies them to the map, the campaign button and bottom
     * sheets; each method first checks that its target exists.
     */
    private class PresenterMapListener implements IPresenterMapCallback {

        @Override
        public void setPins(ArrayList<MapUser> items, ArrayList<MapCampaignPin> pins) {
            // If the map is not ready, the update is dropped, not kept for later.
            if (map == null) return;

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Clearing happens before the emptiness check, so an update with no users and no pins
            // empties the map and leaves the camera where it is.
            map.clear();
            if (items == null || items.size() == 0) {
                if (pins == null || pins.size() == 0) {
                    return;
                }
            }

            if (items != null) {
                for (MapUser item : items) {
                    // Each user marker is handed to the presenter together with the user's UUID,
                    // because a later tap reports only the marker id.
                    presenterMap.addMarkerUser(map.addMarker(getMarkerOptions(item.getLatLng(),
                            item.isOnline())), item.getUUID());
                    builder.include(item.getLatLng());
                }
            }

            if (pins != null) {
                for (MapCampaignPin pin : pins) {
                    // Campaign markers are added only when Glide delivers their bitmap, but their
                    // positions go into the bounds now, so the camera already frames them.
                    Glide.with(getContext())
                            .asBitmap()
                            .load(pin.getImage(getContext()))
                            .into(new TargetPinImageLoad(pin));
                    builder.include(pin.getLatLng());
                }
            }

            // If either list has exactly one entry, the camera centres at a fixed zoom on the
            // first user, or on the first pin when there are no users. One user and three pins
            // therefore centres on the user at zoom 16. Otherwise the camera fits every included
            // point with map_pins_padding.
            map.moveCamera(isOneItem(items, pins) ?
                    CameraUpdateFactory
                            .newLatLngZoom(getItemLatLng(items, pins), MY_LOCATION_ZOOM) :
                    CameraUpdateFactory.newLatLngBounds(builder.build(),
                            (int) getResources().getDimension(R.dimen.map_pins_padding)));
        }

        @Override
        public void setMapButton(MapCampaignButton button) {
            // getView is null before onCreateView and after the view is destroyed.
            if (getView() == null) return;

            TextView tvButton = getView().findViewById(R.id.tvButtonCampaign);
            // A null button hides the view; a non-null one also sets the title.
            tvButton.setVisibility(button == null ? View.GONE : View.VISIBLE);

            if (button == null) return;

            tvButton.setText(button.getTitle());
        }

        @Override
        public void showPopup(MapUser item) {
            if (item == null) return;

            if (dialog != null) dialog.dismiss();
            dialog = new BottomSheetDialogUser(getContext(), item).getDialog();
            dialog.show();
        }

        @Override
        public void showPopup(MapCampaignPin pin) {
            if (pin == null) return;

            if (dialog != null) dialog.dismiss();
            dialog = new BottomSheetDialogCampaign(getContext(), pin).getDialog();
            dialog.show();
        }

        /**
         * Returns the first user's position if there is a user, else the first pin's, else null.
         * setPins calls it only when isOneItem is true, so one of the lists has an entry.
         */
        private LatLng getItemLatLng(ArrayList<MapUser> items, ArrayList<MapCampaignPin> pins) {
            return items != null && items.size() > 0 ? items.get(0).getLatLng() :
                    (pins != null && pins.size() > 0 ? pins.get(0).getLatLng() : null);
        }

        private boolean isOneItem(ArrayList<MapUser> items, ArrayList<MapCampaignPin> pins) {
            // && binds tighter than ||, so the result is true when either list has exactly one
            // element, whatever the other holds.
            return items != null && items.size() == 1 || pins != null && pins.size() == 1;
        }

        /**
         * Draws the online or offline drawable into an ARGB_8888 bitmap at its intrinsic size,
         * because marker icons are built from bitmaps. setBounds makes the drawing fill that
         * bitmap.
         */
        private MarkerOptions getMarkerOptions(LatLng latLng, boolean isEnable) {
            int pin = isEnable ? R.drawable.ic_pin_on : R.drawable.ic_pin_off;
            Drawable drawable = ContextCompat.getDrawable(getContext(), pin);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                    .getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);

            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            return markerOptions;
        }

        private MarkerOptions getMarkerOptions(LatLng latLng, Bitmap bitmap) {
            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            return markerOptions;
        }

        /**
         * Glide target that remembers which pin its image belongs to, so the marker can be placed
         * and registered once the bitmap arrives.
         */
        private class TargetPinImageLoad extends SimpleTarget<Bitmap> {

            private MapCampaignPin item;

            TargetPinImageLoad(MapCampaignPin item) {
                this.item = item;
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (map == null) return;

                // The campaign marker is registered with the presenter under the pin id, matching
                // how user markers use the UUID.
                presenterMap.addMarkerCampaign(map.addMarker(getMarkerOptions(
                        item.getLatLng(), resource)), item.getId());
            }
        }
    }

}
