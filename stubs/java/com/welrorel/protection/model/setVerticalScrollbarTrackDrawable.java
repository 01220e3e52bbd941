// Stands in for the protection SDK's absent challenge (obfuscated name): the text whose encoding is the answer.
package com.welrorel.protection.model;

public final class setVerticalScrollbarTrackDrawable {
    public String getToken;
}
