/*
 * Shows a map and a bottom-sheet list of stores around the device location or around a searched
 * zip code or city, and lets the user pick a store. Location fixes, map readiness and search
 * submissions all lead to SelectStoreViewModel calls for geocoding and store fetches. Results come
 * back through LiveData the fragment observes, and those observers draw markers, move the camera,
 * rewrite the search text, scroll the list or show errors. Each geocoder result carries a
 * StoreAction that picks which of these follows. The map stays hidden until onMapReady, which is
 * also where store observing starts, and location updates are registered at most once per view and
 * removed in onDestroyView.
 */
package com.gg.uma.feature.onboard.selectstore.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.model.ErrorDialogInfo
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreAction
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel
import com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModelFactory
import com.gg.uma.util.LocationUtils
import com.gg.uma.util.Util
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSelectStoreBinding
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.location.Address

/**
 * Acts as the map's ready callback and the search view's query listener, so both the map and
 * search submissions report back to this fragment.
 */
class SelectStoreFragment : BaseFragment(R.layout.fragment_select_store), OnMapReadyCallback, SearchView.OnQueryTextListener {
    private lateinit var viewModel: SelectStoreViewModel
    private var mapView: View? = null
    private val activityScope = CoroutineScope(Dispatchers.Main)
    private var map: GoogleMap? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Set when a location request starts and cleared once the camera has moved to the location
     * circle, so only the first fix after a request moves the camera.
     */
    private var isCameraMovePending = false
    private var zipCode: String? = null
    private var searchQuery: String? = null
    private var userAddress: Address? = null
    private var fromShareLocation: Boolean = false
    private var fromDashboard: Boolean = false
    private var manager: FragmentManager? = null
    private var alertDialog: AlertDialog? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<CardView>
    /**
     * Bound in onViewCreated and set to null in onDestroyView, which is why later callbacks reach
     * views through safe calls.
     */
    private var binding: FragmentSelectStoreBinding? = null

    // Init circles
    private var circle: Circle? = null
    /**
     * The inner circle's center doubles as the last known device position for camera moves and for
     * redrawing after the map is cleared.
     */
    private var innerCircle: Circle? = null
    /**
     * Reset in onDestroyView so the next view registers location updates again.
     */
    private var requestedLocation = false

