package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.localytics.android.InboxCampaign;
import com.localytics.android.InboxListAdapter;
import com.localytics.android.Localytics;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CustomInboxListAdapter;
import com.dornerel.client.android.preferences.PushNotificationPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lists inbox campaigns in a ListView with an empty-state view and a back button. onCreateView
 * inflates the layout, sets the adapter, wires item taps and starts loading; when loading finishes
 * the progress dialog ends and a background thread stores the unread count in SafewayMainActivity
 * and tracks the campaign total. Tapping an item marks it read, then either opens a detail screen
 * carrying the campaign or passes the tap to Localytics. The title is set again on resume and when
 * the fragment is shown.
 */
public class LocalyticsInboxFragment extends ETUtilFragment implements View.OnTouchListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {


    private View rootView = null;
    private LayoutInflater inflater = null;
    private ListView mListView = null;
    private InboxListAdapter inboxListAdapter = null;
    private boolean bNotificationEnabled = false;
    private SwipeRefreshLayout refreshLayout = null;
    private static Handler mHandler;

    public LocalyticsInboxFragment() {
    }

    /**
     * Passes the parent view code on to ETUtilFragment before storing the ViewInfo.
     */
    public LocalyticsInboxFragment(ViewInfo viewInfo) {
        super(viewInfo.parent_view);
        this.viewInfo = viewInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflates with a null root, so the layout's root parameters are not resolved against a
        // parent.
        rootView = this.inflater.inflate(R.layout.localytics_inbox_layout, null);
        rootView.setOnTouchListener(this);
        SafewayMainActivity.mViewInfo = viewInfo;
        SafewayMainActivity.hideHomeButton();
        setCustomActionbarTitle();
        // backButton comes from the base class; it is made visible and its clicks go to onClick.
        backButton.setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(backButton, this);
        mListView = (ListView) rootView.findViewById(R.id.lv_inbox);
        // The ListView shows no_msgs_layout while the adapter has no items.
        mListView.setEmptyView(rootView.findViewById(R.id.no_msgs_layout));
        inboxListAdapter = new CustomInboxListAdapter(GlobalSettings.getSingleton().getAppContext());
        mListView.setAdapter(inboxListAdapter);

        InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {



                // The adapter read back here is the CustomInboxListAdapter set above, used through
                // its InboxListAdapter type.
                InboxListAdapter adapter = (InboxListAdapter) l.getAdapter();

                // Get the campaign from list
                InboxCampaign campaign = adapter.getItem(position);


                // Mark campaign as read
                campaign.setRead(true);

                // Update list
                adapter.notifyDataSetChanged();


                // Now that campaign has been marked as read, handle campaign
                if (campaign.hasCreative()) {
                    // The detail screen is addressed by parent 12 and child 23, and
                    // LocalyticsInboxDetailFragment reads the campaign from this ViewInfo.
                    final ViewInfo viewInfo = new ViewInfo();
                    viewInfo.isUpCaretEnabled = true;
                    viewInfo.parent_view = 12;
                    viewInfo.child_view = 23;
                    viewInfo.campaign = campaign;
                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
                } else {
                    // Campaigns without a creative are handed to Localytics' own tap handling.
                    Localytics.inboxListItemTapped(campaign);
                }
            }
        });
        // Closed in didFinishLoadingCampaigns once the adapter finishes loading.
        startProgressDialog();
        inboxListAdapter.getData(new InboxListAdapter.Listener()
        {
            @Override
            public void didFinishLoadingCampaigns()
            {
                endProgressDialog();
               // The Localytics count and list reads run on a new thread, not on the thread that
               // delivers the load callback.
               new Thread(){
                   @Override
                   public void run() {
                    SafewayMainActivity.mAppInboxCounter = Localytics.getInboxCampaignsUnreadCount();
                    List<InboxCampaign> campaignList=Localytics.getInboxCampaigns();
                    // The tracked count covers the whole list, read and unread.
                    int campaignCount=campaignList.size();
                    OmnitureTag.getInstance().trackLocalyticsInboxCount(campaignCount);
                }
               }.start();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        SafewayMainActivity.hideActionBarItems(false);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setCustomActionbarTitle(getString(R.string.nav_messages), true, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setCustomActionbarTitle(getString(R.string.nav_messages), true, null);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets touches on the root view continue to other handlers.
        return false;
    }

    /**
     * Reads the stored push setting through PushNotificationPreferences using the application
     * context.
     */
    private boolean getNotificationOffStatus() {
        PushNotificationPreferences pushprefs = new PushNotificationPreferences(GlobalSettings.getSingleton()
                .getAppContext());
        boolean isPushEnabled_prefs = pushprefs.getPushSetting();
        return isPushEnabled_prefs;
    }

    @Override
    protected boolean onBackPressed() {
        // Sets the base class isBackPressed flag before the base back handling runs.
        isBackPressed = true;
        return super.onBackPressed();
    }

    /**
     * Stores the push setting in bNotificationEnabled; on an exception the trace is printed and
     * the previous value stays.
     */
    public void updateInboxUI() {
        try {
            bNotificationEnabled = getNotificationOffStatus();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_back) {
            // Runs this fragment's back handling first, then the activity's back press.
            onBackPressed();
            mainActivity.onBackPressed();

        }
    }

    @Override
    public void onRefresh() {
        new Timer().schedule(new TimerTask(){
            @Override
            public void run() {
            }
        }, 1000);
    }

    private void updateInboxDB() {
    }
}
