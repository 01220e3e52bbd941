/*
 * Routes background network tasks to their handlers and provides the HTTPS GET and POST helpers
 * those handlers call. Execute picks a handler from the task's integer type. The helpers get a
 * bearer token, renewing it through checkTokenExpiration when it has expired, send the request
 * through NetworkConnectionHttps and read the body with processEntity. On a 401 or 403 they zero
 * the stored token timestamp and resend once with a fresh token. Failures go to
 * trackLinkCallForServiceCallError and into the public static statusCode, errorCode and
 * errorString, which every caller in the process shares and which hold the last value written.
 */
package com.dornerel.client.android.net;

import com.auth0.android.jwt.DecodeException;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.repo.ConfigurationRepository;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ExternalNwTaskHandler {
    public static final int updateCard = 100;
    public static final int updateCardSuccess = 101;
    public static final int updateCardFailed = 102;
    public static final int noNetwork = 103;
    public static final int accountLock = 104;
    public static final int serviceFailure = 105;
    public static final int tempPasswordUsed = 106;
    public static final int accountDisabled = 107;
    public static final int passwordExpired = 108;
    /**
     * statusCode starts at this sentinel. Within this class it is only overwritten with an HTTP
     * status of 300 or more, and it is never set back to this value.
     */
    public static final int noStatusCode = -1;
    public static int statusCode = noStatusCode;
    /**
     * parseJsonErrorResponse writes errorCode and errorString from a server error body, and the
     * HTTPS helpers overwrite errorString with a message for the user on failure statuses, so
     * readers see whichever write came last.
     */
    public static String errorCode = "";
    public static String errorString = "";

    /**
     * Public and not final, so any class can reassign it.
     */
    public static String clipErrorCode = "EMJOC2051E";
    private static final String TAG = "ExternalNwTaskHandler";

    /**
     * Each branch constructs a handler and drops the reference, so any work has to start in that
     * handler's constructor. Most handlers get the whole task; types 78 and 0 get only
     * task.getObj(), and types 37 and 13 get nothing. A type with no case falls out of the switch
     * and does nothing beyond the trace logs.
     */
    public static void Execute(ExternalNwTask task) {
        int type = task.getTaskType();
        // Both traces log the same type, once at verbose and once at debug level, and only when
        // LogAdapter.DEVELOPING is set.
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "Execute type: " + type);
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.debug(TAG, "@@@Execute type: " + type);
        }

        switch (type) {

            case 2:
                new HandleSyncList(task);
                break;
            case 1:
                new HandleUserProfile(task);
                break;
            case 23:
                new HandleServerPullMessaging(task);
                break;
            case 3:
                new HandleWeeklySpecials(task);
                break;
            case 4:
                new HandlePersonalizedDeals(task);
                break;
            case 24:
                new HandleStoreInfoByStoreId(task);
                break;
            case 25:
                new HandleAutoStoreInfo(task);
                break;
            case 45:
                new HandleSyncEachAddedItemToISL(task);
                break;
            case 46:
                new HandleSyncDeleteItemToISL(task);
                break;
            case 28:
                new HandleScanService(task);
                break;
            case 29:
                new HandleGetCategoriesMasking(task);
                break;
            case 30:
                new HandleSetCategoryMasking(task);
                break;
            case 31:
                new HandlUpdateUserProfile(task);
                break;
            case 37:
                new HandleMyListDeleteAll();
                break;
            case 32:
                new HandleAggregateCategorySortOrder(task);
                break;
            case 36:
                new HandleAisleData(task);
                break;
            case 10:
                new HandleManufactureCoupons(task);
                break;
            case 40:
                new HandleCustomerAisleFeedBack(task);
                break;
            case 49:
                new HandlePurchaseHistory(task);
                break;
            case 48:
                new HandleOneTap(task);
                break;
            case 13:
                new HandlePersoanlizedContent();
                break;
            case 14:
                new HandleUpdateClubCard(task);
                break;
            case 51:
                new HandleScanSimilarOffersService(task);
                break;
            case 52:
                new HandleMyPurchasesClipping(task);
                break;
            case 53:
                new HandleAddAllOffers(task);
                break;
            case 54:
                new HandleUpdateAccountProfile(task);
                break;
            case 55:
                new HandleChangeUserId(task);
                break;
            case 57:
                new HandleUcaAccountRegistration(task);
                break;
            case 60:
                new HandleResetPasswordByQA(task);
                break;
            case 67:
                new HandleUcaChangePassword(task);
                break;

            case 68:
                new HandleMyListUpdate(task);
                break;
            case 69:
                new HandleQuotientPixelReq(task);
                break;
            case 70:
                new HandleUcaGetUserSubscriptions(task);
                break;
            case 71:
                new HandleUcaUpdateUserSubscriptions(task);
                break;
            case 72:
                new HandleJ4UAnonymous(task);
                break;
            case 43:
                new HandleUcaGetEmjoServerPreferences(task);
                break;
            case 44:
                new HandleUcaSetPreferredStore(task);
                break;
            case 73:
                new HandleMyGroceryRewards(task);
                break;
            case 74:
                new HandleGroceryRewards(task);
                break;
            case 78:
                new HandleOktaAuthNCall(task.getObj());
                break;
            // The product the older scan result screen added, told to the expert-maker service.
            case 15:
                new HandleExpertMakerClipping(task);
                break;
            // The offers on the user's card, for the older My Card screen.
            case 16:
                new HandleMyCard(task);
                break;
            // Your Club Specials and the expert-maker coupons beside them.
            case 17:
            // Types 17 and 18 share one handler, as do 19 and 50 below, so any difference between
            // them has to come from the task object itself.
            case 18:
                new HandleYourClubSpeicals(task);
                break;
            case 19:
                new HandleUcaUserSavings(task);
                break;
            case 50:
                new HandleUcaUserSavings(task);
                break;
            case 20:
                // Type 20 calls the configuration repository singleton instead of building a
                // handler, and nothing from the task is used.
                ConfigurationRepository configurationRepository = ConfigurationRepository.getInstance();
                configurationRepository.configurationService();
                break;
            case 79:
                new HandleUserFeedBack(task);
                break;
            case 81:
                new HandleRewardPoints(task);
                break;
            case 77:
                new HandleSendEmail(task);
                break;
            case 0:
                // Type 0 passes only the task's payload object, as type 78 does above.
                new HandleOktaTokenEndPointCall(task.getObj());
                break;
            case 80:
                new HandleAESBannerConfiguration(task);
                break;
        }
    }

    /**
     * Reads the first entry of a top-level errors array and returns it as a two-element array of
     * code then message. It returns null when there is nothing to report.
     */
    public static String[] parseJsonErrorResponse(String json) {
        try{
            JSONObject jObj = new JSONObject(json);
            // optJSONArray yields null rather than throwing when the key is missing or not an
            // array, so such a body falls through to the null return.
            JSONArray errorsArray = jObj.optJSONArray("errors");
            if(errorsArray != null && errorsArray.length() > 0){
                String[] errorCodeMsg = new String[2];
                JSONObject errorObj = errorsArray.getJSONObject(0);
                // The chained assignments store the values in the shared statics as well as
                // returning them. optString gives an empty string for a missing field. For
                // {"errors":[{"code":"E1","message":"Bad card"}]} the result is ["E1","Bad card"].
                errorCodeMsg[0] = errorCode = errorObj.optString("code");
                errorCodeMsg[1] = errorString = errorObj.optString("message");
                return errorCodeMsg;
            }

        }catch(Exception ee){
            // we don't have error field. no action needed.
        }
        // Reached for malformed JSON, a missing or empty errors array, or a first entry that is
        // not an object; in those cases errorCode and errorString keep their previous values.
        return null;
    }

    /**
     * Whatever responseType holds, the request type passed on is 4.
     */
    public static String postNWDataHttps(String url, List<NameValuePair> list, String jsonBody, boolean withHeader, int responseType, String screenName) {
        return postNWDataHTTPs(4, url, list, jsonBody, withHeader, screenName);
    }

    /**
     * When list is null a new one is created. Otherwise the caller's list is modified in place,
     * and it still holds the added pair after the call.
     */
    public static String getGZEnabledNWDataHttps(String url, List<NameValuePair> list, boolean withHeader, String screenName){
        if(list == null){
            list = new ArrayList<NameValuePair>();
        }
        list.add(new BasicNameValuePair("Accept-Encoding", "gzip"));
        return getNWDataHttps(url, list, withHeader, screenName);
    }
    /**
     * Sends a request of type 0 with the given params and no body. withHeader decides whether a
     * token is attached.
     */
    public static String getNWDataHttps(String url, List<NameValuePair> list, boolean withHeader, String screenName) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "getNWData url: " + url);
        }
        NetworkConnectionHttps networkConnection = new NetworkConnectionHttps();
        String token = null;
        if (withHeader) {
            // The token is renewed only when it has expired and GlobalSettings.isVisited is false.
            // In every other case the cached token is sent even if it has expired. When withHeader
            // is false, the token stays null.
            if (Utils.isTokenExpired() && !GlobalSettings.isVisited) {
                token = checkTokenExpiration();
            } else {
                token = GlobalSettings.getSingleton().getToken();
            }
        }
        return getHttpsResponse(networkConnection, url, list, withHeader, screenName, token);
    }

    /**
     * Returns the response text or null. Statuses of 300 and above set statusCode and errorString
     * and are tracked as service errors. A 401 or 403 gets one resend. Bodies of 500 and 501
     * responses are discarded. The connection is disconnected on every exit through the try block.
     */
    private static String getHttpsResponse(final NetworkConnectionHttps networkConnection, final String url, final List<NameValuePair> params, boolean withHeader, String screenName, String token) {
        HttpURLConnection urlConnection = networkConnection.Execute(0, url, params, null, token);
        String myResponse = null;
        // A null connection is tracked with empty code and message and ends the call before any
        // status is read.
        if (urlConnection == null) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, url + " HttpResponse is null");
            }
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "", "");
            return null;
        } else {
            try {
                if (LogAdapter.DEVELOPING) {
                    // getResponseCode sends the request if it has not been sent yet. Exceptions
                    // here are only printed, and the status is read again below.
                    LogAdapter.verbose(TAG, "==" + urlConnection.getResponseCode() + "=====" + urlConnection.getURL());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "Illegal argument exception from url:" + url);
                }
                e.printStackTrace();
            }
        }
        // Stays 0 if getResponseCode throws, and 0 is then the code the IOException handler
        // reports.
        int status = 0;
        try {
            if (urlConnection != null) {
                status = urlConnection.getResponseCode();

                if (GlobalSettings.is_unit_testing_enabled){
                    UnitTestHelperSuite.getInstance().setStatusCode(status);
                }
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.error(TAG, url + " HttpResponse is error: " + status);
                }
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.error(TAG, url + " HttpResponse is error: " + urlConnection.getResponseMessage());
                }
                // HTTP_MULT_CHOICE is 300, so any 2xx status skips all of this and goes straight
                // to reading the body.
                if (status >= HttpURLConnection.HTTP_MULT_CHOICE) {

                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(TAG, url + " HttpResponse is error: " + status);
                    }
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(TAG, url + " HttpResponse is error: " + urlConnection.getResponseMessage());
                    }
                    statusCode = status;
                    GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
                    // This default is what gets tracked when a 401 or 403 resend returns no
                    // connection.
                    String errorResponse = "server not reachable";
                    switch (status) {
                        case HttpURLConnection.HTTP_MOVED_PERM:
                        case HttpURLConnection.HTTP_NOT_MODIFIED:
                        case HttpURLConnection.HTTP_USE_PROXY:
                        // HttpURLConnection defines no constants for 306 to 308, so they are
                        // literals. These codes and 404 get the network message. 300, 302 and 303
                        // have no case and take the default message.
                        case 306:
                        case 307:
                        case 308:
                            errorString = "Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.";
                            errorResponse = "Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.";
                            break;

                        case HttpURLConnection.HTTP_NOT_FOUND:
                            errorString = "Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.";
                            errorResponse = "Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.";
                            break;

                        case HttpURLConnection.HTTP_FORBIDDEN: {
                            // Zeroing the stored token timestamp comes before the resend, which
                            // uses a renewed token if the current one has expired. The resend
                            // passes null params, so the caller's pairs, including any
                            // Accept-Encoding entry, are not sent again.
                            galleryTimeStampPreferences.setLastTokenTs(0L);
                            urlConnection.disconnect();
                            urlConnection = networkConnection.Execute(0, url, null, null, Utils.isTokenExpired() ? checkTokenExpiration() : GlobalSettings.getSingleton().getToken());
                            if (urlConnection == null) {
                                errorString = "server not reachable";
                            } else {
                                // With a new connection in hand, a null message is what gets
                                // tracked if the retried status is still not 200.
                                errorResponse = null;
                            }
                            break;
                        }

                        // Handled exactly like 403: zero the timestamp, disconnect, resend once
                        // with null params.
                        case HttpURLConnection.HTTP_UNAUTHORIZED: {
                            galleryTimeStampPreferences.setLastTokenTs(0L);
                            urlConnection.disconnect();
                            urlConnection = networkConnection.Execute(0, url, null, null, Utils.isTokenExpired() ? checkTokenExpiration() : GlobalSettings.getSingleton().getToken());
                            if (urlConnection == null) {
                                errorString = "server not reachable";
                            } else {
                                errorResponse = null;
                            }
                            break;
                        }

                        default:
                            // For example, 500 or 503 lands here with the generic server message.
                            errorString = "Unable to connect to the server, please try again later.";
                            errorResponse = "Unable to connect to the server, please try again later.";
                            break;
                    }

                    // After a token retry, report the status of the repeated request
                    if (status == HttpURLConnection.HTTP_UNAUTHORIZED && urlConnection != null || status == HttpURLConnection.HTTP_FORBIDDEN && urlConnection != null) {
                        status = urlConnection.getResponseCode();
                    }
                    // Example: a 401 whose resend answers 200 leaves status at 200, so nothing is
                    // tracked and the resent body is read. If the resend answers 500, that status
                    // is tracked with a null message.
                    if (urlConnection != null) {
                        if (status != HttpURLConnection.HTTP_OK) {
                            OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "" + status, errorResponse);
                        }
                    } else {
                        // A resend that gave no connection ends here with null, after tracking the
                        // original 401 or 403.
                        OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "" + status, errorResponse);
                        return null;
                    }
                }


                try {
                    // Bodies of failed requests are read too. For 3xx, 404 and 5xx other than 500
                    // and 501, the text from processEntity is returned, so a non-null result does
                    // not by itself mean success.
                    myResponse = networkConnection.processEntity(urlConnection);
                    LogAdapter.verbose("BaseGalleryNetworkHandler", "response: " + urlConnection);
                } catch (IllegalStateException e) {
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "" + status, "");
                    myResponse = null;
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(TAG, "NetworkConnection.processEntity IllegalStateException");
                    }
                    e.printStackTrace();
                } catch (IOException e) {
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "" + status, "");
                    myResponse = null;
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(TAG, "NetworkConnection.processEntity IOException");
                    }
                }
                // 500 and 501 are the only statuses whose body is thrown away. After a resend,
                // this tests the resent status.
                if (status == HttpURLConnection.HTTP_INTERNAL_ERROR || status == HttpURLConnection.HTTP_NOT_IMPLEMENTED) {
                    if (urlConnection != null)
                        urlConnection.disconnect();
                    return null;
                }

            }
        } catch (IllegalStateException e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "Illegal state exception from url:" + url);
            }
            e.printStackTrace();
        } catch (IOException e) {
            // Tracks whatever status had been read when the exception was thrown, 0 if none.
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "" + status, "");
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "Illegal argument exception from url:" + url);
            }
            e.printStackTrace();
        } finally {
            // After a resend this is the resent connection; the first one was disconnected before
            // resending.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return myResponse;
    }

    /**
     * Uses the same token rule as getNWDataHttps. type and jsonBody reach
     * NetworkConnectionHttps.Execute unchanged.
     */
    public static String postNWDataHTTPs(int type, String url, List<NameValuePair> list, String jsonBody, boolean withHeader, String screenName) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "postNWData url: " + url + " ; data : " + jsonBody);
        }
        String token = null;
        if (withHeader) {
            if (Utils.isTokenExpired() && !GlobalSettings.isVisited) {
                token = checkTokenExpiration();
            } else {
                token = GlobalSettings.getSingleton().getToken();
            }
        }
        NetworkConnectionHttps connection = new NetworkConnectionHttps();
        return postHttpResponse(connection, url, list, type, withHeader, jsonBody, screenName, token);
    }

    /**
     * The POST counterpart of getHttpsResponse. It has the same 401 and 403 resend, but it also
     * handles 400, has no 404 case and returns the body for every status, 5xx included. It returns
     * null for a missing connection, a resend with no connection, or a read that fails.
     */
    public static String postHttpResponse(final NetworkConnectionHttps networkConnection, final String url, final List<NameValuePair> params, int type, boolean withHeader, String jsonBody, String screenName, String token) {
        HttpURLConnection urlConnection = networkConnection.Execute(type, url, params, jsonBody, token);
        int status = 0;
        if (urlConnection != null) {
            try {
                // An IOException here leaves status at 0.
                status = urlConnection.getResponseCode();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // When the connection is null, status is still 0, so this test always holds then. The call
        // tracks empty code and message and returns null. A non-null connection always goes on.
        if (urlConnection == null && status != HttpURLConnection.HTTP_NO_CONTENT) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, url + " HttpResponse Status code" + status);
            }
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "", "");
            return null;
        }
        try {
            if(GlobalSettings.is_unit_testing_enabled){
                UnitTestHelperSuite.getInstance().setStatusCode(status);
            }
            LogAdapter.verbose(TAG, " HttpResponse message : " + urlConnection.getResponseMessage());
            LogAdapter.verbose(TAG, " HttpResponse Status code : " + status);
            System.out.println("@@@@@@@@@@@@@@@@@@@ status code=== " + status);
            if (status >= HttpURLConnection.HTTP_MULT_CHOICE) {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.error(TAG, url + " HttpResponse is error: " + status);
                }
                GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
                statusCode = status;
                // This default is tracked only when a 401 or 403 resend returns no connection.
                String errorResponse1 = "server not reachable";

                switch (status) {
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_NOT_MODIFIED:
                    case HttpURLConnection.HTTP_USE_PROXY:
                    case 306:
                    case 307:
                    case 308:
                        // Unlike the GET path, 404 has no case here and takes the generic server
                        // message under default.
                        errorString = "Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.";
                        errorResponse1 = "Unable to connect to the network.  If you are using Wi-Fi attempt to troubleshoot or turn your Wi-Fi connection off.";
                        break;

                    case HttpURLConnection.HTTP_FORBIDDEN: {
                        galleryTimeStampPreferences.setLastTokenTs(0L);
                        urlConnection.disconnect();
                        // The resend keeps the same type and JSON body but passes null params. It
                        // uses a renewed token if the current one has expired.
                        urlConnection = networkConnection.Execute(type, url, null, jsonBody, Utils.isTokenExpired() ? checkTokenExpiration() : GlobalSettings.getSingleton().getToken());
                        if (urlConnection == null) {
                            errorString = "server not reachable";
                        } else {
                            errorResponse1 = null;
                        }
                        break;
                    }

                    case HttpURLConnection.HTTP_BAD_REQUEST: {
                        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
                        // A 400 leaves errorString as it was and is tracked with a null message.
                        // The method still returns what processEntity reads for it.
                        errorResponse1 = null;
                        break;
                    }

                    case HttpURLConnection.HTTP_UNAUTHORIZED: {
                        galleryTimeStampPreferences.setLastTokenTs(0L);
                        urlConnection.disconnect();
                        urlConnection = networkConnection.Execute(type, url, null, jsonBody, Utils.isTokenExpired() ? checkTokenExpiration() : GlobalSettings.getSingleton().getToken());
                        if (urlConnection == null) {
                            errorString = "server not reachable";
                        } else {
                            errorResponse1 = null;
                        }
                        break;
                    }

                    default:
                        errorString = "Unable to connect to the server, please try again later.";
                        errorResponse1 = "Unable to connect to the server, please try again later.";
                        break;
                }
                if (urlConnection != null) {
                    if (status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN) {
                        // If reading the resent status throws IOException, the catch below tracks
                        // it and the method returns null.
                        status = urlConnection.getResponseCode();
                    }
                } else {
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "" + status, errorResponse1);
                    return null;
                }
                // Tracks the original status when no resend was made, or the resent status when it
                // is not 200.
                if (status != HttpURLConnection.HTTP_OK) {
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "" + status, errorResponse1);
                }


            }

            // Returned for every status that gets here, including 500 and 501, which the GET path
            // discards.
            return networkConnection.processEntity(urlConnection);

        } catch (IllegalStateException e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "NetworkConnection.processEntity IllegalStateException");
            }
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "" + status, "");
            e.printStackTrace();
        } catch (IOException e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "NetworkConnection.processEntity IOException");
            }
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, "" + status, "");
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached only after one of the two catch blocks.
        return null;
    }

    /**
     * Reads a connection's body through processEntity and turns IllegalStateException or
     * IOException into null. It does not call disconnect itself.
     */
    public static String parseResponseHttps(final HttpURLConnection res, final NetworkConnectionHttps networkConnection) {
        String response = null;
        try {
            response = networkConnection.processEntity(res);
        } catch (IllegalStateException e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "NetworkConnection.processEntity IllegalStateException");
            }
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Synchronized on the class, so only calls to this method run one at a time. A non-empty
     * jsonError with an errors array is tracked by its first code and message, and
     * parseJsonErrorResponse also writes those into errorCode and errorString. Otherwise
     * defaultError is tracked together with the raw jsonError, which may be null or empty.
     */
    public static synchronized void parseErrorResponse_ForOmniture(
            String screenName, String defaultError, String jsonError) {
        try{
            if(jsonError != null && jsonError.length() >0) {
                String errorCodeNMsg[] = parseJsonErrorResponse(jsonError);
                if(errorCodeNMsg != null) {
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, errorCodeNMsg[0], errorCodeNMsg[1]);
                    return;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Example: for jsonError "timeout" parsing fails, so the call tracks screenName,
        // defaultError and "timeout".
        OmnitureTag.getInstance().trackLinkCallForServiceCallError(screenName, defaultError, jsonError);
    }

    /**
     * Renews the stored access token through HandleRenewToken, publishes it with setToken and
     * returns it. isVisited is cleared first and stays false even if renewal fails; that flag is
     * what getNWDataHttps and postNWDataHTTPs test before renewing. On DecodeException the stored
     * token is returned unrenewed, and the token cached in GlobalSettings is left as it was.
     */
    public static String checkTokenExpiration() {
        // A null main activity is only logged. Execution goes on, and AppPreferences is still
        // built from that value.
        if (GlobalSettings.getSingleton().getMainActivity() == null) {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "MainActivity context in null: checkTokenExpiration", true);
        }
        AppPreferences appPreferences = new AppPreferences(GlobalSettings.getSingleton().getMainActivity());
        String idToken = appPreferences.getAccessToken();
        HandleRenewToken tokenRenew = HandleRenewToken.getInstance();
        try {
            GlobalSettings.isVisited = false;
            // Any exception from renewToken other than DecodeException goes up to the caller.
            String renewedToken = tokenRenew.renewToken(idToken);
            idToken = renewedToken;
            GlobalSettings.getSingleton().setToken(renewedToken);
        } catch (DecodeException e) {
            e.printStackTrace();
        }
        return idToken;
    }
}
