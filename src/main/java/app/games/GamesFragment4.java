/*
 * Shows a fixed grid of web games and opens the tapped one in a Custom Tab, while running a native
 * ad and an interstitial ad around that flow. onCreateView builds the list, picks the grid width
 * from orientation, and starts loading both ads. Taps go through onGameClick to the browser with
 * REQUEST_CODE_BROWSER, and the return arrives in onActivityResult, which shows or reloads the
 * interstitial. The interstitial, retry handler and native loader are shared fields created in
 * onCreateView and released in onDestroyView. Every paid impression of either ad type is passed to
 * Adjust through trackAdRevenue.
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

import app.resources.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

/**
 * Games Fragment
 */
public class GamesFragment4 extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {
    /**
     * Log tag used by the lifecycle logging in onAttach, onPause and onResume.
     */
    public static final String TAG = GamesFragment4.class.getSimpleName();
    /**
     * Passed to startActivityForResult in onGameClick and matched in onActivityResult, so only
     * returns from a launched game trigger the interstitial logic.
     */
    public static final int REQUEST_CODE_BROWSER = 1001;
    public View rootView;
    public Adapter adapter;
    /**
     * Replaced with a fresh list each time onCreateView runs, so a recreated view does not
     * duplicate entries.
     */
    public ArrayList<Games> games = new ArrayList<>();
    public FrameLayout adContainer;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad now on screen, kept so it can be destroyed when a newer one replaces it or
     * when the view goes away; null when none is held.
     */
    public MaxAd nativeAd;
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Count of consecutive interstitial load failures; it sets the retry delay and returns to zero
     * on any successful load.
     */
    public int retryAttempt;
    public boolean interstitialShown = false; // Track if interstitial has been shown

    public static GamesFragment4 newInstance() {
        return new GamesFragment4();
    }

    // MaxAdListener implementation
    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        // Only the first ready interstitial in a fragment's life is shown straight from the load
        // callback; later loads just refill the ad, which onActivityResult then shows.
        if (!interstitialShown && interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
            interstitialShown = true; // Mark interstitial as shown
        }
        retryAttempt = 0; // Reset retry attempt counter on successful load
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        // Each failure raises the exponent for the next delay, so repeated failures back off
        // rather than retrying in a tight loop.
        retryAttempt++;

