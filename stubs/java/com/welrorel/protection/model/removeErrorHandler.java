// Stands in for the protection SDK's absent error-handler model (obfuscated name): the handler ErrorHandlerEncoder puts.
package com.welrorel.protection.model;

public final class removeErrorHandler {
    public String ErrorHandler;
}
