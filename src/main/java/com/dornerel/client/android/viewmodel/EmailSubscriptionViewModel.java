/*
 * Reads and updates the user's email subscription choices and reports them for analytics.
 * getEmailSubscriptions and updateEmailSubscriptions call the repository with the customer GUID
 * from the stored user profile, and both, like renewToken, overwrite one shared LiveData field.
 * getProfileJson builds the update body from the profile email, a banner name and the on/off flags
 * in SubscriptionsPreferences. getSubscriptionValues turns a response into a map from code to
 * status, which updateSuccessOmnituretracking then encodes into one event string.
 */
package com.dornerel.client.android.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dornerel.client.android.databinding.EmailSubsRootBinding;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.EmailSubscriptionResponse;
import com.dornerel.client.android.model.SubscriptionDetail;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.preferences.SubscriptionsPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.repo.EmailSubscriptionRepository;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class EmailSubscriptionViewModel extends ViewModel {

  private EmailSubscriptionRepository mEmailSubscriptionRepository = EmailSubscriptionRepository.getInstance();
  private MutableLiveData<ResponseDataWrapper> mEmailSubscriptionResponseLiveData;

  public LiveData<ResponseDataWrapper> getEmailSubscriptions() {
    UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());

    mEmailSubscriptionResponseLiveData = mEmailSubscriptionRepository.getEmailSubscriptions(
            userProfilePreferences.getUserProfile().getSafeCustGuID(),
            RetrofitNetworkUtils.getHeaders(0));
    return mEmailSubscriptionResponseLiveData;
  }

  public LiveData<ResponseDataWrapper> updateEmailSubscriptions() {
    UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
    UserProfile userProfile = userProfilePreferences.getUserProfile();
    // If building the JSON throws JSONException, the error is only printed and null is passed to
    // the repository as the body.
    JsonObject inputJsonObj = null;
    try {
      inputJsonObj = getProfileJson(userProfile);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    mEmailSubscriptionResponseLiveData = mEmailSubscriptionRepository.updateEmailSubscriptions(
            userProfilePreferences.getUserProfile().getSafeCustGuID(),
            RetrofitNetworkUtils.getHeaders(8), inputJsonObj);

    return mEmailSubscriptionResponseLiveData;
  }

  private JsonObject getProfileJson(UserProfile userProfile) throws JSONException {
    JsonObject userInfoObj = new JsonObject();
    // The email property is left out entirely when the profile email is null or empty; it is not
    // sent as an empty string.
    if (!TextUtils.isEmpty(userProfile.getEmail())) {
      userInfoObj.addProperty("emailAddress", userProfile.getEmail());
    }
    // The banner value is a fixed string for one flavor and otherwise the lowercased
    // NetworkConnectionHttps.brandName.
    if (Utils.isAcmeMarketFlavor()) {
      userInfoObj.addProperty("banner", "acmemarket");
    } else {
      userInfoObj.addProperty("banner", NetworkConnectionHttps.brandName.toLowerCase());
    }
    userInfoObj.addProperty("sourceSystemCode", "MOBIL");
    JsonArray subscriptionDetails = new JsonArray();
    SubscriptionsPreferences sPref = new SubscriptionsPreferences();
    // Entries are added in a fixed order: EmailSave, then one of MM or J4U, then GroceryDel and
    // ProdRecall. MM and J4U both take the JustForU preference, and the banner flag decides which
    // code is used.
    subscriptionDetails = updateSubscriptionArray(subscriptionDetails, "EmailSave", sPref.isWeeklyAdsEmailSubscriptionEnabled());
    if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
      subscriptionDetails = updateSubscriptionArray(subscriptionDetails, "MM", sPref.isJustForUEmailSubscriptionEnabled());
    } else {
      subscriptionDetails = updateSubscriptionArray(subscriptionDetails, "J4U", sPref.isJustForUEmailSubscriptionEnabled());
    }
    subscriptionDetails = updateSubscriptionArray(subscriptionDetails, "GroceryDel", sPref.isDeliveryEmailSubscriptionEnabled());
    subscriptionDetails = updateSubscriptionArray(subscriptionDetails, "ProdRecall", sPref.isProductRecallsEmailSubscriptionEnabled());
    userInfoObj.add("subscriptionDetails", subscriptionDetails);
    return userInfoObj;
  }

  public Map<String, String> getSubscriptionValues(EmailSubscriptionResponse response) {
    List<SubscriptionDetail> emailSubscriptions = response.getSubscriptionDetails();
    Map<String, String> subsMap = new HashMap<>();
    SubscriptionDetail emailInfo;
    // A null or empty list yields an empty map; if a code appears twice, the later entry's status
    // overwrites the earlier one.
    if (emailSubscriptions != null && emailSubscriptions.size() > 0) {
      for (int count = 0; count < emailSubscriptions.size(); count++) {
        emailInfo = emailSubscriptions.get(count);
        subsMap.put(emailInfo.getSubscriptionCode(), emailInfo.getSubscriptionStatusCode());
      }
    }
    return subsMap;
  }

  /**
   * Adds one object to the given array and returns that same array, so the caller's reassignments
   * keep building one list; enable true gives status "S" and false gives "U".
   */
  private JsonArray updateSubscriptionArray(JsonArray subscriptionArray, String subCode,
                                            boolean enable) throws JSONException {
    SubscriptionsPreferences subscriptionsPreferences = new SubscriptionsPreferences();
    JsonObject subcriptionObj = new JsonObject();
    subcriptionObj.addProperty("subscriptionCode", subCode);
    if (enable) {
      subcriptionObj.addProperty("subscriptionStatusCode", "S");
    } else {
      subcriptionObj.addProperty("subscriptionStatusCode", "U");
    }
    subscriptionArray.add(subcriptionObj);
    return subscriptionArray;
  }

  public void hideOptionsForNAI(EmailSubsRootBinding binding) {
    // Only hides the delivery and recall rows; for other banners their visibility is left as it
    // is, not set back to visible.
    if (Utils.isNAIBanner()) {
      binding.emailSubsDeliveryLayout.setVisibility(View.GONE);
      binding.emailSubsRecallsLayout.setVisibility(View.GONE);
    }
  }

  public void updateSuccessOmnituretracking(Map<String, String> emailSubs) {

    // Each of the four codes becomes "on" only when it is present with status "S", and "off" when
    // it is missing or has any other status. For example, {J4U=S, GroceryDel=U} gives
    // "J4U:on,EmailSave:off,GroceryDel:off,ProdRecall:off". Other keys in the map are not read.
    String event21 = "";
    event21 = emailSubs.containsKey("J4U") ? (emailSubs.get("J4U").equals("S") ?
            "J4U:on" : "J4U:off") : "J4U:off";

    event21 = event21 + (emailSubs.containsKey("EmailSave") ? (emailSubs.get("EmailSave").equals("S") ?
            ",EmailSave:on" : ",EmailSave:off") : ",EmailSave:off");
    event21 = event21 +
            (emailSubs.containsKey("GroceryDel") ? (emailSubs.get("GroceryDel").equals("S") ? ",GroceryDel:on" : ",GroceryDel:off") : ",GroceryDel:off") +
            (emailSubs.containsKey("ProdRecall") ? (emailSubs.get("ProdRecall").equals("S") ? ",ProdRecall:on" : ",ProdRecall:off") : ",ProdRecall:off");

    OmnitureTag.getInstance().sendPageViewOnly(OmnitureTag.EMAIL_SUBSCRIPTION, event21, -1, false);
  }

  public LiveData<ResponseDataWrapper> renewToken() {

    mEmailSubscriptionResponseLiveData = mEmailSubscriptionRepository.renewToken();

    return mEmailSubscriptionResponseLiveData;
  }
}
