/*
 * Fetches the mobile ads configuration over HTTPS and sorts its ads by rank. The whole request,
 * instrumentation and parse run inside the constructor, using the handler and activity taken from
 * the task's object. The response body is read first, then the status code is fetched inside
 * AppDynamics callbacks. Only a status below 299 with a non-empty body is parsed by Gson into the
 * ads model. IO and illegal-state failures after the connection is made are swallowed, and any
 * other exception is printed.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.AEMADSModel;
import com.dornerel.client.android.model.MobileAds;
import com.dornerel.client.android.ui.BaseActivity;
import com.dornerel.client.android.util.LogAdapter;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;

import java.net.HttpURLConnection;

public class HandleAESBannerConfiguration {

    private static final String TAG = "HandleChangeAccountEmail";
    private Handler handler;
    private BaseActivity baseActivity;


    public HandleAESBannerConfiguration(ExternalNwTask data) {
        try {

            NWTaskObj obj = (NWTaskObj) data.getObj();
            handler = obj.getHandler();
            baseActivity = obj.getMainActivity();

            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ": AEM Configuration", true);

            NetworkConnectionHttps networkcon = new NetworkConnectionHttps();
            String url = AllURLs.getAEMAdsBaseURL() + AllURLs.MOBILE_ADS_PATH;
            // A null connection skips reading, instrumentation and parsing entirely, so nothing is
            // reported.
            HttpURLConnection res = networkcon.Execute(0, url, null, null, null);

            if (res != null) {
                try {
                    // The body is read before the status code is asked for, so it is captured even
                    // when the status later fails the check.
                    String responseData = networkcon.processEntity(res);

                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, "got update response:" + responseData);
                    }

                    final int ret;

                    // The request is reported as about to be sent before the status is read. An
                    // IOException is reported as a network error, then rethrown into the inner
                    // catch, which ignores it.
                    InstrumentationCallbacks.requestAboutToBeSent(res);

                    try {
                        ret = res.getResponseCode();
                        InstrumentationCallbacks.requestHarvestable(res);
                    } catch (IOException e) {
                        InstrumentationCallbacks.networkError(res, e);
                        throw e;
                    }

                    // The check is a strict upper bound only: 200 and 204 pass, while 299, 304 and
                    // 404 are skipped. An empty or null body is skipped too.
                    if ((ret < 299) && (!TextUtils.isEmpty(responseData))) {

                        /**
                         * Sorting the Response on Rank basis
                         */
                        Gson gson = new Gson();
                        AEMADSModel aemObject = gson.fromJson(responseData, AEMADSModel.class);
                        // Sorting is in place and ascending by rank, and equal ranks keep their
                        // parsed order. A null ad list or a null rank throws NullPointerException,
                        // which reaches the outer catch and is printed.
                        Collections.sort(aemObject.getMobileAds(), new Comparator<MobileAds>() {
                            @Override
                            public int compare(MobileAds s1, MobileAds s2) {
                                return s1.getRank().compareTo(s2.getRank());
                            }
                        });
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                } catch (IllegalStateException | IOException ise) {
                    // Ignored
                }
            }//end if (res != null)
        } catch (Exception e) {
            e.printStackTrace();
        }//end general catch-all
    }
}
