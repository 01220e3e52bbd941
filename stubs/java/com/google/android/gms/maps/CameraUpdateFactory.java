// Stands in for Google Maps' CameraUpdateFactory (play-services-maps is not on Maven Central): camera changes worked out with Web Mercator math on 256-pixel tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final double TILE_PX = 256.0;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    /**
     * Centres the camera on the bounds and picks the largest zoom at which they fit in the map
     * view less the padding on each side. With no laid-out view the zoom is kept.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
                float zoom = current.zoom;
                int width = widthPx - 2 * padding;
                int height = heightPx - 2 * padding;
                if (width > 0 && height > 0) {
                    double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
                    if (lngSpan < 0) {
                        lngSpan += 360.0;
                    }
                    double lngFraction = lngSpan / 360.0;
                    double latFraction = (mercatorY(bounds.northeast.latitude)
                            - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
                    double zoomX = lngFraction > 0 ? log2(width / TILE_PX / lngFraction) : MAX_ZOOM;
                    double zoomY = latFraction > 0 ? log2(height / TILE_PX / latFraction) : MAX_ZOOM;
                    zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
                }
                return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
            }
        });
    }

    /** Centres the camera on the point at the given zoom, keeping tilt and bearing. */
    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
                return new CameraPosition(latLng, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), current.tilt,
                        current.bearing);
            }
        });
    }

    /** Centres the camera on the point, keeping zoom, tilt and bearing. */
    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
            }
        });
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        // Clamped so that the poles give a finite value.
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return Math.log((1 + sin) / (1 - sin)) / 2;
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
