/*
 * Shows the details of one store, here a gas station, held in a Store passed in through ViewInfo,
 * and lets the user dial it, get driving directions or make it their home store. onCreateView
 * inflates the layout, binds every view and only then calls initStoreDetails, because
 * setStoreDetails writes into those fields and reads their visibility. The text and visibility of
 * each section come from Store fields and string values in its metadata map, with locator_type
 * choosing gas or store labels. Clicks go to onClick. Map It checks location permission before
 * showDirections builds a directions URL. The home-store dialog writes StoreInfoPreferences and
 * calls NetUtils, and locationManager is shared by the location methods until onDestroy removes
 * the listener.
 */
package com.dornerel.client.android.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.net.URLEncoder;
import java.text.NumberFormat;

/**
 * Acts as the click listener for its own buttons and as the LocationListener passed to
 * requestLocationUpdates, so onDestroy can remove the same instance.
 */
public class GasStationDetailsFragment extends BaseFragment implements OnClickListener, LocationListener {
    private static final String TAG = "GasStationDetailsFragment";
    /**
     * parent_view and child_view are only stored here and handed back by getViewInfo.
     */
    private int parent_view;
    private int child_view;
    /**
     * Picks the label set in setStoreDetails: 1 gives gas labels, 0 and 3 give store labels. The
     * argument constructor sets 1; the no-argument constructor leaves the default 0.
     */
    private int locator_type;
    /**
     * Set in onCreateView and again in requestLocationUpdates, and stays null if getSystemService
     * throws in onCreateView; showDirections checks for null before using it.
     */
    private LocationManager locationManager;
    private Store store;
    private TextView storeDetailsName;
    private TextView storeDetailsAddress;
    private TextView storeDetailsCity;
    private TextView storeDetailsDistance;
    private TextView storeDetailsPhone;
    private TextView storeDetailsPhoneValue;
    private TextView storeDetailsHours;
    private TextView storeDetailsPharmacyPhone;
    private TextView storeDetailsPharmacyPhoneValue;
    private TextView storeDetailsPharmacyFax;
    private TextView storeDetailsPharmacyHours;
    private View storeDetailsPharmacyBlock;
    private TextView storeDetailsFuelPhone;
    private TextView storeDetailsFuelPhoneValue;
    private TextView storeDetailsFuleHours;
    private View storeDetailsFuelBlock;
    private TextView storeDetailsInfo;
    private TextView setMyHomeStore;
    private ImageView homeImage;
    private RelativeLayout mapItButton;
    /**
     * Holds the last "no location" dialog so closeAlert can dismiss it before a new one replaces
     * it.
     */
    private AlertDialog alertDialog;
    /**
     * Lets the anonymous dialog listener pass the fragment to NetUtils, since inside that listener
     * "this" is the listener.
     */
    private GasStationDetailsFragment thisFragment;
    public static String PREVIOUS_STORE_ID = "";
    private RelativeLayout storeDetailcallLayout;

    public GasStationDetailsFragment() {
    }

    /**
     * Copies the store out of the given ViewInfo and fixes locator_type at 1. With the no-argument
     * constructor store stays null, setStoreDetails returns at once and the views keep their
     * layout text.
     */
    public GasStationDetailsFragment(int parent_view, int child_view, ViewInfo mViewInfo) {
        this.parent_view = parent_view;
        this.child_view = child_view;
        this.locator_type = 1;
        store = mViewInfo.store;
        viewInfo = mViewInfo;
    }

    @Override
    public void onDestroy() {
        // Registration happens only in requestLocationUpdates; removing it here stops callbacks to
        // a destroyed fragment.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
            // Publishes this fragment's ViewInfo on the main activity's static field before any
            // other work.
            SafewayMainActivity.mViewInfo = viewInfo;
        thisFragment = this;
        // The analytics page state is sent before the container check, so it is recorded even when
        // no view is returned.
        OmnitureTag.getInstance().trackStateForGR(mainActivity, OmnitureTag.GASSTORE_SELECTION,
                ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null));

