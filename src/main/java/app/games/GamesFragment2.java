/*
 * Shows a fixed grid of web games and earns from the screen with a native ad and an interstitial
 * ad. onCreateView builds the game list, picks a three- or four-column grid from the orientation,
 * then starts loading both ads; onDestroyView releases them and cancels pending retries. A tap on
 * a tile reaches onGameClick, which opens the game's URL in a custom tab for a result and requests
 * another interstitial load. When the tab returns, onActivityResult shows the interstitial if one
 * is ready. Interstitial load failures are retried after a doubling delay on the main-thread
 * handler, and each paid impression is reported as ad revenue through the Adjust SDK.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.browser.customtabs.CustomTabsIntent;

import app.resources.R;
import androidx.core.content.ContextCompat;

/**
 * Acts as its own interstitial listener, interstitial revenue listener and tile click listener, so
 * all ad callbacks and clicks work on this instance's fields.
 */
public class GamesFragment2 extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {
    public Adapter adapter;
    /**
     * Created for each view in onCreateView and destroyed in onDestroyView; the tab return path,
     * the retries and the clicks all load or show through this one object.
     */
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Holds the native ad currently shown in nativeAdContainer, so it can be destroyed when a
     * newer ad replaces it or when the view goes away.
     */
    public MaxAd nativeAd;
    public FrameLayout nativeAdContainer;
    /**
     * Set after the first automatic show in onAdLoaded and not cleared in this class, so later
     * loads are shown only from onActivityResult.
     */
    public boolean interstitialShown = false;
    public ArrayList<Games> games = new ArrayList<>();
    /**
     * Counts consecutive interstitial load failures; it sets the retry delay and is reset to zero
     * by any successful load.
     */
    public int retryAttempt;
    /**
     * Tags the custom-tab launch so onActivityResult can tell its return apart from other results.
     */
    public static final int REQUEST_CODE = 1001;
    public static final String TAG = GamesFragment2.class.getSimpleName();

    public View rootView;

    public GamesFragment2() {
        // Required empty public constructor
    }


