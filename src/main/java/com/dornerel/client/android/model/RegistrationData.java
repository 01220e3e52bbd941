/*
 * Holds the result of a registration: card number, customer id, a list of links and a list of
 * errors, and moves part of it through a Parcel. writeToParcel and the Parcel constructor handle
 * only the two strings and then the error list, in that order, so an instance rebuilt from a
 * Parcel has null links. Two sets of accessors with differently cased names read and write the
 * same clubCardNumber and customerId fields.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RegistrationData implements Parcelable{
    private String clubCardNumber;
    private String customerId;
    private List<Links> links;
    private List<HttpErrorModel> errors;

    protected RegistrationData(Parcel in) {
        clubCardNumber = in.readString();
        customerId = in.readString();
        // createTypedArrayList reads the count that writeTypedList stored and builds each element
        // through HttpErrorModel.CREATOR; a null list, written with a count of -1, comes back as
        // null.
        errors = in.createTypedArrayList(HttpErrorModel.CREATOR);
    }

    public List<HttpErrorModel> getErrors() {
        return errors;
    }

    public void setErrors(List<HttpErrorModel> errors) {
        this.errors = errors;
    }

    public String getClubCardNumber() {
        return clubCardNumber;
    }

    public void setClubCardNumber(String clubCardNumber) {
        this.clubCardNumber = clubCardNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Exposes the static CREATOR through instance methods, so calling setCREATOR on any instance
     * replaces the Creator shared by the whole class.
     */
    public Creator<RegistrationData> getCREATOR() {
        return CREATOR;
    }

    public void setCREATOR(Creator<RegistrationData> CREATOR) {
        this.CREATOR = CREATOR;
    }

    public List<Links> getLinks() {
        return links;
    }

    public void setLinks(List<Links> links) {
        this.links = links;
    }

    /**
     * Same field as getClubCardNumber; both accessor pairs act on clubCardNumber.
     */
    public String getClubcardnumber() {
        return clubCardNumber;
    }

    public void setClubcardnumber(String clubCardNumber) {
        this.clubCardNumber = clubCardNumber;
    }

    /**
     * Same field as getCustomerId.
     */
    public String getCustomerid() {
        return customerId;
    }

    public void setCustomerid(String customerId) {
        this.customerId = customerId;
    }


    /**
     * Public static but not final, which is what lets setCREATOR reassign it; Android looks it up
     * by the name CREATOR when unparceling.
     */
    public static Parcelable.Creator<RegistrationData> CREATOR = new Parcelable.Creator<RegistrationData>() {
        @Override
        public RegistrationData createFromParcel(Parcel in) {
            return new RegistrationData(in);
        }

        @Override
        public RegistrationData[] newArray(int size) {
            return new RegistrationData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clubCardNumber);
        dest.writeString(customerId);
        // writeTypedList writes the size and then each HttpErrorModel's own fields without a class
        // name, which is why the constructor must rebuild them through HttpErrorModel.CREATOR.
        dest.writeTypedList(errors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A plain rel and href pair with no parcel support, in line with links being left out of
     * writeToParcel.
     */
    public static class Links {

        private String rel;
        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public String getRel() {
            return rel;
        }

        public void setRel(String rel) {
            this.rel = rel;
        }
    }
}
