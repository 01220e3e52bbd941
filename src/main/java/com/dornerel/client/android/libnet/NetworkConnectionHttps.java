/*
 * Builds and sends the app's HTTP(S) requests through HttpURLConnection and reads responses back
 * as strings or bitmaps. A caller passes a method code to Execute. Execute first asks
 * checkNetworkConnection whether a network is up. It then has callApiMethods open the connection,
 * reload the shared cookie values from GlobalSettings, apply setCommonHeaders and any caller
 * headers, and write the body for write methods. The prepared connection is kept in the
 * urlConnection field and returned, and the caller passes it to processEntity, which reads the
 * body, unzipping gzip and falling back to the error stream. Instance fields such as
 * urlConnection, basicAuth and callType carry values from one call into the next on the same
 * instance.
 */
package com.dornerel.client.android.libnet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.model.ErrorResponse;
import com.dornerel.client.android.model.HttpErrorModel;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.entity.BufferedHttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *This class is used to create HttpConnection calls.
 */ 
public class NetworkConnectionHttps {

    //For all the app use the same cookie
    private String lbCookieValue = null;
    /**
     * Reloaded from GlobalSettings at the start of every callApiMethods run, like lbCookieValue
     * and emjoCookieValue, so a request always sees the latest shared values rather than those of
     * an earlier call.
     */
    private String emmdCookieValue;
    private String emjoCookieValue;
    /**
     * Set only by the calltype overload of Execute and never reset, so a later call on the same
     * instance keeps the last value given.
     */
    private int callType = -1; //default value (general)
	private static final String TAG = "HttpConnection";
	/**
	 * Static, so the toast throttle in Execute is shared by every instance; it starts at 0, which
	 * makes the first offline call always show the toast.
	 */
	private static long prvnwnotmsgtime;//milli seconds
	/**
	 * Method codes for Execute; only GET, POST, PUT, DELETE, JSON_POST and PATCH have cases in the
	 * callApiMethods switch.
	 */
	public static final int GET = 0;
	public static final int POST = 1;
	public static final int PUT = 2;
	public static final int DELETE = 3;
	public static final int JSON_POST = 4;
	public static final int BITMAP = 5;
	public static final int JSON_GET = 6;
	public static final short QUICK_JSON_POST = 7;
	public static final int PATCH = 8;
	//number of milliseconds to wait for an open connection
	private final int TIMEOUT = 45 * 1000;

	//header parameter values
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String USER_AGENT = "User-Agent";
	public static final String VAL_USER_AGENT = "Android";
	public static final String ACCEPT = "Accept";
	public static final String VAL_APPLICATION_JSON = "application/json";
    public static final String HTTP_PROTOCOL_COOKIE_POLICY = "http.protocol.cookie-policy";
	public static final String COOKIE = "Cookie";
	   public static final String HEADER_VERSION = "SWY_VERSION";
	   public static final String HEADER_BANNER = "SWY_BANNER";
	   public static final String HEADER_DATE = "Date";
	   public static final String HEADER_X_SWY_DATE = "x-swy-date";
	   public static final String HEADER_USER_PROFILE_JSON = "userProfileJSON";
	   public static final String BANNER = "banner";
	   public static final String PLATFORM = "platform";
	   public static final String SWY_API_KEY = "SWY_API_KEY";
	   public static final String APPVERSION = "appversion";
	   
	   //Cloud Specific
	   public static final String HEADER_CLOUD_API_VER = "SWY_CLOUD_API_VER";
	   public static final String SWY_CLOUD_API_VERSION = "2.0";
	   public static final String HEADER_CLOUD_SIGNATURE = "SWY_SIGNATURE";
	   public static final String HEADER_CLOUD_REQUEST_TIME = "REQUEST_TIME";
	   public static final String HEADER_CLIENT_ID = "CLIENT_ID";
	   /**
	    * Non-final, like brandName, appName and appVersion, so setCommonHeaders sends whatever
	    * value these hold at the moment a request is built.
	    */
	   public static String SWY_MOBILE_API_KEY = "YOUR_SWY_MOBILE_API_KEY";
	   public static final String TOKEN_HEADER = "SWY_SSO_TOKEN";
	   public static final String HEADER_CLIENT_APP_VERSION = "CLIENT_APP_VERSION";
	   public static String brandName = "";
	   public static String appName = "";
	   public static String appVersion = "v2";
	   public static String oldAppVersion = "1.0";
	   
	   public static final String HEADER_X_VERSION = "X-SWY_VERSION";
	   public static final String HEADER_X_BANNER = "X-SWY_BANNER";
	   public static final String HEADER_CORRELATION_ID = "x-swy-correlation-id";
	    
