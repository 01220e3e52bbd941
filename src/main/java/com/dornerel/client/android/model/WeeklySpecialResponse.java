/*
 * Wraps a weekly specials response, made of an ack string, loosely typed errors and a list of
 * WeeklySpecial items, as a Parcelable. The list follows a presence byte and goes out with
 * writeList, so each WeeklySpecial is written by its own writeToParcel and rebuilt through its
 * CREATOR. Both directions keep the same order: ack, errors, flag, then list.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Data Model class for the weekly specials response
 *
 * */

public class WeeklySpecialResponse implements Parcelable {


    private String ack;
    private Object errors;
    private List<WeeklySpecial> weeklySpecials = null;

    protected WeeklySpecialResponse(Parcel in) {
        ack = in.readString();
        errors = in.readValue(Object.class.getClassLoader());
        // A 0x01 byte means a list follows, while the 0x00 written for null leaves weeklySpecials
        // null; an empty list returns as an empty ArrayList.
        if (in.readByte() == 0x01) {
            weeklySpecials = new ArrayList<WeeklySpecial>();
            // WeeklySpecial's class loader lets readList load that class and find its CREATOR for
            // each element.
            in.readList(weeklySpecials, WeeklySpecial.class.getClassLoader());
        } else {
            weeklySpecials = null;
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

    public List<WeeklySpecial> getWeeklySpecials() {
        return weeklySpecials;
    }

    public void setWeeklySpecials(List<WeeklySpecial> weeklySpecials) {
        this.weeklySpecials = weeklySpecials;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ack);
        // errors is an Object, so it must hold a type writeValue supports, or writing throws a
        // RuntimeException.
        dest.writeValue(errors);
        if (weeklySpecials == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(weeklySpecials);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<WeeklySpecialResponse> CREATOR = new Parcelable.Creator<WeeklySpecialResponse>() {
        @Override
        public WeeklySpecialResponse createFromParcel(Parcel in) {
            return new WeeklySpecialResponse(in);
        }

        @Override
        public WeeklySpecialResponse[] newArray(int size) {
            return new WeeklySpecialResponse[size];
        }
    };
}
