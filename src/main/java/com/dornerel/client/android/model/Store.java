/*
 * A mutable bean filled field by field through setters; no constructor sets anything. Text fields
 * start null, flags start false, and the coordinates start at 0.0. Getters return the stored
 * values directly, and getMetadata returns the map itself, so entries added through setMetadata or
 * through the returned map land in the same place. lastVisited and lastVisitedTimeInMillis have
 * setters only.
 */
package com.dornerel.client.android.model;

import java.util.HashMap;

/**
 * A grocery store or fuel station as the store locator, the store preferences and the recently
 * shopped table hold it. Ids, address parts, distance and hours are kept as text; latitude and
 * longitude as Double. metadata holds the pharmacy and fuel details under the keys HasPharmacy,
 * PharmacyPhone, PharmacyFax, PharmacyHours, HasFuel, FuelStationPhone and FuelStationHours.
 */
public class Store {
    /**
     * storeId and externalStoreId are separate values with separate setters; nothing here derives
     * one from the other.
     */
    private String storeId;
    private String externalStoreId;
    private String name;
    private String address;
    private String city;
    private String state;
    private String zipCode;
    private String phoneNumber;
    /**
     * distance is text, so sorting stores by it compares characters, and "10.2" comes before
     * "2.5".
     */
    private String distance;
    private String standardHours;
    private String details;
    private String brandId;
    private String fuelID;
    private String programID;
    /**
     * These are boxed Doubles preset to 0.0, so a coordinate that was never set reads 0.0 rather
     * than null. setLatitude(null) or setLongitude(null) can still store null, and a caller that
     * unboxes it would then get a NullPointerException.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    /**
     * Primitive flags default to false, so a store whose setters were never called reads as
     * offering none of these services and not closed.
     */
    private boolean j4uAvailable;
    private boolean showJustForUIcon;
    private boolean fuelStationAvailable;
    private boolean fuelParticipating;
    private boolean deliveryAvailable;
    private boolean deliveryAvailableForAds;
    private boolean ztpStore;
    private boolean closed;
    /**
     * The last visit is kept in two forms, the text from setLastVisited and a long count of
     * milliseconds. The two setters are independent, so one can change without the other.
     */
    private String lastVisited;
    private long lastVisitedTimeInMillis;
    /**
     * Final, so each store creates its map once and never replaces it. A HashMap keeps no order
     * and accepts null keys and values.
     */
    private final HashMap<String, String> metadata = new HashMap<String, String>();

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getExternalStoreId() {
        return externalStoreId;
    }

    public void setExternalStoreId(String externalStoreId) {
        this.externalStoreId = externalStoreId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Stored as given, with no unit or rounding applied.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStandardHours() {
        return standardHours;
    }

    public void setStandardHours(String standardHours) {
        this.standardHours = standardHours;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getFuelID() {
        return fuelID;
    }

    public void setFuelID(String fuelID) {
        this.fuelID = fuelID;
    }

    public String getProgramID() {
        return programID;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    /**
     * Returns null only after setLatitude(null); otherwise it returns 0.0 or the last value set.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public boolean getJ4uAvailable() {
        return j4uAvailable;
    }

    public void setJ4uAvailable(boolean j4uAvailable) {
        this.j4uAvailable = j4uAvailable;
    }

    public boolean getShowJustForUIcon() {
        return showJustForUIcon;
    }

    public void setShowJustForUIcon(boolean showJustForUIcon) {
        this.showJustForUIcon = showJustForUIcon;
    }

    public boolean getFuelStationAvailable() {
        return fuelStationAvailable;
    }

    public void setFuelStationAvailable(boolean fuelStationAvailable) {
        this.fuelStationAvailable = fuelStationAvailable;
    }

    public boolean getFuelParticipating() {
        return fuelParticipating;
    }

    public void setFuelParticipating(boolean fuelParticipating) {
        this.fuelParticipating = fuelParticipating;
    }

    public boolean getDeliveryAvailable() {
        return deliveryAvailable;
    }

    public void setDeliveryAvailable(boolean deliveryAvailable) {
        this.deliveryAvailable = deliveryAvailable;
    }

    public boolean getDeliveryAvailableForAds() {
        return deliveryAvailableForAds;
    }

    public void setDeliveryAvailableForAds(boolean deliveryAvailableForAds) {
        this.deliveryAvailableForAds = deliveryAvailableForAds;
    }

    public boolean isZtpStore() {
        return ztpStore;
    }

    public void setZtpStore(boolean ztpStore) {
        this.ztpStore = ztpStore;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Time of the last visit as the recently shopped table stores it.
     */
    public void setLastVisited(String lastVisited) {
        this.lastVisited = lastVisited;
    }

    public void setLastVisitedTimeInMillis(long lastVisitedTimeInMillis) {
        this.lastVisitedTimeInMillis = lastVisitedTimeInMillis;
    }

    /**
     * The live map; never null, empty until setMetadata is called.
     */
    public HashMap<String, String> getMetadata() {
        // This is the store's own map, so a caller's put or clear changes this store directly. A
        // key never set reads null, for example get("HasFuel") before any setMetadata call.
        return metadata;
    }

    /**
     * Stores one metadata entry, replacing any value held under the same key.
     */
    public void setMetadata(String key, String value) {
        // Writing the same key twice keeps the last value: setMetadata("HasFuel", "true") followed
        // by setMetadata("HasFuel", "false") leaves "false". Values are stored as strings, not
        // booleans.
        metadata.put(key, value);
    }
}
