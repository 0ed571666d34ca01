/*
 * Plays a web game in a full-screen WebView and shows an interstitial ad around it. onCreate sets
 * up the window and WebView, switches to cached pages when offline, blocks long-press, and
 * installs two clients. UrlFilterClient sends ad, store, social, map and phone links out of the
 * WebView, and VideoChromeClient lays full-screen video over the decor view. Every finished page
 * load requests an ad, and this activity, as the ad listener, retries failed loads with growing
 * delays on retryHandler. Leaving through the back dialog shows a ready ad, and onDestroy cancels
 * pending retries and destroys the ad.
 */
package com.norvano.onlinegames.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.appcompat.app.AppCompatActivity;

import app.resources.R;
import androidx.core.content.ContextCompat;

public class MWebActivity extends AppCompatActivity implements MaxAdListener, MaxAdRevenueListener {
    public static final String TAG = MWebActivity.class.getSimpleName();
    public WebView webView;
    public WebSettings webSettings;

    /**
     * Counts failed ad loads to size the backoff delay in onAdLoadFailed; nothing in this class
     * resets it.
     */
    public int retryCount = 0;
    public final int maxRetries = 500;

    public ProgressBar progressBar;
    public String url;

    /**
     * Created at the end of onCreate; the back dialog, the page client and onDestroy all
     * dereference it.
     */
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroy drops the ones still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    public final void showNoInternetDialog() {
        // Offers to restart from the intent's address or to open the system settings screen; it is
        // not cancelable, so one of the two buttons must close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No Internet Connection")
                .setMessage("Do You Want To Exit This Game?")

                .setCancelable(false)
                .setPositiveButton("Play Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        loadIntentUrl();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Open Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(settingsIntent);
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    // Method to check if the device is connected to the internet
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network exists, and that counts as
        // offline here.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    public final void placeholder() {}
    /**
     * Loads the page named by the intent's "url" extra; the intent must carry extras, because
     * getExtras() is dereferenced directly.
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
            // Reached when the WebView is unfocused or has no history, so the first back press on
            // the opening page always prompts.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
                            // The ad is shown only when one has fully loaded; otherwise the
                            // activity just closes.
                            if (interstitialAd.isReady()){
                                interstitialAd.showAd();
                            }

                        }
                    })
                    .setNegativeButton("Continue", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                        }
                    })
                    .setNeutralButton("Play Again", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Reloads the current page rather than the intent's address, so the
                            // player stays wherever the WebView has navigated.
                            webView.reload();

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
        // Drops retry runnables still queued on the main looper, so none of them calls loadAd
        // after the activity is gone.
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
    }
    @Override
    public void onPause() {


        super.onPause();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mweb);

        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        webView=findViewById(R.id.mweb_web_view);
        progressBar=findViewById(R.id.mweb_progress_bar);

        // Reads the same "url" extra that loadIntentUrl loads.
        url =getIntent().getExtras().getString("url");
        webView.setSoundEffectsEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setBackgroundColor(Color.parseColor("#000000"));


        webView.getSettings().setDomStorageEnabled(true);
        // Enable Database
        webView.getSettings().setDatabaseEnabled(true);

        // Enable caching for offline mode
        if (!isNetworkAvailable()) {

            // Checked once, at creation. When offline, the WebView serves cached copies whatever
            // their age and uses the network only for misses; when online, the default cache mode
            // stays.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Third-party cookies are accepted for this WebView only, on top of the app-wide cookie
        // switch above.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        WebView.setWebContentsDebuggingEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Installed before the first load, so links on the first page already pass through the
        // filter.
        webView.setWebViewClient(new UrlFilterClient());
        loadIntentUrl();
        // Disable long click to copy link
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true; // Return true to indicate that the long click has been consumed.
            }
        });
        // Together with the consuming listener above, a long press never opens the WebView's link
        // or text menu.
        webView.setLongClickable(false);

        loadIntentUrl();


        // Handles full-screen video requests from the page; VideoChromeClient places the video
        // view over the whole window.
        webView.setWebChromeClient(new VideoChromeClient());
     // This activity serves as both listener and revenue listener, so every ad event lands in the
     // on-Ad methods below.
     interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);

    }



    // Opens external and ad links in a custom tab, handles tel: and geo: links
    public class UrlFilterClient extends WebViewClient {

        public UrlFilterClient(){
            super();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every finished load, including reloads and in-game navigation, requests a new
            // interstitial.
            interstitialAd.loadAd();
            Log.i(TAG, "LoadInterstitial" );
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Log.e(TAG, "should override (1/2): " + url);
            // Each substring is matched anywhere in the URL, not only in its host. For example, a
            // game URL whose query holds "youtube.com" is also sent to a custom tab.
            if (url.contains("googleadservices.com")||url.contains("adclick.g.doubleclick.net")||
                    url.contains("youtube.com")||url.contains("market://")||url.contains("api.whatsapp.com")||
                    url.contains("intent://")||url.contains("play.google.com")||url.contains("google.com/maps")||
                    url.contains("facebook.com")||url.contains("twitter.com")||url.contains("instagram.com")
            ) {
                final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
// The toolbar color is set only on API 23 and later.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    builder.setToolbarColor(ContextCompat.getColor(MWebActivity.this, R.color.custom_tab_color));
}
                CustomTabsIntent myCustomTabsIntent = builder.build();
                // The tab is first pinned to one browser package. If that package has no handler,
                // the package is cleared and any capable browser is tried, and if none exists the
                // link is silently dropped.
                myCustomTabsIntent.intent.setPackage("com.android.chrome");
                try {
                    myCustomTabsIntent.launchUrl(MWebActivity.this, Uri.parse(url));
                } catch (ActivityNotFoundException e) {
                    // Chrome is not installed: another browser opens the link.
                    myCustomTabsIntent.intent.setPackage(null);
                    try {
                        myCustomTabsIntent.launchUrl(MWebActivity.this, Uri.parse(url));
                    } catch (ActivityNotFoundException none) {}
                }
                // Returning true stops the WebView from also loading the URL itself.
                return true;
            }
            if (url.startsWith("tel:")) {
                try {
                    // ACTION_DIAL only fills in the number in the dialer; a missing dialer is
                    // ignored.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {}
                return true;
            }
            // Matched anywhere in the URL. The intent is pinned to the maps package and started
            // only if it resolves; otherwise the link is ignored.
            if (url.contains("geo:")) {
                Uri mURI = Uri.parse(url);
                Intent mINTENT = new Intent(Intent.ACTION_VIEW, mURI);
                mINTENT.setPackage("com.google.android.apps.maps");
                if (mINTENT.resolveActivity(getPackageManager()) != null) {
                    startActivity(mINTENT);
                }
                return true;
            }
            // All other URLs are loaded into the same WebView explicitly, and true keeps the
            // default handling from loading them a second time.
            view.loadUrl(url);
            return true;
        }
    }

    // Shows full-screen video views over the activity
    public class VideoChromeClient extends WebChromeClient {
        /**
         * customView is non-null exactly while a full-screen view is shown; the fields below save
         * what onHideCustomView restores.
         */
        public View customView;
        public FrameLayout customViewContainer;
        public WebChromeClient.CustomViewCallback customViewCallback;
        public int originalOrientation;
        public int    originalSystemUiVisibility;

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster is given outside full screen; while full screen, a drawable is decoded
            // from a fixed resource id on every call.
            if (customView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {

            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            // Cleared before the UI is restored, so a later onShowCustomView finds no active view.
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            setRequestedOrientation(this.originalOrientation);
            // Tells the WebView the full-screen view is gone, then drops the callback so it is
            // used only once.
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView,
                                     WebChromeClient.CustomViewCallback paramCustomViewCallback) {
            // if a view already exists then immediately terminate the new one
            if (this.customView != null) {
                // A second request while a view is showing ends the current one and ignores the
                // new view, so the page must ask again.
                onHideCustomView();
                return;
            }

            this.customView = paramView;
            // Visibility flags and orientation are saved before they change, so onHideCustomView
            // can restore both.
            this.originalSystemUiVisibility = getWindow().getDecorView()
                    .getSystemUiVisibility();
            this.originalOrientation = getRequestedOrientation();
            this.customViewCallback = paramCustomViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.customView,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive flags hide the status and navigation bars over the video, and an edge
            // swipe brings them back.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i(TAG, "AdLoaded" );
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.i(TAG, "AdDisplayed" );
    }

    @Override
    public void onAdHidden(MaxAd ad) {

        Log.i(TAG, "onAdHidden" );
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.i(TAG, "onAdClicked" );
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
// Retry loading the interstitial ad with exponential backoff

        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, ++retryCount)));
        // The delay is 2^min(6, retryCount) seconds, with retryCount incremented first. The 1st
        // failure waits 2 s, the 2nd 4 s and the 3rd 8 s, and from the 6th on it stays at 64 s.
        // Retries run on the main looper and are cancelled in onDestroy.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
               interstitialAd.loadAd();
            }
        }, delayMillis);
        Log.i(TAG, "AdLoadFailed" );
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display reloads at once, with no delay and without touching retryCount.
        interstitialAd.loadAd();
        Log.i(TAG, "dDisplayFailed" );
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.i(TAG, "AdRevenuePaid" );
    }
}
