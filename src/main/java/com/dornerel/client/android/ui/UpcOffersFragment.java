/*
 * Shows the offers for one scanned product. A header holds the product's image, title, description
 * and an add button, and sits above a list that a cursor loader (id 2010) fills from
 * viewInfo.upcoffers and the store id. When a load ends with a count different from
 * viewInfo.offersCount, fetchCouponData asks the network APIs for offers. Each onNetworkResult
 * marks its API as finished in the ccOffLine, pdOffLine and companionOffLine flags, and restarts
 * the loader once the companion API, or both other APIs, are done. The add button records the
 * product in the local shopping list, in CouponStateInfo and on the server.
 */
package com.dornerel.client.android.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorOfferAdapter;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.CursorLiteLoader;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpcOffersFragment extends OfferBaseFragment implements
		View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor>,
		ListRefreshListener {

	// This is Upc Offer Page

	private static final String TAG = "UpcOffersFragment";
	private View headerView;
	private View productView;
	private ImageView offerImage;
	private TextView textOffer;
	private ImageView imageError;
	private TextView textError;
	private TextView textOfferCategory;
	private TextView currentState;
	protected ListView offerList;
	/**
	 * Number of rows the adapter held after the last load; onLoadFinished compares it with
	 * viewInfo.offersCount to decide whether to sync.
	 */
	private int kount = 0;
	/**
	 * Set to this in onCreateView and handed to the adapter and to NetUtils as their callback, so
	 * it is null until onCreateView has run.
	 */
	private UpcOffersFragment thisFragment;
	private int MAX_SYNC_NUMBER = 3; //The expected number of APIs called to sync through this page.
	/**
	 * Counts down once per handleErrorOnCoupons call and is never reset here, so it reaches 0 on
	 * the third network result of this fragment's life.
	 */
	private int offerItemCount = MAX_SYNC_NUMBER;
	private LinearLayout rootViewLayout;
	private CursorOfferAdapter offerAdapter;
	private ViewFlipper listFlipper;
	/**
	 * Taken from the main activity held by GlobalSettings when the fragment is built; onCreateView
	 * uses null here as its sign that the system recreated the fragment.
	 */
	private Context _context;
	private ImageView transparentView;
	private Button offerAddButton;
	private Button doneButton;

	// default constructor, through which the system recreates the fragment; onCreateView then
	// closes it, as the context and the offers it shows are missing.
	public UpcOffersFragment(){
		this(new ViewInfo());
	}

	public UpcOffersFragment(ViewInfo viewInfo) {
		this.viewInfo = viewInfo;
		// The up caret is turned off; the back button set up in onCreateView is the way out of
		// this screen.
		viewInfo.isUpCaretEnabled = false;
		_context = GlobalSettings.getSingleton().getMainActivity();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// A fragment that is not visible yet only runs the base setup, and no loader or progress
		// dialog is started for it.
		if (!isVisible()) {
			super.onActivityCreated(savedInstanceState);
			return;
		}

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---------Activity Created");
		super.onActivityCreated(savedInstanceState);
		startProgressDialog();

		// With no expected offers the loader is never started, so showNoOffersMessage must end the
		// progress dialog that was just opened.
		if (viewInfo.offersCount > 0) {
			mainActivity.getSupportLoaderManager().initLoader(
					2010, null, UpcOffersFragment.this);
		} else {
			showNoOffersMessage();
		}
	}

	@Override
	public void onDestroyView() {

		SafewayMainActivity.hideActionBarItems(false);

		try {
			// The adapter is detached inside try because offerList is null when onCreateView
			// returned early.
			offerList.setAdapter(null);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Destroying loader 2010 stops further onLoadFinished calls, which would otherwise touch
		// views that no longer exist.
		mainActivity.getSupportLoaderManager().destroyLoader(
				2010);

		super.onDestroyView();

		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---::onDestroyView UpcOffersFragment");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onCreate");
	}

	@Override
	public void onStart() {
		super.onStart();
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onStart");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (_context == null) {
			// Recreated by the system without the screen's context or the offers it shows: close it.
			getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
			return null;
		}

		// Must be set before initializeSetListAdaptor and fetchCouponData, which pass thisFragment
		// on as their callback.
		thisFragment = this;

		// The activity and this fragment share one ViewInfo, so the changes onStop makes to it are
		// seen by the activity as well.
		SafewayMainActivity.mViewInfo = viewInfo;
		mainActivity = (SafewayMainActivity) getActivity();
		mainActivity.setTitle(mainActivity.getString(R.string.product_offers));

		SafewayMainActivity.hideHomeButton();
		setCustomActionbarTitle();
		setCustomTitleViewText(mainActivity.getString(R.string.product_offers));
		backButton.setVisibility(View.VISIBLE);
		InstrumentationCallbacks.setOnClickListenerCalled(backButton,this);
		
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "----::onCreateView");

		// The title and back button are set up even when there is no container, because they
		// belong to the activity's action bar, not to this view.
		if (container == null) {
			return null;
		}

		View rootView = inflater.inflate(R.layout.scan_offer_list_screen,
				container, false);

		listFlipper = (ViewFlipper) rootView.findViewById(R.id.list_flipper);
		((RelativeLayout.LayoutParams)listFlipper.getLayoutParams()).bottomMargin = 0;
		
		doneButton = (Button)rootView.findViewById(R.id.doneButton);
		doneButton.setVisibility(View.GONE);
		
		setHasOptionsMenu(true);
		setMenuVisibility(true);

		// header view
		headerView = inflater.inflate(R.layout.scan_product_layout, null);
		productView = headerView.findViewById(R.id.linLayoutProductView);
		TextView textProductTitle = (TextView) headerView
				.findViewById(R.id.textViewProductTitle);
		textProductTitle.setText(R.string.product_purchased);
		textProductTitle.setTypeface(null, 1);
		TextView textOfferTitle = (TextView) headerView
				.findViewById(R.id.textViewOffersTitle);
		textOfferTitle.setTypeface(null, 1);

		Drawable dwbl = getResources().getDrawable(R.drawable.noimage);

		// This is defined as offer_image
		offerImage = (ImageView) productView.findViewById(R.id.offer_image);

		offerImage.setImageDrawable(dwbl);

		offerImage.setVisibility(View.VISIBLE);
		

		// The image is fetched from a URL derived from the UPC id, and the placeholder set above
		// stays in place until the load completes.
		picassoImageLoader(null,  Utils.getYCSImageURL(viewInfo.upcId), offerImage, Offer.OfferType.UPC);

		transparentView = (ImageView) productView
				.findViewById(R.id.transparent_view);
		textError = (TextView) headerView.findViewById(R.id.textViewError);
		textOffer = (TextView) productView.findViewById(R.id.textOffer);
		textOffer.setText(viewInfo.title);
		imageError = (ImageView) headerView.findViewById(R.id.imageViewError);
		textOfferCategory = (TextView) productView
				.findViewById(R.id.textOfferCategory);
		textOfferCategory.setText(viewInfo.desc);

		offerAddButton = (Button) productView
                .findViewById(R.id.offerAddButtonFooter);
		if(null != offerAddButton)
		InstrumentationCallbacks.setOnClickListenerCalled(offerAddButton,
                this);

		// The button starts in the not-yet-added look; the check below switches it to the added
		// state if the product is already on the list.
		setAddOfferButtonSettings(offerAddButton, Offer.OfferStatus.AddedToCard,
                "");

		rootViewLayout = (LinearLayout) rootView.findViewById(R.id.offeritems_layout);

		offerList = constructListView();

		// CouponStateInfo holds the ids added by addOfferToShoppingList, so reopening a product
		// already added shows the button disabled and the overlay visible.
		if (CouponStateInfo.getOfferStatus(viewInfo.upcId,
                Offer.OfferType.UPC) == Offer.OfferStatus.AddedToList) {
            offerAddButton.setEnabled(false);
            offerAddButton.setClickable(false);
            setAddOfferButtonSettings(offerAddButton, Offer.OfferStatus.AddedToList, null);
            transparentView.setVisibility(View.VISIBLE);
        }

		// The adapter starts with no cursor; onLoadFinished supplies it. Both calls need
		// offerList, which is built just above.
		initializeSetListAdaptor();
		addListItemsToFlipper();

		rootView.setOnTouchListener(new View.OnTouchListener() {

			// Returning true consumes every touch that reaches the root view, so taps on its empty
			// space go no further.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Need these to consume the touch events.
				return true;
			}
		});

		return rootView;
	}

	private void addListItemsToFlipper(){
		// The flipper is emptied first so it only ever holds the current list.
		listFlipper.removeAllViews();
		listFlipper.addView(offerList);
	}
    
	private ListView constructListView() {

		ListView listView = (ListView) getActivity().getLayoutInflater()
				.inflate(R.layout.offer_list, null);
		listView.addHeaderView(headerView);

		return listView;
	}

	@Override
	public void onResume() {
		try {

			super.onResume();

			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "---::onResume UpcOffersFragment");
		} catch (Exception e) {
		}
	}

	@Override
	public void onDestroy() {
		
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "---::onDestroy UpcOffersFragment");

		super.onDestroy();
	}

	public void addToMyList(Offer.OfferType offerType,Utils.TagObject tagObject) {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.textError:
			showLoginScreen();
			break;

		// The button is disabled and switched to the added look at once, before any database or
		// network work, so a second tap cannot add the product twice.
		case R.id.offerAddButtonFooter:

			log("offerAddButtonFooter clicked");
			offerAddButton.setEnabled(false);
			offerAddButton.setClickable(false);
			transparentView.setVisibility(View.VISIBLE);
			setAddOfferButtonSettings(offerAddButton,
                    Offer.OfferStatus.AddedToList, null);

			View v1 = productView.findViewById(R.id.offer_image);
			// The image view, with an empty tag, is the view the activity animates in
			// playOfferAnimation.
			v1.setTag("");

			addOfferToShoppingList(v1);
			mainActivity.refreshParentUI();

			break;
		default:
			// Fragment-level back handling (emptying the flipper) runs first, then the activity
			// pops the screen.
			if (v.getId() == R.id.button_back) {
				onBackPressed();
				mainActivity.onBackPressed();
			}
			break;
		}
	}

	private void addOfferToShoppingList(View view) {

		DBQueries dbQuery = new DBQueries();
		// The offer and the tag object are built from viewInfo alone; the UPC id serves both as
		// the offer id and as the UPC of the tag object.
		Offer offerItem = OfferUtil
                .getUPCitemFromViewInfo(viewInfo);
		Utils.TagObject tagObj = new Utils.TagObject(viewInfo.db_index,
                viewInfo.upcId, Offer.OfferType.UPC, viewInfo.title,
                viewInfo.desc, viewInfo.category, viewInfo.quantity,
                viewInfo.upcId);
		tagObj.setOfferTypeInt(OfferUtil.getOfferTypeint(Offer.OfferType.UPC));
		tagObj.categoryId = viewInfo.categoryID;
		String offerType = OfferUtil.getOfferTypeForOmniture(OfferUtil
                .getOfferType(offerItem.getOfferTypeInt()));
		OmnitureTag.getInstance()
                .trackAddToListButtonClip("multilist_addedOffers", offerType,
                        tagObj.getUpcId(), tagObj.offerId, tagObj.getTitle(),
                        "1");
		
		// Recording the id here is what makes the AddedToList check in onCreateView true the next
		// time this product is shown.
		CouponStateInfo.updateMyListOfferIds(offerItem.getUpcId(),offerItem.getType());

		((SafewayMainActivity) getActivity()).playOfferAnimation(this,
                offerItem, view, false);
		
		// Sends the item to the server with this fragment as the callback; the local database row
		// is written straight after, without waiting for the server.
		NetUtils.syncItemToEMJOC(tagObj, this);

		StoreInfoPreferences storePref = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
		String externalStoreId = storePref.getExternalStoreID();
		
		dbQuery.addEachItemToMyList(offerItem, "TB_SHOPPING_LIST", externalStoreId,offerItem.getDescription());
	}

	@Override
	public void offerAnimationFinished(SafewayMainActivity safewayActivity,
			Offer offer, boolean isListView) {
		super.offerAnimationFinished(safewayActivity, offer, isListView);
		// The loader is restarted once the animation ends, so the list reloads from the database
		// after the add.
		getActivity().getSupportLoaderManager().restartLoader(2010,
				null, UpcOffersFragment.this);

		// The parent screen is refreshed only for these two child view codes; 27100000 is also the
		// code passed to the loader and the adapter.
		if ((viewInfo.child_view == 36210000) || (viewInfo.child_view == 27100000)) {
			safewayActivity.refreshParentUI();
		}

	}

	@Override
	public void onClipCall(int status, String clipType, String error,
			Utils.TagObject object) {
		super.onClipCall(status, clipType, error, object);
	}


	/**
	 * Works only once currentState is set. A zero date blanks the text. Otherwise "today" or
	 * "yesterday" is chosen by isDaysAgo with 0 or 1, or else the locale's default date format is
	 * used. Status 1 gives, for example, "Last synchronized today at 3:05 PM" (getTimeInstance(3)
	 * is the SHORT style). Status -2 gives the error text, and any other status leaves the text
	 * unchanged.
	 */
	public void setCurrentStateWithDate(Date date, int status) {
		if (currentState == null)
			return;

		Date currentDate = new Date();

		if (date.getTime() == 0) {

			currentState.setText("");

		} else {
			String dateString = "";
			if (CouponCenterFragment.isDaysAgo(date, 0)) {
				dateString = "today";
			} else if (CouponCenterFragment.isDaysAgo(date, 1)) {
				dateString = "yesterday";
			} else {
				DateFormat df = SimpleDateFormat.getDateInstance();
				dateString = df.format(date);
			}
			if (status == -2) {
				currentState.setText("Last synchronized with errors");
			} else if (status == 1) {
				currentState.setText("Last synchronized " + dateString + " at "
						+ SimpleDateFormat.getTimeInstance(3).format(date));
			}
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		// Clears the search state in the shared ViewInfo, so the next screen that uses it does not
		// start from this screen's search.
		viewInfo.isSearchEnabled = false;
		viewInfo.searchTerm = "";
		viewInfo.item_position = -1;
	}

	@Override
	protected boolean onBackPressed() {
		listFlipper.removeAllViews();
		return super.onBackPressed();
	}

	@Override
	public void onDetailButtonClick(Offer.OfferType type, Utils.TagObject tagObject) {
		detailButtonClick(type, tagObject, false);
	}

	private void showNoOffersMessage() {
		try {

			textError.setText(R.string.scan_no_offers_text);

			// The color is read from resources only in this case, since getResources needs an
			// attached fragment; the try block catches the rest.
			if (isAdded() || !isRemoving()) {
				textError
						.setTextColor(getResources().getColor(
								R.color.safeway_standard_color4)); 														
			}
			textError.setClickable(false);
			textError.setVisibility(View.VISIBLE);
			imageError.setVisibility(View.VISIBLE);

			textOffer.setText(viewInfo.title);
			textOfferCategory.setText(viewInfo.desc);

			endProgressDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {

		// The store id is stored in myStoreId on each loader creation, so a restart picks up a
		// store change.
		StoreInfoPreferences pref = new StoreInfoPreferences(null);
		myStoreId = pref.getExternalStoreID();
		// Only id 2010 is known here; any other id gets no loader.
		if (loaderId == 2010) {

			return new CursorLiteLoader(getActivity(), null, null,
                    viewInfo.upcoffers, null, 27100000, myStoreId);
		} else {
			return null;
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

		// Trace: offersCount 4 and a first load of 2 rows, with all three flags false, calls
		// fetchCouponData. When a network result later sets companionOffLine, the loader restarts.
		// On that load the flag check fails, so no further fetch runs and the dialog is ended,
		// whatever the count, which stops the reload loop.
		if (loader.getId() == 2010) {

			updateAdaptorWithData(data);
			
			// The error views are hidden only when rows exist; with none they stay as
			// showNoOffersMessage left them.
			if (kount > 0) {
				if (textError != null) {
					textError.setVisibility(View.GONE);
					imageError.setVisibility(View.GONE);
				}
			}
			if (viewInfo.offersCount != kount) {
				// Sync runs only while neither the companion API nor both other APIs have
				// reported. The progress dialog stays open, to be ended by the load that
				// onNetworkResult triggers.
				if (!companionOffLine && !(ccOffLine && pdOffLine)) {

					fetchCouponData(true, false, false);
				} else {
					if (kount <= 0) {
						showNoOffersMessage();
					}
					endProgressDialog();
				}
			} else {
				// kount same as viewInfo offer count
				if (kount <= 0) {
					showNoOffersMessage();
				}
				endProgressDialog();
			}
		} else {
			showNoOffersMessage();
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		if (loader.getId() == 2010) {

			if (offerAdapter != null) {

				// The cursor is dropped so the adapter never reads one the loader is about to
				// close.
				offerAdapter.changeCursor(null);
			}

		}

	}

	private void initializeSetListAdaptor() {

		// The adapter gets the context from the constructor and thisFragment, so it must be built
		// after onCreateView has set both.
		offerAdapter = new CursorOfferAdapter(_context, null,
                false, null, thisFragment, 27100000, false);
		offerAdapter.setListView(offerList);
		offerList.setAdapter(offerAdapter);

	}

	@Override
	public void onHiddenChanged(boolean hidden) {

		super.onHiddenChanged(hidden);

		// When shown again, the shared action bar title and back button are set up again, since
		// another screen may have changed them while this one was hidden.
		if (!hidden) {
			mainActivity.setTitle(mainActivity.getString(R.string.product_offers));
			SafewayMainActivity.hideHomeButton();
			setCustomActionbarTitle();
			setCustomTitleViewText(mainActivity.getString(R.string.product_offers));
			backButton.setVisibility(View.VISIBLE);
			InstrumentationCallbacks.setOnClickListenerCalled(backButton,this);
		}
	}

	@Override
	public void refreshUi() {

		// Reloading from the database is the whole refresh; no network call is made here.
		getActivity().getSupportLoaderManager().restartLoader(
				2010, null, UpcOffersFragment.this);
	}

	private void log(String message) {
		
		if (LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG, message);
	}

	@Override
	protected void fetchCouponData(boolean fromOffersufficientTime,
                                   boolean preventNoInternaetCheck, boolean userInitiated) {

		// All three flags are cleared first, so only the calls made below, or the logged-out case,
		// can set them again.
		ccOffLine = false;
		pdOffLine = false;
		companionOffLine = false;

		// Offline without the override, the flags stay false and no loader restart follows, so the
		// next load will try to sync again.
		if (!(Utils.isNetworkActive(null)) && !preventNoInternaetCheck) {
			// No direct internet connection show warning message
			endProgressDialog();
			Utils.showMessage(
					GlobalSettings.getSingleton().getMainActivity(),
					GlobalSettings
							.getSingleton()
							.getAppContext()
							.getString(
									R.string.network_not_reachable),
					GlobalSettings
							.getSingleton()
							.getAppContext()
							.getString(
									R.string.network_unreachable_desc), null);
			return;

		} else {
			
			LoginPreferences loginPref = new LoginPreferences(
					getActivity().getApplicationContext());
			boolean isLoggedIn = loginPref.getIsLoggedIn();

			if (isLoggedIn) {
				if (GlobalSettings.isCompanionOffersEnabled) {
					
					// Companion offers and the two other sources are mutually exclusive: the
					// global switch picks one path, and the other path's flags stay false.
					boolean forcePullOnTimeout = Utils.forcePullIfOffersLoadedFromLegacyAPI(fromOffersufficientTime);
					
					companionOffLine = NetUtils.getCompanionOffers(thisFragment,
                        forcePullOnTimeout, userInitiated, new Handler());
				} else {
					boolean forcePullOnTimeout = Utils.forcePullIfOffersLoadedFromNewAPI(fromOffersufficientTime);					

					ccOffLine = NetUtils.fetchManufactureCoupons(
                        thisFragment, new Handler(), forcePullOnTimeout, userInitiated);
					
					pdOffLine = NetUtils.fetchPersonalizedDeal(
                        thisFragment, new Handler(), forcePullOnTimeout, userInitiated);
				}

			} else {

				// User has not logged in
				ccOffLine = true;
				// A logged-out user has nothing to sync, so every source counts as done and
				// onLoadFinished will not ask for offers again.
				pdOffLine = true;
				companionOffLine = true;
			}
		}

	}
	
	@Override
	public void onNetworkResult(int status, final Offer.OfferType offerType,
                                final boolean success, int offerCount, final String message,
                                final String cacheControl, final boolean cacheHit,
                                final int recordsLength) {

		// Results that arrive after the fragment is detached are dropped, since getActivity is
		// used further down.
		if (!isAdded()) {
			return;
		}
		
		// Only the API that reported the result updates its own flag.
		switch (offerType) {
			case CouponCenter:
				ccOffLine = true;
				break;
			case PersonalizedDeals:
				pdOffLine = true;
				break;
			case CompanionOffer:
				companionOffLine = true;
				break;
			default:
				break;
		}

		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(
                    TAG,
                    "---inside onNetworkResult::" + status + ":"
                            + success + ":" + offerType);
		}
		
		// handleErrorOnCoupons here always returns false, so in practice the timestamp and reload
		// below run for every result.
		boolean isErrorHandled = handleErrorOnCoupons(status, offerType);

		if (isErrorHandled) {
			endProgressDialog();
			return;
		}

		final GalleryTimeStampPreferences ti = new GalleryTimeStampPreferences(
				getActivity());
		// store the time of this sync
		ti.setJustForUTs(new Date().getTime());

		// The same rule as in onLoadFinished: companion alone, or both other sources, must have
		// reported before the list reloads.
		if (companionOffLine ||  (ccOffLine && pdOffLine)) {
			if (getActivity().getSupportLoaderManager() != null) {
				getActivity().getSupportLoaderManager().restartLoader(
                        2010, null,
                        UpcOffersFragment.this);
			}
		}
	}
	
	@Override
    protected boolean handleErrorOnCoupons(int status,Offer.OfferType offerType) {
		
		// Example: starting at 3, the first result leaves 2 and clears bIsOfferStillLoading; the
		// third leaves 0 and keeps it unchanged.
		offerItemCount--;
		
		switch (status) {
		case 1:
			if(offerItemCount != 0 ){
			    bIsOfferStillLoading = false;
            }
			break;

		// Statuses -1 and -2 show the same long toast; -2 also logs the remaining count. Status 1
		// shows nothing. Other statuses change only the counter.
		case -1:
			Toast.makeText(
					mainActivity,
							"Your data is not synced properly, Please sync again to download complete coupons.",
							Toast.LENGTH_LONG)
					.show();
			if(offerItemCount != 0 ){
			    bIsOfferStillLoading = false;
            }
			break;
		case -2:
			Toast.makeText(
					mainActivity,
							"Your data is not synced properly, Please sync again to download complete coupons.",
							Toast.LENGTH_LONG)
					.show();
			if(offerItemCount != 0 ){
			    bIsOfferStillLoading = false;
            }
			if(LogAdapter.DEVELOPING)
                LogAdapter.verbose(
                        TAG,
                        "---inside handleErrorOnCoupons::"
                                + offerItemCount);
			break;
		default:			
			break;
		}
		
		return false;
	}
	
	
	private void updateAdaptorWithData(Cursor cursor) {

		if (offerAdapter != null) {
			offerAdapter.changeCursor(cursor);
			offerAdapter.notifyDataSetChanged();
			// The count comes from the adapter, not the ListView, so the header row is not
			// counted.
			kount = offerAdapter.getCount();
		}
	}

	/**
	 * Parses viewInfo.upcoffers as a JSON array. Returns true as soon as an entry whose offerPgm
	 * matches "YCS" (ignoring case) has an offerId equal to upcId. Bad JSON, a missing key or a
	 * null upcId all end with false.
	 */
	private boolean checkForDuplicateUPCOffer() {

		try {

			JSONArray jsonArray = new JSONArray(viewInfo.upcoffers);
			int length = jsonArray.length();

			for (int i = 0; i < length; i++) {

				JSONObject jsonObject = (JSONObject) jsonArray.get(i);

				String offerPgmCode = jsonObject.getString("offerPgm");

				if (offerPgmCode.equalsIgnoreCase("YCS")) {

					if (viewInfo.upcId != null
							&& jsonObject.getString("offerId").equalsIgnoreCase(viewInfo.upcId)) {

						return true;
					}
				}

			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		return false;
	}

	@Override
	public void resetView() {

	}
}
