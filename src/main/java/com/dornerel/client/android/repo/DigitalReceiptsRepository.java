/*
 * Loads a list of digital receipts and reports the outcome through LiveData. The constructor
 * builds the API interface once against the receipts base URL, and getInstance keeps one lazily
 * created instance. Each getDigitalReceipts call enqueues its own request and fills its own
 * ResponseDataWrapper. renewToken delegates token renewal to RetrofitNetworkUtils.
 */
package com.dornerel.client.android.repo;

import androidx.lifecycle.MutableLiveData;

import com.dornerel.client.android.model.DigitalReceiptModel;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DigitalReceiptsRepository {
    private static DigitalReceiptsRepository digitalReceiptsRepository;
    private APIServiceEndPoints apiServiceEndPoints;


    public DigitalReceiptsRepository() {
        apiServiceEndPoints = RetrofitNetworkUtils.getRetrofitInstance(AllURLs.getAllReceiptsURLForRetrofitCall()).create(APIServiceEndPoints.class);
    }

    public static DigitalReceiptsRepository getInstance() {
        if (digitalReceiptsRepository == null) {
            digitalReceiptsRepository = new DigitalReceiptsRepository();
        }
        return digitalReceiptsRepository;
    }

    /**
     * All six arguments are passed to the endpoint unchanged; nothing is validated or defaulted
     * here.
     */
    public MutableLiveData<ResponseDataWrapper> getDigitalReceipts(Map<String, String> headerMap, String menuType, String dateStart, String dateEnd, String start, String size) {
        final MutableLiveData<ResponseDataWrapper> responseLiveData = new MutableLiveData<>();
        apiServiceEndPoints.getDigitalReceipts(headerMap,
                menuType, dateStart, dateEnd, start, size).enqueue(new Callback<DigitalReceiptModel>() {
            // There is one wrapper per request. A non-success status sets only the code and leaves
            // the data unset.
            ResponseDataWrapper responseData = new ResponseDataWrapper();

            @Override
            public void onResponse(Call<DigitalReceiptModel> call, Response<DigitalReceiptModel> response) {
                if (response.isSuccessful()) {
                    responseData.setStatus(response.code());
                    responseData.setData((Object) response.body());
                } else {
                    responseData.setStatus(response.code());
                }
                responseLiveData.setValue(responseData);
            }

            @Override
            public void onFailure(Call<DigitalReceiptModel> call, Throwable t) {
                // A network failure gets the sentinel code and null data, so observers still
                // receive one value for the call.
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
