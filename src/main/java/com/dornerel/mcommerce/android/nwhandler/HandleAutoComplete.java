/*
 * Requests search suggestions for searchCriteria with a GET to the suggest endpoint taken from the
 * server environment's BloomReachEnv, then hands the delegate a trimmed list. The environment is
 * captured once in the constructor and supplies both the URL and the account, domain, request and
 * cookie query parameters. returnResult reserialises the generic output and parses it as
 * SuggestResponse; any parse failure yields an empty list.
 */
package com.dornerel.mcommerce.android.nwhandler;

import android.util.Log;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.google.gson.Gson;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestResponse;
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion;
import com.dornerel.mcommerce.android.util.BloomReachEnv;
import com.dornerel.mcommerce.android.util.DomainApi;
import com.dornerel.mcommerce.android.util.ListUtil;
import com.dornerel.mcommerce.android.util.Settings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class HandleAutoComplete extends HandlePixel {

    private static final String TAG = "HandleAutoComplete";
    private static final String REQUEST_TYPE="suggest";

    /**
     * Weak reference; the result is dropped if the delegate has been collected before the response
     * arrives.
     */
    private WeakReference<Delegate<List<Suggestion>>> autoCompleteDelegate;
    private String searchCriteria;

    private BloomReachEnv bloomReachEnv;

    @Override
    public NetworkModuleHttpMethods getHttpMethod() {
        return NetworkModuleHttpMethods.GET;
    }

    public HandleAutoComplete(Delegate<List<Suggestion>> handleAutoCompleteNWDelegate, String searchCriteria) {
        super(handleAutoCompleteNWDelegate);
        autoCompleteDelegate = new WeakReference<>(handleAutoCompleteNWDelegate);
        this.searchCriteria = searchCriteria;

        logAppDynamics(TAG, LogType.LOG_INITIALIZE);
        // Captured at construction, so getUrl and getQueryParameters use the same environment even
        // if the server environment changes afterwards.
        bloomReachEnv = Settings.getServerEnv().getBloomReachEnv();
    }

    @Override
    protected String getUrl() {
        return bloomReachEnv.getSuggestBase();
    }

    @Override
    public String getDomainKey() {
        return DomainApi.BLOOMREACH_SUGGEST.name();
    }

    @Override
    public List<Pair<String, String>> getQueryParameters() {
        List<Pair<String, String>> queryParams = new ArrayList<>();
        queryParams.add(new Pair<>("account_id", bloomReachEnv.getAccountId()));
        queryParams.add(new Pair<>("domain_key", bloomReachEnv.getDomainKey()));
        queryParams.add(new Pair<>("request_id", bloomReachEnv.getRequestId()));
        queryParams.add(new Pair<>("_br_uid_2", bloomReachEnv.getCookie2()));
        // The page URL is the banner's display name lowercased between a fixed prefix and suffix,
        // so it depends on the active banner at the time the parameters are built.
        queryParams.add(new Pair<>("url", "https://www." + Settings.GetSingltone().getAppBanner().getDisplayName().toLowerCase() + ".app"));
        queryParams.add(new Pair<>("ref_url", ""));
        queryParams.add(new Pair<>("request_type", REQUEST_TYPE));
        queryParams.add(new Pair<>("q", searchCriteria));

        return queryParams;
    }

    @Override
    public void returnResult(BaseNetworkResult<Object> res) {
        Log.d(TAG, "onDataReceivedInternally: "+res);
        List<Suggestion> suggestions = null;
        try {
            SuggestResponse suggestResponse = new Gson().fromJson(new Gson().toJson(res.getOutputContent()), SuggestResponse.class);
            // The first suggestion's filter count is capped at 3, and the result keeps the first
            // 10 minus that many suggestions: 5 filters give 7 suggestions, 1 filter gives 9. An
            // empty suggestions list throws at get(0) and ends up in the catch.
            int filteredSize = (suggestResponse.getResponse().getSuggestions().get(0).getFilters().size()>3)?3:suggestResponse.getResponse().getSuggestions().get(0).getFilters().size();
            suggestions = ListUtil.getFirst(suggestResponse.getResponse().getSuggestions(),10-filteredSize);
        }catch(Exception e){
            Log.d(TAG, "onError: "+e.getMessage());
            // The exception is logged and reported through AuditEngineKt before falling back, so
            // parse problems still surface.
            AuditEngineKt.reportError(e);
            suggestions = new ArrayList<>();
        }
        // After a parse failure the delegate gets an empty list.
        if (autoCompleteDelegate.get() != null && suggestions!=null) {
            autoCompleteDelegate.get().onSuccess(suggestions);
        }
    }
}
