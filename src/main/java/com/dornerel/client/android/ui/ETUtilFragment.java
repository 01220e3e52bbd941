/*
 * Turns the attributes of an ET notification (offer id and type, section, category, sort key, URL
 * and cloud page URL) into a navigation request for the main activity. handleETAttributes first
 * validates the combination with checkForErrorCases. It then takes exactly one branch: open an
 * offer, open a section screen, open a URL in a web view, or show the error screen. When an offer
 * is not in the local database, a gallery sync starts; onNetworkResult counts down the shared
 * mTotalRequests and retries the local lookup once every expected response has arrived. Each
 * destination is a ViewInfo with parent_view and child_view codes, handed to
 * processFragmentStatus.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

/**
 * The protected m* fields hold the incoming attributes; handleETAttributes reads them, and the
 * offer and section paths may rewrite mOfferType and mETSection while running.
 */
public class ETUtilFragment extends BaseFragment{

	/**
	 * ERROR_NONE is the resting value of errorType; the numbered codes are what errorType carries
	 * into the analytics call made by showErrorScreen.
	 */
	public static final int ERROR_NONE = -1;
	public static final int ERROR_1 = 1;
	private static final int ERROR_2 = 2;
	private static final int ERROR_3 = 3;
	private static final int ERROR_4 = 4;
	private static final int ERROR_5 = 5;
	private static final int ERROR_6 = 6;
	private static final int ERROR_7 = 7;
	private static final int ERROR_8 = 8;
	private static final int ERROR_9 = 9;
	private static final int ERROR_10 = 10;
	private static final int ERROR_11 = 11;
	private static final int ERROR_12 = 12;
	private static final int ERROR_13 = 13;
	private static final int ERROR_14 = 14;
	private static final int ERROR_15 = 15;
	private static final int ERROR_16 = 16;
	private static final int ERROR_17 = 17;

	protected String mOfferId = "";
	protected String mOfferType = "";
	protected String mUrl = "";
	protected String mETSection = "";
	protected String mETCategory = "";
	protected String mETCampaignID = "";
	protected String mCloudPageURL = "";
	protected String mETSortBy = "";
	/**
	 * Set to false by openUrlInWebView, showErrorScreen, openFragment and getSectionType_ForETPush
	 * whenever they build a destination.
	 */
	protected boolean  isItNewNotification = true;
	protected boolean mIsForcePull = true;
	/**
	 * While true, onNetworkResult drops responses without decrementing the counter or opening
	 * anything.
	 */
	protected boolean isBackPressed = false;
	private boolean hidePopup = false;

	/**
	 * Static, so the count of outstanding gallery responses is shared by every instance of this
	 * class, not held per fragment.
	 */
	protected static int mTotalRequests;
	/**
	 * Left at 0 by the public constructor; copied into parent_view of most ViewInfo objects built
	 * here, and the value 12 changes how sections are routed.
	 */
	private int mParentView;
	/**
	 * Starts at ERROR_NONE and is reset to it after each error screen, so an error path that sets
	 * no code reports -1.
	 */
	private int errorType = -1;
	/**
	 * Built lazily on the first URL open and then kept for the life of this instance.
	 */
	protected Fragment mFragmentURL;

	public ETUtilFragment() {
	}

	/**
	 * Package-private; the only way shown to set mParentView.
	 */
	ETUtilFragment(int pView) {
		mParentView = pView;
	}

