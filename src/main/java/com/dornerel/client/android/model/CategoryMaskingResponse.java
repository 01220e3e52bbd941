package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the category masking (preferences) call: the list under "definitions".
 */
public class CategoryMaskingResponse {

    @Expose
    @SerializedName("definitions")
    private List<Definition> definitions;

    public List<Definition> getDefinitions() {
        return definitions;
    }
}
