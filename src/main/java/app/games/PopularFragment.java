/*
 * Shows a three-column grid of games from a JSON array. The array comes from a copy saved in
 * private preferences, or, when none is saved, from one GET request whose result is then saved.
 * Tapping a game opens its URL in a custom tab started for a result, and when that tab returns,
 * onActivityResult shows the interstitial if it is ready or starts loading it. The interstitial
 * also shows itself once, on its first successful load, and failed loads are retried after a
 * growing delay on the main-thread handler. A native ad fills its own container, paid revenue from
 * both ad types goes to Adjust, and onDestroyView destroys the ad objects that onCreateView
 * created.
 */
package app.games;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;

import com.norvano.onlinegames.adapter.Adapter;
import com.norvano.onlinegames.model.Song;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import androidx.browser.customtabs.CustomTabsIntent;

import app.resources.R;
import androidx.core.content.ContextCompat;

public class PopularFragment extends Fragment implements MaxAdListener, MaxAdRevenueListener {
    public static final String TAG = PopularFragment.class.getSimpleName();
    /**
     * onActivityResult reacts only to this code, so the results of any other request leave the
     * interstitial alone.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Read only when no saved response exists; each entry of the returned array needs song,
     * cover_image and url strings, or it is skipped.
     */
    public static String popularUrl = "https://games-catalog.example/app/popular.json";
    public Adapter adapter;
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts interstitial load failures in a row: onAdLoadFailed raises it to lengthen the next
     * delay, and onAdLoaded sets it back to zero.
     */
    public int retryCount;
    /**
     * Becomes true after the first automatic show and is never reset, so later loads on this
     * instance wait for onActivityResult instead of showing at once.
     */
    public boolean adShown = false;

    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad now on screen, held so it can be destroyed when a newer one replaces it or
     * when the view is destroyed.
     */
    public MaxAd nativeAd;
    public FrameLayout nativeAdContainer;

    public PopularFragment() {
    }

    public static PopularFragment newInstance() {
        return new PopularFragment();
    }

    /**
     * Sends one Adjust ad revenue event with the amount in USD and the ad's network, unit and
     * placement; the native loader calls it, while the interstitial reaches the same body through
     * onAdRevenuePaid.
     */
    public static void reportRevenue(MaxAd ad) {
        AdjustAdRevenue e = new AdjustAdRevenue("applovin_max_sdk");
        e.setRevenue(ad.getRevenue(), "USD");
        e.setAdRevenueNetwork(ad.getNetworkName());
        e.setAdRevenueUnit(ad.getAdUnitId());
        e.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(e);
    }

