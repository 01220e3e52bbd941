/*
 * Carries the inputs and the reply targets of one task from the code that queues it to the handler
 * that runs it; HandleYourClubSpeicals, for one, casts task.getObj() to this type and reads only
 * the handler and the fragment. Nothing here checks or copies anything: each setter stores the
 * reference it is given and each getter returns that same reference. Two handlers that share one
 * instance therefore see each other's changes.
 */
package com.dornerel.client.android.net;

import android.graphics.Bitmap;
import android.os.Handler;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.ui.BaseActivity;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.util.Utils;

import java.util.List;

/**
 * Payload of an ExternalNwTask: what a handler needs for one request (ids, credentials, request
 * bodies, flags) and where to report (handler, fragment, activity). Each request type fills only
 * the fields its handler reads; the rest keep their defaults (null, 0 or false).
 */
public class NWTaskObj {

    /**
     * Which adapter or screen an offer image request belongs to.
     */
    public enum AdapterType {
        BaseCursorOfferAdapter,
        CursorExpandableOfferAdapter,
        CursorOfferAdapter,
        GalleryAdapter,
        DetailsScreen
    }

    /**
     * The list operation a sync request carries.
     */
    public enum SyncType {
        /**
         * The only constant, so a syncCode is either this value or null.
         */
        SYNC_OP_ADD
    }

    /**
     * Offers clipped together in one request; null for a single-offer clip.
     */
    public List<Offer> companionOffers;
    /**
     * Thread that handlers post their report to; HandleYourClubSpeicals posts nothing when this or
     * the fragment is null.
     */
    private Handler handler;
    /**
     * Screen that gets the result through onNetworkResult; HandleYourClubSpeicals checks isAdded
     * when its post runs, before it calls the screen.
     */
    private BaseFragment fragment;
    /**
     * Held apart from fragment, so a task can carry both kinds of screen at once.
     */
    private OfferBaseFragment offerBaseFragment;
    private BaseActivity mainActivity;
    /**
     * Untyped extra payload; the handler that reads it has to cast it to whatever type the caller
     * put in.
     */
    private Object object;
    private String id;
    /**
     * Store for a request that names one itself; HandleYourClubSpeicals does not read it and takes
     * the selected store from StoreInfoPreferences instead.
     */
    private String storeId;
    /**
     * The token and the three credential fields below are plain Strings, kept for as long as this
     * object stays reachable.
     */
    private String token;
    private String username;
    private String password;
    private String tempPwd;
    private String newEmail;
    private String phoneNumber;
    private String zip;
    /**
     * Coordinates are stored as the caller's text; nothing here parses or checks them.
     */
    private String latitude;
    private String longitude;
    private String brandName;
    private String categoryId;
    private String upcCode;
    private int upcType;
    private String offerId;
    private Offer.OfferType offerType;
    private Utils.TagObject tagObject;
    /**
     * Two separate prebuilt JSON texts, so one task can carry both; this class never parses either
     * of them.
     */
    private String clipJsonString;
    private String eMClipJsonString;
    private int scanAddAllId;
    private String synclistinfo;
    private SyncType syncCode;
    private Offer offer;
    /**
     * Request bodies that the caller has already serialized to JSON text; this class never reads
     * inside them.
     */
    private String feedbackJsoninfo;
    private String aisleJsoninfo;
    private int aisleSyncType;
    private String requestJsonBody;
    /**
     * Every boolean and int field below starts as false or 0 until it is set, so a handler that
     * reads a field nobody set sees that default.
     */
    private boolean pullUserProfileFlag;
    private int parentView;
    private int listType;
    private boolean myListDeleteAll;
    private boolean initLoad;
    private boolean manualRequest;
    private boolean storeSelect;
    private boolean selectedStore;
    private boolean forResetPasswordSignIn;
    private boolean forSSO;
    private boolean callOnSignOut;
    private String link;
    /**
     * The object keeps the decoded image reachable for as long as the task itself is referenced.
     */
    private Bitmap bitmap;
    private AdapterType type;

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public OfferBaseFragment getOfferBaseFragment() {
        return offerBaseFragment;
    }

    public void setOfferBaseFragment(OfferBaseFragment offerBaseFragment) {
        this.offerBaseFragment = offerBaseFragment;
    }

