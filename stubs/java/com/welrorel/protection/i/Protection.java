// Stands in for the protection SDK's absent array builder (obfuscated name): appends values in order.
package com.welrorel.protection.i;

public final class Protection {
    private final d.a.b.getToken array = new d.a.b.getToken();

    public static Protection getToken() {
        return new Protection();
    }

    public Protection Protection(Integer value) {
        array.values.add(value);
        return this;
    }

    public Protection BuildConfig(Object value) {
        array.values.add(value);
        return this;
    }

    public Protection getToken(d.a.b.getToken value) {
        array.values.add(value);
        return this;
    }

    public Protection protection(Iterable<?> values) {
        for (Object value : values) {
            array.values.add(value);
        }
        return this;
    }

    public d.a.b.getToken protection() {
        return array;
    }
}