        // Retry with exponentially growing delay, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        // A failed display reloads at once, with no backoff, so a fresh ad is ready for the next
        // return from a game.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
        // Ad displayed callback
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
        // Ad clicked callback
    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
        // Ad hidden callback
    }

    // MaxAdRevenueListener implementation
    @Override
    public void onAdRevenuePaid(final MaxAd ad) {
        trackAdRevenue(ad);
    }

    /**
     * Static so both the interstitial (through onAdRevenuePaid) and the native loader's revenue
     * lambda can report with the same mapping.
     */
    public static void trackAdRevenue(final MaxAd ad) {
        final String adUnitIdentifier = ad.getAdUnitId();
        final String placement = ad.getPlacement();
        final double revenue = ad.getRevenue(); // In USD
        final String networkName = ad.getNetworkName();

        // The source string tells Adjust which mediation SDK the revenue came from; the amount,
        // network, unit and placement are copied from the ad.
        final AdjustAdRevenue event = new AdjustAdRevenue("applovin_max_sdk");
        // The currency is fixed to USD to match the unit of the revenue value from getRevenue.
        event.setRevenue(revenue, "USD");
        event.setAdRevenueNetwork(networkName);
        event.setAdRevenueUnit(adUnitIdentifier);
        event.setAdRevenuePlacement(placement);

        Adjust.trackAdRevenue(event);
    }

    /**
     * Handles the result from the browser activity.
     *
     * @param requestCode The integer request code originally supplied
     * @param resultCode  The integer result code returned by the child activity
     * @param data        An intent which can return result data to the caller (may be null)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from any other request code, so only the game browser launched by
        // onGameClick leads here.
        if (requestCode == REQUEST_CODE_BROWSER) {
            // Shows the ad preloaded by onGameClick if it is ready; otherwise starts a load, whose
            // onAdLoaded shows it only if no interstitial has been shown yet.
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
        rootView = inflater.inflate(R.layout.fragment_games, container, false);

        getParentFragmentManager();

        games = new ArrayList<>();
        // Each entry takes a display name, the game URL, two empty strings and a drawable for its
        // tile; list order is grid order.
        games.add(new Games("Yummy Taco", "https://trynowgames.com/game/yummy-taco", "","",R.drawable.yummy_taco));
        games.add(new Games("Carrom Hero", "https://trynowgames.com/game/carrom-hero", "","",R.drawable.carrom_hero));
        games.add(new Games("Junior Chess", "https://trynowgames.com/game/junior-chess", "","",R.drawable.junior_chess));
        games.add(new Games("Tic Tac Toe", "https://trynowgames.com/game/tic-tac-toe-11", "","",R.drawable.tic_tac_toe));
        games.add(new Games("Zigzag Clash", "https://trynowgames.com/game/zigzag-clash", "","",R.drawable.zigzag_clash));
        games.add(new Games("Ship It Up", "https://trynowgames.com/game/ship-it-up", "","",R.drawable.ship_it_up));
        games.add(new Games("Chess Grandmaster", "https://trynowgames.com/game/chess-grandmaster", "","",R.drawable.chess_grandmaster));
        games.add(new Games("Road Safety", "https://trynowgames.com/game/road-safety", "","",R.drawable.road_safety));
        games.add(new Games("Tiny Tripper", "https://trynowgames.com/game/tiny-tripper", "","",R.drawable.tiny_tripper));
        games.add(new Games("Jelly Bears", "https://trynowgames.com/game/jelly-bears", "","",R.drawable.jelly_bears));
        games.add(new Games("Monsterjong", "https://trynowgames.com/game/monsterjong", "","",R.drawable.monsterjong));
        games.add(new Games("Save Your Pinky", "https://trynowgames.com/game/save-your-pinky", "","",R.drawable.save_your_pinky));
        games.add(new Games("Ludo With Friends", "https://trynowgames.com/game/ludo-with-friends", "","",R.drawable.ludo_with_friends));
        games.add(new Games("Bubble Wipeout", "https://trynowgames.com/game/bubble-wipeout", "","",R.drawable.bubble_wipeout));
        games.add(new Games("Merge Mania", "https://trynowgames.com/game/merge-mania", "","",R.drawable.merge_mania));
        games.add(new Games("Illuminate", "https://jrmyunf6z.play.gamezop.com/g/rkHuVQ-1K", "","",R.drawable.illuminate));
        games.add(new Games("Greedy Gnomes", "https://trynowgames.com/game/greedy-gnomes", "","",R.drawable.greedy_gnomes));
        games.add(new Games("Pebble Boy", "https://trynowgames.com/game/pebble-boy", "","",R.drawable.pebble_boy));
        games.add(new Games("Snack Time", "https://trynowgames.com/game/snack-time", "","",R.drawable.snack_time));
        games.add(new Games("Kingdom Fight", "https://trynowgames.com/game/kingdom-fight", "","",R.drawable.kingdom_fight));
        games.add(new Games("Let Me Grow", "https://trynowgames.com/game/let-me-grow", "","",R.drawable.let_me_grow));
        games.add(new Games("Pirates Pillage Aye Aye", "https://trynowgames.com/game/pirates-pillage-aye-aye", "","",R.drawable.pirates_pillage_aye_aye));
        games.add(new Games("Brick Plunge", "https://trynowgames.com/game/brick-plunge", "","",R.drawable.brick_plunge));
        games.add(new Games("Hex Burst", "https://trynowgames.com/game/hex-burst", "","",R.drawable.hex_burst));
        games.add(new Games("Battleships Armada", "https://trynowgames.com/game/battleships-armada", "","",R.drawable.battleships_armada));
        games.add(new Games("Coin Grab", "https://trynowgames.com/game/coin-grab", "","",R.drawable.coin_grab));
        games.add(new Games("Traffic Command", "https://trynowgames.com/game/traffic-command", "","",R.drawable.traffic_command));
        games.add(new Games("Ludo Dash", "https://trynowgames.com/game/ludo-dash", "","",R.drawable.ludo_dash));
        games.add(new Games("Spell Wizard", "https://trynowgames.com/game/spell-wizard", "","",R.drawable.spell_wizard));
        games.add(new Games("Minesweeper Classic", "https://trynowgames.com/game/minesweeper-classic", "","",R.drawable.minesweeper_classic));
        games.add(new Games("Crazy Pizza", "https://trynowgames.com/game/crazy-pizza", "","",R.drawable.crazy_pizza));
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // The click listener is this fragment, so every tile tap ends in onGameClick.
        GameitemAdapter adapter = new GameitemAdapter(requireContext(), games,this::onGameClick);

        // Portrait gets 3 columns and landscape 4; the adapter is attached only inside these
        // branches.
        if ((getActivity().getResources().getConfiguration().orientation) == Configuration.ORIENTATION_PORTRAIT) {
            // Set column count based on orientation
            int columnCount = 3; // Change this to your desired number of columns
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
            recyclerView.setAdapter(adapter);
        }
        if ((getActivity().getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE) {
            // Set column count based on orientation
            int columnCount = 4; // Change this to your desired number of columns
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
            recyclerView.setAdapter(adapter);
        }

        adContainer = rootView.findViewById(R.id.native_ad_container);
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getContext());
        nativeAdLoader.setRevenueListener(ad -> trackAdRevenue(ad));
        // Each load result replaces the previous native ad, so at most one native ad is held and
        // shown in adContainer at a time.
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad)
            {
                // Clean up any pre-existing native ad
                if (nativeAd != null)
                {
                    // The old ad is destroyed before nativeAd is overwritten, since afterwards no
                    // reference to it remains.
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adContainer.removeAllViews();
                // removeAllViews just above keeps the container to a single ad view across
                // reloads.
                adContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
            {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad)
            {
                // Optional click callback
            }

            @Override
            public void onNativeAdExpired(final MaxAd ad)
            {
            }
        });

        // Load the native ad into the view
        nativeAdLoader.loadAd();

        // Initialize Interstitial Ad
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        // The fragment receives both the load and display callbacks and the revenue callback of
        // the interstitial.
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        interstitialAd.loadAd();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending retries are dropped first, so a delayed Runnable does not call loadAd on the
        // interstitial destroyed just below.
        retryHandler.removeCallbacksAndMessages(null);
        // Destroy the interstitial ad when the fragment's view is destroyed
        interstitialAd.destroy();

        // Clean up the native ad
        if (nativeAd != null) {
            // The held ad is destroyed before the loader itself, and nativeAd is then cleared so a
            // later view does not destroy it twice.
            nativeAdLoader.destroy(nativeAd);
        }
        // Destroy native ad loader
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

    @Override
    public void onGameClick(Games game) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar colour is set only on API 23 and up; below that the tab keeps its default
        // toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.toolbar_color));
        }
        CustomTabsIntent customTabsIntent = builder.build();
        // Pinning the package means that if Chrome is absent, the start throws
        // ActivityNotFoundException and the game opens in another browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.intent.setData(Uri.parse(game.getUrl()));
            // Starting for a result makes onActivityResult run when the user comes back from the
            // tab.
            startActivityForResult(customTabsIntent.intent, REQUEST_CODE_BROWSER);
        } catch (ActivityNotFoundException e) {
            // Chrome isn't installed
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE_BROWSER);
        }

        // Runs on every tap, whether or not the launch succeeded, to preload an interstitial for
        // when the user returns.
        interstitialAd.loadAd();
    }
}
