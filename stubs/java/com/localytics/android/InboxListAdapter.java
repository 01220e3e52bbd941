// Stands in for the Localytics SDK (not served by any registry): the list adapter of the in-app inbox, one InboxListItem per campaign.
package com.localytics.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class InboxListAdapter extends BaseAdapter {

    /** Told when getData has loaded the campaigns into the adapter. */
    public interface Listener {
        void didFinishLoadingCampaigns();
    }

    private final Context context;
    private final List<InboxCampaign> campaigns = new ArrayList<>();

    public InboxListAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Loads the inbox's campaigns (on the main thread), then tells the listener. */
    public void getData(final Listener listener) {
        Localytics.refreshInboxCampaigns(new InboxRefreshListener() {
            @Override
            public void localyticsRefreshedInboxCampaigns(List<InboxCampaign> loaded) {
                campaigns.clear();
                campaigns.addAll(loaded);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.didFinishLoadingCampaigns();
                }
            }
        });
    }

    @Override
    public int getCount() {
        return campaigns.size();
    }

    @Override
    public InboxCampaign getItem(int position) {
        return campaigns.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InboxListItem item = convertView instanceof InboxListItem
                ? (InboxListItem) convertView : new InboxListItem(context);
        item.populateViews(getItem(position), true);
        return item;
    }
}
