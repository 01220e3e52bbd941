/*
 * Holds one store record from a store lookup reply, with every value kept as a String, including
 * coordinates and distance, plus a nested metadata object. Gson fills the fields by matching their
 * names to JSON keys. The Parcelable methods let a record pass between Android components:
 * writeToParcel writes the 24 strings and then the metadata, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. A field that is added or moved must change
 * in both lists together, since a Parcel carries no field names and one mismatch shifts every
 * later value into the wrong field.
 */
package com.dornerel.client.android.store_locator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StoreDetailsResponse implements Parcelable {
    private String storeId;
    private String externalStoreId;
    private String postCode;
    private String name;
    private String distance;
    private String city;
    private String state;
    private String address;
    private String phone;
    /**
     * Latitude and longitude arrive as text, so a caller that needs numbers must parse them and
     * handle null or malformed values itself.
     */
    private String latitude;
    private String longitude;
    private String divName;
    private String divNumber;
    private String brandId;
    private String timeZone;
    private String lastVisit;
    private String fuelId;
    private String j4u;
    private String fuelStation;
    private String delivery;
    private String fuelParticipating;
    private String j4uIcon;
    private String myMixx;
    private String reward_id;
    /**
     * The JSON key is metaData while the field has another name, so Gson needs this annotation to
     * fill it; without it the object would stay null.
     */
    @SerializedName("metaData")
    private StoreMetaDataResponse metaDataResponse;

    public String getStoreId() {
        return storeId;
    }

    public String getExternalStoreId() {
        return externalStoreId;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDivName() {
        return divName;
    }

    public String getDivNumber() {
        return divNumber;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public String getFuelId() {
        return fuelId;
    }

    public String getJ4u() {
        return j4u;
    }

    public String getFuelStation() {
        return fuelStation;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getFuelParticipating() {
        return fuelParticipating;
    }

    public String getJ4uIcon() {
        return j4uIcon;
    }

    public String getMyMixx() {
        return myMixx;
    }

    public String getReward_id() {
        return reward_id;
    }

    public StoreMetaDataResponse getMetaDataResponse() {
        return metaDataResponse;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a string written as null
     * comes back as null, so missing values survive the round trip.
     */
    protected StoreDetailsResponse(Parcel in) {
        storeId = in.readString();
        externalStoreId = in.readString();
        postCode = in.readString();
        name = in.readString();
        distance = in.readString();
        city = in.readString();
        state = in.readString();
        address = in.readString();
        phone = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        divName = in.readString();
        divNumber = in.readString();
        brandId = in.readString();
        timeZone = in.readString();
        lastVisit = in.readString();
        fuelId = in.readString();
        j4u = in.readString();
        fuelStation = in.readString();
        delivery = in.readString();
        fuelParticipating = in.readString();
        j4uIcon = in.readString();
        myMixx = in.readString();
        reward_id = in.readString();
        // readValue needs a class loader to find the CREATOR of StoreMetaDataResponse; it returns
        // null when null was written, and the cast matches the type that writeValue stored.
        metaDataResponse = (StoreMetaDataResponse) in.readValue(StoreMetaDataResponse.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild records, either one at a time from a
     * Parcel or as an empty array for bulk reads.
     */
    public static final Creator<StoreDetailsResponse> CREATOR = new Creator<StoreDetailsResponse>() {
        @Override
        public StoreDetailsResponse createFromParcel(Parcel in) {
            return new StoreDetailsResponse(in);
        }

        @Override
        public StoreDetailsResponse[] newArray(int size) {
            return new StoreDetailsResponse[size];
        }
    };

    /**
     * Zero means the flattened record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeId);
        dest.writeString(externalStoreId);
        dest.writeString(postCode);
        dest.writeString(name);
        dest.writeString(distance);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(divName);
        dest.writeString(divNumber);
        dest.writeString(brandId);
        dest.writeString(timeZone);
        dest.writeString(lastVisit);
        dest.writeString(fuelId);
        dest.writeString(j4u);
        dest.writeString(fuelStation);
        dest.writeString(delivery);
        dest.writeString(fuelParticipating);
        dest.writeString(j4uIcon);
        dest.writeString(myMixx);
        dest.writeString(reward_id);
        // writeValue tags the value with its type before writing it, so a null metadata object is
        // allowed and the matching readValue in the constructor restores it.
        dest.writeValue(metaDataResponse);
    }
}