	   public static final String ISL_VERSION ="1.5";
	   public static final String NIMBUS_ISL_VERSION ="1.1";
	   
	   public static final String HEADER_X_CONSUMERCOOKIE = "X-swyConsumerlbcookie";
	   
	   public static final String HEADER_X_SWY_CLIENT_NAME_KEY = "x-swy-client-name";
	   
       public static final String HEADER_X_SWY_CLIENT_ID_KEY = "x-swy-client-id";
       public static final String HEADER_X_SWY_CLIENT_ID_VAL = "mobile-android-portal";
       public static final String HEADER_X_SWY_APPLICATION_TYPE = "x-swy-application-type";
       
       public static final String X_SWY_CLIENT_VERSION = "x-swy-client-version";
	   
	   public static final String VERSION_SAFEWAY = "safeway";
	   
	    //Omnichannel Services header
       public static final String X_SWY_API_KEY = "X-SWY_API_KEY";
       public static final String HEADER_X_SAFEWAY_BANNER = "x-swy_banner";
       public static boolean isProxy = false;
       
       public static final String OKTA_TOKEN_HEADER = "Authorization";
       public static final String X_IBM_CLIENT_ID = "X-IBM-Client-Id";
       public static final String X_IBM_CLIENT_SECRET = "X-IBM-Client-Secret";

    private InputStream response = null;// To store the input stream response as class global variable.
/**
 * Package-private and overwritten on each successful open; Execute returns this field, so after a
 * malformed URL it still holds the previous call's connection, or null on a fresh instance.
 */
HttpURLConnection urlConnection = null;
    /**
     * Stored by the six-argument Execute and read only by the POST case to build a Basic
     * Authorization value; it stays set for later calls on this instance.
     */
    private String basicAuth;
    /**
	 * To execute the HTTP(s) request
	 * @param type method of call
	 * @param url url
	 * @param namevaluepair input list
	 * @return HttpURLConnection
	 */
	public HttpURLConnection Execute(int type, String url,
									 List<NameValuePair> namevaluepair, String jsonbody, String token, String basicAuth) {
		// The value must be stored before delegating, because callApiMethods reads the field
		// rather than a parameter.
		this.basicAuth = basicAuth;
		return Execute(type, url,
				namevaluepair, jsonbody, token);
	}

	public HttpURLConnection Execute(int type, String url,
			List<NameValuePair> namevaluepair, String jsonbody, String token, int calltype) {
		this.callType = calltype;
		return Execute(type, url,
				namevaluepair, jsonbody, token);
	}

	public HttpURLConnection Execute(int type, String url,
			List<NameValuePair> namevaluepair, String jsonbody, String token) {
		// The token is masked as four asterisks unless it is empty, so a real token never reaches
		// the log.
		if(LogAdapter.DEVELOPING)
		LogAdapter.verbose(TAG, "NetworkConnection\t" + "method: " + type
				+"\turl: " + url + "\t" + "namevaluepair : "+namevaluepair+
				"\t"+"token: "+ (TextUtils.isEmpty(token) ? token : "****") +"\t"+"jsonBody: "+jsonbody);
        // Resets the recorded status to -1 before each request, so a test sees -1 when the call
        // never reaches a server.
        if(GlobalSettings.is_unit_testing_enabled){
            UnitTestHelperSuite.getInstance().setStatusCode(-1);
        }
		//check NW Connection
		if(!checkNetworkConnection()){
			// Bitmap requests fail quietly with null and never trigger the toast or touch the
			// throttle time.
			if(type == BITMAP){
				return null;
			}
			long newtime = System.currentTimeMillis();
			// Toasts at most once per 180000 ms: a failure at t shows one, a second failure at t
			// plus 60000 ms shows none, and one at t plus 200000 ms shows it again and resets the
			// timer.
			if(newtime - prvnwnotmsgtime > 3 * 60 * 1000){
				prvnwnotmsgtime = newtime;
				Utils.ShowToastMessage("Network not available, Please try later", -1, "", "");

			}
			return null;
		}	
		// Builds the connection as a side effect; any failure inside is caught there, so Execute
		// returns the field whatever happened.
		callApiMethods(type, url,
				namevaluepair, jsonbody, token );
		return urlConnection;
	}
	
