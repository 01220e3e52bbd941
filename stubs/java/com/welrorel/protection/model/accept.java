// Stands in for the protection SDK's absent accepted value (obfuscated name) that ErrorHandlerEncoder puts.
package com.welrorel.protection.model;

public final class accept {
    public String protection;
}
