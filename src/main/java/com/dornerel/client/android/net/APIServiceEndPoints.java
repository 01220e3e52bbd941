/*
 * Declares the Retrofit endpoints the client calls, each as an annotated method whose HTTP verb,
 * path or full URL, headers and body come from its annotations and arguments. Most methods return
 * a Call that the caller must run with execute or enqueue. Two return an RxJava Observable of the
 * raw Response, so the status code and headers stay readable alongside the body. Every method
 * except authenticateOkta2 takes a header map, so auth and content headers are supplied per call
 * rather than fixed here.
 */
package com.dornerel.client.android.net;

import com.google.gson.JsonObject;
import com.dornerel.client.android.model.AEMADSModel;
import com.dornerel.client.android.model.ChangePswdResponse;
import com.dornerel.client.android.model.CompanionOfferModel;
import com.dornerel.client.android.model.DigitalReceiptDetailsResponse;
import com.dornerel.client.android.model.DigitalReceiptModel;
import com.dornerel.client.android.model.EmailSubscriptionResponse;
import com.dornerel.client.android.model.EmjoUCAResponse;
import com.dornerel.client.android.model.GroceryRewards;
import com.dornerel.client.android.model.RegisterUcaEmailModel;
import com.dornerel.client.android.model.RegistrationData;
import com.dornerel.client.android.model.RenewTokenResponse;
import com.dornerel.client.android.reset_password.ResetPasswordResponse;
import com.dornerel.client.android.responses.BaseResponse;
import com.dornerel.client.android.responses.ConfigurationServiceResponse;
import com.dornerel.client.android.store_locator.BannerSubscriptionResponse;
import com.dornerel.client.android.store_locator.GasLocatorResponse;
import com.dornerel.client.android.store_locator.GeoLocationResponse;
import com.dornerel.client.android.store_locator.RecentlyShoppedStoreResponse;
import com.dornerel.client.android.store_locator.StoreInfoResponse;
import com.dornerel.client.android.store_locator.UcaSetPreferredStoreResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime from these annotations, so changing a signature
 * here changes the request sent on the wire.
 */
public interface APIServiceEndPoints {

    /**
     * The JSON body is serialized by the converter the Retrofit instance was built with, and the
     * relative "pwd" path is resolved against that instance's base URL.
     */
    @PUT("pwd")
    Call<ChangePswdResponse> getChangePasswordResponse(@HeaderMap Map<String, String> headersMap,  @Body JsonObject emailId);

    /*
    *   :: RestAPI CALL TO REGISTER A USER ACCOUNT
    */
    @POST("customers/register")
    Call<RegistrationData> getUcaAccountRegistration(@HeaderMap Map<String, String> headersMap, @Body JsonObject userData);

    /*
    *   :: RESTAPI CALL TO FETCH MOBILE ADS
    */
    @GET("content/dam/data/mobile/mobileads/mobileadsv2.json")
    Call<AEMADSModel> getMobileAds(@HeaderMap Map<String, String> headersMap);

    /*
    *   :: RESTAPI CALL TO FETCH COMPANION OFFERS
    */
    @GET("xapi/offers/companiongalleryoffer?")
    Call<CompanionOfferModel> getCompanionOffers(@HeaderMap Map<String, String> headersMap, @Query("storeId") String storeId);

    /*
    *   :: RESTAPI CALL TO FETCH GROCERY GALLERY OFFERS DATA
    */
    @GET("/rewards/service/gallery/offer/gr")
    Call<GroceryRewards> getGroceryRewards(@HeaderMap Map<String, String> headersMap, @Query("storeId") String storeId);

    /**
     * RESTAPI CALL :: Validates the entered email address
     * @param params
     * @param headersMap
     */
    @GET("email/{email}")
    Call<RegisterUcaEmailModel> getEmailValidationResponse(@Path(value = "email", encoded = true) String params, @HeaderMap Map<String, String> headersMap);