            // With no parent container there is nothing to attach to, so no view is built.
            if (container == null) {
                return null;
            }
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "-------####################GasStationDetailsFragment");
            }
            // A failure here is ignored and leaves locationManager null.
            try {
                locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            } catch (Exception ex) {

            }
            ScrollView mainView = (ScrollView) inflater.inflate(R.layout.store_details, container, false);


            storeDetailsName = (TextView) mainView.findViewById(R.id.store_name);
            storeDetailsName.setTypeface(null, Typeface.BOLD);

            storeDetailsAddress = (TextView) mainView.findViewById(R.id.store_address);
            storeDetailsCity = (TextView) mainView.findViewById(R.id.store_city);
            storeDetailsDistance = (TextView) mainView.findViewById(R.id.store_distance);
            storeDetailsPhone = (TextView) mainView.findViewById(R.id.store_phone);
            storeDetailsPhoneValue = (TextView) mainView.findViewById(R.id.store_phone_value);
            storeDetailsHours = (TextView) mainView.findViewById(R.id.store_hours);

            storeDetailsPharmacyPhone = (TextView) mainView.findViewById(R.id.store_pharmacy_phone);
            storeDetailsPharmacyPhoneValue = (TextView) mainView.findViewById(R.id.store_pharm_phone_value);
            storeDetailsPharmacyFax = (TextView) mainView.findViewById(R.id.store_pharmacy_fax);
            storeDetailsPharmacyHours = (TextView) mainView.findViewById(R.id.store_pharmacy_hours);

            storeDetailsFuelPhone = (TextView) mainView.findViewById(R.id.store_fuel_station_phone);
            storeDetailsFuelPhoneValue = (TextView) mainView.findViewById(R.id.store_fuel_phone_value);
            storeDetailsFuleHours = (TextView) mainView.findViewById(R.id.store_fuel_station_kiosk_hours);
            storeDetailsInfo = (TextView) mainView.findViewById(R.id.store_details);

            storeDetailsPharmacyBlock = mainView.findViewById(R.id.store_pharmacy_block);
            storeDetailsFuelBlock = mainView.findViewById(R.id.store_fuel_station_block);
            // The call row is wired only when Utils.isNAIBanner() is true. Otherwise
            // setStoreDetails linkifies the phone value instead, so the lyt_store_call case in
            // onClick is reached only under that banner.
            if (Utils.isNAIBanner()) {
                storeDetailcallLayout = (RelativeLayout) mainView.findViewById(R.id.lyt_store_call);
                InstrumentationCallbacks.setOnClickListenerCalled(storeDetailcallLayout, this);
            }
            mapItButton = (RelativeLayout) mainView.findViewById(R.id.store_map_it);
            InstrumentationCallbacks.setOnClickListenerCalled(mapItButton, this);

            // The home-store toggle and icon start hidden. setStoreDetails and
            // updateMyStoreUIElement decide whether they appear.
            setMyHomeStore = (TextView) mainView.findViewById(R.id.set_my_home);
            InstrumentationCallbacks.setOnClickListenerCalled(setMyHomeStore, this);
            setMyHomeStore.setVisibility(View.GONE);

            homeImage = (ImageView) mainView.findViewById(R.id.image_home);
            homeImage.setVisibility(View.GONE);

            // Returning false consumes no touch, so scrolling and taps on child views still work.
            mainView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            // The action bar back arrow logs the same analytics link and calls onBackPressed, as
            // the button_back case in onClick does.
            setCustomActionbarTitle(getString(R.string.locator_gas_station_details), true, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click","j4u:GR:button:previous(<)");
                    mainActivity.onBackPressed();
                }
            });

            // Must run last, after every view field above is bound.
            initStoreDetails(locator_type);
            return mainView;


    }

    /**
     * Each handled type, 0, 1 and 3, calls setStoreDetails with the same store. Any other value
     * leaves the views at their layout defaults.
     */
    private void initStoreDetails(int currentLocatorType) {

        switch (currentLocatorType) {
            case 0:
            case 3:
                setStoreDetails(store);
                break;
            case 1:
                setStoreDetails(store);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        Utils.disableView(v, 500);

        switch (v.getId()) {
            case R.id.button_back:
                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click","j4u:GR:button:previous(<)");
                mainActivity.onBackPressed();
                break;
            case R.id.set_my_home: {
                showStoreChangeAlertNotice();
                break;
            }
            case R.id.store_map_it:
                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click","j4u:GR:button:MapIt");
                requestLocationUpdates();

                break;
            case R.id.lyt_store_call:
                OmnitureTag.getInstance().trackRewardsActionContextDataWithTrackLink("button_click","j4u:GR:link:MakeCall");
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // The number comes from the text shown in storeDetailsPhoneValue, not from the
                // Store. ACTION_DIAL only opens the dialer with the number filled in and places no
                // call.
                callIntent.setData(Uri.parse("tel:" + storeDetailsPhoneValue.getText().toString()));
                startActivity(callIntent);

                break;
            default:
                break;
        }
    }

    /**
     * Updates reach this method but are not used. showDirections reads the last known network fix
     * instead.
     */
    @Override
    public void onLocationChanged(Location arg0) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * With fine location granted, this registers for network updates with 0 ms and 0 m thresholds
     * and then calls showDirections at once. Directions therefore open only when the network
     * provider already has a last known fix. Without the permission it requests the three
     * permissions with request code 2 and opens nothing. Any exception shows the no-location
     * dialog.
     */
    public void requestLocationUpdates() {
        try {
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);

                showDirections();
            } else {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.error(TAG, "checkSelfPermission else");
                }
                ActivityCompat.requestPermissions(mainActivity, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showLocatorProblemDialog();
        }
    }

    /**
     * Builds a directions URL from the device position to the store. Each replaceFirst fills the
     * next "%@" in order: latitude, longitude, then the URL-encoded "address city zip". For
     * example 37.5, -122.1 and "1 Main St", "Springfield", "12345" give
     * saddr=37.5,-122.1&daddr=1+Main+St+Springfield+12345,. Because URLEncoder escapes "$" and
     * "\", the encoded text is safe as a regex replacement.
     */
    private void showDirections() {
        Location location = null;

        try {
            if (locationManager != null) {

                try{
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }catch(Exception ex){
                    location = null;
                }
            }

        // This if/else sits inside the outer try, so an exception from any store getter is only
        // printed.
        if (location != null) {
            String gmaps = "https://maps.google.com/maps?saddr=%@,%@&daddr=%@,&dirflg=d";

            gmaps = gmaps.replaceFirst("%@", Double.valueOf(location.getLatitude()).toString());
            gmaps = gmaps.replaceFirst("%@", Double.valueOf(location.getLongitude()).toString());
            gmaps = gmaps.replaceFirst("%@", URLEncoder.encode(store.getAddress().toString() + " " + store.getCity() + " " + store.getZipCode()));
            Utils.launchBrowser(gmaps);
        } else {
            // With no fix, the saved auto-detected store is cleared. The dialog below appears only
            // if fine location is granted, so a user who refused the permission gets no alert.
            AutoStoreInfoPreference.clearAutoStore();
            //If the permission for dynamic locator is not given then no need to show an alert
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                showLocatorProblemDialog();
            }
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the last known fix again and shows the alert only when it is still null. If
     * locationManager is null or the lookup throws, the exception is ignored and location stays
     * null, so the alert is shown.
     */
    public void showLocatorProblemDialog() {

        Location location = null;

        try {
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            }
        } catch (Exception ex) {

        }

        if (location == null) {

            String message = getString(R.string.no_location_description_label);
            // Dismisses any earlier alert first, so alertDialog refers to one dialog at a time.
            closeAlert();
            alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_location_title_label), message, null);
        }
    }

    /**
     * The reference is cleared only when the dialog was still showing. endProgressDialog runs in
     * every case.
     */
    private void closeAlert() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                try {
                    alertDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                alertDialog = null;
            }
        }
        this.endProgressDialog();
    }

    /**
     * Fills each section from storeObj. A null store leaves the layout untouched. Sections whose
     * data is missing are hidden, made invisible or left with their layout text, depending on the
     * check each one uses.
     */
    private void setStoreDetails(Store storeObj) {

        if (storeObj == null) return;

        // Gas stations, type 1, never show the toggle. Other types show it only to a logged-in
        // user.
        if (locator_type == 1) {
            setMyHomeStore.setVisibility(View.GONE);
        } else {
            LoginPreferences loginPrefs = new LoginPreferences(mainActivity);
            if (loginPrefs.getIsLoggedIn())
                setMyHomeStore.setVisibility(View.VISIBLE);
            else
                setMyHomeStore.setVisibility(View.GONE);
        }

        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        // A match with the saved ID marks this store as home; a station without an external ID
        // matches none.
        if (storeInfoPreferences.getExternalStoreID().equalsIgnoreCase(storeObj.getExternalStoreId())) {
            updateMyStoreUIElement(true);
        }

        if (!TextUtils.isEmpty(storeObj.getName())) {
            storeDetailsName.setText(storeObj.getName());
        }
        if (!TextUtils.isEmpty(storeObj.getAddress())) {
            storeDetailsAddress.setText(storeObj.getAddress());
        }
        if (storeObj.getCity() != null && storeObj.getState() != null && storeObj.getZipCode() != null) {
            storeDetailsCity.setText(storeObj.getCity() + ", " + storeObj.getState() + " " + storeObj.getZipCode());
        }


        // Distance is shown only when GlobalSettings.storeLastSearch is empty. With fraction
        // digits fixed at two and grouping off, "3.456" becomes "3.46" and 1234.5 becomes
        // "1234.50", followed by the postfix string. The decimal separator follows the default
        // locale. A value that is empty, the text "null" or fails to parse leaves the field blank.
        if (TextUtils.isEmpty(GlobalSettings.storeLastSearch)) {
            if (!TextUtils.isEmpty(storeObj.getDistance()) && !storeObj.getDistance().equalsIgnoreCase("null")) {
                NumberFormat format = NumberFormat.getInstance();
                format.setMinimumFractionDigits(2);
                format.setMaximumFractionDigits(2);
                format.setGroupingUsed(false);
                try {
                    storeDetailsDistance.setText(format.format(Double.valueOf(storeObj.getDistance())) + (this.getActivity().getString(R.string.store_details_distance_postfix)));
                } catch (Exception e) {
                    storeDetailsDistance.setText("0.0" + (this.getActivity().getString(R.string.store_details_distance_postfix)));
                    storeDetailsDistance.setText("");
                }
            } else {
                storeDetailsDistance.setText("0.0" + (this.getActivity().getString(R.string.store_details_distance_postfix)));
                storeDetailsDistance.setText("");
            }
        } else {
            storeDetailsDistance.setText("");
        }


        // Type 1 uses the gas phone label and type 0 the store phone label. Type 3 has no case, so
        // both views keep their layout text. With Utils.isNAIBanner() the label is plain,
        // otherwise bold. An empty number makes only the label invisible while it keeps its space.
        if (!TextUtils.isEmpty(storeObj.getPhoneNumber())) {
            switch (locator_type) {
                case 1:
                    if (Utils.isNAIBanner()) {
                        storeDetailsPhone.setText(this.getActivity().getString(R.string.gas_details_phone));
                    } else {
                        storeDetailsPhone.setText(Html.fromHtml("<b>" + (this.getActivity().getString(R.string.gas_details_phone)) + "</b> "));
                    }
                    storeDetailsPhoneValue.setText(storeObj.getPhoneNumber());
                    break;
                case 0:
                    if (Utils.isNAIBanner()) {
                        storeDetailsPhone.setText(this.getActivity().getString(R.string.store_details_phone));
                    } else {
                        storeDetailsPhone.setText(Html.fromHtml("<b>" + (this.getActivity().getString(R.string.store_details_phone)) + "</b> "));
                    }
                    storeDetailsPhoneValue.setText(storeObj.getPhoneNumber());
                    break;
            }
        } else {
            storeDetailsPhone.setVisibility(View.INVISIBLE);
        }

        // The literal text "null" is treated as no hours. It is cleared on the Store object
        // itself, so later readers of this store see "".
        if (!TextUtils.isEmpty(storeObj.getStandardHours())) {
            if (storeObj.getStandardHours().equals("null")) {
                storeObj.setStandardHours("");
            }
        }
        // The hours header is bold with the hours on the next line. INVISIBLE rather than GONE
        // keeps the row's space in the layout.
        if (!TextUtils.isEmpty(storeObj.getStandardHours())) {
            switch (locator_type) {
                case 1:
                    storeDetailsHours.setText(Html.fromHtml("<b>" + (this.getActivity().getString(R.string.gas_details_hours)) + "</b><br/>" + storeObj.getStandardHours()));
                    break;
                case 0:
                case 3:
                    storeDetailsHours.setText(Html.fromHtml("<b>" + (this.getActivity().getString(R.string.store_details_hours)) + "</b><br/>" + storeObj.getStandardHours()));
                    break;
            }

        } else {
            storeDetailsHours.setVisibility(View.INVISIBLE);
        }

        // Without Utils.isNAIBanner() the phone number becomes a tappable link. That banner dials
        // through the call row instead.
        if (!Utils.isNAIBanner()) {
            Linkify.addLinks(storeDetailsPhoneValue, Linkify.PHONE_NUMBERS);
        }

        // The pharmacy block shows only when HasPharmacy is exactly "1". A missing key gives null,
        // which "1".equals treats as false.
        storeDetailsPharmacyBlock.setVisibility(("1".equals(storeObj.getMetadata().get("HasPharmacy"))) ? View.VISIBLE : View.GONE);

        // Runs after Linkify has added its URLSpan, so stripUnderlines has spans to replace.
        if (storeDetailsPhoneValue.getVisibility() == View.VISIBLE && !Utils.isNAIBanner()) {
            stripUnderlines(storeDetailsPhoneValue);
        }

        // Each field below gets its text only when its key is present, but is hidden only when the
        // value is exactly "". A missing key keeps the view visible with its layout text.
        // PharmacyFax uses TextUtils.isEmpty, so a missing fax is hidden as well.
        if (storeObj.getMetadata() != null) {
            if (storeObj.getMetadata().get("PharmacyPhone") != null) {
                storeDetailsPharmacyPhone.setText(Html.fromHtml("<b>" + (this.getActivity().getString(R.string.store_details_pharmacy_phone)) + "</b> "));
                storeDetailsPharmacyPhoneValue.setText(storeObj.getMetadata().get("PharmacyPhone").toString());
                Linkify.addLinks(storeDetailsPharmacyPhoneValue, Linkify.PHONE_NUMBERS);
            }

            storeDetailsPharmacyPhone.setVisibility(("".equals(storeObj.getMetadata().get("PharmacyPhone"))) ? View.GONE : View.VISIBLE);
            storeDetailsPharmacyPhoneValue.setVisibility(("".equals(storeObj.getMetadata().get("PharmacyPhone"))) ? View.GONE : View.VISIBLE);

            if (storeDetailsPharmacyPhoneValue.getVisibility() == View.VISIBLE) {
                stripUnderlines(storeDetailsPharmacyPhoneValue);
            }

            if (storeObj.getMetadata().get("PharmacyFax") != null) {
                storeDetailsPharmacyFax.setText(Html.fromHtml("<b>" + (this.getActivity().getString(R.string.store_details_pharmacy_fax)) + "</b> " + storeObj.getMetadata().get("PharmacyFax").toString()));
            }
            storeDetailsPharmacyFax.setVisibility((TextUtils.isEmpty(storeObj.getMetadata().get("PharmacyFax"))) ? View.GONE : View.VISIBLE);


            if (storeObj.getMetadata().get("PharmacyHours") != null) {
                storeDetailsPharmacyHours.setText(Html.fromHtml("<b>" + (this.getActivity().getString(R.string.store_details_pharmacy_hours)) + "</b><br/>" + storeObj.getMetadata().get("PharmacyHours").toString()));
            }
            storeDetailsPharmacyHours.setVisibility(("".equals(storeObj.getMetadata().get("PharmacyHours"))) ? View.GONE : View.VISIBLE);

            // The fuel block shows only when HasFuel is exactly "1". Its phone and hours follow
            // the same present-or-empty rules as the pharmacy fields.
            storeDetailsFuelBlock.setVisibility(("1".equals(storeObj.getMetadata().get("HasFuel"))) ? View.VISIBLE : View.GONE);
            if (storeObj.getMetadata().get("FuelStationPhone") != null) {
                storeDetailsFuelPhone.setText(Html.fromHtml("<b>" + (this.getActivity().getString(R.string.store_details_fuel_phone)) + "</b> "));
                storeDetailsFuelPhoneValue.setText(storeObj.getMetadata().get("FuelStationPhone").toString());
                Linkify.addLinks(storeDetailsFuelPhoneValue, Linkify.PHONE_NUMBERS);
            }
            storeDetailsFuelPhone.setVisibility(("".equals(storeObj.getMetadata().get("FuelStationPhone"))) ? View.GONE : View.VISIBLE);
            storeDetailsFuelPhoneValue.setVisibility(("".equals(storeObj.getMetadata().get("FuelStationPhone"))) ? View.GONE : View.VISIBLE);

            if (storeDetailsFuelPhoneValue.getVisibility() == View.VISIBLE) {
                stripUnderlines(storeDetailsFuelPhoneValue);
            }

            if (storeObj.getMetadata().get("FuelStationHours") != null) {
                storeDetailsFuleHours.setText(Html.fromHtml("<b>" + (this.getActivity().getString(R.string.store_details_fuel_kiosk_hours)) + "</b><br/>" + storeObj.getMetadata().get("FuelStationHours").toString()));
            }
            storeDetailsFuleHours.setVisibility(("".equals(storeObj.getMetadata().get("FuelStationHours"))) ? View.GONE : View.VISIBLE);
        }

        // The details header sits above the text. The view is hidden only for an empty string, so
        // null details leave it visible with the layout text.
        if (storeObj.getDetails() != null) {
            storeDetailsInfo.setText(Html.fromHtml("<b>" + (this.getActivity().getString(R.string.store_details_info)) + "</b><br/>" + storeObj.getDetails()));
        }
        storeDetailsInfo.setVisibility(("".equals(storeObj.getDetails())) ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a new ViewInfo on each call with the stored view ids and locator type and the up
     * caret turned on. The store itself is not included.
     */
    public ViewInfo getViewInfo() {
        ViewInfo mViewInfo = new ViewInfo();
        mViewInfo.parent_view = parent_view;
        mViewInfo.child_view = child_view;
        mViewInfo.isUpCaretEnabled = true;
        mViewInfo.locatorType = locator_type;

        return mViewInfo;
    }

    /**
     * true shows "my home store" in black with the home icon, and removes the click listener so it
     * cannot be chosen again. false restores the make-my-store text and the listener. A logged-out
     * user sees neither toggle nor icon. Every call in this file passes true.
     */
    private void updateMyStoreUIElement(boolean isStoreSet) {
        LoginPreferences loginPrefs = new LoginPreferences(mainActivity);
        if (loginPrefs.getIsLoggedIn()) {
            if (isStoreSet) {
                setMyHomeStore.setText(getString(R.string.my_home_store));
                setMyHomeStore.setTextColor(Color.BLACK);
                homeImage.setVisibility(View.VISIBLE);
                setMyHomeStore.setClickable(false);
                InstrumentationCallbacks.setOnClickListenerCalled(setMyHomeStore, null);
            } else {
                setMyHomeStore.setText(getString(R.string.txt_make_my_store));
                homeImage.setVisibility(View.GONE);
                setMyHomeStore.setClickable(true);
                InstrumentationCallbacks.setOnClickListenerCalled(setMyHomeStore, this);
            }

        } else {
            setMyHomeStore.setVisibility(View.GONE);
            homeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the store as selected, marks aisle data for refresh, resets aisle flags and database,
     * then sends the store id and zip to NetUtils. new Handler() binds to the calling thread's
     * looper, here the main thread, since this runs from a dialog click.
     */
    private void setSelectedStore(Store storeObj, StoreInfoPreferences storeInfoPreferences) {
        storeInfoPreferences.setSelectedStore(storeObj, true);
        storeInfoPreferences.setRefreshAisleData(true);
        NetUtils.resetAisleFlagsAndDB();
        NetUtils.setEMLSEStoreId(storeObj.getExternalStoreId(), this, new Handler(), storeObj.getZipCode());
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. OK acts only while the label is
     * not already "my home store", so confirming for the current home store does nothing.
     */
    @Override
    protected void showStoreChangeAlertNotice() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        String ycs_dir_title = getString(R.string.ycs_dialog_title);
        String ycs_dialog_msg = getString(R.string.ycs_dialog_message);
        dialog.setTitle(Html.fromHtml(ycs_dir_title));
        dialog.setMessage(Html.fromHtml(ycs_dialog_msg))
                .setCancelable(false)
                .setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int idX) {
                        if (!TextUtils.equals(setMyHomeStore.getText().toString(), getString(R.string.my_home_store))) {
                            startProgressDialog();
                            StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(getActivity());
                            // Gallery tables are wiped and the selection saved only when the
                            // current selected store's id differs from this store's, which is a
                            // case-sensitive comparison.
                            String oldStoreid = storeInfoPreferences.getSelectedStore().getExternalStoreId();

                            // change the store if incoming store id is different from stored store id
                            if (!oldStoreid.equals(store.getExternalStoreId())) {
                                Utils.deleteAllGalleriesTables();
                                setSelectedStore(store, storeInfoPreferences);
                            }
                            NetUtils.setEMLSEStoreId(store.getExternalStoreId(), thisFragment, new Handler(), store.getZipCode());
                            updateMyStoreUIElement(true);

                            // endProgressDialog runs right after the calls above return, in the
                            // same click handler that started it.
                            endProgressDialog();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int idx) {
                        dialog.cancel();
                    }
                });

        // The message TextView exists only once the dialog is shown, so the lookup comes after
        // show(). START gravity aligns the message text to the reading direction instead of
        // centering it.
        AlertDialog alert = dialog.show();
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setGravity(Gravity.START);
        }
    }

    /**
     * Copies the view's text into a SpannableString and swaps each URLSpan for a
     * URLSpanNoUnderline over the same start and end range. Writing the text back keeps the links
     * tappable but drawn without underlines. Text with no spans is set back unchanged.
     */
    private void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * Keeps URLSpan's URL and click handling and only turns off underlining when drawing. The lint
     * suppression covers the Parcelable CREATOR that URLSpan subclasses are expected to declare.
     */
    @SuppressLint("ParcelCreator")
    private class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    /**
     * When the fragment is shown again, the title is set with a null back listener and a fresh
     * analytics page view is sent. Hiding it does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            setCustomActionbarTitle(getString(R.string.locator_gas_station_details), true, null);
            OmnitureTag.getInstance().addContextDataForGRTrackState(mainActivity, OmnitureTag.GASSTORE_SELECTION,
                    ViewManager.getInstance().getPreviousPageName(getActivity() != null ? getActivity().getSupportFragmentManager() : null));

            OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.GASSTORE_SELECTION, "", -1, true);
        }
    }
}
