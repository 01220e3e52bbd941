/*
 * Keeps an in-memory, process-wide record of which offer ids are clipped to the card, on the list
 * (split into UPC and other types), in the middle of a clip, or on the shopping list, so UI code
 * can ask for an offer's status without querying the database. The two initialize methods load
 * these lists from database tables on a background thread and swap them in under the class lock.
 * The update, delete and reset methods then keep the lists in step with user actions. Every list
 * starts null and is created on first add, and all lookups treat null as empty.
 */
package com.dornerel.client.android.util;

import ch.boye.httpclientandroidlib.util.TextUtils;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.Offer.OfferStatus;
import com.dornerel.client.android.model.Offer.OfferType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponStateInfo {
    /**
     * Card ids, loaded from both the personalized-deal and manufacturer-coupon tables, so an id
     * clipped in both tables appears twice.
     */
    private static ArrayList<String> myCardOfferIds;    
    /**
     * List ids for every offer type except UPC, loaded from shopping-list rows whose ITEM_TYPE is
     * not 7.
     */
    private static ArrayList<String> myListOfferIds;
    /**
     * List ids for UPC offers, loaded from shopping-list rows whose ITEM_TYPE is 7.
     */
    private static ArrayList<String> myListUpcIds;
    /**
     * Filled only by updateClipInProgressOfferIds and never loaded from the database;
     * initializeOfferId resets it to an empty list.
     */
    private static ArrayList<String> clipInProgressOfferIds;
    /**
     * Ids from the multilist mapping table; updateMyShoppingListOfferIds stores them trimmed, and
     * lookups and deletes trim their argument before comparing.
     */
    private static ArrayList<String> shoppingListItemids;
    
    /**
     * Unlike the other add methods, this one has no empty-id check; the contains test keeps each
     * id at most once.
     */
    public static synchronized void updateMyCardOfferIds(String offerId) {
        if (myCardOfferIds == null) {
            myCardOfferIds = new ArrayList<String>();
        }
        if (!myCardOfferIds.contains(offerId)) {
        	myCardOfferIds.add(offerId);
        }
    }
    
    /**
     * Routes the id to the UPC list when offerType is UPC, and to the general list otherwise,
     * including when offerType is null; null or empty ids are ignored.
     */
    public static synchronized void updateMyListOfferIds(String offerId, OfferType offerType) {
        if (TextUtils.isEmpty(offerId)) {
            return;
        }
        if (offerType == OfferType.UPC) {
            if (myListUpcIds == null) {
                myListUpcIds = new ArrayList<String>();
            }
            if (!myListUpcIds.contains(offerId)) {
                myListUpcIds.add(offerId);
            }
        } else {
            if (myListOfferIds == null) {
                myListOfferIds = new ArrayList<String>();
            }
            if (!myListOfferIds.contains(offerId)) {
                myListOfferIds.add(offerId);
            }
        }
    }
    
    /**
     * getOfferStatus reports AddedToCardInProgress for an id here only while that id is in neither
     * the list set nor the card set.
     */
    public static synchronized void updateClipInProgressOfferIds(String offerId) {
        if (TextUtils.isEmpty(offerId)) {
            return;
        }
        if (clipInProgressOfferIds == null) {
        	clipInProgressOfferIds = new ArrayList<String>();
        }
        if (!clipInProgressOfferIds.contains(offerId)) {
        	clipInProgressOfferIds.add(offerId);
        }
    }	    
    
    /**
     * Returns at once and reloads on a new thread, so callers that read right after this call
     * still see the old contents until the swap. Lists changed by updates while the queries run
     * are replaced as a whole by the swap.
     */
    public static void initializeOfferId()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
            	DBQueries queries = new DBQueries();
                // Clipped ids from both offer tables are merged into one card list.
                ArrayList<String> cardIds = queries.getColumnValuesFromDb("TB_PERSONALIZED_DEAL", "OFFER_ID", "IS_CLIPPED= 1");
                cardIds.addAll(queries.getColumnValuesFromDb("TB_MANUFACTURER_COUPON", "OFFER_ID", "IS_CLIPPED= 1"));
                ArrayList<String> listIds = queries.getColumnValuesFromDb("TB_SHOPPING_LIST", "OFFER_ID", "IS_DELETED= 0   AND ITEM_TYPE<>7");
                ArrayList<String> upcIds = queries.getColumnValuesFromDb("TB_SHOPPING_LIST", "OFFER_ID", "IS_DELETED= 0   AND ITEM_TYPE=7");
                ArrayList<String> itemIds = queries.getColumnValuesFromDb("TB_MULTILIST_MAPPING", "OFFER_ID", "COUPON_TYPE<>0 AND COUPON_TYPE<>7 AND IS_DELETED<> 1");
                // The lists are read outside the lock (a thread in a DB transaction may be waiting
                // for it) and swapped in under it.
                synchronized (CouponStateInfo.class) {
                    // Any clip-in-progress state is discarded on every full reload.
                    clipInProgressOfferIds = new ArrayList<String>();
                    myCardOfferIds = cardIds;
                    myListOfferIds = listIds;
                    myListUpcIds = upcIds;
                    shoppingListItemids = itemIds;
                }
            }            
        }).start();
    }

    /**
     * Does nothing for an empty id or a list not yet created; ArrayList.remove(Object) drops only
     * the first matching entry.
     */
    public static synchronized void deleteMyCardOfferId(String offerId) {
        if (TextUtils.isEmpty(offerId)) {
            return;
        }
        if (myCardOfferIds != null) {
            if (myCardOfferIds.contains(offerId)) {
                myCardOfferIds.remove(offerId);
            }
        }
    }
    
    /**
     * removeAll drops every occurrence of each given id, including duplicates that came from the
     * database load.
     */
    public static synchronized void deleteMyCardOfferId(List<String> offerId) {
        if (offerId == null || offerId.isEmpty()) {
            return;
        }
        if (myCardOfferIds != null) {
            myCardOfferIds.removeAll(offerId);
        }
    }

    /**
     * Uses the same routing rule as updateMyListOfferIds: UPC goes to the UPC list, any other or
     * null type goes to the general list.
     */
    public static synchronized void deleteMyListOfferIds(String offerId, OfferType offerType) {
        if (TextUtils.isEmpty(offerId)) {
            return;
        }
        if (offerType == OfferType.UPC) {
            if (myListUpcIds != null && myListUpcIds.contains(offerId)) {
                myListUpcIds.remove(offerId);
            }
        } else if (myListOfferIds != null && myListOfferIds.contains(offerId)) {
            myListOfferIds.remove(offerId);
        }
    }
    
    /**
     * Only touches the non-UPC list; UPC ids passed here remain in myListUpcIds.
     */
    public static synchronized void deleteMyListOfferIds(List<String> offerIds) {
        if (offerIds == null || offerIds.isEmpty()) {
            return;
        }
        if (myListOfferIds != null) {
            myListOfferIds.removeAll(offerIds);
        }
    }

    public static synchronized void deleteClipInProgressOfferIds(String offerId) {
        if (TextUtils.isEmpty(offerId)) {
            return;
        }
        if (clipInProgressOfferIds != null) {
            if (clipInProgressOfferIds.contains(offerId)) {
            	clipInProgressOfferIds.remove(offerId);
            }
        }
    }
    
    public static synchronized void deleteClipInProgressOfferIds(List<String> offerId) {
        if (offerId == null || offerId.isEmpty()) {
            return;
        }
        if (clipInProgressOfferIds != null) {
        	clipInProgressOfferIds.removeAll(offerId);
        }
    }

    public static synchronized boolean isOfferInMyCard(String offerId) {
        if (TextUtils.isEmpty(offerId)) {
            return false;
        }
        return ((myCardOfferIds == null ? false : myCardOfferIds.contains(offerId)));
    }

    public static synchronized boolean isOfferInMyList(String offerId, OfferType offerType) {
        if (TextUtils.isEmpty(offerId)) {
            return false;
        }
        if (offerType == OfferType.UPC) {
            return myListUpcIds == null ? false : myListUpcIds.contains(offerId);
        } else {
            return myListOfferIds == null ? false : myListOfferIds.contains(offerId);
        }
    }

    /**
     * There is no empty check, but the method still returns false for null or empty ids, because
     * updateClipInProgressOfferIds never stores such values.
     */
    public static synchronized boolean isOfferClipInProgress(String offerId) {
        return ((clipInProgressOfferIds == null ? false : clipInProgressOfferIds.contains(offerId)));
    }

    /**
     * Clears in place rather than setting the field to null, so later adds reuse the same list.
     */
    public static synchronized void resetMyCardString() {
        if (myCardOfferIds != null) {
        	myCardOfferIds.clear();
        }
    }

    /**
     * Clears both list sets but leaves shoppingListItemids alone; resetMyShoppingList clears that
     * one.
     */
    public static synchronized void resetMyListStrings() {
        if (myListOfferIds != null) {
            myListOfferIds.clear();
        }
        if (myListUpcIds != null) {
            myListUpcIds.clear();
        }
    }

    public static synchronized void resetClipinProgress() {
        if (clipInProgressOfferIds != null) {
        	clipInProgressOfferIds.clear();
        }
    }

    /**
     * For UPC offers only the UPC list is consulted, and an id missing from it yields AddedToCard,
     * never NotAdded. For other types the checks run in the order list, card, in progress; for
     * example, an id in both myListOfferIds and myCardOfferIds yields AddedToList.
     */
    public static synchronized OfferStatus getOfferStatus(String offerId, OfferType offerType) {
        if (offerType == OfferType.UPC) {
            return isOfferInMyList(offerId, offerType) ? OfferStatus.AddedToList : OfferStatus.AddedToCard;
        } else {
            if (isOfferInMyList(offerId, offerType)) {
                return OfferStatus.AddedToList;
            } else if (isOfferInMyCard(offerId)) {
                return OfferStatus.AddedToCard;
            } else if (isOfferClipInProgress(offerId)) {
            	return OfferStatus.AddedToCardInProgress;
            } else {
                return OfferStatus.NotAdded;
            }
        }
    }

    /**
     * Builds a new map with the same keys as the input, each value coming from the single-offer
     * overload; a null input gives an empty map. The nested synchronized calls re-enter the class
     * lock the thread already holds.
     */
    public static synchronized Map<String, OfferStatus> getOfferStatus(Map<String, OfferType> offerIdsWithType) {
        Map<String, OfferStatus> offerStatuses = new HashMap<String, OfferStatus>();
        if (offerIdsWithType != null) {
            for (String key : offerIdsWithType.keySet()) {
                offerStatuses.put(key, getOfferStatus(key, offerIdsWithType.get(key)));
            }
        }
        return offerStatuses;
    }
    
    /**
     * Works like initializeOfferId but reloads only the two list sets and the shopping-list set,
     * leaving card and in-progress ids untouched.
     */
    public static void initializeMyListOfferId() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            	DBQueries queries = new DBQueries();
                ArrayList<String> listIds = queries.getColumnValuesFromDb("TB_SHOPPING_LIST", "OFFER_ID", "IS_DELETED= 0   AND ITEM_TYPE<>7");
                ArrayList<String> upcIds = queries.getColumnValuesFromDb("TB_SHOPPING_LIST", "OFFER_ID", "IS_DELETED= 0   AND ITEM_TYPE=7");
                ArrayList<String> itemIds = queries.getColumnValuesFromDb("TB_MULTILIST_MAPPING", "OFFER_ID", "COUPON_TYPE<>0 AND COUPON_TYPE<>7 AND IS_DELETED<> 1");
                synchronized (CouponStateInfo.class) {
                    myListOfferIds = listIds;
                    myListUpcIds = upcIds;
                    shoppingListItemids = itemIds;
                }
            }            
        }).start();
    }
    
    /**
     * offerId must be non-null because it is trimmed; surrounding whitespace is stripped before
     * storing, so " 12 " and "12" count as the same id.
     */
    public static synchronized void updateMyShoppingListOfferIds(String offerId) {
        if (shoppingListItemids == null){
        	shoppingListItemids = new ArrayList<String>();
        }
        if (!shoppingListItemids.contains(offerId.trim())) {
        	shoppingListItemids.add(offerId.trim());
        }
    }
    
    public static synchronized void resetMyShoppingList() {
        if (shoppingListItemids != null){
        	shoppingListItemids.clear();
        }   
    }
    
    public static synchronized boolean isOfferInMyShoppingList(String offerId) {
        if (TextUtils.isEmpty(offerId)) {
            return false;
        }
        return shoppingListItemids == null ? false : shoppingListItemids.contains(offerId.trim());
    }
    
    /**
     * Trims before matching, so it finds the trimmed form that updateMyShoppingListOfferIds
     * stored.
     */
    public static synchronized void deleteMyShoppingListOfferId(String offerId) {
        if (TextUtils.isEmpty(offerId)) {
            return;
        }
        if (shoppingListItemids != null) {
            if (shoppingListItemids.contains(offerId.trim())) {
            	shoppingListItemids.remove(offerId.trim());
            }
        }
    }
}
