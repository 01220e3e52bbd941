/*
 * Models a geocoding reply: a status string plus a list of results, each carrying address parts, a
 * formatted address, a geometry with a location, a place id and string arrays. Every nested type
 * flattens itself to an Android Parcel and rebuilds itself through its CREATOR. The outer response
 * writes its results as a typed list. Each GeoLocationResult writes its component list with an
 * untyped list write and its geometry with a parcelable write, and GeometryInfo in turn writes its
 * LocationInfo the same way. In every type, reads follow the exact order of writes.
 */
package com.dornerel.client.android.store_locator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GeoLocationResponse implements Parcelable{

    private String status;
    /**
     * Has no initializer, so it stays null until something assigns it; the Parcel constructor
     * creates it before reading.
     */
    private List<GeoLocationResult> results;

    public static class GeoLocationResult implements Parcelable {
        /**
         * Created at declaration because readList in the Parcel constructor appends into an
         * existing list.
         */
        private List<AddressComponents> address_components = new ArrayList<>();
        private String formatted_address;
        private GeometryInfo geometry;
        private String place_id;
        private String[] postcode_localities;
        private String[] types;

        public List<AddressComponents> getAddress_components() {
            return address_components;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public GeometryInfo getGeometry() {
            return geometry;
        }

        public String getPlace_id() {
            return place_id;
        }

        public String[] getPostcode_localities() {
            return postcode_localities;
        }

        public String[] getTypes() {
            return types;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written order is component list, formatted address, geometry, place id, postcode
            // localities, types. The constructor reads them in the same order.
            dest.writeList(this.address_components);
            dest.writeString(this.formatted_address);
            // writeParcelable records the class name ahead of the fields, so the reader can find
            // GeometryInfo by name; a null geometry is written as a marker and read back as null.
            dest.writeParcelable(this.geometry, flags);
            dest.writeString(this.place_id);
            // Each array is written as a length followed by its strings; a null array round-trips
            // as null through createStringArray.
            dest.writeStringArray(this.postcode_localities);
            dest.writeStringArray(this.types);
        }

        protected GeoLocationResult(Parcel in) {
            // The list was written element by element with type tags, so reading needs a class
            // loader that can resolve AddressComponents by name.
            in.readList(this.address_components, getClass().getClassLoader());
            this.formatted_address = in.readString();
            // Reads back the geometry written by writeParcelable, using the loader to resolve its
            // class name.
            this.geometry = in.readParcelable(GeometryInfo.class.getClassLoader());
            this.place_id = in.readString();
            // Reads the two string arrays in the order they were written: postcode localities
            // first, then types.
            this.postcode_localities = in.createStringArray();
            this.types = in.createStringArray();
        }

        public static final Creator<GeoLocationResult> CREATOR = new Creator<GeoLocationResult>() {
            @Override
            public GeoLocationResult createFromParcel(Parcel source) {
                return new GeoLocationResult(source);
            }

            @Override
            public GeoLocationResult[] newArray(int size) {
                return new GeoLocationResult[size];
            }
        };
    }

    public static class AddressComponents implements Parcelable{
        private String long_name;
        private String short_name;
        private String[] types;


        public String getLong_name() {
            return long_name;
        }

        public String getShort_name() {
            return short_name;
        }

        public String[] getTypes() {
            return types;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.long_name);
            dest.writeString(this.short_name);
            dest.writeStringArray(this.types);
        }

        protected AddressComponents(Parcel in) {
            this.long_name = in.readString();
            this.short_name = in.readString();
            this.types = in.createStringArray();
        }

        public static final Parcelable.Creator<AddressComponents> CREATOR = new Parcelable.Creator<AddressComponents>() {
            @Override
            public AddressComponents createFromParcel(Parcel source) {
                return new AddressComponents(source);
            }

            @Override
            public AddressComponents[] newArray(int size) {
                return new AddressComponents[size];
            }
        };
    }

    public static class GeometryInfo implements  Parcelable{
        private LocationInfo location;
        private String location_type;

        public LocationInfo getLocation() {
            return location;
        }

        public String getLocation_type() {
            return location_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes location_type before location, which is the reverse of the field
            // declarations; the constructor reads them in this written order, not in declaration
            // order.
            dest.writeString(this.location_type);
            dest.writeParcelable(this.location, flags);
        }

        protected GeometryInfo(Parcel in) {
            this.location_type = in.readString();
            // Rebuilds the nested location from the class name that writeParcelable recorded.
            this.location = in.readParcelable(GeometryInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<GeometryInfo> CREATOR = new Parcelable.Creator<GeometryInfo>() {
            @Override
            public GeometryInfo createFromParcel(Parcel source) {
                return new GeometryInfo(source);
            }

            @Override
            public GeometryInfo[] newArray(int size) {
                return new GeometryInfo[size];
            }
        };
    }

    public static class LocationInfo implements Parcelable{
        /**
         * Latitude and longitude are held as text and are never parsed here.
         */
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes latitude then longitude, matching the two reads in the constructor.
            dest.writeString(this.lat);
            dest.writeString(this.lng);
        }

        protected LocationInfo(Parcel in) {
            this.lat = in.readString();
            this.lng = in.readString();
        }

        public static final Parcelable.Creator<LocationInfo> CREATOR = new Parcelable.Creator<LocationInfo>() {
            @Override
            public LocationInfo createFromParcel(Parcel source) {
                return new LocationInfo(source);
            }

            @Override
            public LocationInfo[] newArray(int size) {
                return new LocationInfo[size];
            }
        };
    }

    public List<GeoLocationResult> getResults() {
        // May return null on an instance whose results were never assigned, since this field has
        // no initializer.
        return results;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        // Writes the result count and then each result without class names; the constructor
        // supplies GeoLocationResult.CREATOR to rebuild them.
        dest.writeTypedList(this.results);
    }

    protected GeoLocationResponse(Parcel in) {
        // The status is read before the list because it was written first.
        this.status = in.readString();
        // A fresh list is needed here because readTypedList fills a list passed to it rather than
        // returning one.
        this.results = new ArrayList<>();
        in.readTypedList(this.results, GeoLocationResult.CREATOR);
    }

    public static final Parcelable.Creator<GeoLocationResponse> CREATOR = new Parcelable.Creator<GeoLocationResponse>() {
        @Override
        public GeoLocationResponse createFromParcel(Parcel source) {
            return new GeoLocationResponse(source);
        }

        @Override
        public GeoLocationResponse[] newArray(int size) {
            return new GeoLocationResponse[size];
        }
    };
}
