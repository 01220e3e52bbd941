/*
 * Shows a list of aisle choices and, once an aisle is picked, sends a single aisle-correction
 * record for one offer to the server. The constructor copies store, title, category, old aisle,
 * offer id and type from the given ViewInfo, and onCreateView fills the list from a string-array
 * resource. processFeedBack chains the steps: generateJson builds the payload,
 * postFeedBackToServer queues it on the shared network scheduler, and the fragment is then removed
 * through the main activity.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.AisleAdapter;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AisleFeedbackFragment extends BaseFragment {

    private static final String TAG = "Aisle Feedback Fragment";
    private static final String FEEDBACK_DATA = "Feedback_data";
    private static final String OLD_AISLE = "oldAisle";
    private static final String NEW_AISLE = "newAisle";
    private static final String CATEGORY = "category";
    private View mRootView = null;
    private ListView aisleListView = null;
    private AisleAdapter adapter = null;
    private String feedback = null;
    private String storeId = null;
    private String oldAisle = null;
    private String category = null;
    private String offerId = null;
    private Offer.OfferType offerType = Offer.OfferType.TextItem;
    private String title = null;

    private ActionBar actionBar;

    public AisleFeedbackFragment() {

    }

    /**
     * The shared SafewayMainActivity.mViewInfo gets the search term and offer id first and is then
     * replaced by this viewInfo, so the replacement wins for any reader after construction.
     */
    public AisleFeedbackFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
        this.viewInfo.isUpCaretEnabled = true;
        this.storeId = viewInfo.storeId;
        this.title = viewInfo.title;
        this.category = viewInfo.category;
        this.oldAisle = viewInfo.oldAisle;
        this.offerId = viewInfo.offerId;
        this.offerType = viewInfo.type;
        SafewayMainActivity.mViewInfo.searchTerm = viewInfo.searchTerm;
        SafewayMainActivity.mViewInfo.offerId = viewInfo.offerId;
        SafewayMainActivity.mViewInfo = viewInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The action bar setup and title run before the container check, so they happen even when
        // no view is inflated.
        actionBar = mainActivity.getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

        mainActivity.mViewInfo = viewInfo;
        setCustomActionbarTitle(getString(R.string.aisle_feedback_title), true, null);

        // With no container the method returns null, and the list and adapter stay null.
        if (container == null) {
            // no layout to inflate
            return null;
        }

        mRootView = inflater.inflate(R.layout.aisle_feedback_form, container, false);
        aisleListView = (ListView) mRootView.findViewById(R.id.aisle_list);

        // The aisle choices come from the aisle_items string array; they go into a new ArrayList,
        // and the adapter also receives this fragment.
        String[] aisleItems = mainActivity.getResources().getStringArray(R.array.aisle_items);
        ArrayList<String> items = new ArrayList<String>(Arrays.asList(aisleItems));
        adapter = new AisleAdapter(mainActivity, R.layout.aisle_list_item, items, this);
        aisleListView.setAdapter(adapter);
        return mRootView;
    }

    /**
     * Only a non-null result leads to the post and the thanks toast; the REMOVE at the end runs
     * either way, so the form always closes after a choice.
     */
    public void processFeedBack(String aisle) {
        JSONObject jsonObj = generateJson(aisle);
        if (jsonObj != null && !TextUtils.isEmpty(jsonObj.toString())) {
            postFeedBackToServer(jsonObj);
            Toast.makeText(getActivity(), "Thanks for your help!", Toast.LENGTH_SHORT).show();
        }
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
    }

    /**
     * Builds a payload shaped like
     * {"Feedback_data":{"store_id":..,"items":[{"title","category","offertype","offer_id","oldAisle","newAisle"}],"hhid":..}},
     * with the chosen aisle as newAisle.
     */
    public JSONObject generateJson(String aisle) {

        String hHId = "";

        // With no store id from the ViewInfo, the external id of the store saved as selected is
        // used and kept in the field for later calls.
        if (TextUtils.isEmpty(this.storeId)) {
            this.storeId = new StoreInfoPreferences(getActivity()).getSelectedStore().getExternalStoreId();
        }

        JSONObject jsonBaseObj = new JSONObject();

        JSONObject feedbackData = new JSONObject();
        JSONObject item = new JSONObject();

        JSONArray jsonArray = new JSONArray();

        UserProfilePreferences profilePreference = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());

        // hhid stays an empty string when no household id is stored.
        if (!TextUtils.isEmpty(profilePreference.getHHIDPreference())) {
            hHId = profilePreference.getHHIDPreference();
        }
        try {
            // org.json's put drops the key when the value is null, so a missing title, category,
            // offer id or aisle leaves that key out instead of sending null.
            item.put("title", title);
            item.put("category", category);
            item.put("offertype", offerType.toString());
            item.put("offer_id", offerId);
            item.put(OLD_AISLE, oldAisle);
            item.put(NEW_AISLE, aisle);
            // Index 0 makes items an array holding exactly this one record.
            jsonArray.put(0, item);
            feedbackData.put("store_id", storeId);
            feedbackData.put("items", jsonArray);
            feedbackData.put("hhid", hHId);
            jsonBaseObj.put(FEEDBACK_DATA, feedbackData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBaseObj;
    }

    public void postFeedBackToServer(JSONObject feedbackData) {

        NWTaskObj taskObj = new NWTaskObj();

        // A Handler made with no arguments is tied to the calling thread's Looper, so anything
        // posted to it runs on that thread.
        taskObj.setHandler(new Handler());
        taskObj.setFragment(this);

        taskObj.setAisleJsoninfo(feedbackData.toString());

        // The task carries the payload, this fragment and the handler; the scheduler singleton
        // decides when it runs.
        ExternalNwTask task = new ExternalNwTask(40);
        task.setObj(taskObj);
        ExternalNwTaskScheduler.getInstance().addTask(task);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The custom title is put back each time the fragment becomes visible again.
        if (!hidden) {
            setCustomActionbarTitle(getString(R.string.aisle_feedback_title), true, null);
        }
    }
}