    /**
     * Runs when the game tab launched by onGameClick returns. onGameClick starts a load right
     * after launching, so the ad is often ready here; if not, a load starts, and once adShown is
     * true its success only leaves the ad ready for the next return.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (interstitialAd.isReady()) {
                // Ad is already loaded, show it
                interstitialAd.showAd();
            } else {
                // Ad is not loaded yet, load it
                interstitialAd.loadAd();
            }
        }
    }

    /**
     * Builds the grid first and the ads after. The adapter holds the same list that both parsing
     * loops append to, so the notifyDataSetChanged after a loop is what makes the new tiles
     * appear.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<Song> songs = new ArrayList<>();
        Adapter adapter = new Adapter(requireContext(), songs, this::onGameClick);
        recyclerView.setAdapter(adapter);

        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        // A saved response wins over the network: while cachedResponse1 exists, no request is made
        // and the grid shows the first response ever saved.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        String cachedResponse = sharedPreferences.getString("cachedResponse1", null);
        if (cachedResponse != null) {
            // Parse and display cached data
            try {
                // If the saved text is not a JSON array, this throws, the outer catch logs it and
                // the grid stays empty.
                JSONArray jsonArray = new JSONArray(cachedResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The stored response holds the entries that the network path skipped too, so
                    // each entry has its own try here as well.
                    try {
                        JSONObject jsonSong = jsonArray.getJSONObject(i);
                        String song = jsonSong.getString("song");
                        String coverImage = jsonSong.getString("cover_image");
                        String url = jsonSong.getString("url");
                        Song songobject = new Song(song, coverImage, url);
                        songs.add(songobject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Volley delivers both listeners on the main thread, so they can touch the progress
            // bar and the adapter's list directly.
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, popularUrl, null,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            progressBar.setVisibility(View.GONE);

                            // An entry lacking song, cover_image or url throws inside its own try
                            // and is skipped: three entries with the second missing url give two
                            // tiles.
                            for (int i = 0; i < response.length(); i++) {
                                try {
                                    JSONObject jsonSong = response.getJSONObject(i);
                                    String song = jsonSong.getString("song");
                                    String coverImage = jsonSong.getString("cover_image");
                                    String url = jsonSong.getString("url");
                                    Song songobject = new Song(song, coverImage, url);
                                    songs.add(songobject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            adapter.notifyDataSetChanged();

                            // Cache the response
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Saves the whole array, skipped entries included, so the next
                            // onCreateView takes the saved branch instead of requesting again.
                            editor.putString("cachedResponse1", response.toString());
                            editor.apply();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Nothing is saved on failure, so the next view creation requests the
                            // URL again.
                            progressBar.setVisibility(View.GONE);
                            Log.e("PopularFragment", "onErrorResponse: " + error.getMessage());
                        }
                    });
            progressBar.setVisibility(View.VISIBLE);

            requestQueue.add(request);
        }

        nativeAdContainer = view.findViewById(R.id.nativeAdContainer);
        // Each successful native load destroys the ad held in nativeAd before its view replaces
        // whatever the container showed, so at most one native ad stays alive.
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getContext());
        nativeAdLoader.setRevenueListener(ad -> reportRevenue(ad));
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {
            }

        });
        nativeAdLoader.loadAd();

        // Bound to the hosting activity; load results come back to this fragment's MaxAdListener
        // methods, and paid revenue goes to onAdRevenuePaid.
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        interstitialAd.loadAd();

        return view;
    }

    // Opens the game's URL in a Chrome custom tab and reloads the interstitial
    public void onGameClick(Song song) {
        CustomTabsIntent.Builder customTabBuilder = new CustomTabsIntent.Builder();
        // The toolbar color is applied only on Android M and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTabBuilder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.purple_200));
        }
        CustomTabsIntent customTabsIntent = customTabBuilder.build();
        // Pinned to Chrome: if it is missing, ActivityNotFoundException is caught and another
        // browser opens the game.
        customTabsIntent.intent.setPackage("com.android.chrome");
        // intent is the same object as customTabsIntent.intent, so the URL set here also travels
        // with the intent handed to BrowserFallback in the catch.
        try {
            Intent intent = customTabsIntent.intent;
            intent.setData(Uri.parse(song.getUrl()));
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE);
        }
        // Starts a load after either branch, so an ad may be ready when onActivityResult runs.
        interstitialAd.loadAd();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending retries are removed before the interstitial is destroyed, so no queued runnable
        // calls loadAd on it afterwards.
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
        // Cleared so that the next view's first native load does not try to destroy an ad already
        // destroyed here.
        nativeAd = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.i(TAG, "onPause");
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd maxAd) {
        if (!adShown && interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
            adShown = true;
        }
        // Resetting after any success means the next failure starts the backoff over at a 2 second
        // delay.
        retryCount = 0;
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        retryCount++;
        // The delay is 2 to the power min(6, retryCount) seconds: one failure waits 2000 ms, three
        // wait 8000 ms, and six or more stay at 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // The retry runs on the main thread, and onDestroyView drops it if it is still pending.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(@NonNull MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(@NonNull MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
        // Reloads at once, without the backoff used for load failures, and leaves retryCount
        // unchanged.
        interstitialAd.loadAd();
    }

    /**
     * Same Adjust report as reportRevenue, reached here as the interstitial's revenue listener.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdjustAdRevenue e = new AdjustAdRevenue("applovin_max_sdk");
        e.setRevenue(ad.getRevenue(), "USD");
        e.setAdRevenueNetwork(ad.getNetworkName());
        e.setAdRevenueUnit(ad.getAdUnitId());
        e.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(e);
    }
}
