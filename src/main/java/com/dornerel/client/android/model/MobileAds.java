/*
 * Describes one mobile ad that Gson decodes from JSON and that can pass through a Parcel, and
 * builds ad URLs by filling a %@ placeholder and prefixing whatever AllURLs.getAEMAdsBaseURL()
 * returns. The Parcel order starts with helperText, not the declaration order, and the constructor
 * and writeToParcel must keep that same order.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dornerel.client.android.net.AllURLs;

import java.util.ArrayList;

public class MobileAds implements Parcelable {

    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("storeIds")
    private ArrayList<String> storeIds;
    @Expose
    @SerializedName("banner")
    private ArrayList<String> banners;
    @Expose
    @SerializedName("fullAdUrl")
    private String fullAdUrl;
    @Expose
    @SerializedName("smallAdUrl")
    private String smallAdUrl;
    @Expose
    @SerializedName("action")
    private String action;
    @Expose
    @SerializedName("isBannerDependent")
    private String isBannerDependent;
    @Expose
    @SerializedName("helperText")
    private String helperText;

    protected MobileAds(Parcel in) {
        helperText = in.readString();
        rank = in.readString();
        type = in.readString();
        // readArrayList rebuilds the list written by writeList, and a null list comes back null.
        storeIds = in.readArrayList(MobileAds.class.getClassLoader());
        banners = in.readArrayList(MobileAds.class.getClassLoader());
        fullAdUrl = in.readString();
        smallAdUrl = in.readString();
        action = in.readString();
        isBannerDependent = in.readString();
    }

    public static final Creator<MobileAds> CREATOR = new Creator<MobileAds>() {
        @Override
        public MobileAds createFromParcel(Parcel in) {
            return new MobileAds(in);
        }

        @Override
        public MobileAds[] newArray(int size) {
            return new MobileAds[size];
        }
    };

    public String getRank() {
        return rank;
    }

    public String getType() {
        return type;
    }

    public ArrayList<String> getStoreIds() {
        return storeIds;
    }

    public ArrayList<String> getBanners() {
        return banners;
    }

    /**
     * Replaces every %@ with free and stores the result back into fullAdUrl, so after the first
     * call the placeholder is gone and later arguments change nothing. Example: ads/%@/x.jpg with
     * free = big gives the base followed by ads/big/x.jpg. Both free and fullAdUrl must be
     * non-null, or String.replace throws NullPointerException.
     */
    public String getFullAdUrl(String free) {
        fullAdUrl = fullAdUrl.replace("%@", free);
        return AllURLs.getAEMAdsBaseURL() + fullAdUrl;
    }

    public String getIsBannerDependent() {
        return isBannerDependent;
    }

    /**
     * A null free skips the replacement and returns the base plus smallAdUrl with any %@ left in
     * place; otherwise it behaves like getFullAdUrl, including writing the substituted string back
     * into smallAdUrl.
     */
    public String getSmallAdUrl(String free) {
        if (free == null) {
            return AllURLs.getAEMAdsBaseURL() + smallAdUrl;
        }
        smallAdUrl = smallAdUrl.replace("%@", free);
        return AllURLs.getAEMAdsBaseURL() + smallAdUrl;
    }

    public String getAction() {
        return action;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(helperText);
        dest.writeString(rank);
        dest.writeString(type);
        dest.writeList(storeIds);
        dest.writeList(banners);
        // The URL fields are written as currently held, so a copy made after a get*AdUrl call
        // carries the substituted string.
        dest.writeString(fullAdUrl);
        dest.writeString(smallAdUrl);
        dest.writeString(action);
        dest.writeString(isBannerDependent);
    }

    public String getHelperText() {
        return helperText;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