    var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result can hold several fixes, and the last one in the list is used.
            val location = locationResult.locations[locationResult.locations.lastIndex]
            updateMyLocation(LatLng(location.latitude, location.longitude))
            if (location == null) {
                showError(requireContext().getString(R.string.invalid_address))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments decide the starting search: an explicit query, an address whose postal
        // code is kept, and flags for the share-location and dashboard entry paths.
        searchQuery = arguments?.getString("query")
        userAddress = arguments?.getParcelable("address")
        userAddress?.let {
            zipCode = it.postalCode
        }
        fromShareLocation = arguments?.getBoolean("FROM_SHARE_LOCATION", false) ?: false
        fromDashboard = arguments?.getBoolean("FROM_DASHBOARD", false) ?: false
        // Must run before the observers below, because viewModel is lateinit.
        initViewModel()
        // These observers use the fragment's lifecycle rather than the view's, so they check view
        // before going back; a selected store closes the screen only when it was opened from the
        // dashboard.
        viewModel.storeSelectedLiveData.observe(this,
            { isStoreSelected ->
                if (isStoreSelected && fromDashboard && view != null) {
                    activity?.onBackPressed()
                }
            })
        // Only the store-details action is handled; any other navigation value is ignored here.
        viewModel.getScreenNavigationLiveDataObserver()
            .observe(this) { navigationModel ->
                if (navigationModel.screenNavigationAction == R.id.action_selectStoreFragment_to_storeDetailsFragment) {
                    view?.let {
                        Navigation.findNavController(it).navigate(R.id.storeDetailsFragment, navigationModel.extraData)
                    }
                }
            }

        // A true value hides the keyboard and then goes back, but only while a view exists.
        viewModel.searchBackBtnLiveData.observe(this, object : Observer<Any> {
            override fun onChanged(any: Any) {
                if (any as Boolean) {
                    showSoftwareKeyboard(false)
                    if (view != null) {
                        activity?.onBackPressed()
                    }
                }
            }
        })
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    /**
     * Runs after onViewCreated, so the map view can be hidden here until onMapReady shows it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Initialize the FusedLocationClient.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // The cast assumes the map_view child is a SupportMapFragment; getMapAsync later calls
        // onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_view) as SupportMapFragment
        mapView = mapFragment.requireView()
        // Hidden until the map is ready
        mapView?.visibility = View.GONE
        mapFragment.getMapAsync(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        manager = childFragmentManager
        // The viewModel from onCreate is handed to the layout's data binding, with the view
        // lifecycle as its owner.
        binding = FragmentSelectStoreBinding.bind(view).apply {
            viewmodel = viewModel
            lifecycleOwner = viewLifecycleOwner
            rootBottomSheet.setBackgroundResource(android.R.color.transparent)
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.rootBottomSheet)
        binding?.myLocationButton?.setOnClickListener { handleMyLocationButtonAction() }
        // The listener is set before initializeSearchStoreView, whose submitting setQuery call
        // relies on it to start the first search.
        binding?.searchStoreView?.setOnQueryTextListener(this)
        // The back arrow in the search bar is shown only on the dashboard path.
        binding!!.ivSearchBack.visibility = if (fromDashboard) View.VISIBLE else View.GONE
        // Geocoder observing needs viewLifecycleOwner, so it starts here and not in onCreate.
        handleGeocoderLiveData()
        alertDialog = AlertDialog.Builder(requireContext()).create()
        initializeSearchStoreView()
        // The sheet grows to full height while dragged and shrinks back to the peek height once
        // collapsed.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding?.rootBottomSheet?.layoutParams?.height = resources
                        .getDimension(R.dimen.store_list_bottom_sheet_peek_height).toInt()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Only a drag by the user switches the height to MATCH_PARENT; other slides keep
                // the current height.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING) {
                    val layoutParams = binding?.rootBottomSheet?.layoutParams
                    layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    bottomSheet.requestLayout()
                }
            }
        })

        // A tap on the sheet toggles between expanded and collapsed.
        binding?.rootBottomSheet?.setOnClickListener { view ->
            val parent = view
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            } else {
                // Let the sheet take the full height before expanding it
                binding?.rootBottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                parent.requestLayout()
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        // Any non-empty error message drops the location button's bottom margin to 0 and opens the
        // error dialog.
        viewModel.errorMessageLiveDataObserver
            .observe(viewLifecycleOwner, { errorMessage ->
                if (!errorMessage.isNullOrEmpty()) {
                    var layoutParams: ViewGroup.MarginLayoutParams = binding?.myLocationButton?.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                    showErrorAlertDialog()
                }
            })
        // Holds a list position; -1 means no store is selected, so the list is not scrolled.
        viewModel.currentStoreLiveData
            .observe(viewLifecycleOwner) { selectedPosition -> // When click from the map, selected store changes, need to scroll the list to selected store
                if (selectedPosition != -1) {
                    binding?.rvStoreListBottomSheet?.let {
                        (it.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            selectedPosition, 0
                        )
                    }
                }
            }
    }

    /**
     * Does nothing while the fragment has no context; the factory gets the application from the
     * hosting activity.
     */
    private fun initViewModel() {
        if (context != null) {
            viewModel = ViewModelProvider(viewModelStore, SelectStoreViewModelFactory(requireActivity().application))
                .get(SelectStoreViewModel::class.java)
        }
    }


    /**
     * Styles the SearchView's inner text field and loads the first query.
     */
    private fun initializeSearchStoreView() {
        binding?.let {
            val searchStoreView: SearchView = it.searchStoreView
            // SEARCH_ET_ID is used to reach the EditText inside the SearchView so its font and
            // colors can be set.
            val searchSrcTextView = searchStoreView.findViewById<EditText>(SEARCH_ET_ID)
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_sans_regular)
            val textColor = ContextCompat.getColor(requireContext(), R.color.text_color)
            searchSrcTextView.typeface = typeface
            searchSrcTextView.setTextColor(textColor)
            searchSrcTextView.setHintTextColor(textColor)
            // The text is chosen in order: a non-empty query argument, then locality plus
            // adminArea on the share-location path, then the postal code; with locality only and
            // no adminArea, the trailing space is trimmed away; passing true submits it through
            // onQueryTextSubmit.
            searchStoreView.setQuery(
                if (!searchQuery.isNullOrEmpty()) searchQuery else if (fromShareLocation) {
                    ((userAddress?.locality ?: "") + " " + (userAddress?.adminArea ?: "")).trim()

                } else {
                    userAddress?.postalCode
                }, true
            )
            // Clearing focus keeps the keyboard from opening as the screen appears.
            searchStoreView.clearFocus()
        }

    }

