/*
 * Shows the result of a barcode scan: a header with the scanned product's description and
 * category, and below it the matching offers, read through a database cursor kept in ScanUtils.
 * onCreateView builds the list with its header and footer inside a ViewFlipper and, when a barcode
 * was scanned, starts a network fetch. onNetworkResultScan clears the fetch flag and calls
 * processResponse. processResponse reloads the cursor through resetCursors, which either leaves
 * only the header with a sign-on or no-offers message, or binds a new CursorOfferAdapter. Screen
 * state is shared through static fields of ScanUtils and the main activity's mViewInfo, which this
 * fragment replaces with its own.
 */
package com.dornerel.client.android.ui;

import static com.dornerel.client.android.util.LogAdapter.DEVELOPING;
import static com.dornerel.client.android.util.LogAdapter.debug;
import static com.dornerel.client.android.util.LogAdapter.verbose;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dornerel.client.android.R;
import com.dornerel.client.android.adapter.CursorOfferAdapter;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.model.UpcScanOffers;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.ImageAsyncTaskContainer;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScanResultFragment extends OfferBaseFragment implements View.OnClickListener {

	private static final String TAG = "ScanResultFragment";

	/**
	 * True from onStart until onDestroyView. It is static, so other code can tell whether a scan
	 * result screen is up without holding the fragment.
	 */
	public static boolean isScreenShown = false;

	protected ListView offerList;

	private ViewFlipper listFlipper;
	private TextView textError;
	
	private TextView textOffer;
	private TextView textOfferCategory;
	private TextView currentState;
	private ImageView offerImage;
	private View headerView;
	private View footerView;
	private Button offerAddButton;


	private ImageView transparentView;
	private View productView;
	private Button doneButton;

	private LinearLayout rootViewLayout;

	private ScanResultFragment thisFragment;

	/**
	 * Set when onCreateView starts the scan fetch and cleared in onNetworkResultScan. While it is
	 * set, onResume does not reload stale results and instead shows the progress dialog again.
	 */
	private boolean isFetchingScanOfferIds = false;

	private CursorOfferAdapter offerAdapter;

	private Context _context;
	public static final String URL = "url";
	int kountIlike = 0;
	int kountIBuy = 0;
	String[] searchTerms;
	// Constants to encode what to display
	public static final int IS_OFFLINE = 0;
	public static final int IS_ONLINE = 1;


	/**
	 * The system recreates the fragment through this constructor; onCreateView closes it when the
	 * context or the scan result is missing.
	 */
	public ScanResultFragment() {
		this(new ViewInfo());
	}

	/**
	 * Captures the UI context once, at construction. If it is null, onCreateView removes the
	 * fragment instead of building views.
	 */
	public ScanResultFragment(ViewInfo viewInfo) {
		this.viewInfo = viewInfo;
		viewInfo.isUpCaretEnabled = true;
		this._context = GlobalSettings.getSingleton().getUiContext();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (DEVELOPING)
			verbose(TAG, "---::onAttach ScanResultFragment");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Both branches call super; visibility only decides whether the creation is logged.
		boolean isVisible = this.isVisible();

		if (!isVisible) {
			super.onActivityCreated(savedInstanceState);
		} else {
			if (DEVELOPING)
				verbose(TAG, "---------Activity Created");
			super.onActivityCreated(savedInstanceState);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (DEVELOPING)
			verbose(TAG, "---::onDestroyView ScanResultFragment");
		isScreenShown = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (DEVELOPING)
			verbose(TAG, "----::onCreate");

	}

	@Override
	public void onStart() {
		super.onStart();
		if (DEVELOPING)
			verbose(TAG, "----::onStart");
		isScreenShown = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (_context == null || ScanUtils.scanOffers == null) {
			// Recreated by the system without the screen's context or the scan result it shows:
			// close it.
			getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
			return null;
		}
		View rootView = null;
		thisFragment = this;

		
		// The barcode is copied from the activity's current view info before that view info is
		// replaced with this fragment's, so the scanned value survives the swap. Reversing these
		// two lines would copy the field onto itself.
		this.viewInfo.scannedBarcode = SafewayMainActivity.mViewInfo.scannedBarcode;
		SafewayMainActivity.mViewInfo = this.viewInfo;
		SafewayMainActivity.mViewInfo.isUpCaretEnabled = true;
		
		SafewayMainActivity.showUpCaretIcon();
		
		if (ScanUtils.scanOffers != null) {
			searchTerm = ScanUtils.scanOffers.getUpcId();
		}

		mainActivity = (SafewayMainActivity) getActivity();
		
		// Reset so onResume will process the result. The done button and the done menu item set it
		// back to true.
		ScanUtils.ScanResultDone = false;
		mainActivity.setTitle(getString(R.string.scan_results));
		
		if (DEVELOPING)
			verbose(TAG, "----::onCreateView");

		// The title and the shared view info are already set before this early return, so they
		// change even when no views are built.
		if (container == null) {
			return null;
		}

		rootView = (LinearLayout) inflater.inflate(R.layout.scan_offer_list_screen,
				container, false);

		listFlipper = (ViewFlipper) rootView.findViewById(R.id.list_flipper);
		doneButton = (Button) rootView.findViewById(R.id.doneButton);
		doneButton.setOnClickListener(this);
		setHasOptionsMenu(true);
		setMenuVisibility(true);
		LayoutInflater inflater2 = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Header and footer are inflated on their own. constructListView attaches them to the
		// list, and addHeaderViewToFlipper can also show the header alone.
		footerView = inflater2.inflate(R.layout.scan_footer_layout, null,
				false);
		inflater2 = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		headerView = inflater2.inflate(R.layout.scan_product_layout, null,
				false);

		productView = headerView.findViewById(R.id.linLayoutProductView);

		doneButton.setTypeface(null, Typeface.BOLD);
		TextView title = (TextView) headerView
				.findViewById(R.id.textViewProductTitle);
		title.setTypeface(null, Typeface.BOLD);
		TextView title2 = (TextView) headerView
				.findViewById(R.id.textViewOffersTitle);
		title2.setTypeface(null, Typeface.BOLD);
		Drawable d = getResources().getDrawable(R.drawable.noimage);
		offerImage = (ImageView) productView.findViewById(R.id.offer_image);

		offerImage.setImageDrawable(d);
		offerImage.setVisibility(View.VISIBLE);
		transparentView = (ImageView) productView
				.findViewById(R.id.transparent_view);

		textError = (TextView) headerView.findViewById(R.id.textViewError);

		textOffer = (TextView) productView.findViewById(R.id.textOffer);
		// ScanUtils.scanOffers is non-null here: without it the screen closed at the start.
		textOffer.setText(ScanUtils.scanOffers.getUpcDescription());
		textOfferCategory = (TextView) productView
				.findViewById(R.id.textOfferCategory);
		textOfferCategory.setText("Category:" + ScanUtils.scanOffers.getCategory());
		offerAddButton = (Button) productView
				.findViewById(R.id.offerAddButtonFooter);
		if (offerAddButton != null)
			offerAddButton.setOnClickListener(this);
		// Starts the add button in the added-to-card look with an empty label argument.
		setAddOfferButtonSettings(offerAddButton, Offer.OfferStatus.AddedToCard, "");

		rootViewLayout = (LinearLayout) rootView
				.findViewById(R.id.offeritems_layout);
		

		
		offerList = constructListView();
		addListItemsToFlipper();
		// The flag is set when the user tapped add before this view was rebuilt. The button goes
		// back to its disabled added-to-list look, and the flag is reset so this happens once.
		if  (viewInfo.productAddedToMyListInScan)
		{
			viewInfo.productAddedToMyListInScan = false;
			  offerAddButton.setEnabled(false);
			  offerAddButton.setClickable(false);
			  setAddOfferButtonSettings(offerAddButton, Offer.OfferStatus.AddedToList, null);

		}

		// The fetch uses ScanUtils.barcode and barcodeType, not viewInfo.scannedBarcode; the view
		// info value only decides whether to fetch. The progress dialog started here is ended in
		// onNetworkResultScan.
		if(viewInfo.scannedBarcode != null && !TextUtils.isEmpty(viewInfo.scannedBarcode)) {
			isFetchingScanOfferIds = true;
			NetUtils.fetchOfferForScannedProduct(null, this,
					ScanUtils.barcode,
					ScanUtils.barcodeType);
			startProgressDialog();
		}

		// Consume touches so they don't reach views underneath
		rootView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				return true;
			}
		});

		return rootView;

	}

	/**
	 * The flipper holds one child at a time, so whatever it held is replaced by the offer list.
	 */
	private void addListItemsToFlipper() {

		listFlipper.removeAllViews();
		listFlipper.addView(offerList);
	}

	/**
	 * Used when there are no offers to list: the header with its message becomes the only child
	 * and is shown.
	 */
	private void addHeaderViewToFlipper(View headerView) {

		listFlipper.removeAllViews();
		listFlipper.addView(headerView);
		listFlipper.setDisplayedChild(0);
	}

	private ListView constructListView() {
		ListView list = (ListView) getActivity().getLayoutInflater().inflate(
				R.layout.offer_list, null);
		list.addHeaderView(headerView);
		list.addFooterView(footerView);
		return list;
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
			if (DEVELOPING)
				verbose(TAG, "---::onResume ScanResultFragment");
			// Reloads only when a valid UPC was found, the user has not pressed done, scan offers
			// exist and no fetch is pending. A pending fetch instead brings the progress dialog
			// back after the pause.
			if (ScanUtils.scanValidUpcCodeFound
					&& !ScanUtils.ScanResultDone && (ScanUtils.scanOffers != null && !isFetchingScanOfferIds)) {
				processResponse();
			}
			if (isFetchingScanOfferIds) {
				startProgressDialog();
			}
		} catch (Exception e) {
		}
	}


	@Override
	public void onDestroy() {
		if (DEVELOPING)
			verbose(TAG, "---::onDestroy ScanResultFragment");

		try
		{
			// Clearing the barcode in both view infos keeps a later onCreateView from starting a
			// new fetch. A runtime exception in these steps is logged and super.onDestroy still
			// runs.
			clearRunningAsyncTasks();
			viewInfo.scannedBarcode = "";
			SafewayMainActivity.mViewInfo.scannedBarcode = "";
		}
		catch (RuntimeException rte)
		{
			if (DEVELOPING)
				verbose(TAG, "---::onDestroy runtime exception"+rte.toString());
		}

		super.onDestroy();
	}

	/**
	 * Cancel any running image loading tasks
	 */
	private void clearRunningAsyncTasks() {

		// cancel(true) may interrupt each running image task. Both collections are static in
		// Utils, so image work started by other screens is cancelled and dropped too.
		for(ImageAsyncTaskContainer itask : Utils.imageAsyncTaskRunning) {
			itask.getImageLoadingAsyncTask().cancel(true);
		}
		Utils.imageAsyncTaskCache.clear();
		Utils.imageAsyncTaskRunning.clear();
	}

	@Override
	public void onClick(View v) {
		kountIBuy = 0;
		kountIlike = 0;
		switch (v.getId()) {
		// The error text is clickable only after showNoOffersMessage shows the sign-on prompt,
		// which also sets this listener.
		case R.id.textViewError:
			showLoginScreen();
			break;
		case R.id.offerAddButtonFooter:
			// The button is disabled before anything else, so a second tap cannot add the product
			// again while the animation and database insert run.
			offerAddButton.setEnabled(false);
			offerAddButton.setClickable(false);
			transparentView.setVisibility(View.VISIBLE);
			setAddOfferButtonSettings(offerAddButton, Offer.OfferStatus.AddedToList, null);
			View imageHolderView = productView.findViewById(R.id.offer_image);
			// The image view gets an empty tag before it is handed to the animation.
			imageHolderView.setTag("");
			// Add the offer and play its animation
			addOfferToShoppingList(imageHolderView);
			
			// Lets a rebuilt view restore the added state, as handled in onCreateView.
			viewInfo.productAddedToMyListInScan = true;

			// The scanned UPC id is reported as the offer id, with the text item type and the
			// scan's category.
			callExpertMakerClipOperation(
					ScanUtils.scanOffers.getUpcId(), this,
					Offer.OfferType.TextItem, ScanUtils.scanOffers.getCategory());
			OmnitureTag
					.getInstance()
					.trackListAction(
							com.dornerel.client.android.util.OmnitureTagKt.ListAction.Add,
							OfferUtil
									.getViewByOffer(Offer.OfferType.TextItem),
							"MYLIST");
			break;
		case R.id.doneButton:
			// Setting the done flag keeps onResume from reloading results if the fragment comes
			// back. The main activity then removes it.
			ScanUtils.ScanResultDone = true;
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
			break;
		}

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.mi_done_item:
			ScanUtils.ScanResultDone = true;
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, viewInfo);
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	/**
	 * Tells the expert-maker service (HandleExpertMakerClipping) what the user just put on the
	 * list: the item, its offer program and category, the user's household and store, and when.
	 */
	private void callExpertMakerClipOperation(String offerId, OfferBaseFragment fragment,
			Offer.OfferType offerType, String category) {
		// The JSON text is carried in an NWTaskObj inside an ExternalNwTask, which goes to the
		// shared scheduler; this method does not wait for it. clipTs is milliseconds since the
		// epoch. On a JSONException the error is logged and no task is queued.
		try {
			Context appContext = GlobalSettings.getSingleton().getAppContext();
			JSONObject clip = new JSONObject();
			clip.put("offerId", offerId);
			clip.put("offerPgm", OfferUtil.getOfferTypeForRelatedOffersInEM(offerType));
			clip.put("category", category);
			clip.put("hhid", new UserProfilePreferences(appContext).getHHIDPreference());
			clip.put("storeId", new StoreInfoPreferences(appContext).getExternalStoreID());
			clip.put("clipTs", System.currentTimeMillis());
			NWTaskObj clipObj = new NWTaskObj();
			clipObj.setFragment(fragment);
			clipObj.setOfferId(offerId);
			clipObj.setOfferType(offerType);
			clipObj.setEMClipJsonString(clip.toString());
			ExternalNwTask clipTask = new ExternalNwTask(15);
			clipTask.setObj(clipObj);
			ExternalNwTaskScheduler.getInstance().addTask(clipTask);
		} catch (JSONException e) {
			if (DEVELOPING)
				debug(TAG, "callExpertMakerClipOperation " + e);
		}
	}

	/**
	 * Every scanned product uses the fixed offer id "scanItem" with the text item type; the UPC
	 * description becomes the list item's text. The animation starts before the database insert.
	 */
	private void addOfferToShoppingList(View imageHolderView) {
		DBQueries dbQueries = new DBQueries();
		Offer offer = new Offer();
		offer.setType(Offer.OfferType.TextItem);
		offer.setCategory(ScanUtils.scanOffers.getCategory());
		offer.setOfferId("scanItem");
		
		CouponStateInfo.updateMyListOfferIds("scanItem", offer.getType());
		
		((SafewayMainActivity) getActivity()).playOfferAnimation(this, offer, imageHolderView, false);
		dbQueries.addEachItemToMyList(offer, Constants.TB_SHOPPING_LIST_ITEM, "",
				ScanUtils.scanOffers.getUpcDescription());
	}

	/**
	 * After the animation, the offer list is reloaded so it shows the new list state.
	 */
	@Override
	public void offerAnimationFinished(SafewayMainActivity activity, Offer offer,
			boolean isFromMyList) {
		super.offerAnimationFinished(activity, offer, isFromMyList);
		refreshCursors();
	}

	
	@Override
	public void onClipCall(int status, String error_code,  String error_string, Utils.TagObject caller){
		super.onClipCall(status, error_code, error_string, caller);
		refreshCursors();
	}

	/**
	 * The progress dialog is ended here only for a signed-out user. When online, the current time
	 * is saved as the card sync time. The saved time is shown in either case, so an offline result
	 * still shows the last successful sync.
	 */
	public void onNetworkResultClip(int status, Offer.OfferType offerType,
			int code, String error_code, String error_string) {
		if (DEVELOPING)
			verbose(TAG, "--:onNetworkResultClip");
		LoginPreferences loginPreferences = new LoginPreferences(
				_context.getApplicationContext());
		if (!loginPreferences.getIsLoggedIn())
			endProgressDialog();
		rootViewLayout.setVisibility(View.VISIBLE);
		GalleryTimeStampPreferences dateStampPref = new GalleryTimeStampPreferences(
				_context.getApplicationContext());
		if (status == IS_ONLINE)
			dateStampPref.setMyCardTs((new Date()).getTime());
		long ts = dateStampPref.getMyCardTs();
		setCurrentStateWithDate(new Date(ts), status);
		refreshCursors();
	}

	/**
	 * A time of 0 clears the text. The calendar day is compared, so a date on the previous day
	 * reads "yesterday", also across a month boundary. A state other than -2 or IS_ONLINE leaves
	 * the text unchanged.
	 */
	public void setCurrentStateWithDate(Date date, int state) {
		if (currentState == null)
			return;
		Date dt1 = new Date();
		String update_string;
		if (date.getTime() == 0) {
			currentState.setText("");
		} else {
			if (CouponCenterFragment.isDaysAgo(date, 0))
				update_string = "today";
			else if (CouponCenterFragment.isDaysAgo(date, 1))
				update_string = "yesterday";
			else
				update_string = DateFormat.getDateInstance().format(date);

			// Example: a state of IS_ONLINE with a date from today shows "Last synchronized today
			// at " followed by the short local time.
			if (state == -2) {
				currentState.setText("Last synchronized with errors");
			} else if (state == IS_ONLINE) {
				currentState.setText("Last synchronized " + update_string
						+ " at "
						+ SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(date));
			}
		}
	}

	@Override
	public void onStop() {

		super.onStop();
		// Clears the search state kept in the view info; an item_position of -1 stands for no
		// selected item.
		viewInfo.isSearchEnabled = false;
		viewInfo.searchTerm = "";
		viewInfo.item_position = -1;

	}

	@Override
	protected boolean onBackPressed() {
		// The flipper is emptied before the default back handling runs.
		listFlipper.removeAllViews();
		return super.onBackPressed();
	}

	/**
	 * new Handler() binds to the calling thread's looper, so the reload runs after the current
	 * callback returns. It runs only while the fragment is added. The cursor is requeried, and the
	 * adapter is switched to it only when the cursor has rows. A NullPointerException is logged
	 * when developing.
	 */
	public void refreshCursors() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				try {
					if (isAdded()) {
						DBQueries dbQueries = new DBQueries();
						resetCursors(dbQueries);
						if (offerAdapter != null) {
							if (ScanUtils.scanCursor.moveToFirst()) {
								offerAdapter.changeCursor(ScanUtils.scanCursor);
								offerAdapter.notifyDataSetChanged();
							}			
						}
						offerList.invalidateViews();
					}
				} catch (NullPointerException e) {
					if (DEVELOPING)
						debug(TAG, "refreshCursors " + e);
					if (DEVELOPING)
						e.printStackTrace();
				}
			}

		});

	}

	@Override
	public void onDetailButtonClick(Offer.OfferType type, Utils.TagObject clickedTag) {
		detailButtonClick(type, clickedTag, false);
	}

	@Override
	public void addToMyList(Utils.TagObject obj, String flag) {
		super.addToMyList(obj, flag);
		refreshCursors();
	}

	/**
	 * The old cursor is closed only if the query returned a different cursor and the adapter is
	 * not bound to the old one, since the adapter still reads from its own cursor.
	 */
	private void resetCursors(DBQueries dbQueries) {		
		Cursor oldCursor = ScanUtils.scanCursor;
		ScanUtils.scanCursor = dbQueries.getScannedOfferDetails(ScanUtils.scanOffers,
				ScanUtils.scanOrderByClause);
		if (oldCursor != null && oldCursor != ScanUtils.scanCursor
				&& (offerAdapter == null || offerAdapter.getCursor() != oldCursor))
			oldCursor.close();

		
		// Example: a signed-in user whose scan has three offers but whose cursor has no rows.
		// showNoOffersMessage shows the no-offers text and the header but returns false, so this
		// branch runs, moveToFirst fails, and the message is shown again.
		boolean noOffers = showNoOffersMessage();
		if(noOffers)
			endProgressDialog();
		else{
			if (!ScanUtils.scanCursor.moveToFirst())
			{
				showNoOffersMessage();
			}
			else
			{
				textError.setVisibility(View.GONE);
				// Initialize the adapter
				if (offerAdapter != null)
					offerAdapter.changeCursor(null);
				// A new adapter is built for every reload, after the old one is detached from its
				// cursor.
				offerAdapter = new CursorOfferAdapter(_context, ScanUtils.scanCursor, false, null, thisFragment, 13000000, false);
				offerAdapter.setListView(offerList);
				offerList.setAdapter(offerAdapter);
				addListItemsToFlipper();
			}
			endProgressDialog();
		}
	
	}

	/**
	 * Posted like refreshCursors. The progress dialog brackets the reload and is also ended when a
	 * NullPointerException stops it.
	 */
	private void processResponse() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				try {
					startProgressDialog();
					DBQueries dbQueries = new DBQueries();
					resetCursors(dbQueries);
					endProgressDialog();
				} catch (NullPointerException e) {
					if (DEVELOPING)
						debug(TAG, "processResponse " + e);
					if (DEVELOPING)
						e.printStackTrace();
					endProgressDialog();
				}
			}
		});

	}

	/**
	 * Returns true for a signed-out user, after showing a red, clickable sign-on prompt. It also
	 * returns true for a signed-in user whose scan has no offer list or an empty one. When offers
	 * exist but the cursor is null or empty, it shows the no-offers text and the header only but
	 * returns false. Otherwise it changes nothing and returns false. Any exception is printed and
	 * the flag set so far is returned.
	 */
	private boolean showNoOffersMessage() {
		LoginPreferences loginPreferences = new LoginPreferences(
				_context.getApplicationContext());
		boolean isLoggedIn = loginPreferences.getIsLoggedIn();
		boolean isNoOfferMessageShown = false;

		try {
			if (!isLoggedIn || ScanUtils.scanOffers.getOffer() == null || ScanUtils.scanOffers.getOffer().size() < 1 || ScanUtils.scanCursor == null
					|| ScanUtils.scanCursor.getCount() < 1) {
				if (!isLoggedIn) {
					textError
							.setText("\nThere may be offers for this product.\nSign on to find out >\n");
                    if (isAdded() || !isRemoving())
					textError.setTextColor(getResources().getColor(
							R.color.safeway_standard_red));
					textError.setOnClickListener(this);
					textError.setClickable(true);
					isNoOfferMessageShown = true;
				} else {
					// Only the scan's offer list decides the result here, so an empty cursor alone
					// does not count as no offers.
					isNoOfferMessageShown = (ScanUtils.scanOffers.getOffer() == null || ScanUtils.scanOffers.getOffer().size() < 1) ? true : false;
					textError
							.setText("\nNo Offers currently available.\nUpdated frequently. Please check back later.\n");
	                if (isAdded() || !isRemoving())

					textError.setTextColor(getResources().getColor(
							R.color.safeway_standard_color4));
					textError.setClickable(false);
				}
				// The header texts are set again, so the message view also shows the scanned
				// product.
				textOffer.setText(ScanUtils.scanOffers.getUpcDescription());
				textOfferCategory.setText("Category:" + ScanUtils.scanOffers.getCategory());
				addHeaderViewToFlipper(headerView);
				endProgressDialog();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return isNoOfferMessageShown;

	}

	/**
	 * None of the parameters are read; the reload uses whatever ScanUtils holds when
	 * processResponse runs.
	 */
	@Override
	public void onNetworkResultScan(int status, int statusCode, String code,
			String message, UpcScanOffers listInfo, boolean isOfferApiRequest, String upcIdToFetch) {
		try {
			isFetchingScanOfferIds = false;
			endProgressDialog();
			processResponse();

		
		} catch (Exception e) {
		}
	}

}
