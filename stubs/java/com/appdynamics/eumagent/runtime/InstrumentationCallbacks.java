// Stands in for the AppDynamics agent's InstrumentationCallbacks (the hooks its build plugin puts around listener, lifecycle, web view and network calls; not served by any registry): the listener setters set the listener, and every hook is kept in memory instead of being sent.
package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InstrumentationCallbacks {

    /** The most recent hooks, oldest first; the oldest is dropped once MAX_EVENTS are kept. */
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final int MAX_EVENTS = 500;

    private InstrumentationCallbacks() {
    }

    private static void record(String event) {
        synchronized (EVENTS) {
            if (EVENTS.size() >= MAX_EVENTS) {
                EVENTS.remove(0);
            }
            EVENTS.add(event);
        }
    }

    private static String name(Object o) {
        return o == null ? "null" : o.getClass().getName();
    }

    // Listener setters: the call they replace is made here.

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        record("setOnClickListener " + name(view));
        view.setOnClickListener(listener);
    }

    public static void setOnFocusChangeListenerCalled(View view, View.OnFocusChangeListener listener) {
        record("setOnFocusChangeListener " + name(view));
        view.setOnFocusChangeListener(listener);
    }

    public static void setOnItemClickListenerCalled(AdapterView<?> view,
            AdapterView.OnItemClickListener listener) {
        record("setOnItemClickListener " + name(view));
        view.setOnItemClickListener(listener);
    }

    // Activity lifecycle and input: the activity makes the call itself, these only note it.

    public static void onCreateCalled(Activity activity, Bundle savedInstanceState) {
        record("onCreate " + name(activity));
    }

    public static void onStartCalled(Activity activity) {
        record("onStart " + name(activity));
    }

    public static void onRestartCalled(Activity activity) {
        record("onRestart " + name(activity));
    }

    public static void onResumeCalled(Activity activity) {
        record("onResume " + name(activity));
    }

    public static void onPauseCalled(Activity activity) {
        record("onPause " + name(activity));
    }

    public static void onStopCalled(Activity activity) {
        record("onStop " + name(activity));
    }

    public static void onDestroyCalled(Activity activity) {
        record("onDestroy " + name(activity));
    }

    public static void onConfigurationChangedCalled(Activity activity, Configuration configuration) {
        record("onConfigurationChanged " + name(activity));
    }

    public static void dispatchTouchEventCalled(Activity activity, MotionEvent event) {
        record("dispatchTouchEvent " + name(activity) + " " + (event == null ? -1 : event.getActionMasked()));
    }

    // Web views: the caller loads the page itself.

    public static void loadUrlCalled(WebView webView) {
        record("loadUrl " + name(webView));
    }

    public static void onPageFinishedCalled(WebViewClient client, WebView webView, String url) {
        record("pageFinished " + url);
    }

    // Network requests: the caller connects itself; getInputStream reads the connection's stream.

    public static void requestAboutToBeSent(URLConnection connection) {
        record("requestAboutToBeSent " + connection.getURL());
    }

    public static void requestSent(URLConnection connection) {
        record("requestSent " + connection.getURL());
    }

    public static void requestHarvestable(URLConnection connection) {
        record("requestHarvestable " + connection.getURL());
    }

    public static void networkError(URLConnection connection, Exception error) {
        record("networkError " + (connection == null ? "null" : connection.getURL()) + " " + error);
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        record("getInputStream " + connection.getURL());
        return connection.getInputStream();
    }
}
