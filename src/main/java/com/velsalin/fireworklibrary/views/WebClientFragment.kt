/*
 * Shows the page at the "action_url" argument in a full-screen translucent dialog with a WebView,
 * and closes the dialog straight away when that argument is missing or empty. The window is
 * created non-focusable, and show() makes it focusable only after the immersive flags are set. The
 * nested client shows the progress bar while a page loads and hides it once the page is drawn or
 * finished. Every dismissal notifies the listener once and then drops it.
 */
package com.velsalin.fireworklibrary.views

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.velsalin.fireworklibrary.DialogDismissListener
import com.velsalin.fireworklibrary.R

class WebClientFragment : DialogFragment() {
    /**
     * Called once on dismissal and then cleared, so it must be set again before each show.
     */
    var dialogDismissListener: DialogDismissListener? = null
    private var rootView: View? = null
    private var progressBar: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fw_activity_web_client, container, false)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built in onCreateDialog, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        val window: Window = dialog.window!!
        // The flag is cleared only by the show(FragmentManager, String?) override below, so other
        // ways of showing leave the window non-focusable.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        return dialog
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        super.show(fragmentManager, tag)
        // Running the add transaction now builds the dialog and its window; without this, dialog
        // would still be null and the calls below would do nothing.
        fragmentManager.executePendingTransactions()

        // Hide the navigation bar while showing, then make the dialog focusable again
        dialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // A missing bundle or key becomes an empty string, which leads to the dismiss branch.
        val url = arguments?.getString("action_url") ?: ""

        if(url.isNotEmpty()) {
            // General WebView
            progressBar = view.findViewById(R.id.loading)
            val webView = view.findViewById<WebView>(R.id.webview)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // The client holds the same progress bar reference and switches its visibility on each
            // load.
            webView.webViewClient = MyWebViewClient(this, progressBar)
            if (url.isNotEmpty()) {
                // Cache, including disk files because of the true flag, and history are cleared
                // before the load.
                view.findViewById<WebView>(R.id.webview)?.clearCache(true)
                view.findViewById<WebView>(R.id.webview)?.clearHistory()
                view.findViewById<WebView>(R.id.webview)?.loadUrl(url)
            }
        } else {
            // The back-button wiring below still runs after this call.
            dismiss()
        }

        // Back Button
        val backButton = view.findViewById<View>(R.id.back)
        backButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogDismissListener?.onDismissed()
        dialogDismissListener = null
    }

    override fun onDestroy() {
        // Dropped here as well, so the listener is not kept if the fragment is destroyed without a
        // dismiss callback.
        this.dialogDismissListener = null
        super.onDestroy()
    }


    class MyWebViewClient(val fragment: DialogFragment, var progressBar: ProgressBar?) :
        WebViewClient() {

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler,
            error: SslError?
        ) {
            // The default handling cancels the load on any SSL error.
            super.onReceivedSslError(view, handler, error)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
            super.onPageFinished(view, url)
            progressBar?.visibility = View.GONE
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // The page can become visible before onPageFinished, so the bar is hidden at whichever
            // comes first.
            progressBar?.visibility = View.GONE
        }

    }
}
