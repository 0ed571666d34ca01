/*
 * Shows a three-column grid of two-player games from a JSON array, read from a saved copy in
 * private preferences or, when none exists, fetched once over GET and then saved. A progress bar
 * is shown as the view is built and hidden once the saved list is parsed or the request answers.
 * Tapping a tile opens the game in a custom tab started for a result, and its return makes
 * onActivityResult show the interstitial when it is ready or load it. The interstitial shows
 * itself on its first successful load, failed loads retry after a growing delay on a main-thread
 * handler, and a native ad fills its own container. Revenue from both ad types goes to Adjust, and
 * onDestroyView destroys the ad objects that onCreateView created.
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

/**
 * Same flow as the popular grid, but for two-player games. It uses its own URL and its own
 * preference file and key, so the two stored lists never overwrite each other. It also registers
 * as Adapter.GameClickListener through onGameClick.
 */
public class TwoPlayerFragment extends Fragment implements MaxAdListener, MaxAdRevenueListener, Adapter.GameClickListener {
    public static final String TAG = TwoPlayerFragment.class.getSimpleName();
    public static final int REQUEST_CODE = 1001;
    /**
     * Fetched only when cachedResponse2 is absent; entries without song, cover_image or url
     * strings are skipped.
     */
    public static String twoPlayerUrl = "https://games-catalog.example/app/two_player.json";
    public Adapter adapter;
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Failures in a row for the interstitial: each one lengthens the next retry delay, and a
     * successful load sets it back to zero.
     */
    public int retryCount;
    /**
     * True after the first automatic show and never reset, so on this instance later loads only
     * show from onActivityResult.
     */
    public boolean adShown = false;
    /**
     * Shown as soon as the view is built, and hidden after the saved list is parsed or when the
     * request answers.
     */
    public ProgressBar progressBar;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The one native ad currently shown, kept so it can be destroyed when replaced or when the
     * view goes away.
     */
    public MaxAd nativeAd;
    public FrameLayout nativeAdContainer;

    public TwoPlayerFragment() {
    }

    public static TwoPlayerFragment newInstance() {return new TwoPlayerFragment();}

    /**
     * Reports one Adjust ad revenue event in USD with the ad's network, unit and placement; the
     * native loader uses it, while the interstitial reaches the same body through onAdRevenuePaid.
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
     * Handles the return from the game tab opened by onGameClick. That method starts a load after
     * launching, so the ad is often ready here; if not, another load starts, and after the first
     * show its success only leaves the ad ready.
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
     * Builds the grid, then the ads. The adapter holds the same list that both parsing loops fill,
     * so each loop ends with notifyDataSetChanged to show the added tiles.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<Song> songs = new ArrayList<>();
        Adapter adapter = new Adapter(requireContext(), songs, this::onGameClick);
        recyclerView.setAdapter(adapter);

        progressBar = view.findViewById(R.id.progressBar);
        // When the layout has no progressBar, this is only logged, and the saved-data branch below
        // then skips hiding it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            Log.e("TwoPlayerFragment", "ProgressBar is null!");
        }
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("MyPrefs2", Context.MODE_PRIVATE);
        // While cachedResponse2 exists, no request is sent and the grid shows the first list ever
        // saved.
        String cachedResponse = sharedPreferences.getString("cachedResponse2", null);
        if (cachedResponse != null) {
            // Parse and display cached data
            try {
                // Text that is not a JSON array throws here; the outer catch logs it and the grid
                // stays empty, though the progress bar is still hidden below.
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
            // This branch makes no request that could hide the bar later, so it is hidden here
            // whether parsing worked or not.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            // Volley runs both listeners on the main thread, so they may change the progress bar
            // and the list directly.
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, twoPlayerUrl, null,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            progressBar.setVisibility(View.GONE);

                            // Each entry has its own try: with three entries where the first lacks
                            // cover_image, the grid gets two tiles.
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
                            // The full array, skipped entries too, is saved, so the next
                            // onCreateView uses the saved branch.
                            editor.putString("cachedResponse2", response.toString());
                            editor.apply();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // No response is saved on error, so the next view creation asks the
                            // server again.
                            progressBar.setVisibility(View.GONE);
                            Log.e("TwoPlayerFragment", "onErrorResponse: " + error.getMessage());
                        }
                    });
            progressBar.setVisibility(View.VISIBLE);

            requestQueue.add(request);
        }

        nativeAdContainer = view.findViewById(R.id.nativeAdContainer);
        // Each native load that succeeds destroys the previous nativeAd before its view replaces
        // the container's contents, so no more than one native ad stays alive.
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

        // Created for the hosting activity; it reports loads to this fragment and revenue to
        // onAdRevenuePaid, and its first successful load shows it through onAdLoaded.
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        interstitialAd.loadAd();

        return view;
    }

    // Opens the game's URL in a Chrome custom tab and reloads the interstitial
    @Override
    public void onGameClick(Song song) {
        CustomTabsIntent.Builder customTabBuilder = new CustomTabsIntent.Builder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTabBuilder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.purple_200));
        }
        CustomTabsIntent customTabsIntent = customTabBuilder.build();
        // Pinned to Chrome: without it the exception below is caught, and another browser opens
        // the game.
        customTabsIntent.intent.setPackage("com.android.chrome");
        // intent and customTabsIntent.intent are one object, so the fallback in the catch receives
        // the URL already set.
        try {
            Intent intent = customTabsIntent.intent;
            intent.setData(Uri.parse(song.getUrl()));
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE);
        }
        // Loads after either branch so that an ad may be ready when the tab returns to
        // onActivityResult.
        interstitialAd.loadAd();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing queued retries before destroying the interstitial keeps any of them from
        // calling loadAd on it later.
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
        // Nulled so the next view's first native load does not destroy this already destroyed ad
        // again.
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
        // After any success the backoff starts over, so the next failure waits 2 seconds.
        retryCount = 0;
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        retryCount++;
        // The delay is 2^min(6, retryCount) seconds: the 1st failure gives 2000 ms, the 4th 16000
        // ms, and from the 6th on it stays at 64000 ms.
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
        // A failed display reloads right away, outside the backoff, and retryCount is not changed.
        interstitialAd.loadAd();
    }

    /**
     * Identical to reportRevenue; this copy is reached as the interstitial's revenue listener set
     * in onCreateView.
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
