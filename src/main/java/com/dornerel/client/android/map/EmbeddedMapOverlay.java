/*
 * Embeds a Google map in a container view, draws numbered store pins on it and reports pin taps
 * and camera moves back to the owning BaseFragment. The constructor adds a SupportMapFragment and
 * asks for the map asynchronously. onMapReady then configures the map and draws any stores passed
 * earlier through setStoresToShowList. drawPinsOverlay replaces all markers, records in markerIds
 * which Store each marker stands for, and computes the bounds that mapLoadedCallback later fits
 * the camera to. Only after that fit are the camera listeners attached, so panning then shows the
 * refresh button and reports the new center through onPanned. A full-size loading spinner view
 * lies over the map until the camera has been fitted.
 */
package com.dornerel.client.android.map;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.RewardsFragment;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This Class is for implementing and Displaying Google Maps Overlay. It draws store pins on an embedded map.
 */
public class EmbeddedMapOverlay implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, MapContainer.OnTouchListener, GoogleMap.OnMapClickListener,GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {

    /**
     * Null until onMapReady runs. drawPinsOverlay, disableMoveStarted_Callback, onCameraIdle and
     * mapLoadedCallback each check it before use, so calls made earlier do nothing with the map.
     */
    private GoogleMap mGoogleMap = null;
    private SupportMapFragment mMapFragment = null;
    /**
     * Spinner layout, inflated once on first use and then added to and removed from mapContainer
     * again and again.
     */
    private View placeholder_view = null;
    private ViewGroup mapContainer = null;
    /**
     * List view whose ancestors are told not to take touches while the map is being dragged. Its
     * parent may be a SwipeRefreshLayout, which onTouch turns off and on.
     */
    private ListView mTouchDisallowListView = null;
    private BaseFragment mBaseFragment = null;
    private ArrayList<Store> storesToShow;
    /**
     * Maps a marker id to the Store it was drawn for, so that a tap on an info window can be
     * turned back into a Store. It is rebuilt on every drawPinsOverlay.
     */
    private Map<String, Store> markerIds;
    private ImageButton mRefreshImgBtn = null;
    /**
     * Area the camera is fitted to once the map has loaded. Only drawPinsOverlay sets it, and it
     * keeps its earlier value when it cannot be computed.
     */
    private LatLngBounds bounds = null;

