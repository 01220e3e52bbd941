/*
 * Reads and updates a user's email subscription settings through a Retrofit service built once per
 * instance against the base URL from AllURLs.getUcaEnv(). Each request returns a new
 * MutableLiveData at once and fills it later from the enqueued call's callback with a
 * ResponseDataWrapper. The wrapper holds the status and body on HTTP success, only the status on
 * an HTTP error, and ERROR_CODE_FOR_NULL with null data when no response arrives. getInstance
 * lazily creates one shared instance, though the constructor stays public.
 */
package com.dornerel.client.android.repo;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.dornerel.client.android.model.EmailSubscriptionResponse;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailSubscriptionRepository {

    private static EmailSubscriptionRepository emailSubscriptionRepository;
    private APIServiceEndPoints apiServiceEndPoints;

    public EmailSubscriptionRepository() {
        // The trailing "/" is appended because Retrofit rejects a base URL that does not end in a
        // slash.
        apiServiceEndPoints = RetrofitNetworkUtils.
                getRetrofitInstance(AllURLs.getUcaEnv() + "/").
                create(APIServiceEndPoints.class);
    }

    public static EmailSubscriptionRepository getInstance() {
        if (emailSubscriptionRepository == null) {
            emailSubscriptionRepository = new EmailSubscriptionRepository();
        }
        return emailSubscriptionRepository;
    }

    public MutableLiveData<ResponseDataWrapper> getEmailSubscriptions(String url, Map<String, String> headerMap) {

        // Returned empty, so observers see nothing until the callback sets a value.
        final MutableLiveData<ResponseDataWrapper> emailSubResponseObj = new MutableLiveData<>();

        Call<EmailSubscriptionResponse> call = apiServiceEndPoints.getEmailSubscriptions(url, headerMap);
        call.enqueue(new Callback<EmailSubscriptionResponse>() {

            // A fresh wrapper is created for each request, because each request gets its own
            // anonymous callback.
            ResponseDataWrapper responseData = new ResponseDataWrapper();

            @Override
            public void onResponse(Call<EmailSubscriptionResponse> call, Response<EmailSubscriptionResponse> response) {

                // Retrofit treats only codes 200 to 299 as successful; for any other code, e.g.
                // 404, body() is null.
                if (response.isSuccessful()) {
                    responseData.setStatus(response.code());
                    responseData.setData(response.body());
                } else {
                    // The error body is not read, so the data stays at whatever a new
                    // ResponseDataWrapper holds.
                    responseData.setStatus(response.code());
                }
                // setValue, unlike postValue, must run on the main thread.
                emailSubResponseObj.setValue(responseData);
            }

            @Override
            public void onFailure(Call<EmailSubscriptionResponse> call, Throwable t) {
                // This runs when no HTTP response was received, e.g. on a timeout or with no
                // connection.
                responseData.setStatus(ResponseDataWrapper.ERROR_CODE_FOR_NULL);
                responseData.setData(null);
                emailSubResponseObj.setValue(responseData);
            }
        });

        return emailSubResponseObj;
    }

    /**
     * The JSON body is passed straight to the endpoint, and the result mapping matches
     * getEmailSubscriptions.
     */
    public MutableLiveData<ResponseDataWrapper> updateEmailSubscriptions(String url, Map<String, String> headerMap, JsonObject body) {

        final MutableLiveData<ResponseDataWrapper> emailSubResponseObj = new MutableLiveData<>();

        Call<EmailSubscriptionResponse> call = apiServiceEndPoints.updateEmailSubscriptions(url, headerMap, body);
        call.enqueue(new Callback<EmailSubscriptionResponse>() {

            ResponseDataWrapper responseData = new ResponseDataWrapper();

            @Override
            public void onResponse(Call<EmailSubscriptionResponse> call, Response<EmailSubscriptionResponse> response) {
                if (response.isSuccessful()) {
                    responseData.setStatus(response.code());
                    responseData.setData(response.body());
                } else {
                    responseData.setStatus(response.code());
                }
                emailSubResponseObj.setValue(responseData);
            }

            @Override
            public void onFailure(Call<EmailSubscriptionResponse> call, Throwable t) {
                responseData.setStatus(ResponseDataWrapper.ERROR_CODE_FOR_NULL);
                responseData.setData(null);
                emailSubResponseObj.setValue(responseData);
            }
        });

        return emailSubResponseObj;
    }

    /**
     * This delegates to RetrofitNetworkUtils and does not use this repository's service.
     */
    public MutableLiveData<ResponseDataWrapper> renewToken() {
        return RetrofitNetworkUtils.renewExpiredTokenFromAPI();
    }
}
