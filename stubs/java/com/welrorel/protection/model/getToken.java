// Stands in for the protection SDK's absent token (obfuscated name): a string value.
package com.welrorel.protection.model;

public final class getToken {
    public final String getToken;

    public getToken(String value) {
        getToken = value;
    }
}
