package com.dornerel.mcommerce.android.model.suggestmodel;

import com.google.gson.annotations.SerializedName;

/** A department/aisle the search suggestion can be narrowed to. */
public class SuggestionFilter {
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
