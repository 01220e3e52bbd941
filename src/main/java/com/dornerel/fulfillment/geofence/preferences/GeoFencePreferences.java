/*
 * Stores the geofence pickup flow's state in one private SharedPreferences file under fixed string
 * keys. Each getter reads one key and returns a default when it is unset: false, null or -1. Each
 * setter writes one key through apply(), which updates the in-memory values at once and writes to
 * disk in the background. The order's three numbers and the fence list are packed and unpacked
 * here. clear() removes every key at once, so all getters return their defaults afterwards.
 */
package com.dornerel.fulfillment.geofence.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus;
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * What the pickup arrival (geofence) flow keeps between launches: whether the location is being
 * tracked, the pickup store's coordinates, the order being tracked, the hour tracking ends and
 * what the user has already been told or has tapped. clear() ends a tracking session.
 */
public class GeoFencePreferences {

    /**
     * These strings are the keys of values already saved on the device; renaming one leaves the
     * earlier saved value unread.
     */
    private static final String PREFS_NAME = "geofence_preferences";
    private static final String KEY_TRACKING_LOCATION = "is_tracking_location";
    private static final String KEY_DUG_STORE_LATITUDE = "dug_store_latitude";
    private static final String KEY_DUG_STORE_LONGITUDE = "dug_store_longitude";
    private static final String KEY_END_TIME = "end_time";
    private static final String KEY_ORDER_PICKED_UP = "order_picked_up";
    private static final String KEY_OSS_MESSAGE_CLICKED = "oss_message_clicked";
    private static final String KEY_NOTIFICATION_CLICKED = "notification_clicked";
    private static final String KEY_GEO_ARRIVAL_STATUS_UPDATED = "geo_arrival_status_updated";
    private static final String KEY_USER_PROMPTED = "user_prompted";
    private static final String KEY_GEO_BROKEN = "geo_broken";
    private static final String KEY_GEO_BROKEN_ONCE = "geo_broken_once";
    private static final String KEY_STORE_NUMBER = "request_store_number";
    private static final String KEY_ORDER_NUMBER = "request_order_number";
    private static final String KEY_FFO_ORDER_NUMBER = "request_ffo_order_number";
    private static final String KEY_GEO_FENCE = "geo_fence";
    private static final String KEY_GEO_EVENT_STATUS = "geo_event_status";

    /** The order whose arrival is tracked. */
    public static class RequestObject {
        private final String storeNumber;
        private final String orderNumber;
        private final String ffoOrderNumber;

        public RequestObject(String storeNumber, String orderNumber, String ffoOrderNumber) {
            this.storeNumber = storeNumber;
            this.orderNumber = orderNumber;
            this.ffoOrderNumber = ffoOrderNumber;
        }

        public String getStoreNumber() {
            return storeNumber;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getFfoOrderNumber() {
            return ffoOrderNumber;
        }
    }

    private final SharedPreferences prefs;

    public GeoFencePreferences(Context context) {
        // The application context keeps this object from holding on to an Activity; every instance
        // made with the same name reads and writes the same file.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isTrackingLocation() {
        // Every flag here reads false when unset, so a new or cleared session starts with nothing
        // tracked, told or tapped.
        return prefs.getBoolean(KEY_TRACKING_LOCATION, false);
    }

    public void setTrackingLocation(boolean trackingLocation) {
        prefs.edit().putBoolean(KEY_TRACKING_LOCATION, trackingLocation).apply();
    }

    public String getDugStoreLatitude() {
        // Coordinates are kept as text; null means no store has been set, and passing null to the
        // setter removes the key.
        return prefs.getString(KEY_DUG_STORE_LATITUDE, null);
    }

    public void setDugStoreLatitude(String latitude) {
        prefs.edit().putString(KEY_DUG_STORE_LATITUDE, latitude).apply();
    }

    public String getDugStoreLongitude() {
        return prefs.getString(KEY_DUG_STORE_LONGITUDE, null);
    }

    public void setDugStoreLongitude(String longitude) {
        prefs.edit().putString(KEY_DUG_STORE_LONGITUDE, longitude).apply();
    }

    /** The hour of the day (0-23) at which tracking ends; -1 when none was set. */
    public int getEndTime() {
        // Storing -1 through setEndTime reads back the same as never having set it.
        return prefs.getInt(KEY_END_TIME, -1);
    }

    public void setEndTime(int hourOfDay) {
        prefs.edit().putInt(KEY_END_TIME, hourOfDay).apply();
    }

    public boolean isOrderPickedUp() {
        return prefs.getBoolean(KEY_ORDER_PICKED_UP, false);
    }

    public void setOrderPickedUp(boolean orderPickedUp) {
        prefs.edit().putBoolean(KEY_ORDER_PICKED_UP, orderPickedUp).apply();
    }

