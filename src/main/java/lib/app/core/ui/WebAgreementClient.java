/*
 * A WebViewClient subclass that keeps a reference to the WebViewActivity it serves, set once at
 * construction.
 */
package lib.app.core.ui;

import android.webkit.WebViewClient;

import com.qg.keyswnfi.ui.WebViewActivity;

/**
 * Keeps the agreement pages, and the links followed from them, inside the screen's WebView.
 */
public class WebAgreementClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebAgreementClient(WebViewActivity activity) {
        this.activity = activity;
    }
}
