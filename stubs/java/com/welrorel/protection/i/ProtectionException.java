// Stands in for the protection SDK's absent text settings (obfuscated name): the charset texts are encoded in.
package com.welrorel.protection.i;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ProtectionException {
    public static final Charset protection = StandardCharsets.UTF_8;
}