    public boolean getOssMessageClicked() {
        return prefs.getBoolean(KEY_OSS_MESSAGE_CLICKED, false);
    }

    public void setOssMessageClicked(boolean clicked) {
        prefs.edit().putBoolean(KEY_OSS_MESSAGE_CLICKED, clicked).apply();
    }

    public boolean isNotificationClicked() {
        return prefs.getBoolean(KEY_NOTIFICATION_CLICKED, false);
    }

    public void setNotificationClicked(boolean clicked) {
        prefs.edit().putBoolean(KEY_NOTIFICATION_CLICKED, clicked).apply();
    }

    public boolean getGeoArrivalStatusUpdated() {
        return prefs.getBoolean(KEY_GEO_ARRIVAL_STATUS_UPDATED, false);
    }

    public void setGeoArrivalStatusUpdated(boolean updated) {
        prefs.edit().putBoolean(KEY_GEO_ARRIVAL_STATUS_UPDATED, updated).apply();
    }

    public boolean getUserPrompted() {
        return prefs.getBoolean(KEY_USER_PROMPTED, false);
    }

    public void setUserPrompted(boolean prompted) {
        prefs.edit().putBoolean(KEY_USER_PROMPTED, prompted).apply();
    }

    public boolean getGeoBroken() {
        return prefs.getBoolean(KEY_GEO_BROKEN, false);
    }

    public void setGeoBroken(boolean broken) {
        prefs.edit().putBoolean(KEY_GEO_BROKEN, broken).apply();
    }

    public boolean getGeoBrokenOnce() {
        return prefs.getBoolean(KEY_GEO_BROKEN_ONCE, false);
    }

    public void setGeoBrokenOnce(boolean brokenOnce) {
        prefs.edit().putBoolean(KEY_GEO_BROKEN_ONCE, brokenOnce).apply();
    }

    public RequestObject getRequestObject() {
        // Always returns an object, even when nothing is stored; each of its three fields is then
        // null, as after clear().
        return new RequestObject(
                prefs.getString(KEY_STORE_NUMBER, null),
                prefs.getString(KEY_ORDER_NUMBER, null),
                prefs.getString(KEY_FFO_ORDER_NUMBER, null));
    }

    /** Keeps the order of the arrival status request that the tracking sends. */
    public void setRequestObject(DugArrivalStatusUpdateRequest bodyRequest) {
        // One edit carries all three puts, so readers see the numbers change together. storeId
        // goes under the store number key, orderId under the order number key and
        // fulfillmentOrderId under the ffo order number key.
        prefs.edit()
                .putString(KEY_STORE_NUMBER, bodyRequest.getStoreId())
                .putString(KEY_ORDER_NUMBER, bodyRequest.getOrderId())
                .putString(KEY_FFO_ORDER_NUMBER, bodyRequest.getFulfillmentOrderId())
                .apply();
    }

    /** The store's fence: its centre, or the points of its polygon; empty when none was set. */
    public List<LatLng> getGeoFence() {
        List<LatLng> fence = new ArrayList<>();
        // An unset fence reads as the empty string, whose split gives one empty piece that fails
        // the length check, so the list comes back empty. Java's split also drops the trailing
        // empty piece left by the final ';'.
        for (String point : prefs.getString(KEY_GEO_FENCE, "").split(";")) {
            String[] latLng = point.split(",");
            // Pieces without exactly one comma are skipped; a piece with two parts that do not
            // parse as numbers makes parseDouble throw NumberFormatException.
            if (latLng.length == 2) {
                fence.add(new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
            }
        }
        return fence;
    }

    public void setGeoFence(List<LatLng> fence) {
        StringBuilder points = new StringBuilder();
        for (LatLng point : fence) {
            // Each point becomes latitude,longitude followed by ';', so points (1.5, 2.0) and
            // (3.0, 4.0) give "1.5,2.0;3.0,4.0;". getGeoFence reads them back in the same order,
            // and an empty list stores the empty string.
            points.append(point.latitude).append(',').append(point.longitude).append(';');
        }
        prefs.edit().putString(KEY_GEO_FENCE, points.toString()).apply();
    }

    /** The arrival status last reported for the tracked order; null when none was. */
    public ArrivalStatus getGeoEventStatus() {
        String status = prefs.getString(KEY_GEO_EVENT_STATUS, null);
        // The status is kept as its enum constant name; stored text that names no ArrivalStatus
        // constant makes valueOf throw IllegalArgumentException.
        return status == null ? null : ArrivalStatus.valueOf(status);
    }

    /** Ends the tracking session: everything kept here is forgotten. */
    public void clear() {
        // Removes every key in this file, so the tracking flag reads false, the coordinates null,
        // the end time -1 and the fence empty.
        prefs.edit().clear().apply();
    }
}
