/*
 * Geocodes an address off the main thread. doInBackground builds a geocode query from the task's
 * id, runs it through NetworkConnectionHttps, checks the status and reads the first result's
 * coordinates into a Location. onPostExecute turns that Location into an NWTaskObj holding
 * latitude and longitude strings plus the original fragment. It passes that object to the
 * fragment's onLocationResult, and failures pass null instead. Errors along the way are tracked
 * under the geo-location error tag.
 */
package com.dornerel.client.android.net;

import android.location.Location;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;

import java.io.IOException;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleGeoLocationInfo extends AsyncTask<NWTaskObj, Void, Location> {
    private String TAG = "HandleGeoLocationInfo";
    /**
     * Kept as an Object and cast to BaseFragment on the main thread; it is set in doInBackground,
     * which AsyncTask completes before onPostExecute runs.
     */
    private Object fragment;

    public HandleGeoLocationInfo() {
    }

    @Override
    protected Location doInBackground(NWTaskObj... params) {

        String response = null;
        int statusCode = 0;

        NetworkConnectionHttps conn = new NetworkConnectionHttps();
        // Only params[0] is read; its id is the address, which is appended to the URL without URL
        // encoding.
        String address = params[0].getId();
        fragment = params[0].getObject();
        // The fragment is captured before this early return, so onPostExecute can still report the
        // null result to it.
        if (TextUtils.isEmpty(address))
            return null;


        String url = AllURLs.getServerHost() + "/maps/api/geocode/json?sensor=true&key=YOUR_GOOGLE_MAPS_API_KEY&components=country:US&address=" + address;

        try {
            HttpURLConnection myConnection = conn.Execute(0, url, null, null, null);
            if (myConnection == null) {

                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "..getting GeoLocation HttpResponse is null");
                }
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GEO_LOCATION_INFO_ERROR, "", "");
                return null;
            }

            InstrumentationCallbacks.requestAboutToBeSent(myConnection);
            try {
                statusCode = myConnection.getResponseCode();
                InstrumentationCallbacks.requestHarvestable(myConnection);
            } catch (IOException e) {
                InstrumentationCallbacks.networkError(myConnection, e);
                throw e;
            }
            if (GlobalSettings.is_unit_testing_enabled) {
                UnitTestHelperSuite.getInstance().setStatusCode(statusCode);
            }
            // Codes above 299 fail with a tracked error; 299 and below go on to read the body.
            if (statusCode > 299) {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.error(TAG, "HttpResponse is error: " + statusCode);
                }
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GEO_LOCATION_INFO_ERROR, statusCode + "", "");
                return null;
            }
            response = conn.processEntity(myConnection);

        } catch (IllegalStateException illEx) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, "NetworkConnection.processEntity IllegalStateException");

        } catch (IOException IoEx) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "NetworkConnection.processEntity IOException");

        }
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "GeoLocation response: " + response);


        // An IllegalStateException or IOException above leaves response null, so this branch
        // tracks the error with statusCode, which is still 0 if the failure came before the code
        // was read.
        if (TextUtils.isEmpty(response)) {
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GEO_LOCATION_INFO_ERROR, statusCode + "", "");
            return null;
        }

        try {
            return parseGoogleJson(response);
        } catch (Exception err) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, "NetworkConnection.processEntity: " + LogAdapter.stack2string(err));
            // Parse exceptions are recorded with the status and raw body, and the method falls
            // through to return null.
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.GEO_LOCATION_INFO_ERROR, statusCode + "", response);

        }
        return null;
    }

    /**
     * A null Location calls onLocationResult(null) without the isAdded check used for success.
     */
    @Override
    protected void onPostExecute(Location myLocation) {
        if (myLocation == null) {
            ((BaseFragment) fragment).onLocationResult(null);
            return;

        }
        NWTaskObj result = new NWTaskObj();
        result.setObject(fragment);
        try {
            // The double coordinates are boxed to build strings; for example 40.7 becomes "40.7".
            Double dubLatValue = myLocation.getLatitude();
            String latAsString = dubLatValue.toString();
            result.setLatitude(latAsString);
            Double dubLonValue = myLocation.getLongitude();
            String lonAsString = dubLonValue.toString();
            result.setLongitude(lonAsString);
        } catch (Exception e) {
            ((BaseFragment) fragment).onLocationResult(null);
            return;
        }

        // A successful result is delivered only while the fragment is attached; otherwise it is
        // dropped.
        if (fragment != null) {
            if (((BaseFragment) fragment).isAdded())
                ((BaseFragment) fragment).onLocationResult(result);
        }

    }

    /**
     * Returns null when status is not "OK" or results is empty, so the fragment is told of the
     * failure.
     */
    private Location parseGoogleJson(String googleJson) throws JSONException {
        // Only the first result's geometry.location is used. A result without "geometry" makes
        // optJSONObject return null and the next call throw, which doInBackground catches.
        Double lat, lon;
        // The provider string is only a label on the returned Location.
        Location targetLocation = new Location("new york");
        JSONObject jo = new JSONObject(googleJson);
        String status = jo.optString("status");


        if (status != null && status.equals("OK")) {

            JSONArray jres = jo.optJSONArray("results");
            if (jres != null && jres.length() > 0) {

                JSONObject geo = jres.optJSONObject(0);
                JSONObject geometry = geo.optJSONObject("geometry");
                geometry = geometry.optJSONObject("location");

                // Missing "lat" or "lng" yields "" from optString, so Double.valueOf throws to
                // doInBackground's catch; "40.71" gives 40.71.
                lat = Double.valueOf(geometry.optString("lat"));
                lon = Double.valueOf(geometry.optString("lng"));

                targetLocation.setLatitude(lat);
                targetLocation.setLongitude(lon);
                return targetLocation;
            }
        }
        return null;
    }
}
