// Stands in for Google Maps' Marker (play-services-maps is not on Maven Central): a marker the stand-in map keeps in memory, known by its id.
package com.google.android.gms.maps.model;

public final class Marker {

    private final String id;
    private final MarkerOptions options;
    private LatLng position;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private Object tag;

    /** Made by the map from the options it was given; ids are unique within that map. */
    public Marker(String id, MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("a marker needs a position.");
        }
        this.id = id;
        this.options = options;
        this.position = options.getPosition();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** The point of the icon that sits on the position, as fractions of its width and height. */
    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    /** Whatever the app keeps with the marker. */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
