package com.dornerel.mcommerce.android.model.suggestmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Answer of the search-suggestion (auto-complete) service: its suggestions, under "response". */
public class SuggestResponse {
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    /** The suggestions, best first. */
    public static class Response {
        @SerializedName("suggestions")
        private List<Suggestion> suggestions;

        public List<Suggestion> getSuggestions() {
            return suggestions;
        }
    }
}
