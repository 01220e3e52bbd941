/*
 * Mutable record for one shopping-list entry, mixing list state (checked, expanded, deleted,
 * display order, editing) held as int flags with offer details held as strings, Long dates and up
 * to three linked Offer objects. Fields are set and read through plain accessors; only storeId and
 * offerId are normalised on write, turning null or empty input into "". The constructor and
 * resetData give different defaults, so a new item and a reset item can be told apart by their
 * flags. getOfferItemForAisleInfo is the one place that combines fields, building a fresh Offer
 * from the item's text, ids, category and type.
 */
package com.dornerel.client.android.model;

import android.text.TextUtils;

public class MyListItem
{
    private String shoppingListItemID;
    private Long updateDate;
    private Long addedDate;
    //if item has been selected for checkbox
    private int isChecked = 0;
    /**
     * Int flag like the others here: 0 after construction and -1 after resetData, so code
     * comparing against 0 treats a reset item differently from a new one.
     */
    private int should_delete = 0;
    //if description should be displayed
    private int isExpanded = 0;
    private int displayOrder = 0;
    private int isDeleted = 0;
    /**
     * Offer kind of the item; filled either directly or derived from a type code by the int
     * overload of setItemType, and read by getOfferItemForAisleInfo to choose the UPC path.
     */
    private Offer.OfferType itemType;
    //if item has description and price layout below
    private int child = 0;
    private String description;
    private String priceValue;
    private String storeId;
    private String offerId;
    private int itemStaus;
    //unique item identifier
    private int dbId;
    private String myText;
    private String categoryName;
    
    /**
     * Linked offers of three kinds; each stays null until its setter is called, and resetData
     * clears all three back to null.
     */
    private Offer manufacturerCouponItem;
    private Offer personalizedDealItem;
    private Offer weeklySpecialItem;
    private int offerTypeInt;
    /**
     * Plain boolean, unlike the int flags above; false by default and after resetData.
     */
    private boolean isEditing;
    
    /**
     * Starts as "" at declaration and is not touched by the constructor, unlike myText and
     * categoryName, which start null.
     */
    private String title = "";
    private String quantity;
    
    /**
     * Boxed Long, null until set; resetData puts 0 here rather than null.
     */
    private Long endDate;
    private Long startDate;

    private String substitute;
    private String imageLink;
    private String tags;
    private String categoryRank;
    private String clipTs;
    private String disclaimer;
    private String regularPrice;
    private String priceTitle;
    private String limits;
    private String competitorName;
    private String competitorPrice;
    private String offerPrice;
    private String purchaseIndex;
    private String offerTs;
    private String aisleNumber;
    private String upcId;

    public void setAddedDate(Long addedDate)
    {
        this.addedDate = addedDate;
    }
    
    public Long getAddedDate()
    {
        return this.addedDate;
    }

    public String getSubstitute() {
        return substitute;
    }

