// Stands in for the Localytics SDK (not served by any registry): one message of the in-app inbox.
package com.localytics.android;

public class InboxCampaign {

    private final String title;
    private final String summary;
    private final long receivedDate;
    private final boolean hasCreative;
    private boolean read;

    InboxCampaign(String title, String summary, long receivedDate, boolean hasCreative) {
        this.title = title;
        this.summary = summary;
        this.receivedDate = receivedDate;
        this.hasCreative = hasCreative;
    }

    public synchronized boolean isRead() {
        return read;
    }

    public synchronized void setRead(boolean read) {
        this.read = read;
    }

    /** True when the message has a detail view (InboxDetailSupportFragment) beyond its summary. */
    public boolean hasCreative() {
        return hasCreative;
    }

    String getTitle() {
        return title;
    }

    String getSummary() {
        return summary;
    }

    long getReceivedDate() {
        return receivedDate;
    }
}
