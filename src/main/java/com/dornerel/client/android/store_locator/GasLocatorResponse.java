/*
 * Holds a list of fuel station records and moves them through an Android Parcel. The outer
 * response writes its stations as a typed list. Each FuelStationInfo flattens its twelve strings,
 * which include coordinates and distance kept as text, in a fixed order that its Parcel
 * constructor mirrors. The CREATOR fields rebuild each type when the parcel is read.
 */
package com.dornerel.client.android.store_locator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GasLocatorResponse implements Parcelable{

    /**
     * Initialised here so the Parcel constructor can fill it directly; field initializers run
     * before that constructor's body.
     */
    private List<FuelStationInfo> fuelStations = new ArrayList<>();

    /**
     * Hands out the stored list itself, so edits through it change what gets written to a parcel.
     */
    public List<FuelStationInfo> getFuelStations () {
        return fuelStations;
    }

    public static class FuelStationInfo implements Parcelable {
        private String name;
        private String city;
        private String state;
        private String postCode;
        private String address;
        private String distance;
        private String storeId;
        private String stationId;
        private String phoneNumber;
        /**
         * Coordinates are kept as strings, and nothing here parses or checks them; callers must
         * convert them before doing any arithmetic.
         */
        private String latitude;
        private String longitude;
        private String fuelHours;


        public String getName() {
            return name;
        }


        public String getCity() {
            return city;
        }


        public String getState() {
            return state;
        }

        public String getPostCode() {
            return postCode;
        }


        public String getAddress() {
            return address;
        }


        public String getDistance() {
            return distance;
        }


        public String getStoreId() {
            return storeId;
        }


        public String getStationId() {
            return stationId;
        }


        public String getPhoneNumber() {
            return phoneNumber;
        }


        public String getLatitude() {
            return latitude;
        }


        public String getLongitude() {
            return longitude;
        }


        public String getFuelHours() {
            return fuelHours;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twelve strings are written in this order, and the constructor below reads them in
            // the same order; swapping any two would put values into the wrong fields, for example
            // a city read as a state.
            dest.writeString(this.name);
            dest.writeString(this.city);
            dest.writeString(this.state);
            dest.writeString(this.postCode);
            dest.writeString(this.address);
            dest.writeString(this.distance);
            dest.writeString(this.storeId);
            dest.writeString(this.stationId);
            dest.writeString(this.phoneNumber);
            dest.writeString(this.latitude);
            dest.writeString(this.longitude);
            dest.writeString(this.fuelHours);
        }

        /**
         * Mirrors writeToParcel field for field. A null string that was written comes back as
         * null.
         */
        protected FuelStationInfo(Parcel in) {
            this.name = in.readString();
            this.city = in.readString();
            this.state = in.readString();
            this.postCode = in.readString();
            this.address = in.readString();
            this.distance = in.readString();
            this.storeId = in.readString();
            this.stationId = in.readString();
            this.phoneNumber = in.readString();
            this.latitude = in.readString();
            this.longitude = in.readString();
            this.fuelHours = in.readString();
        }

        public static final Creator<FuelStationInfo> CREATOR = new Creator<FuelStationInfo>() {
            @Override
            public FuelStationInfo createFromParcel(Parcel source) {
                return new FuelStationInfo(source);
            }

            @Override
            public FuelStationInfo[] newArray(int size) {
                return new FuelStationInfo[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the station count and then each station's fields without type names, relying on
        // the reader to pass FuelStationInfo.CREATOR.
        dest.writeTypedList(fuelStations);
    }

    protected GasLocatorResponse(Parcel in) {
        // Appends the rebuilt stations to the list created at declaration.
        in.readTypedList(fuelStations, FuelStationInfo.CREATOR);
    }

    public static final Creator<GasLocatorResponse> CREATOR = new Creator<GasLocatorResponse>() {
        @Override
        public GasLocatorResponse createFromParcel(Parcel source) {
            return new GasLocatorResponse(source);
        }

        @Override
        public GasLocatorResponse[] newArray(int size) {
            return new GasLocatorResponse[size];
        }
    };
}
