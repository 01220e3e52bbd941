/*
 * Sends an ExpertMaker clip: it posts the task's EM clip JSON to the ExpertMaker clipping URL,
 * with an Authorization pair whose value comes from AllURLs. The response is only logged, so this
 * code changes no state and reports nothing to any screen. A null task object returns before any
 * request is made.
 */
package com.dornerel.client.android.net;

import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HandleExpertMakerClipping
{
    private static final String TAG = "HandleExpertMakerClipping";
    private static final String AUTHORIZATION = "Authorization";
    
    public HandleExpertMakerClipping(ExternalNwTask task)
    {
        NWTaskObj firstObj = (NWTaskObj) task.getObj();        
        
        NWTaskObj taskObj = (NWTaskObj) task.getObj();
        
        if (taskObj == null)
        { 
        	return;
        }
        
        String URL = AllURLs.getExpertMakerClippingURL();
        
        if(LogAdapter.DEVELOPING)	                	
        	LogAdapter.verbose(TAG, "URL for EM Clip is " + URL);
        
        NWTaskObj clipObj =  (NWTaskObj) task.getObj();
            
        if(LogAdapter.DEVELOPING)		                	
        	LogAdapter.verbose(TAG, "JSON OBJECT is " + clipObj.getEMClipJsonString());
        
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        // The single name/value pair carries the key that AllURLs supplies for the Authorization
        // entry.
        data.add(new BasicNameValuePair(AUTHORIZATION, AllURLs.getExpertMakerAuthenticationKey()));
        
        String response = ExternalNwTaskHandler.postNWDataHTTPs(4, URL, data, clipObj.getEMClipJsonString(), false, TAG);
        
        if(LogAdapter.DEVELOPING)
        	LogAdapter.debug(TAG, "Response===>>" + response);

    }
}
