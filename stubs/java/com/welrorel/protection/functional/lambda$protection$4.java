// Stands in for the protection SDK's absent function interface (obfuscated name) of SubclassHandlingFunction.
package com.welrorel.protection.functional;

public interface lambda$protection$4 {
    Object BuildConfig(Object value);
}
