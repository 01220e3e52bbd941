package com.dornerel.client.android.model;

/**
 * One row of the push inbox table: the campaign id, its read status (1 = read) and the expiry
 * time in epoch milliseconds.
 */
public class ETInboxItem {

    private String campaignID;
    private int readStatus;
    private long messageExpiryDate;

    public String getCampaignID() {
        return campaignID;
    }

    public void setCampaignID(String campaignID) {
        this.campaignID = campaignID;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public long getMessageExpiryDate() {
        return messageExpiryDate;
    }

    public void setMessageExpiryDate(long messageExpiryDate) {
        this.messageExpiryDate = messageExpiryDate;
    }
}