	/**
	 * This method does the network operation
	 * @param type
	 * @param url
	 * @param namevaluepair
	 * @param jsonbody
	 * @param token
	 */
	private void callApiMethods(int type, String url,
			List<NameValuePair> namevaluepair, String jsonbody, String token ) {
		URL urlToBeUsed = null;
		try {
            // A bad URL ends the call here, before any cookie or connection field is touched.
            urlToBeUsed = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }

		//For all the app use the same cookie
		lbCookieValue = GlobalSettings.getSingleton().loadBalancerCookie;
		emmdCookieValue = GlobalSettings.getSingleton().emmdCookie;
		emjoCookieValue = GlobalSettings.getSingleton().emjoCookie;
		if(LogAdapter.DEVELOPING)
		LogAdapter.verbose(TAG, "Cookie Value is : "+lbCookieValue);
		try {
			// The proxy is used only when the proxy flag is on, the build type equals 9 and the
			// host lacks the given substring; otherwise the default route is used.
			if(GlobalSettings.USE_PROXY && (AllURLs.BUILD_TYPE == 9 && !urlToBeUsed.getHost().contains("okta") )) {
				InetSocketAddress proxyAddress = new InetSocketAddress("172.20.100.50", 8080);
				Proxy proxy = new Proxy(Proxy.Type.HTTP, proxyAddress);
				urlConnection = (HttpURLConnection) urlToBeUsed.openConnection(proxy);
			} else {
				urlConnection = (HttpURLConnection) urlToBeUsed.openConnection();
			}

			//caching is only enabled for api/uca requests
			if(urlToBeUsed.getPath().contains("api/uca"))
				urlConnection.setUseCaches(true);
			else
				urlConnection.setUseCaches(false);
			// Plain http connections skip the host and certificate setup.
			if (urlConnection instanceof HttpsURLConnection)
				verifyHost((HttpsURLConnection) urlConnection);

			switch (type) {
			case GET:
				// The whole URL string is compared without case; only an exact match to the reward
				// points URL skips the common headers. No request method is set, so
				// HttpURLConnection's default GET applies, and nothing connects here: the request
				// goes out when the caller first reads the response.
				if (!urlConnection.getURL().toString().equalsIgnoreCase(AllURLs.getXAPIRewardPointsUrl())) {
					setCommonHeaders(urlConnection, token);
				}
				// Caller pairs are applied after the common headers, so a pair with the same name
				// replaces the common value.
				if (namevaluepair != null && !namevaluepair.isEmpty()) {
					for (NameValuePair nameValuePair : namevaluepair) {
						urlConnection.setRequestProperty(
								nameValuePair.getName(),
								nameValuePair.getValue());
					}
				}
                // setRequestProperty replaces any earlier Cookie value, so when both cookies are
                // non-empty the emjo value is the one sent, and either one replaces the token
                // cookie set by setCommonHeaders.
                if(lbCookieValue != null && !TextUtils.isEmpty(lbCookieValue)){
                    urlConnection.setRequestProperty(COOKIE, lbCookieValue);
                    Log.d(TAG," Cookie:"+lbCookieValue);
                }
                if(emjoCookieValue != null && !TextUtils.isEmpty(emjoCookieValue)){
                    urlConnection.setRequestProperty(COOKIE, emjoCookieValue);
                    Log.d(TAG," Cookie:"+emjoCookieValue);
                }
				break;
			case JSON_POST:
				urlConnection.setDoInput(true);
				urlConnection.setDoOutput(true);
				urlConnection.setConnectTimeout(TIMEOUT);
				urlConnection.setRequestMethod("POST");
				// Feedback URLs skip the common headers entirely, so no JSON Content-Type or
				// version headers are added unless the caller passes them as pairs.
				if(!url.contains("/feedback/mobile"))
					setCommonHeaders(urlConnection, token);
				if (namevaluepair != null && !namevaluepair.isEmpty()) {
					for (NameValuePair nameValuePair : namevaluepair) {
						urlConnection.setRequestProperty(
								nameValuePair.getName(),
								nameValuePair.getValue());
						LogAdapter.verbose(TAG, nameValuePair.getName() + " : " + nameValuePair.getValue());
					}
				}
                if(lbCookieValue != null && !TextUtils.isEmpty(lbCookieValue)){
                    urlConnection.setRequestProperty(COOKIE, lbCookieValue);
                    LogAdapter.verbose(TAG," Cookie:"+lbCookieValue);
                }
                if(emjoCookieValue != null && !TextUtils.isEmpty(emjoCookieValue)){
                    urlConnection.setRequestProperty(COOKIE, emjoCookieValue);
                    LogAdapter.verbose(TAG," Cookie:"+emjoCookieValue);
                }
				// A null body is sent as an empty JSON array, so the server always receives a
				// valid JSON document.
				if(jsonbody == null)
					jsonbody = "[]";//empty array
				OutputStream outputStream;
				try {
					// Headers must all be set before this call, since getOutputStream connects and
					// later header changes are refused.
					outputStream = urlConnection.getOutputStream();

					OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
							outputStream, "UTF-8");
					BufferedWriter outWriter = new BufferedWriter(
							outputStreamWriter);
					outWriter.write(jsonbody);
					outWriter.flush();
					outWriter.close();
				} catch (IOException e) {
					throw e;
				}
				break;

            // setCommonHeaders is called first so the form Content-Type set next replaces its JSON
            // value, while the Accept line adds a second value beside the JSON one.
            case POST:
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setConnectTimeout(TIMEOUT);
                urlConnection.setRequestMethod("POST");
					setCommonHeaders(urlConnection, token);
                urlConnection.setRequestProperty(CONTENT_TYPE, "application/x-www-form-urlencoded");
                urlConnection.addRequestProperty(ACCEPT, "application/json");

                // For api/uca paths the Bearer value replaces the one from setCommonHeaders; for
                // other paths addRequestProperty adds a Basic value, so with a token both
                // Authorization values are present.
                if(urlToBeUsed.getPath().contains("api/uca"))
                    urlConnection.setRequestProperty("Authorization", "Bearer " + token );
                else
                    urlConnection.addRequestProperty("Authorization", "Basic " + basicAuth );


                if(lbCookieValue != null && !TextUtils.isEmpty(lbCookieValue)){
                    urlConnection.setRequestProperty(COOKIE, lbCookieValue);
                    Log.d(TAG," Cookie:"+lbCookieValue);
                }
                if(emjoCookieValue != null && !TextUtils.isEmpty(emjoCookieValue)){
                    urlConnection.setRequestProperty(COOKIE, emjoCookieValue);
                    Log.d(TAG," Cookie:"+emjoCookieValue);
                }
                // Here the caller pairs come after the cookies, so a Cookie pair from the caller
                // replaces both cookie values.
                if (namevaluepair != null && !namevaluepair.isEmpty()) {
                    for (NameValuePair nameValuePair : namevaluepair) {
                        urlConnection.setRequestProperty(
                                nameValuePair.getName(),
                                nameValuePair.getValue());
                        LogAdapter.verbose(TAG, nameValuePair.getName() + " : " + nameValuePair.getValue());
                    }
                }
                OutputStream quickpostoutputstream;
                try {
                    quickpostoutputstream = urlConnection.getOutputStream();
                    OutputStreamWriter quickPostoutputStreamWriter = new OutputStreamWriter(
                            quickpostoutputstream, "UTF-8");
                    BufferedWriter quickPostoutWriter = new BufferedWriter(
                            quickPostoutputStreamWriter);
                    quickPostoutWriter.write(jsonbody);
                    quickPostoutWriter.flush();
                    quickPostoutWriter.close();
                } catch (IOException e) {
                    throw e;
                }
                break;
			// setDoOutput is required before getOutputStream, otherwise the stream call fails for
			// a DELETE.
			case DELETE:
				urlConnection.setRequestMethod("DELETE");
				urlConnection.setDoOutput(true);
				setCommonHeaders(urlConnection, token);
				if (namevaluepair != null && !namevaluepair.isEmpty()) {
					for (NameValuePair nameValuePair : namevaluepair) {
						urlConnection.setRequestProperty(
								nameValuePair.getName(),
								nameValuePair.getValue());
						LogAdapter.verbose(TAG, nameValuePair.getName() + " : " + nameValuePair.getValue());
					}
				}
                // The explicit connect comes after every header is set, because HttpURLConnection
                // rejects header changes once connected.
                try {
                    urlConnection.connect();
                } catch (IOException e){
                    throw e;
                }
				if(jsonbody == null)
					jsonbody = "[]";//empty array
				
				OutputStream doutputStream;
                try{
                    doutputStream = urlConnection.getOutputStream();
                    // printout and data are instance fields, so the last DELETE body bytes stay on
                    // the instance after the call.
                    printout = new DataOutputStream(doutputStream);
                    data = jsonbody.getBytes("UTF-8");
                    printout.write(data);
                    printout.flush();
                    printout.close();
                } catch (IOException e) {
                    throw e;
                }
				break;
			case PATCH:
				urlConnection.setDoInput(true);
				urlConnection.setDoOutput(true);
				urlConnection.setConnectTimeout(TIMEOUT);
				// The Accept line below adds a second value beside the JSON one from
				// setCommonHeaders, and the Authorization line replaces the Bearer value set
				// there.
				urlConnection.setRequestMethod("PATCH");
				setCommonHeaders(urlConnection, token);
				urlConnection.addRequestProperty("Accept", "application/vnd.safeway.v1+json");

				urlConnection.setRequestProperty("Authorization", "Bearer " + token );

				if(lbCookieValue != null && !TextUtils.isEmpty(lbCookieValue)){
					urlConnection.setRequestProperty(COOKIE, lbCookieValue);
					Log.d(TAG," Cookie:"+lbCookieValue);
				}
				if(emjoCookieValue != null && !TextUtils.isEmpty(emjoCookieValue)){
					urlConnection.setRequestProperty(COOKIE, emjoCookieValue);
					Log.d(TAG," Cookie:"+emjoCookieValue);
				}
				if (namevaluepair != null && !namevaluepair.isEmpty()) {
					for (NameValuePair nameValuePair : namevaluepair) {
						urlConnection.setRequestProperty(
								nameValuePair.getName(),
								nameValuePair.getValue());
						LogAdapter.verbose(TAG, nameValuePair.getName() + " : " + nameValuePair.getValue());
					}
				}

				OutputStream patchoutputStream;
				try {
					patchoutputStream = urlConnection.getOutputStream();
					OutputStreamWriter patchoutputStreamWriter = new OutputStreamWriter(
							patchoutputStream, "UTF-8");
					BufferedWriter patchoutWriter = new BufferedWriter(
							patchoutputStreamWriter);
					patchoutWriter.write(jsonbody);
					patchoutWriter.flush();
					patchoutWriter.close();
				} catch (IOException e) {
					throw e;
				}
				break;
			// No connect timeout is set for PUT or DELETE, so the connection's default applies
			// rather than TIMEOUT.
			case PUT:
				urlConnection.setRequestMethod("PUT");
				urlConnection.setDoOutput(true);
				setCommonHeaders(urlConnection, token);
				if (namevaluepair != null && !namevaluepair.isEmpty()) {
					for (NameValuePair nameValuePair : namevaluepair) {
						urlConnection.setRequestProperty(
								nameValuePair.getName(),
								nameValuePair.getValue());
						LogAdapter.verbose(TAG, nameValuePair.getName() + " : " + nameValuePair.getValue());
					}
				}	
				if(jsonbody == null)
					jsonbody = "[]";//empty array
				
				OutputStream putoutputStream;
				try {
					putoutputStream = urlConnection.getOutputStream();
					OutputStreamWriter putoutputStreamWriter = new OutputStreamWriter(
							putoutputStream, "UTF-8");
					BufferedWriter putoutWriter = new BufferedWriter(
							putoutputStreamWriter);
					putoutWriter.write(jsonbody);
					putoutWriter.flush();
					putoutWriter.close();
				} catch (IOException e) {
					throw e;
				}
				break;
			// Codes without a case, such as BITMAP, JSON_GET and QUICK_JSON_POST, get an opened
			// connection with caching and host setup but no headers, and it is returned as is.
			default:
				break;
			}
		} catch (IOException e) {
			// Every IOException, including those rethrown by the cases, ends here; a toast appears
			// only if the network is now down, otherwise nothing is logged and Execute still
			// returns the connection field.
			if (!checkNetworkConnection()) {
				Utils.ShowToastMessage("Network not available, Please try later", 0, "Test", "Test");
			}
		} catch (Exception e ) {
			// Other failures are printed, and logged in full only in developing builds.
			e.printStackTrace();
			if(LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, " nw execution failed due to " + e.toString());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}
	
	
	DataOutputStream printout;
	byte[] data;
	

