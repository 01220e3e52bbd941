package com.welrorel.protection.g;

import d.a.b.Protection;
import d.a.b.getToken;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BuildConfig {
    // Obfuscation counters, updated on every call.
    private static int counterA = 1;
    private static int counterB = 0;
    private final List<Map.Entry<String, Object>> entries = new ArrayList<>();

    private BuildConfig() {
    }

    public final BuildConfig BuildConfig(String str, getToken gettoken) {
        this.entries.add(new AbstractMap.SimpleEntry<String, Object>(str, gettoken));
        int i = counterB;
        int i1 = i & 0x69;
        int i2 = i1 + (i ^ 0x69 | i1);
        counterA = i2 % 128;
        return this;
    }

    public final BuildConfig BuildConfig(String str, String str2) {
        this.entries.add(new AbstractMap.SimpleEntry<String, Object>(str, str2));
        int i = (counterA + 54) - 1;
        counterB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public final BuildConfig Protection(String str, Integer num) {
        this.entries.add(new AbstractMap.SimpleEntry<String, Object>(str, num));
        int i = counterA + 91 - 1;
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        counterB = i1 % 128;
        return this;
    }

    public final BuildConfig Receiver(Iterable<Map.Entry<String, String>> iterable) {
        int i = counterA;
        int i1 = i & 0xd;
        int i2 = -(-(i ^ 0xd | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        counterB = i3 % 128;
        Iterator<Map.Entry<String, String>> iterator = iterable.iterator();
        if (i3 % 2 != 0) {
            ((BuildConfig) null).superHashCode();
        }
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            this.entries.add(new AbstractMap.SimpleEntry<String, Object>(entry.getKey(), entry.getValue()));
            int i4 = counterB;
            int i5 = ((i4 | 0x6f) << 1) - (i4 ^ 0x6f);
            counterA = i5 % 128;
        }
        int i6 = counterA;
        int i7 = i6 & ~0x17 | ~i6 & 0x17;
        int i8 = -(-((i6 & 0x17) << 1));
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        counterB = i9 % 128;
        return this;
    }

    public final BuildConfig protection(Iterable<Map.Entry<String, Long>> iterable) {
        int i = counterB;
        int i1 = i & ~0x67 | ~i & 0x67;
        int i2 = -(-((i & 0x67) << 1));
        int i3 = (i1 & i2) + (i2 | i1);
        counterA = i3 % 128;
        Iterator<Map.Entry<String, Long>> iterator = iterable.iterator();
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        while (iterator.hasNext()) {
            Map.Entry<String, Long> entry = iterator.next();
            this.entries.add(new AbstractMap.SimpleEntry<String, Object>(entry.getKey(), entry.getValue()));
            int i4 = counterA;
            int i5 = i4 & 0x5d;
            int i6 = -(-(i4 ^ 0x5d | i5));
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            counterB = i7 % 128;
        }
        int i8 = counterA;
        int i9 = i8 & ~5 | ~i8 & 5;
        int i10 = (i8 & 5) << 1;
        int i11 = (i9 & i10) + (i10 | i9);
        counterB = i11 % 128;
        return this;
    }

    public final d.a.b.BuildConfig getToken() {
        d.a.b.BuildConfig buildConfig = new d.a.b.BuildConfig();
        Iterator<Map.Entry<String, Object>> it = this.entries.iterator();
        int i = counterA + 126;
        int i1 = (i & ~0) + (i | 0xffffffff);
        counterB = i1 % 128;
        while (it.hasNext()) {
            int i2 = counterA;
            int i3 = i2 & 9;
            int i4 = (i2 ^ 9 | i3) << 1;
            int i5 = -((i2 | 9) & ~i3);
            int i6 = (i4 & i5) + (i5 | i4);
            counterB = i6 % 128;
            try {
                Map.Entry<String, Object> entry = it.next();
                buildConfig.Protection(entry.getKey(), entry.getValue());
            } catch (Protection e) {
                throw new RuntimeException(e);
            }
            int i7 = counterB;
            int i8 = i7 & 0x15;
            int i9 = (i7 | 0x15) & ~i8;
            int i10 = -(-(i8 << 1));
            int i11 = (i9 & i10) + (i9 | i10);
            counterA = i11 % 128;
        }
        int i12 = counterA;
        int i13 = (i12 ^ 0x3f) + ((i12 & 0x3f) << 1);
        counterB = i13 % 128;
        return buildConfig;
    }

    public static BuildConfig Receiver() {
        BuildConfig buildConfig = new BuildConfig();
        int i = counterB;
        int i1 = i & 0x69;
        int i2 = i ^ 0x69 | i1;
        int i3 = (i1 & i2) + (i2 | i1);
        counterA = i3 % 128;
        return buildConfig;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
