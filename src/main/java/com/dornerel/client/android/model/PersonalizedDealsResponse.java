/*
 * Wraps a list of PersonalizedDeal entries together with an acknowledgement string, an error value
 * and a total count, and carries all of them through a Parcel. writeToParcel and the Parcel
 * constructor share one field order, and the deals list is preceded by a presence byte so a null
 * list stays null.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PersonalizedDealsResponse implements Parcelable {

    private String ack;
    private Object errors;
    /**
     * Kept apart from the list and set independently, so nothing here makes it equal the list's
     * size.
     */
    private int totalCount;
    private List<PersonalizedDeal> personalizedDeals = null;

    protected PersonalizedDealsResponse(Parcel in) {
        ack = in.readString();
        errors = in.readValue(Object.class.getClassLoader());
        totalCount = in.readInt();
        if (in.readByte() == 0x01) {
            personalizedDeals = new ArrayList<PersonalizedDeal>();
            // PersonalizedDeal's class loader lets readList resolve each element's stored class
            // name and reach PersonalizedDeal.CREATOR to rebuild it.
            in.readList(personalizedDeals, PersonalizedDeal.class.getClassLoader());
        } else {
            personalizedDeals = null;
        }
    }

    public String getAck() {
        return ack;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    public Object getErrors() {
        return errors;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<PersonalizedDeal> getPersonalizedDeals() {
        return personalizedDeals;
    }

    public void setPersonalizedDeals(List<PersonalizedDeal> personalizedDeals) {
        this.personalizedDeals = personalizedDeals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ack);
        dest.writeValue(errors);
        dest.writeInt(totalCount);
        // Writes 0x00 for a null list, or 0x01 followed by the list, matching the check in the
        // constructor.
        if (personalizedDeals == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(personalizedDeals);
        }
    }

    public static final Creator<PersonalizedDealsResponse> CREATOR = new Creator<PersonalizedDealsResponse>() {
        @Override
        public PersonalizedDealsResponse createFromParcel(Parcel in) {
            return new PersonalizedDealsResponse(in);
        }

        @Override
        public PersonalizedDealsResponse[] newArray(int size) {
            return new PersonalizedDealsResponse[size];
        }
    };
}
