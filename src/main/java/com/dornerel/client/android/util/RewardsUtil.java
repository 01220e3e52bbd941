/*
 * Turns a grocery rewards response, given either as a parsed model or as a raw JSON string, into a
 * list of Offer objects and a matching list of database rows, then refreshes the grocery reward
 * table with those rows. Both parsers fill the same columns, store the list in the static
 * grOfferList that getGrOfferList exposes, and return it, so the last parse is state shared by
 * every caller. A status of C or D marks an offer clipped and also records its id through
 * CouponStateInfo. sendResult separately posts a network outcome to a fragment on the handler's
 * thread.
 */
package com.dornerel.client.android.util;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.db.GroceryRewardDbManager;
import com.dornerel.client.android.model.GrOffer;
import com.dornerel.client.android.model.GroceryRewards;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsUtil {

	/**
	 * Written to the IS_MYLIST column of every parsed row, so each newly stored offer starts
	 * outside the shopping list.
	 */
	private static final int NOT_IN_SHOPPING_LIST = 0; 
	
	/**
	 * Last list built by either parser, or set through setGrOfferList; null until one of them
	 * assigns it, and replaced by a new list rather than cleared on each parse.
	 */
	private static ArrayList<Offer> grOfferList ;
	
	public static ArrayList<Offer> getGrOfferList() {
		return grOfferList;
	}

	public static void setGrOfferList(ArrayList<Offer> grOfferList) {
		RewardsUtil.grOfferList = grOfferList;
	}

	/**
	 * Helper function to send the results back to the fragment (eg. UI)
	 * 
	 * @param handler
	 *            which thread is to execute this runnable
	 * @param fragment
	 *            the fragment that implements onNetworkResult()
	 * @param status
	 *            status code of network result
	 * @param isHierarchy
	 *            flag to check if the offers are for hierarchy category or leaf
	 *            category
	 * @param statusCode
	 *            status code passed on to the fragment
	 * @param error_code
	 *            error code received from the network response
	 * @param error_string
	 *            error message received from the network response
	 * @param isStoreSelect
	 *            flag passed on to the fragment
	 */
	public static void sendResult(Handler handler, final BaseFragment fragment,
			final int status, final boolean isHierarchy, final int statusCode,
			final String error_code, final String error_string,
			final boolean isStoreSelect) {
		// A missing handler or fragment drops the result silently instead of throwing.
		if (handler == null || fragment == null) {
			return;
		}
		// Posting makes onNetworkResult run on the thread of the handler's looper; the parameters
		// are final so the anonymous Runnable can capture them.
		handler.post(new Runnable() {

			@Override
			public void run() {
				// The offer type passed on is always GroceryRewards, and the last argument is
				// always 0.
				fragment.onNetworkResult(status,
						Offer.OfferType.GroceryRewards, isHierarchy, statusCode,
						error_code, error_string, isStoreSelect, 0);
			}

		});
	}
	
	/**
	 * Method which will be used to store the parsed grocery rewards response
	 * 
	 * @param resultJSONObject 
	 * 		  parsed grocery rewards response.
	 * @return arraylist after parsing response
	 */
	public static ArrayList<Offer> handleRetrofitAPIResponse(GroceryRewards resultJSONObject) {
		
		Offer item = null;
		GroceryRewardDbManager groceryRewardDbManager = null;
		GrOffer element = null;
		// A null response skips everything below, so whatever grOfferList held before (possibly
		// null) is returned unchanged.
		if(resultJSONObject != null){

			List<GrOffer> grOffers = null;
			ArrayList<ContentValues> arrayOfValues = new ArrayList<ContentValues>();
			// The list is reset before the ack check, so a response whose ack is not "0" returns
			// an empty list and leaves the database as it was.
			grOfferList = new ArrayList<Offer>();
			ContentValues newOffer = null;
			 if(resultJSONObject.getAck().equals("0"))
				{
				
				 	grOffers = resultJSONObject.getGrOffers();

				// With no offer list the database is not touched; an empty offer list, by
				// contrast, still reaches the delete below and so removes the stored rows whose
				// IS_ADDEDMYGROCERY is 0.
				if (grOffers !=null) {

					for (int i = 0; i < grOffers.size(); i++) {
						// Each offer is built twice in step: an Offer for the caller and a
						// ContentValues row for the database, holding the same values wherever
						// both are set.
						item = new Offer();
						newOffer = new ContentValues();
						element = grOffers.get(i);
						
						item.setOfferId(element.getGroceryRewardId());
						
						newOffer.put("OFFER_ID",
								element.getGroceryRewardId());

						String clipStatus = element.getStatus();

						if(LogAdapter.DEVELOPING)
							LogAdapter.detailedverbose("", "----->:::"+clipStatus);
						int clipstatusInt = 0;

						// Status C or D counts as clipped (1); any other value, including null or
						// empty, counts as not clipped (0). For example "C" gives 1 and "A" gives
						// 0.
						if (!TextUtils.isEmpty(clipStatus)
								&& (clipStatus.equals("C") || clipStatus
										.equals("D"))) {
							
							clipstatusInt = 1;
							

						} else {

							clipstatusInt = 0;
						}
						item.setClipStatus(clipstatusInt);
						newOffer
								.put("IS_CLIPPED",
										clipstatusInt);

						newOffer.put("IS_MYLIST", NOT_IN_SHOPPING_LIST);

						
						// Clipped offers are remembered as the user's card offer ids
						String offerId = element.getGroceryRewardId();
						if(clipstatusInt ==1 && !TextUtils.isEmpty(offerId) )
						{
							CouponStateInfo.updateMyCardOfferIds(offerId);
							
						}
						
						newOffer.put("DESCRIPTION",
								element.getDescription());
						item.setDescription(element.getDescription());

						newOffer.put("IMAGE_LINK",
								element.getImage());
						item.setImageLink(element.getImage());

						// Missing or unparsable dates do not throw here: the TimeUtil helpers fall
						// back to the current time, so such an offer starts now and also ends now
						// rather than at the end of the day.
						newOffer.put("START_DATE",
								TimeUtil.getStartDateFromJSONString(
										element.getStartDate()).getTime());
						item.setStartDate(TimeUtil.getStartDateFromJSONString(
								element.getStartDate()).getTime());

						newOffer.put("END_DATE",
								TimeUtil.getEndOfDayFromJSONString(
										element.getEndDate()).getTime());
						item.setEndDate(TimeUtil.getEndOfDayFromJSONString(
								element.getEndDate()).getTime());

						// Display dates go through the same helpers as the offer dates, so they
						// get the same EST-to-device shift for the start and the same 23:59:59
						// local end of day.
						long dispStartDate = TimeUtil.getStartDateFromJSONString(
								element.getDisplayStartDate()).getTime();
						newOffer.put("DISPLAY_START_DATE",
								dispStartDate);
						item.setDisplayStartDate(dispStartDate);
 
						long dispEndDate = TimeUtil.getEndOfDayFromJSONString(
								element.getDisplayEndDate()).getTime();
						newOffer.put("DISPLAY_END_DATE",
								dispEndDate);
						item.setDisplayEndDate(dispEndDate);

						// Null text fields are stored as empty strings so these columns always get
						// a value; REWARDS_REQUIRED and SPECIAL_RANK, by contrast, are put exactly
						// as the model returns them.
						newOffer.put(
								"GR_REWARD_ID",
								element.getGroceryRewardId() == null ? ""
										: element.getGroceryRewardId());
						item.setRewardId(element.getGroceryRewardId() == null ? ""
								: element.getGroceryRewardId());

						newOffer.put("priceType", 
								element.getPriceType() == null ? ""
										: element.getPriceType().toString());

						newOffer.put("priceSubType", 
								element.getPriceSubType() == null ? ""
										: element.getPriceSubType().toString());

						newOffer.put("OFFER_PRICE", 
								element.getOfferPrice() == null ? ""
										: element.getOfferPrice());
						item.setOfferPrice(element.getOfferPrice() == null ? ""
								: element.getOfferPrice());

						newOffer.put("OFFER_TS", 
								element.getOfferTs() == null ? ""
										: element.getOfferTs());

						newOffer.put("USAGE_TYPE", 
								element.getUsageType() == null ? ""
										: element.getUsageType());

						// The offer program string is mapped to an int by OfferUtil, with null
						// passed as an empty string; the same int goes to COUPON_TYPE and to the
						// Offer.
						newOffer.put("COUPON_TYPE", 
								OfferUtil
										.getOfferTypeIntFromStr(element
												.getOfferPgm() == null ? ""
												: element.getOfferPgm()));
						item.setOfferTypeInt(OfferUtil
								.getOfferTypeIntFromStr(element
										.getOfferPgm() == null ? ""
										: element.getOfferPgm()));

						item.setType(Offer.OfferType.GroceryRewards);
						newOffer.put("OFFER_SUB_PROGRAM", 
								element.getOfferSubPgm() == null ? ""
										: element.getOfferSubPgm().toString());
						newOffer.put("PURCHASE_IND", 
								element.getPurchaseInd() == null ? ""
										: element.getPurchaseInd());
						newOffer.put("CATEGORY_RANK", 
								element.getCategoryRank() == null ? ""
										: element.getCategoryRank());
						newOffer.put("CLIP_TS", 
								element.getClipTs() == null ? ""
										: element.getClipTs().toString());
						newOffer.put("title", 
								element.getTitle() == null ? "" : element.getTitle());
						item.setTitle(element.getTitle() == null ? "" : element.getTitle());

						newOffer.put("REWARDS_REQUIRED", 
								element.getRewardsRequired());

						item.setRewardsRequired(element.getRewardsRequired());

						newOffer.put("BRAND", 
								element.getBrand() == null ? "" : element.getBrand().toString());

						newOffer.put("DISCLAIMER", 
								element.getGeneralDisclaimer() == null ? ""
										: element.getGeneralDisclaimer());
						item.setDisclaimer(element.getGeneralDisclaimer() == null ? ""
								: element.getGeneralDisclaimer());
						newOffer
								.put("VENDOR_BANNER_CODE", 
										element.getVndrBannerCd() == null ? ""
												: element.getVndrBannerCd().toString());
						newOffer.put("CATEGORIES", 
								element.getCategory() == null ? ""
										: element.getCategory());
						item.setCategories(element.getCategory() == null ? "" : element.getCategory());

						item.setVendorBannerCode(element.getVndrBannerCd() == null ? "" : element.getVndrBannerCd().toString());
						// Every new offer is marked as not added (0) in both the Offer and the
						// row; that value is what the delete below matches.
						item.setIsAddedMyGrocery(0);
						newOffer.put("IS_ADDEDMYGROCERY",
								0);
						item.setStatus(Offer.OfferStatus.NotAdded);
						newOffer.put("SPECIAL_RANK",
								element.getSpecialRank());
						grOfferList.add(item);
						arrayOfValues.add(newOffer);
					}
					
					// Old rows with IS_ADDEDMYGROCERY = 0 are deleted before the new rows are
					// inserted; in the reverse order the delete would also remove the rows just
					// inserted, since each of them carries 0. Rows with any other value survive
					// the refresh.
					groceryRewardDbManager = new GroceryRewardDbManager();
					groceryRewardDbManager
							.deleteGroceryRewardItemFromDb("IS_ADDEDMYGROCERY = 0");
					// An empty offer list skips the insert, but the delete above has already taken
					// effect.
					if (arrayOfValues.size() > 0) {
						groceryRewardDbManager.insertGRItemsToDb(arrayOfValues);

					}
				} // if (grOffers !=null)
			}  //if ack=0
		} // If resultJSONObject <> null
		return grOfferList;
		
	}
	
	/**
	 * Method which will be used to parse JSON response from legacy API Handler
	 * 
	 * @param resultString
	 *            result from service interpreted as String.
	 * @return offer list
	 */
	public static ArrayList<Offer> handleLegacyAPIHandlerResponse(String resultString) {
		
		Offer item = null;
		JSONObject grOffersJsonObj = null;
		GroceryRewardDbManager groceryRewardDbManager = null;
		// As in the model parser, a null string returns the previous grOfferList unchanged.
		if(resultString != null){

			JSONObject resultJSONObject;
			JSONArray grOffers = null;
			ArrayList<ContentValues> arrayOfValues = new ArrayList<ContentValues>();
			ContentValues newOffer = null;
			 try {
				// If the string is not valid JSON the constructor throws before grOfferList is
				// reset, so the catch below leads to returning the previous list.
				resultJSONObject = new JSONObject(resultString);
				grOfferList = new ArrayList<Offer>();
				// getString throws JSONException when ack is missing, which ends the parse through
				// the catch below with an empty list and no database change.
				if(resultJSONObject.getString("ack").equals("0"))
				{
				 // optJSONArray gives null for a missing or non-array grOffers value, which skips
				 // both the loop and the database refresh.
				 grOffers = resultJSONObject.optJSONArray("grOffers");

				if (grOffers != null) {

					for (int i = 0; i < grOffers.length(); i++) {
						item = new Offer();
						newOffer = new ContentValues();
						// getJSONObject throws for an element that is not an object; offers added
						// before it stay in grOfferList, but the database is left unchanged
						// because the delete and insert come after the loop.
						grOffersJsonObj = grOffers.getJSONObject(i);
						
						// optString yields an empty string for a missing key, so absent fields are
						// stored and set as empty strings rather than nulls.
						item.setOfferId(grOffersJsonObj.optString("groceryRewardId"));
						
						newOffer.put("OFFER_ID",
								grOffersJsonObj.optString("groceryRewardId"));

						String clipStatus = grOffersJsonObj.optString("status");

						if(LogAdapter.DEVELOPING)
							LogAdapter.detailedverbose("", "----->:::"+clipStatus);
						int clipstatusInt = 0;

						if (!TextUtils.isEmpty(clipStatus)
								&& (clipStatus.equals("C") || clipStatus
										.equals("D"))) {
							
							clipstatusInt = 1;
							

						} else {

							clipstatusInt = 0;
						}
						item.setClipStatus(clipstatusInt);
						newOffer
								.put("IS_CLIPPED",
										clipstatusInt);

						newOffer.put("IS_MYLIST", NOT_IN_SHOPPING_LIST);

						
						// Clipped offers are remembered as the user's card offer ids
						String offerId = grOffersJsonObj.optString("groceryRewardId");
						if(clipstatusInt ==1 && !TextUtils.isEmpty(offerId) )
						{
							CouponStateInfo.updateMyCardOfferIds(offerId);
							
						}
						
						newOffer.put("DESCRIPTION",
								grOffersJsonObj.optString("description"));
						item.setDescription(grOffersJsonObj.optString("description"));

						newOffer.put("IMAGE_LINK",
								grOffersJsonObj.optString("image"));
						item.setImageLink(grOffersJsonObj.optString("image"));

						newOffer.put("START_DATE",
								TimeUtil.getStartDateFromJSONString(
										grOffersJsonObj.optString("startDate")).getTime());
						item.setStartDate(TimeUtil.getStartDateFromJSONString(
								grOffersJsonObj.optString("startDate")).getTime());

						newOffer.put("END_DATE",
								TimeUtil.getEndOfDayFromJSONString(
										grOffersJsonObj.optString("endDate")).getTime());
						item.setEndDate(TimeUtil.getEndOfDayFromJSONString(
								grOffersJsonObj.optString("endDate")).getTime());

						long dispStartDate = TimeUtil.getStartDateFromJSONString(
								grOffersJsonObj.optString("displayStartDate","")).getTime();
						newOffer.put("DISPLAY_START_DATE",
								dispStartDate);
						item.setDisplayStartDate(dispStartDate);
 
						long dispEndDate = TimeUtil.getEndOfDayFromJSONString(
								grOffersJsonObj.optString("displayEndDate")).getTime();
						newOffer.put("DISPLAY_END_DATE",
								dispEndDate);
						item.setDisplayEndDate(dispEndDate);

						newOffer.put("GR_REWARD_ID",
								grOffersJsonObj.optString("groceryRewardId"));
						item.setRewardId(grOffersJsonObj.optString("groceryRewardId"));

						newOffer.put("priceType", 
								grOffersJsonObj.optString("priceType"));

						newOffer.put("priceSubType", 
								grOffersJsonObj.optString("priceSubType"));

						newOffer.put("OFFER_PRICE", 
								grOffersJsonObj.optString("offerPrice"));
						item.setOfferPrice(grOffersJsonObj.optString("offerPrice"));

						newOffer.put("OFFER_TS", 
								grOffersJsonObj.optString("offerTs"));

						newOffer.put("USAGE_TYPE", 
								grOffersJsonObj.optString("usageType"));

						newOffer
								.put("COUPON_TYPE", 
										OfferUtil
										.getOfferTypeIntFromStr(grOffersJsonObj
												.optString("offerPgm")));
						item.setOfferTypeInt(OfferUtil
								.getOfferTypeIntFromStr(grOffersJsonObj
										.optString("offerPgm")));

						item.setType(Offer.OfferType.GroceryRewards);
						newOffer.put("OFFER_SUB_PROGRAM", 
								grOffersJsonObj.optString("offerSubPgm"));
						newOffer.put("PURCHASE_IND", 
								grOffersJsonObj.optString("purchaseInd"));
						newOffer.put("CATEGORY_RANK", 
								grOffersJsonObj.optString("categoryRank"));
						newOffer.put("CLIP_TS", 
								grOffersJsonObj.optString("clipTs"));
						newOffer.put("title", 
								grOffersJsonObj.optString("title"));
						item.setTitle(grOffersJsonObj.optString("title"));

						// The value is stored as text in the row but parsed to an int for the
						// Offer: "5" gives 5, while an empty or non-numeric value such as "abc"
						// throws NumberFormatException and gives 0.
						if (grOffersJsonObj.optString("rewardsRequired") != null){
							
							newOffer.put("REWARDS_REQUIRED", 
									grOffersJsonObj.optString("rewardsRequired"));
							
							try{
								item.setRewardsRequired(Integer.parseInt(grOffersJsonObj.optString("rewardsRequired")));
							}
							catch(NumberFormatException Ex)
							{
							item.setRewardsRequired(0);
							}

						}// End if rewardsRequired notnull
						
						
						newOffer.put("BRAND", 
								grOffersJsonObj.optString("brand"));

						newOffer.put("DISCLAIMER", 
								grOffersJsonObj.optString("generalDisclaimer"));
						item.setDisclaimer(grOffersJsonObj.optString("generalDisclaimer"));
						newOffer
								.put("VENDOR_BANNER_CODE", 
										grOffersJsonObj.optString("vndrBannerCd"));
						newOffer.put("CATEGORIES", 
								grOffersJsonObj.optString("category"));
						item.setCategories(grOffersJsonObj.optString("category"));

						item.setVendorBannerCode(grOffersJsonObj.optString("vndrBannerCd"));
						item.setIsAddedMyGrocery(0);
						newOffer.put("IS_ADDEDMYGROCERY",
								0);
						item.setStatus(Offer.OfferStatus.NotAdded);
						newOffer.put("SPECIAL_RANK",
								grOffersJsonObj.optString("specialRank"));
						grOfferList.add(item);
						arrayOfValues.add(newOffer);
					}
					
					// Same delete-then-insert refresh as in the model parser, for the same
					// ordering reason.
					groceryRewardDbManager = new GroceryRewardDbManager();
					groceryRewardDbManager
							.deleteGroceryRewardItemFromDb("IS_ADDEDMYGROCERY = 0");
					if (arrayOfValues.size() > 0) {
						groceryRewardDbManager.insertGRItemsToDb(arrayOfValues);

					}
				} // if (grOffers !=null)
			}  //if ack=0
			}catch (JSONException e) {
				// JSON errors are only printed; the method still returns grOfferList in whatever
				// state the failure left it.
				e.printStackTrace();
			}
		} // If resultString <> null
		return grOfferList;
		
	}

}
