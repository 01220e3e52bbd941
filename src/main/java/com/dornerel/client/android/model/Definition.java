package com.dornerel.client.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One preference definition, e.g. {"definitionId":"hiddencategory","values":["1","2"]}.
 */
public class Definition {

    @Expose
    @SerializedName("definitionId")
    private String definitionId;
    @Expose
    @SerializedName("values")
    private List<String> values;

    public String getDefinitionId() {
        return definitionId;
    }

    /**
     * Null when the JSON has no "values" entry.
     */
    public List<String> getValues() {
        return values;
    }
}