	/**
	 * Install a TLS socket factory that uses the platform's default certificate checks
	 */
	public static void disableSSLCertificateChecking() {
		Log.w(TAG, "Using platform SSL certificate checking.");

		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			// Null key and trust managers make the context use the platform defaults; setting the
			// default factory affects HttpsURLConnection instances created from then on,
			// process-wide.
			sc.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delegates with checkHost set to false.
	 */
	public static void verifyHost(HttpsURLConnection urlcn) {
		verifyHost(urlcn, false);
	}

	//applies the platform certificate and host name checks in development builds when configured to
	public static void verifyHost(HttpsURLConnection urlcn, boolean checkHost) {
		// Nothing changes unless both the developing flag and the disable flag are on; when they
		// are, the process-wide default factory is replaced on each call.
		if (LogAdapter.DEVELOPING && GlobalSettings.DISABLE_SSL_CHECK) {
			disableSSLCertificateChecking();

			final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
			urlcn.setHostnameVerifier(new HostnameVerifier() {

				// Defers every host decision to the verifier that was the default when this
				// connection was set up.
				public boolean verify(String hostname, SSLSession session) {
					return defaultVerifier.verify(hostname, session);
				}

			});
		}
	}

	/**
	 * Set the header parameters which are constant 
	 * @param urlConn urlConn object
	*@param token
	*/
	private void setCommonHeaders(HttpURLConnection urlConn, String token) {
		// A null connection is ignored, so callers need no check of their own.
		if (urlConn == null) {
			return;
		}
        urlConn.setRequestProperty(CONTENT_TYPE, VAL_APPLICATION_JSON);

            // Offer and shopping-list URLs get the older header names when the NIMBUS flag is off;
            // every other request, and every request while it is on, gets the X- names, with
            // version 1.1 for NIMBUS and 1.5 otherwise.
            if (!GlobalSettings.is_NIMBUS_URL &&(urlConn.getURL().toString().contains("YCS/offer") || urlConn.getURL().toString().contains("shoppingList/default/details"))) {

                    urlConn.setRequestProperty(SWY_API_KEY, SWY_MOBILE_API_KEY);
                    urlConn.setRequestProperty(HEADER_BANNER, brandName);
                    urlConn.setRequestProperty(HEADER_VERSION, appVersion);

            } else {
                if(GlobalSettings.is_NIMBUS_URL){
                    urlConn.setRequestProperty(HEADER_X_VERSION, NIMBUS_ISL_VERSION);//NIMBUS ISL now
                }else {
                    urlConn.setRequestProperty(HEADER_X_VERSION, ISL_VERSION);
                }
                urlConn.setRequestProperty(HEADER_X_BANNER, brandName);
                urlConn.setRequestProperty(X_SWY_API_KEY, SWY_MOBILE_API_KEY);
            }
            // An empty User-Agent is sent, replacing any default value the connection would add.
            urlConn.setRequestProperty(USER_AGENT, "");
            urlConn.setRequestProperty( HTTP_PROTOCOL_COOKIE_POLICY, "compatibility");
            urlConn.setRequestProperty(HEADER_CLIENT_APP_VERSION, GlobalSettings
                    .getSingleton().getAppVersion());
            urlConn.setRequestProperty(ACCEPT, VAL_APPLICATION_JSON);
            // The correlation id header is added only for URLs containing /clip/items.
            if(urlConn.getURL().toString().contains("/clip/items")) {
                urlConn.setRequestProperty(HEADER_CORRELATION_ID, GlobalSettings.getSingleton().getCorrelationId());
            }


            // This runs after the banner header is set above, so for this flavor and URL it
            // replaces brandName.
            if(Utils.isAcmeMarketFlavor() && urlConn.getURL().toString().contains("/getcloseststores")){
                urlConn.setRequestProperty(HEADER_X_BANNER, "acme market");
            }

        // With a token, three headers are added; the Cookie set here is replaced later in GET,
        // POST and PATCH when either shared cookie is non-empty.
        if(token != null && !TextUtils.isEmpty(token)){
            urlConn.setRequestProperty(OKTA_TOKEN_HEADER, "Bearer " + token);

            urlConn.setRequestProperty(COOKIE, "swyConsumerDirectoryPro="+token);
            urlConn.setRequestProperty(HEADER_X_CONSUMERCOOKIE,
                    GlobalSettings.getSingleton().loadBalancerCookie);
            if(LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, OKTA_TOKEN_HEADER + " : " + "Bearer ****");
                LogAdapter.verbose(TAG, COOKIE + " : " + "swyConsumerDirectoryPro=****");
                LogAdapter.verbose(TAG, HEADER_X_CONSUMERCOOKIE + " : " + "swyConsumerDirectoryPro=****");
            }
        }

        // Mirrors the header choices above for the log only; the API key is printed in full, while
        // token values stay masked.
        if(LogAdapter.DEVELOPING){
            LogAdapter.verbose(TAG, CONTENT_TYPE + " : " + VAL_APPLICATION_JSON);
            LogAdapter.verbose(TAG, USER_AGENT + " : ");
            LogAdapter.verbose(TAG, ACCEPT + " : " + VAL_APPLICATION_JSON);
            LogAdapter.verbose(TAG, HTTP_PROTOCOL_COOKIE_POLICY + " : " + "compatibility");
            LogAdapter.verbose(TAG, HEADER_CLIENT_APP_VERSION + " : " + GlobalSettings
                    .getSingleton().getAppVersion());

            if (!GlobalSettings.is_NIMBUS_URL &&(urlConn.getURL().toString().contains("YCS/offer") || urlConn.getURL().toString().contains("shoppingList/default/details"))) {
                LogAdapter.verbose(TAG, SWY_API_KEY + " : " + SWY_MOBILE_API_KEY);
                LogAdapter.verbose(TAG, HEADER_BANNER + " : " + brandName);
                LogAdapter.verbose(TAG, HEADER_VERSION + " : " + appVersion);
            } else {
                if(GlobalSettings.is_NIMBUS_URL){
                    LogAdapter.verbose(TAG, HEADER_X_VERSION + " : " + NIMBUS_ISL_VERSION);
                }else {
                    LogAdapter.verbose(TAG, HEADER_X_VERSION + " : " + ISL_VERSION);
                }
                LogAdapter.verbose(TAG, HEADER_X_BANNER + " : " + brandName);
                LogAdapter.verbose(TAG, X_SWY_API_KEY + " : " + SWY_MOBILE_API_KEY);
            }
        }
	}
	