    @POST
    Call<UcaSetPreferredStoreResponse> fetchUcaPreferredStore(@Url String URL, @HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**
     * With encoded = true the customer id is spliced into the path as given, so the caller must
     * already have escaped any reserved characters.
     */
    @GET("customers/{customer_id}/stores")
    Call<EmjoUCAResponse> getEmjoServerPreferences(@Path(value = "customer_id", encoded = true) String customerId, @HeaderMap Map<String, String> headersMap);


    /**
     * Same path as the PATCH below; this GET reads the subscriptions, the PATCH sends a JSON body
     * to the same resource, and both decode into EmailSubscriptionResponse.
     */
    @GET("customers/{customer_id}/subscriptions")
    Call<EmailSubscriptionResponse> getEmailSubscriptions(@Path(value = "customer_id", encoded = true) String customerId, @HeaderMap Map<String, String> headersMap);

    @PATCH("customers/{customer_id}/subscriptions")
    Call<EmailSubscriptionResponse> updateEmailSubscriptions(@Path(value = "customer_id", encoded = true) String customerId, @HeaderMap Map<String, String> headersMap, @Body JsonObject requestData);


    @FormUrlEncoded
    @POST
    Observable<Response<RenewTokenResponse>> getOrRenewOktaToken2(@Url String url, @HeaderMap Map<String,String> headerMap, @FieldMap Map<String, String> params);

    @POST("{url}")
    Call<RenewTokenResponse> renewToken(@Path(value="url",encoded = true) String url, @HeaderMap Map<String,String> headerMap,@Body RequestBody params);

    @GET
    Call<ConfigurationServiceResponse> getConfigurationService(@Url String URL, @HeaderMap Map<String, String> headerMap);

    /*
       Network call to fetch Digital receipts
     */
    @GET("purchases?")
    Call<DigitalReceiptModel> getDigitalReceipts(@HeaderMap Map<String, String> headersMap, @Query("hhid") String userId, @Query("ccno") String clubCard, @Query("date") String date,
                                                 @Query("sortby") String sortBy, @Query("orderby") String order);

    /*
       Network call to fetch digital receipt JSON details
    */
    @GET("purchases/{transaction_id}?")
    Call<DigitalReceiptDetailsResponse> getDigitalReceiptDetails(@Path(value = "transaction_id", encoded = true) String transactionId, @HeaderMap Map<String, String> headersMap, @Query("hhid") String profileId, @Query("ccno") String clubCard);

    /**
     *  RESTAPI CALL :: Resets the password by question and answer.
     * @param params
     * @param headersMap
     */
    @POST
    Call<ResetPasswordResponse> resetPasswordByQA(@Url String URL, @HeaderMap Map<String, String> headersMap, @Body JsonObject params);

    @HTTP(method = "DELETE", hasBody = true)
    Call<ResetPasswordResponse> resetPasswordByEmail(@Url String URL, @HeaderMap Map<String, String> headersMap, @Body JsonObject params);

    /**
     * This and the next three GETs share one shape: the caller builds the full URL, query string
     * included, and only the response type differs.
     */
    @GET
    Call<StoreInfoResponse> fetchStoreInfo(@Url String URL, @HeaderMap Map<String, String> headerMap);

    @GET
    Call<BannerSubscriptionResponse> fetchBannerSubscription(@Url String URL, @HeaderMap Map<String, String> headerMap);

    @GET
    Call<GasLocatorResponse> fetchGasLocationInfo (@Url String URL, @HeaderMap Map<String, String> headerMap);

    @GET
    Call<GeoLocationResponse> fetchGeoLocationInfo (@Url String URL, @HeaderMap Map<String, String> headerMap);

    @GET
    Call<RecentlyShoppedStoreResponse> fetchRecentlyShoppedStore (@Url String URL, @HeaderMap Map<String, String> headerMap);

    /**
     * Call<Void> discards any response body, so success can only be judged from the status code in
     * the Response.
     */
    @POST("feedback/mobile")
    Call<Void> getFeedBackStatus(@HeaderMap Map<String, String> headersMap, @Body JsonObject feedbackUserData);

    @POST
    Call<ResetPasswordResponse> updatePassword(@Url String url, @HeaderMap Map<String, String> headerMap, @Body JsonObject userData);

    /**
     * The only endpoint without a header map, so no per-call headers are sent with it.
     */
    @POST
    Observable<Response<BaseResponse>> authenticateOkta2(@Url String url, @Body JsonObject authData);
}
