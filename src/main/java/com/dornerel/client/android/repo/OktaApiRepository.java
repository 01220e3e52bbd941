/*
 * Signs a user in with two chained requests. First the credentials are posted as JSON to the authN
 * URL; only a SUCCESS status leads to a second, form-encoded token request with Basic client
 * credentials. An RxJava flatMap either returns that token call or posts a failure result itself
 * and returns Observable.empty(), so the observer's onNext runs only for a token response. On a
 * token response, setLoginCredentials stores the tokens and credentials, refreshes the user
 * profile and decides the final result. Results reach the caller through one MutableLiveData per
 * call, always via postValue. The apiServiceEndPoints field is reassigned at each step and shared
 * by all calls on the same instance.
 */
package com.dornerel.client.android.repo;

import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.RenewTokenResponse;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.ExternalNwTaskHandler;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.responses.AuthenticationResult;
import com.dornerel.client.android.responses.BaseResponse;
import com.dornerel.client.android.responses.ErrorResponse;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.retrofit.ServiceGenerator;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.JsonUtil;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.SSOUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class OktaApiRepository {
	private static final String TAG = "OktaApiService2";

	private static OktaApiRepository oktaApiRepository;
	private APIServiceEndPoints apiServiceEndPoints;
	private static String SUCCESS = "SUCCESS";
	private static String PASSWORD_EXPIRED = "PASSWORD_EXPIRED";
	private static String LOCKED_OUT = "LOCKED_OUT";

	public static OktaApiRepository getInstance() {
		if (oktaApiRepository == null) {
			oktaApiRepository = new OktaApiRepository();
		}
		return oktaApiRepository;
	}

	/**
	 * Requires the preferences to supply the host, paths, client id and secret. The posted
	 * statusCode values are: 103 with no network, 108 for PASSWORD_EXPIRED, 104 for LOCKED_OUT,
	 * the HTTP code for other statuses or errors, -2 when an error body can't be parsed, 500 when
	 * the stream fails, 100 when the profile check fails, and -1 with loginState true on success.
	 */
	public MutableLiveData<AuthenticationResult> authenticateOKTA(final AppPreferences appPreferences,
			final String username, final String password, NWTaskObj nwTaskObj) {
		final NWTaskObj taskObj = nwTaskObj;
		final MutableLiveData<AuthenticationResult> sendSignInResult = new MutableLiveData<>();
		// Returns before any request; the error code and text come from static fields of
		// ExternalNwTaskHandler.
		if (!NetworkConnectionHttps.checkNetworkConnection()) {
			sendSignInResult.postValue(sendResult(false, 103, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString));
			return sendSignInResult;
		}
		String authNURL = appPreferences.getOktaHostName() + appPreferences.getOktaAuthNUrl();
		this.apiServiceEndPoints = ServiceGenerator.getInstance(authNURL).createService(APIServiceEndPoints.class);
		JsonObject jsonBody = JsonUtil.convertCredentialsToJson(username, password);

		// The observable does nothing until the subscribe call below, which starts the authN
		// request.
		Observable<Response<BaseResponse>> myResponseObject = this.apiServiceEndPoints.authenticateOkta2(authNURL, jsonBody);
		myResponseObject.flatMap(new Function<Response<BaseResponse>, ObservableSource<Response<RenewTokenResponse>>>() {
			@Override
			public ObservableSource<Response<RenewTokenResponse>> apply(Response<BaseResponse> response) {
				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose(TAG, "myResponse:" + response.raw().toString());
				}
				if (response.isSuccessful() && (response.code() >= 200 && response.code() <= 299)) {
					BaseResponse baseResponse = response.body();
					if (baseResponse != null) {
						// The status is compared case-insensitively; a null status throws inside
						// flatMap, which RxJava routes to onError, so 500 is posted.
						if (baseResponse.getStatus().equalsIgnoreCase(SUCCESS)) {
							String url = appPreferences.getOktaHostName() + appPreferences.getOktaUri();
							Map<String, String> headerMap = constructAndGetHeader(appPreferences, url);
							Map<String, String> requestBody = getEncryptedCredentials(username, password);
							// The token service is built with the client id and secret and
							// replaces the field, so the next line calls the token endpoint.
							OktaApiRepository.this.apiServiceEndPoints = ServiceGenerator.getInstance(url).createService(APIServiceEndPoints.class, appPreferences.getClientId(), appPreferences.getClientSecret());
							// Returning the token call makes its response the item that onNext
							// receives.
							return apiServiceEndPoints.getOrRenewOktaToken2(url, headerMap, requestBody);
						} else if (baseResponse.getStatus().equalsIgnoreCase(PASSWORD_EXPIRED)) {
							AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, PASSWORD_EXPIRED, true);
							AuthenticationResult authenticationResult = sendResult(false, 108, null, null);
							sendSignInResult.postValue(authenticationResult);
							OmnitureTag.getInstance().trackOmnitureCall(true, OmnitureTag.STR_ACCOUNT, OmnitureTag.SIGNIN, null, null, 10000001, null, "sign_in_error", null, null, null, "" + response.code(), OmnitureTag.SIGNIN, PASSWORD_EXPIRED);
						} else if (baseResponse.getStatus().equalsIgnoreCase(LOCKED_OUT)) {
							AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, LOCKED_OUT, true);
							AuthenticationResult authenticationResult = sendResult(false, 104, null, null);
							OmnitureTag.getInstance().trackOmnitureCall(true, OmnitureTag.STR_ACCOUNT, OmnitureTag.SIGNIN, null, null, 10000001, null, "sign_in_error", null, null, null, "" + response.code(), OmnitureTag.SIGNIN, LOCKED_OUT);
							sendSignInResult.postValue(authenticationResult);
						} else {
							// Any other status string, e.g. one needing a further step, posts the
							// HTTP code (such as 200) with loginState false.
							sendSignInResult.postValue(sendResult(false, response.code(), null, null));
						}

					} else {
						sendSignInResult.postValue(sendResult(false, response.code(), null, null));
					}
				} else {

					ErrorResponse errorResponse = null;
					Gson gson = new Gson();
					try {
						// A null error body or an empty one makes this throw; both are caught
						// below and reported as -2.
						errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
						AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "Response code : " + response.code() + " with Okta Error Code :" + errorResponse.getErrorCode(), true);
						AuthenticationResult authenticationResult = sendResult(false, response.code(), errorResponse.getErrorCode(), null);
						sendSignInResult.postValue(authenticationResult);
					} catch (Exception e) {
						AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "Response code : " + response.code() + " ErrorResponse parse failed.", true);
						AuthenticationResult authenticationResult = sendResult(false, -2, null, null);
						sendSignInResult.postValue(authenticationResult);
					}
					// The analytics event fires for both the parsed and the unparsed case, falling
					// back to "-2" when no error code is available.
					OmnitureTag.getInstance().trackOmnitureCall(true, OmnitureTag.STR_ACCOUNT, OmnitureTag.SIGNIN, null, null, 10000001, null, "sign_in_error", null, null, null, errorResponse != null && errorResponse.getErrorCode() != null ? errorResponse.getErrorCode() : "-2", OmnitureTag.SIGNIN, errorResponse != null ? errorResponse.getErrorSummary() : null);
				}
				// Every path except SUCCESS ends here; empty() completes without an item, so
				// onNext is skipped and the result posted above stands.
				return Observable.empty();
			}
		}).subscribe(new Observer<Response<RenewTokenResponse>>() {

			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(Response<RenewTokenResponse> value) {
				AuthenticationResult authenticationResult = new AuthenticationResult();
				RenewTokenResponse response = value.body();
				// A response with no body, e.g. a 401 from the token endpoint, posts that HTTP
				// code instead.
				if (response != null) {
					authenticationResult = setLoginCredentials(username, password, response, appPreferences, taskObj);
				} else if (value != null) {
					authenticationResult = sendResult(false, value.code(), null, null);
				} else {
					authenticationResult = sendResult(false, 500, null, null);
				}
				sendSignInResult.postValue(authenticationResult);
				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose(TAG, "RefreshToken " + response);
				}
			}

			@Override
			public void onError(Throwable e) {
				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose(TAG, "Error " + e.getMessage());
				}
				sendSignInResult.postValue(sendResult(false, 500, null, null));
			}

			@Override
			public void onComplete() {

			}
		});
		return sendSignInResult;
	}

	/**
	 * The username and password go into the map as given, along with a password grant type and the
	 * requested scopes.
	 */
	private Map<String, String> getEncryptedCredentials(String username, String password) {
		String encryptedUsername = username;
		String encryptedPassword = password;
		Map<String, String> encrytedCredentials = new HashMap<>();
		encrytedCredentials.put("username", encryptedUsername);
		encrytedCredentials.put("password", encryptedPassword);
		encrytedCredentials.put("grant_type", "password");
		encrytedCredentials.put("scope", "openid profile offline_access");
		return encrytedCredentials;

	}

	private Map<String, String> constructAndGetHeader(AppPreferences appPreferences, String url) {
		String AUTH_NAME = appPreferences.getClientId() + ":" + appPreferences.getClientSecret();
		// NO_WRAP keeps the Base64 value on one line; e.g. "id:sec" encodes to "aWQ6c2Vj".
		String basicAuth = Base64.encodeToString(AUTH_NAME.getBytes(), Base64.NO_WRAP);
		// The common headers are built first, so the Content-Type and Authorization set below
		// replace any values already present for those keys.
		Map<String, String> commonHeaders = RetrofitNetworkUtils.getCommonHeaders(url, null);
		commonHeaders.put("Content-Type", "application/x-www-form-urlencoded");
		commonHeaders.put("Authorization", " " + "Basic " + basicAuth);
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "Authorization header set");
		}
		return commonHeaders;
	}

	/**
	 * Order matters here: the tokens are written to appPreferences first and then read back into
	 * LoginPreferences. The task object must hold the new token before the profile update runs.
	 * The user counts as logged in only when the stored profile exists and has a non-empty club
	 * card number; otherwise 100 is posted even though the tokens are kept.
	 */
	private AuthenticationResult setLoginCredentials(String username, String password, RenewTokenResponse response, AppPreferences appPreferences,
			NWTaskObj taskObj) {
		appPreferences.setAccessToken(response.getAccess_token());
		appPreferences.setRefreshToken(response.getRefresh_token());
		GlobalSettings.getSingleton().setToken(response.getAccess_token());
		LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
		loginPreferences.setPasswordSeed(password);
		loginPreferences.setUserSeed(username);
		loginPreferences.setAccessTokenSeed(appPreferences.getAccessToken());
		loginPreferences.setRefreshTokenSeed(appPreferences.getRefreshToken());
		loginPreferences.setClientIdSeed(appPreferences.getClientId());
		loginPreferences.setClientSecretSeed(appPreferences.getClientSecret());
		loginPreferences.setLoginCredentialsWithSecureSeed(username, password, response.getAccess_token(), response.getRefresh_token(), appPreferences.getClientId(), appPreferences.getClientSecret());

		SSOUtils.handshakeWithAuthenticator();
		GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
		galleryTimeStampPreferences.setLastTokenTs(System.currentTimeMillis());

		taskObj.setToken(response.getAccess_token());
		NetUtils.updateUserProfileAndContent(taskObj, false);
		UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
		// The profile is read from preferences after the update call, so the result depends on
		// what that call stored.
		UserProfile userProfile = userProfilePreferences.getUserProfile();
		if (userProfile == null) {
			return sendResult(false, 100, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
		}
		if (!TextUtils.isEmpty(userProfile.getCoremaClubCardNumber())) {
			loginPreferences.setIsLoggedIn(true);
		} else {
			return sendResult(false, 100, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
		}
		return sendResult(true, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
	}

	/**
	 * Only builds the result object; callers are the ones that post it.
	 */
	private AuthenticationResult sendResult(boolean loginState, int statusCode, String errorCode, String errorDesc) {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "sendResult: " + loginState);
		}
		AuthenticationResult authenticationResult = new AuthenticationResult();
		authenticationResult.setLoginState(loginState);
		authenticationResult.setErrorCode(errorCode);
		authenticationResult.setErrorDesc(errorDesc);
		authenticationResult.setStatusCode(statusCode);
		return authenticationResult;
	}
}
