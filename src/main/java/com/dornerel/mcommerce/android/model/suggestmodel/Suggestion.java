package com.dornerel.mcommerce.android.model.suggestmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A search suggestion (auto-complete): the suggested query and the departments it can be narrowed to. */
public class Suggestion {
    @SerializedName("q")
    private String query;
    @SerializedName("filters")
    private List<SuggestionFilter> filters;

    public String getQuery() {
        return query;
    }

    public List<SuggestionFilter> getFilters() {
        return filters;
    }
}
