/*
 * Looks up a phone number with a GET request through APIHandler, and the repository itself acts as
 * the handler's callback. returnResult posts status 1 with the parsed RegisterPhoneModel.
 * returnError posts status -2 with the error body as a JSONObject, or an empty string if it can't
 * be parsed. Both write into the LiveData held in a field that each fetch replaces, so a result
 * always goes to the LiveData from the latest fetch. Only results tagged PHONELOOKUP are posted.
 */
package com.dornerel.client.android.repo;

import androidx.lifecycle.MutableLiveData;

import com.dornerel.android.network.api.APIHandler;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.android.network.utils.Callback;
import com.dornerel.client.android.model.RegisterPhoneModel;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPhoneRepository implements Callback {

    private static final String TAG = "RegisterPhoneRepository";
    private static RegisterPhoneRepository instance;
    /**
     * Replaced on every fetch; the callbacks post into whichever LiveData is stored at that
     * moment.
     */
    private MutableLiveData<ResponseDataWrapper> mRegisterPhoneApiResponse;


    public RegisterPhoneRepository() {
    }

    public static RegisterPhoneRepository getInstance() {
        if (instance == null) {
            instance = new RegisterPhoneRepository();
        }
        return instance;
    }

    public MutableLiveData<ResponseDataWrapper> fetchRegisterPhoneApiResponse(String phoneNumber) {
        mRegisterPhoneApiResponse = new MutableLiveData<>();
        // The phone number is appended to the path as given.
        String url = AllURLs.getUcaEnv() + "/ccphone/" + phoneNumber;
        APIHandler apiHandler = new APIHandler(RegisterPhoneRepository.this, LogAdapter.DEVELOPING);
        Map<String, String> headerMap = RetrofitNetworkUtils.getHeaders(0);
        // The PHONELOOKUP tag comes back on the result or error, and the callbacks use it to
        // recognise this request.
        apiHandler.executeJSONRequest(NetworkModuleHttpMethods.GET, url, headerMap, null, RegisterPhoneModel.class, "", Constants.APITag.PHONELOOKUP.name());

        return mRegisterPhoneApiResponse;
    }

    @Override
    public void returnResult(BaseNetworkResult result) {
        String apiTag = result.getTag();
        ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();
        // The status is set before the tag check; with a null or other tag, nothing is posted and
        // observers keep waiting.
        responseDataWrapper.setStatus(1);
        if (apiTag != null && apiTag.equalsIgnoreCase(Constants.APITag.PHONELOOKUP.name())) {
            responseDataWrapper.setData((RegisterPhoneModel) result.getOutputContent());
            mRegisterPhoneApiResponse.postValue(responseDataWrapper);
        }
    }

    @Override
    public void returnError(BaseNetworkError error) {
        String apiTag = error.getTag();
        // A null tag posts nothing, so observers of the fetch get no value.
        if (apiTag != null) {
            ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();
            responseDataWrapper.setStatus(-2);
            if (apiTag.equalsIgnoreCase(Constants.APITag.PHONELOOKUP.name())) {
                try {
                    // A null error string becomes "", and new JSONObject("") throws JSONException,
                    // so the data ends up as "".
                    responseDataWrapper.setData(new JSONObject(error.getErrorString() != null ? error.getErrorString() : ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseDataWrapper.setData("");
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, "Exception:" + e.toString());
                    }
                }
                mRegisterPhoneApiResponse.postValue(responseDataWrapper);
            }
        }
    }
}
