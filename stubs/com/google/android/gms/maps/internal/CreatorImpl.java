// Stand-in for the device's part of Google Maps (the Play services maps module): see the class comment.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's part of Google Maps: the maps module of Google Play services
 * (com.google.android.gms.maps.internal.CreatorImpl), which play-services-maps loads from the
 * Play services app and which Robolectric does not have. {@link #install()} hands it to
 * play-services-maps 17.0.0 in place of that module, so SupportMapFragment, GoogleMap, Marker,
 * CameraUpdateFactory and BitmapDescriptorFactory run as they are.
 * <p>
 * The map it gives is plain: a blank view; getMapAsync answers at once; markers are kept in a list
 * (no drawing); camera moves and animations finish at once; the projection maps 1 px to 0.0001
 * degree. {@link #markers()} and {@link #clickMarker(int)} are the user's eye and finger on it.
 */
public class CreatorImpl implements InvocationHandler {

    private static final List<LatLng> markers = new ArrayList<>();
    private static zzar markerClickListener;

    /** Puts the stand-in where play-services-maps keeps the module it loaded. */
    public static void install() throws ReflectiveOperationException {
        for (Field field : zzbz.class.getDeclaredFields()) {
            if (field.getType() == zze.class) {
                field.setAccessible(true);
                field.set(null, proxy(zze.class));
            }
        }
        markers.clear();
        markerClickListener = null;
    }

    /** Positions of the markers on the map, in the order they were added. */
    public static List<LatLng> markers() {
        return new ArrayList<>(markers);
    }

    /** A tap on the marker added index-th, as the map's marker click listener gets it. */
    public static boolean clickMarker(int index) throws android.os.RemoteException {
        return markerClickListener != null && markerClickListener.zza(proxy(com.google.android.gms.internal.maps.zzt.class, index));
    }

    private static <T> T proxy(Class<T> type) {
        return proxy(type, -1);
    }

    private static <T> T proxy(Class<T> type, int markerIndex) {
        return type.cast(Proxy.newProxyInstance(CreatorImpl.class.getClassLoader(), new Class<?>[]{type},
                new CreatorImpl(markerIndex)));
    }

    private final int markerIndex;

    private CreatorImpl(int markerIndex) {
        this.markerIndex = markerIndex;
    }

    @Override
    public Object invoke(Object self, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        Class<?> returns = method.getReturnType();
        switch (name) {
            case "equals":
                return self == args[0];
            case "hashCode":
                return System.identityHashCode(self);
            case "toString":
                return "CreatorImpl stand-in " + method.getDeclaringClass().getSimpleName();
            case "onCreateView":
                Context context = ((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0])).getContext();
                return ObjectWrapper.wrap(new FrameLayout(context));
            case "getMapAsync":
                ((zzap) args[0]).zza(proxy(IGoogleMapDelegate.class));
                return null;
            case "addMarker":
                markers.add(((MarkerOptions) args[0]).getPosition());
                return proxy(com.google.android.gms.internal.maps.zzt.class, markers.size() - 1);
            case "clear":
                markers.clear();
                return null;
            case "setOnMarkerClickListener":
                markerClickListener = (zzar) args[0];
                return null;
            case "animateCameraWithDurationAndCallback":
                ((zzc) args[2]).onFinish();
                return null;
            case "getId":
                return "m" + markerIndex;
            case "getPosition":
                return markers.get(markerIndex);
            case "toScreenLocation":
                LatLng latLng = (LatLng) args[0];
                return ObjectWrapper.wrap(new Point((int) (latLng.longitude * 10000), (int) (-latLng.latitude * 10000)));
            case "fromScreenLocation":
                Point point = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return new LatLng(-point.y / 10000d, point.x / 10000d);
            case "isReady":
                return true;
        }
        if (returns == boolean.class) return false;
        if (returns == int.class) return 0;
        if (returns == float.class) return 0f;
        if (returns == IObjectWrapper.class) return ObjectWrapper.wrap(name);
        if (returns.isInterface() && android.os.IInterface.class.isAssignableFrom(returns)) return proxy(returns, markerIndex);
        return null;
    }
}
