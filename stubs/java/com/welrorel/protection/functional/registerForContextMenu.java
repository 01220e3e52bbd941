// Stands in for the protection SDK's absent supplier interface (obfuscated name).
package com.welrorel.protection.functional;

public interface registerForContextMenu<T> {
    T get();
}
