/*
 * Shows a fixed catalogue of web games in a grid and opens the chosen one in a custom browser tab,
 * with native and interstitial ads around it. onCreateView builds the list, picks 3 or 4 columns
 * by orientation, starts a native ad load into its container and makes the first interstitial
 * load. The fragment is its own interstitial listener: the first loaded ad is shown at once,
 * failed loads retry after doubling delays on retryHandler, and each game click starts another
 * load so an ad can show when onActivityResult sees the return from the browser. Revenue from both
 * ad formats goes to Adjust, and onDestroyView cancels pending retries and releases both ad
 * objects.
 */
package app.games;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;

import com.norvano.onlinegames.adapter.GameitemAdapter;
import com.norvano.onlinegames.model.Games;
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

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.browser.customtabs.CustomTabsIntent;

public class GamesFragment3 extends Fragment implements MaxAdListener, MaxAdRevenueListener,
        GameitemAdapter.GameClickListener {
    /**
     * Matched in onActivityResult to tell the return from a game tab opened by onGameClick apart
     * from any other result.
     */
    public static final int REQUEST_CODE_BROWSER = 1001; // Choose a unique integer value
    public static final String TAG = GamesFragment3.class.getSimpleName();
    public View rootView;
    public Adapter gameAdapter;
    /**
     * Replaced by a new list in each onCreateView, so a recreated view does not duplicate entries.
     */
    public ArrayList<Games> games = new ArrayList<>();
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad now shown in nativeAdContainer, kept so it can be destroyed when replaced or
     * in onDestroyView; null while none is held.
     */
    public MaxAd nativeAd;
    public FrameLayout nativeAdContainer;
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Consecutive interstitial load failures; it sets the retry delay in onAdLoadFailed and
     * onAdLoaded resets it to 0.
     */
    public int failedLoadCount;
    /**
     * Latch set after the first interstitial is shown from onAdLoaded; nothing shown resets it, so
     * later ads are shown only from onActivityResult.
     */
    public boolean interstitialShown = false;

    public GamesFragment3() {
    }

    public static GamesFragment3 newInstance() {
        return new GamesFragment3();
    }

    /**
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the tab, an ad loaded by the request in onGameClick is shown now; if it
        // is not ready, another load starts, and onAdLoaded shows that one only while
        // interstitialShown is false.
        if (requestCode == REQUEST_CODE_BROWSER) {
            // User returned from the browser
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                interstitialAd.loadAd();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.fragment_activitygame3, container, false);

        getParentFragmentManager();

        // The items are passed to the adapter in this order; each takes a name, a page URL, two
        // empty strings and a drawable for its tile.
        games = new ArrayList<>();
        games.add(new Games("Strike expert ", "https://trynowgames.com/game/strike-expert", "", "", R.drawable.strike_expert));
        games.add(new Games("Alien hunter 2 ", "https://trynowgames.com/game/alien-hunter-2", "", "", R.drawable.alien_hunter_2));
        games.add(new Games("Tank defender ", "https://trynowgames.com/game/tank-defender", "", "", R.drawable.tank_defender));
        games.add(new Games("Tank wars", "https://trynowgames.com/game/tank-wars", "", "", R.drawable.tank_wars));
        games.add(new Games("Shoot robbers ", "https://trynowgames.com/game/shoot-robbers", "", "", R.drawable.shoot_robbers));
        games.add(new Games("Gold miner ", "https://trynowgames.com/game/gold-miner", "", "", R.drawable.gold_miner));
        games.add(new Games("Fishing frenzy ", "https://trynowgames.com/game/fishing-frenzy", "", "", R.drawable.fishing_frenzy));
        games.add(new Games("Fire soldier ", "https://trynowgames.com/game/fire-soldier", "", "", R.drawable.fire_soldier));
        games.add(new Games("Duck shooter ", "https://trynowgames.com/game/duck-shooter", "", "", R.drawable.duck_shooter));
        games.add(new Games("Duck hunter ", "https://trynowgames.com/game/duck-hunter-game", "", "", R.drawable.duck_hunter));
        games.add(new Games("Angry cat shot ", "https://trynowgames.com/game/angry-cat-shot", "", "", R.drawable.angry_cat_shot));
        games.add(new Games("Animals crush match3 ", "https://trynowgames.com/game/animals-crush-match3", "", "", R.drawable.animals_crush_match3));
        games.add(new Games("Funny animals match3 ", "https://trynowgames.com/game/funny-animals-match3", "", "", R.drawable.funny_animals_match3));
        games.add(new Games("Happy halloween ", "https://trynowgames.com/game/happy-halloween", "", "", R.drawable.happy_halloween));
        games.add(new Games("Halloween bubble shooter ", "https://trynowgames.com/game/halloween-bubble-shooter-2", "", "", R.drawable.halloween_bubble_shooter));
        games.add(new Games("Handless millionaire ", "https://trynowgames.com/game/handless-millionaire", "", "", R.drawable.handless_millionaire));
        games.add(new Games("Rocky jetpack ", "https://trynowgames.com/game/rocky-jetpac", "", "", R.drawable.rocky_jetpack));
        games.add(new Games("Popstar dress up", "https://trynowgames.com/game/popstar-dress-up", "", "", R.drawable.popstar_dress_up));
        games.add(new Games("Mummy candies ", "https://trynowgames.com/game/mummy-candies", "", "", R.drawable.mummy_candies));
        games.add(new Games("Monster rush ", "https://trynowgames.com/game/monster-rush", "", "", R.drawable.monster_rush));
        games.add(new Games("Hexa puzzle ", "https://trynowgames.com/game/hexa-puzzle", "", "", R.drawable.hexa_puzzle));
        games.add(new Games("Going nuts ", "https://trynowgames.com/game/going-nut", "", "", R.drawable.going_nuts));
        games.add(new Games("Girl dress up ", "https://trynowgames.com/game/girl-dress-up", "", "", R.drawable.girl_dress_up));
        games.add(new Games("Burger time ", "https://trynowgames.com/game/burger-time", "", "", R.drawable.burger_time));
        games.add(new Games("Brickout ", "https://trynowgames.com/game/brickout", "", "", R.drawable.brickout));
        games.add(new Games("Bubblegum balloon ", "https://trynowgames.com/game/bubblegum-balloon", "", "", R.drawable.bubblegum_balloon));
        games.add(new Games("Block snake ", "https://trynowgames.com/game/block-snake", "", "", R.drawable.block_snake));
        games.add(new Games("Breakfast time ", "https://trynowgames.com/game/breakfast-time", "", "", R.drawable.breakfast_time));
        games.add(new Games("Block pile ", "https://trynowgames.com/game/block-pile", "", "", R.drawable.block_pile));
        games.add(new Games("Truck parking pro ", "https://trynowgames.com/game/truck-parking-pro", "", "", R.drawable.truck_parking_pro));
        games.add(new Games(" Traffic", "https://trynowgames.com/game/traffic", "", "", R.drawable.traffic));
        games.add(new Games("Speedy driving ", "https://trynowgames.com/game/speedy-driving", "", "", R.drawable.speedy_driving));
        games.add(new Games(" Creepy day", "https://trynowgames.com/game/creepy-day", "", "", R.drawable.creepy_day));
        games.add(new Games("Crazy runner ", "https://trynowgames.com/game/crazy-runner", "", "", R.drawable.crazy_runner));
        games.add(new Games("Cars ", "https://trynowgames.com/game/cars", "", "", R.drawable.cars));
        games.add(new Games("Speed racer ", "https://trynowgames.com/game/speed-racer", "", "", R.drawable.speed_racer));
        games.add(new Games("Road racer ", "https://trynowgames.com/game/road-racer", "", "", R.drawable.road_racer));
        games.add(new Games("Traffic command ", "https://trynowgames.com/game/traffic-command", "", "", R.drawable.traffic_command));
        games.add(new Games("Cube dash ", "https://trynowgames.com/game/cube-dash", "", "", R.drawable.cube_dash));
        games.add(new Games("Scary run ", "https://trynowgames.com/game/scary-run", "", "", R.drawable.scary_run));
        games.add(new Games("Cube ninja ", "https://trynowgames.com/game/cube-ninja", "", "", R.drawable.cube_ninja));
        games.add(new Games("Santa run", "https://trynowgames.com/game/santa-run", "", "", R.drawable.santa_run));
        games.add(new Games("Dark ninja ", "https://trynowgames.com/game/dark-ninja", "", "", R.drawable.dark_ninja));



        RecyclerView gameRecyclerView = rootView.findViewById(R.id.recycleview);
        // The method reference sends item taps to onGameClick; this local adapter is the one
        // attached to the grid.
        GameitemAdapter gameAdapter = new GameitemAdapter(requireContext(), games, this::onGameClick);


        // Portrait gets 3 columns and landscape 4; for any other orientation value neither branch
        // runs, and the grid gets no layout manager or adapter.
        if (getActivity().getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
            gameRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            gameRecyclerView.setAdapter(gameAdapter);
        }
        if (getActivity().getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
            gameRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
            gameRecyclerView.setAdapter(gameAdapter);
        }

        // The native loader reports revenue through its own lambda, its listener swaps each loaded
        // view into nativeAdContainer, and loadAd below starts the request.
        nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
        nativeAdLoader = new MaxNativeAdLoader( "YOUR_NATIVE_AD_UNIT_ID",getContext());
        // Builds the same Adjust event as reportAdRevenue and onAdRevenuePaid: revenue in USD plus
        // the network, unit and placement taken from the ad.
        nativeAdLoader.setRevenueListener(ad -> {
            AdjustAdRevenue analyticsEvent = new AdjustAdRevenue("applovin_max_sdk");
            analyticsEvent.setRevenue(ad.getRevenue(), "USD");
            analyticsEvent.setAdRevenueNetwork(ad.getNetworkName());
            analyticsEvent.setAdRevenueUnit(ad.getAdUnitId());
        analyticsEvent.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(analyticsEvent);
    });

        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            // Failed and expired native ads are not retried here; the container keeps whatever
            // view it last received.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }

            @Override
            public void onNativeAdExpired(final MaxAd ad) {
            }
        });

        nativeAdLoader.loadAd();

        // The fragment receives this ad's load and display events and its revenue callbacks, so
        // the flow continues in onAdLoaded, onAdLoadFailed and onAdRevenuePaid.
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);


        // Load the first ad
        interstitialAd.loadAd();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending retries are dropped before the ad is destroyed, so no queued Runnable calls
        // loadAd on a destroyed interstitial.
        retryHandler.removeCallbacksAndMessages(null);

        // Destroy the ad when done with it
        interstitialAd.destroy();

        // The held native ad is destroyed before the loader itself, and nativeAd is cleared so a
        // later view does not destroy a stale ad through its new loader.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }

        nativeAdLoader.destroy();
        nativeAd = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    /**
     * Static helper that builds the Adjust revenue event from any MaxAd; the revenue value is
     * always reported as USD.
     */
    public static void reportAdRevenue(final MaxAd ad) {
        AdjustAdRevenue analyticsEvent = new AdjustAdRevenue("applovin_max_sdk");
        analyticsEvent.setRevenue(ad.getRevenue(), "USD");
        analyticsEvent.setAdRevenueNetwork(ad.getNetworkName());
        analyticsEvent.setAdRevenueUnit(ad.getAdUnitId());
        analyticsEvent.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(analyticsEvent);
    }

    @Override
    public void onAdLoaded(@NonNull final MaxAd ad) {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
        // Check if the interstitial ad has not been shown yet
        if (!interstitialShown && interstitialAd != null && interstitialAd.isReady()) {
            // Show the ad
            interstitialAd.showAd();

            // Setting the latch here means only the first successful load is shown automatically.
            interstitialShown = true;
        }
        // A success ends the backoff, so the next failure starts again at a 2 second delay.
        failedLoadCount = 0;
    }

    @Override
    public void onAdLoadFailed(@NonNull final String adUnitId, @NonNull final MaxError error) {
        // Incremented before the delay is computed, so the first failure waits 2^1 = 2 s.
        failedLoadCount++;

        // Interstitial ad failed to load; retry with an exponential delay of up to 64 seconds.

        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, failedLoadCount)));

        // Example: a count of 3 gives 2^3 = 8 s, or 8000 ms; a count of 6 or more is capped by
        // min(6, count) at 2^6 = 64 s. The Runnable runs on the main looper, and onDestroyView
        // drops it if it is still pending.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(@NonNull final MaxAd ad, @NonNull final MaxError error) {
        // Interstitial ad failed to display. We recommend loading the next ad.

        interstitialAd.loadAd();

    }

    /**
     * Displayed, clicked and hidden events need no handling; the next load is started from
     * onGameClick instead.
     */
    @Override
    public void onAdDisplayed(@NonNull final MaxAd ad) {
    }

    @Override
    public void onAdClicked(@NonNull final MaxAd ad) {

    }

    @Override
    public void onAdHidden(@NonNull final MaxAd ad) {

    }

    /**
     * Receives revenue for the interstitial, because onCreateView registers this fragment as its
     * revenue listener; the event matches the one reportAdRevenue builds.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdjustAdRevenue analyticsEvent = new AdjustAdRevenue("applovin_max_sdk");
        analyticsEvent.setRevenue(ad.getRevenue(), "USD");
        analyticsEvent.setAdRevenueNetwork(ad.getNetworkName());
        analyticsEvent.setAdRevenueUnit(ad.getAdUnitId());
        analyticsEvent.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(analyticsEvent);
    }

    @Override
    public void onGameClick(Games game) {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar colour from colorPrimary is applied only on API 23 and later; older versions
        // keep the tab's default toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int colorInt = ContextCompat.getColor(getContext(), R.color.colorPrimary);
            builder.setToolbarColor(colorInt);
        }

        CustomTabsIntent customTabsIntent = builder.build();

        // Pinning the package means only that browser can handle the intent. If it is absent, the
        // ActivityNotFoundException below is thrown and another browser opens the game.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            // Both the URI and the launch sit inside the try, so when the pinned browser is
            // missing, BrowserFallback gets the same intent and request code, and onActivityResult
            // still matches the return.
            customTabsIntent.intent.setData(Uri.parse(game.getUrl()));
            startActivityForResult(customTabsIntent.intent, REQUEST_CODE_BROWSER);
        } catch (ActivityNotFoundException e) {
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE_BROWSER);
        }
        // Runs after either launch path, so an interstitial can be ready by the time the user
        // comes back and onActivityResult checks isReady.
        interstitialAd.loadAd();
    }
}
