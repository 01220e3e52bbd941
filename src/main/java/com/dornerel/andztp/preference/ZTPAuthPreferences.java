package com.dornerel.andztp.preference;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * The ZTP (scan to pay) state of the signed-in user: whether the user passed the one-time code,
 * which payment kinds are set up and enabled, and the details the payment screens show again.
 * The file is emptied on sign-out (clear), so a new user starts unauthenticated and without
 * payments.
 */
public class ZTPAuthPreferences extends BasePreferences {

    private static final String FILE_NAME = "ztp_auth_preferences";

    private static final String AUTHENTICATED = "authenticated";
    private static final String SVC_AVAILABLE = "svc_available";
    private static final String ACH_AVAILABLE = "ach_available";
    private static final String CARD_PAYMENT = "card_payment";
    private static final String ACH_ENABLED = "ach_enabled";
    private static final String PREPAID_ENABLED = "prepaid_enabled";
    private static final String CARD_ENABLED = "card_enabled";
    private static final String DEFAULT_PAYMENT = "default_payment";
    private static final String ACH_ACCOUNT_NUMBER = "ach_account_number";
    private static final String ACH_SOURCE = "ach_source";
    private static final String UPDATE_ACH = "update_ach";
    private static final String UPDATE_FD_ACCOUNT_ID = "update_fd_account_id";
    private static final String SERVICE_TYPE = "service_type";
    private static final String CARD_NAME = "card_name";
    private static final String MASKED_CARD_NUMBER = "masked_card_number";
    private static final String EMAIL = "email";
    private static final String PHONE = "phone";
    private static final String UPAY_PHONE = "upay_phone";

    public ZTPAuthPreferences(Context context) {
        super(context, FILE_NAME);
    }

    /** True once the user has passed the one-time code check on this device. */
    public boolean isAuthenticated() {
        return getPreference().getBoolean(AUTHENTICATED, false);
    }

    public void setAuthenticated(boolean authenticated) {
        getPreference().edit().putBoolean(AUTHENTICATED, authenticated).apply();
    }

    /** True when a store value card (prepaid) account is set up. */
    public boolean isSVCAvailable() {
        return getPreference().getBoolean(SVC_AVAILABLE, false);
    }

    /** True when a bank (ACH) account is set up. */
    public boolean isACHAvailable() {
        return getPreference().getBoolean(ACH_AVAILABLE, false);
    }

    /** True when a credit or debit card is set up. */
    public boolean isCardPayment() {
        return getPreference().getBoolean(CARD_PAYMENT, false);
    }

    public void setCardPayment(boolean cardPayment) {
        getPreference().edit().putBoolean(CARD_PAYMENT, cardPayment).apply();
    }

    /** True when the user can pay by scanning: any of prepaid, bank account or card is set up. */
    public boolean isPaymentAvailable() {
        return isSVCAvailable() || isACHAvailable() || isCardPayment();
    }

    /** Whether bank (ACH) payments are offered. */
    public boolean getAchEnabled() {
        return getPreference().getBoolean(ACH_ENABLED, false);
    }

    /** Whether store value card (prepaid) payments are offered. */
    public boolean getPrepaidEnabled() {
        return getPreference().getBoolean(PREPAID_ENABLED, false);
    }

    /** Whether card payments are offered. */
    public boolean getCardEnabled() {
        return getPreference().getBoolean(CARD_ENABLED, false);
    }

    /** The label of the default payment kind: "ACH", "Store Value Card" or "credit or debit Card". */
    @Nullable
    public String getDefaultPayment() {
        return getPreference().getString(DEFAULT_PAYMENT, null);
    }

    public void setDefaultPayment(String defaultPayment) {
        getPreference().edit().putString(DEFAULT_PAYMENT, defaultPayment).apply();
    }

    @Nullable
    public String getAchAccountNumber() {
        return getPreference().getString(ACH_ACCOUNT_NUMBER, null);
    }

    @Nullable
    public String getAchSource() {
        return getPreference().getString(ACH_SOURCE, null);
    }

    /** Set while a bank account update is pending, so the payments screen refreshes it once. */
    public boolean getUpdateACH() {
        return getPreference().getBoolean(UPDATE_ACH, false);
    }

    public void setUpdateACH(boolean updateACH) {
        getPreference().edit().putBoolean(UPDATE_ACH, updateACH).apply();
    }

    /** The payment account that the running update or delete is for. */
    @Nullable
    public String getUpdateFdAccountId() {
        return getPreference().getString(UPDATE_FD_ACCOUNT_ID, null);
    }

    public void setUpdateFdAccountId(String updateFdAccountId) {
        getPreference().edit().putString(UPDATE_FD_ACCOUNT_ID, updateFdAccountId).apply();
    }

    /** The payment flow last started: "bankenroll", "update" or "delete". */
    @Nullable
    public String getServiceType() {
        return getPreference().getString(SERVICE_TYPE, null);
    }

    public void setServiceType(String serviceType) {
        getPreference().edit().putString(SERVICE_TYPE, serviceType).apply();
    }

    public void setCardName(String cardName) {
        getPreference().edit().putString(CARD_NAME, cardName).apply();
    }

    @Nullable
    public String getMaskedCardNumber() {
        return getPreference().getString(MASKED_CARD_NUMBER, null);
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        getPreference().edit().putString(MASKED_CARD_NUMBER, maskedCardNumber).apply();
    }

    /** Where the one-time code can be sent. */
    @Nullable
    public String getEmail() {
        return getPreference().getString(EMAIL, null);
    }

    @Nullable
    public String getPhone() {
        return getPreference().getString(PHONE, null);
    }

    /** The phone number registered for payments, when it differs from the profile phone. */
    @Nullable
    public String getUPayPhone() {
        return getPreference().getString(UPAY_PHONE, null);
    }

    public void setSVCAvailable(boolean svcAvailable) {
        getPreference().edit().putBoolean(SVC_AVAILABLE, svcAvailable).apply();
    }

    public void setACHAvailable(boolean achAvailable) {
        getPreference().edit().putBoolean(ACH_AVAILABLE, achAvailable).apply();
    }

    public void setAchEnabled(boolean achEnabled) {
        getPreference().edit().putBoolean(ACH_ENABLED, achEnabled).apply();
    }

    public void setPrepaidEnabled(boolean prepaidEnabled) {
        getPreference().edit().putBoolean(PREPAID_ENABLED, prepaidEnabled).apply();
    }

    public void setCardEnabled(boolean cardEnabled) {
        getPreference().edit().putBoolean(CARD_ENABLED, cardEnabled).apply();
    }

    public void setAchAccountNumber(String achAccountNumber) {
        getPreference().edit().putString(ACH_ACCOUNT_NUMBER, achAccountNumber).apply();
    }

    public void setAchSource(String achSource) {
        getPreference().edit().putString(ACH_SOURCE, achSource).apply();
    }

    public void setEmail(String email) {
        getPreference().edit().putString(EMAIL, email).apply();
    }

    public void setPhone(String phone) {
        getPreference().edit().putString(PHONE, phone).apply();
    }

    public void setUPayPhone(String uPayPhone) {
        getPreference().edit().putString(UPAY_PHONE, uPayPhone).apply();
    }
}
