/*
 * Styles an offer's add button and its overlay views from the offer's status, and handles taps
 * that clip offers to the card and add them to a list. Each setAddButtonSettings overload maps an
 * Offer.OfferStatus to either the "add" or the "added" look, through setAddButton and
 * setAddedButton from the base class, and shows or hides the overlays. onClick checks login, then
 * sends the tap to the companion add-all path or the single-offer path; both move the offer toward
 * AddedToList and report an analytics event. callClipOperation queues a high-priority network task
 * with the clip JSON, and addToMyList writes the local list row and updates CouponStateInfo. The
 * instance shares a lazily created storeInfo and the analytics fields written by
 * trackAddAllCouponClick.
 */
package com.dornerel.client.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.JustForUFragment;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ScanOfferDialogFragment;
import com.dornerel.client.android.ui.StackAndSaveOfferFragment;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.ui.ViewManager;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureContextData;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.UiUtils;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * Basic  implementation of the add and add to list button.
 *
 */


public class OneTapAddButton extends AddButtonInterface {
	/**
	 * Tag used for error logs, which are written only when LogAdapter.DEVELOPING is set.
	 */
	private String tag = "OneTapAddButton";

	/**
	 * Created on first use by the view-based setAddButtonSettings and by addToMyList; the
	 * callClipOperation overloads build their own local instance instead.
	 */
	private StoreInfoPreferences storeInfo;

	/**
	 * Analytics values kept between calls; trackAddAllCouponClick overwrites them only when the
	 * current fragment is one of three known types, so otherwise the values from an earlier call
	 * (or "") are reported.
	 */
	private String couponClipMethod = "";
	private String pageName = "";
	/**
	 * Rebuilt on every trackAddAllCouponClick call as the pipe-joined ids of the clipped offers.
	 */
	private StringBuilder couponID;
	private String previousPageName="";

