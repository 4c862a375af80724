/*
 * Shows one of several agreement and list pages in a WebView, chosen by the int extra "type" that
 * start() puts in the launching intent. onCreate styles the back button and title, sets up the
 * WebView, then maps the type to a title and a URL. Any other type loads the "url" extra and
 * leaves the title unchanged. Types 0 and 1 append the query string from buildQueryParams, and
 * type 1 adds one more parameter after it.
 */
package com.qg.keyswnfi.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qg.keyswnfi.R;

import lib.app.core.ui.WebAgreementClient;

public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public TextView titleText;
    public int type = 0;
    /**
     * Returns a string that starts with "?", so it must follow a bare path; with an app_name of X
     * it gives ?appName=X&appTheme=示例工作室.
     */
    public String buildQueryParams() {
        return "?" + "appName" + "=" + getString(R.string.app_name) + "&" + "appTheme" + "=" + "示例工作室";
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);

        titleText = findViewById(R.id.toolbar_title);

        ((ImageView)findViewById(R.id.iv_back)).setImageTintList(ColorStateList.valueOf(0xFF232323));
        // The title text uses the same dark grey, 0xFF232323, as the back icon tint set just
        // above.
        titleText.setTextColor(0xFF232323);
        // The back area calls onBackPressed, so it behaves like the system back key.
        findViewById(R.id.lay_back).setOnClickListener(v -> onBackPressed());
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Page navigation callbacks go to WebAgreementClient, which is given this activity.
        webView.setWebViewClient(new WebAgreementClient(this));
        // With no extras at all, nothing is loaded, the WebView stays blank and type keeps its
        // default of 0.
        if (getIntent().getExtras() != null) {
            // getInt returns 0 when extras exist but lack "type", so such an intent shows the case
            // 0 page.
            type = getIntent().getExtras().getInt("type");
            switch (type) {
                case 0:
                    titleText.setText("用户协议");
                    String url1 = "https://agreement.example/wifi/yhxy.html" + buildQueryParams();
                    webView.loadUrl(url1);
                    return;
                case 1:
                    titleText.setText("隐私政策");
                    String url = "https://agreement.example/wifi/ysxy.html" + buildQueryParams();
                    // The URL already holds the "?" from buildQueryParams, so this joins with "&",
                    // giving e.g. ysxy.html?appName=X&appTheme=示例工作室&recommended=0.
                    url += "&recommended=0";
                    webView.loadUrl(url);
                    return;
                case 3:
                    titleText.setText("会员协议");
                    String url3 = "http://docs.example/com.qg.keyswnfi/huawei/hyxy.html";
                    webView.loadUrl(url3);
                    return;
                case 4:
                    titleText.setText("个人信息收集清单");
                    String url4 = "https://agreement.example/wifi/info.html";
                    webView.loadUrl(url4);
                    return;
                case 5:
                    titleText.setText("SDK共享清单");
                    String url5 = "https://agreement.example/wifi/sdk.html";
                    webView.loadUrl(url5);
                    return;
                default:
                    // Type 2, negative types and types above 5 all land here, and getString
                    // returns null when there is no "url" extra.
                    String url2 = getIntent().getExtras().getString("url");
                    webView.loadUrl(url2);
                    return;
            }
        }
    }
    /**
     * Puts only the type extra, so any type other than 0, 1, 3, 4 and 5 reaches the default
     * branch, which needs a "url" extra that this method does not add.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("type", type));
    }
}
