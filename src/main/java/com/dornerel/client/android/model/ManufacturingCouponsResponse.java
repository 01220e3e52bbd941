/*
 * Wraps a list of ManufacturerCoupon objects with an ack string, an errors value and a result
 * count, and carries them through a Parcel. writeToParcel writes ack, errors and resultCount, then
 * a flag byte and the list, and the protected constructor behind CREATOR reads them back in that
 * order.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ManufacturingCouponsResponse implements Parcelable {

    private String ack;

    private Object errors;

    private int resultCount;

    /**
     * Null is a valid state distinct from an empty list, and the flag byte keeps that distinction
     * across a parcel round trip.
     */
    private List<ManufacturerCoupon> manufacturerCoupons = null;

    protected ManufacturingCouponsResponse(Parcel in) {
        ack = in.readString();
        errors = in.readValue(Object.class.getClassLoader());
        // resultCount is copied as written and is not checked against the list size.
        resultCount = in.readInt();
        if (in.readByte() == 0x01) {
            manufacturerCoupons = new ArrayList<>();
            // Each element was written with writeValue, which stores the coupon's class name and
            // calls its writeToParcel; readList uses this loader to find
            // ManufacturerCoupon.CREATOR and rebuild each coupon.
            in.readList(manufacturerCoupons, ManufacturerCoupon.class.getClassLoader());
        } else {
            manufacturerCoupons = null;
        }
    }

    public static final Creator<ManufacturingCouponsResponse> CREATOR = new Creator<ManufacturingCouponsResponse>() {
        @Override
        public ManufacturingCouponsResponse createFromParcel(Parcel in) {
            return new ManufacturingCouponsResponse(in);
        }

        @Override
        public ManufacturingCouponsResponse[] newArray(int size) {
            return new ManufacturingCouponsResponse[size];
        }
    };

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

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public List<ManufacturerCoupon> getManufacturerCoupons() {
        return manufacturerCoupons;
    }

    public void setManufacturerCoupons(List<ManufacturerCoupon> manufacturerCoupons) {
        this.manufacturerCoupons = manufacturerCoupons;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ack);
        dest.writeValue(errors);
        dest.writeInt(resultCount);
        if (manufacturerCoupons == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(manufacturerCoupons);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