	/**
	 * Returns null for a null connection; in developing builds the response-code log line is what
	 * first sends the request.
	 */
	public String processEntity(HttpURLConnection con) throws IllegalStateException, IOException {
		BufferedInputStream bufferedInputStream;
		InputStream in;
		String jsonEntityString = null ;
		if (con == null) {
			return null;
		}
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, " ^^getURL "
					+ con.getURL());
			LogAdapter.verbose(TAG,
					" ^^getResponseCode "
							+ con.getResponseCode());
			LogAdapter.verbose(TAG,
					" ^^getResponseMessage "
							+ con.getResponseMessage());
		}
		try {
			String encoding = con.getContentEncoding();
			// Handle Gzip
			if (encoding != null) {
				// The gzip branch returns straight away; an IOException here goes to the outer
				// catch, so the method returns null with no error-stream fallback.
				if (con.getContentEncoding().equalsIgnoreCase("gzip")) {
					 in = new GZIPInputStream(con.getInputStream());
					 return convertInputStreamToString(in);
				}
			}
			// HttpURLConnection throws on getInputStream for error statuses, so the body of an
			// error response is read from getErrorStream instead.
			try {
				in = con.getInputStream();
				bufferedInputStream = new BufferedInputStream(
						in);
				jsonEntityString = convertInputStreamToString(bufferedInputStream);
			} catch (IOException ioe) {
				jsonEntityString = convertInputStreamToString(con.getErrorStream());
			}
		} catch (Exception ex) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG,
						"==process entity=="
								+ con.getResponseCode()
								+ "=="
								+ con.getResponseMessage()
								+ "=="
								+ con.getURL());
			}
			ex.printStackTrace();
		} catch (OutOfMemoryError e) {
			System.gc();
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG,
						"ProcessEntity Outofmemory: "
								+ LogAdapter.stack2string(e));
			}
		}

		return jsonEntityString;
	}

	/**
	 * Expects a JSON object with an errors array; the messages are joined with no separator, so
	 * errors "A" and "B" give "AB", and an empty array gives "".
	 */
	public static String parseJsonAndReturnResult(String jsonEntityString){

		Gson gson = new Gson();

		ErrorResponse errorResponse = gson.fromJson(jsonEntityString, ErrorResponse.class);
		HttpErrorModel[]errorModel=errorResponse.getErrors();
		String errorResult="";
		for(HttpErrorModel errrorModel:errorModel) {
			  errorResult += errrorModel.getMessage();
		}
		return errorResult;
	}
	
	/**
	 * This method decodes a Bitmap from the entity of the given response.
	 * @param httpResponse
	 * @return
	 * @throws IOException 
	 */
	public static Bitmap processBitmapEntity(HttpResponse httpResponse) 
			throws IOException {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "processBitmapEntity ");
		}
		if (httpResponse == null) {
			return null;
		}
		// BufferedHttpEntity reads the whole entity into memory first, so decodeStream works from
		// a complete in-memory copy; an undecodable body yields a null Bitmap.
		HttpEntity entity = httpResponse.getEntity();
		entity = new BufferedHttpEntity(entity);
		Bitmap bm = BitmapFactory.decodeStream(entity.getContent());
		return bm;
	}
	public static boolean checkNetworkConnection() {
		// Defaults to connected, so a missing context or an exception reports a network as
		// available.
		boolean ConnectedToNW = true;
		// The UI context is preferred, and the application context is used only when none is set.
		Context context = GlobalSettings.getSingleton().getUiContext();
		if (context == null) {
			context = GlobalSettings.getSingleton().getAppContext();
		}
		if (context != null) {
			try {
				ConnectivityManager connMgr = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (connMgr != null) {
					NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
					if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
						// The analytics tag fires on every check that finds no connection, not
						// once per outage.
						AnalyticsModuleHelper.fireTag("no_network_connectivity");
						ConnectedToNW = false;
					}
				}
			} catch (Exception e) {
				// Nothing can throw after the flag is set to false, so this path always returns
				// true.
				return ConnectedToNW;
			}
		}
		return ConnectedToNW;
	}

	/**
	 * readLine drops line terminators, so "a\nb" becomes "ab". The stream is decoded with the
	 * platform default charset and is closed when reading ends, whether or not it succeeds.
	 */
	private static String convertInputStreamToString(InputStream inputStream) throws IOException{
		BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            while((line = bufferedReader.readLine()) != null)
                result += line;
        } finally {
            if(inputStream != null)
                inputStream.close();
        }
        
        return result;
	}

    /**
     * Downloads an image and decodes it scaled toward a 100 by 100 box; returns null on any I/O
     * failure, including a malformed URL, and always disconnects.
     */
    public Bitmap getBitmapFromURL(String src, final String name) {
        HttpURLConnection connection = null;
        try {
            //Creating Http URL connection
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.outMimeType = "image/png";
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty(USER_AGENT, "");
            connection.setDoInput(true);
            // The instrumentation callbacks are told before sending, after a successful connect or
            // on failure, and they supply the input stream, so the request is recorded by them.
            InstrumentationCallbacks.requestAboutToBeSent(connection);
            try {
                connection.connect();
                InstrumentationCallbacks.requestSent(connection);
            } catch (IOException e) {
                InstrumentationCallbacks.networkError(connection, e);
                throw e;
            }
            InputStream input = InstrumentationCallbacks.getInputStream(connection);
            // The whole stream is read before decoding, so the disconnect in finally
            // runs after the bitmap is built.
            byte[] bytes = readBytes(input);
            // The first decode reads only the dimensions into options; the second decodes pixels
            // at the sample size derived from them.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // Both limits are 100, so the target box is the same whichever limit fills which
            // parameter.
            options.inSampleSize = calculateInSampleSize(options, MAX_IMAGE_HEIGHT_SIZE, MAX_IMAGE_WIDTH_SIZE);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException e) {
            // Reports the failed call under the given name before returning null.
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(name, "", "");
            e.printStackTrace();
        }
        finally {
            if(connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    /**
     * Copies the stream in 8192-byte chunks until read returns -1; the whole image is held in
     * memory, and the stream is not closed here.
     */
    private static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int count;
        while ((count = input.read(chunk)) != -1) {
            buffer.write(chunk, 0, count);
        }
        return buffer.toByteArray();
    }

    /**
     * Target size in pixels for getBitmapFromURL's sampling.
     */
    private final int MAX_IMAGE_HEIGHT_SIZE = 100;
    private final int MAX_IMAGE_WIDTH_SIZE = 100;

    /**
     * Ratios are rounded rather than floored, and the smaller one is used. An 800 wide by 600 high
     * image gives 600/100 = 6 and 800/100 = 8, so 6; a 150 by 130 image gives round(1.3) = 1 and
     * round(1.5) = 2, so 1 and no scaling.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images within both limits keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            // Choose the smaller ratio as inSampleSize value.
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }

        return inSampleSize;
    }

    /**
     * Builds a profile JSON string from stored preferences, with each missing value sent as an
     * empty string; the email fills both uid and mail, the disable flag is always false, and a
     * JSONException returns whatever fields were added so far.
     */
    private String getUserProfileJSON() {
        UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        JSONObject userProfileJSON = new JSONObject();
        try {
            userProfileJSON.put("uid", userProfilePreferences.getUserEmail() != null ? userProfilePreferences.getUserEmail() : "");
            userProfileJSON.put("mail", userProfilePreferences.getUserEmail() != null ? userProfilePreferences.getUserEmail() : "");
            userProfileJSON.put("postalcode", userProfilePreferences.getUserProfileZipCode() != null ? userProfilePreferences.getUserProfileZipCode() : "");
            userProfileJSON.put("swycoremaclubcard", userProfilePreferences.getCormaClubCard() != null ? userProfilePreferences.getCormaClubCard() : "");
            userProfileJSON.put("swycustguid", userProfilePreferences.getSafewayGUID() != null ? userProfilePreferences.getSafewayGUID() : "");
            userProfileJSON.put("swyhouseholdid", userProfilePreferences.getHHIDPreference() != null ? userProfilePreferences.getHHIDPreference() : "");
            userProfileJSON.put("swyclubcard", userProfilePreferences.getProfileClubCard() != null ? userProfilePreferences.getProfileClubCard() : "");
            userProfileJSON.put("swyaccountdisable", false);
        } catch (JSONException e) {}
        return userProfileJSON.toString();
    }
}
