/*
 * Runs a full data sync screen. Building the view starts store-data fetches and renews the token
 * if it has expired. It then requests offers (companion offers, or manufacturer plus PD coupons),
 * weekly specials and the shopping list through SyncAllViewModel. Each counted response records a
 * success flag in the view model, updates its row's spinner and check or cross icon, advances the
 * progress bar and decrements totalRequests. At zero the header shows completion and the screen
 * closes itself if offers and list succeeded, otherwise it shows Retry, which reissues only the
 * failed calls. Touches on the screen are swallowed, and Back or Close cancels through the view
 * model.
 */
package com.dornerel.client.android.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.R;
import com.dornerel.client.android.databinding.SyncallBinding;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.RewardsUserSelectionPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;
import com.dornerel.client.android.viewmodel.SyncAllViewModel;

import java.util.Date;

public class SyncAllFragment extends BaseFragment implements View.OnClickListener,
		TextView.OnEditorActionListener, View.OnFocusChangeListener, View.OnTouchListener {

	private StoreInfoPreferences storeInfoPreferences;
	private SyncallBinding mSyncAllBinder;

	private SyncAllViewModel mSyncAllViewModel;
	/**
	 * Progress bar maximum, one step for the offers row and one for the list row; fetchFailedOnes
	 * also counts it down to the number of rows that need no retry.
	 */
	private int progressBarMax = 2;
	/**
	 * Copy of progressBarMax taken in onCreateView so every retry starts again from the full count
	 * of 2.
	 */
	private int progressBarMaxAfterCalculation = 0;
	/**
	 * Manufacturer and PD coupon calls still awaiting a response; updateUIForOffers waits for this
	 * to reach 0 before marking the offers row failed.
	 */
	private int offersPending = 0;
	/**
	 * Responses that must arrive before completion: companion offers plus list gives 2, and
	 * manufacturer, PD and list gives 3. Weekly specials is not counted because its observer never
	 * calls handleCountAndRequest.
	 */
	private int totalRequests = GlobalSettings.isCompanionOffersEnabled ? 2 : 3;

	public SyncAllFragment() {
	}

	public SyncAllFragment(ViewInfo viewInfo) {
		this.viewInfo = viewInfo;
		this.viewInfo.isUpCaretEnabled = false;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fragment-scoped, so the per-call success flags persist between the first pass and any
		// retry for as long as this fragment lives.
		mSyncAllViewModel = ViewModelProviders.of(this).get(SyncAllViewModel.class);
	}

	private void callAPItoRenewToken() {
		// Only a status of 299 or less starts fetchAllData; any other status starts nothing
		// further from here and the rows keep their initial state.
		mSyncAllViewModel.renewToken().observe(this, responseWrapper -> {
			if(responseWrapper.getStatus() <= 299) {
				fetchAllData();
			}
		});
	}

	// onCreateView  to create the view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity.setStatusBarBgColor(R.color.safeway_standard_red);
		mainActivity.getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(ContextCompat.getColor(mainActivity.getApplicationContext(), R.color.safeway_standard_red)));

		// Observed with the activity as lifecycle owner, so the activity's observer keeps getting
		// multi-coupon updates independently of this fragment's lifecycle.
		mSyncAllViewModel.multiCouponLiveData.observe(mainActivity, mainActivity.multiCouponObserver);

		RewardsUserSelectionPreferences rewardsUserSelectionPreferences =
				new RewardsUserSelectionPreferences(mainActivity);
		rewardsUserSelectionPreferences.clear();

		SafewayMainActivity.mViewInfo = viewInfo;
		Utils.ALLOFFERSSYNC = true;
		Utils.J4UOFFERSSYNC = true;
		if (!viewInfo.dontsendOmniture) {
			OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.SYNCALL,
					"", -1, false);
		}

		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose("SyncAllFragment", "onCreateView");
		}

		// These store-data steps run before the null-container check, so they happen even when no
		// view is returned; the delivery-support lookup only runs for a non-empty ZIP code.
		GlobalSettings.forceFetchStoreDataOnAppResume = true;
		StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
		MainActivityViewModel mainActivityViewModel = ViewModelProviders.of(GlobalSettings.getSingleton().getMainActivity(), new MainActivityViewModel.Factory()).get(MainActivityViewModel.class);
		mainActivityViewModel.fetchStoreData(false, false, storeInfoPreferences.getSelectedStore().getStoreId(), null, null);
		String zipCode = storeInfoPreferences.getSelectedStore().getZipCode();
		if(!TextUtils.isEmpty(zipCode)) {
			mainActivityViewModel.fetchIsDugOrDeliverySupported(zipCode, false);
		}
		this.storeInfoPreferences = new StoreInfoPreferences(mainActivity);
		if (container == null) {
			return null;
		}

		mSyncAllBinder = DataBindingUtil
				.inflate(inflater, R.layout.syncall, container, false);
		// Action bar items are hidden and custom display is turned off here; onPause and onDestroy
		// turn them back on.
		SafewayMainActivity.hideActionBarItems(true);

		mainActivity.getSupportActionBar().setDisplayShowCustomEnabled(false);

		if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled())
			mSyncAllBinder.syncallJ4uTextView.setText(GlobalSettings.getSingleton().getAppContext().getResources().getString(R.string.j4u_button_jo));

		if (!this.storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
			this.storeInfoPreferences.isStoreGroceryEnabledOnly();
		}
		// Captured before any request changes progressBarMax, for later use by fetchFailedOnes.
		this.progressBarMaxAfterCalculation = this.progressBarMax;

		InstrumentationCallbacks.setOnClickListenerCalled(mSyncAllBinder.syncallCloseButton, this);
		mSyncAllBinder.syncallCloseButton.setTypeface(null,
				Typeface.BOLD);

		InstrumentationCallbacks.setOnClickListenerCalled(mSyncAllBinder.syncallRetryButton, this);

		if (GlobalSettings.is_unit_testing_enabled)
			UnitTestHelperSuite.getInstance().setProgressBarStatus(true);

		// Grocery gallery and weekly specials rows start hidden, so only the offers and list rows
		// show progress in the first pass.
		mSyncAllBinder.syncallGrTextView.setVisibility(View.GONE);
		mSyncAllBinder.syncallGrImage.setVisibility(View.GONE);
		mSyncAllBinder.syncallGrProgress.setVisibility(View.GONE);

		mSyncAllBinder.syncallWsProgress.setVisibility(View.GONE);
		mSyncAllBinder.syncallWsImage.setVisibility(View.GONE);
		mSyncAllBinder.syncallWsTextView.setVisibility(View.GONE);

		/**
		 * Consume all touches on the root view; back key cancels the sync
		 */

		mSyncAllBinder.getRoot().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		mSyncAllBinder.getRoot().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back is consumed and treated like Close; other keys return false and pass on.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					cancelOperations();
					return true;
				}
				return false;
			}
		});
		// With an expired token, the fetches wait until the renewal call responds.
		if(Utils.isTokenExpired()) {
			callAPItoRenewToken();
		} else {
			fetchAllData();
		}

		// Setting max and progress after the fetches start is still early enough, because LiveData
		// observers bound to this fragment only receive values once it is started, which is after
		// onCreateView returns.
		mSyncAllBinder.syncallProgressBar.setMax(this.progressBarMax);
		mSyncAllBinder.syncallProgressBar.setProgress(0);
		mSyncAllBinder.syncallProgressBar.invalidate();

		return mSyncAllBinder.getRoot();
	}

	@Override
	public void onDestroy() {

		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose("SyncAllFragment", "onDestroy");
		}
		mainActivity.getSupportActionBar().setDisplayShowCustomEnabled(true);

		super.onDestroy();
	}

	@Override
	public void onResume() {
		SafewayMainActivity.hideActionBarItems(true);

		super.onResume();

		// Repeats the completion check, so if the counter is already zero the completion step
		// (close or show Retry) runs again.
		checkTotalRequestsExecutedAndUpdateUI();
	}

	@Override
	public void onPause() {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose("SyncAllFragment", "onPause");
		}
		SafewayMainActivity.hideActionBarItems(false);

		super.onPause();
	}

	/**
	 * Shown when fetchAllData finds no network: the weekly specials, offers and list rows get a
	 * cross, the header progress is collapsed to zero width and Retry appears. totalRequests keeps
	 * its initial value until a retry resets it.
	 */
	private void initSyncFailUi() {

		Toast.makeText(getActivity(), R.string.no_network_description_label,
				Toast.LENGTH_LONG).show();

		RelativeLayout.LayoutParams hlp = new RelativeLayout.LayoutParams(0,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mSyncAllBinder.syncallHeaderProgress.setLayoutParams(hlp);
		mSyncAllBinder.syncallHeaderProgress.invalidate();
		mSyncAllBinder.syncallHeaderTextView.setText(R.string.sync_completed);

		mSyncAllBinder.syncallWsImage.setImageResource(R.drawable.ic_delete);
		mSyncAllBinder.syncallWsImage.setVisibility(View.VISIBLE);
		mSyncAllBinder.syncallWsProgress.setVisibility(View.GONE);

		mSyncAllBinder.syncallJ4uImage.setImageResource(R.drawable.ic_delete);
		mSyncAllBinder.syncallJ4uImage.setVisibility(View.VISIBLE);
		mSyncAllBinder.syncallJ4uProgress.setVisibility(View.GONE);

		mSyncAllBinder.syncallMylistImage.setImageResource(R.drawable.ic_delete);
		mSyncAllBinder.syncallMylistImage.setVisibility(View.VISIBLE);
		mSyncAllBinder.syncallMylistProgress.setVisibility(View.GONE);

		if (!storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
			storeInfoPreferences.isStoreGroceryEnabledOnly();
		}
		mSyncAllBinder.syncallRetryButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		if (view == mSyncAllBinder.syncallRetryButton) {
			// Retry hides itself first; a later completion shows it again only if something still
			// failed.
			mSyncAllBinder.syncallRetryButton.setVisibility(View.GONE);
			fetchFailedOnes();
		} else if (view == mSyncAllBinder.syncallCloseButton) {
			cancelOperations();
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	private void cancelOperations() {
		// Focus is cleared before the view model closes this screen with the same ViewInfo that
		// was passed in.
		mSyncAllBinder.syncallProgressBar.clearFocus();
		mSyncAllViewModel.closeSyncFragment(viewInfo);
	}

	/**
	 * Rebuilds the counters from the stored success flags and reissues each failed call. Example,
	 * companion mode, offers succeeded and list failed: totalRequests becomes 1 and progressBarMax
	 * goes from 2 to 1. The bar max is set to 2 before the decrements, so progress 1 shows the
	 * offers row as done, and the list response adds the last step.
	 */
	private void fetchFailedOnes() {
		this.totalRequests = 0;
		this.progressBarMax = this.progressBarMaxAfterCalculation;

		mSyncAllBinder.syncallHeaderTextView.setText(R.string.tab_more_syncall_loading_label);

		mSyncAllBinder.syncallProgressBar.setFocusable(true);
		// The bar max is set here, before the decrements below, so it stays at the full count
		// while progressBarMax becomes the progress value.
		mSyncAllBinder.syncallProgressBar.setMax(this.progressBarMax);
		mSyncAllBinder.syncallProgressBar.invalidate();

		if (GlobalSettings.isCompanionOffersEnabled) {
			if(!mSyncAllViewModel.isCompanionOffersCallSuccess()) {
				++this.totalRequests;
				fetchCompanionOffers();
				--this.progressBarMax;
				mSyncAllBinder.syncallJ4uProgress.setVisibility(View.VISIBLE);
				mSyncAllBinder.syncallJ4uImage.setVisibility(View.GONE);
			}
		} else {
			// In coupon mode at most one call is reissued per retry: manufacturer if it failed,
			// otherwise PD if it failed.
			if(!mSyncAllViewModel.isMFcouponsCallSuccess()) {
				++this.totalRequests;
				fetchManufacturingCoupons();
				--this.progressBarMax;
				mSyncAllBinder.syncallJ4uProgress.setVisibility(View.VISIBLE);
				mSyncAllBinder.syncallJ4uImage.setVisibility(View.GONE);
			} else {
				if(!mSyncAllViewModel.isPDCouponsCallSuccess()) {
					++this.totalRequests;
					fetchPDCoupons();
					--this.progressBarMax;
					mSyncAllBinder.syncallJ4uProgress.setVisibility(View.VISIBLE);
					mSyncAllBinder.syncallJ4uImage.setVisibility(View.GONE);
				}
			}
		}

		mSyncAllViewModel.isWeeklySpecialsCallSuccess();

		if (!mSyncAllViewModel.isMylistSyncCallSuccess()) {
			++this.totalRequests;
			--this.progressBarMax;
			fetchShoppingList();
			mSyncAllBinder.syncallMylistProgress.setVisibility(View.VISIBLE);
			mSyncAllBinder.syncallMylistImage.setVisibility(View.GONE);
		}

		if (storeInfoPreferences.isStoreGroceryAndGasEnabled() || storeInfoPreferences.isStoreGroceryEnabledOnly()) {
			mSyncAllViewModel.isGroceryGalleryCallSuccess();
		}

		// Progress equals the number of rows that were not reissued.
		mSyncAllBinder.syncallProgressBar.setProgress(this.progressBarMax);
		mSyncAllBinder.syncallProgressBar.invalidate();
	}

	@Override
	protected boolean onBackPressed() {
		// Returns false once offers and list have both succeeded, true while either has not.
		if(isOverAllStatusSuccess()) {
			return false;
		}
		return true;
	}

	@Override
	protected boolean onKeyboardShown() {
		return true;
	}

	@Override
	protected boolean onKeyboardHidden() {
		return true;
	}
	/**
	 * Companion offers
	 */
	private void fetchCompanionOffers() {
		// A status of 1 counts as success; a null wrapper or any other status records failure.
		// Each response updates the offers row and counts down one request.
		mSyncAllViewModel.fetchCompanionOffers().observe(this, genericItemModelResponseDataWrapper -> {
			if(genericItemModelResponseDataWrapper != null && genericItemModelResponseDataWrapper.getStatus() == 1) {
				mSyncAllViewModel.setCompanionOffersCallSuccess(true);
			} else {
				mSyncAllViewModel.setCompanionOffersCallSuccess(false);
			}
			updateUIForOffers();
			handleCountAndRequest();
		});
	}

	private void fetchManufacturingCoupons() {
		// Incremented before observing, so when both coupon calls are out the first response still
		// sees the other pending. Example: pending 2, manufacturer fails, pending 1 and the row is
		// left unchanged; PD then arrives, pending 0 and the row is marked failed.
		++this.offersPending;
		mSyncAllViewModel.fetchManufacturingCoupons().observe(this, manufacturingModelResponseDataWrapper -> {
			if(manufacturingModelResponseDataWrapper != null && manufacturingModelResponseDataWrapper.getStatus() == 1) {
				mSyncAllViewModel.setMFcouponsCallSuccess(true);
			} else {
				mSyncAllViewModel.setMFcouponsCallSuccess(false);
			}
			--this.offersPending;
			updateUIForOffers();
			handleCountAndRequest();
		});
	}

	private void fetchPDCoupons() {
		++this.offersPending;
		mSyncAllViewModel.fetchPDCoupons().observe(this,
				pdStoreCouponModelResponseDataWrapper -> {
					if(pdStoreCouponModelResponseDataWrapper != null && pdStoreCouponModelResponseDataWrapper.getStatus() == 1) {
						mSyncAllViewModel.setPDCouponsCalllSuccess(true);
					} else {
						mSyncAllViewModel.setPDCouponsCalllSuccess(false);
					}
					--this.offersPending;
					updateUIForOffers();
					handleCountAndRequest();
				});
	}

	/**
	 * Grocery gallery
	 */
	private void fetchGroceryRewards() {
		// Same pattern for the grocery gallery: status 1 sets the flag, then the grocery row is
		// updated and one request is counted down.
		mSyncAllViewModel.fetchGroceryGalleryData().observe(this, feeBoxCategoriesResponseDataWrapper -> {
			if(feeBoxCategoriesResponseDataWrapper != null && feeBoxCategoriesResponseDataWrapper.getStatus() == 1) {
				mSyncAllViewModel.setGroceryGalleryCallSuccess(true);
			} else {
				mSyncAllViewModel.setGroceryGalleryCallSuccess(false);
			}
			updateUIForGroceryGallery();
			handleCountAndRequest();
		});
	}

	/**
	 * Weekly special rewards
	 */
	private void fetchWeeklySpeacials() {
		mSyncAllViewModel.fetchWeeklySpecialData().observe(this,
				weeklySaleCouponModelResponseDataWrapper -> {
					// On success the weekly special timestamp is set to the current epoch
					// milliseconds. This observer neither updates a row nor calls
					// handleCountAndRequest.
					if(weeklySaleCouponModelResponseDataWrapper != null && weeklySaleCouponModelResponseDataWrapper.getStatus() == 1) {
						GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
						galleryTimeStampPreferences.setWeeklySpecialTs(new Date().getTime());

						mSyncAllViewModel.setWeeklySpecialsCallSuccess(true);
					} else {
						mSyncAllViewModel.setWeeklySpecialsCallSuccess(false);
					}
				});
	}

	/**
	 * Shopping List - Mylist
	 */
	private void fetchShoppingList() {
		mSyncAllViewModel.fetchShoppingList().observe(this, shoppingListResponseDataWrapper -> {
			// On success the list timestamp is set to now; the completion step later writes 0 into
			// the same preference.
			if(shoppingListResponseDataWrapper != null && shoppingListResponseDataWrapper.getStatus() == 1) {
				GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
				galleryTimeStampPreferences.setListTs(new Date().getTime());

				mSyncAllViewModel.setMylistSyncCallSuccess(true);
			} else {
				mSyncAllViewModel.setMylistSyncCallSuccess(false);
			}
			updateUIForShoppingList();
			handleCountAndRequest();
		});
	}


	/**
	 * Fetching All Data Based on the Companion Offers Flag Enabled/Disabled
	 */
	private void fetchAllData() {
		// Without a connection no request is made and the failure UI is shown at once.
		if (NetworkConnectionHttps.checkNetworkConnection()) {
			if (GlobalSettings.isCompanionOffersEnabled) {
				fetchCompanionOffers();
			} else {
				fetchManufacturingCoupons();
				fetchPDCoupons();
			}
			if (!storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
				storeInfoPreferences.isStoreGroceryEnabledOnly();
			}

			fetchWeeklySpeacials();
			fetchShoppingList();
			// The three view model calls below are not observed here, so they add nothing to
			// totalRequests or the success check.
			mSyncAllViewModel.fetchEmjoServerPreferences();
			mSyncAllViewModel.fetchCategoryMaskingData();

			mSyncAllViewModel.CallUnhandledAPIsToSyncData();
		} else {
			initSyncFailUi();
		}
	}

	private void handleCountAndRequest() {
		// Each counted response decrements exactly once and then checks for completion.
		--this.totalRequests;
		checkTotalRequestsExecutedAndUpdateUI();
	}

	/*
	 * check All services called
	 */
	private void checkTotalRequestsExecutedAndUpdateUI() {
		// Completion runs only when the counter is exactly zero.
		if (this.totalRequests == 0) {

			RelativeLayout.LayoutParams hlp = new RelativeLayout.LayoutParams(0,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			mSyncAllBinder.syncallHeaderProgress.setLayoutParams(hlp);
			mSyncAllBinder.syncallHeaderProgress.invalidate();
			mSyncAllBinder.syncallHeaderTextView.setText(R.string.sync_completed);

			GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(getActivity());
			// Both the list and J4U timestamps are reset to 0 on every completion, whether it
			// succeeded or failed.
			galleryTimeStampPreferences.setListTs(0L);

			galleryTimeStampPreferences.setJustForUTs(0L);

			if(isOverAllStatusSuccess()) {
				mSyncAllBinder.syncallHeaderTextView.setText(R.string.sync_completed);
				mSyncAllBinder.syncallProgressBar.clearFocus();
				// On success the category sort order is recalculated in the database before the
				// screen is closed.
				new DBQueries().updateCategorySortOrderWithCalculatedOrder();
				mSyncAllViewModel.closeSyncFragment(viewInfo);
			} else {
				mSyncAllBinder.syncallRetryButton.setVisibility(View.VISIBLE);
			}

		}
	}

	private boolean isOverAllStatusSuccess() {
		// Only the offers result and the list result decide the outcome; weekly specials and
		// grocery gallery results are not checked.
		boolean offersSuccess = true;
		if(GlobalSettings.isCompanionOffersEnabled) {
			offersSuccess = mSyncAllViewModel.isCompanionOffersCallSuccess();
		} else {
			offersSuccess = mSyncAllViewModel.isMFcouponsCallSuccess()&&mSyncAllViewModel.isPDCouponsCallSuccess();

		}
		return  offersSuccess
				&& mSyncAllViewModel.isMylistSyncCallSuccess();
	}

	/**
	 * Each row updater hides the spinner, shows the icon, darkens the label and adds 1 to the bar,
	 * then shows a check on success or a cross on failure. Failure also clears the icon padding.
	 */
	private void updateUIForWeeklySpecial() {
		mSyncAllBinder.syncallWsProgress.setVisibility(View.GONE);
		mSyncAllBinder.syncallWsImage.setVisibility(View.VISIBLE);
		mSyncAllBinder.syncallWsTextView.setTextColor(Color.BLACK);
		mSyncAllBinder.syncallProgressBar.incrementProgressBy(1);
		if (mSyncAllViewModel.isWeeklySpecialsCallSuccess()) {
			mSyncAllBinder.syncallWsImage
					.setImageResource(android.R.drawable.checkbox_on_background);
		} else {
			mSyncAllBinder.syncallWsImage.setPadding(0,0,0,0);
			mSyncAllBinder.syncallWsImage.setImageResource(R.drawable.ic_delete);
		}
	}

	private void updateUIForGroceryGallery() {
		mSyncAllBinder.syncallGrProgress.setVisibility(View.GONE);
		mSyncAllBinder.syncallGrImage.setVisibility(View.VISIBLE);
		mSyncAllBinder.syncallGrTextView.setTextColor(Color.BLACK);
		mSyncAllBinder.syncallProgressBar.incrementProgressBy(1);
		if (mSyncAllViewModel.isGroceryGalleryCallSuccess()) {
			mSyncAllBinder.syncallGrImage
					.setImageResource(android.R.drawable.checkbox_on_background);
			OmnitureTag.getInstance().trackActionForSyncAllGroceryRewardsCheckBoxSelection();
		} else {
			mSyncAllBinder.syncallGrImage.setPadding(0,0,0,0);
			mSyncAllBinder.syncallGrImage.setImageResource(R.drawable.ic_delete);
		}
	}

	private void updateUIForShoppingList() {
		mSyncAllBinder.syncallMylistProgress.setVisibility(View.GONE);
		mSyncAllBinder.syncallMylistImage.setVisibility(View.VISIBLE);
		mSyncAllBinder.syncallMylistTextView.setTextColor(Color.BLACK);
		mSyncAllBinder.syncallProgressBar.incrementProgressBy(1);
		if (mSyncAllViewModel.isMylistSyncCallSuccess()) {
			// The view stack for 30000000 is cleared unless this screen's ViewInfo has that parent
			// with child 3.
			if (!((viewInfo.parent_view == 30000000) && (viewInfo.child_view == 3))) {
				ViewStack.getInstance().clearViewStack(30000000);
			}
			mSyncAllBinder.syncallMylistImage
					.setImageResource(android.R.drawable.checkbox_on_background);
		} else {
			mSyncAllBinder.syncallMylistImage.setPadding(0,0,0,0);
			mSyncAllBinder.syncallMylistImage.setImageResource(R.drawable.ic_delete);
		}
	}

	/**
	 * Companion mode always advances the row. Coupon mode shows a check only when both flags are
	 * true and a cross only when no coupon call is pending. If a call is still pending and the
	 * flags are not both true, nothing changes and the bar is not advanced yet.
	 */
	private void updateUIForOffers() {

		if(GlobalSettings.isCompanionOffersEnabled) {
			mSyncAllBinder.syncallJ4uProgress.setVisibility(View.GONE);
			mSyncAllBinder.syncallJ4uImage.setVisibility(View.VISIBLE);
			mSyncAllBinder.syncallJ4uTextView.setTextColor(Color.BLACK);
			mSyncAllBinder.syncallProgressBar.incrementProgressBy(1);
			if (mSyncAllViewModel.isCompanionOffersCallSuccess()) {
				mSyncAllBinder.syncallJ4uImage
						.setImageResource(android.R.drawable.checkbox_on_background);
			} else {
				mSyncAllBinder.syncallJ4uImage.setPadding(0,0,0,0);
				mSyncAllBinder.syncallJ4uImage.setImageResource(R.drawable.ic_delete);
			}
		} else if(mSyncAllViewModel.isMFcouponsCallSuccess()
				&& mSyncAllViewModel.isPDCouponsCallSuccess()){
			mSyncAllBinder.syncallJ4uProgress.setVisibility(View.GONE);
			mSyncAllBinder.syncallJ4uImage.setVisibility(View.VISIBLE);
			mSyncAllBinder.syncallJ4uTextView.setTextColor(Color.BLACK);
			mSyncAllBinder.syncallProgressBar.incrementProgressBy(1);
			mSyncAllBinder.syncallJ4uImage
					.setImageResource(android.R.drawable.checkbox_on_background);
		} else if(this.offersPending == 0) {
			mSyncAllBinder.syncallJ4uProgress.setVisibility(View.GONE);
			mSyncAllBinder.syncallJ4uImage.setVisibility(View.VISIBLE);
			mSyncAllBinder.syncallJ4uTextView.setTextColor(Color.BLACK);
			mSyncAllBinder.syncallProgressBar.incrementProgressBy(1);
			mSyncAllBinder.syncallJ4uImage.setPadding(0,0,0,0);
			mSyncAllBinder.syncallJ4uImage.setImageResource(R.drawable.ic_delete);

		}
	}
}
