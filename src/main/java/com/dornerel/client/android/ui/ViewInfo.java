/*
 * Carries the arguments, form input, sort choices and list scroll state for one screen, as fields
 * with no methods of their own. Code sets only the fields a given screen needs and leaves the rest
 * at their defaults. Readers must therefore treat an unset value as null, zero, false, an empty
 * string or -1, depending on the field. Two nested enums name the sort orders and the locator call
 * kinds.
 */
package com.dornerel.client.android.ui;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.localytics.android.InboxCampaign;
import com.dornerel.authenticator.sso.model.AppsAccount;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.PrescriptionModel;
import com.dornerel.client.android.model.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable set of arguments for one view, read and written mostly through public fields rather than
 * accessors. The package-private fields are reachable only from classes in
 * com.dornerel.client.android.ui.
 */
public class ViewInfo {
	/**
	 * Starts at REGULAR, so this field is never null unless null is assigned to it.
	 */
	public LocatorCallType locatorCallType = LocatorCallType.REGULAR;
	/**
	 * Starts at CATEGORY while sortType below starts null, so the two fields need different checks
	 * for the unset case.
	 */
	SortType myOfferSortType = SortType.CATEGORY;
	SortType sortType;
	public boolean addToSubStack;
	public boolean isDetailedFragment;
	public boolean isRewardProgramDetailsDeepLink;
	boolean isMapViewShown;
	public int categoryID;
	public Activity activity;
	// User id passed in by a login deep link
    public String deepLinkUserId;
    
    public String newPassword;
    public String emailPwdForReset;
      public String quantity;
  
	public InboxCampaign campaign;
	
  public boolean isRelatedSearchEnabled;
    public boolean similarOffer;
    public PrescriptionModel presMod;
   public String emailForResetPw;
  public boolean isTempPasswordRoutine;
 	
    public BarcodeFormat barcodeFormat;
    /**
     * -1 equals ViewEvent.EV_NONE, which marks that no view has been chosen yet.
     */
    public int viewId = -1;
  /**
   * Starts as an empty string rather than null, so string calls on it work before any assignment.
   */
  public String oldAisle = ""; 
	public boolean dontsendOmniture;
	public boolean boxTopFlag;
	public String tempToken;
	
	public String isReceiptByMail;
	public String dob;
	public String securityQuestion;
	// registration form fields
	public String regSecQ;
	public String regFirstName;
	public String regLastName;
	public String regEmail;
	public String regPhone;
	public String regCard;
	/**
	 * With these defaults, a registration form submitted untouched has offers opted in and terms
	 * not accepted.
	 */
	public boolean regOffers=true;
	public boolean regTerms=false;
	public String regPwd;
	public String regSecA;
	boolean isSimilarOfferClicked=false;
	/**
	 * parent_view starts at 0 while child_view starts at -1 (EV_NONE), so only child_view carries
	 * the no-view sentinel by default.
	 */
	public int parent_view;
	public int child_view = -1; 
	public int offersCount;
	public int locatorType;
	public String recoveryToken = null;
	public String stateToken = null;
	public String expiresAt = null;
	
	public List<AppsAccount> ssoAccounts = null;
	/**
	 * Position fields start at -1 so that a real position, which starts at 0, can be told apart
	 * from an unset one.
	 */
	public int categoryPosition = -1;
	public String category = "";

	public int item_position = -1;
	int item_type;

	public int from_view = -1;

	// use boolean to store temp password routine. 
	public boolean isTempPasswordIntent;
	public boolean bFromETNotification;
	public boolean isFromSyncMore;

	public String STORE_MESSAGES;
	public String aisle;
	 MyListItem listItem;
	 BaseFragment baseFragment;
	 Offer offer;
	 Object offerObj;
	 Store store;
	 ArrayList<Offer> relOffers;
	 public int relatedOfferLevel = -1; 
	 public int previousScreen;
	Object addedListItemObj;
	 String storeId;
	public int currentScreen; // keeps the view id of the view that is currently visible on the screen.
	public boolean show_notification_screen;
	public boolean show_add_settings_screen;
	public boolean productAddedToMyListInScan;
	/**
	 * Until a scan happens the barcode is an empty string and its type is -1, which together mean
	 * nothing has been scanned yet.
	 */
	public String scannedBarcode = "";
	public boolean rescanBarcode;
	public int scannedBarcodeType = -1;
	public String searchTerm;
	int search_count;
	public String rxNumber;

	/**
	 * The bottom navigation counts as shown unless a screen sets this to false.
	 */
	boolean  isBottomNavShown=true;
	public int db_index = -1;
	
	// list scroll positions
	String parentMyList;
	public String offerId;
	/**
	 * One index and top pair is kept per list mode (aisle, most recent, category, my view),
	 * holding the first visible item and its offset so each list's scroll position can be restored
	 * separately.
	 */
	int aisle_listItemIndex;
	int mostRecent_listItemIndex;
	int category_listItemIndex;
	int myView_listItemIndex;
	int aisle_listItemTop;
	int mostRecent_listItemTop;
	int category_listItemTop;
	int myView_listItemTop;
		
	
	boolean isTabsEnabled;
	
	// it is used to show/hide search tool
	boolean isSearchEnabled;

	// it is used to show/hide up caret button
	public boolean isUpCaretEnabled;

	boolean isHomeSearch;
	
	public int offerTypeInt;
	public String offerType;

	// Expanded Category
	public String expandedCategory;

	public String webUrl;
	public String fname;
	public String lname;
	public String title;
	public String desc;
	public String upcId;

	public boolean isEnabledTool;
	public Offer.OfferStatus mode;
	public int filterFor;
	public Offer.OfferType type;
	public Offer.OfferType myCardSubOfferType;

	public String upcoffers;
	
	public String mCampaignID;
	
	public boolean dontSearchLocation;
	public String tempPassword;
	
	
	/**
	 * AISLE, CATEGORY, MOSTRECENT and MYVIEW each have their own scroll index and top fields
	 * above; PURCHASED, EXPIRATION and REDEEMED have none.
	 */
	public static enum SortType {
		CATEGORY,MOSTRECENT,MYVIEW, PURCHASED, EXPIRATION,REDEEMED,AISLE;
	}
	public boolean callFromLocator;
	public boolean isResetPassword = false;
	public enum LocatorCallType {
		SIGNIN,REGISTER,
		REGULAR,HOME_STORE}

 }
