/*
 * Sends a feedback JSON body to the feedback URL through a Retrofit service built anew on each
 * call. The request headers start from the shared set in RetrofitNetworkUtils.getHeaders, gain the
 * app version and a fixed User-Agent, and drop Authorization. getInstance lazily creates one
 * shared instance.
 */
package com.dornerel.client.android.repo;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends user feedback and reports only the HTTP status code, or -1 when no response arrives,
 * back to the caller.
 */
public class FeedBackRepository {
    private static String TAG = "FeedBackRepository";
    private static FeedBackRepository instance;

    public FeedBackRepository() {
    }

    public static FeedBackRepository getInstance() {
        if (instance == null) {
            instance = new FeedBackRepository();
        }
        return instance;
    }

    /**
     * Each call builds a new Retrofit service and a new LiveData, so separate submissions never
     * share results.
     */
    public MutableLiveData<Integer> getFeedBackApiResponse(JsonObject jsonBody) {

        final MutableLiveData<Integer> feedbackApiResponse = new MutableLiveData<>();

        APIServiceEndPoints retrofitEndPoint = RetrofitNetworkUtils.
                getRetrofitInstance(AllURLs.getUserFeedbackRetrofitURL()).
                create(APIServiceEndPoints.class);

        // put replaces any existing values for the two keys, and the Authorization entry from the
        // shared header set is removed, so this request goes out without it.
        Map<String, String> headerMap = RetrofitNetworkUtils.getHeaders(1);
        headerMap.put("x-swy-client-version", GlobalSettings.getSingleton().getAppVersion());
        headerMap.put("User-Agent", "Android");
        headerMap.remove("Authorization");

        Call<Void> call = retrofitEndPoint.getFeedBackStatus(headerMap, jsonBody);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Any HTTP response lands here, including error codes, so a server error posts
                // e.g. 500 rather than -1.
                int responseCode = response.code();
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.debug(TAG, "Response::" + response.message());
                }
                // postValue hands the value to the main thread, so it works from whichever thread
                // runs the callback; if two posts come before delivery, observers see only the
                // last one.
                feedbackApiResponse.postValue(responseCode);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.debug(TAG, "Failure::" + t.getMessage());
                }
                // No HTTP response arrived, so -1 is posted in place of a status code.
                feedbackApiResponse.postValue(-1);
            }
        });

        return feedbackApiResponse;
    }
}
