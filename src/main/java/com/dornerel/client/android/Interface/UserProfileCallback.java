package com.dornerel.client.android.Interface;

/**
 * Single-method callback: implementers refresh both the user profile and its content.
 */
public interface UserProfileCallback {

    /**
     * This is the interface to tell upgrade the user profile and content.
     */
    public void updateUserProfileAndContent();
}