    /**
     * Takes no arguments, so the new fragment carries no Bundle and behaves the same as one built
     * with the public constructor.
     */
    public static GamesFragment2 newInstance() {
        GamesFragment2 fragment = new GamesFragment2();
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for the game tab opened in onGameClick is handled. interstitialAd must
        // already exist, so onCreateView has to run before this point.
        if (requestCode == REQUEST_CODE) {
            // A ready ad is shown on return. Otherwise a load starts, but onAdLoaded will not show
            // it once interstitialShown is true, so it waits for the next return.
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
        // Logging only; this and the onPause and onResume logs all use TAG.
        Log.i(TAG, "onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_gameslist, container, false);

        // The list is replaced rather than appended to, so a second onCreateView on the same
        // instance does not double the tiles.
        games=new ArrayList<>();
        // Entries appear in the grid in insertion order. Each game is listed once; a repeated
        // entry would appear as a separate tile.
        games.add(new Games("Cricket Live ", "https://trynowgames.com/game/cricket-live", "", "", R.drawable.cricket_live));

        games.add(new Games("Billiards ", "https://trynowgames.com/game/billiards", "", "", R.drawable.billiards));

        games.add(new Games("Basketball ", "https://trynowgames.com/game/basketball", "", "", R.drawable.basketball));

        games.add(new Games("Pool 8 ball ", "https://trynowgames.com/game/pool-8-ball", "", "", R.drawable.pool_8_ball));

        games.add(new Games("Air hockey ", "https://trynowgames.com/game/air-hockey", "", "", R.drawable.air_hockey));

        games.add(new Games("Stickman table tennis ", "https://trynowgames.com/game/stickman-table-tennis-", "", "", R.drawable.stickman_table_tennis));

        games.add(new Games("Barn dash  ", "https://trynowgames.com/game/barn-dash", "", "", R.drawable.barn_dash));

        games.add(new Games("Pops billiards ", "https://trynowgames.com/game/pops-billiards", "", "", R.drawable.pops_billiards));

        games.add(new Games("Jungle treasure ", "https://trynowgames.com/game/jungle-treasure", "", "", R.drawable.jungle_treasure));

        games.add(new Games(" Jumpers", "https://trynowgames.com/game/jumpers-game", "", "", R.drawable.jumpers));

        games.add(new Games("Penalty challenge ", "https://trynowgames.com/game/penalty-challenge-multiplayer", "", "", R.drawable.penalty_challenge));

        games.add(new Games(" football monster ", "https://trynowgames.com/game/Football-masters", "", "", R.drawable.football_monster));

        games.add(new Games("Space purge ", "https://trynowgames.com/game/space-purge", "", "", R.drawable.space_purge));

        games.add(new Games("Super pon goal ", "https://trynowgames.com/game/super-pon-goal2", "", "", R.drawable.super_pon_goal));

        games.add(new Games(" Football Stars", "https://trynowgames.com/game/football-stars", "", "", R.drawable.football_stars));
        games.add(new Games("Basket Champ ", "https://trynowgames.com/game/basket-champ", "", "", R.drawable.basket_champ));
        games.add(new Games(" CPL Tournament", "https://trynowgames.com/game/cpl-tournament", "", "", R.drawable.cpl_tournament));
        games.add(new Games("Cricket 2020 ", "https://trynowgames.com/game/cricket-2020", "", "", R.drawable.cricket_2020));
        games.add(new Games(" Street Cricket", "https://trynowgames.com/game/street-cricket", "", "", R.drawable.street_cricket));
        games.add(new Games(" Cricket World Cup", "https://trynowgames.com/game/cricket-world-cup", "", "", R.drawable.cricket_world_cup));
        games.add(new Games(" Golf Park", "https://trynowgames.com/game/golf-park", "", "", R.drawable.golf_park));
        games.add(new Games(" Cricket Battle", "https://trynowgames.com/game/cricket-battle", "", "", R.drawable.cricket_battle));
        games.add(new Games("Pool Master", "https://trynowgames.com/game/pool-master", "", "", R.drawable.pool_master));
        games.add(new Games("Rampage Racer", "https://trynowgames.com/game/rampage-racer", "", "", R.drawable.rampage_racer));
        games.add(new Games("Darts", "https://trynowgames.com/game/darts", "", "", R.drawable.darts));
        games.add(new Games("Furious Speed", "https://your-property-id.play.gamezop.com/g/rkwCYBZuV", "", "", R.drawable.furious_speed));
        games.add(new Games("Minigolf Kingdom", "https://trynowgames.com/game/minigolf-kingdom", "", "", R.drawable.minigolf_kingdom));
        games.add(new Games("City Cricket", "https://trynowgames.com/game/city-cricket", "", "", R.drawable.city_cricket));
        games.add(new Games("Table Tennis Shots", "https://trynowgames.com/game/table-tennis-shots", "", "", R.drawable.table_tennis_shots));
        games.add(new Games("Archery Champs", "https://trynowgames.com/game/archery-champs", "", "", R.drawable.archery_champs));
        games.add(new Games("Foot Chinko", "https://trynowgames.com/game/foot-chinko", "", "", R.drawable.foot_chinko));
        games.add(new Games("Foosball Kick", "https://trynowgames.com/game/foosball-kick", "", "", R.drawable.foosball_kick));
        games.add(new Games("Mafia Billiard Tricks", "https://trynowgames.com/game/mafia-billiard-tricks", "", "", R.drawable.mafia_billiard_tricks));
        games.add(new Games("Basket Champs", "https://trynowgames.com/game/basket-champs", "", "", R.drawable.basket_champs));
        games.add(new Games("Rafting Adventure", "https://trynowgames.com/game/rafting-adventure", "", "", R.drawable.rafting_adventure));
        games.add(new Games("Soccer Jerks", "https://trynowgames.com/game/soccer-jerks", "", "", R.drawable.soccer_jerks));
        games.add(new Games("Home Run Hit", "https://trynowgames.com/game/home-run-hit", "", "", R.drawable.home_run_hit));
        games.add(new Games("Dunk Shot", "https://trynowgames.com/game/dunk-shot", "", "", R.drawable.dunk_shot));
        games.add(new Games("Kickin It", "https://trynowgames.com/game/kickin-it", "", "", R.drawable.kickin_it));
        games.add(new Games("Super Goalie Auditions", "https://trynowgames.com/game/super-goalie-auditions", "", "", R.drawable.super_goalie_auditions));
        games.add(new Games("Lets Go Fishing", "https://trynowgames.com/game/lets-go-fishing", "", "", R.drawable.lets_go_fishing));
        games.add(new Games("Clay Pigeon Tap and Shoot", "https://trynowgames.com/game/clay-pigeon-tap-and-shoot", "", "", R.drawable.clay_pigeon));
        games.add(new Games("Cricket Gunda", "https://trynowgames.com/game/cricket-gunda", "", "", R.drawable.cricket_gunda));
        games.add(new Games("Lane Battles", "https://trynowgames.com/game/lane-battles", "", "", R.drawable.lane_battles));
        games.add(new Games("Hats Off", "https://trynowgames.com/game/hats-off", "", "", R.drawable.hats_off));
        games.add(new Games("Groovy Ski", "https://trynowgames.com/game/groovy-ski", "", "", R.drawable.groovy_ski));
        games.add(new Games("Crossbar Shots", "https://trynowgames.com/game/crossbar-shots", "", "", R.drawable.crossbar_shots));
        games.add(new Games("Street Dunkies", "https://trynowgames.com/game/street-dunkies", "", "", R.drawable.street_dunkies));
        games.add(new Games("Flappy Foot Chinko", "https://trynowgames.com/game/flappy-foot-chinko", "", "", R.drawable.flappy_foot_chinko));
        games.add(new Games("8 Ball Pool", "https://trynowgames.com/game/pool-8-ball", "", "", R.drawable.eight_ball_pool));
        games.add(new Games("Quack Hunt", "https://trynowgames.com/game/quack-hunt", "", "", R.drawable.quack_hunt));
        games.add(new Games("Bowling Stars", "https://trynowgames.com/game/bowling-stars", "", "", R.drawable.bowling_stars));
        games.add(new Games("Dribble Kings", "https://trynowgames.com/game/dribble-kings", "", "", R.drawable.dribble_kings));
        games.add(new Games("Basketball Master", "https://trynowgames.com/game/basketball-master", "", "", R.drawable.basketball_master));






        RecyclerView recyclerView = rootView.findViewById(R.id.game);
        // The adapter reports taps back to onGameClick through this method reference.
        final GameitemAdapter gameItemAdapter = new GameitemAdapter(requireContext(), games, this::onGameClick);

        // Portrait gives 3 columns and landscape 4. For any other orientation value neither branch
        // runs, and the grid gets no layout manager or adapter.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(gameItemAdapter);
        }
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setAdapter(gameItemAdapter);
        }
        // Each loaded native ad view replaces whatever this container holds.
        nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getContext());
        // Native impressions go through the static trackAdRevenue, while interstitial impressions
        // reach onAdRevenuePaid; both send the same event fields.
        nativeAdLoader.setRevenueListener(ad -> trackAdRevenue(ad));
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Destroy the previously loaded native ad before showing the new one
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                // removeAllViews keeps at most one ad view in the container at a time.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) { /* Do nothing */ }
            @Override
            public void onNativeAdClicked(final MaxAd ad) { /* Do nothing */ }
            @Override
            public void onNativeAdExpired(final MaxAd ad) { /* Do nothing */ }
        });
