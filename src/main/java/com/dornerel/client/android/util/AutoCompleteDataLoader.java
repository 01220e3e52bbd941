/*
 * Fills the autocomplete full-text table from a bundled JSON asset unless the table is already
 * initialised. It reads the whole asset into a string, parses it as an array of objects, and turns
 * each object's "Item" and "Category" into an AutoCompleteItem. The resulting list is then
 * inserted in one call. A failed read leaves nothing to insert, while a parse failure keeps the
 * items built so far.
 */
package com.dornerel.client.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.dornerel.client.android.db.AutoCompleteDbManager;
import com.dornerel.client.android.model.AutoCompleteItem;
import com.dornerel.client.android.settings.GlobalSettings;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoCompleteDataLoader {

    private static final String TAG = AutoCompleteDataLoader.class.getSimpleName();
    public static final String AUTO_COMPLETE_JSON = "auto_complete.json";
    private static final String JSON_KEY_CATEGORY = "Category";
    private static final String JSON_KEY_ITEM = "Item";

    private Context mContext;

    public AutoCompleteDataLoader(Context context){
        // A null context falls back to the application context from GlobalSettings.
        mContext = (context == null)? GlobalSettings.getSingleton().getAppContext():context;
    }

    public void loadItemsFromAssets() {
        AutoCompleteDbManager autoCompleteDbManager = new AutoCompleteDbManager();

        // Items are already in the FTS table.
        if (autoCompleteDbManager.isFtsTableInitialized()) {
            return;
        }

        List<AutoCompleteItem> list = new LinkedList<AutoCompleteItem>();
        String json = null;
        BufferedInputStream br = null;
        try {
            // load json file from Assets.
            br = new BufferedInputStream(mContext.getAssets()
                    .open(AUTO_COMPLETE_JSON));

            // The buffer is sized from available() and filled by a single read call, then decoded
            // as UTF-8.
            int size = br.available();

            // Reads the requested number of bytes and return the number of bytes read.
            byte[] buffer = new byte[size];
            br.read(buffer);

            json = new String(buffer, "UTF-8");

        } catch (Exception ex) {
            // A read failure leaves json null, so the block below is skipped and nothing is
            // inserted or logged as finished.
            LogAdapter.warn(TAG, "Error on reading auto_complete_json. " + ex.getLocalizedMessage());
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ex_in) {
            }
        }

        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);

                if (jsonArray.length() > 0) {

                    for(int i=0; i<jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        // getString throws JSONException when a key is missing, which ends the
                        // loop but keeps earlier items. For example, in a 3-element array whose
                        // second object lacks "Category", only the first item is inserted.
                        AutoCompleteItem obj = new AutoCompleteItem(jsonObj.getString(JSON_KEY_ITEM), jsonObj.getString(JSON_KEY_CATEGORY));
                        list.add(obj);
                    }
                }
            } catch (JSONException ex) {
                LogAdapter.warn(TAG, ex.getLocalizedMessage());
            } catch (Exception ex) {
                LogAdapter.warn(TAG, ex.getLocalizedMessage());
            }

            // Runs even after a parse exception, possibly with an empty list. For example, an
            // asset containing "[]" inserts nothing and logs a size of 0.
            autoCompleteDbManager.insertAutoCompleteItems(list);
            LogAdapter.debug(TAG, "end loadItemsFromAssets :: " + list.size());
        }
    }
}