	protected void handleETAttributes() {
		try {

			// Validation runs before any branch, so an invalid combination never reaches
			// navigation; errorType is already set by checkForErrorCases when this returns true.
			if(checkForErrorCases()) {
				showErrorScreen();
				return;
			}
			if(!TextUtils.isEmpty(mOfferId)) {

				/*If user is not logged in and the offer type is not WS then
				 * open the notification center instead of the offer
				 * */
				LoginPreferences loginPreferences = new LoginPreferences(mainActivity);

				ViewInfo viewInfo;
				// Only WS offers may be opened without login; every other type goes to the view
				// coded 10600000 with the offer details attached, and no sync is started.
				if(!loginPreferences.getIsLoggedIn() && !mOfferType.equalsIgnoreCase("WS")){
					viewInfo = new ViewInfo();
					viewInfo.offerId = mOfferId;
					viewInfo.offerType = mOfferType;
					viewInfo.mCampaignID = mETCampaignID;
					viewInfo.parent_view = mParentView;
					viewInfo.child_view = 10600000;
					viewInfo.bFromETNotification = true;
					SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
					return;
				}
				// A local hit opens the offer at once; a miss with a known type starts a sync
				// whose callbacks retry this same lookup in onNetworkResult.
				if(!openLocallyAvailableOffer(mOfferId, mOfferType)) {
					startProgressDialog();
					syncGalleryForPush(mOfferType, mIsForcePull);
				} else {
					endProgressDialog();
				}//end of locally available offer
			} else if(!TextUtils.isEmpty(mETSection)) {
				//Category together with a section other than WEEKLYAD is an error
				if(!TextUtils.isEmpty(mETCategory) && !mETSection.equalsIgnoreCase("WEEKLYAD")) {
					errorType = ERROR_12;
					showErrorScreen();
					return;
				}
				// mETSection is non-empty here, so the lookup always returns a ViewInfo; the null
				// branch below only guards the call.
				ViewInfo viewInfo = getSectionType_ForETPush(mETSection);

				if(viewInfo == null) {
					viewInfo = new ViewInfo();
					viewInfo.parent_view = mParentView;
					viewInfo.child_view = 10550000;
					SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
				} else if(viewInfo.child_view == 27) {
					if(new LoginPreferences(GlobalSettings.getSingleton().getAppContext()).getIsLoggedIn())
						SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
					else {
						//user not logged in - show the login screen
						ViewInfo loginViewInfo = new ViewInfo();
						loginViewInfo.parent_view = 10000000;
						loginViewInfo.child_view = 10200000;
						loginViewInfo.addToSubStack = false;
						SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, loginViewInfo);
					}
					// Clearing the section means a later call on this instance no longer takes the
					// section branch.
					mETSection = "";
				} else {					
					// Every other section, including the default 10550000 case, is dispatched with
					// SKIP_ADD rather than ADD.
					SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);
				}
				endProgressDialog();
			} else if(!TextUtils.isEmpty(mUrl)) {
				if(viewInfo != null && viewInfo.parent_view == 12)
					AnalyticsModuleHelper.fireTag("inbox_URL");
				openUrlInWebView(mUrl);
				endProgressDialog();
			}
            else if(!TextUtils.isEmpty(mCloudPageURL)) {
                openUrlInWebView(mCloudPageURL);
                endProgressDialog();
            }
			else{
				// No offer, section, URL or cloud page was given, which is reported as ERROR_13.
				endProgressDialog();
				errorType = ERROR_13;
				showErrorScreen();
			}
		} catch (Exception e) {
			e.printStackTrace();
			endProgressDialog();
		}
	}//end of handleETAttributes

	/**
	 * Opens the URL in a WebViewFragment
	 * 
	 * @param url
	 *            URL to hit
	 */
	private void openUrlInWebView(String url) {
		try {
			// The fragment and its url argument are created only on the first call; the ViewInfo
			// below carries the current url on every call.
			if (this.mFragmentURL == null) {
				this.mFragmentURL = new WebViewFragment();
				// pass the URL as an argument
				Bundle args = new Bundle();
				args.putCharSequence("url", url);
				this.mFragmentURL.setArguments(args);
			}
			ViewInfo webViewInfo = new ViewInfo();
			webViewInfo.activity = getActivity();
			webViewInfo.webUrl = url;
			webViewInfo.parent_view = mParentView;
			webViewInfo.child_view = 10900000;
			webViewInfo.isUpCaretEnabled = true;
			// getActivity() is null when the fragment is detached, so the title reset is skipped
			// rather than throwing.
			if (getActivity() != null)
				getActivity().setTitle(""); 
			isItNewNotification = false;
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, webViewInfo);
			// The page-view tag is sent after the navigation request; an exception anywhere in
			// this method is swallowed and nothing else is sent.
			OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.NOTIFICATION_URL, url, -1, false);
			
		} catch (Exception e) {
		}
	}//end of openUrlInWebView
	
	private void showErrorScreen() {
		// Ends the progress dialog first, so callers may reach this from the sync path with the
		// dialog still showing.
		endProgressDialog();
		ViewInfo viewInfo = new ViewInfo();
		viewInfo.parent_view = mParentView;
		viewInfo.child_view = 10500000;
		viewInfo.isUpCaretEnabled = true;
		isItNewNotification = false;
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);
		// The tag reads errorType before it is reset on the next line; swapping the two would
		// always report ERROR_NONE.
		OmnitureTag.getInstance().sendPageViewNotifError(OmnitureTag.NOTIFICATION_SORRY_SCREEN, mOfferId, -1, false, errorType,mCloudPageURL);
		errorType = ERROR_NONE;
	}//end of showErrorScreen

	/**
	 * Returns true when it handled the push, either by opening the offer or by showing ERROR_14;
	 * false means the caller should sync (or report ERROR_16 after a sync).
	 */
	private boolean openLocallyAvailableOffer(String offerId, String offerType) {
		try {
			if(TextUtils.isEmpty(offerId)) {
				return false;
			}
			// An empty or unrecognised type string yields null here, which widens the search to
			// every gallery.
			Offer.OfferType type = OfferUtil.getOfferTypeForRelatedOffersInEMByString(offerType);
			DBQueries dbQueries = new DBQueries();
			Offer offer = null;
			
			if (type != null) {
				offer = dbQueries.getOfferByOfferId(type, offerId, false);
			} else {
				offer = dbQueries.getOfferByOfferIdInAllGalleries(offerId);
				// When the offer is found this way, mOfferType ends up equal, ignoring case, to
				// the type string derived from the gallery it came from.
				if(offer != null) {
					String offerTypeString = OfferUtil.getOfferTypeForRelatedOffersInEM(offer.getType());
					if (TextUtils.isEmpty(this.mOfferType) && !TextUtils.isEmpty(offerTypeString) && !offerTypeString.equalsIgnoreCase("none")) {
						this.mOfferType = offerTypeString;
					}
					if(!this.mOfferType.equalsIgnoreCase(offerTypeString))
						this.mOfferType = offerTypeString;
				}
			}
			if(offer != null) {
				openFragment(offerId, OfferUtil.getOfferTypeForRelatedOffersInEM(offer.getType()), offer.getOfferTypeInt());
				return true;
			}
			else if(TextUtils.isEmpty(this.mOfferType)) {
				errorType = ERROR_14;
				showErrorScreen();
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}//end of openLocallyAvailableOffer

	private void openFragment(String offerId, String offerType, int type) {
		try {
			// An empty type is turned into an IllegalArgumentException, rethrown below wrapped in
			// a RuntimeException.
			if(TextUtils.isEmpty(offerType)) {
				throw new IllegalArgumentException("offerType");
			}
			ViewInfo viewInfo = new ViewInfo();
			viewInfo.offerId = offerId;
			viewInfo.parent_view = mParentView;
			viewInfo.child_view = 10700000;
			// Matching is case-insensitive; a string outside CC, MF, SC, PD and WS leaves
			// viewInfo.type at its default before the status lookup.
			if(offerType.equalsIgnoreCase("CC")) {
				viewInfo.type = Offer.OfferType.CouponCenter;
			} else if(offerType.equalsIgnoreCase("MF")) {
				viewInfo.type = Offer.OfferType.ManufactureCoupon;
			} else if(offerType.equalsIgnoreCase("SC")) {
				viewInfo.type = Offer.OfferType.StoreCoupon;
			} else if(offerType.equalsIgnoreCase("PD")) {
				viewInfo.type = Offer.OfferType.PersonalizedDeals;
			} else if(offerType.equalsIgnoreCase("WS")) {
				viewInfo.type = Offer.OfferType.WeeklySpecials;
			} 
			viewInfo.mode = CouponStateInfo.getOfferStatus(offerId, viewInfo.type);
			viewInfo.offerTypeInt = type;
			isItNewNotification = false;
			SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}//end of openFragment

	private void syncGalleryForPush(String type, boolean isForcePull) {
		try {
			if(!TextUtils.isEmpty(type)) {
				// One response is expected for a typed sync; the untyped branch below expects
				// four, matching the countdown in onNetworkResult.
				mTotalRequests = 1;
				// With companion offers enabled, one companion request replaces the per-type
				// fetches, whatever the type.
				if(GlobalSettings.isCompanionOffersEnabled) {
					NetUtils.getCompanionOffers(this, Utils.forcePullIfOffersLoadedFromLegacyAPI(isForcePull), false, new Handler());
				} else 	if(type.equalsIgnoreCase("CC") || type.equalsIgnoreCase("MF") || type.equalsIgnoreCase("SC")) {
					NetUtils.fetchManufactureCoupons(this, new Handler(), isForcePull, false);
				} else if(type.equalsIgnoreCase("PD")) {
					NetUtils.fetchPersonalizedDeal(this, new Handler(), isForcePull, false);
				} else if(type.equalsIgnoreCase("WS")) {
					// Weekly specials always pass true where the other fetches pass isForcePull.
					NetUtils.fetchWeeklySpecials(this, new Handler(), true, false);
				} else {
					// An unknown type shows the error screen with whatever errorType currently
					// holds, normally ERROR_NONE.
					showErrorScreen();
				}
			} else {
				mTotalRequests = 4;
				NetUtils.fetchCouponData(this, new Handler(), isForcePull, false);	
			}
		} catch (Exception e) {
		}
	}//end of syncGalleryForPush

	@Override
	public void onNetworkResult(int action, Offer.OfferType type, boolean isCacheOnly, int errCode, String error, String tag, boolean isForceRefresh, int dataType) {
		try {
			if(isBackPressed) {
				return;
			}
			// Example: an untyped sync sets 4, so the lookup below runs only on the fourth
			// response, when the count reaches 0.
			mTotalRequests--;
			if(mTotalRequests < 1) {
				// A second miss after the sync is final and reported as ERROR_16.
				if(!openLocallyAvailableOffer(mOfferId, mOfferType)) {
					errorType = ERROR_16;
					showErrorScreen();
				}
				endProgressDialog();
			}
		} catch (Exception e) {
		}
	}//end of onNetworkResult

	private ViewInfo getSectionType_ForETPush(String section) {
		if (!TextUtils.isEmpty(section)) {
            ViewInfo viewInfo = new ViewInfo();
			// The section is upper-cased, so matching is case-insensitive.
			switch (section.toUpperCase()) {
			case "HOMESCREEN":
				viewInfo.parent_view = 10000000;
				viewInfo.child_view = 10000000;
				break;
			case "JUSTFORU":
				viewInfo.parent_view = 70000000;
				viewInfo.child_view = 70000000;
                viewInfo.bFromETNotification = true;
            break;
			case "MYLIST":
				viewInfo.parent_view = 30000000;
				viewInfo.child_view = 30000000;
                viewInfo.bFromETNotification = true;
            break;
			case "MYSTORE":
				viewInfo.parent_view = 20000000;
				viewInfo.child_view = 20000000;
				break;
			case "MYSTOREMESSAGES":
				viewInfo.parent_view = 20000000;
				viewInfo.child_view = 20000000;
				viewInfo.STORE_MESSAGES = "MYSTOREMESSAGES";
				break;
			case "PHARMACY":
				// PHARMACY falls through into DELIVERY; hidePopup stops the delivery dialog from
				// also appearing, and is reset there. Both cases return a ViewInfo with no view
				// codes set.
				hidePopup=true;
				mainActivity.dialogBeforeLaunchingOtherApp(10000000,R.string.pharmacy_classname);

			case "DELIVERY":
				if(!hidePopup) {
					mainActivity.dialogBeforeLaunchingOtherApp(10000000, R.string.home_grocery_classname);
				}
				hidePopup = false;
				break;
			case "WEEKLYAD":
				viewInfo.parent_view = 11000000;
				viewInfo.child_view = 11000000;
                viewInfo.bFromETNotification = true;
            break;
			case "SETTINGS":
				viewInfo.parent_view = 50000000;
				viewInfo.child_view = 50000000;
				break;
			case "MESSAGES":
				viewInfo.parent_view = 12;
				viewInfo.child_view = 12;
				break;
			case "MYACCOUNT":
				viewInfo.parent_view = 20000000;
				viewInfo.child_view = 21100000;
				break;
			case "REWARDS":
				viewInfo.parent_view = 22200000;
				viewInfo.child_view = 22200000;
				break;
			case "PROGRAMDETAILS":
				viewInfo.parent_view = 2;
				viewInfo.child_view = 2;
				viewInfo.viewId = R.id.rewards_header_layout;
				viewInfo.webUrl = AllURLs.getRewardWebPageURL();
				break;
			case "MYPURCHASES":
				mainActivity.showActionBar(true);
				viewInfo.parent_view = 14;
				viewInfo.child_view = 27000000;
				break;
				
			case "ZTPADDPAYMENT":
				// Navigation is started directly here; the returned ViewInfo has no view codes
				// set.
				Utils.navigateToZTP(null,null, true);
				break;

			case "FINDSTORE":
				viewInfo.parent_view = 40000000;
				viewInfo.child_view = 40000000;
				break;
			case "PRIVACYPOLICY":
				viewInfo.activity = getActivity();
				viewInfo.webUrl = AllURLs.getPrivacyPolicyURL();
				viewInfo.parent_view = 2;
				viewInfo.child_view = 2;
				viewInfo.isUpCaretEnabled = true;
				viewInfo.viewId = R.id.privacy_policy;
				// This case and the other setTitle cases call getActivity() without a null check,
				// so they need an attached activity.
				getActivity().setTitle(getString(R.string.tab_privacy_policy_title));
				break;
			case "OURSTORY":
				viewInfo.webUrl = AllURLs.getAboutUsURL();
				viewInfo.viewId = R.id.our_stories;
				viewInfo.parent_view = 2;
				viewInfo.child_view = 2;
				break;
			case "CUSTOMIZECATEGORIES":
				viewInfo.parent_view = 4;
				viewInfo.child_view = 4;
				break;
			case "SCAN":
				viewInfo.parent_view = 80000000;
				viewInfo.child_view = 80000000;
				break;
			case "CHANGEPASSWORD":
				viewInfo.parent_view = 14;
				viewInfo.child_view = 28100000;
				break;
			case "CHANGEEMAIL":
				viewInfo.parent_view = 14;
				viewInfo.child_view = 28300000;
				break;
			case "CHANGEPHONE":
				viewInfo.parent_view = 14;
				viewInfo.child_view = 28200000;
				break;
			case "SYNCALL":
				viewInfo.parent_view = 3;
				viewInfo.child_view = 3;
				break;
			case "128BARCODE":

				viewInfo.parent_view = 10000000;
				viewInfo.child_view = 27;
				viewInfo.barcodeFormat = BarcodeFormat.CODE_128;
				viewInfo.addToSubStack = false;
				break;
			case "QRCODE":
				viewInfo.parent_view = 10000000;
				viewInfo.child_view = 27;
				viewInfo.barcodeFormat = BarcodeFormat.QR_CODE;
				viewInfo.addToSubStack = false;
				break;
			case "FAQ":
				viewInfo.webUrl = AllURLs.getHelpURL();
				viewInfo.viewId = R.id.faq;
				viewInfo.parent_view = 2;
				viewInfo.child_view = 2;
				break;
			case "FEEDBACK":
				viewInfo.parent_view = 21110000;
				viewInfo.child_view = 21110000;
				break;
			case "COUPONPOLICIES":
				viewInfo.activity = getActivity();
				viewInfo.webUrl = AllURLs.getCouponPolicyURL();
				viewInfo.parent_view = 2;
				viewInfo.child_view = 2;
				viewInfo.viewId = R.id.coupon_policies;
				viewInfo.isUpCaretEnabled = true;
				getActivity().setTitle(getString(R.string.tab_coupon_policies_title));
				break;
			case "TERMSOFUSE":
				viewInfo.activity = getActivity();
				viewInfo.webUrl = AllURLs.getTermsOfUseURL();
				viewInfo.parent_view = 2;
				viewInfo.child_view = 2;
				viewInfo.viewId = R.id.termsofuse;
				viewInfo.isUpCaretEnabled = true;
				getActivity().setTitle(getString(R.string.tab_terms_of_use_title));
				break;
			case "THIRDPARTYANDOPENSOURCE":
				viewInfo.activity = getActivity();
				viewInfo.webUrl = AllURLs.getThirdParty_OpenSourceUseURL();
				viewInfo.parent_view = 2;
				viewInfo.child_view = 2;
				viewInfo.viewId = R.id.thirdparty_opensource;
				viewInfo.isUpCaretEnabled = true;
				getActivity().setTitle(getString(R.string.third_party_open_source));
				break;
			case "TERMSANDPOLICIES":
				viewInfo.viewId = R.id.terms;
				viewInfo.parent_view = 56000000;
				viewInfo.child_view = 56000000;
				break;
			case "SCANSETTING":
				viewInfo.parent_view = 59000000;
				viewInfo.child_view = 59000000;
                break;
			case "SIGNIN":
				viewInfo.parent_view = 45000000;
				viewInfo.child_view = 45000000;
				break;
			case "ACCOUNTNOTIFICATIONS":
				viewInfo.parent_view = 14;
				viewInfo.child_view = 53000000;
				break;
			default:

				// Unknown sections fall back to child 10550000, under parent 12 when launched from
				// view 12, else under 10000000.
				viewInfo.parent_view = mParentView == 12 ? 12 : 10000000;
				viewInfo.child_view = 10550000;
				break;
			}//end of switch case
            isItNewNotification =false;
            // From view 12 every destination except the home screen is re-parented to 12. Example:
            // MYSTORE gives parent 12, child 20000000, while HOMESCREEN keeps 10000000.
            if(this.mParentView == 12 && viewInfo.child_view != 10000000)
                viewInfo.parent_view = 12;
			return viewInfo;
		}
		return null;
	}//end of getSectionType_ForETPush

	//Validates the push attributes; sets errorType and returns true for an invalid combination
	private boolean checkForErrorCases() {
		// A campaign ID is mandatory for every push, barcode sections included.
		if(TextUtils.isEmpty(mETCampaignID)) {
			errorType = ERROR_1;
			return true;
		}
		//If section is barcode then don't validate for offerId & offerType because barcode push doesn't contain offer Id & offerType 
		if(!TextUtils.isEmpty(mETSection) && (mETSection.equalsIgnoreCase("128BARCODE") || mETSection.equalsIgnoreCase("QRCODE"))) {
			return false;
		}
		//offerId and offerType not available
		if(TextUtils.isEmpty(mOfferId) && TextUtils.isEmpty(mOfferType)) {
			//sortBy given
			if(!TextUtils.isEmpty(mETSortBy)) {
				//section must be JUSTFORU, WEEKLYAD, MYLIST or MYPURCHASES
				if(TextUtils.isEmpty(mETSection) || (!mETSection.equalsIgnoreCase("JUSTFORU") && !mETSection.equalsIgnoreCase("WEEKLYAD") && !mETSection.equalsIgnoreCase("MYLIST") && !mETSection.equalsIgnoreCase("MYPURCHASES"))) {
					errorType = ERROR_3;
					return true;
				//url or category not allowed together with sortBy
				} else if(!TextUtils.isEmpty(mUrl) || !TextUtils.isEmpty(mETCategory)) {
					errorType = ERROR_4;
					return true;
				} else {
					int sortVal = -1;
					// The name is mapped to an index first, then each index is checked against the
					// sections it allows. Example: STOREAISLE with MYLIST passes, and PURCHASED
					// with MYLIST gives ERROR_5.
					switch (mETSortBy.toUpperCase()) {
					case "PURCHASED":
						sortVal = 0;
						break;
					case "STOREAISLE":
						sortVal = 1;
						break;
					case "MYVIEW":
						sortVal = 2;
						break;
					case "FREQUENTLYPURCHASED":
						sortVal = 3;
						break;
					case "WITHOFFERS":	
						sortVal = 4;
						break;
					case "EXPIRATION":
						sortVal = 5;
						break;
					default:
						sortVal = -1;
						break;
					}
					switch (sortVal) {
					case 0: //PURCHASED
						if(!mETSection.equalsIgnoreCase("JUSTFORU")) {
							errorType = ERROR_5;
							return true;
						}
						break;
					case 1: //STOREAISLE
					case 2: //MYVIEW
						if(!mETSection.equalsIgnoreCase("MYLIST")) {
							errorType = ERROR_6;
							return true;
						}
						break;
					case 3: //FREQUENTLYPURCHASED
					case 4:	//WITHOFFERS
						if(!mETSection.equalsIgnoreCase("MYPURCHASES")) {
							errorType = ERROR_7;
							return true;
						}
						break;

					case 5: //EXPIRATION
						if(!mETSection.equalsIgnoreCase("JUSTFORU") && !mETSection.equalsIgnoreCase("WEEKLYAD")) {
							errorType = ERROR_8;
							return true;
						}
						break;


					// An unrecognised sort name is accepted without error.
					default:
						break;
					}
				}
			//section or category given
			} else if(!TextUtils.isEmpty(mETSection) || !TextUtils.isEmpty(mETCategory)) {
				//url given or section missing then show error
				if(!TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(mETSection)) {
					errorType = ERROR_9;
					return true;
				}//Verify Section and category combination
				else if(!TextUtils.isEmpty(mETCategory) && !mETSection.equalsIgnoreCase("JUSTFORU") && !mETSection.equalsIgnoreCase("WEEKLYAD") && !mETSection.equalsIgnoreCase("MYLIST") && !mETSection.equalsIgnoreCase("MYPURCHASES")) {
					errorType = ERROR_10;
					return true;
				}//Else everything correct page will open according to section
			} else if(TextUtils.isEmpty(mETCampaignID) && TextUtils.isEmpty(mUrl) && TextUtils.isEmpty(mCloudPageURL)) {
				errorType = ERROR_11;
				return true;
			}
		} else if(!TextUtils.isEmpty(mETCategory) || !TextUtils.isEmpty(mETSection) || !TextUtils.isEmpty(mUrl) || !TextUtils.isEmpty(mETSortBy) || TextUtils.isEmpty(mOfferId)) {//if offerId&offerType exists then category url sortBY should not exist
			errorType = ERROR_2;
			return true;
		}
		return false;//attributes are valid
	}//end of checkForErrorCases

}
