/*
 * Fetches the next available slots for a store, writes display strings for two service kinds into
 * OrderPreferences, and posts NextAvailableTimeSlotUpdateEvent. The store id is resolved in the
 * constructor from the argument or the stored user preference; when one is found, the
 * zip-for-guest option is turned off and a storeid query parameter is added. The delegate gets an
 * empty string on success and a NetworkError when the response cannot be parsed.
 */
package com.dornerel.mcommerce.android.nwhandler;

import com.google.gson.Gson;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.listener.NextAvailableTimeSlotUpdateEvent;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleNextAvailableDeliverySlots extends NWHandlerBaseNetworkModule<Object> {


    private static final String TAG = "HandleNextAvailableDeliverySlots";
    private static String STORE_ID_QP = "storeid";
    private final String urlEndPoint = "/nextdeliveryslots";
    private String storeId = null;

    /**
     * Weak reference; callbacks are skipped once the delegate has been collected.
     */
    private WeakReference<Delegate<String>> delegate   = null;

    public HandleNextAvailableDeliverySlots(Delegate<String> inDelegate, String storeId) {
        super(inDelegate);

        this.delegate = new WeakReference<>(inDelegate);

        // A non-empty argument wins; otherwise a non-empty stored store id is used, e.g. argument
        // "" with stored "1234" gives "1234". If neither exists, storeId stays null, zip-for-guest
        // keeps the base default, and no storeid parameter is sent.
        if(null != storeId && !storeId.isEmpty()){
            this.storeId = storeId;
            super.setUseZipForGuest(false);
        } else if(null != new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId() && !new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId().isEmpty()){
            this.storeId = new UserPreferences(Settings.GetSingltone().getAppContext()).getStoreId();
            super.setUseZipForGuest(false);
        }

        logAppDynamics(TAG, LogType.LOG_INITIALIZE);
    }

    @Override
    public String getUrl() {
        return Settings.getApiURL() + urlEndPoint;
    }

    @Override
    public Class<Object> getResponseType() {
        return Object.class;
    }

    @Override
    public void returnResult(BaseNetworkResult<Object> res) {

        try {
            // The output is reserialised with Gson and reparsed as an org.json object so parseJson
            // can read fields by name; a missing key or bad value throws and is reported to the
            // delegate as a NetworkError.
            String responseString = new Gson().toJson(res.getOutputContent());
            JSONObject response = new JSONObject(responseString);
            parseJson(response);
        } catch (Exception e) {
            if (delegate.get() != null)
                delegate.get().onError(new NetworkError(e, getErrorLabelName()));
        }
    }

    @Override
    public List<Pair<String, String>> getQueryParameters() {
        // Copies the base parameters rather than adding to them, and appends storeid only when one
        // was resolved.
        List<Pair<String,String>> list = new ArrayList<>(super.getQueryParameters());
        if(null != storeId)
            list.add(new Pair<>(STORE_ID_QP,storeId));
        return list;
    }

    private void parseJson(JSONObject mainJsonObject) throws JSONException {

        // getJSONArray throws when the key is missing, which goes to onError. An empty array skips
        // the writes and the event, but the delegate still gets onSuccess.
        if (mainJsonObject.getJSONArray("nextDeliverySlots").length() > 0) {
            OrderPreferences orderPreferences = new OrderPreferences(Settings.GetSingltone().getAppContext());
            for (int index = 0; index < mainJsonObject.getJSONArray("nextDeliverySlots").length(); index++) {
                JSONObject slotObject = getJsonObject(mainJsonObject, index);
                String start = slotObject.getString("start"), end = slotObject.getString("end");
                // Each slot's serviceId is mapped through Utils.getDeliveryPreferenceValue. Value
                // 2 stores a start-to-end range and value 6 stores the start time only; other
                // values are ignored. Later slots of the same kind overwrite earlier ones, so the
                // last matching slot in the array wins.
                if (Utils.getDeliveryPreferenceValue(slotObject.getString("serviceId")) == 2) {
                    orderPreferences.setNextAvailableDeliverySlotDisplayTime(Utils.getDisplayNextAvailableDateTime(start, end, "MM/dd/yy hh:mm:ss a"));
                } else if (Utils.getDeliveryPreferenceValue(slotObject.getString("serviceId")) == 6) {
                    orderPreferences.setNextAvailableDugSlotDisplayTime(Utils.getDisplayDateTime(start, "MM/dd/yy hh:mm:ss a"));
                }
            }
            // Posted once after the whole loop, even when no slot matched either kind.
            EventBus.getDefault().post(new NextAvailableTimeSlotUpdateEvent());
        }
        if (delegate.get() != null)
            delegate.get().onSuccess("");
    }

    private JSONObject getJsonObject(JSONObject mainJsonObject, int index) throws JSONException {
        return mainJsonObject.getJSONArray("nextDeliverySlots").getJSONObject(index);
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError error) {
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
    }

    @Override
    public boolean isValidResponse(Object responseValue) {

        // Rejects only a response whose string form is empty; any other text, such as an empty
        // JSON object, passes on to returnResult.
        String responseText = responseValue.toString();
        if (responseText.isEmpty())
            return false;

        return true;
    }
}
