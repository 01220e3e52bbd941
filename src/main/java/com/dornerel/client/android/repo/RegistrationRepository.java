/*
 * Sends registration-related requests and hands each caller a LiveData holder that is filled in
 * once the response arrives. Account registration goes through Retrofit, with a callback and
 * holder made for that call alone. Email lookup and instant allocation go through APIHandler,
 * which calls back into returnResult or returnError on this object. There the request tag decides
 * which stored holder gets the wrapped result. Those two holders are fields replaced on every
 * call, so a result lands in whichever holder the latest call of the same kind created.
 */
package com.dornerel.client.android.repo;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.dornerel.android.network.api.APIHandler;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.android.network.utils.Callback;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.model.CompanionOfferModel;
import com.dornerel.client.android.model.RegisterUcaEmailModel;
import com.dornerel.client.android.model.RegistrationData;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.TimeUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RegistrationRepository implements Callback {
    private static final String TAG = "RegistrationRepository";

    private MutableLiveData<ResponseDataWrapper> mRegisterEmailApiResponse;
    private MutableLiveData<ResponseDataWrapper> mInstantAllocationResponse;

    /**
     * Created lazily by getInstance; later calls return this same object, so the stored LiveData
     * fields are shared by all callers.
     */
    private static RegistrationRepository instance;

    public static RegistrationRepository getInstance() {
        if (instance == null) {
            instance = new RegistrationRepository();
        }
        return instance;
    }

    /**
     * Posts the user's account JSON to the UCA registration endpoint and returns a holder that
     * receives a ResponseDataWrapper with the HTTP status and either the parsed body or its error
     * list.
     */
    public MutableLiveData<ResponseDataWrapper> getRegistrationResponse(BaseFragment baseFragment, UserProfile userProfile) {
        final MutableLiveData<ResponseDataWrapper> data = new MutableLiveData<>();
        // The trailing slash is kept because Retrofit requires base URLs to end in "/".
        String endPoint = AllURLs.getUcaEnv() + "/";
        Retrofit retrofit = RetrofitNetworkUtils.getRetrofitInstance(endPoint);
        APIServiceEndPoints service = retrofit.create(APIServiceEndPoints.class);
        Map<String, String> headers = RetrofitNetworkUtils.getHeaders(4);
        String accountJsonObject = null;
        try {
            accountJsonObject = RetrofitNetworkUtils.getAccountJson(userProfile);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The account string is parsed back into a Gson JsonObject so Retrofit serializes it as
        // the request body.
        service.getUcaAccountRegistration(headers, new Gson().fromJson(accountJsonObject, JsonElement.class).getAsJsonObject()).enqueue(new retrofit2.Callback<RegistrationData>() {
            // One wrapper per request, shared by both callback branches, and posted only once per
            // request.
            ResponseDataWrapper responseData = new ResponseDataWrapper();

            @Override
            public void onResponse(Call<RegistrationData> call, Response<RegistrationData> response) {
                if (response.isSuccessful()) {
                    responseData.setStatus(response.code());
                    responseData.setData(response.body());
                } else {
                    responseData.setStatus(response.code());
                    // Error bodies are decoded with the same RegistrationData converter as
                    // successful bodies, and only their errors part is kept as data.
                    Converter<ResponseBody, RegistrationData> errorConverter =
                            retrofit.responseBodyConverter(RegistrationData.class, new Annotation[0]);

                    try {
                        RegistrationData error = errorConverter.convert(response.errorBody());
                        responseData.setData(error.getErrors());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                data.postValue(responseData);
            }

            @Override
            public void onFailure(Call<RegistrationData> call, Throwable t) {
                // No HTTP response exists here (for example, a timeout), so the status is the
                // wrapper's own sentinel rather than a server code.
                responseData.setStatus(ResponseDataWrapper.ERROR_CODE_FOR_NULL);
                responseData.setData(null);
                data.setValue(responseData);
            }
        });
        return data;
    }

    /**
     * Reports a new-registration event for a customer and store. It returns a fresh holder that
     * returnResult or returnError fills later under the INSTANTALLOCATION tag.
     */
    public MutableLiveData<ResponseDataWrapper> callInstantAllocationApi(String storeId, String customerId, String householdId, String eventCorrelationId) {
        mInstantAllocationResponse = new MutableLiveData<>();

        APIHandler apiHandler = new APIHandler(this, LogAdapter.DEVELOPING);

        JSONObject jsonBody = new JSONObject();
        // Hyphens are removed from the customer id before sending, for example "ab-12-cd" becomes
        // "ab12cd".
        customerId = customerId.replace("-", "");
        try {
            jsonBody.put("customerId", customerId);///need to trim all hypen "-" from guid
            jsonBody.put("eventCorrelationId", eventCorrelationId);
            jsonBody.put("eventName", "new_registration");
            // The event time is the device clock at the moment the request is built, formatted by
            // TimeUtil.
            jsonBody.put("eventDateTime", TimeUtil.getEMJOCDateFormatNew(System.currentTimeMillis()));
            jsonBody.put("householdId", householdId);
            jsonBody.put("storeId", storeId);

        } catch (JSONException e) {
            LogAdapter.debug(TAG, "JSONException while creating Instant Allocation body" + e.getMessage());
            e.printStackTrace();
        }

        // The tag passed last is what the callbacks compare against to route the result into
        // mInstantAllocationResponse.
        apiHandler.executeJSONRequest(NetworkModuleHttpMethods.POST, AllURLs.getInstantAllocationURL(),
                RetrofitNetworkUtils.getCompanionHeaders(GlobalSettings.getSingleton().getToken()),
                new HashMap<>(), CompanionOfferModel.class,
                jsonBody.toString(), Constants.APITag.INSTANTALLOCATION.name());

        return mInstantAllocationResponse;
    }
    /**
     * Asks the UCA email endpoint about an address and returns a holder that the EMAILLOOKUP
     * branches of the callbacks fill.
     */
    public MutableLiveData<ResponseDataWrapper> fetchRegistrationValidateEmailResponse(String emailAddress) {
        mRegisterEmailApiResponse = new MutableLiveData<>();
        String endPointUrl = AllURLs.getUcaEnv() + "/email";
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("emailAddress", emailAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headerMap = RetrofitNetworkUtils.getHeaders(0);
        APIHandler handler = new APIHandler(this, LogAdapter.DEVELOPING);
        // The result is tagged EMAILLOOKUP, which routes it to mRegisterEmailApiResponse.
        handler.executeJSONRequest(NetworkModuleHttpMethods.POST, endPointUrl,
                headerMap, null, RegisterUcaEmailModel.class,
                postBody.toString(), Constants.APITag.EMAILLOOKUP.name());
        return mRegisterEmailApiResponse;
    }

    /**
     * Success path for APIHandler requests. Every wrapper posted here has status 1, and the tag is
     * matched case-insensitively; a null tag posts nothing.
     */
    @Override
    public void returnResult(BaseNetworkResult result) {
        final String tag = result.getTag();
        ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();
        responseDataWrapper.setStatus(1);
        if (null != tag) {
            if (tag.equalsIgnoreCase(Constants.APITag.EMAILLOOKUP.name())) {
                // The output content is cast to the model class given in
                // fetchRegistrationValidateEmailResponse.
                RegisterUcaEmailModel registerUcaEmailModel = ((RegisterUcaEmailModel) result.getOutputContent());
                responseDataWrapper.setData(registerUcaEmailModel);
                mRegisterEmailApiResponse.postValue(responseDataWrapper);
            }
            if (tag.equalsIgnoreCase(Constants.APITag.INSTANTALLOCATION.name())) {
                if (LogAdapter.DEVELOPING)
                    LogAdapter.verbose(TAG, "InstantAllocationApi SUCCESS: " + result.getHttpStatusCode());
                // For instant allocation, only the status reaches observers; the response content
                // is not attached.
                mInstantAllocationResponse.postValue(responseDataWrapper);
            }
        }
    }

    /**
     * Error path for APIHandler requests. Matching wrappers carry status -2 so observers can tell
     * them apart from the success status 1.
     */
    @Override
    public void returnError(BaseNetworkError error) {
        final String tag = error.getTag();
        if (null != tag) {
            ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();
            responseDataWrapper.setStatus(-2);
            if (tag.equalsIgnoreCase(Constants.APITag.EMAILLOOKUP.name())) {
                try {
                    // A null error string becomes "", which the JSONObject parser rejects. So an
                    // empty or non-JSON error ends with data set to the empty string instead of a
                    // JSONObject.
                    String msg = error.getErrorString() != null ? error.getErrorString() : "";
                    JSONObject errorJson = new JSONObject(msg);
                    responseDataWrapper.setData(errorJson);
                } catch (JSONException e) {
                    responseDataWrapper.setData("");
                }
                mRegisterEmailApiResponse.postValue(responseDataWrapper);
            }
            if (tag.equalsIgnoreCase(Constants.APITag.INSTANTALLOCATION.name())) {
                // The error is reported to analytics, and also logged when DEVELOPING is on. The
                // posted wrapper holds no data.
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, OmnitureTag.INSTANT_ALLOCATION_ERROR + error.getHttpStatus() + error.getErrorString(), true);
                if (LogAdapter.DEVELOPING)
                    LogAdapter.verbose(TAG, OmnitureTag.INSTANT_ALLOCATION_ERROR + error.getHttpStatus() + error.getErrorString());
                mInstantAllocationResponse.postValue(responseDataWrapper);
            }
        }
    }
}
