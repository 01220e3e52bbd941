package com.dornerel.client.android.ui;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the client's activities. It carries the handler on which network tasks started by the
 * activity post their results.
 */
public class BaseActivity extends AppCompatActivity {

    private Handler handler;

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
