/*
 * Carries extra details for one store, such as pharmacy and fuel station contacts and opening
 * hours, all as strings, and sits inside StoreDetailsResponse under the metaData key.
 * writeToParcel and the Parcel constructor move the seven strings in one fixed order. CREATOR is
 * how Android calls that constructor when unparcelling, including from the readValue call in
 * StoreDetailsResponse.
 */
package com.dornerel.client.android.store_locator;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreMetaDataResponse implements Parcelable {

    private String pharmacyPhoneNumber;
    private String pharmacyHours;
    private String pharmacyFaxNumber;
    private String storeHours;
    private String storeDetails;
    private String fuelStationHours;
    private String fuelStationPhoneNumber;

    public String getPharmacyPhoneNumber() {
        return pharmacyPhoneNumber;
    }

    public String getPharmacyHours() {
        return pharmacyHours;
    }

    public String getPharmacyFaxNumber() {
        return pharmacyFaxNumber;
    }

    public String getStoreHours() {
        return storeHours;
    }

    public String getStoreDetails() {
        return storeDetails;
    }

    public String getFuelStationHours() {
        return fuelStationHours;
    }

    public String getFuelStationPhoneNumber() {
        return fuelStationPhoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order written here is the contract with the Parcel constructor below; reordering one
     * side alone hands each string to the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pharmacyPhoneNumber);
        dest.writeString(pharmacyHours);
        dest.writeString(pharmacyFaxNumber);
        dest.writeString(storeHours);
        dest.writeString(storeDetails);
        dest.writeString(fuelStationHours);
        dest.writeString(fuelStationPhoneNumber);
    }

    public static final Creator<StoreMetaDataResponse> CREATOR = new Creator<StoreMetaDataResponse>() {
        @Override
        public StoreMetaDataResponse createFromParcel(Parcel in) {
            return new StoreMetaDataResponse(in);
        }

        @Override
        public StoreMetaDataResponse[] newArray(int size) {
            return new StoreMetaDataResponse[size];
        }
    };

    /**
     * Reads the seven strings back in writeToParcel order, and any string written as null comes
     * back as null.
     */
    protected StoreMetaDataResponse(Parcel in) {
        pharmacyPhoneNumber = in.readString();
        pharmacyHours = in.readString();
        pharmacyFaxNumber = in.readString();
        storeHours = in.readString();
        storeDetails = in.readString();
        fuelStationHours = in.readString();
        fuelStationPhoneNumber = in.readString();
    }
}
