// Stands in for the protection SDK's absent error-handler source (obfuscated name): the value it may accept.
package com.welrorel.protection.model;

public final class lambda$protection$2 {
    public com.welrorel.protection.functional.setContentView<accept> Protection;
}
