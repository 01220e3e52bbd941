/*
 * Fetches the details of one digital receipt and reports the outcome through LiveData. The
 * constructor creates the API interface once against the receipts base URL. getInstance lazily
 * keeps one shared instance, though the public constructor also allows separate ones.
 * getDigitalReceiptDetails passes the caller's details URL, headers, trn and store details URL
 * straight to the endpoint. renewToken only delegates token renewal to RetrofitNetworkUtils.
 */
package com.dornerel.client.android.repo;

import androidx.lifecycle.MutableLiveData;

import com.auth0.android.jwt.JWT;
import com.dornerel.client.android.model.DigitalReceiptDetailsResponse;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DigitalReceiptDetailsRepository {
    private static DigitalReceiptDetailsRepository digitalReceiptDetailsRepository;
    private APIServiceEndPoints apiServiceEndPoints;
    private JWT jwt;
    private static final String TAG = "DigitalReceiptDetailsRepository";
    
    public DigitalReceiptDetailsRepository() {
        // The base URL getter is read only here, so an existing instance keeps the value that
        // getter returned when the instance was built.
        apiServiceEndPoints = RetrofitNetworkUtils.getRetrofitInstance(AllURLs.getAllReceiptsURLForRetrofitCall()).create(APIServiceEndPoints.class);
    }

    public static DigitalReceiptDetailsRepository getInstance() {
        if (digitalReceiptDetailsRepository == null) {
            digitalReceiptDetailsRepository = new DigitalReceiptDetailsRepository();
        }
        return digitalReceiptDetailsRepository;
    }

    public MutableLiveData<ResponseDataWrapper> renewToken() {
        return RetrofitNetworkUtils.renewExpiredTokenFromAPI();
    }

    public MutableLiveData<ResponseDataWrapper> getDigitalReceiptDetails(String detailsUrl, final Map<String, String> headerMap, String trn, String storedetailsUrl) {
        final MutableLiveData<ResponseDataWrapper> responseLiveData = new MutableLiveData<>();
        apiServiceEndPoints.getDigitalReceiptDetails(detailsUrl, headerMap, trn, storedetailsUrl).enqueue(new Callback<DigitalReceiptDetailsResponse>() {
            // A new wrapper is made for each call. For a non-success status only the code is set
            // and the error body is not read, so observers must check the status before using the
            // data.
            ResponseDataWrapper responseData = new ResponseDataWrapper();

            @Override
            public void onResponse(Call<DigitalReceiptDetailsResponse> call, Response<DigitalReceiptDetailsResponse> response) {
                if (response.isSuccessful()) {
                    responseData.setStatus(response.code());
                    responseData.setData((Object) response.body());
                } else {
                    responseData.setStatus(response.code());
                }
                // Observers get exactly one value per call, delivered on the main thread where
                // Retrofit runs callbacks.
                responseLiveData.setValue(responseData);
            }

            @Override
            public void onFailure(Call<DigitalReceiptDetailsResponse> call, Throwable t) {
                // A transport failure has no HTTP code, so the ERROR_CODE_FOR_NULL sentinel marks
                // it and the data is cleared.
                responseData.setStatus(ResponseDataWrapper.ERROR_CODE_FOR_NULL);
                responseData.setData(null);
                responseLiveData.setValue(responseData);
            }
        });
        return responseLiveData;
    }

}
