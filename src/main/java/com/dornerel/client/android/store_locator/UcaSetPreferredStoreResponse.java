/*
 * Models a reply that lists a user's stores and related links, and makes the whole tree
 * Parcelable. The response holds lists of StoreInfo and LinkInfo, each StoreInfo holds one
 * AddressInfo, and each AddressInfo holds a list of PhoneInfo. Lists go through writeTypedList and
 * readTypedList, which call each element's writeToParcel and its class's CREATOR, while the single
 * AddressInfo goes through writeValue and readValue. Each class reads back in exactly the order it
 * writes, so a field change must be made to its writeToParcel and its constructor together.
 */
package com.dornerel.client.android.store_locator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * this is the modal class for handling the response from the uca api endpoint for set the preferred store
 * to the logged in users
 */
public class UcaSetPreferredStoreResponse implements Parcelable {
    /**
     * Starts as an empty list, which the Parcel constructor relies on because readTypedList fills
     * the list it is given rather than creating one.
     */
    private List<StoreInfo> stores=new ArrayList<StoreInfo>();
    /**
     * Unlike stores, this field has no initializer; the Parcel constructor creates the list before
     * reading into it.
     */
    private List<LinkInfo> links;

    public List<StoreInfo> getStores() {
        return stores;
    }
    public List<LinkInfo> getLinks() {
        return links;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the two lists in the order the constructor reads them, stores first and links
        // second.
        dest.writeTypedList(stores);
        dest.writeTypedList(links);
    }

    protected UcaSetPreferredStoreResponse(Parcel in) {
        // Field initializers run before the constructor body, so stores is already an empty list
        // here; each element is rebuilt through StoreInfo.CREATOR.
        in.readTypedList(stores, StoreInfo.CREATOR);
        links=new ArrayList<LinkInfo>();
        in.readTypedList(links, LinkInfo.CREATOR);
    }

    public static final Creator<UcaSetPreferredStoreResponse> CREATOR = new Creator<UcaSetPreferredStoreResponse>() {
        @Override
        public UcaSetPreferredStoreResponse createFromParcel(Parcel in) {
            return new UcaSetPreferredStoreResponse(in);
        }

        @Override
        public UcaSetPreferredStoreResponse[] newArray(int size) {
            return new UcaSetPreferredStoreResponse[size];
        }
    };

    /**
     * contains the stores details of the response
     */
    public static class StoreInfo implements Parcelable {
        private String storeId;
        private String storePreference;
        private AddressInfo address;
        private String banner;
        public String getStoreId() { return storeId;}
        public String getStorePreference() { return storePreference;}
        public AddressInfo getAddress() { return address;}
        public String getBanner() { return banner;}
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(storeId);
            dest.writeString(storePreference);
            // writeValue records the type along with the value, so the constructor can restore the
            // address, or null, using the class loader of AddressInfo.
            dest.writeValue(address);
            dest.writeString(banner);
        }

        protected StoreInfo(Parcel in) {
            storeId=in.readString();
            storePreference=in.readString();
            // The cast matches the type that writeValue stored in writeToParcel, and the read sits
            // between the two strings just as the write does.
            address=(AddressInfo)in.readValue(AddressInfo.class.getClassLoader());
            banner=in.readString();
        }

        /**
         * readTypedList in the enclosing response calls this for each stored element.
         */
        public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
            @Override
            public StoreInfo createFromParcel(Parcel in) {
                return new StoreInfo(in);
            }

            @Override
            public StoreInfo[] newArray(int size) {
                return new StoreInfo[size];
            }
        };
    }

    /**
     * contains the address details of the response
     */
    public static class AddressInfo implements Parcelable {
        private String address1;
        private String zipCode;
        private String city;
        private String state;
        private List<PhoneInfo> phone;
        public String getAddress1() { return address1;}
        public String getZipCode() { return zipCode;}
        public String getCity() { return city;}
        public String getState() { return state;}
        public List<PhoneInfo> getPhone() { return phone;}
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address1);
            dest.writeString(zipCode);
            dest.writeString(city);
            dest.writeString(state);
            // Phone numbers are written last, after the four strings, matching the read order in
            // the constructor.
            dest.writeTypedList(phone);
        }

        protected AddressInfo(Parcel in) {
            address1=in.readString();
            zipCode=in.readString();
            city=in.readString();
            state=in.readString();
            // readTypedList needs a list to fill, so a new empty one is made first; each element
            // is then built with PhoneInfo.CREATOR.
            phone=new ArrayList<>();
            in.readTypedList(phone, PhoneInfo.CREATOR);
        }

        public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
            @Override
            public AddressInfo createFromParcel(Parcel in) {
                return new AddressInfo(in);
            }

            @Override
            public AddressInfo[] newArray(int size) {
                return new AddressInfo[size];
            }
        };
    }

    /**
     * contains the phone number details of the response
     */
    public static class PhoneInfo implements Parcelable {
        private String number;
        public String getNumber() {return number;}
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the one number string is parcelled, so the constructor reads a single string
            // back.
            dest.writeString(number);
        }

        protected PhoneInfo(Parcel in) {
            number=in.readString();
        }

        public static final Creator<PhoneInfo> CREATOR = new Creator<PhoneInfo>() {
            @Override
            public PhoneInfo createFromParcel(Parcel in) {
                return new PhoneInfo(in);
            }

            @Override
            public PhoneInfo[] newArray(int size) {
                return new PhoneInfo[size];
            }
        };
    }

    /**
     * contains the link details of the response
     */
    public static class LinkInfo implements Parcelable {
        private String rel;
        private String href;
        public String getRel() { return rel;}
        public String getHref() { return href;}
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes rel and then href, the same order the constructor reads them.
            dest.writeString(rel);
            dest.writeString(href);
        }

        protected LinkInfo(Parcel in) {
            rel=in.readString();
            href=in.readString();
        }

        /**
         * readTypedList in the enclosing response uses this to rebuild each link.
         */
        public static final Creator<LinkInfo> CREATOR = new Creator<LinkInfo>() {
            @Override
            public LinkInfo createFromParcel(Parcel in) {
                return new LinkInfo(in);
            }

            @Override
            public LinkInfo[] newArray(int size) {
                return new LinkInfo[size];
            }
        };
    }
}
