package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DBQueries extends BaseDbManager {
	private String TAG;

	public HashMap<String, String> getCategoryInfo() {

		HashMap<String, String> categoryMap = null;
		Cursor categoryCursor = null;
		try {
			categoryCursor = _sqliteDb.query(
					"TB_CATEGORY",
					new String[]{"CATEGORIES", "CATEGORY_ID"}, "CATEGORY_ID IS NOT NULL",
					null, null, null, null);
			if (categoryCursor != null && categoryCursor.moveToFirst()) {
				categoryMap =  new HashMap<String, String>();
				do {
					String categoryName= categoryCursor.getString(categoryCursor.getColumnIndex("CATEGORIES"));
					String categoryId =  categoryCursor.getString(categoryCursor.getColumnIndex("CATEGORY_ID"));
					categoryMap.put(categoryName, categoryId);

				} while (categoryCursor.moveToNext());
			}

			// Fall back to the bundled category resources when the table holds none
			if(categoryMap == null)
			{
				categoryMap =  new HashMap<String, String>();
				Context context = GlobalSettings.getSingleton().getAppContext();
				String categoryNames[] = context.getResources().getStringArray(R.array.categories);
				String categoryIds[] = context.getResources().getStringArray(R.array.categoryIds);
				for (int i=0; i < categoryIds.length; i++){
					categoryMap.put(categoryNames[i], categoryIds[i]);
				}
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		} finally {
			if (categoryCursor != null) {
				categoryCursor.close();
			}
		}

		return categoryMap;
	}
	public void saveOffertoMyCardDb(Offer offers,String storeId)
	{
		ContentValues values = null;
		ContentValues valueManufacturing = null;
		if(offers!=null)
		{
			values=new ContentValues();
			if(offers.getType()==Offer.OfferType.PersonalizedDeals)
			{
				PersonalizedDealDbManager pdDbManager= new PersonalizedDealDbManager();
				values=pdDbManager.getContentValueFromItem(offers);
				values.put("COUPON_TYPE", Integer.valueOf(OfferUtil.getOfferType(Offer.OfferType.PersonalizedDeals)));
				values.put("STORE_ID",storeId);

			}
			else if(offers.getType()==Offer.OfferType.CouponCenter)
			{
				ManufactureCouponDbManager mcDbManager =  new ManufactureCouponDbManager();
				valueManufacturing=mcDbManager.getContentValueFromItem(offers);
				valueManufacturing.put("STORE_ID",storeId);

			}
		}
	}

	public String getCategoryID(String categoryName) {
		String categoryID = null;
		Cursor categoryIDCursor = null;
		try {
			categoryIDCursor = _sqliteDb.query(
					"TB_CATEGORY",
					new String[] { "CATEGORY_ID" },
					"CATEGORIES" + "=?",
					new String[] { categoryName }, null, null, null);

			if (categoryIDCursor != null && categoryIDCursor.moveToFirst()) {
				do {
					categoryID = categoryIDCursor
							.getString(categoryIDCursor
									.getColumnIndex("CATEGORY_ID"));
				} while (TextUtils.isEmpty(categoryID)
						&& categoryIDCursor.moveToNext());
			}
		} catch (Exception exp) {
			return categoryID;
		} finally {
			if (categoryIDCursor != null) {
				categoryIDCursor.close();
			}
		}
		return categoryID;
	}

	/**
	 * Method is used for add store id and end time filters to the selection criteria.
	 *
	 */
	public void addEndTimeAndStoreIDClause(StringBuilder selection, String storeID, boolean ignoreExpiredCoupons) {
		if (selection != null) {
			if (!TextUtils.isEmpty(storeID)) {
				if (selection.length() > 0) {
					selection.append(" AND ");
				}
				selection.append("STORE_ID");
				selection.append("=");
				selection.append(storeID);
			}
			if(ignoreExpiredCoupons){
				if (selection.length() > 0) {
					selection.append(" AND ");
				}
				selection.append("END_DATE");
				selection.append(">=");
				selection.append(new Date().getTime());
			}
		}
	}
	public void copyCheckedItemsToMultiList() {
		_sqliteDb.beginTransaction();
		StringBuilder query = new StringBuilder();
		Cursor multiListCursor = null;
		try {
			query.append("INSERT INTO").append(" ").append("TB_MULTILIST_MAPPING").append(" (")
					.append("OFFER_ID").append(",").append("COUPON_TYPE").append(",")
					.append("STORE_ID")
					.append(",").append("LIST_NAME").append(")")
					.append(" ").append("SELECT").append(" ").append("OFFER_ID")
					.append(",")
					.append("ITEM_TYPE").append(",").append("STORE_ID").append(",")
					.append("'").append("Shopping List").append("'")
					.append(" ").append("FROM").append(" ").append("TB_SHOPPING_LIST")
					.append(" ").append("WHERE").append(" ").append("IS_CHECKED").append("=1")
					.append(" ").append("AND").append(" ").append("IS_DELETED")
					.append("=0").append(" ").append("AND").append(" ").append("ITEM_TYPE").append(">0")
					.append(" ").append("AND").append(" ").append("ITEM_TYPE").append("<>").append(7)
					.append(" ").append("AND").append(" ").append("ITEM_TYPE").append("<>").append(6);
			_sqliteDb.execSQL(query.toString());
			_sqliteDb.setTransactionSuccessful();
			multiListCursor =  getMultiListData();
			if (multiListCursor != null && multiListCursor.moveToFirst()) {
				String offerId;
				do {
					offerId = multiListCursor.getString(multiListCursor.getColumnIndex("OFFER_ID"));
					CouponStateInfo.updateMyShoppingListOfferIds(offerId);
				} while (multiListCursor.moveToNext());
			}

		} catch (Exception exp) {
			exp.printStackTrace();
			if(LogAdapter.DEVELOPING)
				LogAdapter.warn(TAG, exp.getLocalizedMessage());
		} finally {
			_sqliteDb.endTransaction();
			if (multiListCursor != null) {
				multiListCursor.close();
			}
		}
	}

	public int deleteItem(String tableName,String selection,String[] selectionArgs)
	{
		return onDelete(_sqliteDb,tableName,selection, selectionArgs);
	}



	public void restoreDeletedMyListItems(String offerID,int dbOfferType)
	{
		if(TextUtils.isEmpty(offerID))
			return;

		ContentValues mValue = null;
		String selectionColumn="";
		String[] whereArgs=null;
		mValue =new ContentValues();
		mValue.put("IS_DELETED", 0);
		mValue.put("IS_CHECKED", 0);
		mValue.put("ITEM_STATUS", 0);
		selectionColumn="OFFER_ID"+ "=? AND " +"ITEM_TYPE"+"=?";
		whereArgs = new String[] { offerID, Integer.toString(dbOfferType) };

		try {
			_sqliteDb.update("TB_SHOPPING_LIST", mValue, selectionColumn, whereArgs);
			if (dbOfferType == 7)
				CouponStateInfo.updateMyListOfferIds(offerID, Offer.OfferType.UPC);
			else
				CouponStateInfo.updateMyListOfferIds(offerID, null);

		} catch (Exception x) {
			if(LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(x));

		}
	}






	public String getCompanionOffersByOfferId(String controlCoupons) {
		StringBuilder queryCode = new StringBuilder();
		Cursor offerCursor = null;
		String companionOfferIds = null;
		try {
			queryCode.append("select").append(" * ")
				.append("from ")
				.append("TB_MANUFACTURER_COUPON")
				.append(" WHERE ")
				.append("OFFER_ID" + " = ?")
				.append(" union ")
				.append("select").append(" * ")
				.append("from ")
				.append("TB_PERSONALIZED_DEAL")
				.append(" WHERE ")
				.append("OFFER_ID" + " = ?");

			offerCursor = _sqliteDb.rawQuery(queryCode.toString(), new String[] { controlCoupons, controlCoupons });

			if (offerCursor.moveToFirst()) {
				String companionOffers;
				do {
					companionOffers = offerCursor.getString(offerCursor.getColumnIndex("COMPANION_OFFERS"));

				} while (offerCursor.moveToNext());
				companionOfferIds = companionOffers;
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			if(LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(exp));
		} finally {
			if (offerCursor != null) {
				offerCursor.close();
			}
		}
		return companionOfferIds;
	}


	public ArrayList<Offer> getCompanionOffers(List<String> companionOfferIds) {
		StringBuilder queryCode = new StringBuilder();
		Cursor offerCursor = null;
		ArrayList<Offer> offerList = new ArrayList<Offer>();
		Offer mOffer = null;
		String questionMark = "";
		int idCount = companionOfferIds.size();
		String[] queryArgs = new String[idCount * 2];
			for(int i=0;i<idCount;i++){
				String offerId= OfferUtil.cleanUpString(companionOfferIds.get(i));
				queryArgs[i] = offerId.trim();
				queryArgs[idCount + i] = offerId.trim();
				if(i == idCount-1)
				questionMark += ("OFFER_ID" + " = ?");
				else
				{
					questionMark += ("OFFER_ID" + " = ?")+" OR ";
				}

			}

		try {
			queryCode.append("select").append(" * ")
					.append("from ")
					.append("TB_MANUFACTURER_COUPON")
					.append(" WHERE ")
					.append(questionMark)
					.append(" union ")
					.append("select").append(" * ")
					.append("from ")
					.append("TB_PERSONALIZED_DEAL")
					.append(" WHERE ")
					.append(questionMark);
			offerCursor = _sqliteDb.rawQuery(queryCode.toString(), queryArgs);

			if (offerCursor.moveToFirst()) {
				do {
					mOffer = new Offer();
					mOffer.setDbId((int) offerCursor.getLong(offerCursor
							.getColumnIndex("_id")));
					mOffer.setOfferId(offerCursor.getString(offerCursor
							.getColumnIndex("OFFER_ID")));
					mOffer.setIsClipped(offerCursor.getInt(offerCursor
							.getColumnIndex("IS_CLIPPED")));
					mOffer.setClipTs(offerCursor.getString(offerCursor
							.getColumnIndex("CLIP_TS")));
					mOffer.setCategoryRank(offerCursor.getString(offerCursor
							.getColumnIndex("CATEGORY_RANK")));
					mOffer.setIsMylist(offerCursor.getInt(offerCursor
							.getColumnIndex("IS_MYLIST")));
					mOffer.setTitle(offerCursor.getString(offerCursor
							.getColumnIndex("TITLE")));
					mOffer.setDescription(offerCursor.getString(offerCursor
							.getColumnIndex("DESCRIPTION")));
					mOffer.setStartDate(Long.parseLong(offerCursor.getString(offerCursor.getColumnIndex("START_DATE"))));
					mOffer.setEndDate(Long.parseLong(offerCursor.getString(offerCursor.getColumnIndex("END_DATE"))));
					mOffer.setOfferPrice(offerCursor.getString(offerCursor
							.getColumnIndex("OFFER_PRICE")));
					mOffer.setDisclaimer(offerCursor.getString(offerCursor
							.getColumnIndex("DISCLAIMER")));
					mOffer.setImageLink(offerCursor.getString(offerCursor
							.getColumnIndex("IMAGE_LINK")));
					String category = offerCursor.getString(offerCursor
							.getColumnIndex("CATEGORIES"));
					mOffer.setCategory(category);
					String[] categoryList = category.split("`");
					for (String cat : categoryList) {
						mOffer.setCategories(cat);
					}
					mOffer.setOfferTs(offerCursor.getLong(offerCursor
							.getColumnIndex("OFFER_TS")));
					mOffer.setRegularPrice(offerCursor.getString(offerCursor
							.getColumnIndex("REGULAR_PRICE")));
					mOffer.setCompetitorName(offerCursor.getString(offerCursor
							.getColumnIndex("COMPETITOR_NAME")));
					mOffer.setCompetitorPrice(offerCursor.getString(offerCursor
							.getColumnIndex("COMPETITOR_PRICE")));
					mOffer.setPurchaseRank(offerCursor.getInt(offerCursor
							.getColumnIndex("PURCHASE_RANK")));
					mOffer.setUsageType(offerCursor.getString(offerCursor
							.getColumnIndex("USAGE_TYPE")));
					mOffer.setPurchaseIndex(offerCursor.getString(offerCursor
							.getColumnIndex("PURCHASE_IND")));
					mOffer.setPriceTitle1(offerCursor.getString(offerCursor
							.getColumnIndex("PRICE_TITLE1")));
					mOffer.setArrivalRank(offerCursor.getInt(offerCursor
							.getColumnIndex("ARRIVAL_RANK")));
					mOffer.setExpiryRank(offerCursor.getInt(offerCursor
							.getColumnIndex("EXPIRY_RANK")));
					mOffer.setRankId(offerCursor.getInt(offerCursor
							.getColumnIndex("RANK_ID")));
					mOffer.setDetailedDescription(offerCursor.getString(offerCursor
							.getColumnIndex("DETAILED_DESCRIPTION")));
					mOffer.setStore_id(offerCursor.getString(offerCursor.getColumnIndex("STORE_ID")));
					mOffer.setClipID(offerCursor.getString(offerCursor.getColumnIndex("CLIP_ID")));
					mOffer.setType(OfferUtil.getProperOfferType((int) offerCursor.getLong(offerCursor.getColumnIndex("COUPON_TYPE"))));
					mOffer.setOfferTypeInt(offerCursor.getInt(offerCursor.getColumnIndex("COUPON_TYPE")));
					mOffer.setVendorBannerCode(offerCursor.getString(offerCursor.getColumnIndex("VENDOR_BANNER_CODE")));
					String cOfferlist = offerCursor.getString(offerCursor.getColumnIndex("COMPANION_OFFERS"));
					if(cOfferlist!=null && cOfferlist.trim().length()>0){
						String[] cOfferList = cOfferlist.split(",");
						mOffer.setCompanionOfferIds(Arrays.asList(cOfferList));
					}
					offerList.add(mOffer);

				} while (offerCursor.moveToNext());
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			if(LogAdapter.DEVELOPING) {
				LogAdapter
						.verbose(TAG, "DBQueries:getOfferByOfferIdInAllGalleries:" + exp + ":" + exp.getMessage());

				LogAdapter.error(TAG, LogAdapter.stack2string(exp));
			}
			return null;
		} finally {
			if (offerCursor != null) {
				offerCursor.close();
			}
		}
		return offerList;
	}
	public  ArrayList<Offer>  getCompanionOffersToCheckStatus(List<String> offerList)
	{
		StringBuilder queryCode = new StringBuilder();
		Cursor offerCursor = null;
		ArrayList<Offer> offList =new  ArrayList<Offer>();
		int idCount = offerList.size();
		String[] queryArgs = new String[idCount * 2];
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < idCount; i++) {
			String offerId = OfferUtil.cleanUpString(String.valueOf(offerList.get(i))).trim();
			queryArgs[i] = offerId;
			queryArgs[idCount + i] = offerId;
			if (i > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
		}
		String listString= "OFFER_ID"+" IN ("+placeholders+")";
		try {
			queryCode.append("select ").append("OFFER_ID"+","+"COUPON_TYPE")
					.append(" FROM ")
					.append("TB_MANUFACTURER_COUPON")
					.append(" WHERE ")
					.append(listString)
					.append(" union ")
					.append("select ").append("OFFER_ID"+","+"COUPON_TYPE")
					.append(" FROM ")
					.append("TB_PERSONALIZED_DEAL")
					.append(" WHERE ")
					.append(listString);
			offerCursor = _sqliteDb.rawQuery(queryCode.toString(), queryArgs);

			if (offerCursor.moveToFirst()) {
				do {
					Offer mOffer = new Offer();
					mOffer.setOfferId(offerCursor.getString(offerCursor.getColumnIndex("OFFER_ID")));
					mOffer.setOfferTypeInt(offerCursor.getInt(offerCursor.getColumnIndex("COUPON_TYPE")));
					offList.add(mOffer);

				} while (offerCursor.moveToNext());
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			if(LogAdapter.DEVELOPING) {
				LogAdapter
						.verbose(TAG, "DBQueries:getOfferByOfferIdInAllGalleries:" + exp + ":" + exp.getMessage());

				LogAdapter.error(TAG, LogAdapter.stack2string(exp));
			}
			return null;
		} finally {
			if (offerCursor != null) {
				offerCursor.close();
			}
		}
		return offList;

	}

	public boolean isWelcomeOffersNotClipped() {

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT COUNT(*) FROM ").append("TB_PERSONALIZED_DEAL")
				.append(" WHERE ").append("CATEGORIES")
				.append(" LIKE '%").append("Welcome Offers").append("%'")
				.append(" AND ").append("TB_PERSONALIZED_DEAL").append(".").append("OFFER_ID")
				.append(" not in(select ")
				.append("OFFER_ID").append(" FROM ").append("TB_SHOPPING_LIST").append(")")
				.append(" union select count(*) from ").append("TB_MANUFACTURER_COUPON").append(" WHERE ")
				.append("CATEGORIES").append(" LIKE '%").append("Welcome Offers").append("%'")
				.append(" AND ").append("TB_MANUFACTURER_COUPON").append(".").append("OFFER_ID")
				.append(" not in (select ")
				.append("OFFER_ID").append(" FROM ").append("TB_SHOPPING_LIST").append(")");

		Cursor mCursor = _sqliteDb.rawQuery(sb.toString(), null);
		mCursor.moveToFirst();
		int c = 0;
		if (mCursor.getCount() > 0)
			c = mCursor.getInt(0);
		while (mCursor.moveToNext()) {
			c += mCursor.getInt(0);
		}
		mCursor.close();
		return (c > 0);
	}
}
