package com.dornerel.client.android.model;

/**
 * Data model class to store user details
 */
public class UserProfile extends User {

	/**
	 * All fields start as empty strings. Setters store whatever they are given, including null, so
	 * a getter returns non-null only until a setter passes null.
	 */
	private String mState = "";
	private String mStoreId = "";
	private String mFirstName = "";
	private String mAddress1 = "";
	private String mAddress2 = "";
	private String mLastName = "";
	private String mSecurityAnswer = "";
	private String mEmailOffers = "";
	private String mTitle = "";
	private String mCity = "";
	private String mPhoneNumber = "";
	private String mCoremaClubCardNumber = "";
	/**
	 * This field hides User.mPassword. getPassword and setPassword below override the User
	 * versions and read and write only this copy, so User's own field is not touched through them
	 * on a UserProfile.
	 */
	private String mPassword = "";
	private String mCountry = "";
	private String mHHID = "";
	private String mReferralCode = "";
	private String mCustFactSeg = "";
	private String mPostalCode = "";
	private String mEmail = "";
	private String mSn = "";
	private String mSafeWayCard = "";
	private String mSafeCustGuID = "";
	private String mGivenName = "";
	private String mSwyHouseHoldId = "";
	private String mNsRole = "";
	private String mCn = "";
	private String mSwyCcPriceZone = "";
	private String mSwyAccountDisable = "";
	private String mDn = "";
	private String mSwyCustRememberMeOption = "";
	private String mLpaPlanNumber = "";
	private String mLpaEnrollmentDate = "";
	private String mLpaStatus = "";
	private String pharmacyIsLinked = "";
	private String patientAccountId = "";
	private String smsPhoneNbr = "";
	private String smsNotifyOptionInd = "";
	private String pushNotifyOptionInd = "";
	private String j4UPushNotifyOptionInd = "";

	private String mDigitalReceipt = "";

	/**
	 * mTerms is declared further down; Java still initializes it to an empty string before any
	 * accessor can run. Because the accessor keeps the "m" prefix, bean-style lookups see the
	 * property as "mTerms".
	 */
	public String getmTerms() {
		return mTerms;
	}

	public void setmTerms(String mTerms) {
		this.mTerms = mTerms;
	}

	private String mTerms = "";

	/**
	 * Same naming pattern as getmTerms: the property name keeps the field's "m" prefix.
	 */
	public String getmDigitalReceipt() {
		return mDigitalReceipt;
	}

	public void setmDigitalReceipt(String mDigitalReceipt) {
		this.mDigitalReceipt = mDigitalReceipt;
	}

	/**
	 * @return the eTLoyaltyPartnerAccount
	 */
	public String getETLoyaltyPartnerAccount() {
		// Joins the three loyalty-partner fields with "::" in a fixed order: plan number,
		// enrollment date, status. For plan "A", date "B" and status "C" the result is "A::B::C".
		// A field set to null appears as the text "null", following string concatenation. Anything
		// that splits this value must use the same separator and order.
		return mLpaPlanNumber + "::" + mLpaEnrollmentDate + "::" + mLpaStatus;
	}

	/**
	 * @return the lpaPlanNumber
	 */
	public String getLpaPlanNumber() {
		return mLpaPlanNumber;
	}

	/**
	 * @param lpaPlanNumber
	 *            the lpaPlanNumber to set
	 */
	public void setLpaPlanNumber(String lpaPlanNumber) {
		this.mLpaPlanNumber = lpaPlanNumber;
	}

	/**
	 * @return the lpaEnrollmentDate
	 */
	public String getLpaEnrollmentDate() {
		return mLpaEnrollmentDate;
	}

	/**
	 * @param lpaEnrollmentDate
	 *            the lpaEnrollmentDate to set
	 */
	public void setLpaEnrollmentDate(String lpaEnrollmentDate) {
		this.mLpaEnrollmentDate = lpaEnrollmentDate;
	}

	
	/**
	 * @return the lpaStatus
	 */
	public String getLpaStatus() {
		return mLpaStatus;
	}

	/**
	 * @param lpaStatus
	 *            the lpaStatus to set
	 */
	public void setLpaStatus(String lpaStatus) {
		this.mLpaStatus = lpaStatus;
	}

	
	/**
	 * @return the mCustFactSeg
	 */
	public String getCustFactSeg() {
		return mCustFactSeg;
	}

	/**
	 * @param custFactSeg
	 *            the mCustFactSeg to set
	 */
	public void setCustFactSeg(String custFactSeg) {
		this.mCustFactSeg = custFactSeg;
	}

	/**
	 * @return the mPostalCode
	 */
	public String getPostalCode() {
		return mPostalCode;
	}

	/**
	 * @param postalCode
	 *            the mPostalCode to set
	 */
	public void setPostalCode(String postalCode) {
		this.mPostalCode = postalCode;
	}


