/*
 * Stores links between shopping list items and related offers in TB_SHOPPING_ITEM_RELATED_OFFERS.
 * It reads them back as Offer objects carrying only the shopping item id, the related offer id and
 * an offer type derived from COUPON_TYPE. Writes go through BaseDbManager's onInsert and onDelete
 * on the inherited database handle.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;

public class ShoppingItemRelatedOffersDbManager extends BaseDbManager {

	private static final String TABLE = "TB_SHOPPING_ITEM_RELATED_OFFERS";
	public ShoppingItemRelatedOffersDbManager()
	{
	}
	
	private String TAG = "ShoppingItemRelatedOffersDbManager";
	
    
    /**
     * Inserts each prepared row in order. An exception ends the loop, leaving earlier rows written
     * and later ones skipped, and it is logged only in developer builds.
     */
    public void insertListItemsToDb(ArrayList<ContentValues> contentValues) {
        
        if (_sqliteDb == null) {
            return;
        }
        
        if (contentValues == null)
        {
            return;
        }
        
        try {
            
            for (ContentValues content : contentValues) {
            
                onInsert(_sqliteDb, TABLE, content);
            }
        
        }  
        catch(Exception e) {
        
            if (LogAdapter.DEVELOPING)
            LogAdapter.error(TAG, LogAdapter.stack2string(e));
        }
    
    }
	
	
    /**
     * Unlike the list version, neither a null row nor an exception from onInsert is handled here.
     */
    public void insertItemsToDb(ContentValues contentValues) {
        
        if (_sqliteDb == null) {
            return;
        }
        onInsert(_sqliteDb, TABLE, contentValues);
    }
    /**
     * The argument is used as the full WHERE clause, not a bound id, for both the _id-only count
     * query and the delete. The delete runs only when at least one row matches, and nothing
     * happens unless checkTableEmpty returns 1.
     */
    public void deleteShoppingItemFromDb(String shoppingItemId)
	    {
	        if (_sqliteDb == null)
	        {
	            return;
	        }
	        if ( 1 != _sqlEngine.checkTableEmpty(TABLE, _sqliteDb))
	        {
	            return;
	        }
	        Cursor cr = null;
	        try
	        {
	
	            cr = _sqliteDb.query(TABLE,
	                new String[]{"_id"},
	                shoppingItemId,
	                null,
	                null,
	                null,
	                null);
	            int cnt = cr.getCount();
	            if (cnt > 0)
	            {
	                onDelete(_sqliteDb, TABLE, shoppingItemId,
	                    null);
	            }
	            cr.close();
	        }
	        catch(Exception e)
	        {   /* Make sure the cursor is closed. */
	            if (cr != null)
	            {
	                cr.close();
	            }
	            if (LogAdapter.DEVELOPING){
	            LogAdapter.verbose(TAG, "deleteShoppingItemFromDb():" + e + ":" + e.getMessage());
	            LogAdapter.error(TAG, LogAdapter.stack2string(e));}//printing the exeception.
	        }
	    }
    
    /**
	 * Gets all offers related to one shopping item from db.
	 *
	 * @param soppingItemId 
	 * @return the related offers for the shopping item
	 */
	public ArrayList<Offer> getShoppingItemRelatedOffers(String  soppingItemId){
		// The item id is bound as a query parameter, and the result is a new list that is empty
		// when no row matches.
		ArrayList<Offer> arrRelatedOffers = null;
		Cursor cursor = null;
		
		arrRelatedOffers = new ArrayList<Offer>();
		// The query runs outside the try, so only failures while reading rows pass through the
		// finally that closes the cursor.
		cursor = _sqliteDb.query(TABLE, null, "SHOPPINGLIST_ITEM_ID=?", new String[]{soppingItemId}, null, null, null);
		try {
		
		
		if (cursor.moveToFirst())
		{
			while (cursor.isAfterLast() == false)
			{
				Offer offer=new Offer();
				offer.setShoppingListItemId(cursor.getString(cursor.getColumnIndex("SHOPPINGLIST_ITEM_ID")));
				offer.setOfferId(cursor.getString(cursor.getColumnIndex("RELATED_OFFER_ID")));
				String couponTypeStr = cursor.getString(cursor.getColumnIndex("COUPON_TYPE"));
				// A null or non-numeric COUPON_TYPE makes parseInt throw NumberFormatException,
				// which reaches the caller after the cursor is closed.
				Offer.OfferType ot=OfferUtil.getProperOfferType(Integer.parseInt(couponTypeStr));		
				offer.setType(ot);
				arrRelatedOffers.add(offer);
				cursor.moveToNext();
			}

		}
		} finally {
		cursor.close();
		}
		
		return arrRelatedOffers;
	}

}
