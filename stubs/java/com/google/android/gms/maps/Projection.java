// Stands in for Google Maps' Projection (play-services-maps is not on Maven Central): the earth area a camera shows in a view of a given size, with Web Mercator math on 256-pixel tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final CameraPosition camera;
    private final int widthPx;
    private final int heightPx;

    Projection(CameraPosition camera, int widthPx, int heightPx) {
        this.camera = camera;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    /** The rectangle around the camera's target that the view shows at the camera's zoom (tilt and bearing aside). */
    public VisibleRegion getVisibleRegion() {
        double worldPx = CameraUpdateFactory.TILE_PX * Math.pow(2, camera.zoom);
        double halfLng = Math.min(180.0, widthPx / 2.0 / worldPx * 360.0);
        double centreY = CameraUpdateFactory.mercatorY(camera.target.latitude);
        double halfY = heightPx / 2.0 / worldPx * 2 * Math.PI;
        LatLng southwest = new LatLng(latitude(centreY - halfY), camera.target.longitude - halfLng);
        LatLng northeast = new LatLng(latitude(centreY + halfY), camera.target.longitude + halfLng);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    private static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(mercatorY)));
    }
}