    /**
     * Map Constructor which will initialise map and add google map callback
     */
    public EmbeddedMapOverlay(ViewGroup mapContainer, ListView motionEventListView, BaseFragment baseFragment,
                              ImageButton refresh) {
        try {
            this.mapContainer = mapContainer;
            this.mTouchDisallowListView = motionEventListView;
            this.mBaseFragment = baseFragment;
            this.mRefreshImgBtn = refresh;

            // The map fragment is placed into mapContainer by that view's id.
            mMapFragment = new SupportMapFragment();

            FragmentTransaction transaction;
            // The child fragment manager is preferred. If it is null, or the call throws a
            // NullPointerException, the main activity's support fragment manager is used instead.
            try {
                FragmentManager fm = baseFragment.getChildFragmentManager();

                if (fm == null) {
                    fm = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager();
                }
                transaction = fm.beginTransaction();

            } catch (NullPointerException nullPointerException) {

                transaction = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager().beginTransaction();
            }

            transaction.add(this.mapContainer.getId(), mMapFragment);
            transaction.disallowAddToBackStack();
            // commitAllowingStateLoss lets the commit go through even after the host's state has
            // been saved, where commit would throw. The fragment is kept off the back stack, so
            // Back does not remove the map.
            transaction.commitAllowingStateLoss();
            addProgressSpinner_ToContainer();
            // The spinner is shown before the map is requested; onMapReady is called later on the
            // main thread.
            mMapFragment.getMapAsync(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void setStoresToShowList(ArrayList<Store> storesList) {
        storesToShow = storesList;
    }

    /**
     * This method is used for Google Map Callback and will draw Pins on Map
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            mGoogleMap = googleMap;

            try {
                // A failure to initialise is only logged, and setup goes on.
                MapsInitializer.initialize(GlobalSettings.getSingleton().getAppContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mGoogleMap.setOnMapClickListener(this);

            mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            mGoogleMap.getUiSettings().setScrollGesturesEnabled(true);
            mGoogleMap.getUiSettings().setZoomGesturesEnabled(true);
            mGoogleMap.getUiSettings().setAllGesturesEnabled(true);

            // The location layer is turned on only when fine location permission has already been
            // granted; this code never asks for it.
            if (ContextCompat.checkSelfPermission(GlobalSettings.getSingleton().getAppContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    mGoogleMap.setMyLocationEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Touch forwarding needs the container to be a MapContainer; with a plain ViewGroup
            // onTouch is never called.
            if (mapContainer instanceof MapContainer) {
                ((MapContainer) mapContainer).setListener(this);
            }
            removeProgressSpinner_FromContainer();
            addProgressSpinner_ToContainer();

            // Stores given through setStoresToShowList before the map was ready are drawn now.
            // Otherwise the spinner stays until drawPinsOverlay is called.
            if (storesToShow != null) {
                drawPinsOverlay(storesToShow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param arra This method is used for drawing Pins on Map
     */
    public void drawPinsOverlay(ArrayList<Store> arra) {
        // The list is stored even when the map is not ready, so that onMapReady can draw it later.
        // With a null map nothing else happens.
        storesToShow = arra;
        if (mGoogleMap != null) {
            // clear removes every marker, so markerIds is cleared along with it and holds only ids
            // of markers that exist.
            mGoogleMap.clear();
            if (markerIds != null) {
                markerIds.clear();
            } else {
                markerIds = new HashMap<String, Store>();
            }

            int index = 0;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            int size = storesToShow.size();
            for (index = 0; index < size; index++) {
                Store store = storesToShow.get(index);
                // Null entries are skipped but still use up a pin number, because the pin comes
                // from the list position. A store with an empty id is counted in the bounds but
                // gets no marker.
                if (store != null) {
                    LatLng selectedStoreLatLon = new LatLng(store.getLatitude(), store.getLongitude());

                    builder.include(selectedStoreLatLon);

                    if (!TextUtils.isEmpty(store.getStoreId())) {
                        // Traced example: the third store (index 2) with store id "0" gets
                        // pin_gray_3, and with any other id it gets pin_red_3. From the eleventh
                        // store on, getResourceID returns 0 and the default marker is used.
                        int pinResId = getResourceID(index, store.getStoreId().equals("0"));
                        Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                                .position(selectedStoreLatLon)
                                .visible(true)
                                .title(store.getName())
                                .snippet(store.getAddress())
                                .icon(pinResId != 0 ? BitmapDescriptorFactory.fromResource(pinResId) : BitmapDescriptorFactory.defaultMarker()));

                        markerIds.put(marker.getId(), store);
                    }
                }
            }

            mGoogleMap.setOnInfoWindowClickListener(this);

            // With no stores, the bounds come from the fragment's location, a pair of latitude and
            // longitude strings. If that pair is missing, empty or unparsable, bounds keeps its
            // earlier value, possibly null, and the camera is not moved.
            if (storesToShow.size() == 0) {
                String[] geoCord = mBaseFragment.getLocation();
                if (geoCord != null && !TextUtils.isEmpty(geoCord[0]) && !TextUtils.isEmpty(geoCord[1])) {
                    try {
                        double lat = Double.parseDouble(geoCord[0]);
                        double lon = Double.parseDouble(geoCord[1]);
                        LatLng defaultLatlon = new LatLng(lat, lon);
                        builder.include(defaultLatlon);

                        bounds = builder.build();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                bounds = builder.build();
            }
            // Fitting the camera waits until the map has finished loading; see mapLoadedCallback.
            mGoogleMap.setOnMapLoadedCallback(mapLoadedCallback);

        }

    }

    /**
     * @param marker This is a callback method for Pin info window clicks which opens the details of the store.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // The lookup gives null when the marker is not in markerIds, and that null is passed on to
        // onStoreDetailsClick.
        Store store = markerIds.get(marker.getId());
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(" Mapoverlay", "onInfoWindowClick " + store);
        }

        mBaseFragment.onStoreDetailsClick(store);
    }

    /**
     * @param latLng
     *            This is an callback method for Map clicks
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onTouch(MotionEvent event) {
        try {
            /**
             * Keep the list and its swipe refresh from taking the map gestures
             */

            mTouchDisallowListView.requestDisallowInterceptTouchEvent(true);

            // Pull-to-refresh is turned off on press and back on at release or cancel, so a
            // vertical drag on the map does not start a refresh.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mTouchDisallowListView.getParent() instanceof SwipeRefreshLayout) {

                    ((SwipeRefreshLayout) mTouchDisallowListView.getParent()).setEnabled(false);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (mTouchDisallowListView.getParent() instanceof SwipeRefreshLayout) {
                    ((SwipeRefreshLayout) mTouchDisallowListView.getParent()).setEnabled(true);
                }
            }

            // RewardsFragment is told of each forwarded touch: press, release and cancel.
            if (mBaseFragment instanceof RewardsFragment) {
                ((RewardsFragment) mBaseFragment).onMapInteraction();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This listener is attached in mapLoadedCallback after the first camera fit. On any camera
     * move it shows the refresh button while the map container is visible and hides it otherwise.
     */
    @Override
    public void onCameraMoveStarted(int reason) {

        if (mRefreshImgBtn != null) {
            try {
                if (mapContainer.getVisibility() == View.VISIBLE) {
                    mRefreshImgBtn.setVisibility(View.VISIBLE);
                } else {
                    mRefreshImgBtn.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Detaches both camera listeners. Only mapLoadedCallback attaches them again.
     */
    public void disableMoveStarted_Callback() {
        try {
            if (mGoogleMap != null) {
                mGoogleMap.setOnCameraMoveStartedListener(null);
                mGoogleMap.setOnCameraIdleListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once movement stops, this reports the camera's center point, not the visible bounds.
     */
    @Override
    public void onCameraIdle() {
        try {

            if (mGoogleMap != null) {
                CameraPosition position = mGoogleMap.getCameraPosition();
                mBaseFragment.onPanned(position.target.latitude, position.target.longitude);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Add the progress spinner (taken off the container first: a search starts while it may still be shown)
     */
    public void addProgressSpinner_ToContainer() {
        try {
            if (placeholder_view == null) {
                placeholder_view = LayoutInflater.from(GlobalSettings.getSingleton().getAppContext()).inflate(R.layout.map_loading_spinner, null);
            }
            // A view that already has a parent cannot be added again, because addView throws. This
            // removal therefore also lets the method be called repeatedly.
            removeProgressSpinner_FromContainer();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mapContainer.addView(placeholder_view, layoutParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Remove the progress spinner
     */
    public void removeProgressSpinner_FromContainer() {

        try {
            if (mapContainer != null && placeholder_view != null) {
                mapContainer.removeView(placeholder_view);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * @param progressBar_flag This method is used for showing and hiding ProgressBar in comman place.
     */
    public void hideProgressbar(boolean progressBar_flag) {

        try {
            if (placeholder_view != null) {
                // true hides the spinner and its text with INVISIBLE, while the overlay view
                // itself stays in the container on top of the map. false shows both again.
                if (progressBar_flag) {

                    View progressBar = placeholder_view.findViewById(R.id.progress_spinner);
                    progressBar.setVisibility(View.INVISIBLE);
                    View spinnerText = placeholder_view.findViewById(R.id.spinner_text);
                    spinnerText.setVisibility(View.INVISIBLE);
                } else {
                    View progressBar = placeholder_view.findViewById(R.id.progress_spinner);
                    progressBar.setVisibility(View.VISIBLE);
                    View spinnerText = placeholder_view.findViewById(R.id.spinner_text);
                    spinnerText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * This method is used for getting Pin Resource ID
     */
    private int getResourceID(int count, boolean isGray) {
        // Positions 0 to 9 map to pins 1 to 10. Any other count leaves 0, which drawPinsOverlay
        // takes to mean the default marker.
        int resourceId = 0;
        switch (count) {
            case 0:
                resourceId = isGray ? R.drawable.pin_gray_1 : R.drawable.pin_red_1;
                break;
            case 1:
                resourceId = isGray ? R.drawable.pin_gray_2 : R.drawable.pin_red_2;
                break;
            case 2:
                resourceId = isGray ? R.drawable.pin_gray_3 : R.drawable.pin_red_3;
                break;
            case 3:
                resourceId = isGray ? R.drawable.pin_gray_4 : R.drawable.pin_red_4;
                break;
            case 4:
                resourceId = isGray ? R.drawable.pin_gray_5 : R.drawable.pin_red_5;
                break;
            case 5:
                resourceId = isGray ? R.drawable.pin_gray_6 : R.drawable.pin_red_6;
                break;
            case 6:
                resourceId = isGray ? R.drawable.pin_gray_7 : R.drawable.pin_red_7;
                break;
            case 7:
                resourceId = isGray ? R.drawable.pin_gray_8 : R.drawable.pin_red_8;
                break;
            case 8:
                resourceId = isGray ? R.drawable.pin_gray_9 : R.drawable.pin_red_9;
                break;
            case 9:
                resourceId = isGray ? R.drawable.pin_gray_10 : R.drawable.pin_red_10;
                break;
        }
        return resourceId;
    }

    /**
     * Fits the camera to bounds with 14 pixels of padding, then removes the spinner and attaches
     * the camera listeners. When bounds is null nothing happens and the spinner stays.
     */
    private GoogleMap.OnMapLoadedCallback mapLoadedCallback = new GoogleMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {

            if (bounds != null && mGoogleMap != null) {
                try {
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 14));
                    removeProgressSpinner_FromContainer();
                    mGoogleMap.setOnCameraMoveStartedListener(EmbeddedMapOverlay.this);
                    mGoogleMap.setOnCameraIdleListener(EmbeddedMapOverlay.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
