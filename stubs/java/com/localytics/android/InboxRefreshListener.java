// Stands in for the Localytics SDK (not served by any registry): told when the inbox has been refreshed.
package com.localytics.android;

import java.util.List;

public interface InboxRefreshListener {
    void localyticsRefreshedInboxCampaigns(List<InboxCampaign> campaigns);
}
