/*
 * Wraps three password calls, reset by email, reset by QA with a session id, and update from a
 * temporary password, each returning a MutableLiveData at once and filling it later with one
 * ResultWrapper whose status is 1 for success and -2 for failure. Past any input checks, each
 * public method builds a JSON body and headers, enqueues a Retrofit call, and turns the response,
 * error body or failure into that result. Error details pass through the static
 * ExternalNwTaskHandler.errorCode and errorString, which the process helpers overwrite and the
 * sendResult builders read, so a result can carry values left by an earlier call.
 */
package com.dornerel.client.android.reset_password;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTaskHandler;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ResetPasswordRepository {
    /**
     * Assigned only here and never changed in this class, so every ResultWrapper built below gets
     * this same initial value as its field name.
     */
    private String fieldName = "";
    private static final String TAG = "ResetPasswordRepository";
    // The value is sent under the field name that is passed.
    private JsonObject convertIntoJsonObject(String fieldName, String fieldValue)
    {
        JsonObject myJsonObject = new JsonObject();
        myJsonObject.addProperty(fieldName,fieldValue);
        return myJsonObject;
    }

    public MutableLiveData<ResultWrapper> resetPasswordByEmailApi(String emailId)
    {
        // The request body holds the address under the emailId key and nothing else.
        JsonObject myJsonObject = convertIntoJsonObject("emailId",emailId);
        // Retrofit needs a base URL ending in a slash, hence the appended "/"; the endpoint path
        // is passed separately when the call is made.
        String baseUrl = AllURLs.getUcaEnv() + "/";
        final Retrofit retrofit = RetrofitNetworkUtils.getRetrofitInstance(baseUrl);

        APIServiceEndPoints myAPIService = retrofit.create(APIServiceEndPoints.class);
        String attachedUrl = AllURLs.resetUcaPwdByEmail();
        Map<String, String> headers = RetrofitNetworkUtils.getHeaders(3);
        // The email is sent again as the cust_id header, and the Content-Type put below replaces
        // any value already stored under that key.
        headers.put("cust_id",emailId);
        headers.put("Content-Type","application/vnd.safeway.v1+json");
        // Created here and returned before the call finishes; the callbacks fill it with
        // postValue, which may be called from any thread and hands the value to observers on the
        // main thread.
        final  MutableLiveData<ResultWrapper> responseLiveData = new MutableLiveData<>();
        Call<ResetPasswordResponse> call = myAPIService.resetPasswordByEmail(attachedUrl,headers,myJsonObject);
        call.enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                ResetPasswordResponse myResponse;
               // Logs the raw response line only when LogAdapter.DEVELOPING is set.
               if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "myResponse:" + response.raw().toString());
               // isSuccessful means an HTTP status from 200 to 299; other codes carry their JSON
               // in errorBody instead of body.
               if(response.isSuccessful())
               {
                  myResponse = response.body();
                    // Even a 2xx body goes through processResponse, because a reply carrying
                    // error_code or errors is still turned into a failure.
                    responseLiveData.postValue(processResponse(myResponse));
               }
               else
               {
                   // Reuses Retrofit's own converter for ResetPasswordResponse, so the error body
                   // is parsed the same way a success body would be.
                   Converter<ResponseBody, ResetPasswordResponse> errorConverter = retrofit.responseBodyConverter(
                           ResetPasswordResponse.class, new Annotation[0]);
                   ResetPasswordResponse error;
                   try {
                       error = errorConverter.convert(response.errorBody());
                       String residentErrorCode = "";
                       String residentErrorMessage = "";

                       // Only the first sub-error is read, and only when the parsed body has at
                       // least one; otherwise code and message keep their initial values.
                       if(error!= null && error.getSubErrors()!= null && error.getSubErrors().size()>0) {
                           residentErrorCode = error.getSubErrors().get(0).getErrorCode();
                           residentErrorMessage = error.getSubErrors().get(0).getMessage();
                       }
                       // The sub-error code goes into the analytics log, then the result's error
                       // code is replaced by the HTTP status: a 400 reply whose first sub-error
                       // has error_code X1 logs X1 but posts errorCode "400" with X1's message.
                       ResultWrapper myObject = sendResultByEmail(-2, residentErrorCode, residentErrorMessage);
                       myObject
                               .setErrorCode(response.code()+"");
                         responseLiveData.postValue(myObject);
                   } catch (IOException e) {
                       e.printStackTrace();
                       ResultWrapper object = sendResultByEmail(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                       responseLiveData.postValue(object);
                   }
               }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                // Reached when no HTTP response is handled, for example on a connection or timeout
                // error; the static error fields are used as they stand.
                ResultWrapper object = sendResultByEmail(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                responseLiveData.postValue(object);
            }
        });
        return responseLiveData;
    }

    /**
     * A null body, or a body with no error code and no errors, gives a status 1 result.
     */
    private ResultWrapper processResponse(ResetPasswordResponse myResponse)
    {
        if(myResponse!= null)
        {
            // A body counts as failed when it has a top-level error_code or a non-empty errors
            // list; a body carrying only subErrors does not.
            if(myResponse.getErrorCode()!= null ||(myResponse.getErrors()!= null && myResponse.getErrors().size()>0))
            {
                int total;
                // we have a list of errors available.
                List<ResetPasswordResponse.Errors> myErrorsList = myResponse.getErrors();
                List<ResetPasswordResponse.SubErrors> listOfSubErrors = myResponse.getSubErrors();
                // This loop stops at the first error with a non-empty message.
                if(myErrorsList!= null) {
                    // A non-null errors list is used even when empty, in which case no field is
                    // set and the static values stay as they were; subErrors are read only when
                    // errors is null.
                    total = myErrorsList.size();
                    for (int i = 0; i < total; i++) {
                        ResetPasswordResponse.Errors error = myErrorsList.get(i);
                        error.getFieldName();
                        // Each pass overwrites the static fields: with errors [code A with an
                        // empty message, code B with message Bad] the first pass sets A, the
                        // second sets B and Bad and breaks; if no message is non-empty, the last
                        // error's values remain.
                        ExternalNwTaskHandler.errorCode = error.getCode();
                        ExternalNwTaskHandler.errorString = error.getMessage();
                        if (!TextUtils.isEmpty(ExternalNwTaskHandler.errorString)) {
                            break; // enough
                        }
                    }
                }
                else if(listOfSubErrors!= null)
                {
                    // Same first-non-empty-message scan, over sub-errors, used when the body has
                    // no errors list.
                    total = listOfSubErrors.size();
                    for (int i = 0; i < total; i++) {
                        ResetPasswordResponse.SubErrors error = listOfSubErrors.get(i);
                        ExternalNwTaskHandler.errorCode = error.getErrorCode();
                        ExternalNwTaskHandler.errorString = error.getMessage();
                        if (!TextUtils.isEmpty(ExternalNwTaskHandler.errorString)) {
                            break; // enough
                        }
                    }
                }
                else
                {
                    // Reached only when error_code is non-null and both lists are null, so the
                    // top-level code and message are used.
                    ExternalNwTaskHandler.errorCode = myResponse.getErrorCode();
                    ExternalNwTaskHandler.errorString = myResponse.getMessage();
                }
                // The result is built from the static fields just set, which also writes them to
                // the analytics log.
                return sendResultByEmail(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
            }
            else
            {
                // no errors reported
                return sendResultByEmail(1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
            }
        }
        else
        {
            // Successful
            return sendResultByEmail(1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        }
    }

    /**
     * Builds the email-flow result; only non-1 statuses are logged, and status 1 results still
     * copy the current static error values, so the status alone marks success.
     */
    private ResultWrapper sendResultByEmail(int status, String errorCode, String message)
    {
        if(status!= 1) // we have a failed message. Error code etc.
        {
            // We log in AppDynamics
            String tag = "ResetPasswordRepository";
            AnalyticsModuleHelper.appDynamicsLogVerbose(tag, " Reset Password By Email Failed " + errorCode + " " + message, true);
        }
        ResultWrapper myResult = new ResultWrapper();
        myResult.setStatus(status);
        myResult.setErrorCode(errorCode);
        myResult.setErrorString(message);
        myResult.setFieldName(fieldName);
        return myResult;
    }

    /**
     * Sends the new password to the QA reset endpoint, authenticated with the encoded session id,
     * and returns LiveData that receives one result for the call.
     */
    public MutableLiveData<ResultWrapper> resetPasswordByQA(String alphaNumericString, String encodedJsessionId) {
        final MutableLiveData<ResultWrapper> data = new MutableLiveData<>();
        // The body holds only newPassword.
        JsonObject myJsonObject = convertIntoJsonObject("newPassword", alphaNumericString);
        if(myJsonObject!= null) {
            String attachedURL = AllURLs.resetPwdByQa();
            // The same URL serves both as the Retrofit base, with a trailing slash, and as the
            // call path.
            final APIServiceEndPoints myAPIService = RetrofitNetworkUtils.getRetrofitInstance(attachedURL+"/").create(APIServiceEndPoints.class);
            // add parameters and attached parameters both...
            Map<String, String> myMap = RetrofitNetworkUtils.getCommonHeaders(attachedURL,encodedJsessionId);
            // The session id goes out three ways: through getCommonHeaders, as a Bearer
            // Authorization header and as the swyConsumerDirectoryPro cookie; these puts replace
            // any same-named entries from the common headers.
            myMap.put("Authorization", "Bearer "+encodedJsessionId);
            myMap.put("Cookie", "swyConsumerDirectoryPro=" +encodedJsessionId);

            Call<ResetPasswordResponse> myCall = myAPIService.resetPasswordByQA(attachedURL, myMap,myJsonObject);
            myCall.enqueue(new Callback<ResetPasswordResponse>() {
                @Override
                public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                    // Prints the request URL and raw response to standard output on every
                    // response, independent of the DEVELOPING flag.
                    System.out.println("@@@@@@@@@@@@@@@@@ response= "+ call.request().url() + " ,raw= " +response.raw().toString());
                    if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "myResponse:" + response.raw().toString());
                    ResultWrapper object = null;
                    if(!response.isSuccessful())
                    {
                        // The error body is not parsed here; the result takes the current static
                        // values, and the raw response text goes to parseErrorResponse_ForOmniture
                        // only after the result is built.
                        object  = sendResultByQA(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                        ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.RESET_PASSWORD_BY_QA_ERROR, "", response.raw().toString());

                    }
                    else
                        {
                            ResetPasswordResponse myResetPasswordByQAResponse = response.body();
                            // A 2xx reply with no body, such as a 204, is treated as a failure.
                            if (myResetPasswordByQAResponse == null) // essentially something which indicates failure...
                            {
                                object = sendResultByQA(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                            } else {
                                object = processResponseByQA(myResetPasswordByQAResponse, response.raw().toString());
                            }
                            if (LogAdapter.DEVELOPING)
                                LogAdapter.verbose(TAG, "myResponse:" + response.raw());
                        }
                    // Exactly one value is posted per response, from whichever branch ran.
                    data.postValue(object);
                }

                @Override
                public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                    ResultWrapper object = sendResultByQA(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of passing null on.
                    ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.RESET_PASSWORD_BY_QA_ERROR, "", String.valueOf(t.getMessage()));
                    data.postValue(object);
                }
            });
        }
        return data;
    }

    private ResultWrapper processResponseByQA(ResetPasswordResponse myResetPasswordByQAResponse, String rawResponse) {
        // ack 1 is an error reply, ack 0 is success, and any other value is reported as a parse
        // failure.
        if(myResetPasswordByQAResponse.getAck() == 1)
        {
            //errors..
           List<ResetPasswordResponse.Errors> errorsList = myResetPasswordByQAResponse.getErrors();
            // parseErrorResponse_ForOmniture gets the raw response text before sendResultByQA
            // reads the static fields.
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.RESET_PASSWORD_BY_QA_ERROR, "", rawResponse);
           return sendResultByQA(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        }
        else if(myResetPasswordByQAResponse.getAck() == 0)
        {
            // success!
            return sendResultByQA(1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        }
        else
        {
            // For example ack 2 lands here: the tracking call and the result both use the fixed
            // message "Parse failed" with the current static code.
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.RESET_PASSWORD_BY_QA_ERROR, ExternalNwTaskHandler.errorCode,"Parse failed");
            return sendResultByQA(-2, ExternalNwTaskHandler.errorCode,"Parse failed");
        }
    }

    /**
     * Same as sendResultByEmail except for the text written to the analytics log on failure.
     */
    private ResultWrapper sendResultByQA(int status, String errorCode, String message)
    {
        if(status!= 1)
        {
            String tag = "ResetPasswordRepository";
            AnalyticsModuleHelper.appDynamicsLogVerbose(tag, " Reset Password by QA Failed " + errorCode + " " + message, true);
        }
        ResultWrapper myResult = new ResultWrapper();
        myResult.setStatus(status);
        myResult.setErrorCode(errorCode);
        myResult.setErrorString(message);
        myResult.setFieldName(fieldName);
        return myResult;
    }

    /**
     * Checks inputs before any network work, in the order new password, temporary password (the
     * jsonObject argument), email; the first empty one decides the posted message, so with both
     * password and email empty only "password is empty." is sent.
     */
    public MutableLiveData<ResultWrapper> updatePassword(String email, String alphaNumericPassword, String jsonObject) {
       ResultWrapper resultWrapper = new ResultWrapper();
        final MutableLiveData<ResultWrapper> data = new MutableLiveData<>();

        if(TextUtils.isEmpty(alphaNumericPassword)) // null-check password
        {
           // The value is delivered after this method returns, and LiveData keeps it, so an
           // observer attached later still receives it.
           data.postValue(sendResultByUpdatePassword(-2, ExternalNwTaskHandler.errorCode,"password is empty."));
           return data;
        }
        else if(TextUtils.isEmpty(jsonObject)) // check for temporary password
        {
            data.postValue(sendResultByUpdatePassword(-2, ExternalNwTaskHandler.errorCode,"temp password is empty"));
                return data;
        }
        else if(TextUtils.isEmpty(email)) // check email
        {

            data.postValue(sendResultByUpdatePassword(-2, ExternalNwTaskHandler.errorCode,"email Id is empty."));
            return data;
        }
        else
        {
            final JsonObject myJsonObject = generateUpdatePasswordJsonObject( alphaNumericPassword, jsonObject, email);
            if(myJsonObject!= null) {
                String attachedURL = AllURLs.updatePwdURL();
                final APIServiceEndPoints myAPIService = RetrofitNetworkUtils.getRetrofitInstance(attachedURL+"/").create(APIServiceEndPoints.class);
                // add parameters and attached parameters both...
                Map<String, String> myMap = RetrofitNetworkUtils.getCommonHeaders(attachedURL,null);

                Call<ResetPasswordResponse> myCall = myAPIService.updatePassword(attachedURL, myMap,myJsonObject);
                myCall.enqueue(new Callback<ResetPasswordResponse>() {
                    @Override
                    public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                        ResultWrapper object = null;
                        System.out.println("@@@@@@@@@@@@@@@@@ response= "+ call.request().url() + " ,raw= " +response.raw().toString());
                        if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "myResponse:" + response.raw().toString());
                        // Same handling as the QA reset: non-2xx replies and empty 2xx bodies fail
                        // with the current static values, and parsed bodies go to
                        // processUpdatePasswordResponse.
                        if(!response.isSuccessful())
                        {
                            object  = sendResultByUpdatePassword(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.UPDATE_PASSWORD_ERROR, "", response.raw().toString());
                        }
                        else
                        {
                            ResetPasswordResponse myResetPasswordByQAResponse = response.body();
                            if (myResetPasswordByQAResponse == null) // essentially something which indicates failure...
                            {
                                object = sendResultByUpdatePassword(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                            } else {
                                object = processUpdatePasswordResponse(myResetPasswordByQAResponse);
                            }
                            if (LogAdapter.DEVELOPING)
                                LogAdapter.verbose(TAG, "myResponse:" + response.raw());
                        }
                        data.postValue(object);
                    }

                    @Override
                    public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                        // Network failures here go through sendResultByUpdatePassword and the
                        // UPDATE_PASSWORD_ERROR tag. They are therefore logged as "Update
                        // Password Failed".
                        ResultWrapper object = sendResultByUpdatePassword(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                        ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.UPDATE_PASSWORD_ERROR, "", String.valueOf(t.getMessage()));
                        data.postValue(object);
                    }
                });
            }
        }
        return data;
    }

    /**
     * Maps the arguments to request keys: newPassword is the new value, password is the temporary
     * one passed as jsonObject, userId is the email, and source is the mobile API key from
     * NetworkConnectionHttps.
     */
    private JsonObject generateUpdatePasswordJsonObject(String alphaNumericPassword, String jsonObject, String email) {
        JsonObject myObject = new JsonObject();
        myObject.addProperty("newPassword", alphaNumericPassword);
        myObject.addProperty("password", jsonObject);
        myObject.addProperty("userId", email);
        myObject.addProperty( "source",NetworkConnectionHttps.SWY_MOBILE_API_KEY);
        return myObject;
    }

    /**
     * Reads the same ack values as processResponseByQA, but on ack 1 walks the errors list itself
     * instead of handing raw text to parseErrorResponse_ForOmniture.
     */
    private ResultWrapper processUpdatePasswordResponse(ResetPasswordResponse resultWrapper) {
        int total, i;
        if(resultWrapper.getAck() == 1) // errors...
        {
            List<ResetPasswordResponse.Errors> errorsList = resultWrapper.getErrors();
            total = errorsList.size();
            // Every error visited is tracked, up to and including the first with a non-empty
            // message: with [code E1 with an empty message, code E2 with message Too short] two
            // tracking calls are made and the result is -2, E2, Too short.
            for(i = 0;i < total;i++)
            {
                ResetPasswordResponse.Errors currentError = errorsList.get(i);
                ExternalNwTaskHandler.errorCode  = currentError.getCode();
                ExternalNwTaskHandler.errorString = currentError.getMessage();
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.UPDATE_PASSWORD_ERROR, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                if(!TextUtils.isEmpty(ExternalNwTaskHandler.errorString))
                    break;
            }

            return sendResultByUpdatePassword(-2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        }
        else if(resultWrapper.getAck() == 0)
        {
            return sendResultByUpdatePassword(1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        }
        else
        {
            // Any ack other than 0 or 1 is reported as "Parse failed" with the current static
            // code.
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.UPDATE_PASSWORD_ERROR, ExternalNwTaskHandler.errorCode,"Parse failed");
            return sendResultByUpdatePassword(-2, ExternalNwTaskHandler.errorCode, "Parse failed");
        }

    }

    /**
     * Identical to the other two builders apart from its failure log text.
     */
    private ResultWrapper sendResultByUpdatePassword(int status, String errorCode, String errorString) {
        if(status!= 1)
        {
            String tag = "ResetPasswordRepository";
            AnalyticsModuleHelper.appDynamicsLogVerbose(tag, " Update Password Failed " + errorCode + " " + errorString, true);
        }
        ResultWrapper myResult = new ResultWrapper();
        myResult.setStatus(status);
        myResult.setErrorCode(errorCode);
        myResult.setErrorString(errorString);
        myResult.setFieldName(fieldName);
        return myResult;

    }


}