    /**
     * Passes false so writing a geocoded postal code into the field does not submit a new search.
     */
    private fun updateSearchQuery(query: String?) {
        if (query != null)
            binding?.searchStoreView?.setQuery(query, false)
    }

    private fun clearSearchViewFocus() {
        binding?.searchStoreView?.clearFocus()
    }

    /**
     * Centers the camera, shows the map, starts observing stores and, on the plain path, starts
     * the location flow.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        // Progress is hidden even when the method returns early.
        hideProgress()
        if (view == null || googleMap == null) {
            return
        }
        map = googleMap
        val userLocation = userAddress
        // The dashboard path with an address zooms to that address at MY_LOCATION_ZOOM; every
        // other case shows the default position at MIN_ZOOM.
        if (fromDashboard && userLocation != null) {
            LogAdapter.debug(TAG, "Moving camera to address")
            moveMapCamera(userLocation.latitude, userLocation.longitude, zoom = MY_LOCATION_ZOOM)
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(userLocation.latitude, userLocation.longitude), MY_LOCATION_ZOOM))
        } else {
            LogAdapter.debug(TAG, "Moving camera to usa by default")
            moveMapCamera(USA_LATITUDE, USA_LONGITUDE, zoom = MIN_ZOOM)
        }
        mapView?.visibility = View.VISIBLE
        // The my-location layer stays off until updateMyLocation receives a first fix.
        map?.isMyLocationEnabled = false
        // Stores are observed only once the map exists, so drawStoresOnMap always has a map; a
        // non-empty list lifts the location button by the sheet's peek height, and an empty one
        // puts it back to 0.
        viewModel.storeLiveData
            .observe(viewLifecycleOwner) { stores ->
                if ((stores as List<StoreUiModel>).isNotEmpty()) {
                    drawStoresOnMap(stores)
                    (binding?.myLocationButton?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = resources
                        .getDimension(R.dimen.store_list_bottom_sheet_peek_height).toInt()
                } else {
                    (binding?.myLocationButton?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
                    clearMapMarkers()
                }
                hideProgress()
            }

        // Only when opened with neither the share-location nor the dashboard flag does the screen
        // look for the device location by itself.
        if (!fromShareLocation && !fromDashboard) {
            handleMyLocationButtonAction()
        }
    }

    private fun moveMapCamera(latitude: Double, longitude: Double, zoom: Float) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }

    /**
     * Opens the error dialog with empty-store-list texts, passing an ErrorDialogInfo in the
     * bundle.
     */
    private fun showErrorAlertDialog() {
        val currentDestination = Navigation.findNavController(requireView()).currentDestination
        // Skipped when the error dialog is already the current destination, so repeated errors do
        // not stack dialogs.
        if ((currentDestination?.id != R.id.errorDialog)) {
            showSoftwareKeyboard(false)
            hideProgress()
            val errorDialogInfoModel: ErrorDialogInfo = ErrorDialogInfo(getString(R.string.store_list_empty_list_header),
                getString(R.string.store_list_empty_list_message), getString(R.string.okay), getString(R.string.cancel), true, true)
            val params = Bundle()
            params.putParcelable("ErrorDialogInfo", errorDialogInfoModel)
            Navigation.findNavController(requireView()).navigate(R.id.errorDialog, params)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code used for the location permission request
        if (requestCode == 4) {
            // Updates start only if permission was actually granted; a denial leaves the screen as
            // it is.
            if (LocationUtils.hasLocationPermission(requireContext())) {
                // On user agreed to share location
                requestLocationUpdate()
            }
        }
    }

    /**
     * With permission, starts updates and reuses the last circle center so stores and the search
     * text refresh right away.
     */
    private fun handleMyLocationButtonAction() {
        if (LocationUtils.hasLocationPermission(requireContext())) {
            isCameraMovePending = true
            requestLocationUpdate()
            // A second press finds the circle already drawn and refreshes from that point at once,
            // since requestLocationUpdate does nothing after the first registration.
            val loc = innerCircle?.center
            if (loc != null) {
                updateMyLocation(loc)
            }
        } else {
            // The stored flag records that permission was asked before; only then does the
            // rationale answer decide between asking again and the no_permission error.
            if (UMASystemPreference.getInstance(requireContext())
                    .getBoolean("LOCATION_PERMISSION_REQUESTED_KEY", false)
            ) {
                if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    requestForPermission()
                }
                else {
                    val message =  requireContext().getString(R.string.no_permission)
                    showError(message)
                }
            } else {
                // The first request on this device always goes straight to the system prompt.
                requestForPermission()
            }
        }
        // Runs in every branch; without a drawn circle it does nothing.
        moveCameraToCurrLocation()
    }

