/*
 * Shows a grid of racing and runner web games and opens a tapped game in a browser custom tab. A
 * native ad and an interstitial run beside it through AppLovin MAX, and their revenue is reported
 * to Adjust. onCreateView creates the list, grid and ads and starts loading, and onDestroyView
 * cancels pending retries and releases the ads. The interstitial appears by itself once, on its
 * first load, and afterwards only when a game tab returns with REQUEST_CODE and an ad is ready.
 * Load failures retry after delays that double up to a cap, tracked in retryAttempt.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.resources.R;

/**
 * This instance is registered as the interstitial's listener and revenue listener and is handed to
 * the grid adapter for clicks, so those events all land in the overrides below.
 */
public class RacingGamesFragment extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {

    public static final String TAG = RacingGamesFragment.class.getSimpleName();
    public Adapter adapter;
    public View rootView;
    public static final int REQUEST_CODE = 1001; // Request code for the game's custom tab
    /**
     * Rebuilt on every onCreateView, so a recreated view does not show duplicated games.
     */
    public ArrayList<Games> gameList = new ArrayList<>();
    /**
     * Flips to true after the first automatic show and is not cleared anywhere here, so each later
     * load is only shown from onActivityResult.
     */
    public boolean interstitialShown = false;
    /**
     * Tracks the native ad now on screen, so it can be destroyed on replacement or teardown; null
     * until the first load and after onDestroyView.
     */
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    public FrameLayout nativeAdContainer;
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());

    /**
     * Number of interstitial load failures in a row; it drives the retry delay and is zeroed when
     * a load succeeds.
     */
    public int retryAttempt;

    public RacingGamesFragment() {
    }

    public static RacingGamesFragment newInstance() {
        return new RacingGamesFragment();
    }

    /**
     * Native-ad revenue hook: reports the amount in USD and the network, ad unit and placement of
     * the paid ad to Adjust.
     */
    public static void trackRevenue(MaxAd maxAd) {
        AdjustAdRevenue eventTracker = new AdjustAdRevenue("applovin_max_sdk");
        eventTracker.setRevenue(maxAd.getRevenue(), "USD");
        eventTracker.setAdRevenueNetwork(maxAd.getNetworkName());
        eventTracker.setAdRevenueUnit(maxAd.getAdUnitId());
        eventTracker.setAdRevenuePlacement(maxAd.getPlacement());
        Adjust.trackAdRevenue(eventTracker);
    }

    /**
     * On return from the game tab, a ready interstitial is shown immediately; if none is ready a
     * load begins. That ad appears from onAdLoaded only while interstitialShown is still false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check if the request code matches
        if (requestCode == REQUEST_CODE) {
            // Check if the ad is correctly loaded
            if (interstitialAd.isReady()) {
                // Show the ad
                interstitialAd.showAd();
            } else {
                // Ad not loaded correctly, load the ad
                interstitialAd.loadAd();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
    }

    /**
     * Creates the list, grid and both ads in one pass; they live exactly as long as the view, and
     * onDestroyView releases them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_game2, container, false);
        gameList = new ArrayList<>();
        // Each Games entry is built from a title, the game's page address, two empty strings and a
        // thumbnail drawable.
        gameList.add(new Games(" Stud Rider", "https://trynowgames.com/game/stud-rider", "", "", R.drawable.stud_rider));
        gameList.add(new Games(" Speedy Boat", "https://trynowgames.com/game/speedy-boat", "", "", R.drawable.speedy_boat));
        gameList.add(new Games("Road Fight", "https://trynowgames.com/game/road-fight", "", "", R.drawable.road_fight));
        gameList.add(new Games("Sea Ship Racing ", "https://trynowgames.com/game/sea-ship-racing", "", "", R.drawable.sea_ship_racing));
        gameList.add(new Games(" Chase Racing Car", "https://trynowgames.com/game/chase-racing-car", "", "", R.drawable.chase_racing_car));
        gameList.add(new Games("Car Speed Booster ", "https://trynowgames.com/game/car-speed-booster", "", "", R.drawable.car_speed_booster));
        gameList.add(new Games("Rafting Adventure", "https://trynowgames.com/game/rafting-adventure", "", "", R.drawable.rafting_adventure));
        gameList.add(new Games("Truck parking pro ", "https://trynowgames.com/game/truck-parking-pro", "", "", R.drawable.truck_parking_pro));

        gameList.add(new Games(" Traffic", "https://trynowgames.com/game/traffic", "", "", R.drawable.traffic));
        gameList.add(new Games("Speedy driving ", "https://trynowgames.com/game/speedy-driving", "", "", R.drawable.speedy_driving));

        gameList.add(new Games(" Creepy day", "https://trynowgames.com/game/creepy-day", "", "", R.drawable.creepy_day));
        gameList.add(new Games("Crazy runner ", "https://trynowgames.com/game/crazy-runner", "", "", R.drawable.crazy_runner));
        gameList.add(new Games("Cars ", "https://trynowgames.com/game/cars", "", "", R.drawable.cars));
        gameList.add(new Games("Speed racer ", "https://trynowgames.com/game/speed-racer", "", "", R.drawable.speed_racer));
        gameList.add(new Games("Road racer ", "https://trynowgames.com/game/road-racer", "", "", R.drawable.road_racer));
        gameList.add(new Games("Traffic command ", "https://trynowgames.com/game/traffic-command", "", "", R.drawable.traffic_command));
        gameList.add(new Games("Cube dash ", "https://trynowgames.com/game/cube-dash", "", "", R.drawable.cube_dash));
        gameList.add(new Games("Scary run ", "https://trynowgames.com/game/scary-run", "", "", R.drawable.scary_run));
        gameList.add(new Games("Cube ninja ", "https://trynowgames.com/game/cube-ninja", "", "", R.drawable.cube_ninja));
        gameList.add(new Games("Santa run", "https://trynowgames.com/game/santa-run", "", "", R.drawable.santa_run));
        gameList.add(new Games("Dark ninja ", "https://trynowgames.com/game/dark-ninja", "", "", R.drawable.dark_ninja));

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_game_list2);
        GameitemAdapter gameitemAdapter = new GameitemAdapter(requireContext(), gameList, this::onGameClick);
        // Orientation is read once here and picks the grid width: three columns for portrait, four
        // for landscape.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(gameitemAdapter);

        }
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(gameitemAdapter);
        }
        nativeAdContainer = rootView.findViewById(R.id.native_ad_layout1);
        // Listeners are attached before loadAd, so the first native result and its revenue are not
        // missed.
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getContext());
        nativeAdLoader.setRevenueListener(maxAd -> trackRevenue(maxAd));
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {
            }

            @Override
            public void onNativeAdLoadFailed(String s, MaxError error) {
            }

            // Replaces the shown native ad: the old ad is destroyed, the container is emptied,
            // then the new view is added, leaving exactly one view inside.
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd ad) {
                // Release the previously shown native ad before showing the new one
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(maxNativeAdView);
            }
        });
        nativeAdLoader.loadAd();
        // Create the interstitial ad.
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());

        // Add the ad listener
        interstitialAd.setListener(this);
        // Events and revenue for the interstitial both come back to this fragment; both are set
        // before the first load is requested.
        interstitialAd.setRevenueListener(this);

        // Load the ad
        interstitialAd.loadAd();
        return rootView;
    }

    /**
     * Dropping handler callbacks first keeps a queued retry from calling loadAd on the
     * interstitial destroyed next. The current native ad goes before its loader, and the field is
     * cleared afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        retryHandler.removeCallbacksAndMessages(null);

        interstitialAd.destroy();
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }

        nativeAdLoader.destroy();
        nativeAd = null;
    }

    // Fragment lifecycle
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

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
    }

    /**
     * An immediate reload with no backoff; retryAttempt is left as it is.
     */
    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
    }

    /**
     * Every failure increments retryAttempt and schedules a single delayed loadAd on retryHandler.
     */
    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // Delay is 2^min(6, attempt) seconds. For example, the second failure waits 4 s (4000 ms),
        // the fifth waits 32 s, and from the sixth on the wait stays at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    /**
     * Shows only the very first loaded ad, and only if isReady agrees; every later load is held
     * for onActivityResult.
     */
    @Override
    public void onAdLoaded(@NonNull MaxAd ad) { // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        if (!interstitialShown) {
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
                interstitialShown = true; // Set interstitialShown to true after the ad is shown
            }
        }
        // Reset retry attempt
        retryAttempt = 0;
    }

    /**
     * Reports interstitial revenue to Adjust with the same fields as trackRevenue, since this
     * fragment is registered as the interstitial's revenue listener.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdjustAdRevenue eventTracker = new AdjustAdRevenue("applovin_max_sdk");
        eventTracker.setRevenue(ad.getRevenue(), "USD");
        eventTracker.setAdRevenueNetwork(ad.getNetworkName());
        eventTracker.setAdRevenueUnit(ad.getAdUnitId());
        eventTracker.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(eventTracker);
    }


    /**
     * Launches the chosen game in a custom tab, then requests an interstitial so one may be ready
     * when the tab comes back.
     */
    @Override
    public void onGameClick(Games game) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar colour is applied only from API 23 upward; below that the tab keeps its
        // default toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        CustomTabsIntent customTabsIntent = builder.build();
        // Pins the tab to the browser package named here. If that package is missing the launch
        // throws, and the game opens in another browser instead.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.intent.setData(Uri.parse(game.getUrl()));
            // Starting for a result with REQUEST_CODE is what routes the user's return to
            // onActivityResult.
            startActivityForResult(customTabsIntent.intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Hands over the intent as already built, with its address and pinned package,
            // together with the same request code.
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE);
        }
        // Runs after either launch path. If no interstitial has been shown yet, the ad this load
        // brings is shown at once by onAdLoaded.
        interstitialAd.loadAd();
    }

}
