/*
 * Carries a list of banner subscription entries and lets that list be flattened into an Android
 * Parcel and rebuilt from one. The outer response writes its entries as a typed list. Each
 * BannerSubscriptionDetails writes its seven strings in a fixed order, and its Parcel constructor
 * reads them back in that same order. The platform uses each type's CREATOR to rebuild instances,
 * and newArray to size arrays of them.
 */
package com.dornerel.client.android.store_locator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BannerSubscriptionResponse implements Parcelable {

    /**
     * Created at declaration because field initializers run before the Parcel constructor body,
     * which fills this existing list in place.
     */
    private List<BannerSubscriptionDetails> subscriptionDetails = new ArrayList<>();

    public List<BannerSubscriptionDetails> getSubscriptionDetails() {
        // Returns the live list, so changes made through it are exactly what writeToParcel later
        // sends.
        return subscriptionDetails;
    }

    public static class BannerSubscriptionDetails implements Parcelable {
        private String subscriptionCode;
        private String subscriptionDescription;
        private String subscriptionTypeDescription;
        private String subscriptionName;
        private String subscriptionImage;
        private String sequenceNumber;
        private String banner;

        public String getSubscriptionCode() {
            return subscriptionCode;
        }

        public String getSubscriptionDescription() {
            return subscriptionDescription;
        }

        public String getSubscriptionTypeDescription() {
            return subscriptionTypeDescription;
        }

        public String getSubscriptionName() {
            return subscriptionName;
        }

        public String getSubscriptionImage() {
            return subscriptionImage;
        }

        public String getSequenceNumber() {
            return sequenceNumber;
        }

        public String getBanner() {
            return banner;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel carries no field names, so these seven writes and the seven reads in the
            // constructor must stay in the same order; a new field has to be added at the same
            // position in both.
            dest.writeString(this.subscriptionCode);
            dest.writeString(this.subscriptionDescription);
            dest.writeString(this.subscriptionTypeDescription);
            dest.writeString(this.subscriptionName);
            dest.writeString(this.subscriptionImage);
            dest.writeString(this.sequenceNumber);
            dest.writeString(this.banner);
        }

        protected BannerSubscriptionDetails(Parcel in) {
            this.subscriptionCode = in.readString();
            this.subscriptionDescription = in.readString();
            this.subscriptionTypeDescription = in.readString();
            this.subscriptionName = in.readString();
            this.subscriptionImage = in.readString();
            this.sequenceNumber = in.readString();
            this.banner = in.readString();
        }

        public static final Creator<BannerSubscriptionDetails> CREATOR = new Creator<BannerSubscriptionDetails>() {
            @Override
            public BannerSubscriptionDetails createFromParcel(Parcel source) {
                return new BannerSubscriptionDetails(source);
            }

            @Override
            public BannerSubscriptionDetails[] newArray(int size) {
                return new BannerSubscriptionDetails[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the entry count and then each entry's fields, without class names, so the reader
        // must supply BannerSubscriptionDetails.CREATOR to rebuild the entries.
        dest.writeTypedList(subscriptionDetails);
    }

    protected BannerSubscriptionResponse(Parcel in) {
        // Appends the rebuilt entries to the list made by the field initializer; an empty written
        // list leaves it empty.
        in.readTypedList(subscriptionDetails, BannerSubscriptionDetails.CREATOR);
    }

    public static final Creator<BannerSubscriptionResponse> CREATOR = new Creator<BannerSubscriptionResponse>() {
        @Override
        public BannerSubscriptionResponse createFromParcel(Parcel source) {
            return new BannerSubscriptionResponse(source);
        }

        @Override
        public BannerSubscriptionResponse[] newArray(int size) {
            return new BannerSubscriptionResponse[size];
        }
    };
}
