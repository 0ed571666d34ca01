/*
 * Hosts one web game in a full-screen WebView, loading the address from the starting intent's
 * "url" extra. onCreate sets up the window flags and WebView settings, attaches PageClient so each
 * page load shows and hides the progress bar, then loads the page. Back first walks the WebView's
 * history. When the WebView has no history or no focus, a dialog offers to leave, stay, or restart
 * from the starting address.
 */
package com.norvano.onlinegames.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.resources.R;

public class ATMWeb extends AppCompatActivity {

    public static final String TAG = "ATMWeb";
    /**
     * Both views are bound in onCreate, and every other method here assumes onCreate has already
     * run.
     */
    public WebView webView;

    public ProgressBar progressBar;
    /**
     * Set from the "url1" extra in onCreate, while loadIntentUrl reads the separate "url" extra.
     */
    public String url;

    /**
     * Restarts at the intent's address rather than reloading the current page, so any page reached
     * inside the game is left. It requires the intent to carry extras, because getExtras() is
     * dereferenced directly.
     */
    public void loadIntentUrl() {
        loadUrl(getIntent().getExtras().getString("url"));
    }
    public final void loadUrl(String urlToLoad) {
        webView.loadUrl(urlToLoad);
    }

    @Override
    public void onBackPressed() {
        // Every time someone presses the back button...
        if (webView.isFocused() && webView.canGoBack()) {
            webView.goBack();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so the dialog closes only through one of its three buttons.
            builder.setTitle("Confirm Exit..!!")
                    .setIcon(R.drawable.exit_icon)
                    .setMessage("Do You Want To Exit This Game?")

                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // if this button is clicked, close
                            // current activity
                            webView.stopLoading();
                            webView.destroy();
                            webView.removeAllViews();

                            finish();

                        }
                    })
                    .setNegativeButton("Continue", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .setNeutralButton("Play Again", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The neutral button also closes the dialog, and the game then
                            // restarts from the intent's address.
                            loadIntentUrl();

                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();}}
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {


        super.onPause();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atm_web);

        Window window = getWindow();

        // Drawing system bar backgrounds and clearing translucent status hands the status bar to
        // the window, and FLAG_FULLSCREEN then hides it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        webView=findViewById(R.id.atm_web_view);
        progressBar=findViewById(R.id.atm_progress_bar);

        url =getIntent().getExtras().getString("url1");
        webView.setSoundEffectsEnabled(true);
        // Script, DOM storage, database and cookie support, including third-party cookies below,
        // let browser games keep their state between loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // Alpha 1 out of 255 gives an almost fully transparent black, so the layout behind shows
        // until the page paints.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        webView.getSettings().setDomStorageEnabled(true);
        // Enable Database
        webView.getSettings().setDatabaseEnabled(true);
         CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // Secure pages may not pull in plain-HTTP resources, and file URLs cannot reach other
        // files or origins.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Lets game audio and video start without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        WebView.setWebContentsDebuggingEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The client is set before the first load so that even the first page toggles the progress
        // bar.
        webView.setWebViewClient(new PageClient());
      loadIntentUrl();
       
    }
    // Shows the progress bar while a page is loading
    public class PageClient extends WebViewClient {

        public PageClient(){
            super();
        }


        /**
         * Hides the bar once a load ends; onPageStarted shows it, so it stays visible only between
         * the two calls.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }
    }


}
