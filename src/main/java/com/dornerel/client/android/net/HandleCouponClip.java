/*
 * Clips an offer by posting the task's clip JSON. When the response has no "error" text, the offer
 * id is recorded as clipped in CouponStateInfo. sendResult always clears the offer's in-progress
 * mark. On failure it also removes the offer from the card state and from the local card database,
 * then calls onClipCall on the fragment through the Handler. The offerId and offer fields carry
 * the constructor's values into sendResult, so the constructor must set them before any result is
 * sent.
 */
package com.dornerel.client.android.net;

import android.os.Handler;

import com.dornerel.client.android.db.MyCardInfoDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleCouponClip
{
    private static final String TAG = "HandleClipTransaction";
    ShoppingListDbManager       dbManager = null;
    private                     String offerId;
    private Utils.TagObject     offer;
    public HandleCouponClip(ExternalNwTask task)
    {
        NWTaskObj firstObj = (NWTaskObj) task.getObj();        
        
        NWTaskObj taskObj = (NWTaskObj) task.getObj();
        
        // A null task object, offer id or tag object ends the constructor with no request and no
        // callback.
        if (taskObj != null)
        { 
        	offerId = taskObj.getOfferId();
        	if (offerId != null)
        	{
        		offer = ((NWTaskObj)task.getObj()).getTagObject();
        		if (offer != null)
        		{
	            	String url = AllURLs.clipURL();
	                if(LogAdapter.DEVELOPING)	                	
	                	LogAdapter.verbose(TAG, "URL for Clip is " + url);
	                
	                NWTaskObj clipObj =  (NWTaskObj) task.getObj();
		                
	                if(LogAdapter.DEVELOPING)		                	
	                	LogAdapter.verbose(TAG, "JSON OBJECT is " + clipObj.getClipJsonString());
	                
	                String response = ExternalNwTaskHandler.postNWDataHttps(url, null, clipObj.getClipJsonString(), true, 12, TAG);
	                
	                if(LogAdapter.DEVELOPING)
	                	LogAdapter.debug(TAG, "Response===>>" + response);
	                
	                if (response == null)
	                {
	                	if(LogAdapter.DEVELOPING)
	                		LogAdapter.error(TAG, "HttpResponse is null");
	                	
	                	sendResult(clipObj.getHandler(), clipObj.getOfferBaseFragment(), -2, clipObj, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
	                }
	                else if (response.toLowerCase().contains("error"))
	                {
	                	if(LogAdapter.DEVELOPING)
	                		LogAdapter.error(TAG, "HttpResponse Error");
	                	
	                	String errCode = null;
	                	String errDesc = null;
	                	try 
	                 	{
	                		JSONObject errObject = new JSONObject(response);
							JSONArray errors = errObject.getJSONArray("errors");
							// Only the first entry in "errors" is reported. If parsing fails,
							// errCode and errDesc stay null and reach the fragment as null.
							errCode = errors.getJSONObject(0).optString("code");
							errDesc = errors.getJSONObject(0).optString("msg");
						} 
	                	catch (JSONException e) 
						{
							e.printStackTrace();
						}	
	                	
	                	sendResult(clipObj.getHandler(), clipObj.getOfferBaseFragment(), -2, clipObj, -1, errCode, errDesc);
	                }
	                else
	                {
	                	// The offer is marked clipped and in progress here, and sendResult removes
	                	// the in-progress mark straight away, leaving only the clipped state.
	                	CouponStateInfo.updateMyCardOfferIds(offerId);
	                	CouponStateInfo.updateClipInProgressOfferIds(offerId);
	                	
	                	sendResult(clipObj.getHandler(), clipObj.getOfferBaseFragment(), 1, clipObj, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
	                } 
        		}
        	}
        }                                    
    }
    
    /**
     * status 1 means success and -2 failure; statusCode is not read here.
     */
    private void sendResult(Handler handler, final OfferBaseFragment fragment, final int status, final NWTaskObj obj, final int statusCode, final String error_code, final String error_string)
    {
    	try
    	{
	    	CouponStateInfo.deleteClipInProgressOfferIds(offerId);
	    	if (status != 1)
	    	{
	    		CouponStateInfo.deleteMyCardOfferId(offerId);
	    		CouponStateInfo.deleteClipInProgressOfferIds(offerId);
	    		MyCardInfoDbManager db = new MyCardInfoDbManager();
				db.deleteOffer(offerId);
	    	}
    	}
    	catch(Exception ex) {
    		if(LogAdapter.DEVELOPING)
    			LogAdapter.warn(TAG, ex.getLocalizedMessage());
    	}
    	if (handler != null && fragment != null)
    	{
	        handler.post(new Runnable()
	        {
				public void run()
				{
					// The callback is skipped when the fragment is no longer added to its activity
					// at run time.
					if(fragment.isAdded()) {
						fragment.onClipCall(status, error_code, error_string,offer);
					}
				}
			});
    	}
    }
}
