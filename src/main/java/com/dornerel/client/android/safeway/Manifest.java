/*
 * Holds the custom C2D_MESSAGE permission name as a string constant for use in code.
 */
package com.dornerel.client.android.safeway;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.dornerel.client.android.safeway.permission.C2D_MESSAGE";
    }
}