	/**
	 * @return the mEmail
	 */
	public String getEmail() {
		return mEmail;
	}

	/**
	 * @param email
	 *            the mEmail to set
	 */
	public void setEmail(String email) {
		this.mEmail = email;
	}

	/**
	 * @return the mSn
	 */
	public String getSn() {
		return mSn;
	}

	/**
	 * @param sn
	 *            the mSn to set
	 */
	public void setSn(String sn) {
		this.mSn = sn;
	}

	/**
	 * @return the mSafeWayCard
	 */
	public String getSafeWayCard() {
		return mSafeWayCard;
	}

	/**
	 * @param safeWayCard
	 *            the mSafeWayCard to set
	 */
	public void setSafeWayCard(String safeWayCard) {
		this.mSafeWayCard = safeWayCard;
	}

	/**
	 * @return the mSafeCustGuID
	 */
	public String getSafeCustGuID() {
		return mSafeCustGuID;
	}

	/**
	 * @param safeCustGuID
	 *            the mSafeCustGuID to set
	 */
	public void setSafeCustGuID(String safeCustGuID) {
		this.mSafeCustGuID = safeCustGuID;
	}

	/**
	 * @return the mGivenName
	 */
	public String getGivenName() {
		return mGivenName;
	}

	/**
	 * @param givenName
	 *            the mGivenName to set
	 */
	public void setGivenName(String givenName) {
		this.mGivenName = givenName;
	}

	/**
	 * @return the mSwyHouseHoldId
	 */
	public String getSwyHouseHoldId() {
		return mSwyHouseHoldId;
	}

	/**
	 * @param swyHouseHoldId
	 *            the mSwyHouseHoldId to set
	 */
	public void setSwyHouseHoldId(String swyHouseHoldId) {
		this.mSwyHouseHoldId = swyHouseHoldId;
	}

	/**
	 * @return the mNsRole
	 */
	public String getNsRole() {
		return mNsRole;
	}

	/**
	 * @param nsRole
	 *            the mNsRole to set
	 */
	public void setNsRole(String nsRole) {
		this.mNsRole = nsRole;
	}

	/**
	 * @return the mCn
	 */
	public String getCn() {
		return mCn;
	}

	/**
	 * @param cn
	 *            the mCn to set
	 */
	public void setCn(String cn) {
		this.mCn = cn;
	}


	/**
	 * @return the mSwyCcPriceZone
	 */
	public String getSwyCcPriceZone() {
		return mSwyCcPriceZone;
	}

	/**
	 * @param swyCcPriceZone
	 *            the mSwyCcPriceZone to set
	 */
	public void setSwyCcPriceZone(String swyCcPriceZone) {
		this.mSwyCcPriceZone = swyCcPriceZone;
	}

	/**
	 * @return the mSwyAccountDisable
	 */
	public String getSwyAccountDisable() {
		return mSwyAccountDisable;
	}

	/**
	 * @param swyAccountDisable
	 *            the mSwyAccountDisable to set
	 */
	public void setSwyAccountDisable(String swyAccountDisable) {
		this.mSwyAccountDisable = swyAccountDisable;
	}

	/**
	 * @return the mDn
	 */
	public String getDn() {
		return mDn;
	}

	/**
	 * @param dn
	 *            the mDn to set
	 */
	public void setDn(String dn) {
		this.mDn = dn;
	}

	/**
	 * @return the mSwyCustRememberMeOption
	 */
	public String getSwyCustRememberMeOption() {
		return mSwyCustRememberMeOption;
	}

	/**
	 * @param swyCustRememberMeOption
	 *            the mSwyCustRememberMeOption to set
	 */
	public void setSwyCustRememberMeOption(String swyCustRememberMeOption) {
		this.mSwyCustRememberMeOption = swyCustRememberMeOption;
	}

	/**
	 * @return the mState
	 */
	public String getState() {
		return mState;
	}

	/**
	 * @param state
	 *            the mState to set
	 */
	public void setState(final String state) {
		this.mState = state;
	}

	/**
	 * @return the mStoreId
	 */
	public String getStoreId() {
		return mStoreId;
	}

	/**
	 * @param storeId
	 *            the mStoreId to set
	 */
	public void setStoreId(final String storeId) {
		this.mStoreId = storeId;
	}

	/**
	 * @return the mFirstName
	 */
	public String getFirstName() {
		return mFirstName;
	}

	/**
	 * @param firstName
	 *            the mFirstName to set
	 */
	public void setFirstName(final String firstName) {
		this.mFirstName = firstName;
	}

	/**
	 * @return the mAddress1
	 */
	public String getAddress1() {
		return mAddress1;
	}

	/**
	 * @param address1
	 *            the mAddress1 to set
	 */
	public void setAddress1(final String address1) {
		this.mAddress1 = address1;
	}

