// Stands in for the protection SDK's absent handler key (obfuscated name): the name a handler is kept under.
package com.welrorel.protection.model;

public final class access$100 {
    public String values;
}
