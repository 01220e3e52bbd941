/*
 * Carries an email validation result as a valid flag, a list of error models and an ack string,
 * and makes it Parcelable so Android can pass it between components. The Parcel constructor reads
 * the fields in the same order writeToParcel writes them: flag, errors, then ack.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ValidateEmail implements Parcelable {

    protected ValidateEmail(Parcel in) {
        // The flag travels as one byte written as 1 or 0, and any nonzero byte reads back as true.
        isvalid = in.readByte() != 0;
        // HttpErrorModel.CREATOR rebuilds each element written by writeTypedList below, and the
        // result comes back as an ArrayList.
        errors = in.createTypedArrayList(HttpErrorModel.CREATOR);
        ack = in.readString();
    }

    public static final Creator<ValidateEmail> CREATOR = new Creator<ValidateEmail>() {
        @Override
        public ValidateEmail createFromParcel(Parcel in) {
            return new ValidateEmail(in);
        }

        @Override
        public ValidateEmail[] newArray(int size) {
            return new ValidateEmail[size];
        }
    };

    public List<HttpErrorModel> getErrors() {
        return errors;
    }

    public void setErrors(List<HttpErrorModel> errors) {
        this.errors = errors;
    }

    private List<HttpErrorModel> errors;

    private boolean isvalid;

    private String ack;

    public boolean getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(boolean isvalid) {
        this.isvalid = isvalid;
    }

    public String getAck() {
        return ack;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isvalid ? 1 : 0));
        dest.writeTypedList(errors);
        dest.writeString(ack);
    }
}
