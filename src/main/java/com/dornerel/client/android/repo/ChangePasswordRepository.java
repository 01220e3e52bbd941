/*
 * Sends a change-password request and reports the outcome through LiveData. getInstance lazily
 * creates one shared repository. Each call to getChangePasswordApiResponse builds a Retrofit
 * client for the change-password URL, sends the session token both as a bearer Authorization
 * header and as a cookie, and enqueues the request. The returned LiveData stays empty until the
 * callback fills one ResponseDataWrapper with the HTTP code and either the parsed body or the
 * server's sub-errors. renewToken only delegates token renewal to RetrofitNetworkUtils.
 */
package com.dornerel.client.android.repo;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dornerel.client.android.model.ChangePswdResponse;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChangePasswordRepository {

    private static ChangePasswordRepository instance;
    private static final String TAG = "ChangePasswordRepository";

    public static ChangePasswordRepository getInstance() {
        if (instance == null) {
            instance = new ChangePasswordRepository();
        }
        return instance;
    }

    public MutableLiveData<ResponseDataWrapper> getChangePasswordApiResponse(final String dataToSend) {
        final MutableLiveData<ResponseDataWrapper> responseLiveData = new MutableLiveData<>();
        final Retrofit retrofit = RetrofitNetworkUtils.getRetrofitInstance(AllURLs.getChangeUcaPwdURL());
        APIServiceEndPoints apiServiceEndPoints = retrofit.create(APIServiceEndPoints.class);
        // Header set 2 is the base; the two puts below add the current token to it, or overwrite
        // those keys if they are already present.
        Map<String, String> headerMap = RetrofitNetworkUtils.getHeaders(2);
        headerMap.put("Authorization", "Bearer " + GlobalSettings.getSingleton().getToken());
        headerMap.put("Cookie", "swyConsumerDirectoryPro=" + GlobalSettings.getSingleton().getToken());
        Gson gson = new Gson();
        // dataToSend must be JSON text for an object. Gson throws for an array or a primitive, and
        // in that case the request is never enqueued.
        JsonObject obj = gson.fromJson(dataToSend, JsonElement.class).getAsJsonObject();

        apiServiceEndPoints.getChangePasswordResponse(headerMap, obj).enqueue(new Callback<ChangePswdResponse>() {
            // The wrapper is created once per request together with its callback, so separate
            // calls never share a wrapper.
            ResponseDataWrapper responseData = new ResponseDataWrapper();

            @Override
            public void onResponse(Call<ChangePswdResponse> call,
                                   Response<ChangePswdResponse> response) {
                if (response.isSuccessful()) {
                    responseData.setStatus(response.code());
                    responseData.setData((Object) response.body());
                } else {
                    responseData.setStatus(response.code());
                    // Error bodies are parsed with the converter Retrofit uses for success bodies,
                    // so a failed status still yields a ChangePswdResponse, and only its
                    // sub-errors become the data. If the conversion throws IOException, the
                    // wrapper carries only the status code.
                    Converter<ResponseBody, ChangePswdResponse> errorConverter =
                            retrofit.responseBodyConverter(ChangePswdResponse.class, new Annotation[0]);
                    try {
                        ChangePswdResponse errorResponse = errorConverter.convert(response.errorBody());
                        responseData.setData(errorResponse.getSubErrors());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // On Android, Retrofit delivers callbacks on the main thread, which setValue
                // requires.
                responseLiveData.setValue(responseData);
            }

            @Override
            public void onFailure(Call<ChangePswdResponse> call, Throwable t) {
                Log.e("TAG", t.getMessage() + " Response " + t.getMessage());
                // A transport or conversion failure has no HTTP code, so the ERROR_CODE_FOR_NULL
                // sentinel marks it and the data is cleared.
                responseData.setStatus(ResponseDataWrapper.ERROR_CODE_FOR_NULL);
                responseData.setData(null);
                responseLiveData.setValue(responseData);
            }
        });
        return responseLiveData;
    }

    public MutableLiveData<ResponseDataWrapper> renewToken() {
        return RetrofitNetworkUtils.renewExpiredTokenFromAPI();
    }

}
