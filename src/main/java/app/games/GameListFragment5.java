/*
 * Shows a fixed grid of web games and earns from it with ads. onCreateView builds a 28-entry game
 * list, binds it to a RecyclerView grid sized by orientation, and starts loading both a native ad
 * into a container and an interstitial. Tapping a game opens its URL in a Custom Tab launched for
 * a result, and returning from that tab shows the interstitial if one is ready. The fragment is
 * itself the interstitial's load, display and revenue listener, and failed loads are retried on a
 * main-thread handler with growing delays. onDestroyView releases the pending retries and both ad
 * objects made in onCreateView.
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
import com.adjust.sdk.AdjustAdRevenue;

public class GameListFragment5 extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener{


    /**
     * Links the Custom Tab launch in onGameClick, and its fallback, to the branch in
     * onActivityResult that shows the interstitial on return.
     */
    public static final int REQUEST_CODE_BROWSER = 1001;
    public static final String TAG = GameListFragment5.class.getSimpleName();

    /**
     * Set after the first automatic show in onAdLoaded; once true, later loads only make the ad
     * ready, and showing is left to onActivityResult.
     */
    public boolean interstitialShown = false;
    public Adapter adapter;
    public View rootView;

    /**
     * Copies a MAX ad's revenue, network, unit id and placement into an Adjust revenue event,
     * always tagged USD; native ads use this helper, while onAdRevenuePaid repeats the same
     * mapping for the interstitial.
     */
    public static void trackAdRevenue(MaxAd ad) {
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");

        adRevenue.setRevenue(ad.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(ad.getNetworkName());
        adRevenue.setAdRevenueUnit(ad.getAdUnitId());
        adRevenue.setAdRevenuePlacement(ad.getPlacement());

        Adjust.trackAdRevenue(adRevenue);
    }

    /******** AppLovin Ads ********/
    public FrameLayout nativeAdContainer;
    /**
     * The native ad now on screen, kept so it can be destroyed when a newer one replaces it or
     * when the view is destroyed.
     */
    public MaxAd nativeAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Count of consecutive interstitial load failures; it is the exponent of the retry delay and
     * goes back to zero on any successful load.
     */
    public int retryAttempt;
    public ArrayList<Games> games = new ArrayList<>();

    public GameListFragment5() {
        // Required empty public constructor
    }

    public static GameListFragment5 newInstance() {
        return new GameListFragment5();
    }

    /**
     * These static accessors let the anonymous native-ad listener and the retry Runnable reach the
     * fragment's ad fields through GameListFragment5.this.
     */
    public static MaxAd getNativeAd(GameListFragment5 f) {
        return f.nativeAd;
    }

    public static MaxAd setNativeAd(GameListFragment5 f, MaxAd ad) {
        f.nativeAd = ad;
        return ad;
    }

    public static MaxNativeAdLoader getNativeAdLoader(GameListFragment5 f) {
        return f.nativeAdLoader;
    }

    public static FrameLayout getNativeAdContainer(GameListFragment5 f) {
        return f.nativeAdContainer;
    }

    public static MaxInterstitialAd getInterstitialAd(GameListFragment5 f) {
        return f.interstitialAd;
    }


    /**
     * Only returns from the game tab count here. A ready ad is shown at once; otherwise a load
     * starts, and if interstitialShown is already true that load only readies the ad for the next
     * return, while if it is false onAdLoaded shows it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_BROWSER) {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                interstitialAd.loadAd();
            }
        }
    }

    /**
     * The lifecycle hooks onAttach, onPause and onResume only write a log line under TAG.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.i(TAG,"onAttach");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.game_list_fragment_5, container, false);


        getParentFragmentManager();

        // A fresh list is made on every onCreateView, so recreating the view, for example after
        // rotation, does not append the 28 entries a second time.
        games = new ArrayList<>();
        games.add(new Games(" Cubic Link : Exclusive","https://trynowgames.com/game/cubic-link---exclusive","","", R.drawable.cubic_link_exclusive));
        games.add(new Games("Robot Car Transform","https://trynowgames.com/game/robot-car-transform","","", R.drawable.robot_car_transform));
        games.add(new Games(" Saw Hero Escape 3D","https://trynowgames.com/game/saw-hero-escape-3d","","", R.drawable.saw_hero_escape_3d));
        games.add(new Games("Game Station ","https://trynowgames.com/game/game-station","","", R.drawable.game_station));
        games.add(new Games("Cube Runner Adventure","https://trynowgames.com/game/cube-runner-adventure","","", R.drawable.cube_runner_adventure));
        games.add(new Games("Merge Car 3D","https://trynowgames.com/game/merge-car-3d","","", R.drawable.merge_car_3d));
        games.add(new Games("Mining Rush 3D: Underwater","https://trynowgames.com/game/mining-rush-3d--underwater","","", R.drawable.mining_rush_3d_underwater));
        games.add(new Games(" Draw Car Race","https://trynowgames.com/game/draw-car-race","","", R.drawable.draw_car_race));
        games.add(new Games("Uphill Rush Water Park 3D","https://trynowgames.com/game/uphill-rush-water-park-3d","","", R.drawable.uphill_rush_water_park_3d));
        games.add(new Games("Tom & Jerry Run ","https://trynowgames.com/game/tom---jerry-run","","", R.drawable.tom_jerry_run));
        games.add(new Games("City Bike Stunt","https://trynowgames.com/game/city-bike-stunt","","", R.drawable.city_bike_stunt));
        games.add(new Games("Cross Sprint ","https://trynowgames.com/game/cross-sprint","","", R.drawable.cross_sprint));
        games.add(new Games("High Heels Online New","https://trynowgames.com/game/high-heels-online-new","","", R.drawable.high_heels_online_new));
        games.add(new Games(" Snake Run","https://trynowgames.com/game/snake-run","","", R.drawable.snake_run));
        games.add(new Games("Roller Ball 3D Fidget ","https://trynowgames.com/game/roller-ball-3d-fidget","","", R.drawable.roller_ball_3d_fidget));
        games.add(new Games("Monster Hero Rescue City","https://trynowgames.com/game/monster-hero-rescue-city","","", R.drawable.monster_hero_rescue_city));
        games.add(new Games("Angry Birds Casual ","https://trynowgames.com/game/angry-birds-casual","","", R.drawable.angry_birds_casual));
        games.add(new Games("Monster Race 3D","https://trynowgames.com/game/monster-race-3d","","", R.drawable.monster_race_3d));
        games.add(new Games("Fall Race : Season 2 ","https://trynowgames.com/game/fall-race---season-2","","", R.drawable.fall_race_season_2));
        games.add(new Games("Bus Rush - Bus Surfer","https://trynowgames.com/game/bus-rush---bus-surfer","","", R.drawable.bus_rush_bus_surfer));
        games.add(new Games("Breaking Fall 2","https://trynowgames.com/game/breaking-fall-2","","", R.drawable.breaking_fall_2));
        games.add(new Games("Ball Drop Blitz","https://trynowgames.com/game/ball-drop-blitz","","", R.drawable.ball_drop_blitz));
        games.add(new Games("Furious Soldier 2","https://trynowgames.com/game/furious-soldier-2","","", R.drawable.furious_soldier_2));
        games.add(new Games("Doomsday shooter","https://trynowgames.com/game/doomsday-shooter","","", R.drawable.doomsday_shooter));
        games.add(new Games("Liquid Sorting ","https://trynowgames.com/game/liquid-sorting","","", R.drawable.liquid_sorting));
        games.add(new Games("Stone-Grass-Game","https://trynowgames.com/game/stone-grass-game","","", R.drawable.stone_grass_game));
        games.add(new Games("Hyper Neon Ball ","https://trynowgames.com/game/hyper-neon-ball","","", R.drawable.hyper_neon_ball));
        games.add(new Games("The king of war","https://trynowgames.com/game/the-king-of-war","","", R.drawable.the_king_of_war));

        RecyclerView gameitemList = rootView.findViewById(R.id.gameItemRecycleView);
        // onGameClick is passed as the adapter's click callback, so every tap on a tile routes
        // back into this fragment.
        GameitemAdapter gameitemAdapter = new GameitemAdapter(requireContext(),games, this::onGameClick);

        // Portrait gives 3 columns and landscape gives 4; any other orientation value matches
        // neither branch, so the RecyclerView gets no layout manager and no adapter.
        if (Configuration.ORIENTATION_PORTRAIT==getActivity().getResources().getConfiguration().orientation) {
            gameitemList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            gameitemList.setAdapter(gameitemAdapter);

        }

        if (Configuration.ORIENTATION_LANDSCAPE == getActivity().getResources().getConfiguration().orientation) {
            gameitemList.setLayoutManager(new GridLayoutManager(getContext(), 4));
            gameitemList.setAdapter(gameitemAdapter);
        }

        // Set up native ad container
        nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
        // Load native ad
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getContext());
        // Native ad revenue goes through the static trackAdRevenue helper.
        nativeAdLoader.setRevenueListener(ad -> GameListFragment5.trackAdRevenue(ad));
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                // Before a newly loaded ad is shown, the previous one is destroyed so only one
                // native ad is held, and the container is emptied so the new view replaces the old
                // one instead of stacking below it.
                if (getNativeAd(GameListFragment5.this) != null) {
                    getNativeAdLoader(GameListFragment5.this).destroy(getNativeAd(GameListFragment5.this));
                }
                setNativeAd(GameListFragment5.this, ad);
                getNativeAdContainer(GameListFragment5.this).removeAllViews();
                getNativeAdContainer(GameListFragment5.this).addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // Native ad failed to load
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                // Native ad clicked
            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {
                // Native ad expired
            }
        });
        // Both listeners are registered before loadAd, so the load result and revenue reach them.
        nativeAdLoader.loadAd();


        // Interstitial
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        // The fragment receives the interstitial's load and display callbacks, and its revenue
        // events arrive in onAdRevenuePaid.
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);

        // While interstitialShown is still false, the first successful load is shown immediately
        // by onAdLoaded.
        interstitialAd.loadAd();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending retries are cleared before the interstitial is destroyed, so no delayed loadAd
        // runs on a destroyed ad. The held native ad is destroyed before its loader, and the field
        // is set to null so a later view does not destroy it a second time.
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
        nativeAdLoader.destroy();
        nativeAd = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG,"onPause");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG,"onResume");

    }

    //Advertise
    @Override
    public void onAdClicked(@NonNull MaxAd maxAd) {}

    /**
     * A failed show starts a new load, so onActivityResult can find a ready ad on the next return.
     */
    @Override
    public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {

        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd maxAd) {}

    @Override
    public void onAdHidden(@NonNull MaxAd maxAd) {}

    @Override
    public void onAdLoadFailed(@NonNull String maxAdUnitId, @NonNull MaxError maxError) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // The exponent is capped at 6. Failures 1, 2 and 3 wait 2, 4 and 8 seconds, and from the
        // sixth failure on, every retry waits 2^6 = 64 seconds.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The retry is posted to the main-thread handler and reaches the interstitial through the
        // static accessor.
        retryHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                getInterstitialAd(GameListFragment5.this).loadAd();
            }
        }, delayMillis);
    }

    /**
     * Any successful load also clears the failure count, so the next failure starts again from a
     * 2-second delay.
     */
    @Override
    public void onAdLoaded(@NonNull MaxAd maxAd) {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        if (!interstitialShown) {
            // The null and readiness checks guard the single automatic show, and the flag is set
            // only after showAd has been called.
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
                interstitialShown = true;
            }
        }
        // Reset retry attempt
        retryAttempt = 0;
    }

    /**
     * This is the interstitial's revenue path, and it builds the same Adjust event as
     * trackAdRevenue.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");

        adRevenue.setRevenue(ad.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(ad.getNetworkName());
        adRevenue.setAdRevenueUnit(ad.getAdUnitId());
        adRevenue.setAdRevenuePlacement(ad.getPlacement());

        Adjust.trackAdRevenue(adRevenue);
    }

    @Override
    public void onGameClick(Games game) {
        CustomTabsIntent.Builder customIntent = new CustomTabsIntent.Builder();
        // The toolbar takes the app's primary color only on API 23 and above; older devices keep
        // the default toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customIntent.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }
        CustomTabsIntent customTabsIntent = customIntent.build();
        // Pinning the package means the tab only opens in Chrome. Without Chrome installed, the
        // launch throws ActivityNotFoundException, and the catch opens another browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            // The URL is parsed and set inside the try, together with a launch that uses the
            // request code, so returning from the tab lands in onActivityResult.
            customTabsIntent.intent.setData(Uri.parse(game.getUrl()));
            startActivityForResult(customTabsIntent.intent,REQUEST_CODE_BROWSER);
        } catch (ActivityNotFoundException ignore) {
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE_BROWSER);
        }
        // A load starts right after the tab is launched, so an interstitial can be ready when the
        // user comes back; the retry and auto-show rules of onAdLoadFailed and onAdLoaded apply to
        // this load too.
        interstitialAd.loadAd();
    }
}
