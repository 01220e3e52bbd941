// Stands in for Google Maps' Circle (play-services-maps is not on Maven Central): a circle on the map, kept in memory until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {

    private final CircleOptions options;
    private final List<Circle> onMap;

    public Circle(CircleOptions options, List<Circle> onMap) {
        this.options = options;
        this.onMap = onMap;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    /** Takes the circle off the map. */
    public void remove() {
        onMap.remove(this);
    }
}
