/*
 * Wraps a recently-shopped-stores reply: an acknowledgement string, a list of errors, a list of
 * store details and a result count. All of these move through an Android Parcel. The outer writer
 * sends the ack, the errors, the stores and the count in that order, and the Parcel constructor
 * reads them in the same order. ErrorList flattens three strings. ShoppedStoresDetails flattens
 * twenty-two strings and two doubles in a fixed sequence, followed by a tagged metadata value.
 * Gson's SerializedName annotation maps the metaData key onto the metadata field.
 */
package com.dornerel.client.android.store_locator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecentlyShoppedStoreResponse implements Parcelable {

    private String ack;
    /**
     * Initialised here so the Parcel constructor can read errors straight into it.
     */
    private List<ErrorList> errors = new ArrayList<>();
    /**
     * Unlike errors, this list has no initializer, so it is null until assigned; the Parcel
     * constructor creates it before reading.
     */
    private List<ShoppedStoresDetails> stores;
    /**
     * Defaults to 0 when never set, and is carried through the parcel as a plain int.
     */
    private int resultCount;

    public String getAck() {
        return ack;
    }

    public List<ErrorList> getErrors() {
        return errors;
    }

    public List<ShoppedStoresDetails> getStores() {
        return stores;
    }

    public int getResultCount() {
        return resultCount;
    }

    /**
     * Exposes no getters, so its code, message and detail travel only through the parcel methods
     * below.
     */
    public static class ErrorList implements Parcelable{

        private String code;
        private String message;
        private String detail;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings are written here and read back in the same order by the constructor.
            dest.writeString(this.code);
            dest.writeString(this.message);
            dest.writeString(this.detail);
        }

        protected ErrorList(Parcel in) {
            this.code = in.readString();
            this.message = in.readString();
            this.detail = in.readString();
        }

        public static final Creator<ErrorList> CREATOR = new Creator<ErrorList>() {
            @Override
            public ErrorList createFromParcel(Parcel source) {
                return new ErrorList(source);
            }

            @Override
            public ErrorList[] newArray(int size) {
                return new ErrorList[size];
            }
        };
    }

    public static class ShoppedStoresDetails implements Parcelable{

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
         * Unlike most of the coordinates in this package, these are doubles, so they must be
         * written with writeDouble and read with readDouble at the matching positions.
         */
        private double latitude;
        private double longitude;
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
         * Gson reads the JSON key metaData into this differently named field.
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

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here, the twenty-two strings with the two doubles after phone and the
            // metadata last, must match the constructor exactly, because a Parcel is read back
            // positionally.
            dest.writeString(this.storeId);
            dest.writeString(this.externalStoreId);
            dest.writeString(this.postCode);
            dest.writeString(this.name);
            dest.writeString(this.distance);
            dest.writeString(this.city);
            dest.writeString(this.state);
            dest.writeString(this.address);
            dest.writeString(this.phone);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeString(this.divName);
            dest.writeString(this.divNumber);
            dest.writeString(this.brandId);
            dest.writeString(this.timeZone);
            dest.writeString(this.lastVisit);
            dest.writeString(this.fuelId);
            dest.writeString(this.j4u);
            dest.writeString(this.fuelStation);
            dest.writeString(this.delivery);
            dest.writeString(this.fuelParticipating);
            dest.writeString(this.j4uIcon);
            dest.writeString(this.myMixx);
            dest.writeString(this.reward_id);
            // writeValue tags the value with its kind before writing it, so readValue can rebuild
            // it; a null value is also recorded, and reads back as null.
            dest.writeValue(metaDataResponse);
        }

        protected ShoppedStoresDetails(Parcel in) {
            this.storeId = in.readString();
            this.externalStoreId = in.readString();
            this.postCode = in.readString();
            this.name = in.readString();
            this.distance = in.readString();
            this.city = in.readString();
            this.state = in.readString();
            this.address = in.readString();
            this.phone = in.readString();
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.divName = in.readString();
            this.divNumber = in.readString();
            this.brandId = in.readString();
            this.timeZone = in.readString();
            this.lastVisit = in.readString();
            this.fuelId = in.readString();
            this.j4u = in.readString();
            this.fuelStation = in.readString();
            this.delivery = in.readString();
            this.fuelParticipating = in.readString();
            this.j4uIcon = in.readString();
            this.myMixx = in.readString();
            this.reward_id = in.readString();
            // readValue returns whatever writeValue recorded, which is then cast to
            // StoreMetaDataResponse; the class loader lets the platform resolve that class by
            // name.
            this.metaDataResponse = (StoreMetaDataResponse) in.readValue(StoreMetaDataResponse.class.getClassLoader());
        }

        public static final Creator<ShoppedStoresDetails> CREATOR = new Creator<ShoppedStoresDetails>() {
            @Override
            public ShoppedStoresDetails createFromParcel(Parcel source) {
                return new ShoppedStoresDetails(source);
            }

            @Override
            public ShoppedStoresDetails[] newArray(int size) {
                return new ShoppedStoresDetails[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ack, the errors, the stores and the count in this order, and the constructor
        // reads them in the same order.
        dest.writeString(this.ack);
        // Both lists are written as typed lists, with a count and then the elements and no class
        // names, so the reader must supply the matching CREATOR for each.
        dest.writeTypedList(this.errors);
        dest.writeTypedList(this.stores);
        dest.writeInt(this.resultCount);
    }

    protected RecentlyShoppedStoreResponse(Parcel in) {
        this.ack = in.readString();
        // Appends into the list created by the field initializer.
        in.readTypedList(this.errors, ErrorList.CREATOR);
        // A list has to exist before readTypedList can fill it, and this field has no initializer.
        this.stores = new ArrayList<>();
        in.readTypedList(this.stores, ShoppedStoresDetails.CREATOR);
        // The count is read last because it was written after both lists.
        this.resultCount = in.readInt();
    }

    public static final Creator<RecentlyShoppedStoreResponse> CREATOR = new Creator<RecentlyShoppedStoreResponse>() {
        @Override
        public RecentlyShoppedStoreResponse createFromParcel(Parcel source) {
            return new RecentlyShoppedStoreResponse(source);
        }

        @Override
        public RecentlyShoppedStoreResponse[] newArray(int size) {
            return new RecentlyShoppedStoreResponse[size];
        }
    };
}
