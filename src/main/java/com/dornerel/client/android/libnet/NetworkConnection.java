/*
 * Sends the app's HTTP requests through the Apache HTTP client and turns the responses into
 * strings or bitmaps. A caller picks a request kind by an int constant and passes it to Execute
 * with a URL, a name/value list, an optional JSON body and an optional token. The returned
 * HttpResponse then goes to processEntity or processBitmapEntity. Execute checks connectivity,
 * renews the token and builds a fresh client. It then sets per-kind headers from the shared static
 * brand, version and key fields and from cookies held in the GlobalSettings singleton. Execute
 * reports failure by returning null rather than throwing.
 */
package com.dornerel.client.android.libnet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.dornerel.client.android.net.HandleRenewToken;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.UnitTestHelperSuite;
import com.dornerel.client.android.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class NetworkConnection {
	private HttpClient httpClient;
	private static final String TAG = "HttpConnection";
	public static String SWY_MOBILE_API_KEY = "YOUR_SWY_API_KEY";
	private static final String USER_AGENT = "User-Agent";
	/**
	 * Values for Execute's method argument. Any other value sends nothing and returns null, after
	 * the network check and token renewal have run.
	 */
	public static final int GET = 0;
	public static final int POST = 1;
	public static final int PUT = 2;
	public static final int DELETE = 3;
	public static final int JSON_POST = 4;
	public static final int BITMAP = 5;
	public static final int JSON_GET = 6;		
	/**
	 * brandName and appVersion are public and static, so a value set anywhere goes into the
	 * SWY_BANNER and SWY_VERSION headers of every later request from any instance.
	 */
	public static String brandName = "";
	public static String oldAppVersion = "1.0";	
	public static String appVersion = "v2";
	private String lbCookieValue = null;
	private String emmdCookieValue = null;
	private String emjoCookieValue = null;
	public static String appName = "";
	public static boolean isProxy = false;
	public static final String ISL_VERSION = "1.3";
	private static final String HTTP_PROTOCOL_COOKIE_POLICY = "http.protocol.cookie-policy";
	/**
	 * Only the six-argument Execute assigns this, and it stays on the instance. A later
	 * five-argument call on the same object therefore still uses the last call type passed.
	 */
	private int callType = -1;
	
	private static final String ACCEPT = "Accept";
	private static final String COOKIE = "Cookie";	
	private static final String TOKEN_HEADER = "SWY_SSO_TOKEN";
	private static final String SWY_API_KEY = "SWY_API_KEY";
	private static final String HEADER_BANNER = "SWY_BANNER";
	private static final String HEADER_VERSION = "SWY_VERSION";	
	private static final String CONTENT_TYPE = "Content-Type";
	
    // Time stamp of the 'Netwokr Not available' toast message.
	private static long prvnwnotmsgtime = 0;

	public NetworkConnection() {

	}

	/**
	 * Records the call type and then delegates. The call type only changes the JSON_POST branch.
	 */
	public HttpResponse Execute(int method, String url, List<NameValuePair> header, 
			String jsonBody, String token, int calltype)
	{
		callType = calltype;
		return Execute(method, url, header, jsonBody, token);
	}

	/*
	 * Sends a request of the given method type to the URL; header, jsonBody and token may be null.
	 */
	public HttpResponse Execute(int method, String url, List<NameValuePair> header,
			String jsonBody, String token)
	{
		if(LogAdapter.DEVELOPING)
    	{
			LogAdapter.verbose(TAG, "NetworkConnection\tmethod: "+method+"\turl: "+url+"\theader: "+header+"\ttoken: "+token+"\tjsonBody: "+jsonBody);
    	}
        // Never reassigned, so every return of Response hands back null.
        HttpResponse Response = null;
        if(GlobalSettings.is_unit_testing_enabled)
        {
        	UnitTestHelperSuite.getInstance().setStatusCode(-1);
        }
        
        // With no network, no request is attempted and the method ends by returning null. BITMAP
        // loads show no toast at all.
        if(!checkNetworkConnection())
        {
        	if(method != BITMAP)
        	{
        		long timer = System.currentTimeMillis();
				// Throttles the toast to once per 180000 ms (three minutes). For example, if the
				// last toast was at 1,000,000 and now is 1,100,000, the gap of 100,000 is too
				// small and nothing is shown.
				if(( timer - prvnwnotmsgtime )  > 3*60*1000)
				{
					prvnwnotmsgtime = timer;
					Utils.ShowToastMessage("Network not available, Please try later", -1,"","");
				}
        	}
        }
        else
        {
        
			// Each call builds a new client and overwrites the field, so no connection state
			// carries over between calls.
			httpClient = MySSLSocketFactory.getNewHttpClient();			
			// Sets a 45 second socket read timeout. The BITMAP branch later lowers it to 5 seconds
			// on this same client.
			HttpConnectionParams.setSoTimeout(httpClient.getParams(), 45000);
			
			// The proxy applies only when isProxy and LogAdapter.DEVELOPING are both true.
			if(isProxy)
			{
				if(LogAdapter.DEVELOPING)
				{
					HttpHost proxy = new HttpHost("10.10.5.254", 9999, "http"); 
					httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);				
				}				
			}
						
			if(!TextUtils.isEmpty(token))
			{
				String tokenID = token;
				// The renewed value replaces token, so every header below carries the result of
				// renewal rather than the caller's original token.
				token = HandleRenewToken.getInstance().renewToken(tokenID);					
					if(TextUtils.isEmpty(token))
					{
						return null;
					}
					else
					{
						// The literal "renew_token" is handled like an empty result: the method
						// returns null without sending.
						if(token.equals("renew_token"))
							return null;
					}						
			}
			
			// copy the cookie value to use it in subsequent API's
			lbCookieValue = GlobalSettings.GetSingltone().loadBalancerCookie;
			// The cookies are read from the GlobalSettings singleton on every call, so a change
			// stored there takes effect on the next request.
			emmdCookieValue = GlobalSettings.GetSingltone().emmdCookie;
			emjoCookieValue = GlobalSettings.GetSingltone().emjoCookie;	
			
			if(LogAdapter.DEVELOPING)
		    	LogAdapter.verbose(TAG,"Cookie Value is : "+lbCookieValue);
		try {
			switch(method)
			{
			case GET:
				HttpGet httpGet = new HttpGet(url);
				httpGet.setHeader(ACCEPT, "application/json");	
				httpGet.setHeader(CONTENT_TYPE, "application/json");
				httpGet.getParams().setParameter(HTTP_PROTOCOL_COOKIE_POLICY,
                        "compatibility");				
				if(!TextUtils.isEmpty(token))
				{
					httpGet.setHeader(TOKEN_HEADER, token);					 
					// setHeader replaces any earlier header of the same name. A non-empty load
					// balancer cookie therefore replaces this token cookie, and a non-empty emjo
					// cookie replaces both. Caller list entries also replace same-named fixed
					// headers set above them.
					httpGet.setHeader(COOKIE, "swyConsumerDirectoryPro=" + token);
					httpGet.setHeader(HEADER_BANNER,brandName);
					httpGet.setHeader(HEADER_VERSION,appVersion);
					httpGet.setHeader(SWY_API_KEY,SWY_MOBILE_API_KEY);
				}
				if(header!=null && !header.isEmpty())
				{
					Iterator<NameValuePair> iter = header.iterator();
					while (iter.hasNext()) 
					{
						NameValuePair item = iter.next();
						httpGet.setHeader(item.getName(), item.getValue());
					}
				}
				if(!TextUtils.isEmpty(lbCookieValue))
				{
					httpGet.setHeader(COOKIE, lbCookieValue);
					Log.d(TAG, " Cookie set");
				}
				if(!TextUtils.isEmpty(emjoCookieValue))
				{
					httpGet.setHeader(COOKIE, emjoCookieValue);
					Log.d(TAG, " Cookie set");
				}
				// Every header is visited, but each is logged only when DEVELOPING is true.
				Header[] allHeaders = httpGet.getAllHeaders();
				for(Header aheader: allHeaders)
				{
					if(LogAdapter.DEVELOPING)
					LogAdapter.verbose(TAG,"@@@- Header Name:"+aheader.getName()+"\t Header Value:"+aheader.getValue());
				}
				return httpClient.execute(httpGet);
			case JSON_GET:
				HttpGet httpJsonGet = new HttpGet(url);
				httpJsonGet.getParams().setParameter(HTTP_PROTOCOL_COOKIE_POLICY,
                        "compatibility");
				// Unlike GET, this branch sets the token cookie and the SWY headers whether or not
				// a token was given, and it ignores the name/value list.
				httpJsonGet.setHeader(COOKIE, "swyConsumerDirectoryPro=" + token);
				httpJsonGet.setHeader(CONTENT_TYPE, "application/json");
				httpJsonGet.setHeader(SWY_API_KEY,SWY_MOBILE_API_KEY);
				httpJsonGet.setHeader(HEADER_BANNER,brandName);
				httpJsonGet.setHeader(HEADER_VERSION,appVersion);
				
				// copy the cookie value to use it in subsequent API's
				if(!TextUtils.isEmpty(lbCookieValue))
				{
					httpJsonGet.setHeader(COOKIE, lbCookieValue);
					Log.d(TAG, " Cookie set");
				}
				if(!TextUtils.isEmpty(emjoCookieValue))
				{
					httpJsonGet.setHeader(COOKIE, emjoCookieValue);
					Log.d(TAG, " Cookie set");
				}
			
				return httpClient.execute(httpJsonGet);
			case POST:
				HttpPost httpPost = new HttpPost(url);
				httpPost.getParams().setParameter(HTTP_PROTOCOL_COOKIE_POLICY,
                        "compatibility");
				// Combine NVPs with form data
				httpPost.setHeader(CONTENT_TYPE, "application/x-www-form-urlencoded");
				// For POST, the name/value list becomes the URL-encoded form body, not request
				// headers. A null list ends in the generic catch below, which returns null.
				httpPost.setEntity(new UrlEncodedFormEntity(header));
				httpPost.setHeader(ACCEPT, "application/json");
				httpPost.setHeader(HEADER_BANNER,brandName);
				httpPost.setHeader(HEADER_VERSION,appVersion);
				httpPost.setHeader(SWY_API_KEY,SWY_MOBILE_API_KEY);
				
				if(!TextUtils.isEmpty(lbCookieValue))
				{
					httpPost.setHeader(COOKIE, lbCookieValue);
					Log.d(TAG, " Cookie set");
				}				
				if(!TextUtils.isEmpty(emjoCookieValue))
				{
					httpPost.setHeader(COOKIE, emjoCookieValue);
					Log.d(TAG, " Cookie set");
				}
				if(LogAdapter.DEVELOPING)
				{
					//log the header data
					Header[] headers = httpPost.getAllHeaders();				
				for(Header headerData : headers)				
					LogAdapter.debug(TAG+" POST ", headerData.getName()+ " : "+ headerData.getValue());	
				}
				
				return httpClient.execute(httpPost);
			case PUT:
				HttpPut httpPut = new HttpPut(url);
				httpPut.getParams().setParameter(HTTP_PROTOCOL_COOKIE_POLICY,
                        "compatibility");
				// PUT sends the token cookie and JSON content type. It also applies no stored
				// cookies and no list entries.
				httpPut.setHeader(COOKIE, "swyConsumerDirectoryPro=" + token);
				httpPut.setHeader(CONTENT_TYPE, "application/json");	
				httpPut.setHeader(SWY_API_KEY,SWY_MOBILE_API_KEY);
				httpPut.setHeader(HEADER_BANNER,brandName);
				httpPut.setHeader(HEADER_VERSION,appVersion);
				// With a null jsonBody, the PUT goes out with no entity.
				if(jsonBody != null)
					httpPut.setEntity(new ByteArrayEntity(jsonBody.getBytes("UTF-8")));
				return httpClient.execute(httpPut);
			case DELETE:
				HttpDelete deleteRequest = new HttpDelete(url);
				httpClient.getParams().setParameter(HTTP_PROTOCOL_COOKIE_POLICY,
                        "compatibility");
				deleteRequest.setHeader(COOKIE, "swyConsumerDirectoryPro=" + token);
				deleteRequest.setHeader(CONTENT_TYPE, "application/json");	
				deleteRequest.setHeader(SWY_API_KEY,SWY_MOBILE_API_KEY);
				deleteRequest.setHeader(HEADER_BANNER,brandName);
				deleteRequest.setHeader(HEADER_VERSION,appVersion);
				return httpClient.execute(deleteRequest);
			case JSON_POST:
				HttpPost httpJsonPost = new HttpPost(url);
				httpJsonPost.setHeader(CONTENT_TYPE, "application/json");	
				if(jsonBody==null) // To avoid Null pointer exception
					jsonBody = "[]";
				
				// The body is sent as UTF-8 bytes. The null default "[]" becomes two bytes.
				httpJsonPost.setEntity(new ByteArrayEntity(jsonBody.getBytes("UTF-8")));
				// call types 45 and 46 only get the passed headers
				if(callType != 45 && callType != 46)
				{
						// The fixed headers are set first. List entries then replace same-named
						// ones, and the stored cookies finally replace the Cookie header.
						httpJsonPost.setHeader(COOKIE, "swyConsumerDirectoryPro=" + token);
						httpJsonPost.getParams().setParameter(HTTP_PROTOCOL_COOKIE_POLICY,
		                        "compatibility");
						httpJsonPost.setHeader(TOKEN_HEADER, token);
						httpJsonPost.setHeader(SWY_API_KEY,SWY_MOBILE_API_KEY);
						httpJsonPost.setHeader(HEADER_BANNER,brandName);
						httpJsonPost.setHeader(HEADER_VERSION,appVersion);
						if(header!=null && !header.isEmpty())
						{
							Iterator<NameValuePair> iter = header.iterator();
							while (iter.hasNext()) 
							{
								NameValuePair item = iter.next();
								httpJsonPost.setHeader(item.getName(), item.getValue());							
							}
						}
						
						if(!TextUtils.isEmpty(lbCookieValue))
						{
							httpJsonPost.setHeader(COOKIE, lbCookieValue);
							Log.d(TAG, " Cookie set");
						}
						
						if(!TextUtils.isEmpty(emjoCookieValue))
						{
							httpJsonPost.setHeader(COOKIE, emjoCookieValue);
							Log.d(TAG, " Cookie set");
						}
						if(LogAdapter.DEVELOPING)
						{
							//log the header data
							Header[] headers = httpJsonPost.getAllHeaders();				
							for(Header headerData : headers)				
								LogAdapter.debug(TAG, headerData.getName()+ " : "+ headerData.getValue());							
						}
				}
				else
				{
						// In this branch, the request carries only Content-Type plus the caller's
						// list entries: no token, key, banner, version or stored cookies.
						if(header!=null && !header.isEmpty())
						{
							Iterator<NameValuePair> iter = header.iterator();
							while (iter.hasNext()) 
							{
								NameValuePair item = iter.next();
								httpJsonPost.setHeader(item.getName(), item.getValue());	
							}
						}
				}				
				return httpClient.execute(httpJsonPost);
			case BITMAP:
					String nurl = null;

					// encode spaces in the image URL
					if(url.contains(" "))
					{
						// Only spaces are escaped. For example, "img/a b.png" becomes
						// "img/a%20b.png", while other unsafe characters pass through unchanged.
						nurl = url.replace(" ","%20");
					}
					else
						nurl = url;
					// Image loads get a 5 second read timeout instead of 45, because this call
					// changes the params of the client built above.
					HttpConnectionParams.setSoTimeout(httpClient.getParams(), 5000);
					HttpGet httpGet1 = new HttpGet(nurl);
					return httpClient.execute(httpGet1);
			default:
				// An unknown method value is answered with null.
				return Response;
			}		

		} catch (IOException e) {
			// I/O failures fall through to the network check below
		} catch (Exception e) {
			if( LogAdapter.DEVELOPING)
			{
				LogAdapter.error(TAG," nw execution failed due to "+e.toString());
				LogAdapter.error(TAG,LogAdapter.stack2string(e));				
			}	
			return Response;
		}

		// Reached only after an IOException. Connectivity is checked again, and this toast is not
		// throttled by prvnwnotmsgtime.
		if(!checkNetworkConnection())
		{
			Utils.ShowToastMessage("Network not available, Please try later",0,"Test","Test");
		}

		return Response;
		}
		return Response;
	}

	/**
	 * Returns null for a null response or any exception while reading, "" when the response has no
	 * entity, and otherwise the body decoded as UTF-8 with surrounding whitespace trimmed.
	 */
	public static String processEntity(HttpResponse Response) throws IllegalStateException,	IOException  {		
		String result = "";
		if(Response==null){
			return null;
		} else 
		{
			try{
				HttpEntity entity = Response.getEntity();
				if (entity != null) {
					if (entity.getContentEncoding() != null) {
						result = EntityUtils.toString(entity, "UTF-8").trim();
					} else{
						result = EntityUtils.toString(entity, "UTF-8").trim();
					}
				}
				if( LogAdapter.DEVELOPING)
				{
					LogAdapter.verbose(TAG,"ProcessEntity Result: "+result);
					LogAdapter.error(TAG,"@@response getStatusLine  "+String.valueOf(Response.getStatusLine()));
				}
			}catch(Exception e){
				return null;
			}
			catch (OutOfMemoryError ofm)
			{
                 // drop the partial result and free memory
				 result = null;
				 // On OutOfMemoryError, result has already been set to null, so the method returns
				 // null after requesting garbage collection.
				 System.gc();
				if( LogAdapter.DEVELOPING)
					LogAdapter.error(TAG,"ProcessEntity Outofmemory: "+ LogAdapter.stack2string(ofm));
			}
		}
		return result;
	}

	/**
	 * Returns null for a null response; otherwise decodes the body into a Bitmap.
	 * BitmapFactory.decodeStream returns null when the bytes are not a decodable image, and read
	 * errors propagate as IOException.
	 */
	public static Bitmap processBitmapEntity(HttpResponse Response) throws IOException {
		if( LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG,"processBitmapEntity ");
		if(Response==null){
			return null;
		} else {
			HttpEntity entity = Response.getEntity();
			// Buffering reads the whole body into memory before decoding, so the decoder gets a
			// repeatable stream of the full image.
			BufferedHttpEntity buf = new BufferedHttpEntity(entity);	        
			InputStream is = buf.getContent();                
			return BitmapFactory.decodeStream(is);
		}
	}


	/**
	 * This method checks for network
	 * 
	 * @return Returns true if network is available else false
	 */

	public static boolean checkNetworkConnection()
	{
		// Get the application/UI context. 
		Context context = GlobalSettings.GetSingltone().getUiContext();
		// The UI context is preferred, and the application context is used only when no UI context
		// is set.
		if( context == null)
		{
		  context = GlobalSettings.GetSingltone().getAppContext();
		}

		if ( context!= null)
		{
			try {
				ConnectivityManager conMgr = (ConnectivityManager)
						context.getSystemService(Context.CONNECTIVITY_SERVICE);
				// Without a ConnectivityManager, the network is assumed to be available.
				if ( conMgr != null)
				{
					NetworkInfo ni = conMgr.getActiveNetworkInfo();
					// This is the only case that yields false: an active network exists and
					// reports connected or connecting.
					if (ni != null && ni.isConnectedOrConnecting()) {
						return true;
					}
				}
				else
				{
					return true;
				}
			}
			catch (Exception e) {
				// Any exception while querying connectivity counts as connected, so Execute still
				// attempts the request.
				return true;
			}
		}
		else
		{
			// With no context at all, the check also reports connected.
			return true;
		}

		return false;
	}
}
