package app.games;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c5.e_2;
import c5.f_2;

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

import f.m0_2;
import f.o0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import s5.q_2;
import s5.r_2;
import s5.w_2;

import t5.p_2;
import t5.y_2;

import w.d_2;

import app.resources.R;

/**
 * Shows the popular games in a three-column grid. The list comes from a stored response, or is
 * fetched from popularUrl when none is stored. A native ad sits in its own container, and an
 * interstitial is shown on its first load and after returning from a game.
 */
public class PopularFragment extends Fragment implements MaxAdListener, MaxAdRevenueListener {
    public static final String TAG = "f0";
    public static final int REQUEST_CODE = 1001;
    /**
     * Not final, so it can be reassigned before the view is created; the request reads it at that
     * point.
     */
    public static String popularUrl = "https://games-catalog.example/app/popular.json";
    public Adapter adapter;
    public MaxInterstitialAd interstitialAd;
    public int retryCount;
    public boolean adShown = false;

    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public FrameLayout nativeAdContainer;

    public PopularFragment() {
    }

    public static PopularFragment newInstance() {
        return new PopularFragment();
    }

    /**
     * Forwards an ad's revenue, tagged as USD, with its network name, ad unit id and placement
     * under the "applovin_max_sdk" source. Native ads use this; the interstitial goes through
     * onAdRevenuePaid, which does the same.
     */
    public static void reportRevenue(MaxAd ad) {
        f_2 e = new f_2("applovin_max_sdk");
        e.i(ad.getRevenue(), "USD");
        e.f(ad.getNetworkName());
        e.h(ad.getAdUnitId());
        e.g(ad.getPlacement());
        e_2.B(e);
    }

    /**
     * Only REQUEST_CODE, the code used when a game is opened, is handled. Relies on onCreateView
     * having created interstitialAd.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(B(), 3));
        // The adapter shares this list and it is filled in place, so each fill ends with
        // notifyDataSetChanged. The adapter here is a local; the adapter field is not assigned.
        List<Song> songs = new ArrayList<>();
        Adapter adapter = new Adapter(W1(), songs, this::onGamegClick);
        recyclerView.setAdapter(adapter);

        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        SharedPreferences sharedPreferences = W1().getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        // A stored response wins: while "cachedResponse1" exists no request is made, so the grid
        // keeps showing the first successful fetch.
        String cachedResponse = sharedPreferences.getString("cachedResponse1", null);
        if (cachedResponse != null) {
            // Parse and display cached data
            try {
                JSONArray jsonArray = new JSONArray(cachedResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonSong = jsonArray.getJSONObject(i);
                    String song = jsonSong.getString("song");
                    String coverImage = jsonSong.getString("cover_image");
                    String url = jsonSong.getString("url");
                    Song songobject = new Song(song, coverImage, url);
                    songs.add(songobject);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            q_2 requestQueue = y_2.a(B());
            p_2 request = new p_2(0, popularUrl, null,
                    new r_2.b_2<JSONArray>() {
                        @Override
                        public void c(JSONArray response) {
                            progressBar.setVisibility(View.GONE);

                            // Here each entry has its own try, so one bad entry is skipped and the
                            // rest still load.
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
                            editor.putString("cachedResponse1", response.toString());
                            editor.apply();
                        }
                    },
                    new r_2.a_2() {
                        @Override
                        public void a(w_2 error) {
                            // On failure nothing is stored, so the next view creation requests
                            // again.
                            progressBar.setVisibility(View.GONE);
                            Log.e("PopularFragment", "onErrorResponse: " + error.getMessage());
                        }
                    });
            // Shown before enqueueing; both callbacks hide it again.
            progressBar.setVisibility(View.VISIBLE);

            requestQueue.a(request);
        }

        nativeAdContainer = view.findViewById(R.id.nativeAdContainer);
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", B());
        nativeAdLoader.setRevenueListener(ad -> reportRevenue(ad));
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@o0_2 final MaxNativeAdView nativeAdView, final MaxAd ad) {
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

            // Failures are ignored: unlike the interstitial, the native ad is not retried.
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

        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", h());
        // With this as listener, onAdLoaded shows the interstitial as soon as the first load
        // succeeds.
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        interstitialAd.loadAd();

        return view;
    }

    // Opens the game's URL in a Chrome custom tab and reloads the interstitial
    public void onGamegClick(Song song) {
        d_2.a_2 customTabBuilder = new d_2.a_2();
        // The color is applied only from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTabBuilder.y(u0.d_2.f(B(), R.color.purple_200));
        }
        d_2 intent = customTabBuilder.d();
        // Pinned to Chrome: if it is missing, ActivityNotFoundException is caught and ignored, and
        // the click only reloads the interstitial.
        intent.a.setPackage("com.android.chrome");
        try {
            Intent intent1 = intent.a;
            intent1.setData(Uri.parse(song.getUrl()));
            // REQUEST_CODE routes the return from the game to onActivityResult.
            startActivityForResult(intent1, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
        }
        // Runs on every click, whether or not the game opened.
        interstitialAd.loadAd();

    }

    /**
     * Releases both ads, the native ad through its loader before the loader itself. Assumes
     * onCreateView ran, since all three fields are set there.
     */
    @Override
    public void U0() {
        super.U0();
        interstitialAd.destroy();
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
    }

    @Override
    public void f1() {
        super.f1();

        Log.i(TAG, "onPause");
    }

    @Override
    public void k1() {
        Log.i(TAG, "onResume");
        super.k1();
    }

    @Override
    public void onAdLoaded(@m0_2 MaxAd maxAd) {
        // adShown is never reset, so the auto-show happens at most once per fragment instance.
        // After that, ads are shown only from onActivityResult.
        if (!adShown && interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
            adShown = true;
        }
        // A success resets the backoff, so the next failure waits 2 s again.
        retryCount = 0;
    }

    @Override
    public void onAdLoadFailed(@m0_2 String adUnitId, @m0_2 MaxError error) {
        retryCount++;
        // Exponential backoff with the exponent capped at 6. Failures 1, 2, 3 wait 2, 4, 8 s; the
        // sixth and every later one waits 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // The no-argument Handler posts to the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayed(@m0_2 MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(@m0_2 MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(@m0_2 MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(@m0_2 MaxAd maxAd, @m0_2 MaxError maxError) {
        // Reloads right away, with no backoff.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        f_2 e = new f_2("applovin_max_sdk");
        e.i(ad.getRevenue(), "USD");
        e.f(ad.getNetworkName());
        e.h(ad.getAdUnitId());
        e.g(ad.getPlacement());
        e_2.B(e);
    }
}