    public BaseActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(BaseActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTempPwd() {
        return tempPwd;
    }

    public void setTempPwd(String tempPwd) {
        this.tempPwd = tempPwd;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public void setNewEmail(String newEmail) {
        this.newEmail = newEmail;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public int getUpcType() {
        return upcType;
    }

    public void setUpcType(int upcType) {
        this.upcType = upcType;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public Offer.OfferType getOfferType() {
        return offerType;
    }

    public void setOfferType(Offer.OfferType offerType) {
        this.offerType = offerType;
    }

    public Utils.TagObject getTagObject() {
        return tagObject;
    }

    public void setTagObject(Utils.TagObject tagObject) {
        this.tagObject = tagObject;
    }

    public String getClipJsonString() {
        return clipJsonString;
    }

    public void setClipJsonString(String clipJsonString) {
        this.clipJsonString = clipJsonString;
    }

    public String getEMClipJsonString() {
        return eMClipJsonString;
    }

    public void setEMClipJsonString(String eMClipJsonString) {
        this.eMClipJsonString = eMClipJsonString;
    }

    public int getScanAddAllId() {
        return scanAddAllId;
    }

    public void setScanAddAllId(int scanAddAllId) {
        this.scanAddAllId = scanAddAllId;
    }

    public String getSynclistinfo() {
        return synclistinfo;
    }

    public void setSynclistinfo(String synclistinfo) {
        this.synclistinfo = synclistinfo;
    }

    public void setSyncCode(SyncType syncCode) {
        this.syncCode = syncCode;
    }

    public Offer getOffer() {
        return offer;
    }

    public String getFeedbackJsoninfo() {
        return feedbackJsoninfo;
    }

    public void setFeedbackJsoninfo(String feedbackJsoninfo) {
        this.feedbackJsoninfo = feedbackJsoninfo;
    }

    public String getAisleJsoninfo() {
        return aisleJsoninfo;
    }

    public void setAisleJsoninfo(String aisleJsoninfo) {
        this.aisleJsoninfo = aisleJsoninfo;
    }

    public int getAisleSyncType() {
        return aisleSyncType;
    }

    public void setAisleSyncType(int aisleSyncType) {
        this.aisleSyncType = aisleSyncType;
    }

    public String getRequestJsonBody() {
        return requestJsonBody;
    }

    public void setRequestJsonBody(String requestJsonBody) {
        this.requestJsonBody = requestJsonBody;
    }

    public boolean getPullUserProfileFlag() {
        return pullUserProfileFlag;
    }

    public void setPullUserProfileFlag(boolean pullUserProfileFlag) {
        this.pullUserProfileFlag = pullUserProfileFlag;
    }

    public int getParentView() {
        return parentView;
    }

    public void setParentView(int parentView) {
        this.parentView = parentView;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public boolean getMyListDeleteAll() {
        return myListDeleteAll;
    }

    public void setMyListDeleteAll(boolean myListDeleteAll) {
        this.myListDeleteAll = myListDeleteAll;
    }

    public void setInitLoad(boolean initLoad) {
        this.initLoad = initLoad;
    }

    public boolean isManualRequest() {
        return manualRequest;
    }

    public void setManualRequest(boolean manualRequest) {
        this.manualRequest = manualRequest;
    }

    public boolean isStoreSelect() {
        return storeSelect;
    }

    public void setStoreSelect(boolean storeSelect) {
        this.storeSelect = storeSelect;
    }

    /**
     * Sets (does not read) the flag that the store id came from the user's profile.
     */
    public void isSelectedStore(boolean selectedStore) {
        this.selectedStore = selectedStore;
    }

    public boolean getIsForResetPasswordSignIn() {
        return forResetPasswordSignIn;
    }

    public void setForResetPasswordSignIn(boolean forResetPasswordSignIn) {
        this.forResetPasswordSignIn = forResetPasswordSignIn;
    }

    public boolean isForSSO() {
        return forSSO;
    }

    public boolean getCallOnSignOut() {
        return callOnSignOut;
    }

    public String getLink() {
        return link;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public AdapterType getType() {
        return type;
    }

    /**
     * The public field and these accessors reach the same list.
     */
    public List<Offer> getCompanionOffers() {
        return companionOffers;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setCompanionOffers(List<Offer> companionOffers) {
        this.companionOffers = companionOffers;
    }
}
