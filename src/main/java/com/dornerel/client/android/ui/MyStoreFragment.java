/*
 * Shows the user's selected store (phone, hours, pharmacy and fuel details, and a banner image)
 * with a row of shortcut tabs, and lets the user get directions to the store or pick a different
 * one. The store is read from StoreInfoPreferences in onCreateView, and again when the fragment is
 * unhidden or a preferred-store network result succeeds. Each time, setStoreDetails fills the
 * data-bound layout. setupTabs rebuilds the tab strip, and onTabSelected routes each tab by its
 * title to another screen, an external app, the main bottom navigation or the chat activity. The
 * directions button checks location permission, reads the last network location and opens a Google
 * Maps directions URL. Changing the store goes through a confirmation dialog that then pushes the
 * store locator screen.
 */
package com.dornerel.client.android.ui;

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
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration;
import com.obdaria.core.analytics.model.AdobePage;
import com.obdaria.core.analytics.model.TrackState;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.chat.ChatSettings;
import com.dornerel.chat.ui.ChatMainActivity;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.databinding.MystoreRootBinding;
import com.dornerel.client.android.model.MyRewardPoints;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.AdobeTagAdaptor;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MyStoreFragment extends BottomNavFragment implements View.OnClickListener, LocationListener,
        TabLayout.OnTabSelectedListener {

    private static final String TAG = "MyStoreFragment";
    /**
     * Store whose details are on screen; it is reloaded from preferences in onCreateView,
     * onHiddenChanged and a successful network result with m == 1, and may be null when no store
     * is saved.
     */
    private Store store;
    /**
     * Fetched in onCreateView and again in requestLocationUpdates; onDestroyView unregisters this
     * fragment from it so it stops calling back after the view is gone.
     */
    private LocationManager locationManager;
    private RelativeLayout mapItButton;
    private ImageView homeImage;
    /**
     * Holds at most one problem dialog at a time, because closeAlert dismisses and clears it
     * before a new one is stored.
     */
    private AlertDialog alertDialog;
    private View view;
    private TextView setMyHomeStore;
    private TextView rewardsCtr;
    private TextView messageCtr;
    private StoreInfoPreferences storeInfoPreferences;
    /**
     * Selects the labels in setStoreDetails and which store showDirections routes to: 0 and 3 use
     * the home store, and 1 uses the selected gas store. getViewInfo also copies it out.
     */
    private int locator_type;
    /**
     * Null until onCreateView inflates the layout, so code that runs after onCreateView can assume
     * it is set.
     */
    private MystoreRootBinding mystoreRootBinding;
    private MyStoreFragment thisFragment;
    private int child_view;
    private int parent_view;
    LoginPreferences loginPrefs;

    public static String PREVIOUS_STORE_ID = "";

    /**
     * The chained assignments keep this fragment's parent_view and child_view equal to the values
     * stored in its own ViewInfo.
     */
    public MyStoreFragment() {
        viewInfo = new ViewInfo();
        viewInfo.child_view = child_view = 20000000;
        viewInfo.parent_view = parent_view = 20000000;
    }

    /**
     * Sets the view identifiers from the caller instead of from the default constructor's
     * constant.
     */
    public MyStoreFragment(int parent, int child, ViewInfo viewInfo) {
        this.parent_view = parent;
        this.child_view = child;
        this.viewInfo = viewInfo;
    }

    /**
     * Leaves parent_view and child_view at 0 and copies the search term and count from the given
     * ViewInfo into the inherited fields.
     */
    public MyStoreFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
        this.searchTerm = viewInfo.searchTerm;
        this.searchCount = viewInfo.search_count;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "-------$$$$$$$$$$$$$$$$$$"
                    + TAG);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The store must be loaded before the binding is inflated, because setStore and
        // setStoreDetails below render this value.
        storeInfoPreferences = new StoreInfoPreferences(mainActivity);
        store = storeInfoPreferences.getSelectedStore();
        // The main activity's static view info must point at this fragment's ViewInfo before
        // selectTab runs, because selectTab clears the notification flag on both.
        SafewayMainActivity.mViewInfo = this.viewInfo;

        selectTab();
        thisFragment = this;

        // When a store-messages value is present, the messages screen (parent and child 12, the
        // same pair the messages tab pushes) is added on top as soon as this view is built.
        if (viewInfo.STORE_MESSAGES != null && viewInfo.STORE_MESSAGES.equalsIgnoreCase(viewInfo.STORE_MESSAGES)) {
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.parent_view = 12;
            viewInfo.child_view = 12;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
        }

        loginPrefs = new LoginPreferences(mainActivity);
        setCustomActionbarTitle(getString(R.string.my_home_store), GlobalSettings.isHubEnabled(), null);

        // With no container there is nothing to attach to, so the method returns before inflating.
        // The title and preferences above are still set.
        if (container == null) {
            return null;
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "-------####################"
                    + TAG);
        }
        // Any failure to get the location service is swallowed, leaving locationManager null;
        // showDirections checks for null before using it.
        try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        } catch (Exception ex) {
        }

        // Inflates unattached (false); the fragment framework adds the returned root to the
        // container itself.
        mystoreRootBinding = DataBindingUtil.inflate(inflater, R.layout.mystore_root, container, false);
        view = mystoreRootBinding.getRoot();
        mystoreRootBinding.setStore(store);

        // Tabs are built right after inflation, before any click listeners or store details are
        // set.
        setupTabs();

        mystoreRootBinding.directionsText.setTypeface(Typeface.SANS_SERIF);
        mystoreRootBinding.findstoresText.setTypeface(Typeface.SANS_SERIF);
        mystoreRootBinding.feedbackText.setTypeface(Typeface.SANS_SERIF);

        Typeface typeLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
        mystoreRootBinding.storeName.setTypeface(typeLight);

        mystoreRootBinding.mystoreDirections.setOnClickListener(this);
        mystoreRootBinding.mystoreFindstores.setOnClickListener(this);
        mystoreRootBinding.mystoreFeedback.setOnClickListener(this);
        mystoreRootBinding.storeName.setOnClickListener(this);

        // Returning false means the root never consumes touches, so they still reach the child
        // views.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent arg1) {

                return false;
            }
        });
        setHasOptionsMenu(true);
        // Fills the labels only after the binding exists; a null store leaves the layout as data
        // binding drew it.
        setStoreDetails(store);
        mainActivity.setSelectBottomTab(0);
        OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.MY_STORE, "", -1, false);

        // Brand flavors recolor the store, pharmacy and fuel phone numbers, both as plain text and
        // as link text, because those fields later hold phone links.
        if (Utils.isShawsFlavor()) {
            mystoreRootBinding.storePhoneValue.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));
            mystoreRootBinding.storePharmPhoneValue.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));
            mystoreRootBinding.storePhoneValue.setLinkTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));
            mystoreRootBinding.storePharmPhoneValue.setLinkTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));
            mystoreRootBinding.storeFuelPhoneValue.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));
            mystoreRootBinding.storeFuelPhoneValue.setLinkTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.shaws_darkgreen));
        } else if (Utils.isStarMarketFlavor()) {
            mystoreRootBinding.storePhoneValue.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
            mystoreRootBinding.storePharmPhoneValue.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
            mystoreRootBinding.storePhoneValue.setLinkTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
            mystoreRootBinding.storePharmPhoneValue.setLinkTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
            mystoreRootBinding.storeFuelPhoneValue.setTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
            mystoreRootBinding.storeFuelPhoneValue.setLinkTextColor(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.starmarket_green));
        }

        return view;
    }

    @Override
    public void launchToLocatorLite() {
        AnalyticsModuleHelper.fireTag("mystore_findastore");
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = 20000000;
        viewInfo.child_view = 40000000;
        viewInfo.locatorType = 3;
        AnalyticsModuleHelper.fireTag("locator_home");
        viewInfo.from_view = 10000000;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    @Override
    public void onClick(View clickedView) {
        Utils.disableView(clickedView, 500);
        switch (clickedView.getId()) {
            case R.id.set_my_home:
                Utils.sendAccessibilityMessage(getResources().getString(R.string.dsc_popup_opened));
                showStoreChangeAlertNotice();
                break;
            case R.id.mystore_directions:
                requestLocationUpdates();
                break;
            case R.id.mystore_findstores:
            case R.id.store_name:
                Utils.sendAccessibilityMessage(getResources().getString(R.string.dsc_popup_opened));
                showStoreChangeAlertNotice();
                break;
            case R.id.mystore_feedback:
                AnalyticsModuleHelper.fireTag("mystore_feedback");
                ViewInfo viewInfo = new ViewInfo();
                viewInfo.viewId = R.id.mystore_feedback;
                viewInfo.parent_view = 20000000;
                viewInfo.child_view = 21110000;
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
                OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.FEEDBACK, "", -1, false);
                break;
        }
    }

    /**
     * When fine location is granted, registers for network-provider updates and shows directions
     * right away from the last known location. Otherwise it announces the prompt for accessibility
     * and asks for fine location, coarse location and external storage under request code 2. Any
     * exception ends in the no-location dialog.
     */
    public void requestLocationUpdates() {
        try {
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);
                // Minimum time 0 and distance 0 ask for every update; the listener methods below
                // are empty, so this only keeps the provider active.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
                showDirections();
            } else {

                if (LogAdapter.DEVELOPING) {
                    LogAdapter.error(TAG, "checkSelfPermission else");
                }
                Utils.sendAccessibilityMessage(getResources().getString(R.string.dsc_popup_opened_location_permission));
                ActivityCompat.requestPermissions(mainActivity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } catch (Exception sce) {
            sce.printStackTrace();
            showLocatorProblemDialog();
        }
    }

    /**
     * Uses the last known network location as the start point. Without a location it clears the
     * automatic store and shows the no-location dialog, but only when permission is held, so a
     * denied permission shows no dialog here.
     */
    private void showDirections() {
        Store storeC = store;
        LocationManager lm = locationManager;
        Location location = null;
        if (lm != null) {
            try {
                if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (Exception sce) {
                location = null;
            }
        }
        if (location != null) {
            OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.DIRECTIONS, "", -1, false);
            StoreInfoPreferences preferences = new StoreInfoPreferences(getActivity());
            // locator_type picks the destination: 0 and 3 keep the home store, 1 switches to the
            // saved gas store, and any other value sets it to null.
            switch (locator_type) {
                case 0:
                case 3:
                    break;
                case 1:
                    storeC = preferences.getSelectedGasStore();
                    break;
                default:
                    storeC = null;
            }

            // Each "%@" is replaced in order by latitude, longitude and the encoded address. For
            // example, 40.5, -74.2 and "12 Main St Springfield 12345" give
            // saddr=40.5,-74.2&daddr=12+Main+St+Springfield+12345,&dirflg=d.
            final String UrlTemplate = "https://maps.google.com/maps?saddr=%@,%@&daddr=%@,&dirflg=d";
            Double latCurrent = location.getLatitude();
            Double lonCurrent = location.getLongitude();
            String storeAdd = storeC.getAddress() + " " + storeC.getCity() + " " + storeC.getZipCode();
            // replaceFirst treats its replacement as a pattern, but doubles and URL-encoded text
            // contain no '$' or '\', so the values are inserted literally.
            String urlStr = UrlTemplate.replaceFirst("%@", latCurrent.toString()).replaceFirst("%@",
                    lonCurrent.toString()).replaceFirst("%@", URLEncoder.encode(storeAdd.toString()));
            Utils.launchBrowser(urlStr);

        } else {
            AutoStoreInfoPreference.clearAutoStore();
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                showLocatorProblemDialog();
            }
        }
    }

    /**
     * Shows the no-location dialog only when no last known location can be read. A missing
     * permission, a null locationManager (the call throws and is caught) or an empty cache all
     * lead to the dialog.
     */
    public void showLocatorProblemDialog() {
        Utils.sendAccessibilityMessage(getResources().getString(R.string.dsc_popup_opened));
        Location location = null;
        try {
            if (ContextCompat.checkSelfPermission(mainActivity.getApplicationContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (Exception ex) {
        }
        if (location == null) {
            AutoStoreInfoPreference.clearAutoStore();
            String message = getString(R.string.no_location_description_label);
            // Any earlier dialog is dismissed first so that only one alert is tracked in
            // alertDialog.
            closeAlert();
            alertDialog = Utils.showMessage(mainActivity, getString(R.string.no_location_title_label), message, null);
        }
    }

    /**
     * Dismisses a showing alert, ignoring errors from an already detached window, clears the
     * reference, and always ends the inherited progress dialog even when no alert was showing.
     */
    private void closeAlert() {
        if (alertDialog != null && alertDialog.isShowing()) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
            }
            alertDialog = null;
        }
        this.endProgressDialog();
    }

    /**
     * Fills each detail row from the store and its metadata map. The phone block and the rest run
     * in separate try blocks, so a failure in the first still lets hours, pharmacy, fuel and the
     * banner render.
     */
    private void setStoreDetails(final Store storeforDetails) {
        if (storeforDetails == null) return;
        try {
            // Spaces are stripped from the number, so "(555) 123 4567" shows as "(555)1234567". An
            // empty number makes the label INVISIBLE, which keeps its space in the layout.
            if (!TextUtils.isEmpty(storeforDetails.getPhoneNumber())) {
                switch (locator_type) {
                    case 0:
                        mystoreRootBinding.storePhone.setText(Html.fromHtml("<b>" + mainActivity.getString(R.string.store_details_phone) + "</b> "));
                        mystoreRootBinding.storePhoneValue.setText(storeforDetails.getPhoneNumber().replaceAll(" ", ""));
                        break;
                    case 1:
                        mystoreRootBinding.storePhone.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.gas_details_phone) + "</b> "));
                        mystoreRootBinding.storePhoneValue.setText(storeforDetails.getPhoneNumber().replaceAll(" ", ""));
                        break;
                }
            } else {
                mystoreRootBinding.storePhone.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The literal string "null" coming from the store data is treated as no hours, so the
            // hours row is hidden instead of showing that word.
            if (!TextUtils.isEmpty(storeforDetails.getStandardHours()) && storeforDetails.getStandardHours().equals("null"))
                storeforDetails.setStandardHours("");

            if (!TextUtils.isEmpty(storeforDetails.getStandardHours())) {
                switch (locator_type) {
                    case 1:
                        mystoreRootBinding.storeHours.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.gas_details_hours) + "</b><br/>" +
                                storeforDetails.getStandardHours()));
                        // falls through to the store hours
                    case 0:
                    case 3:
                        mystoreRootBinding.storeHours.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_hours) + "</b><br/>" +
                                storeforDetails.getStandardHours()));
                        break;
                }
            } else {
                mystoreRootBinding.storeHours.setVisibility(View.INVISIBLE);
            }
            // The number is turned into a phone link before stripUnderlines runs, so there are
            // link spans to restyle.
            Utils.addPhoneLink(mystoreRootBinding.storePhoneValue);


            mystoreRootBinding.storeDetails.setVisibility(("1").equals(storeforDetails.getMetadata().get("HasPharmacy")) ? View.VISIBLE : View.GONE);

            // 0 is View.VISIBLE, so underlines are stripped only from visible number fields.
            if (mystoreRootBinding.storePhoneValue.getVisibility() == 0)
                stripUnderlines(mystoreRootBinding.storePhoneValue);

            if (storeforDetails.getMetadata() != null) {
                // Pharmacy phone number.
                if (storeforDetails.getMetadata().get("PharmacyPhone") != null) {
                    mystoreRootBinding.storePharmacyPhone.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_pharmacy_phone) + "</b> "));
                    mystoreRootBinding.storePharmPhoneValue.setText(storeforDetails.getMetadata().get("PharmacyPhone").replaceAll(" ", ""));
                    Utils.addPhoneLink(mystoreRootBinding.storePharmPhoneValue);
                }
                mystoreRootBinding.storePharmacyPhone.setVisibility(("").equals(storeforDetails.getMetadata().get("PharmacyPhone")) ? View.GONE : View.VISIBLE);
                mystoreRootBinding.storePharmPhoneValue.setVisibility(("").equals(storeforDetails.getMetadata().get("PharmacyPhone")) ? View.GONE : View.VISIBLE);

                if (mystoreRootBinding.storePharmPhoneValue.getVisibility() == 0)
                    stripUnderlines(mystoreRootBinding.storePharmPhoneValue);

                // Pharmacy fax number.
                if (storeforDetails.getMetadata().get("PharmacyFax") != null) {
                    mystoreRootBinding.storePharmacyFax.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_pharmacy_fax) + "</b> " + storeforDetails.getMetadata().get("PharmacyFax")));
                }

                // Unlike the other rows, the fax row uses isEmpty, so both a missing key and ""
                // hide it.
                mystoreRootBinding.storePharmacyFax.setVisibility(TextUtils.isEmpty(storeforDetails.getMetadata().get("PharmacyFax")) ? View.GONE : View.VISIBLE);

                // Pharmacy Hours.
                if (storeforDetails.getMetadata().get("PharmacyHours") != null) {
                    mystoreRootBinding.storePharmacyHours.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_pharmacy_hours) + "</b><br/>" + storeforDetails.getMetadata().get("PharmacyHours")));
                }
                mystoreRootBinding.storePharmacyHours.setVisibility(("").equals(storeforDetails.getMetadata().get("PharmacyHours")) ? View.GONE : View.VISIBLE);

                // FuelStation
                mystoreRootBinding.storeFuelStationBlock.setVisibility(("1").equals(storeforDetails.getMetadata().get("HasFuel")) ? View.VISIBLE : View.GONE);
                // Fuel station phone.
                if (storeforDetails.getMetadata().get("FuelStationPhone") != null) {
                    mystoreRootBinding.storeFuelStationPhone.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_fuel_phone) + "</b> "));
                    mystoreRootBinding.storeFuelPhoneValue.setText(storeforDetails.getMetadata().get("FuelStationPhone").replaceAll(" ", ""));
                    Utils.addPhoneLink(mystoreRootBinding.storeFuelPhoneValue);
                }
                mystoreRootBinding.storeFuelStationPhone.setVisibility(("").equals(storeforDetails.getMetadata().get("FuelStationPhone")) ? View.GONE : View.VISIBLE);
                mystoreRootBinding.storeFuelPhoneValue.setVisibility(("").equals(storeforDetails.getMetadata().get("FuelStationPhone")) ? View.GONE : View.VISIBLE);

                if (mystoreRootBinding.storeFuelPhoneValue.getVisibility() == 0)
                    stripUnderlines(mystoreRootBinding.storeFuelPhoneValue);

                // Fuel Station Kiosk Hours.
                if (storeforDetails.getMetadata().get("FuelStationHours") != null) {
                    mystoreRootBinding.storeFuelStationKioskHours.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_fuel_kiosk_hours) + "</b><br/>" + storeforDetails.getMetadata().get("FuelStationHours")));
                }
                mystoreRootBinding.storeFuelStationKioskHours.setVisibility(("").equals(storeforDetails.getMetadata().get("FuelStationHours")) ? View.GONE : View.VISIBLE);

            }
            if (storeforDetails.getDetails() != null) {
                mystoreRootBinding.storeDetails.setText(Html.fromHtml("<b>" + getActivity().getString(R.string.store_details_info) + "</b><br/>" + storeforDetails.getDetails()));
            }
            // Hidden only for an empty details string; null leaves it visible.
            mystoreRootBinding.storeDetails.setVisibility(("").equals(storeforDetails.getDetails()) ? View.GONE : View.VISIBLE);
            loadStoreImage();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns a new ViewInfo holding just parent, child and locator type. With the ViewInfo-only
     * constructor, parent and child are 0.
     */
    public ViewInfo getViewInfo() {
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.parent_view = parent_view;
        viewInfo.child_view = child_view;
        viewInfo.locatorType = locator_type;
        return viewInfo;
    }

    /**
     * Logged-in users see either a fixed "my home store" label with the home icon and no click
     * handler, or a clickable "make my store" label handled by onClick's set_my_home case.
     * Logged-out users see neither.
     */
    private void updateMyStoreUIElement(boolean isMyStoreClicked) {
        mainActivity.setSelectBottomTab(0);
        if (loginPrefs.getIsLoggedIn()) {
            if (isMyStoreClicked) {
                setMyHomeStore.setText(getString(R.string.my_home_store));
                setMyHomeStore.setTextColor(Color.BLACK);
                homeImage.setVisibility(View.VISIBLE);
                setMyHomeStore.setClickable(false);
                setMyHomeStore.setOnClickListener(null);
            } else {
                setMyHomeStore.setText(getString(R.string.txt_make_my_store));
                homeImage.setVisibility(View.GONE);
                setMyHomeStore.setClickable(true);
                setMyHomeStore.setOnClickListener(this);
            }
        } else {
            setMyHomeStore.setVisibility(View.GONE);
            homeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the store as selected, marks aisle data for refresh and resets the aisle flags and
     * database before requesting the store's details by external id and zip, with this fragment
     * passed as the callback.
     */
    private void setSelectedStore(Store searchedStore, StoreInfoPreferences storeInfoPreferences) {
        storeInfoPreferences.setSelectedStore(searchedStore, true);
        storeInfoPreferences.setRefreshAisleData(true);
        NetUtils.resetAisleFlagsAndDB();
        //fetch the store details.
        NetUtils.setEMLSEStoreId(searchedStore.getExternalStoreId(), this, new Handler(), searchedStore.getZipCode());
    }

    @Override
    protected void showStoreChangeAlertNotice() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        String title = getString(R.string.ycs_dialog_title);
        String msg = getString(R.string.ycs_dialog_message);

        dialogBuilder.setTitle(Html.fromHtml(title));
        dialogBuilder.setMessage(Html.fromHtml(msg))
                .setCancelable(false)
                .setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        GlobalSettings.setOldStore(new StoreInfoPreferences(getActivity()).getSelectedStore());
                        BaseFragment.isSyncOnStoreSelect = true;
                        launchToLocatorLite();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AnalyticsModuleHelper.fireTag("change_store_cancel");
                        dialog.cancel();
                    }
                });
        AlertDialog alert = dialogBuilder.show();

        // The message view exists only after show(), so the alignment is set after the dialog is
        // displayed; the null check covers layouts without that id.
        TextView messageText = (TextView) alert.findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setGravity(Gravity.START);
        }
    }

    /**
     * Copies the text into a SpannableString and swaps each URL span for one with the same URL and
     * range that draws no underline, so the numbers stay tappable but look like plain text.
     */
    private void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            // The old span is removed before the new one is added over the same start and end, so
            // no range carries two link spans.
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * URLSpan is Parcelable, and this subclass adds no CREATOR, so the lint check is suppressed.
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
     * Clears the old tabs and the listener first, so repeated calls from onHiddenChanged never
     * duplicate tabs or listeners. Every tab is added unselected (false), so building the strip
     * fires no onTabSelected. The listener is attached only at the end.
     */
    private void setupTabs() {
        TabLayout tabLayout = mystoreRootBinding.mystoreTabLayout;
        if (tabLayout == null)
            return;

        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
            tabLayout.removeOnTabSelectedListener(this);
        }

        // mystore delivery tab will show only if home grocery is enabled.
        if (GlobalSettings.is_hg_enabled)
            tabLayout.addTab(tabLayout
                    .newTab()
                    .setIcon(R.drawable.ic_mystore_delivery)
                    .setText(R.string.mystore_delivery), false);

        // The tab order is delivery and pharmacy when their flags are set, then messages, account,
        // vaccine scheduler and settings. With both flags off there are four tabs.
        if (GlobalSettings.is_rx_enabled) {
            tabLayout.addTab(tabLayout
                    .newTab()
                    .setIcon(R.drawable.ic_mystore_pharmacy)
                    .setText(R.string.mystore_pharmacy), false);
        }

        tabLayout.addTab(tabLayout
                .newTab()
                .setIcon(R.drawable.ic_mystore_messages)
                .setText(R.string.mystore_messages), false);

        tabLayout.addTab(tabLayout
                .newTab()
                .setIcon(R.drawable.ic_mystore_account)
                .setText(R.string.mystore_account), false);

        if (!Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()) {
            if (Utils.isGrEnabledFlavor()) {
                if (!storeInfoPreferences.isStoreGroceryEnabledOnly() && !storeInfoPreferences.isStoreGroceryAndGasEnabled())
                    setRewardsActiveImage();
            } else {
                setRewardsActiveImage();
            }
        }

        tabLayout.addTab(tabLayout
                .newTab()
                .setIcon(R.drawable.ic_vaccine_scheduler)
                .setText(R.string.vaccine_scheduler_my_store), false);

        tabLayout.addTab(tabLayout
                .newTab()
                .setIcon(R.drawable.ic_mystore_settings)
                .setText(R.string.mystore_settings), false);


        // Gives each tab a custom view: the vaccine tab gets its own layout and every other tab
        // the shared layout. Tabs are told apart by comparing their titles with string resources.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = null;

            if (tab != null && tab.getText().equals(mainActivity.getString(R.string.vaccine_scheduler_my_store)))
                tabView = mainActivity.getLayoutInflater().inflate(R.layout.vaccine_scheduler_my_store, null);
            else
                tabView = mainActivity.getLayoutInflater().inflate(R.layout.mystore_tab, null);

            // Hides the divider on the last tab only. With four tabs, index 3 (settings) has no
            // divider.
            if (i + 1 == tabLayout.getTabCount())
                tabView.findViewById(R.id.tab_divider).setVisibility(View.GONE);

            if (tab.getText().equals(mainActivity.getString(R.string.mystore_messages))) {
                messageCtr = (TextView) tabView.findViewById(R.id.mystore_counter);
                // The messages badge shows the main activity's inbox counter; setShowBadge hides
                // it when the count is below 1.
                setShowBadge(messageCtr, SafewayMainActivity.mAppInboxCounter);
            } else if (tab.getText().equals(mainActivity.getString(R.string.cardview_rewards_2))) {
                rewardsCtr = (TextView) tabView.findViewById(R.id.mystore_counter);

                try {
                    if (GlobalSettings.is_rp_enabled) {
                        RewardsInfoPreferences rewardsInfoPreferences = new RewardsInfoPreferences(mainActivity.getApplicationContext());
                        MyRewardPoints rewardPoints = rewardsInfoPreferences.getMyRewardPoints();

                        // The rewards badge shows earned rewards only while the counter on bottom
                        // tab 4 is visible, and otherwise hides. A missing tab or view throws and
                        // is logged during development.
                        TextView rewardVisibleCounter = (TextView) mainActivity.getBottomTab(4).getCustomView().findViewById(R.id.counter);
                        if (rewardVisibleCounter.getVisibility() == View.VISIBLE) {
                            setShowBadge(rewardsCtr, rewardPoints.getEarnedReward());
                        } else {
                            setShowBadge(rewardsCtr, 0);
                        }
                    }
                } catch (Exception ex) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(TAG + " Error: ", ex.getStackTrace().toString());
                }
            }

            // The custom view is attached last, after its badge has been filled.
            if (tab != null)
                tab.setCustomView(tabView);
        }

        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Returns the rewards drawable for the current flavor: one icon for the Jewel Osco flavor
     * check and another for every other flavor.
     */
    private int setRewardsActiveImage() {
        if (Utils.isJewelOscoFlavor()) {
            return R.drawable.ic_mystore_rewards;
        } else {
            return R.drawable.nav_rewards_active;
        }
    }

    /**
     * Counts below 1 hide the badge and clear its text; for example 0 or -2 hide it and 7 shows
     * "7". A null counter throws inside the try and is only printed.
     */
    public void setShowBadge(TextView counter, int newVal) {
        try {
            if (newVal < 1) {
                counter.setVisibility(View.GONE);
                counter.setText("");
            } else {
                counter.setVisibility(View.VISIBLE);
                counter.setText(Integer.toString(newVal));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With no image view it does nothing. An empty banner URL goes straight to the brand image;
     * otherwise Picasso loads the URL and falls back to the brand image only on error.
     */
    private void loadStoreImage() {
        String bannerUrl = AllURLs.getMyStoreBannerUrl();
        if (mystoreRootBinding.mystoreImage == null) {
            return;
        }
        if (TextUtils.isEmpty(bannerUrl)) {
            setBannerImage();
            return;
        }
        try {
            Picasso.with(mainActivity).load(bannerUrl).into(mystoreRootBinding.mystoreImage,
                    new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            setBannerImage();
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String tabTitle = tab.getText().toString();
        ViewInfo viewInfo = new ViewInfo();

        if (tabTitle.equals(mainActivity.getString(R.string.mystore_delivery))) {
            AnalyticsModuleHelper.fireTag("mystore_delivery");
            mainActivity.dialogBeforeLaunchingOtherApp(10000000, R.string.home_grocery_classname);
        } else if (tabTitle.equals(mainActivity.getString(R.string.mystore_pharmacy))) {
            AnalyticsModuleHelper.fireTag("mystore_pharmacy");
            mainActivity.dialogBeforeLaunchingOtherApp(10000000, R.string.pharmacy_classname);
        } else if (tabTitle.equals(mainActivity.getString(R.string.mystore_messages))) {
            AnalyticsModuleHelper.fireTag("mystore_messages");
            viewInfo.parent_view = 12;
            viewInfo.child_view = 12;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
        } else if (tabTitle.equals(mainActivity.getString(R.string.mystore_account))) {
            AnalyticsModuleHelper.fireTag("mystore_myaccount");
            viewInfo.parent_view = 20000000;
            viewInfo.child_view = 21100000;
            AnalyticsModuleHelper.fireTag("myaccount_home");
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
        } else if (tabTitle.equals(mainActivity.getString(R.string.vaccine_scheduler_my_store))) {
            LogAdapter.verbose(TAG, "Launch Vaccine scheduler");
            viewInfo.parent_view = 20000000;
            viewInfo.child_view = 33;
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
        } else if (tabTitle.equals(mainActivity.getString(R.string.cardview_rewards_2))) {
            AnalyticsModuleHelper.fireTag("mystore_rewards");
            AnalyticsModuleHelper.fireTag("rewards_more");
            // The flag tells the rewards screen it was opened from here before bottom tab 4 is
            // selected.
            GlobalSettings.isRewardsFromMyStore = true;
            mainActivity.selectBottomTab(4);
        } else if (tabTitle.equals(mainActivity.getString(R.string.mystore_aislelocator))) {
            // Builds and installs the global analytics configuration (login state, household,
            // card, customer id, accessibility flag, page and custom parameters) before starting
            // the chat activity, so chat sees the current user's values.
            UserProfilePreferences userProfilePreferences = new UserProfilePreferences(getActivity());
            AdobeAnalyticsConfiguration adobeAnalyticsConfiguration = new AdobeAnalyticsConfiguration();
            adobeAnalyticsConfiguration.setAppId(AdobeTagAdaptor.getAppID());
            adobeAnalyticsConfiguration.setBanner("safeway");
            adobeAnalyticsConfiguration.setLoginState((GlobalSettings.getSingleton().getIsLoggedIn()) ? AdobeAnalyticsConfiguration.LoginState.LOGGED_IN : AdobeAnalyticsConfiguration.LoginState.LOGGED_OUT);
            adobeAnalyticsConfiguration.setHouseholdId(userProfilePreferences.getHHIDPreference());
            adobeAnalyticsConfiguration.setCardNumber(userProfilePreferences.getCormaClubCard());
            adobeAnalyticsConfiguration.setCustomerId(userProfilePreferences.getSafewayGUID());
            adobeAnalyticsConfiguration.setAdaFlag(Utils.isAccessibilityEnabled(getActivity()) ? "yes" : "no");
            adobeAnalyticsConfiguration.setCurrentState(new TrackState(new AdobePage("mobileand:safeway::home:mystore"), null));
            Map<String, String> customMap = new HashMap<>();
            customMap.put("sf.channel", "loyalty");
            // The zip code parameter is added only when the profile has one; the channel and store
            // id are always sent.
            if (userProfilePreferences.getUserProfileZipCode() != null) {
                customMap.put("sf.loyaltyzipcode", userProfilePreferences.getUserProfileZipCode());
            }
            customMap.put("sf.loyaltystoreID", Utils.getSelectedStoreId());
            adobeAnalyticsConfiguration.setCustomParameters(customMap);
            AdobeAnalyticsConfiguration.setConfiguration(adobeAnalyticsConfiguration);
            Intent chatIntent = new Intent(getActivity(), ChatMainActivity.class);
            // The chat settings use the currently loaded store, so store must be non-null when
            // this title is tapped.
            ChatSettings chatSettings = new ChatSettings(store.getName(), store.getStoreId(), userProfilePreferences.getUserProfile().getSafeCustGuID(), R.color.safeway_standard_red,
                    R.color.safeway_button_color, LogAdapter.DEVELOPING);
            chatIntent.putExtras(ChatMainActivity.getBundle(chatSettings));
            startActivity(chatIntent);
        } else {
            AnalyticsModuleHelper.fireTag("mystore_settings");
            viewInfo.parent_view = 20000000;
            viewInfo.child_view = 50000000;
            AnalyticsModuleHelper.fireTag("settings_home");
            SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The store-change tip is shown once the hosting activity has finished creating.
        showStoreChangeLiloMessageTip();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onNetworkResultGetPreferredStore(int m, String serviceName, String jsonResponse,
                                                 boolean isSuccess, boolean clearAndNavigateToStoreLocator) {

        if (clearAndNavigateToStoreLocator && getActivity() != null) {

            ((SafewayMainActivity) getActivity()).clearAndNavigateToStoreLocator();
        } else if (isSuccess) {


            super.onNetworkResultGetPreferredStore(m, serviceName, jsonResponse, isSuccess, clearAndNavigateToStoreLocator);
            GlobalSettings.isCurrentStoreChanged = true;
            if (m == 1) {

                store = storeInfoPreferences.getSelectedStore();
                setStoreDetails(store);
            }
            showStoreChange_LiloMessageTip_onBottomNav();
        }
    }

    /**
     * Needs both the image view and a store. A brand id that maps to a resource uses that image; a
     * null brand id or no mapping uses the default banner.
     */
    private void setBannerImage() {
        if (mystoreRootBinding.mystoreImage != null && store != null) {
            Integer imageResId = null;
            if (store.getBrandId() != null) {
                imageResId = Utils.getStoreImageBrandId(store.getBrandId());

            }
            if (imageResId != null)
                mystoreRootBinding.mystoreImage.setImageResource(imageResId);
            else
                mystoreRootBinding.mystoreImage.setImageResource(R.drawable.mystore_banner_default);
        }
    }

    /**
     * If another bottom tab is active and this screen was not opened from a notification, it
     * selects tab 0 and returns true. Otherwise it clears the notification flag on both this
     * ViewInfo and the main activity's copy, so the next open is treated normally.
     */
    private boolean selectTab() {
        boolean flag = false;
        if (mainActivity.getSelectedTabIndex() != 0 && !viewInfo.bFromETNotification) {
            mainActivity.selectBottomTab(0);
            flag = true;
        } else {
            viewInfo.bFromETNotification = false;
            SafewayMainActivity.mViewInfo.bFromETNotification = false;
        }
        return flag;
    }

    @Override
    protected boolean onBackPressed() {
        if (loginPreferences.getIsLoggedIn()) {
            ViewInfo viewInfo = new ViewInfo();
            viewInfo.parent_view = 28;
            viewInfo.child_view = 28;

            if (!ViewStack.getInstance().checkIfViewExistsInStack(20000000, viewInfo)) {
                viewInfo.addToSubStack = true;
                ViewStack.getInstance().clearViewStack(20000000);
                SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setupTabs();
            store = storeInfoPreferences.getSelectedStore();

            if (mystoreRootBinding != null)
                mystoreRootBinding.setStore(store);

            setStoreDetails(store);
            setCustomActionbarTitle(getString(R.string.my_home_store), GlobalSettings.isHubEnabled(), null);
        }
    }
}