	/**
	 * @return the mAddress2
	 */
	public String getAddress2() {
		return mAddress2;
	}

	/**
	 * @param address2
	 *            the mAddress2 to set
	 */
	public void setAddress2(final String address2) {
		this.mAddress2 = address2;
	}

	/**
	 * @return the mLastName
	 */
	public String getLastName() {
		return mLastName;
	}

	/**
	 * @param lastName
	 *            the mLastName to set
	 */
	public void setLastName(final String lastName) {
		this.mLastName = lastName;
	}


	/**
	 * @return the mEmailOffers
	 */
	public String getEmailOffers() {
		return mEmailOffers;
	}

	/**
	 * @param emailOffer
	 *            the mEmailOffers to set
	 */
	public void setEmailOffers(final String emailOffer) {
		this.mEmailOffers = emailOffer;
	}


	/**
	 * @return the mTitle
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * @param title
	 *            the mTitle to set
	 */
	public void setTitle(final String title) {
		this.mTitle = title;
	}


	/**
	 * @return the mCity
	 */
	public String getCity() {
		return mCity;
	}

	/**
	 * @param city
	 *            the mCity to set
	 */
	public void setCity(final String city) {
		this.mCity = city;
	}


	/**
	 * @return the mPhoneNumber
	 */
	public String getPhoneNumber() {
		return mPhoneNumber;
	}

	/**
	 * @param phoneNumber
	 *            the mPhoneNumber to set
	 */
	public void setPhoneNumber(final String phoneNumber) {
		this.mPhoneNumber = phoneNumber;
	}

	/**
	 * @param coremaClubCardNumber
	 *            the mCoremaClubCardNumber to set
	 */
	public void setCoremaClubCardNumber(final String coremaClubCardNumber) {
		this.mCoremaClubCardNumber = coremaClubCardNumber;
	}

	/**
	 * @return the mCoremaClubCardNumber
	 */
	public String getCoremaClubCardNumber() {
		return mCoremaClubCardNumber;
	}

	/**
	 * @return the mPassword
	 */
	public String getPassword() {
		// Overrides User.getPassword and returns this class's own mPassword, not the one held in
		// User.
		return mPassword;
	}

	/**
	 * @param password
	 *            the mPassword to set
	 */
	public void setPassword(final String password) {
		// Overrides User.setPassword. The value is stored only in this class's mPassword.
		this.mPassword = password;
	}

	/**
	 * @return the mCountry
	 */
	public String getCountry() {
		return mCountry;
	}

	/**
	 * @param country
	 *            the mCountry to set
	 */
	public void setCountry(final String country) {
		this.mCountry = country;
	}

	/**
	 * @return the mHHID
	 */
	public String getHhid() {
		// The accessor is named getHhid while the field is mHHID, so bean-style lookups see the
		// property as "hhid".
		return mHHID;
	}

	/**
	 * 
	 * @param hhid
	 *            - sets the mHHID to this
	 */
	public void setHhid(final String hhid) {
		this.mHHID = hhid;
	}

	/**
	 * @return the mReferralCode
	 */
	public String getReferralCode() {
		return mReferralCode;
	}

	public void setReferralCode(final String referralCode) {
		this.mReferralCode = referralCode;
	}

    /**
     * The pharmacy and notification fields are plain strings with no check on their content; each
     * getter returns exactly what was last set.
     */
    public void setPharmacyIsLinked(String pharmacyIsLinked) {
        this.pharmacyIsLinked = pharmacyIsLinked;
    }

    public String getPharmacyIsLinked() {
        return pharmacyIsLinked;
    }

    public void setPatientAccountId(String patientAccountId) {
        this.patientAccountId = patientAccountId;
    }

    public String getPatientAccountId() {
        return patientAccountId;
    }

	public void setSmsPhoneNbr(String smsPhoneNbr) {
		this.smsPhoneNbr = smsPhoneNbr;
	}

	public String getSmsPhoneNbr() {
		return smsPhoneNbr;
	}

	public void setSmsNotifyOptionInd(String smsNotifyOptionInd) {
		this.smsNotifyOptionInd = smsNotifyOptionInd;
	}

	public String getSmsNotifyOptionInd() {
		return smsNotifyOptionInd;
	}

	public void setPushNotifyOptionInd(String pushNotifyOptionInd) {
		this.pushNotifyOptionInd = pushNotifyOptionInd;
	}

	public String getPushNotifyOptionInd() {
		return pushNotifyOptionInd;
	}

	public void setJ4UPushNotifyOptionInd(String j4UPushNotifyOptionInd) {
		this.j4UPushNotifyOptionInd = j4UPushNotifyOptionInd;
	}

	public String getJ4UPushNotifyOptionInd() {
		return j4UPushNotifyOptionInd;
	}
}
