/*
 * Carries one subscription record, sixteen string fields covering codes, source names, dates,
 * status, description, image, type, sequence number and unsubscribe reason, through a Parcel.
 * writeToParcel and the protected Parcel constructor, reached through CREATOR, walk the fields in
 * declaration order. Only the subscription code and the status code have getters, and no field has
 * a setter, so apart from those two getters the values only travel from Parcel to Parcel.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscriptionDetail implements Parcelable {
    private String subscriptionCode;
    private String createSourceCode;
    private String createSourceName;
    private String lastUpdateSourceCode;
    private String lastUpdateSourceName;
    private String createDate;
    private String lastUpdateDate;
    private String subscriptionStatusCode;
    private String subscriptionStatusName;
    private String subscriptionDescription;
    private String subscriptionImage;
    private String subscriptionName;
    private String subscriptionTypeDescription;
    /**
     * Kept as a string; nothing here parses it as a number or sorts by it.
     */
    private String sequenceNumber;
    private String unSubscribeReasonCode;
    private String unSubscribeReasonName;

    public String getSubscriptionCode() {
        return subscriptionCode;
    }

    public String getSubscriptionStatusCode() {
        return subscriptionStatusCode;
    }


    /**
     * Sixteen readString calls in declaration order, each paired with the writeString at the same
     * position in writeToParcel; inserting or dropping one shifts every later field by one slot.
     */
    protected SubscriptionDetail(Parcel in) {
        subscriptionCode = in.readString();
        createSourceCode = in.readString();
        createSourceName = in.readString();
        lastUpdateSourceCode = in.readString();
        lastUpdateSourceName = in.readString();
        createDate = in.readString();
        lastUpdateDate = in.readString();
        subscriptionStatusCode = in.readString();
        subscriptionStatusName = in.readString();
        subscriptionDescription = in.readString();
        subscriptionImage = in.readString();
        subscriptionName = in.readString();
        subscriptionTypeDescription = in.readString();
        sequenceNumber = in.readString();
        unSubscribeReasonCode = in.readString();
        unSubscribeReasonName = in.readString();
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all sixteen fields in declaration order; a new field needs its write here and its
     * read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriptionCode);
        dest.writeString(createSourceCode);
        dest.writeString(createSourceName);
        dest.writeString(lastUpdateSourceCode);
        dest.writeString(lastUpdateSourceName);
        dest.writeString(createDate);
        dest.writeString(lastUpdateDate);
        dest.writeString(subscriptionStatusCode);
        dest.writeString(subscriptionStatusName);
        dest.writeString(subscriptionDescription);
        dest.writeString(subscriptionImage);
        dest.writeString(subscriptionName);
        dest.writeString(subscriptionTypeDescription);
        dest.writeString(sequenceNumber);
        dest.writeString(unSubscribeReasonCode);
        dest.writeString(unSubscribeReasonName);
    }

    /**
     * Android finds this field by its name; createFromParcel hands the Parcel to the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<SubscriptionDetail> CREATOR = new Creator<SubscriptionDetail>() {
        @Override
        public SubscriptionDetail createFromParcel(Parcel in) {
            return new SubscriptionDetail(in);
        }

        @Override
        public SubscriptionDetail[] newArray(int size) {
            return new SubscriptionDetail[size];
        }
    };
}