    public void setSubstitute(String substitute) {
        this.substitute = substitute;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
    public void setQuantity(String quantity)
    {
        this.quantity = quantity;
    }
    public String getQuantity()
    {
        return this.quantity;
    }
    
    public Long getEndDate()
    {
        return endDate;
    }
    
    public void setEndDate(Long endDate)
    {
        this.endDate = endDate;
    }

    public String getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(String categoryRank) {
        this.categoryRank = categoryRank;
    }

    public String getClipTs() {
        return clipTs;
    }

    public void setClipTs(String clipTs) {
        this.clipTs = clipTs;
    }
    public void setTitle(String title)
    {
        this.title = title;
    }
    public String getTitle()
    {
        return title;
    }
    public void setDescription(String desc)
    {
        this.description = desc;
    }
    public String getDescription()
    {
        return description;
    }
    public void setPriceValue(String price)
    {
        this.priceValue = price;
    }
    public String getPriceValue()
    {
        return priceValue;
    }
    
    public void setDbId(int dbId)
    {
        this.dbId = dbId;
    }

    public int getDbId()
    {
        return this.dbId;
    }

    public void setCategoryName(String category)
    {
        this.categoryName=category;
    }
    public String getCategoryName()
    {
        return this.categoryName;
    }
    
    public void setDisplayOrder(int displayOrder)
    {
        this.displayOrder = displayOrder;
    }
    public int getDisplayOrder()
    {
        return this.displayOrder;
    }
    public void setIsChecked(int checked)
    {
        this.isChecked = checked;
    }
    
    public int getIsChecked()
    {
        return this.isChecked;
    }

    public void setIsDeleted(int deleted)
    {
        this.isDeleted = deleted;
    }

    public int getIsDeleted()
    {
        return this.isDeleted;
    }
    
    public void setIsExpanded(int expanded)
    {
        this.isExpanded = expanded;
    }

    public int getIsExpanded()
    {
        return this.isExpanded;
    }
    
    /**
     * Stores the raw type code and the enum that OfferUtil maps it to, so getOfferTypeInt and
     * getItemType agree right after this call.
     */
    public void setItemType(int type_int)
    {
        this.offerTypeInt = type_int;
        this.itemType = OfferUtil.getProperOfferType(type_int);
    }
    
    /**
     * Sets only the enum; offerTypeInt keeps whatever it held before, so getOfferTypeInt reflects
     * the last code given, not this type.
     */
    public void setItemType(Offer.OfferType type)
    {
        this.itemType  =  type;
    }
    
    public Offer.OfferType getItemType()
    {
        return this.itemType;
    }
    
    public void setShoppingListItemID(String shoppingListItemID)
    {
        this.shoppingListItemID = shoppingListItemID;
    }

    public String getShoppingListItemID()
    {
        return this.shoppingListItemID;
    }
    
    public void setUpdateDate(Long date)
    {
        this.updateDate = date;
    }

    public Long getUpdateDate()
    {
        return this.updateDate;
    }

   public void setManufacturerCouponItem(Offer manufacturerCouponItem) {
        this.manufacturerCouponItem = manufacturerCouponItem;
    }
    
    public Offer getManufacturerCouponItem() {
        return manufacturerCouponItem;
    }

    public void setPersonalizedDealItem(Offer personalizedDealItem) {
        this.personalizedDealItem = personalizedDealItem;
    }

    public Offer getPersonalizedDealItem() {
        return personalizedDealItem;
    }

    public void setWeeklySpecialItem(Offer weeklySpecialItem) {
        this.weeklySpecialItem = weeklySpecialItem;
    }

    public Offer getWeeklySpecialItem() {
        return weeklySpecialItem;
    }

    /**
     * Flags start at 0, dbId at -1, and the ids, description, priceValue and offerPrice at "";
     * fields not listed here, such as myText, categoryName and quantity, stay null until set.
     */
    public MyListItem()
    {
    	isChecked = 0;
        should_delete = 0;
        isExpanded = 0;
        displayOrder = 0;
        shoppingListItemID = "";
        isDeleted = 0;
        child=0;
        description = "";
        priceValue = "";
        offerPrice = "";
        storeId = "";
        offerId = "";
        itemStaus = 0;
        dbId = -1;
    }
    
    public void setShouldDelete(int delete)
    {
        this.should_delete = delete;
    }

    public int getShouldDelete()
    {
        return this.should_delete;
    }
    
    public void setChild(int isChild)
    {
        this.child = isChild;
    }

    public int getChild()
    {
        return this.child;
    }
    
    /**
     * Null and empty input both become "", and the constructor and resetData also use "", so
     * storeId is never null.
     */
    public void setStoreId(String storeId)
    {
        String strStoreId = "";
        
        if (!TextUtils.isEmpty(storeId))
        {
            strStoreId = storeId;
        }
        
        this.storeId = strStoreId;
    }

    public String getStoreId()
    {
        return this.storeId;
    }
    
    /**
     * Same normalisation as setStoreId: offerId ends up "" for null or empty input, which
     * getOfferItemForAisleInfo reads as an item without an offer.
     */
    public void setOfferIde(String offerId)
    {
        String strOfferId = "";
        
        if (!TextUtils.isEmpty(offerId))
        {
            strOfferId = offerId;
        }
        
        this.offerId = strOfferId;
        
    }

    public String getOfferId()
    {
        return this.offerId;
    }
    
    public void setItemStatus(int status)
    {
        this.itemStaus = status;
    }

    public int getItemStatus()
    {
        return this.itemStaus;
    }
    
    public void setMyText(String text)
    {
        this.myText = text;
    }
    
    public String getMyText()
    {
        return this.myText;
    }
    
    public void setEditing(boolean editing)
    {
        this.isEditing = editing;
    }
    
    public boolean isEditing()
    {
        return this.isEditing;
    }

    public void setDisclaimer(String offerDisclaimer) {
        this.disclaimer = offerDisclaimer;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setRegularPrice(String regularPrice) {
        this.regularPrice = regularPrice;
    }

    public String getRegularPrice() {

        return regularPrice;
    }

    public void setPriceTitle(String prtTitle) {
        this.priceTitle = prtTitle;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public void setLimits(String limits)
    {
        this.limits = limits;
    }

    public String getLimits()
    {
        return this.limits;
    }
    public void setCompetitorName(String competitorName)
    {
        this.competitorName = competitorName;
    }
    public String getCompetitorName()
    {
        return competitorName;
    }
     
    public void setOfferPrice(String offerPrice)
    {
        this.offerPrice = offerPrice;
    }
    public String getOfferPrice()
    {
        return offerPrice;
    }
    
    public void setPurchaseIndex(String purchaseIndex)
    {
        this.purchaseIndex = purchaseIndex;
    }
    public String getPurchaseIndex()
    {
        return purchaseIndex;
    }

    public void setOfferTs(String offerTs)
    {
        this.offerTs = offerTs;
    }
    public String getOfferTs()
    {
        return offerTs;
    }

    public void setCompetitorPrice(String competitorPrice)
    {
        this.competitorPrice = competitorPrice;
    }
    public String getCompetitorPrice()
    {
        return this.competitorPrice;
    }
    
    public void setStartDate(Long startDate)
    {
        this.startDate = startDate;
    }
    public Long getStartDate()
    {
        return startDate;
    }

	public String getAisleNumber() {
		return aisleNumber;
	}

	public void setAisleNumber(String aisleNumber) {
		this.aisleNumber = aisleNumber;
	}

    public String getUpcId() {
        return upcId;
    }

    public void setUpcId(String upc) {
        this.upcId = upc;
    }

    /**
     * Builds a new Offer on each call, so changes to the result do not reach this item. The id and
     * title come from myText when offerId is empty, and from title and offerId otherwise; a UPC
     * item then overrides the id with upcId. Example: offerId "", myText "milk", itemType UPC,
     * upcId "123" gives title "milk" and offer id "123".
     */
    public Offer getOfferItemForAisleInfo() {
		   Offer myPantryItem = new Offer();
		   // An empty offerId means the entry is plain typed text, so that text serves as both
		   // title and id.
		   if(TextUtils.isEmpty(offerId)){
			   myPantryItem.setTitle(myText);
			   myPantryItem.setOfferId(myText);
		   }else{
			   myPantryItem.setTitle(title);
			   myPantryItem.setOfferId(offerId);
		   }		
		   myPantryItem.setCategory(categoryName);
		   
		   // Reference comparison works because enum constants are singletons; this runs after the
		   // branch above, so upcId replaces whichever id was set there.
		   if(itemType==Offer.OfferType.UPC)
		   {
		       myPantryItem.setUpcId(upcId);
		       myPantryItem.setOfferId(upcId);
		   }
		   
		   myPantryItem.setType(itemType);
		   // The type code is recomputed from itemType rather than read from the offerTypeInt
		   // field, so it can differ from this item's stored code.
		   myPantryItem.setOfferTypeInt(OfferUtil.getOfferTypeint(itemType));
		   
		   return myPantryItem;
    }
    
    public int getOfferTypeInt() {
        return offerTypeInt;
    }

    public void setOfferTypeInt(int offerTypeInt) {
        this.offerTypeInt = offerTypeInt;
    }

    /**
     * Returns the item to a blank state distinct from a freshly constructed one: flags, itemStaus
     * and dbId become -1, offerTypeInt 0, strings "", and Offer links and itemType null. Dates
     * differ by field: updateDate, endDate and startDate become 0, addedDate -1.
     */
    public void resetData(){
        offerTypeInt = 0;
        isChecked = -1;
        should_delete = -1;
        isExpanded = -1;
        displayOrder = -1;
        itemType = null;
        shoppingListItemID = "";
        updateDate = 0L;
        addedDate = -1L;
        isDeleted = -1;
        description = "";
        priceValue = "";
        child=-1;
        storeId = "";
        offerId = "";
        itemStaus = -1;
        myText = "";
        categoryName = "";
        dbId = -1;
        isEditing = false;
        endDate = 0L;
        startDate = 0L;
        title = "";
        quantity = "";
        manufacturerCouponItem = null;
        personalizedDealItem = null;
        weeklySpecialItem = null;
        substitute = "";
        imageLink = "";
        tags = "";
        categoryRank = "";
        clipTs = "";
        disclaimer = "";
        regularPrice = "";
        priceTitle = "";
        limits = "";
        competitorName = "";
        competitorPrice = "";
        offerPrice = "";
        purchaseIndex = "";
        offerTs = "";
        aisleNumber = "";
        upcId = "";
    }
}
