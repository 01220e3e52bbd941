// Stands in for the protection SDK's absent function interface (obfuscated name).
package com.welrorel.protection.functional;

public interface access$100<A, B> {
    B protection(A value);
}
