/*
 * Gson model of a department whose id and name are read from the JSON keys id and nm, and either
 * may be null. Equality, hash and text form use both fields, so two instances with the same id but
 * different names are unequal.
 */
package com.gg.uma.feature.mylist.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A department facet of the purchase history ("buy it again"): its id and name.
 * The id "0" stands for all departments.
 */
public class Dept {

    @SerializedName("id")
    @Nullable
    private final String id;

    @SerializedName("nm")
    @Nullable
    private final String nm;

    public Dept(@Nullable String id, @Nullable String nm) {
        this.id = id;
        this.nm = nm;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getNm() {
        return nm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses and rejects null.
        if (!(o instanceof Dept)) return false;
        Dept dept = (Dept) o;
        return Objects.equals(id, dept.id) && Objects.equals(nm, dept.nm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, nm);
    }

    @Override
    public String toString() {
        return "Dept(id=" + id + ", nm=" + nm + ")";
    }
}
