/*
 * Collects a feedback message through setters only and has no getters, so its values leave it only
 * by Gson writing the private fields under their @SerializedName keys.
 */
package com.dornerel.mcommerce.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Body of a customer feedback message: topic, text, contact data, club card and store. */
public class FeedbackRequest {
    @SerializedName("comments")
    private String comments;
    @SerializedName("topic")
    private String topic;
    @SerializedName("email")
    private String email;
    @SerializedName("clubCardNumber")
    private String clubCardNumber;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("storeId")
    private String storeId;
    /**
     * Sent under the single key "phone" as a JSON array of PhoneObject entries, even when only one
     * number is given.
     */
    @SerializedName("phone")
    private List<PhoneObject> phone;

    /**
     * Each setter just stores its argument without checks; fields never set stay null.
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setClubCardNumber(String clubCardNumber) {
        this.clubCardNumber = clubCardNumber;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setPhone(List<PhoneObject> phone) {
        this.phone = phone;
    }
}
