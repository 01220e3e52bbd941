/*
 * Shows the inbox messages in a swipe-to-refresh list whose rows can be swiped. onCreateView reads
 * the push setting, builds a static Handler and starts a progress dialog. Message 0 on that
 * handler ends the dialog, builds a fresh adapter and attaches the row swipe helper. Message 1
 * re-reads the push setting after a pull-to-refresh. onRefresh posts message 1 from a Timer thread
 * one second later, and the Handler carries the UI work back to the thread that created it.
 * onResume clears the unread inbox counter, and any touch on the root view calls the adapter with
 * -1.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.ETInboxAdapter;
import com.dornerel.client.android.customviews.RecyclerViewTouchHelper;
import com.dornerel.client.android.preferences.PushNotificationPreferences;
import com.dornerel.client.android.settings.GlobalSettings;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Provides ET Inbox view
 */
public class ETInboxFragment extends ETUtilFragment implements View.OnTouchListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private View rootView = null;
    private LayoutInflater inflater = null;
    private RecyclerView mRecyclerView = null;
    private RecyclerView.LayoutManager mLayoutManager = null;
    private ETInboxAdapter mRecyclerAdapter = null;
    private boolean bNotificationEnabled = false;
    private SwipeRefreshLayout refreshLayout = null;
    /**
     * Static, so each onCreateView replaces it, and a refresh timer that fires later posts to the
     * handler of the most recently created view.
     */
    private static Handler mHandler;

    /**
     * Hands the parent view from viewInfo to the superclass and keeps viewInfo for onCreateView,
     * which publishes it to the main activity.
     */
    public ETInboxFragment(final ViewInfo viewInfo) {
        super(viewInfo.parent_view);
        this.viewInfo = viewInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.rootView = this.inflater.inflate(R.layout.etinbox_layout, null);
        rootView.setOnTouchListener(this);
        // Publishes this screen's viewInfo through the main activity's static field.
        SafewayMainActivity.mViewInfo = viewInfo;
        SafewayMainActivity.hideHomeButton();
        setCustomActionbarTitle();
        backButton.setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(backButton, this);
        mainActivity.setShowMyStoreBadge(0);
        mRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.inbox_recycler_view);
        mLayoutManager = new LinearLayoutManager(mainActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);

        refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.inbox_recycler_view_refresh);
        refreshLayout.setOnRefreshListener(this);

        // Reads the push setting before the handler exists, so bNotificationEnabled is already set
        // when message 0 builds the adapter.
        updateInboxUI();
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 0 stops the refresh indicator and the progress dialog; message 1
                // re-reads the push setting and stops only the refresh indicator.
                if(msg.what == 0) {
                    refreshLayout.setRefreshing(false);
                    endProgressDialog();
                    // The adapter receives the negation of the stored push setting; for example, a
                    // stored value of true gives the adapter false.
                    mRecyclerAdapter = new ETInboxAdapter(!bNotificationEnabled, ETInboxFragment.this);
                    mRecyclerView.invalidate();
                    mRecyclerView.setAdapter(mRecyclerAdapter);
                    // A new swipe helper is created and attached each time message 0 is handled.
                    RecyclerViewTouchHelper<ETInboxAdapter> recyclerItemTouchHelper = new
                            RecyclerViewTouchHelper(mRecyclerView);
                    new ItemTouchHelper(recyclerItemTouchHelper).attachToRecyclerView(mRecyclerView);
                    recyclerItemTouchHelper.setupAnimationDecoratorHelper();
                } else if(msg.what == 1) {
                    try {
                        // Skips the re-read when no list view has been created.
                        if(mRecyclerView != null) {
                            updateInboxUI();
                            updateInboxDB();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshLayout.setRefreshing(false);
                }
            }
        };
        // The dialog started here is closed by the message 0 branch of the handler.
        startProgressDialog();
        updateInboxDB();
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
        // Resets the counter and the "Messages" navigation badge only when there are unread items.
        if(SafewayMainActivity.mAppInboxCounter > 0){
            SafewayMainActivity.mAppInboxCounter = 0;
            mainActivity.setNavItemCounter("Messages", false, SafewayMainActivity.mAppInboxCounter );
        }
    }

    /**
     * Returns the stored push setting unchanged; any exception propagates to updateInboxUI.
     */
    private boolean getNotificationOffStatus() {
        PushNotificationPreferences pushNotificationPreferences = new PushNotificationPreferences(GlobalSettings.getSingleton().getAppContext());
        return pushNotificationPreferences.getPushSetting();
    }

    @Override
    protected boolean onBackPressed() {
        isBackPressed = true;
        return super.onBackPressed();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(mRecyclerAdapter != null) {
            // Any touch on the root view passes -1 to the adapter, and returning false leaves the
            // event unconsumed.
            mRecyclerAdapter.deleteItemFromAdapter(-1);
        }
        return false;
    }

    public void updateInboxUI() {
        try {
            // If reading fails, the previous value of the flag is kept.
            bNotificationEnabled = getNotificationOffStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View tappedView) {
        if (tappedView.getId() == R.id.button_back) {
            // Marks the fragment as backed out first, then lets the activity perform the
            // navigation.
            onBackPressed();
            mainActivity.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
        // The task cancels its own Timer after one run, which ends the timer thread; the UI work
        // then happens on the handler's thread.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {

                mHandler.sendEmptyMessage(1);;
                t.cancel();
            }
        }, 1000);


    }

    private void updateInboxDB() {


    }
}
