package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.obdaria.core.analytics.analytics.model.ActivityLifecycleCollector;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.android.material.tabs.TabLayout;
import com.localytics.android.InboxCampaign;
import com.localytics.android.InboxRefreshListener;
import com.localytics.android.Localytics;
import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.NavigationPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.SSOUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.util.List;

@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class SafewayMainActivity extends BaseActivity implements LocationListener, ChildFragmentStateListener,
		DialogInterface.OnClickListener, TabLayout.OnTabSelectedListener, FilterSortFragment.onFilterActionInterface, ActivityLifecycleCollector {

	public static ViewInfo mViewInfo;
	private boolean isDrawerOpened = false;
	private static ImageView mOfferAnimationImageView;
	public ImageView mImgMoreOption;
	private ImageView mImgBack;
	private TextView mTxtTitle;
	public MoreOptionsListener digitalReceiptFragmentListener;
	private TabLayout bottomNavigation;

	private TextView tvMyListBadge;
	private int myListCount = 0;

	public static boolean isFullScreenAdImageAvailable = false;


	//Application inbox counter
	public static int mAppInboxCounter = 0;

	private boolean isFetchStoreCalled = false;

	//localytics inbox thread
	private boolean isLocalyticsFetchingInbox = false;
	private Thread localyticsInboxThread;
	private ProgressDialog mDialog = null;
	private NavigationPreferences mNavPrefs;
	private MainActivityViewModel mainActivityViewModel;
	private ViewInfo mViewInfoForSSO = null;
	private StoreInfoPreferences storeInfoPreferences;

	public interface MoreOptionsListener {
		void onMoreOptionsClicked();
	}

	public void setCustomActionbarForReceipts() {
		try {

			hideActionBarItems(true);
			@SuppressLint("InflateParams") View mDynamicLayout = LayoutInflater.from(this).inflate(
					R.layout.action_bar_receipts, null);

			setCustomActionBarLayout(mDynamicLayout);

			mImgMoreOption = mDynamicLayout.findViewById(R.id.more_option);

			// Captured once to choose the initial icon and title. The click handlers read the
			// current fragment again each time.
			final Fragment fragment = ViewManager.getInstance().getCurrentFragment();

			// Forwarded only when the digital receipts list is current and a listener has been
			// set.
			InstrumentationCallbacks.setOnClickListenerCalled(mImgMoreOption, new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					Fragment fragment = ViewManager.getInstance().getCurrentFragment();
					if (fragment != null && fragment instanceof DigitalReceiptsFragment) {
						if (digitalReceiptFragmentListener != null) {
							digitalReceiptFragmentListener.onMoreOptionsClicked();
						}

					}
					mImgMoreOption.setClickable(true);


				}
			});

			mImgBack = mDynamicLayout.findViewById(R.id.button_back);

			InstrumentationCallbacks.setOnClickListenerCalled(mImgBack, new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Back runs first, so the fragment read next is the one now shown, and the
					// action bar is restyled for it.
					SafewayMainActivity.this.onBackPressed();

					Fragment fragment = ViewManager.getInstance().getCurrentFragment();

					if (null != fragment && fragment instanceof SendEmailFragment) {

						mImgMoreOption.setVisibility(View.GONE);

						mImgMoreOption.setImageResource(R.drawable.email_receipts_icon);
						mTxtTitle.setText(getResources().getString(R.string.text_digital_receipts));

					} else if (null != fragment && fragment instanceof DigitalReceiptDetailsFragment) {

						mImgMoreOption.setVisibility(View.VISIBLE);
						mTxtTitle.setText(getResources().getString(R.string.text_digital_receipts));
						mImgMoreOption.setImageResource(R.drawable.twocolumn);

					} else {
						// Leaving the receipt screens clears the receipts navigation flag.
						GlobalSettings.isNavigatingFromReceipts = false;
					}

				}
			});

			mTxtTitle = mDynamicLayout.findViewById(R.id.action_bar_title_receipts);
			mTxtTitle.setText(getResources().getString(R.string.text_digital_receipts));

			if (null != fragment && fragment instanceof DigitalReceiptsFragment)  {
				mImgMoreOption.setImageResource(R.drawable.twocolumn);

			}  else if (null != fragment && fragment instanceof DigitalReceiptDetailsFragment)  {
				mImgMoreOption.setImageResource(R.drawable.email_receipts_icon);
				mImgMoreOption.setVisibility(View.INVISIBLE);

			} else if (null != fragment && fragment instanceof SendEmailFragment){

				mImgMoreOption.setVisibility(View.INVISIBLE);
				mTxtTitle.setText(getResources().getString(R.string.text_digital_receipts_send_email));

			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method will check whether Full Banner Ad Image is available
	 */
	private void checkFullBannerAdIsAvailable() {
		ImageView adImage = new ImageView(getApplicationContext());
		try {
			// Both memory and network caching are disabled, so each check downloads the image
			// again. The flag keeps its previous value until a callback arrives.
			Picasso.with(getApplicationContext()).load(AllURLs.getFullScreenAdsImageUrl()).
					memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(adImage,
					new Callback() {
						@Override
						public void onSuccess() {
							isFullScreenAdImageAvailable = true;
						}

						@Override
						public void onError() {
							isFullScreenAdImageAvailable = false;
						}
					});

		} catch (Exception ex) {
			AnalyticsModuleHelper.appReportError(ex);
		}
	}

	/**
	 * Clip success animation handler
	 */
	class ClipMyOfferAnimationHandler implements Animation.AnimationListener {

		public ClipMyOfferAnimationHandler() {
		}

		@Override
		public void onAnimationEnd(Animation arg0) {
			// Clears the shared static image so its bitmap is released once the animation ends.
			if (mOfferAnimationImageView != null) {
				mOfferAnimationImageView.setVisibility(View.GONE);
				mOfferAnimationImageView.setImageBitmap(null);
			}
			mOfferAnimationImageView = null;
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
		}

		@Override
		public void onAnimationStart(Animation arg0) {
			// The static image view must be assigned before the animation starts.
			mOfferAnimationImageView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * With the drawer open, or while finishing, the default back handling runs. Otherwise the
	 * current mViewInfo is removed, and default handling is used only when there is none.
	 */
	private void handleBack() {

		if (!isFinishing()) {
			if (this.isDrawerOpened) {
				super.onBackPressed();
			} else {
				if (mViewInfo != null) {
					processFragmentStatus(ViewEvent.ViewAction.REMOVE, mViewInfo);
				} else {
					super.onBackPressed();
				}
			}
		} else {
			super.onBackPressed();
		}
	}

	public void fetchStoreData() {
		// Marks that a store fetch was requested, then loads the currently selected store by id.
		isFetchStoreCalled = true;
		StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(this);
		NetUtils.getStoreInfo(mainActivityViewModel, this, null, false, storeInfoPreferences.getSelectedStore().getStoreId());
	}



	/**
	 * Select the bottom navigation tab
	 *
	 * @param tabIndex
	 */
	public void setSelectBottomTab(int tabIndex, boolean isToSelect) {

		if (bottomNavigation == null) {
			populateBottomNavigationView();
		}
		// Checked again after population. Nothing is updated if the view is still null.
		if (bottomNavigation != null) {


			// The previous tab's view is deselected only when moving to a different tab with
			// isToSelect true.
			if(bottomNavigation.getSelectedTabPosition() != tabIndex && isToSelect)
			bottomNavigation.getTabAt(bottomNavigation.getSelectedTabPosition()).getCustomView().setSelected(false);

			//set bottom navigation title based on location
			TabLayout.Tab rewTab = bottomNavigation.getTabAt(4);
			ImageView icon = rewTab.getCustomView().findViewById(R.id.bottom_tab_icon);

			// Tab 4's icon depends on branding first, then on whether the selected store offers
			// grocery.
			if(Utils.isJOwithUmbrellaBrandingFlagEnabledOrOtherNAI()){
				icon.setImageResource(R.drawable.bnb_rewards_nai);
			}else {
				if(storeInfoPreferences.isStoreGroceryEnabledOnly() || storeInfoPreferences.isStoreGroceryAndGasEnabled()) {
					icon.setImageResource(R.drawable.bnb_rewards);
				} else {
					icon.setImageResource(R.drawable.bnb_fuel);
				}
			}

			bottomNavigation.getTabAt(tabIndex).getCustomView().setSelected(isToSelect);
		}
	}

	/**
	 * Adds the user id to the AppDynamics session when the user is logged in
	 */
	public void enableAppDynamics() {
		LoginPreferences loginPreferences = new LoginPreferences(this);
		UserProfilePreferences userProfilePreferences = new UserProfilePreferences(this);
		// A user session is added only when logged in, using the stored GUID as "UserId".
		if (loginPreferences.getIsLoggedIn()) {
			AnalyticsModuleHelper.addUserSession("UserId", userProfilePreferences.getSafewayGUID());
		}
	}


	/**
	 * Users unread messages to add badge on store tab
	 * Once the notification count received updating the UI
	 */
	public void fetchInboxUnreadMessages() {
		// Shows the last known unread count at once. The value is refreshed once Localytics
		// reports back.
		if (this.getSelectedTabIndex() != 0) {
			setShowMyStoreBadge(mAppInboxCounter);
		}
		if (!this.isLocalyticsFetchingInbox) {
			Localytics.refreshInboxCampaigns(new InboxRefreshListener() {
				@Override
				public void localyticsRefreshedInboxCampaigns(List<InboxCampaign> campaigns) {
					localyticsInboxThread = new Thread() {
						@Override
						public void run() {
							// Read on a worker thread into the static counter, which the UI
							// runnable then applies to the badge.
							mAppInboxCounter = Localytics.getInboxCampaignsUnreadCount();

							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									//set the inbox message to store tab
									if (getSelectedTabIndex() != 0) {
										setShowMyStoreBadge(mAppInboxCounter);
									}
									isLocalyticsFetchingInbox = false;
								}
							});
						}
					};
					localyticsInboxThread.start();
				}
			});
			// Set right after the refresh is requested and cleared only in the UI runnable below.
			// While a refresh is pending, further calls just repaint the badge from the cached
			// counter.
			isLocalyticsFetchingInbox = true;
		}

	}

	/**
	 * Handling application inbox events
	 */
	private void handleAppInbox() {
		//For App Inbox
		String foo = getIntent().getData().getQueryParameter("name");
		if (!TextUtils.isEmpty(foo) && foo.equals("location")) {
			//for tracking location off cta click
			OmnitureTag.getInstance().trackLocalyticsInboxMessgeCTAClickEvent();
			//send the user to App edit setting screen
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.fromParts("package", getPackageName(), null);
			intent.setData(uri);
			startActivity(intent);
		} else if (!TextUtils.isEmpty(foo) && foo.equals("notif")) {
			//for tracking notification off cta click
			OmnitureTag.getInstance().trackLocalyticsInboxMessgeCTAClickEvent();
			// The target view ids depend on login state. Only the logged-out path adds to the sub
			// stack.
			ViewInfo viewInfo = new ViewInfo();
			viewInfo.activity = this;
			viewInfo.isUpCaretEnabled = true;
			LoginPreferences loginPreferences = new LoginPreferences(this);
			if (!loginPreferences.getIsLoggedIn()) {
				viewInfo.parent_view = 20000000;
				viewInfo.child_view = 51000000;
				viewInfo.show_notification_screen = true;
				viewInfo.addToSubStack = true;
				processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
			} else {
				viewInfo.parent_view = 20000000;
				viewInfo.child_view = 53000000;
				viewInfo.show_notification_screen = true;
				processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
			}
		}

		//removes the <data> from the intent after processing
		getIntent().setData(null);
	}

	@Override
	public void onFilterAction(int position, ViewInfo mViewInfo) {

		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment childFragment = fragments.get(i);
			// filterFor picks the target fragment. Only the first fragment that matches is acted
			// on, and the loop stops there.
			if (childFragment instanceof JustForUFragment && mViewInfo.filterFor == 1) {
				((JustForUFragment) childFragment).updateResultBasisOnFilter(position);
				break;
			} else if (childFragment instanceof WeeklyAdFragmentOld && mViewInfo.filterFor == 2) {
				((WeeklyAdFragmentOld) childFragment).filterResult(position);
				break;
			} else if (childFragment instanceof MyListFragment && mViewInfo.filterFor == 3) {


				// For My List, positions 0 to 4 map to uncheck all, delete, delete all, email and
				// sync. Any other position does nothing but still ends the loop.
				switch (position) {

					case 0:
						((MyListFragment) childFragment).uncheckAllAction();
						break;
					case 1:
						((MyListFragment) childFragment).deleteAction();
						break;
					case 2:
						((MyListFragment) childFragment).deleteAllAction();
						break;
					case 3:
						((MyListFragment) childFragment).emailListAction();
						break;
					case 4:
						((MyListFragment) childFragment).syncAction();
						break;
				}
				break;
			} else if (childFragment instanceof DigitalReceiptsFragment && mViewInfo.filterFor == 4) {
				((DigitalReceiptsFragment) childFragment).filterResult(position);
				break;
			}

		}
	}

	/**
	 * Without the super call nothing is written to outState, so neither view nor fragment state is
	 * saved into the bundle.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	public void reduceMyListBadgeCount(int count) {

		try {

			// The badge view is looked up lazily on tab 3. Any failure here is caught and only
			// printed.
			if (tvMyListBadge == null)
				tvMyListBadge = (TextView) bottomNavigation.getTabAt(3).getCustomView().findViewById(R.id.counter);

			// Never lets the count go negative. Example: 5 items minus 2 leaves 3 and the badge
			// shows "3". 5 minus 7 sets both values to 0, so the badge is hidden.
			if (myListCount >= count)
				myListCount = myListCount - count;
			else {
				myListCount = 0;
				count = 0;
			}

			// A count of 0 always lands here, so a zero reduction also hides the badge and resets
			// the stored count.
			if (count != 0 && myListCount >= 1) {
				tvMyListBadge.setText(Integer.toString(myListCount));
				tvMyListBadge.setVisibility(View.VISIBLE);
				tvMyListBadge.setContentDescription(Integer.toString(myListCount) + " items added in");
				Utils.sendAccessibilityMessage(Integer.toString(myListCount) + " items added in My list tab");
			} else {
				myListCount = 0;
				tvMyListBadge.setText("");
				tvMyListBadge.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/*notifies the source fragment once the clip animation ends*/
	private class ClipAnimationHandler implements Animation.AnimationListener {

		private Offer mClippedOffer;

		private boolean mIsMyCardCall;

		private Fragment mSourceFragment;

		private ImageView mAnimatedOfferImage;

		public ClipAnimationHandler(Fragment source, ImageView image, Offer clippedOffer, boolean isMyCardCall) {

			mSourceFragment = source;

			mClippedOffer = clippedOffer;

			mIsMyCardCall = isMyCardCall;

			mAnimatedOfferImage = image;

		}

		@Override
		public void onAnimationEnd(Animation arg0) {

			mAnimatedOfferImage.setVisibility(View.GONE);

			if (mOfferAnimationImageView != null) {
				mOfferAnimationImageView.setImageBitmap(null);

			}
			mOfferAnimationImageView = null;

			// Without a source fragment only the image cleanup above takes place.
			if (mSourceFragment == null) {
				return;
			}

			try {

				boolean instanceMapped = true;

				if (mSourceFragment instanceof WeeklyAdFragmentOld) {

					((WeeklyAdFragmentOld) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);

				} else if (mSourceFragment instanceof AllOffersFragment) {

					((AllOffersFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);

				} else if (mSourceFragment instanceof JustForUFragment) {

					((JustForUFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this, mClippedOffer,
							mIsMyCardCall);

				} else if (mSourceFragment instanceof OfferItemDetailsFragment) {

					((OfferItemDetailsFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);
				} else if (mSourceFragment instanceof ScanDetailsFragment) {

					((ScanDetailsFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);
				} else if (mSourceFragment instanceof UpcOffersFragment) {

					((UpcOffersFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this, mClippedOffer,
							mIsMyCardCall);

				} else if (mSourceFragment instanceof RecentPurchasesFragment) {

					((RecentPurchasesFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);

				}else if (mSourceFragment instanceof BaseScanFragment) {

					((BaseScanFragment) mSourceFragment).offerAnimationFinished(SafewayMainActivity.this,
							mClippedOffer, mIsMyCardCall);

				}else {
					// Unknown source fragments clear the window manager and skip the navigation
					// icon handling below.
					instanceMapped = false;
					clearWindowManager();

				}

				// The empty branch means no further action when the add button is a
				// OneTapAddButton and parent_view is 30000000.
				if (GlobalSettings.addButton instanceof OneTapAddButton
						&& mViewInfo.parent_view == 30000000) {
				} else if (instanceMapped) {
					switch (mViewInfo.child_view) {

					case 23000000:
					case 36000000:
					case 36110000:
					case 36200000:
					case 36210000:
					case 36220000:
						hideNavDrawerIcon();

						// Of the listed child views, only these three also reset the My List badge
						// to 0.
						if (mViewInfo.child_view == 36200000 || mViewInfo.child_view == 36210000 || mViewInfo.child_view == 36220000) {
							setMyListBadgeCount(0);
						}

						break;

					}

				}

			} catch (Exception e) {

				// Exceptions are swallowed and only logged in developing builds.
				if (LogAdapter.DEVELOPING) {

					LogAdapter.error("InstanceMapFailed", LogAdapter.stack2string(e));

				}
			}

		}

		@Override
		public void onAnimationRepeat(Animation arg0) {

		}

		@Override
		public void onAnimationStart(Animation arg0) {

			mAnimatedOfferImage.setVisibility(View.VISIBLE);
		}

	}

	public interface OfferAnimationListener {
		public void offerAnimationFinished(SafewayMainActivity activity);
	}

	public interface MyListClickedFromReceipt {

		public void onMyListClicked();
	}

	@Override
	public void onProviderDisabled(String arg0) {

	}

	@Override
	public void onProviderEnabled(String arg0) {

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public boolean onSearchRequested() {

		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	/**
	 * Show progress dialog
	 */
	public void showLoadingProgressDialog() {

		mDialog = ProgressDialog.show(this, "", "Loading", true);

		mDialog.show();

	}

	public void renewAccessTokenAndAuthenticate(ViewInfo viewInfo) {

		RetrofitNetworkUtils.renewExpiredTokenFromAPI().observe(this, responseWrapperApimTokenResponse -> {
			// Any status below 300 counts as a successful token renewal.
			if (responseWrapperApimTokenResponse.getStatus() < 300) {

				// proceed through SSOUtils and run sync all when it is requested
				mViewInfoForSSO = SSOUtils.proceedAfterAuthenticate(viewInfo);

				// Sync runs off the main thread. This branch does not dismiss the progress dialog.
				if(SSOUtils.getShowSyncAll()){
					new Thread() {
						@Override
						public void run() {
							SSOUtils.syncAll(SafewayMainActivity.this, mViewInfoForSSO);
						}
					}.start();

				} else {
					dismissProgressDialog();
				}
			} else {
				dismissProgressDialog();

				AnalyticsModuleHelper.appDynamicsLogVerbose("SafewayMainActivity", "Access Token refresh failed after SSO login", true);

				if (LogAdapter.DEVELOPING) {
					LogAdapter.debug("SafewayMainActivity", "Access Token refresh failed after SSO login");
				}
			}
		});
	}

	public void dismissProgressDialog() {

		// Does nothing when no dialog was created or it is already hidden.
		if (mDialog != null) {

			if (mDialog.isShowing()) {

				mDialog.dismiss();

			}

		}

	}

	public void resetNavMode() {
		//reseting the  navigation mode to 1
		mNavPrefs.setNavMode(1);
	}

	public void callPasswordResetSentScreen() {
		// Opens view 300000000 under parent 10000000, with 320000000 recorded as the view it came
		// from.
		ViewInfo viewInfo = new ViewInfo();
		viewInfo.parent_view = 10000000;
		viewInfo.child_view = 300000000;
		viewInfo.isUpCaretEnabled = true;
		viewInfo.addToSubStack = true;
		viewInfo.from_view = 320000000;
		processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
	}

	/**
	 * Starts Reset passward
	 * Expired flow
	 */
	public void callResetExpiredScreen() {
		ViewInfo viewInfo = new ViewInfo();
		viewInfo.parent_view = 10000000;
		viewInfo.child_view = 320000000;
		viewInfo.addToSubStack = true;
		processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);

	}
}