// Load the ad
        nativeAdLoader.loadAd();


        // Built with the activity because the interstitial shows over it. The listener and revenue
        // listener are set before loadAd so the first callback is not missed.
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        interstitialAd.loadAd();


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending retries are cancelled first, so none can call loadAd on the interstitial
        // destroyed just below.
        retryHandler.removeCallbacksAndMessages(null);
        // Every ad object created in onCreateView is released here. The current native ad is
        // destroyed before its loader, and it is null when no native ad ever loaded.
        interstitialAd.destroy();
        if ( nativeAd != null ) nativeAdLoader.destroy( nativeAd );
        nativeAdLoader.destroy();
        // Clearing the field means a later view starts with no old ad to destroy.
        nativeAd = null;
    }
    // Reports the revenue of a paid ad impression
    public static void trackAdRevenue(final MaxAd ad)
    {
        final AdjustAdRevenue adRevenueEvent = new AdjustAdRevenue("applovin_max_sdk");
        adRevenueEvent.setRevenue(ad.getRevenue(), "USD");
        adRevenueEvent.setAdRevenueNetwork(ad.getNetworkName());
        adRevenueEvent.setAdRevenueUnit(ad.getAdUnitId());
        adRevenueEvent.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(adRevenueEvent);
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



    /*
        AppLovin SDK
        MaxAdListener
        --------------------------------------------
        Interstitial Listener
    */
    @Override
    public void onAdDisplayed(@NonNull final MaxAd ad) {}

    /**
     * Nothing reloads when the ad closes; the next load comes from a click or from the tab return
     * path.
     */
    @Override
    public void onAdHidden(@NonNull final MaxAd ad) {}

    @Override
    public void onAdClicked(@NonNull final MaxAd ad) {}

    @Override
    public void onAdLoadFailed(@NonNull final String adUnitId, @NonNull final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++;
        // The delay is 2^min(6, retryAttempt) seconds. The first failure waits 2000 ms, the third
        // 8000 ms, and the sixth and every later one 64000 ms.
        final long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
        // The retry runs on the main thread, reuses the same interstitialAd field, and is dropped
        // by onDestroyView if it is still pending.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }
    /**
     * Shows the first interstitial that loads at once. After that it only clears the failure
     * count, and later loads wait for onActivityResult to show them.
     */
    @Override
    public void onAdLoaded(@NonNull final MaxAd ad) {
        // Ad is ready for showing.
        if (!interstitialShown) {
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
                interstitialShown = true; // to ensure it's called only once
            }
        }
        // A success ends the failure streak, so the next failure starts again at a 2-second delay.
        retryAttempt = 0;
    }
    /**
     * This reload is immediate, unlike the delayed retry in onAdLoadFailed, and leaves
     * retryAttempt unchanged.
     */
    @Override
    public void onAdDisplayFailed(@NonNull final MaxAd ad, @NonNull final MaxError error) {
        // Interstitial ad failed to display; load the next ad.
        interstitialAd.loadAd();
    }

    /**
     * Interstitial revenue arrives here through setRevenueListener(this); the event matches
     * trackAdRevenue field for field.
     */
    @Override
    public void onAdRevenuePaid(final MaxAd ad) {
        final AdjustAdRevenue adRevenueEvent = new AdjustAdRevenue("applovin_max_sdk");
        adRevenueEvent.setRevenue(ad.getRevenue(), "USD");
        adRevenueEvent.setAdRevenueNetwork(ad.getNetworkName());
        adRevenueEvent.setAdRevenueUnit(ad.getAdUnitId());
        adRevenueEvent.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(adRevenueEvent);
    }

    @Override
    public void onGameClick(Games game) {
        // A fresh builder is made on each click, so no tab settings carry over between games.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // set the color from resources on the builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ContextCompat.getColor resolves the resource for the current theme; the toolbar is
            // coloured only from API 23 upward.
            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.blackOne));
        }

        // build the intent
        CustomTabsIntent customTabsIntent = builder.build();
        // The intent is pinned to Chrome, so no other browser can handle it. Without Chrome,
        // startActivityForResult throws ActivityNotFoundException and the catch opens the game in
        // another browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.intent.setData(Uri.parse(game.getUrl()));
            // Started for a result with REQUEST_CODE, so returning from the game reaches
            // onActivityResult and its interstitial check.
            startActivityForResult(customTabsIntent.intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Chrome is not available; another browser opens the game
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE);
        }
        // A load is requested after every click, even when the tab failed to open. This gives the
        // return path in onActivityResult a chance to find a ready ad.
        interstitialAd.loadAd();
    }

}
