package com.dornerel.client.android.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * This class creates the instance of the Bottom Navigation Menu for the app.
 *  
 */
public class BottomNavigationWidget extends BottomNavigationView {


    /**
     * These constructors only pass through to BottomNavigationView; the class adds no behavior of
     * its own.
     */
    public BottomNavigationWidget(Context context) {
        super(context);
    }

    public BottomNavigationWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
