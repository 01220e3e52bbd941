// Stands in for the protection SDK's absent model (obfuscated name) that h.BuildConfig holds an optional of.
package com.welrorel.protection.model;

public final class BuildConfig {
}
