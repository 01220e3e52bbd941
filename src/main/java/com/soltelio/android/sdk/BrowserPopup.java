/*
 * Builds, entirely in code, a full-screen white panel that shows a web page under a grey header.
 * The header has a close icon on the left, the page title and host in the middle, and an
 * external-browser icon on the right, with a thin progress bar below it. The constructor creates
 * all views and listeners once; loadUrl then stores the address and starts loading. The
 * WebViewClient fills in the title and host when each page finishes, and the WebChromeClient
 * drives the progress bar. The stored url is shared with the external-browser click handler, so
 * loadUrl must run before that icon opens anything, while the close action comes from the caller
 * through setOnCloseClickListener.
 */
package com.soltelio.android.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.net.URL;

public class BrowserPopup extends LinearLayout {
    /**
     * Last address passed to loadUrl, read by the external-browser click handler; navigation
     * inside the WebView does not change it.
     */
    private String url;
    LinearLayout closeContainer;
    LinearLayout externalBrowserContainer;
    ProgressBar progressBar;
    WebView webView;

    private TextView domain;
    private TextView title;

    public BrowserPopup(Context context) {
        this(context, null);
    }

    public BrowserPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowserPopup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);

        // Fills the parent and, when the parent is a RelativeLayout, pins itself to its top; the
        // header, progress bar and WebView then stack vertically in the order they are added.
        RelativeLayout.LayoutParams browserPopupParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        browserPopupParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        setLayoutParams(browserPopupParams);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);

        // header layout
        RelativeLayout header = new RelativeLayout(context);
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        header.setBackgroundColor(0xffeeeeee);
        header.setLayoutParams(headerParams);
        addView(header);

        closeContainer = new LinearLayout(context);
        RelativeLayout.LayoutParams closeContainerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeContainer.setLayoutParams(closeContainerParams);
        // The alpha byte is zero, so this background is fully transparent; the container exists as
        // the clickable wrapper around the icon.
        closeContainer.setBackgroundColor(0x00ff9900);

        // close icon
        ImageView close = new ImageView(context);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Sizes are raw pixels: a 120x120 box with 40px padding on every side leaves a 40x40 area
        // for the bitmap.
        closeParams.height = 120;
        closeParams.width = 120;
        close.setPadding(40, 40, 40, 40);
        close.setLayoutParams(closeParams);
        close.setImageBitmap(LocalResources.closeImage);
        // Replaces the bitmap's colours with grey while keeping its shape; see colorize.
        colorize(0xff727272, close.getDrawable()); // #727272
        closeContainer.addView(close);
        header.addView(closeContainer);

        LinearLayout titleContainer = new LinearLayout(context);
        RelativeLayout.LayoutParams titleContainerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 120px side margins equal the width of each icon box, so the centred text never runs
        // under either icon.
        titleContainerParams.setMargins(120, 0, 120, 0);
        titleContainer.setOrientation(LinearLayout.VERTICAL);
        titleContainer.setGravity(Gravity.CENTER);
        titleContainer.setLayoutParams(titleContainerParams);

        title = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        title.setLayoutParams(titleParams);
        // Placeholder shown until onPageFinished replaces it with the page title.
        title.setText("Loading...");
        title.setTextSize(16);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // A single line with horizontal scrolling enabled makes long text end in an ellipsis
        // instead of wrapping onto more lines.
        title.setLines(1);
        title.setHorizontallyScrolling(true);
        title.setPadding(0, 20, 0, 0);
        title.setTypeface(null, Typeface.BOLD);
        titleContainer.addView(title);

        domain = new TextView(context);
        RelativeLayout.LayoutParams domainParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        domainParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        domain.setLayoutParams(domainParams);
        domain.setEllipsize(TextUtils.TruncateAt.END);
        domain.setLines(1);
        domain.setHorizontallyScrolling(true);
        titleContainer.addView(domain);
        header.addView(titleContainer);

        externalBrowserContainer = new LinearLayout(context);
        RelativeLayout.LayoutParams externalBrowserContainerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only this box gets an alignment rule; the close box falls back to the RelativeLayout
        // default position, top-left.
        externalBrowserContainerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        externalBrowserContainer.setLayoutParams(externalBrowserContainerParams);
        externalBrowserContainer.setBackgroundColor(0x00ff9900);

        // external browser icon
        ImageView externalBrowser = new ImageView(context);
        RelativeLayout.LayoutParams externalBrowserParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        externalBrowserParams.height = 120;
        externalBrowserParams.width = 120;
        externalBrowser.setPadding(40, 40, 40, 40);
        externalBrowser.setLayoutParams(externalBrowserParams);
        externalBrowser.setImageBitmap(LocalResources.externalBrowserImage);
        colorize(0xff727272, externalBrowser.getDrawable()); // #727272
        externalBrowserContainer.addView(externalBrowser);
        header.addView(externalBrowserContainer);

        // progress bar
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Twelve pixels high, starting at 0; onProgressChanged shows or hides it.
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 12);
        progressBar.setLayoutParams(progressBarParams);
        progressBar.setProgress(0);
        addView(progressBar);

        // web view
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webViewParams);
        addView(webView);

        InstrumentationCallbacks.setOnClickListenerCalled(externalBrowserContainer, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stored url, not necessarily the page currently shown, through an
                // ACTION_VIEW intent that the system resolves to another app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                webView.getContext().startActivity(intent);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            // Runs after every finished load, including links followed inside the WebView; the url
            // parameter here shadows the field.
            public void onPageFinished(WebView view, String url) {
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                String pageTitle = view.getTitle();
                // A missing title becomes an empty string, so the "Loading..." placeholder is
                // still cleared.
                if (pageTitle == null) {
                    pageTitle = "";
                }
                title.setText(pageTitle);

                try {
                    URL newUrl = new URL(url);
                    domain.setText(newUrl.getHost());
                } catch (Exception e) {
                    domain.setText("");
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The bar disappears once progress reaches 100 and reappears for any lower value,
                // so each new navigation shows it again.
                if (progress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(progress);
            }
        });
    }

    /**
     * Paints every pixel in one fixed RGB colour while keeping its original alpha. The first three
     * matrix rows zero the source channels and add the offsets; the last row copies alpha; the
     * alpha byte of hex is ignored. For 0xff727272, red is 0x720000 / 65535 = 114, green 0x7200 /
     * 255 = 114 and blue 0x72 = 114, which gives grey 114,114,114.
     */
    private void colorize(int hex, Drawable drawable) {
        int red = (hex & 0x00ff0000) / 65535;
        int green = (hex & 0x0000ff00) / 255;
        int blue = hex & 0x000000ff;

        float[] colorTransform = {
                0, 0, 0, 0, red,
                0, 0, 0, 0, green,
                0, 0, 0, 0, blue,
                0, 0, 0, 1, 0
        };

        ColorFilter colorFilter = new ColorMatrixColorFilter(colorTransform);
        // The filter goes on the drawable the ImageView returned, so the view shows the tint
        // without setting the image again.
        drawable.setColorFilter(colorFilter);
    }

    /**
     * The caller's listener goes on the whole close container, padding included, rather than on
     * the icon alone, and is registered through the instrumentation runtime.
     */
    public void setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        InstrumentationCallbacks.setOnClickListenerCalled(closeContainer, onCloseClickListener);
    }

    /**
     * The address is recorded before loading so the external-browser button can open it, and the
     * instrumentation runtime is notified before the WebView starts.
     */
    public void loadUrl(String url) {
        this.url = url;
        InstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(url);
    }
}