    /**
     * The flag is written before the request, so the next press without permission takes the
     * rationale branch.
     */
    private fun requestForPermission() {
        val context = requireContext()
        UMASystemPreference.getInstance(context)
            .writeBoolean("LOCATION_PERMISSION_REQUESTED_KEY", true)
        LocationUtils.requestLocationAccess(this)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdate() {
        // The guard keeps one callback registration for the life of the view, however often
        // the button is pressed.
        if (!requestedLocation) {
            // A fresh registration always wants the camera moved to its first fix.
            isCameraMovePending = true
            // Balanced-power fixes every 10 s, never faster than every 5 s, and only after at
            // least 200 m of movement.
            val request = LocationRequest()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setFastestInterval(5000L)
                .setSmallestDisplacement(200f)
                .setInterval(10000L)
            locationRequest = request
            // Uses the calling thread's looper, so fixes are delivered on the thread that
            // registered, here the main thread.
            fusedLocationClient?.requestLocationUpdates(request, locationCallback, Looper.myLooper())
            requestedLocation = true
        }
    }

    /**
     * Redraws the location marker at loc, moves the camera if a move is pending, and starts
     * geocoding and a store fetch for that point.
     */
    private fun updateMyLocation(loc: LatLng) {
        hideProgress()
        // Old circles are removed first so each fix leaves a single pair on the map.
        innerCircle?.remove()
        circle?.remove()
        map?.let {
            // The map's own location button stays hidden; the layout's myLocationButton is used
            // instead.
            it.isMyLocationEnabled = true
            it.uiSettings.isMyLocationButtonEnabled = false
            drawLocationCircles(loc)
            // moveCameraToCurrLocation clears the flag, so later fixes redraw the circles without
            // moving the camera.
            if (isCameraMovePending) {
                moveCameraToCurrLocation()
            }
            showProgress()
            // The geocoded address comes back through handleGeocoderLiveData, where
            // UPDATE_SEARCHVIEW_QUERY writes its postal code into the search field.
            viewModel.getAddressFromGeocoder(latLong = loc, action = StoreAction.UPDATE_SEARCHVIEW_QUERY)
            viewModel.fetchStoresData(latitude = loc.latitude.toString(), longitude = loc.longitude.toString())
        }
    }

    /**
     * Radii are in meters: a translucent 50 m outer circle with no stroke around an opaque 10 m
     * inner circle with a 2 px stroke.
     */
    private fun drawLocationCircles(myLocation: LatLng) {
        map?.let {
            // The fill takes the primary color string, removes its first #ff and prefixes #44; a
            // color such as #ff112233 becomes #44112233, the same color with a lower alpha.
            circle = it.addCircle(
                CircleOptions()
                    .radius(OUTER_CIRCLE_RADIUS)
                    .center(myLocation)
                    .fillColor(Color.parseColor(COLOR_REPLACE_WITH + resources.getString(R.color.uma_primary_1).replaceFirst(COLOR_REPLACE_PREFIX, "")))
                    .strokeWidth(OUTER_STROKE_WIDTH)
                    .strokeColor(android.R.color.transparent)
            )
            innerCircle = it.addCircle(
                CircleOptions()
                    .radius(INNER_CIRCLE_RADIUS)
                    .center(myLocation)
                    .fillColor(Color.parseColor(resources.getString(R.color.uma_primary_1)))
                    .strokeWidth(INNER_STROKE_WIDTH)
                    .strokeColor(Color.parseColor(resources.getString(android.R.color.white)))
            )
        }
    }

    /**
     * Turns each geocoder result into the step named by its action: null state or missing address
     * means an error, except HIDE_PROGRESS with no address, which only hides progress.
     */
    private fun handleGeocoderLiveData() {
        viewModel.geocoderAddress
            .observe(viewLifecycleOwner, { state ->
                if (state == null) {
                    showError(requireContext().getString(R.string.invalid_address))
                } else {
                    val address = state.address
                    if (address == null) {
                        when (state.action) {
                            StoreAction.HIDE_PROGRESS -> {
                                hideProgress()
                            }
                            else -> {
                                showError(requireContext().getString(R.string.invalid_address))
                            }
                        }
                    } else {
                        // With an address: UPDATE_SEARCHVIEW_QUERY shows its postal code,
                        // FETCH_STORES loads stores for it, MOVE_CAMERA centers on it, and any
                        // other action is an error.
                        when (state.action) {
                            StoreAction.UPDATE_SEARCHVIEW_QUERY -> {
                                updateSearchQuery(address.postalCode)
                            }
                            // City searches arrive here: stores are fetched for the geocoded
                            // address, not for the typed text.
                            StoreAction.FETCH_STORES -> viewModel.fetchStoresData(userAddress = address)
                            StoreAction.MOVE_CAMERA -> {
                                moveCameraToCurrLocation(LatLng(address.latitude, address.longitude))
                            }
                            else -> {
                                showError(requireContext().getString(R.string.invalid_address))
                            }
                        }
                    }
                }
            })
    }

    /**
     * Moves to latLong when given, else to the inner circle's center, always at MY_LOCATION_ZOOM.
     */
    private fun moveCameraToCurrLocation(latLong: LatLng? = null) {
        val loc = innerCircle?.center
        // The move happens only when the inner circle exists, so with no location fix yet even a
        // passed latLong is ignored.
        loc?.let {
            map?.moveCamera(
                CameraUpdateFactory
                    .newLatLngZoom(
                        latLong ?: loc, MY_LOCATION_ZOOM
                    )
            )
            isCameraMovePending = false
        }
    }

    /**
     * Replaces all markers with one per store that has coordinates, then places the camera or the
     * list by the view model's selection.
     */
    private fun drawStoresOnMap(stores: List<StoreUiModel>) {
        val builder = LatLngBounds.Builder()
        var hasPoints = false
        map?.let {
            clearMapMarkers()
            // Each marker's tag is the store's index in the given list; stores without coordinates
            // are skipped but still use up an index, so tags keep matching list positions.
            stores.forEachIndexed { index, store ->
                val storeLat = store.latitude
                val storeLong = store.longitude
                if (storeLat != null && storeLong != null) {
                    val point = LatLng(storeLat, storeLong)
                    builder.include(point)
                    hasPoints = true
                    val markerOptions = MarkerOptions().position(point).title(store.name)
                    // A pin resource of -1 leaves the default marker icon.
                    if (store.getPinResource() != -1) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(store.getPinResource()))
                    }
                    it.addMarker(markerOptions).also { mark ->
                        mark.setAnchor(MAP_ANCHOR_VALUE, MAP_ANCHOR_VALUE)
                        mark.tag = index
                    }
                    // A marker tap sends its tag back as the selected index and returns true,
                    // which consumes the tap.
                    it.setOnMarkerClickListener { marker ->
                        viewModel.setSelectedStoreIndexFromMap(marker.tag as Int)
                        true
                    }
                }

            }
            // With selectionSource 1 the camera centers on the selected store at the current zoom;
            // with -1 it fits every drawn store, if any; otherwise the list scrolls to the
            // selected index, if there is one.
            if (viewModel.selectionSource == 1) {
                // Center the map on the selected store
                viewModel.selectedStore?.let { store ->
                    val storePosition = if (store.latitude != null && store.longitude != null) LatLng(store.latitude!!, store.longitude!!) else null
                    if (storePosition != null) {
                        val update = CameraUpdateFactory.newLatLng(storePosition)
                        it.moveCamera(update)
                    }
                }
            } else if (viewModel.selectionSource == -1) {
                if (hasPoints) {
                    val bounds = builder.build()
                    // INITIAL_ZOOM is the padding in pixels around the bounds, not a zoom level.
                    val locationPadding = INITIAL_ZOOM
                    it.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, locationPadding))
                }
            } else if (viewModel.getIndexForSelectedStore() != -1) {
                // Scroll to the selected store only if one is selected
                binding?.rvStoreListBottomSheet?.let { rv ->
                    (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(viewModel.getIndexForSelectedStore(), 0)
                }
            }
        }
        hideProgress()
    }

    /**
     * Removes everything from the map while keeping the location circles.
     */
    private fun clearMapMarkers() {
        // The center is read before clear(), which also removes the circle objects.
        val location = innerCircle?.center
        map?.clear()
        // clear() also takes off the location circles, so they are drawn again around the same point.
        location?.let { drawLocationCircles(it) }
    }

    /**
     * Zip codes fetch stores from the text and geocode only to move the camera; city names are
     * geocoded first and stores load once FETCH_STORES returns; any other text shows an error.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        clearSearchViewFocus()
        if (query != null) {
            if (Util.isZipCodeValid(query)) {
                showProgress()
                viewModel.fetchStoresData(query)
                viewModel.getAddressFromGeocoder(query, action = StoreAction.MOVE_CAMERA)
            } else if (Util.isCityValid(query)) {
                showProgress()
                viewModel.getAddressFromGeocoder(query, action = StoreAction.FETCH_STORES)
            } else {
                showError(requireContext().getString(R.string.invalid_address))
            }
        } else {
            showError(requireContext().getString(R.string.invalid_address))
        }
        // Returns true for every query, including invalid ones, so the SearchView takes no action
        // of its own.
        return true
    }

    /**
     * Typing alone starts no search; only a submitted query does.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    override fun onDestroyView() {
        // Unregistering and resetting the flag lets the next view register updates again.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        requestedLocation = false
        // View-bound references are dropped; fusedLocationClient is created again in
        // onActivityCreated.
        binding = null
        map = null
        mapView = null
        fusedLocationClient = null
        super.onDestroyView()
    }

    companion object {

        private const val TAG = "SelectStoreFragment"
        private val SEARCH_ET_ID = R.id.search_src_text
        /**
         * Default camera target used by onMapReady when there is no dashboard address.
         */
        private const val USA_LATITUDE = 36.3411666
        private const val USA_LONGITUDE = -112.3374289
        /**
         * Zoom levels: 16 for a single location, 4 for the default overview.
         */
        private const val MY_LOCATION_ZOOM = 16f
        private const val MIN_ZOOM = 4f
        /**
         * Used as the pixel padding for newLatLngBounds in drawStoresOnMap.
         */
        private const val INITIAL_ZOOM = 100
        private const val MAP_ANCHOR_VALUE = 0.5f

        // Radius
        private const val OUTER_CIRCLE_RADIUS = 50.0
        private const val INNER_CIRCLE_RADIUS = 10.0

        // Stroke
        private const val OUTER_STROKE_WIDTH = 0f
        /**
         * The outer circle has no stroke; the inner one gets a 2 px border.
         */
        private const val INNER_STROKE_WIDTH = 2f

        // Colors
        private const val COLOR_REPLACE_PREFIX = "#ff"
        /**
         * The #ff prefix is taken off a color string and #44 is put in its place, which changes
         * only the alpha byte.
         */
        private const val COLOR_REPLACE_WITH = "#44"

        private const val DEFAULT_INDEX = 0
    }

    /**
     * Gives analytics a fixed page path for this screen.
     */
    override fun getAnalyticsScreenName(): PagePath {
        return PagePath("shop", "store", "select", "result")
    }
}