	/**
	 * Variant that looks the child views up inside a pod view, trying each primary id and then its
	 * "_1" twin. GroceryRewards pods are special: compact ones take only the "added" look, while
	 * non-compact ones are left untouched.
	 */
	@Override
	public void setAddButtonSettings(View view, Offer.OfferStatus offer_status, Offer.OfferType offer_type, boolean isCompactView) {
		if(!(offer_type == Offer.OfferType.GroceryRewards && isCompactView)) {
			if (offer_type == Offer.OfferType.GroceryRewards && !isCompactView)
				return;

			// Lazy init so the preferences object exists before any later use on this instance.
			if (storeInfo == null)
				storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());

			// A main activity is needed for the context below, so the method does nothing before
			// one is registered.
			if (view == null || GlobalSettings.getSingleton().getMainActivity() == null)
				return;

			Context mContext = GlobalSettings.getSingleton().getMainActivity().getApplicationContext();
			mContext.getResources().getInteger(R.integer.button_rlpadding);
			// Converts 18 dp to pixels; for example, density 2.0 gives 36 px of padding.
			int additionalPadding = (int) (mContext.getResources().getDisplayMetrics().density * 18);

			TextView offerPrice = (TextView) view.findViewById(R.id.offer_price);
			if (offerPrice == null)
				offerPrice = (TextView) view.findViewById(R.id.offer_price_1);

			// Assumes the layout holds a price view under one of the two ids; both missing would
			// throw here.
			offerPrice.setMaxLines(1);
			TextView offerRedeemedDate = (TextView) view.findViewById(R.id.offer_redeemed_date);
			if (offerRedeemedDate != null) {
				offerRedeemedDate.setVisibility(View.GONE);
			}
			Button addButton = (Button) view.findViewById(R.id.add_offer_button);
			if (addButton == null)
				addButton = (Button) view.findViewById(R.id.add_offer_button_1);

			ImageView transparentView = (ImageView) view.findViewById(R.id.transparent_view);
			ImageView imgfadeRibbon = (ImageView) view.findViewById(R.id.img_fade_ribbon);

			if (transparentView == null)
				transparentView = (ImageView) view.findViewById(R.id.transparent_view_1);

			if (imgfadeRibbon == null)
				imgfadeRibbon = (ImageView) view.findViewById(R.id.img_fade_ribbon_1);

			if (addButton != null)
				addButton.setTextColor(Color.WHITE);

			if (additionalPadding < 0)
				additionalPadding = 15;

			// Weekly specials have no separate "not added" look here and are drawn as already
			// added to the card.
			if (offer_type == Offer.OfferType.WeeklySpecials && offer_status == Offer.OfferStatus.NotAdded) {
				offer_status = Offer.OfferStatus.AddedToCard;
			}

			// transparentView must be found under one of its two ids, because every status branch
			// below dereferences it.
			if (offer_status == Offer.OfferStatus.NotAdded) {
				setVisibilityForRibbon(imgfadeRibbon, View.GONE);
				transparentView.setVisibility(View.GONE);
				setAddButton(addButton, mContext, additionalPadding, false);
			} else if (offer_status == Offer.OfferStatus.AddedToCardInProgress) {
				setVisibilityForRibbon(imgfadeRibbon, View.GONE);
				transparentView.setVisibility(View.GONE);
				// During an in-progress clip, the "added" look is applied only when the button has
				// no text yet, so a label already shown stays in place.
				if (TextUtils.isEmpty(addButton.getText()))
					setAddedButton(addButton, mContext, additionalPadding);
			} else if (offer_status == Offer.OfferStatus.AddedToCard) {

				if (offer_type == Offer.OfferType.WeeklySpecials) {
					setVisibilityForRibbon(imgfadeRibbon, View.GONE);
					transparentView.setVisibility(View.GONE);
					setAddedButton(addButton, mContext, additionalPadding);
				} else {
					setAddedButton(addButton, mContext, additionalPadding);
					// In compact view the overlay is INVISIBLE, so it keeps its layout space
					// without being drawn; non-compact views show it.
					transparentView.setVisibility(isCompactView ? View.INVISIBLE : View.VISIBLE);
					setVisibilityForRibbon(imgfadeRibbon, View.VISIBLE);
				}

			} else if (offer_status == Offer.OfferStatus.AddedToList) {
				setAddedButton(addButton, mContext, additionalPadding);
				transparentView.setVisibility(isCompactView ? View.INVISIBLE : View.VISIBLE);
				setVisibilityForRibbon(imgfadeRibbon, View.VISIBLE);
			} else if (offer_status == Offer.OfferStatus.CompanionNotAdded) {
				transparentView.setVisibility(View.GONE);
				setVisibilityForRibbon(imgfadeRibbon, View.GONE);
				setAddButton(addButton, mContext, additionalPadding, true);
			}
			// Statuses matched by no branch leave the views as they were, apart from this
			// elevation reset and the white text set above.
			addButton.setElevation(0);
		} else {
			// Compact GroceryRewards pods always get the "added" look on the primary button id,
			// with a density-scaled 18 dp padding.
			setAddedButton((Button) view.findViewById(R.id.add_offer_button), GlobalSettings.getSingleton().getMainActivity(), (int) (GlobalSettings.getSingleton().getAppContext().getResources().getDisplayMetrics().density * 18));
		}
	}

	/**
	 * Null-tolerant because some layouts have no fade ribbon under either id.
	 */
	private void setVisibilityForRibbon(View imgfadeRibbon, int visibility) {
		if(imgfadeRibbon != null){
			imgfadeRibbon.setVisibility(visibility);
		}

	}

	/**
	 * Variant given the views directly. Unlike the view-based one, AddedToCard here gets the "add"
	 * look, because a tap in that state adds the offer to the list (see handleNonCompanionAdd).
	 * transparentView and addButton must be non-null.
	 */
	@Override
	public void setAddButtonSettings(Button addButton, ImageView imgfadeRibbon, View transparentView, Offer.OfferStatus offer_status, Offer.OfferType offer_type, TextView offerRedeemedDate, int addRemoveMylistButton, float density) {
		SafewayMainActivity mContext = GlobalSettings.getSingleton().getMainActivity();

		// Same weekly-specials rule as the view-based overload, with an explicit null check on the
		// type.
		if (offer_type != null && offer_type == Offer.OfferType.WeeklySpecials && offer_status == Offer.OfferStatus.NotAdded) {
			offer_status = Offer.OfferStatus.AddedToCard;
		}

		// 18 dp in pixels; for example, density 3.0 gives 54.
		int additionalPadding = (int) (18 * density);

		if (offer_status == Offer.OfferStatus.NotAdded) {
			transparentView.setVisibility(View.GONE);
			setAddButton(addButton, mContext, additionalPadding, false);
			if (offerRedeemedDate != null) {
				// INVISIBLE rather than GONE keeps the date's space, so the pod layout does not
				// shift between states.
				offerRedeemedDate.setVisibility(View.INVISIBLE);
			}
		} else if (offer_status == Offer.OfferStatus.AddedToCardInProgress) {
			transparentView.setVisibility(View.GONE);

			// The in-progress look gets 10 dp more padding; with density 2.0 this gives 36 + 20 =
			// 56 px, narrowed back to int by the compound assignment.
			additionalPadding += (10 * density);
			if (offerRedeemedDate != null) {
				offerRedeemedDate.setVisibility(View.VISIBLE);
			}
			if (TextUtils.isEmpty(addButton.getText()))
				setAddedButton(addButton, mContext, additionalPadding);
		} else if (offer_status == Offer.OfferStatus.AddedToCard) {
			transparentView.setVisibility(View.GONE);
			setAddButton(addButton, mContext, additionalPadding, false);
			if (offerRedeemedDate != null) {
				offerRedeemedDate.setVisibility(View.INVISIBLE);
			}
		} else if (offer_status == Offer.OfferStatus.AddedToList) {
			setAddedButton(addButton, mContext, additionalPadding);
			transparentView.setVisibility(View.VISIBLE);
			if (offerRedeemedDate != null) {
				offerRedeemedDate.setVisibility(View.INVISIBLE);
			}
		}else if (offer_status == Offer.OfferStatus.CompanionNotAdded) {
			// CompanionNotAdded leaves the redeemed-date view at whatever visibility it already
			// had.
			transparentView.setVisibility(View.GONE);
			setAddButton(addButton, mContext, additionalPadding, true);
		}
		addButton.setElevation(0);
	}

	/**
	 * Variant for a bare button with no overlays. AddedToList shows a "remove from list" look when
	 * a shopping-list item id exists, and the plain "added" look when it does not. Null button or
	 * no main activity means no change.
	 */
	@Override
	public void setAddOfferButtonSettings(Button button, Offer.OfferStatus offer_status,String shoppingListItemId,Offer.OfferType offerType) {
		SafewayMainActivity mActivity = GlobalSettings.getSingleton().getMainActivity();

		if(button == null)
			return;
		if(mActivity == null)
			return;
		Context mContext = mActivity.getApplicationContext();

		// Density-scaled 18 dp padding, shared by the setAddButton and setAddedButton calls below.
		int additionalPadding = (int) (18 * mContext.getResources().getDisplayMetrics().density);


		if(offer_status==Offer.OfferStatus.NotAdded)
		{
			setAddButton(button,mContext,additionalPadding,false);
		}

		else if(offer_status== Offer.OfferStatus.AddedToCardInProgress) {
			if (TextUtils.isEmpty(button.getText()))
				setAddedButton(button, mContext, additionalPadding);
		}
		else if(offer_status==Offer.OfferStatus.AddedToCard){
			setAddButton(button,mContext,additionalPadding,false);
		}
		else if(offer_status==Offer.OfferStatus.AddedToList) {
			if (shoppingListItemId != null){
				button.setBackgroundResource(R.drawable.addtolistbutton_bg);
				button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_checkaddtolist_white,0,0,0);
				button.setText(mActivity.getString(R.string.remove_from_mylist));
				float density = mContext.getResources().getDisplayMetrics().density;
				// Gap between the check icon and the label; for example, density 3.0 gives 18 px.
				button.setCompoundDrawablePadding((int)(6*density));
				button.setTextColor(Color.WHITE);
			}
			else
				setAddedButton(button, mContext, additionalPadding);
		}
		else if(offer_status==Offer.OfferStatus.RemoveFromList) {
			float density = mContext.getResources().getDisplayMetrics().density;
			button.setText(mContext.getResources().getString(R.string.remove_from_mylist));
			button.setBackgroundResource(R.drawable.addtocard_redbg);
			// Red removal button at least 150 dp wide, with 15 dp side and 3 dp vertical padding,
			// each converted to pixels.
			button.setMinWidth(UiUtils.dipsToPixels(mContext, 150));
			button.setPadding(UiUtils.dipsToPixels(mContext, 15), UiUtils.dipsToPixels(mContext, 3), UiUtils.dipsToPixels(mContext, 15), UiUtils.dipsToPixels(mContext, 3));
			button.setTextColor(Color.WHITE);
		}else if(offer_status==Offer.OfferStatus.CompanionNotAdded) {
			setAddButton(button, mContext, additionalPadding, true);
		}
		button.setElevation(0);
	}

	/**
	 * Same state mapping as the three-view overload, but a second overlay is shown or hidden
	 * together with transparentView; both must be non-null.
	 */
	@Override
	public void setAddButtonSettings(Button addButton, ImageView imgfadeRibbon, View transparentView, View secondaryTransparentView, Offer.OfferStatus offer_status, Offer.OfferType offer_type, TextView offerRedeemedDate, int addRemoveMylistButton, float density) {
		SafewayMainActivity mContext = GlobalSettings.getSingleton().getMainActivity();

		if (offer_type == Offer.OfferType.WeeklySpecials && offer_status == Offer.OfferStatus.NotAdded) {
			offer_status = Offer.OfferStatus.AddedToCard;
		}

		int additionalPadding = (int) (18 * density);

		if (offer_status == Offer.OfferStatus.NotAdded) {
			secondaryTransparentView.setVisibility(View.GONE);
			transparentView.setVisibility(View.GONE);
			setAddButton(addButton, mContext, additionalPadding, false);
			if (offerRedeemedDate != null) {
				offerRedeemedDate.setVisibility(View.INVISIBLE);
			}
		} else if (offer_status == Offer.OfferStatus.AddedToCardInProgress) {
			transparentView.setVisibility(View.GONE);
			secondaryTransparentView.setVisibility(View.GONE);

			// Same extra 10 dp of in-progress padding as the overload without a second overlay.
			additionalPadding += (10 * density);
			if (offerRedeemedDate != null) {
				offerRedeemedDate.setVisibility(View.VISIBLE);
			}
			if (TextUtils.isEmpty(addButton.getText()))
				setAddedButton(addButton, mContext, additionalPadding);
		} else if (offer_status == Offer.OfferStatus.AddedToCard) {
			transparentView.setVisibility(View.GONE);
			secondaryTransparentView.setVisibility(View.GONE);
			setAddButton(addButton, mContext, additionalPadding, false);
			if (offerRedeemedDate != null) {
				offerRedeemedDate.setVisibility(View.INVISIBLE);
			}
		} else if (offer_status == Offer.OfferStatus.AddedToList) {
			setAddedButton(addButton, mContext, additionalPadding);
			transparentView.setVisibility(View.VISIBLE);
			secondaryTransparentView.setVisibility(View.VISIBLE);
			if (offerRedeemedDate != null) {
				offerRedeemedDate.setVisibility(View.INVISIBLE);
			}
		} else if (offer_status == Offer.OfferStatus.CompanionNotAdded) {
			transparentView.setVisibility(View.GONE);
			secondaryTransparentView.setVisibility(View.GONE);
			setAddButton(addButton, mContext, additionalPadding, true);
		}
		addButton.setElevation(0);
	}

	/**
	 * For stack-and-save, the look comes from the local database rather than a status: an existing
	 * list row gives the "added" look, and anything else gets the companion "add" look.
	 */
	@Override
	public void setAddButtonSettingsForStackAndSave(Button addButton, String offerID, int offerType, int addRemoveMylistButton, float density) {
		SafewayMainActivity mContext = GlobalSettings.getSingleton().getMainActivity();

		DBQueries db = new DBQueries();
		MyListItem listItem = db.getMyListItem(offerID, offerType);

		if (listItem != null) {
			setAddedButtonForStackAndSave(addButton, mContext, 18);
		} else {
			setAddButton(addButton, mContext, 18,true);
		}
		addButton.setElevation(0);
	}

	/**
	 * Loads the offer from the database, picks the table name for its type, writes the list row,
	 * then records the new status in CouponStateInfo and on the tag and view info. Any exception,
	 * including one from the database, is logged only under DEVELOPING and otherwise dropped.
	 */
	@Override
	public void addToMyList(Offer.OfferType offerType, Utils.TagObject tag, String gtin13, int position, ViewInfo vi, DBQueries db) {

		try {

			String offerID = tag.offerId;
			// With no offer id there is nothing to look up, so the call is a no-op.
			if(offerID ==null)
				return;
			Offer offerDetails = db.getOfferByOfferId(offerType, offerID, false);

			if (storeInfo == null)
				storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
			// Each supported type sets tag.tableName and writes the row through
			// addEachItemToMyList; a shopping-list item id already on the tag is copied onto the
			// offer first, so the row keeps it.
			switch (offerType) {
				case PersonalizedDeals:
					tag.tableName = "TB_PERSONALIZED_DEAL";
					if (!TextUtils.isEmpty(tag.shoppingListItemID)) {
						offerDetails.setShoppingListItemId(tag.shoppingListItemID);
					}
					db.addEachItemToMyList(offerDetails, "TB_PERSONALIZED_DEAL", storeInfo.getExternalStoreID(), "");
					break;
				case CouponCenter:
					tag.tableName = "TB_MANUFACTURER_COUPON";
					if (!TextUtils.isEmpty(tag.shoppingListItemID)) {
						offerDetails.setShoppingListItemId(tag.shoppingListItemID);
					}
					db.addEachItemToMyList(offerDetails, "TB_MANUFACTURER_COUPON", storeInfo.getExternalStoreID(), "");
					break;
				case WeeklySpecials:
					tag.tableName = "TB_WEEKLY_SPECIAL";
					if (!TextUtils.isEmpty(tag.shoppingListItemID)) {
						offerDetails.setShoppingListItemId(tag.shoppingListItemID);
					}
					// Weekly specials use the store id stored with that offer in the database, not
					// the selected store from preferences.
					db.addEachItemToMyList(offerDetails, "TB_WEEKLY_SPECIAL", db.getStoreIdForWeeklySpecials(tag.offerId), "");
					break;
				// For UPC offers the tag records TB_SHOPPING_LIST while the row is written with
				// TB_PURCHASE_HISTORY as its table argument.
				case UPC:
					tag.tableName = "TB_SHOPPING_LIST";
					if (!TextUtils.isEmpty(tag.shoppingListItemID)) {
						offerDetails.setShoppingListItemId(tag.shoppingListItemID);
					}
					db.addEachItemToMyList(offerDetails, "TB_PURCHASE_HISTORY", storeInfo.getExternalStoreID(), "");
					break;
				// Other types only copy the item id and return, so no list state, view mode or
				// counter is updated for them.
				default:
					if (!TextUtils.isEmpty(tag.shoppingListItemID)) {
						offerDetails.setShoppingListItemId(tag.shoppingListItemID);
					}
					return;
			}
			// The id is registered as on-list before the status is read back, so getOfferStatus
			// sees the new list entry.
			CouponStateInfo.updateMyListOfferIds(offerID, offerType);
			tag.offerStatus = CouponStateInfo.getOfferStatus(offerID, offerType);
			// Related-offer pods keep their current view mode; every other category takes the
			// refreshed status.
			if (tag.category != null && tag.category.equalsIgnoreCase(OmnitureTag.RELATED_OFFERS)){
			}
			else
				vi.mode = tag.offerStatus;
			// Called with canNotifyUser and isCalledByDbMigration both false, so the counter
			// refreshes unless vi.parent_view equals the 30000000 value checked there.
			updateNavDrawerCounter(GlobalSettings.getSingleton().getMainActivity(), vi.parent_view, false, false);
		} catch (Exception e)
		{
			if (LogAdapter.DEVELOPING)
				LogAdapter.error(this.tag, "addToMyList::" +LogAdapter.stack2string(e));
		}

	}

	/**
	 * Signed-out users may tap only TextItem, WeeklySpecials and NONE offers; any other type opens
	 * the sign-in dialog instead.
	 */
	@Override
	public void onClick(OfferBaseFragment fragment, Utils.TagObject tag, int position, float density, boolean in_recently_viewed){
		if (!GlobalSettings.getSingleton().getIsLoggedIn()
				&& tag.getOfferTypeInt() != Offer.OfferType.TextItem.ordinal()
				&& tag.getOfferTypeInt() != Offer.OfferType.WeeklySpecials.ordinal()
				&& tag.getOfferTypeInt() != Offer.OfferType.NONE.ordinal()) {
			fragment.showSignInDialog();
		} else {
			try {
				List<Offer> companionOffers = null;
				if (tag.companionOffers != null)
					companionOffers = OfferUtil.getCompanionOffers(tag.companionOffers);

					// The add-all path needs the feature flag and more than one companion offer; a
					// single companion offer goes through the single-offer path.
					if (GlobalSettings.isCompanionOffersEnabled && companionOffers != null && companionOffers.size() > 1) {
						handleCompanionAddAll(companionOffers, fragment, tag, position, density, in_recently_viewed);
					} else {
						handleNonCompanionAdd(fragment, tag, position, density, in_recently_viewed);
					}

				// Set after either path returns normally, even one that returned early without
				// changing anything.
				GlobalSettings.isMylistItemUpdated = true;
			} catch (Exception e) {
				e.printStackTrace();
				if (LogAdapter.DEVELOPING){
					LogAdapter.error(this.tag,"onClick::" + LogAdapter.stack2string(e));
				}
			}
		}
	}

	/**
	 * Ignores taps while a clip is in progress or once the offer is on the list. From NotAdded or
	 * CompanionNotAdded it clips to the card first, then adds to the list; from AddedToCard it
	 * adds to the list directly.
	 */
	private void handleNonCompanionAdd(OfferBaseFragment fragment, Utils.TagObject tag, int position, float density, boolean in_recently_viewed) throws Exception {
		if (tag.offerStatus == Offer.OfferStatus.AddedToCardInProgress)
			return;

		if (tag.offerStatus == Offer.OfferStatus.AddedToList)
			return;

		if (tag.offerStatus == Offer.OfferStatus.NotAdded || tag.offerStatus == Offer.OfferStatus.CompanionNotAdded) {
			// Offline taps show a message and return before the status changes, so no analytics
			// event is sent.
			if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
				fragment.showNoNetworkMessage();
				return;
			}
			// The status is set to in-progress and drawn before the clip request, so the pod
			// reflects the tap at once.
			tag.offerStatus = Offer.OfferStatus.AddedToCardInProgress;
			updatePodUI(tag.v, tag.offerStatus, tag.getOfferType(), position, density);
			fragment.addToMyCard(tag.getOfferType(), tag);
			// True only if tag.offerStatus has become AddedToCard by the time addToMyCard returns;
			// otherwise the list step is left to whatever later changes the status.
			if (tag.offerStatus == Offer.OfferStatus.AddedToCard) {
				fragment.addToMyList(tag, Utils.generateJson("L", tag).toString());
				updatePodUI(tag.v, Offer.OfferStatus.AddedToList, tag.getOfferType(), position, density);
			}
		}else if (tag.offerStatus == Offer.OfferStatus.AddedToCard) {
			fragment.addToMyList(tag, Utils.generateJson("L", tag).toString());
			updatePodUI(tag.v, Offer.OfferStatus.AddedToList, tag.getOfferType(), position, density);
		}

		Fragment baseFragment = ViewManager.getInstance().getCurrentFragment();
		OmnitureContextData ocd = new OmnitureContextData();
		// Sends a single-clip event with a count of 0; welcome offers report the fixed label
		// "welcome-offer-clip" in place of their title.
		ocd.setCouponClipValues(null, null, null, null, null, null, OmnitureTagKt.Companion.getACTION_COUPON_CLIPPED(), tag.viewType, tag.offerId,  ((tag.isWelcomeOffer) ? "welcome-offer-clip" : tag.title), tag.offerType.name(), OmnitureTagKt.Companion.getACTION_SINGLE_CLIPPED_METHOD(), 0);
		OmnitureTagKt.getInstance().trackActionOrStateCall(true, ocd);

	}

	/**
	 * Splits the companion offers by local list state: offers with no list row are clipped and
	 * added, and offers whose row has the same id are added to the list again. For example, three
	 * companions where one already has a row give two to clip and one to re-list.
	 */
	private void handleCompanionAddAll(List<Offer> companionOffers, OfferBaseFragment fragment, Utils.TagObject tag, int position, float density, boolean in_recently_viewed) {
		List<Offer> offersToProcess = new ArrayList<>();
		List<Offer> offersToProcessForMyList = new ArrayList<>();
		DBQueries db = new DBQueries();
		if (companionOffers != null) {
			for (Offer offer : companionOffers) {
				MyListItem myListItem = db.getMyListItem(offer.getOfferId(), offer.getOfferTypeInt());
				if (myListItem == null)
					offersToProcess.add(offer);
				else {
					// A row is counted only when its offer id equals the companion's id.
					if (TextUtils.equals(offer.getOfferId(), myListItem.getOfferId())) {
						offersToProcessForMyList.add(offer);
					}
				}
			}
		}
		// When neither list has entries, the network check, requests, UI update and animation are
		// skipped, but the tooltip and analytics below still run.
		if (offersToProcess.size() > 0 || offersToProcessForMyList.size() > 0) {
			if (!Utils.isNetworkActive(GlobalSettings.getSingleton().getUiContext())) {
				fragment.showNoNetworkMessage();
				return;
			}
			// Clipping is requested before the list add for the same offers.
			fragment.addToMyCard(tag.getOfferType(), offersToProcess, tag);
			fragment.addToMyList(offersToProcess);

			if (offersToProcessForMyList.size() > 0) {
				fragment.addToMyList(offersToProcessForMyList);
			}
			// Recently-viewed pods are forced to the AddedToList look; other pods use the overload
			// keyed by offer id and type.
			if (in_recently_viewed)
				updatePodUI(tag.v, Offer.OfferStatus.AddedToList, tag.getOfferType(), position, density);
			else
				updatePodUI(tag.v, tag.getOfferId(), tag.getOfferTypeInt(), position, density);

			fragment.playAnimationForCompanionOffers(tag);
		}
		OfferUtil.showListToolTip(companionOffers);
		// Only newly clipped offers are reported, so re-listed offers do not count toward the clip
		// total.
		trackAddAllCouponClick(offersToProcess, tag.viewType);
	}

	/**
	 * Builds pipe-joined ids, titles and type names in list order; for example, offers A and B
	 * give "A|B". It then reports them in one analytics event with the offer count.
	 */
	public void trackAddAllCouponClick(List<Offer> offersToProcess, int viewType) {

		Set<Offer.OfferType> offerTypeUnique = new LinkedHashSet<>();
		Set<String> titleUnique = new LinkedHashSet<>();

		Fragment baseFragment = ViewManager.getInstance().getCurrentFragment();

		couponID = new StringBuilder();
		StringBuilder title = new StringBuilder();
		StringBuilder types = new StringBuilder();

		// The first offer is detected by couponID still being empty, so it gets no leading
		// separator.
		for (Offer offer : offersToProcess) {
			if (couponID.toString().isEmpty()) {
				couponID.append(offer.getOfferId());
				title.append(offer.getTitle());
				types.append(offer.getType().name());
			} else {
				couponID.append("|" + offer.getOfferId());
				title.append("|" + offer.getTitle());
				types.append("|" + offer.getType().name());
			}
			offerTypeUnique.add(offer.getType());
			titleUnique.add(offer.getTitle());
		}

		// The clip method and page name depend on the current fragment's class; fragments of any
		// other class keep the previous values.
		if (baseFragment instanceof StackAndSaveOfferFragment) {
			couponClipMethod = "stackandsave";
			pageName = "StackAndSaveScreen";
		} else if (baseFragment instanceof ScanOfferDialogFragment) {
			couponClipMethod = "ScanOfferDetailScreen";
			pageName = "StackAndSaveScreen";
		} else if (baseFragment instanceof JustForUFragment){
			couponClipMethod = "stackandsave";
			pageName = "JustForUScreen";
		}

		Offer.OfferType offerTypeString = null;

		if ((offerTypeUnique.size() == 1 && offerTypeUnique.size() == 1)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				offerTypeString = offerTypeUnique.stream().findFirst().get();
			} else {
				offerTypeString = offerTypeUnique.iterator().next();
			}
		}

		FragmentManager fmgr = null ;

		if(GlobalSettings.getSingleton().getMainActivity()!=null)
			fmgr = GlobalSettings.getSingleton().getMainActivity().getSupportFragmentManager();
		// previousPageName is refreshed only when a main activity exists to supply a fragment
		// manager.
		if (fmgr != null)
			previousPageName = ViewManager.getInstance().getPreviousPageName(fmgr);

		OmnitureContextData ocd = new OmnitureContextData();
		// Titles and types are reported with duplicates kept; the count is the number of offers in
		// the list.
		ocd.setCouponClipValues(null, null, null, null, null, null, OmnitureTagKt.Companion.getACTION_COUPON_CLIPPED(), viewType, couponID.toString(), title.toString(), types.toString(), couponClipMethod, offersToProcess.size());
		OmnitureTagKt.getInstance().trackActionOrStateCall(true, ocd);

	}

	/**
	 * Marks the offer as clip-in-progress and then queues a high-priority network task that
	 * carries the clip JSON, fragment, tag and brand name. Exceptions are logged only under
	 * DEVELOPING.
	 */
	@Override
	public void callClipOperation(String offerId, OfferBaseFragment fragment, Utils.TagObject tag) {
		try{
			CouponStateInfo.updateClipInProgressOfferIds(offerId);
			Store store;
			NWTaskObj obj = new NWTaskObj();
			// The no-argument Handler binds to the calling thread's Looper, so this must run on a
			// thread that has one, such as the main thread.
			obj.setHandler(new Handler());
			obj.setOfferBaseFragment(fragment);
			obj.setClipJsonString(Utils.generateJson("L", tag).toString());
			obj.setOfferType(tag.getOfferType());
			obj.setOfferId(offerId);
			// dbId is reset to 0 on the tag that travels with the task.
			tag.dbId = 0;
			obj.setTagObject(tag);

			StoreInfoPreferences storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
			store = storeInfo.getSelectedStore();

			// With no selected store, the brand name falls back to the app's brand string in upper
			// case.
			if (store == null)
				obj.setBrandName(fragment.getString(R.string.brand_name).toUpperCase());
			else
				obj.setBrandName(store.getName());

			ExternalNwTask task = new ExternalNwTask(48);
			task.setObj(obj);
			task.setisHighPriority(true);
			ExternalNwTaskScheduler.getInstance().addTask(task);
		}catch (Exception ex)
		{
			if (LogAdapter.DEVELOPING){
				LogAdapter.error(this.tag, "callClipOperation::" + LogAdapter.stack2string(ex));
			}
		}
	}

	/**
	 * Companion variant: one queued task carries every offer's clip JSON, and each offer id is
	 * marked in progress first. companionOffers must be non-null because the loop below iterates
	 * over it.
	 */
	@Override
	public void callClipOperation(Offer.OfferType offerType,
								  OfferBaseFragment fragment, List<Offer> companionOffers, Utils.TagObject tag) {
		Store store;
		NWTaskObj obj = new NWTaskObj();
		obj.setHandler(new Handler());
		obj.setOfferBaseFragment(fragment);
		obj.setCompanionOffers(companionOffers);
		obj.setTagObject(tag);

		// If building the JSON fails, the error is logged only under DEVELOPING and the task is
		// still queued without a clip string.
		try {
			obj.setClipJsonString(Utils.generateJson("L", companionOffers).toString());
		}catch (Exception ex)
		{
			if (LogAdapter.DEVELOPING){
				LogAdapter.error(this.tag, "callClipOperation::" + LogAdapter.stack2string(ex));
			}
		}
		obj.setOfferType(offerType);

		StoreInfoPreferences storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
		store = storeInfo.getSelectedStore();

		if (store == null)
			obj.setBrandName(fragment.getString(R.string.brand_name).toUpperCase());
		else
			obj.setBrandName(store.getName());

		for (Offer offer : companionOffers) {
			CouponStateInfo.updateClipInProgressOfferIds(offer.getOfferId());
		}

		ExternalNwTask task = new ExternalNwTask(48);
		task.setObj(obj);
		task.setisHighPriority(true);
		ExternalNwTaskScheduler.getInstance().addTask(task);

	}

	/**
	 * Refreshes the "My List" drawer badge only for calls that are neither from database migration
	 * nor meant to notify the user, and skips the value 30000000. Exceptions from the activity are
	 * logged under DEVELOPING only.
	 */
	@Override
	public void updateNavDrawerCounter(SafewayMainActivity activity, int counterValue, boolean canNotifyUser, boolean isCalledByDbMigration) {
		if(!isCalledByDbMigration && !canNotifyUser && counterValue != 30000000){
			try {
			activity.setNavItemCounter("My List", true, true);
			} catch (Exception ex)
			{
				if (LogAdapter.DEVELOPING) {
					LogAdapter.error("AddButtonInterface", "updateNavDrawerCounter::" + LogAdapter.stack2string(ex));
				}
			}
		}
	}
}
