// Stands in for Google Maps' MarkerOptions (play-services-maps is not on Maven Central): what a marker added to the map holds.
package com.google.android.gms.maps.model;

/**
 * Holds a marker's settings; getPosition is package-private in this stub, unlike the public getter
 * in Google Maps.
 */
public final class MarkerOptions {

    private LatLng position;
    private boolean visible = true;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    LatLng getPosition() {
        return position;
    }
}
