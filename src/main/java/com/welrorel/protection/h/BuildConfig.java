package com.welrorel.protection.h;

public final class BuildConfig {
    // Obfuscation counters, updated on every call.
    private static int counterA = 1;
    private static int counterB = 0;
    public int Receiver;
    public String BuildConfig_3;
    public com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.BuildConfig> protection;

    public BuildConfig() {
    }

    public static d.a.b.getToken getToken(com.welrorel.protection.i.valueOf info) {
        int i = counterA;
        int i1 = i | 0x21;
        int i2 = (i1 << 1) - (~(i & 0x21) & i1);
        counterB = i2 % 128;
        d.a.b.getToken token = com.welrorel.protection.i.Protection.getToken()
                .Protection(Integer.valueOf(info.BuildConfig))
                .Protection(Integer.valueOf(info.protection))
                .Protection(Integer.valueOf(com.welrorel.protection.i.setContentView.Protection()
                        .Protection(1, info.Receiver).Protection(2, info.getToken).Protection(4, info.Protection).protection().BuildConfig))
                .BuildConfig(info.ProtectionException)
                .BuildConfig(com.welrorel.protection.g.BuildConfig.Receiver().Receiver(info.setContentView.entrySet()).getToken())
                .getToken((d.a.b.getToken) info.valueOf.protection(collection -> {
                    int i6 = counterA;
                    int i7 = ((i6 | 0x6e) << 1) - (i6 ^ 0x6e);
                    int i8 = ~i7 + ((i7 & ~0) << 1);
                    counterB = i8 % 128;
                    d.a.b.getToken entryToken = com.welrorel.protection.i.Protection.getToken()
                            .protection(com.welrorel.protection.functional.ProtectionException.protection(ProtectionException::getToken,
                                    collection)).protection();
                    if (i8 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    int i9 = counterA;
                    int i10 = (i9 ^ 0x52) + ((i9 & 0x52) << 1);
                    int i11 = ((i10 | 0xffffffff) << 1) - ~i10;
                    counterB = i11 % 128;
                    return entryToken;
                }).Protection((com.welrorel.protection.functional.registerForContextMenu<d.a.b.getToken>) d.a.b.getToken::new))
                .BuildConfig(info.values.getToken())
                .BuildConfig(info.NetworkFailureException)
                .protection();
        int i3 = counterB + 18;
        int i4 = (i3 & ~0) + (i3 | 0xffffffff);
        counterA = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 33 / 0;
        }
        return token;
    }

    public BuildConfig(String str, int i, com.welrorel.protection.functional.setContentView<com.welrorel.protection.model.BuildConfig> setcontentview) {
        this.BuildConfig_3 = str;
        this.Receiver = i;
        this.protection = setcontentview;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = counterA;
        int i1 = i & 0x45;
        int i2 = ((i ^ 0x45 | i1) << 1) - (~i1 & (i | 0x45));
        int i3 = i2 % 128;
        counterB = i3;
        if (this != obj) {
            if (obj != null) {
                int i4 = (i | 0x11) << 1;
                int i5 = -(~i & 0x11 | i & ~0x11);
                int i6 = (i4 & i5) + (i5 | i4);
                counterB = i6 % 128;
                if (getClass() == obj.getClass()) {
                    BuildConfig other = (BuildConfig) obj;
                    if (this.Receiver != other.Receiver) {
                        int i7 = counterA;
                        int i8 = i7 & 0x6b;
                        int i9 = ((i7 ^ 0x6b | i8) << 1) - ~-((i7 | 0x6b) & ~i8) - 1;
                        int i10 = i9 % 128;
                        counterB = i10;
                        boolean z = false;
                        if (i9 % 2 == 0) {
                            z = false;
                        }
                        int i11 = i10 & 0x55;
                        int i12 = i11 + (i10 ^ 0x55 | i11);
                        counterA = i12 % 128;
                        if (i12 % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        return z;
                    }
                    if (this.BuildConfig_3.equals(other.BuildConfig_3)) {
                        boolean equals = this.protection.equals(other.protection);
                        int i13 = counterA + 107;
                        counterB = i13 % 128;
                        if (i13 % 2 != 0) {
                            ((BuildConfig) null).superHashCode();
                        }
                        return equals;
                    }
                    int i14 = counterA;
                    int i15 = i14 ^ 0x27;
                    int i16 = (i14 & 0x27 | i15) << 1;
                    int i17 = -i15;
                    int i18 = (i16 ^ i17) + ((i17 & i16) << 1);
                    counterB = i18 % 128;
                    int i19 = (i14 & ~0x3f | ~i14 & 0x3f) + ((i14 & 0x3f) << 1);
                    counterB = i19 % 128;
                    if (i19 % 2 != 0) {
                        int i20 = 34 / 0;
                    }
                    return false;
                }
            }
            int i21 = counterB;
            int i22 = (i21 ^ 0x71) + ((i21 & 0x71) << 1);
            counterA = i22 % 128;
            if (i22 % 2 == 0) {
                ((BuildConfig) null).superHashCode();
            }
            return false;
        }
        int i23 = (i3 ^ 0x21 | i3 & 0x21) << 1;
        int i24 = -(0x21 & ~i3 | i3 & ~0x21);
        int i25 = ((i23 | i24) << 1) - (i24 ^ i23);
        int i26 = i25 % 128;
        counterA = i26;
        int i27 = i26 + 120;
        int i28 = ~i27 + ((i27 & ~0) << 1);
        counterB = i28 % 128;
        if (i28 % 2 != 0) {
            int i29 = 56 / 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = counterA;
        int i1 = (i ^ 0x6f) + ((i & 0x6f) << 1);
        counterB = i1 % 128;
        int nameHash = this.BuildConfig_3.hashCode() * 31;
        int code = this.Receiver;
        int i2 = nameHash & code;
        int i3 = (nameHash ^ code | i2) << 1;
        int i4 = -((nameHash | code) & ~i2);
        int i5 = ((i3 ^ i4) + ((i4 & i3) << 1)) * 31;
        int hashCode = -(-this.protection.hashCode());
        int i6 = i5 & hashCode;
        int i7 = counterA + 40 - 1;
        counterB = i7 % 128;
        return i6 + (hashCode ^ i5 | i6);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
