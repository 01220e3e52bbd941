/*
 * Looks up one product by id and passes its productDetail object, plus the details and
 * nutritionFacts arrays, to a ProductByIDNWHandler. A response without productDetail is reported
 * as RESPONSE_EMPTY, and any parse exception is reported to AuditEngineKt and delivered as a
 * NetworkError. The handler belongs to the POPULAR_ITEMS_DETAILS concurrency group.
 */
package com.dornerel.mcommerce.android.nwhandler;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.google.gson.Gson;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.mcommerce.android.util.Settings;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandleProductDetailsByProductID extends NWHandlerBaseNetworkModule<Object> implements LimitedConcurrencyNWHandler {

    private static final String TAG = "HandleProdDetails";

    /* delegate references */
    private ProductByIDNWHandler nwDelegate;
    /**
     * The "<productId>" placeholder is substituted in getUrl rather than here, so the id may be
     * set after this field is initialised.
     */
    private String urlEndPoint = "/product/<productId>";
    private String productId;

    /**
     * @param del       the delegate that receives the product details
     * @param productID the id of the product to look up
     */
    public HandleProductDetailsByProductID(ProductByIDNWHandler del, String productID) {
        super(del);
        productId = productID;
        // Kept as a strong reference, unlike the weak references in the other handlers, so the
        // delegate stays reachable for as long as this handler is.
        nwDelegate = del;
        logAppDynamics(TAG, LogType.LOG_INITIALIZE);
    }

    @Override
    protected String getUrl() {
        // For productId "42" the URL becomes the API base followed by "/product/42".
        return (Settings.getApiURL() + urlEndPoint).replace("<productId>", productId);
    }

    @Override
    public Class<Object> getResponseType() {
        return
                Object.class;
    }

    @Override
    public void returnResult(BaseNetworkResult<Object> res) {
        try {
            JSONObject response = new JSONObject(new Gson().toJson(res.getOutputContent()));
            JSONObject productDetail = response.optJSONObject("productDetail");
            if (productDetail != null) {
                // Both arrays use opt lookups, so either may be null when absent, and the receiver
                // must accept null arrays.
                JSONArray details = productDetail.optJSONArray("details");
                JSONArray nutritionFacts = productDetail.optJSONArray("nutritionFacts");
                nwDelegate.onNetworkResultProductByID(productDetail, details, nutritionFacts);
            } else {
                // A present but empty response without productDetail is reported as an error
                // instead of calling onNetworkResultProductByID with nulls.
                nwDelegate.onError(new NetworkError(NetworkErrorMessages.RESPONSE_EMPTY.getErrorCode(), NetworkErrorMessages.RESPONSE_EMPTY.getErrorMessage(), getHandlerErrorLabelName()));
            }
        } catch (Exception e) {
            AuditEngineKt.reportError(e);
            if (nwDelegate != null) nwDelegate.onError(new NetworkError(e, getErrorLabelName()));
        }
    }

    @Override
    public String getAPIErrorMessage(BaseNetworkError error) {
        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.getErrorMessage();
    }

    @Override
    public boolean isValidResponse(Object responseValue) {
        // Rejects only a value whose string form is empty; anything else reaches returnResult.
        if (responseValue.toString().isEmpty())
            return false;

        return true;
    }

    @Override
    public LimitedConcurrencyHandlerGroup getConcurrencyGroup() {
        // Places this handler in the POPULAR_ITEMS_DETAILS group of
        // LimitedConcurrencyHandlerGroup.
        return LimitedConcurrencyHandlerGroup.POPULAR_ITEMS_DETAILS;
    }

    /**
     * Callback contract for this handler; onError, used for the empty and failure cases, comes
     * from ExternalNWDelegate.
     */
    public interface ProductByIDNWHandler extends ExternalNWDelegate {
        void onNetworkResultProductByID(JSONObject productDetail, JSONArray details, JSONArray nutritionFacts);
    }
}
