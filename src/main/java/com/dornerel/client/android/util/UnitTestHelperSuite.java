/*
 * Holds one shared, process-wide set of public flags, counters, cursors and selections that other
 * code writes through setters and reads back, so test code can check state such as HTTP status
 * codes, progress-bar visibility or the selected store. getInstance creates the single instance on
 * its first call and returns that same instance afterwards. Most setters just assign the given
 * value or reference. init and clearAllData return a subset of fields to their start values, and
 * every other field keeps its value until it is set again.
 */
package com.dornerel.client.android.util;

import android.database.Cursor;

import com.dornerel.client.android.model.AutoCompleteItem;
import com.dornerel.client.android.model.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * UnitTestHelperSuite.
 * Util class for unit test related functionalities.
 *
 */
public class UnitTestHelperSuite {

  public static UnitTestHelperSuite unitTest;
  /**
   * -1 marks a status code that has not been reported yet; init and clearAllData both put it back
   * to -1.
   */
  public int httpStatusCode = -1;
  public int authHttpStatusCode = -1;
  public boolean progressBarStatus = false;
  public boolean aisleStatusReturned = false;
  public boolean isOfflineFetch = false;
  public int offerItemCount = -1;
  public ArrayList<String> categories = new ArrayList<>();
  public List<AutoCompleteItem> autoCompletItems = new ArrayList<>();
  public Object addedOffer = new Object();
  public int mycardItemsAddedToListCount = 0;
  public boolean UngroupAdapter = false;
  public Store selectedStore = null;
  public String searchItem = null;
  public boolean isClippingInProgress = false;
  private boolean isToastShown = false;
  public boolean isOneTap = false;
  public int storeSize = -1;
  public int evntCatCount = 0;
  public ArrayList<Cursor> offerCursor = new ArrayList<>();
  public Cursor redeemedExpiredCursor;
  public boolean isTipsEnabled = false;

  public static UnitTestHelperSuite getInstance() {
    // The instance is created only while the static field is still null, so every caller after the
    // first shares the same fields.
    if (unitTest == null)
      unitTest = new UnitTestHelperSuite();

    return unitTest;
  }

  public void setExpiredRedeemedCursor(Cursor cursor) {
    this.redeemedExpiredCursor = cursor;
  }

  public void setTipsEnabled(boolean tipsEnabled) {
    isTipsEnabled = tipsEnabled;
  }

  public void setEventCategoryCount(int evntCount) {
    this.evntCatCount = evntCount;
  }

  public void setAutoCompleteItems(List<AutoCompleteItem> autoCompletItem) {
    this.autoCompletItems = autoCompletItem;

  }

  public void setStoreSize(int size) {
    this.storeSize = size;
  }

  public void setOfferCursor(Cursor offerCursor) {
    // Appends rather than replaces: each call adds one more cursor, and neither init nor
    // clearAllData empties this list.
    this.offerCursor.add(offerCursor);
  }

  public void setClipProgressStatus(boolean isClippingInProgress) {
    this.isClippingInProgress = isClippingInProgress;
  }

  private boolean isKeyBoardShown = false;

  public void setSelectedStore(Store selectedStore) {
    this.selectedStore = selectedStore;
  }

  public void setSearchItem(String item) {
    this.searchItem = item;
  }


  public void setStatusCode(int statoCode) {
    httpStatusCode = statoCode;
  }

  public void setAuthStatusCode(int statoCode) {
    authHttpStatusCode = statoCode;
  }

  public void setMycardItemsAddedToListCount(int mycardItemsAddedToListCount) {
    this.mycardItemsAddedToListCount = mycardItemsAddedToListCount;
  }

  public void setProgressBarStatus(boolean progressBarStatus) {
    this.progressBarStatus = progressBarStatus;
  }

  public void setOfflineFetchStatus(boolean offLineFetch) {
    isOfflineFetch = offLineFetch;
  }

  public void setMylistAdapter(boolean ungroup) {
    this.UngroupAdapter = ungroup;

  }

  public void setNumberOfOfferItems(int noOfOfferItems) {
    offerItemCount = noOfOfferItems;
  }

  public void setCategories(ArrayList<String> category) {
    categories = category;
  }

  public void setAddedOffer(Object obj) {
    addedOffer = obj;
  }

  /**
   * Resets the network, progress, offline and offer-count fields, gives categories a new empty
   * list and clears storeChangeLiloStatus. Other fields, such as selectedStore or the cursors,
   * keep their values.
   */
  public void init() {
    httpStatusCode = -1;
    progressBarStatus = false;
    isOfflineFetch = false;
    offerItemCount = -1;
    categories = new ArrayList<>();
    storeChangeLiloStatus = false;
  }

  public void setOneTap(boolean oneTapLogin) {
    isOneTap = oneTapLogin;
  }

  public boolean getOneTapStatus() {
    return isOneTap;
  }

  public void setIsToastShown(boolean flag) {
    isToastShown = flag;
  }

  public boolean getIsToastShown() {
    return isToastShown;
  }

  public void setKeyboardShown(boolean flag) {
    isKeyBoardShown = flag;
  }

  public boolean getKeyboardShow() {
    return isKeyBoardShown;
  }

  /* Clear all helper values. */
  public void clearAllData() {
    // Differs from init: categories becomes null rather than an empty list, so readers must check
    // it for null after this call, and storeChangeLiloStatus is left unchanged.
    httpStatusCode = -1;
    progressBarStatus = false;
    isOfflineFetch = false;
    offerItemCount = -1;
    categories = null;
  }

  private boolean storeChangeLiloStatus = false;

  public boolean isAisleStatusReturned() {
    return aisleStatusReturned;
  }

  public void setAisleStatusReturned(boolean aisleStatusReturned) {
    this.aisleStatusReturned = aisleStatusReturned;
  }

  public void setStoreChangeLiloStatus(boolean status) {
    this.storeChangeLiloStatus = status;
  }

  public boolean getStoreChangeLiloStatus() {
    return storeChangeLiloStatus;
  }
}
