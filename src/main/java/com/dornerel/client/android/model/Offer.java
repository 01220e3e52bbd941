/*
 * A mutable data holder for one offer's details, ranks, redemption data and its place on the
 * user's card or list. Most setters only store a value, but several string setters turn null or
 * empty input into "". The integer flags isClipped and isMylist and the OfferStatus value are kept
 * in step by setIsClipped, setIsMylist and setStatus, so the order in which those three are called
 * decides the final state. getTagObject and createCursorForAisleRequestFromOffer copy selected
 * fields out, into a Utils.TagObject and into a one-row MatrixCursor.
 */
package com.dornerel.client.android.model;

import android.database.Cursor;
import android.database.MatrixCursor;

import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class Offer {

	public String getRewardId() {
		return rewardId;
	}

	public void setRewardId(String rewardId) {
		this.rewardId = rewardId;
	}

	public int getRewardsRequired() {
		return rewardsRequired;
	}

	public void setRewardsRequired(int rewardsRequired) {
		this.rewardsRequired = rewardsRequired;
	}

	/**
	 * Held in the type field, separately from offerTypeInt; nothing in this class converts between
	 * the enum and the integer, so callers must set each one themselves.
	 */
	public enum OfferType {
		TextItem,
		WeeklySpecials,
		CouponCenter,
		PersonalizedDeals,
		CompanionOffer,
		SIMPLE_NUTRITION,
		NONE,
		UPC,
		ManufactureCoupon,
		StoreCoupon,
		GroceryRewards,
		TriggerRewards,
		YourClubSpecials,
		ExpertMaker;
	}
	public int getOfferTypeInt() {
		return offerTypeInt;
	}

	public void setOfferTypeInt(int offerTypeInt) {
		this.offerTypeInt = offerTypeInt;
	}



	/**
	 * The flag setters only ever derive NotAdded, AddedToCard or AddedToList; the other values
	 * reach the status field only through setStatus.
	 */
	public enum OfferStatus {
		NotAdded,
		AddedToCardInProgress,
		AddedToCard,
		AddedToList,
		RemoveFromList,
		CompanionNotAdded
	}

	/**
	 * The constructor does not overwrite isUpdate, so it starts false; it is read and written
	 * through getUpdateStatus and setUpdateStatus.
	 */
	private boolean isUpdate = false;
	/**
	 * Read and written through getProcessStatus and setProcessStatus.
	 */
	private boolean reqProgressStatus = false;
	private boolean detailsLoadStatus = false;

	private String clipID;
	private String offerId;
	private OfferType type;
	private OfferStatus status;
	
	private String    price;
	private String    priceTitle1;
	private String 	  regularPrice;
	
	private Long      startDate;
	private Long      endDate;
	/**
	 * Grows through setCategories and is only reset by emptyCategory; it is independent of the
	 * single category string below.
	 */
	private ArrayList<String> categories = new ArrayList<String>();
	private Long offerTs;
	private String usageType = "";
	private String disclaimer = "";
	private String title = "";
	/**
	 * Flags use 1 for set; setIsClipped and setIsMylist treat any other value as not set.
	 */
	private int    isClipped = 0;
	private int    isMylist = 0;
	private int	   isAddedMyGrocery = 0;
	private String competitorName = "";
	private String competitorPrice = ""; 
	private String category = "";
	private String image_link = "";
	private String description = "";
	private String detailedDescription = "";
	private int categoryID = 0;
	private int couponType = 0;
	private int dbId = 0;
	private String    substitute;
	private String vndrBannerCd;
	private String aisleNumber;
	private String store_id;
    /**
     * Stays null until setCompanionOfferIds is called, because neither the declaration nor the
     * constructor gives it a value.
     */
    private List<String> companionOfferIds;
	private long displayStartDate;
	private long displayEndDate;

	private int rewardsRequired;
	private String rewardId;

	/**
	 * Gives defaults to fields that are declared further down, with "z" as the purchase index and
	 * "" or 0 elsewhere. Fields not touched here, such as clipID, offerId, type, status, price and
	 * the dates, stay null. The price stays null until setOfferPrice runs, even though that setter
	 * never stores null.
	 */
	public Offer() {
		reqProgressStatus = false;
		detailsLoadStatus = false;
		purchaseIndex = "z";
		rankId = 0;
		categoryRank = "";
		arrivalRank = 0;
		expiryRank = 0;
		clipTs = "";
		quantity = "";
		upcId = "";
		shoppingListItemId = "";
		offerTypeInt = 0;
		rewardId = "";
		rewardsRequired = 0;
	}
	
	public String getClipID() {
		return clipID;
	}

	public void setClipID(String clipID) {
		this.clipID = clipID;
	}

	
	
	public void setPriceTitle1(String _priceTitle1){
		this.priceTitle1 = _priceTitle1;
	}
	
	public String getPriceTitle1(){		
		return priceTitle1;
	}
	
	
	/**
	 * These fields are declared after the constructor, but the constructor still initialises most
	 * of them; purchaseRank and clipStatus keep the int default of 0.
	 */
	private int purchaseRank;
	private String purchaseIndex;
	private int rankId;
	private String categoryRank;
	private int arrivalRank;
	private int expiryRank;
	private int clipStatus;
	private String clipTs;
	private String quantity;
	private String upcId;
	private String shoppingListItemId;
	private int offerTypeInt;


	public void setRankId(int rankId) {
		this.rankId = rankId;
	}	
	
	public int getRankId() {
		return rankId;
	}
	
	public void setCategoryRank(String categoryRank) {
		this.categoryRank = categoryRank;
	}	
	
	public String getCategoryRank() {
		return categoryRank;
	}
	
	public void setArrivalRank(int arrivalRank) {
		this.arrivalRank = arrivalRank;
	}	
	
	public int getArrivalRank() {
		return arrivalRank;
	}
	
	public void setExpiryRank(int expiryRank) {
		this.expiryRank = expiryRank;
	}
	
	public int getExpiryRank() {
		return expiryRank;
	}

	public boolean getProcessStatus() {
		return reqProgressStatus;
	}
	
	public void setProcessStatus(boolean _status) {
		this.reqProgressStatus = _status;
	}
	
	
	
	public boolean getDetailsLoadStatus() {
		return detailsLoadStatus;
	}
	
	public void setDetailsLoadStatus(boolean prcsstatus) {
		this.detailsLoadStatus = prcsstatus;
	}
	
	
	public void setDbId(int _dbId) {
		this.dbId = _dbId;
	}
	
	public int getDbId() {
		return this.dbId;
	}
	
	public String getCompetitorName() {
		return this.competitorName;
	}

	public void setCompetitorName(String competitorName) {
		// Null and "" are both stored as "", so after any call the getter returns a non-null
		// string; the same rule holds for the other normalising string setters.
		this.competitorName = competitorName == null || competitorName.isEmpty() ? "" : competitorName;
	}
	
	public String getCompetitorPrice() {
		return this.competitorPrice;
	}

	public void setCompetitorPrice(String competitorPrice) {
		this.competitorPrice = competitorPrice == null || competitorPrice.isEmpty() ? "" : competitorPrice;
	}

	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title == null || title.isEmpty() ? "" : title;
	}
	
	public String getDisclaimer() {
		return disclaimer;
	}

	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer == null || disclaimer.isEmpty() ? "" : disclaimer;
	}
	
		
	public Long getOfferTs() {
		return offerTs;
	}

	public void setOfferTs(Long offerTs) {
		this.offerTs = offerTs;
	}
	
	
	
	public boolean getUpdateStatus() {
	    return isUpdate;
	}
	
	public void setUpdateStatus(boolean state){
		isUpdate = state;
	}
	
	public int getCategoryID() {
		return categoryID;
	}

	public void setCategoryID(int categoryID) {
		this.categoryID = categoryID;
	}
	
	public int getIsClipped() {
		return isClipped;
	}

	/**
	 * Overwrites status from the clip flag alone. A 1 gives AddedToCard and any other value gives
	 * NotAdded, even when isMylist is 1. Call setIsMylist afterwards if list membership should
	 * decide the status.
	 */
	public void setIsClipped(int pisClipped) {
		isClipped = pisClipped;
		if(pisClipped == 1){
			status = OfferStatus.AddedToCard;
		}else{
			status = OfferStatus.NotAdded;
		}
	}
	
	public int getIsMylist() {
		return isMylist;
	}
	
	/**
	 * Gives precedence as list, then card, then nothing. Because it reads isClipped, set the clip
	 * flag first. For example, with isClipped 1, setIsMylist(0) yields AddedToCard, and
	 * setIsMylist(1) yields AddedToList.
	 */
	public void setIsMylist(int pisMylist) {
		
		isMylist = pisMylist;				
		if(pisMylist == 1){
			status = OfferStatus.AddedToList;
		}else if(isClipped == 1){
		  status = OfferStatus.AddedToCard;
		}else{
			status = OfferStatus.NotAdded;
		}
	}
	public int getIsAddedMyGrocery() {
		return isAddedMyGrocery;
	}
	
	public String getDetailedDescription() {
		return detailedDescription;
	}

	public void setDetailedDescription(String detailedDescription) {
		this.detailedDescription = detailedDescription == null || detailedDescription.isEmpty() ? "" : detailedDescription;
	}
	
	public void setIsAddedMyGrocery(int pisAddedMyGrocery) {
		isAddedMyGrocery = pisAddedMyGrocery;	
	}
	
	public void setMyCardCategory() {
	}
	public void setMyListCategory() {
	}
	
	public String getOfferPrice(){
		return price;
	}
	
	public void setOfferPrice(String bprice){
		price = bprice == null || bprice.isEmpty() ? "" : bprice;
	}

	public String getUsageType() {
		return usageType;
	}
	
	public void setUsageType(String usageType) {
		this.usageType = usageType == null || usageType.isEmpty() ? "" : usageType;
	}

	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description == null || description.isEmpty() ? "" : description;
	}

	
	/**
	 * Returns this same instance, not a copy, so changes made through the result affect this
	 * offer.
	 */
	public Offer getBaseModel() {
		return this;
	}

	
	public OfferType getType() {
		return type;
	}

	public void setType(OfferType type) {
		this.type = type;
	}

	public OfferStatus getStatus() {
		return status;
	}

	/**
	 * Only AddedToCard and AddedToCardInProgress also rewrite the flags, forcing isClipped to 1
	 * and isMylist to 0. Any other status, NotAdded included, leaves both flags as they were.
	 */
	public void setStatus(OfferStatus _status) {
		status = _status;
		if(_status == OfferStatus.AddedToCard || _status == OfferStatus.AddedToCardInProgress){
			isMylist = 0;
			isClipped = 1;
		}
	}

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public Long getStartDate() {
		return startDate;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public Long getEndDate() {
		return endDate;
	}
	
	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}
	
	public void emptyCategory() {
		categories.clear();
	}
	
	/**
	 * Appends rather than replaces, and keeps duplicates; call emptyCategory first to start a
	 * fresh list.
	 */
	public void setCategories(String category) {
		categories.add(category);
	}
	
	/**
	 * Returns the internal list itself, so a caller that adds to or clears it changes this offer.
	 */
	public ArrayList<String> getCategories() {
		return categories;
	}
	
	public void setCategory(String category) {
		this.category = category;
	}
	
	public String getCategory() {
		return category;
	}
	
	
	public String getImageLink() {
		return image_link;
	}

	public void setImageLink(String image_link) {
		this.image_link = image_link == null || image_link.isEmpty() ? "" : image_link;
	}
	
	public int getPurchaseRank() {
		return purchaseRank;
	}
	public void setPurchaseRank(int rank) {
		this.purchaseRank =rank;
	}
	
	public void setClipStatus (int clipStatus) {
		this.clipStatus = clipStatus;
	}
	
	public int getClipStatus() {
		return this.clipStatus;
	}
	
	public void setPurchaseIndex (String purchaseIndex) {
		this.purchaseIndex = purchaseIndex;
	}
	
	public String getPurchaseIndex() {
		return this.purchaseIndex;
	}   
	
	public String getRegularPrice(){
		return regularPrice;
	}
	
	public void setRegularPrice(String regularPrice){
		this.regularPrice = regularPrice;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}
	
	public String getSubstitute(){
		return substitute;
	}
	
	public void setSubstitute (String substitute){
		this.substitute = substitute;
	}
	
	public String getClipTs(){
		return clipTs;
	}
	
	public void setClipTs(String clipTs){
		this.clipTs = clipTs;
	}
	
	/**
	 * Passes dbId, offerId and type to the TagObject constructor, then copies category, title and
	 * quantity into its fields; quantity is "" unless setQuantity has been called.
	 */
	public Utils.TagObject getTagObject() {
        Utils.TagObject tagobj = new Utils.TagObject(this.dbId,this.offerId,this.type);
        tagobj.category = this.category;
        tagobj.title = this.title;
        tagobj.qty = this.quantity;
    	return tagobj;
    }

    private Long redeemedDate;
    private String redeemQty;
    private String redeemStore;

	public Long getRedeemedDate() {
		return redeemedDate;
	}

	public void setRedeemedDate(Long redeemedDate) {
		this.redeemedDate = redeemedDate;
	}

	public String getRedeemQty() {
		return redeemQty;
	}

	public void setRedeemQty(String redeemQty) {
		this.redeemQty = redeemQty;
	}

	public String getRedeemStore() {
		return redeemStore;
	}

	public void setRedeemStore(String redeemStore) {
		this.redeemStore = redeemStore;
	}

	public String getAisleNumber() {
		return aisleNumber;
	}

	public void setAisleNumber(String aisleNumber) {
		this.aisleNumber = aisleNumber;
	}
	
	public String getQuantity() {
		return quantity;
	}
	
	public void setQuantity(String _quantity) {
		this.quantity = _quantity;
	}
	
	public String getUpcId() {
		return upcId;
	}

	public void setUpcId(String upcId) {
		this.upcId = upcId;
	}

	public String getShoppingListItemId() {
		return shoppingListItemId;
	}

	public void setShoppingListItemId(String shoppingListItemId) {
		this.shoppingListItemId = shoppingListItemId;
	}

	public String getVendorBannerCode() {
		return this.vndrBannerCd;
	}

	public void setVendorBannerCode(final String vndrBannerCd) {
		this.vndrBannerCd = vndrBannerCd;
	}

	/**
	 * Builds a single-row cursor in which the title fills exactly one of SL_TITLE and
	 * FREE_FORM_TEXT, and the other is left null.
	 */
	public Cursor createCursorForAisleRequestFromOffer(){

		String[] columnNames = {"SL_TITLE","FREE_FORM_TEXT","CATEGORY","OFFER_ID","UPC_ID","ITEM_TYPE"};

		MatrixCursor cursor = new MatrixCursor(columnNames);

		// Worked example: with offerTypeInt 6 and title "Milk", SL_TITLE is null and
		// FREE_FORM_TEXT is "Milk"; with offerTypeInt 3, SL_TITLE is "Milk", FREE_FORM_TEXT is
		// null and ITEM_TYPE is the string "3".
		String freeFormText = null;
		String slTitle = null;

		// item types 0 and 6 are sent as free-form text rather than a list title
		if(offerTypeInt == 0  || offerTypeInt == 6){
			freeFormText = title;
		}else {
			slTitle = title;
		}

		// Values must follow the order of columnNames, because addRow places them by position.
		Object columns[] = {
				slTitle,freeFormText,category,offerId,upcId,offerTypeInt+""};
		cursor.addRow(columns);
		return cursor;
	}

	public Long getDisplayStartDate() {
		return displayStartDate;
	}

	/**
	 * Unboxes into a primitive long, so the argument must be non-null or a NullPointerException is
	 * thrown; the getters return the boxed value and never null.
	 */
	public void setDisplayStartDate(Long displayStartDate) {
		this.displayStartDate = displayStartDate;
	}

	public Long getDisplayEndDate() {
		return displayEndDate;
	}

	/**
	 * Has the same non-null precondition as setDisplayStartDate, because the value is unboxed into
	 * a primitive long.
	 */
	public void setDisplayEndDate(Long displayEndDate) {
		this.displayEndDate = displayEndDate;
	}

	public List<String> getCompanionOfferIds() {
		return companionOfferIds;
	}

	/**
	 * Stores the caller's list reference without copying it.
	 */
	public void setCompanionOfferIds(List<String> companionOfferIds) {
		this.companionOfferIds = companionOfferIds;
	}
}
