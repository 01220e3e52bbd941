/*
 * Holds a rel and an href string that travel through a Parcel: writeToParcel writes rel then href,
 * and the constructor behind CREATOR reads them back in that order, so both must change together.
 */
package com.dornerel.client.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Link implements Parcelable {

    private String rel;

    private String href;

    protected Link(Parcel in) {
        rel = in.readString();
        href = in.readString();
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rel);
        dest.writeString(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
