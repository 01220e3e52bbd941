// Stands in for the protection SDK's absent subclass-error-handling setting (obfuscated name); no values are read.
package com.welrorel.protection.functional;

public final class isSubclassErrorHandlingOn {
}
