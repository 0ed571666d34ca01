/*
 * Shows a grid of web games and earns from the screen with AppLovin MAX native and interstitial
 * ads, sending the revenue each ad reports to Adjust. onCreateView builds the game list and binds
 * it to a GameitemAdapter in a grid whose column count follows the orientation. It then starts one
 * native ad load into the ad container and one interstitial load. A tap on a game opens its URL in
 * a Custom Tab through startActivityForResult, and the return is caught in onActivityResult, which
 * shows the interstitial if it is ready or loads a new one. Failed interstitial loads are retried
 * after growing delays on a main-thread Handler, with retryAttempt and interstitialShown shared
 * across the ad callbacks, and onDestroyView cancels pending retries and destroys both ad objects
 * created in onCreateView.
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
 * The fragment is itself the interstitial's load and display listener, its revenue listener and
 * the adapter's click callback, so all these events arrive in the methods below and share its
 * fields.
 */
public class GamesFragment extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {

    /**
     * The inflated view returned from onCreateView; the grid and the native ad container are
     * looked up in it there.
     */
    public View rootView;
    /**
     * Replaced with a fresh list inside onCreateView; the adapter gets whichever list this field
     * holds when the adapter is built there.
     */
    public ArrayList<Games> games = new ArrayList<>();
    public Adapter adapter;

    /**
     * The native ad now shown in nativeAdContainer, kept so it can be destroyed when the next one
     * loads or when the view is destroyed; null until the first load succeeds.
     */
    public MaxAd nativeAd;
    /**
     * Created anew in each onCreateView and destroyed in onDestroyView.
     */
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Holds at most one native ad view at a time, since each successful load clears it before
     * adding.
     */
    public FrameLayout nativeAdContainer;

    /**
     * Tag for the lifecycle log lines in onAttach, onPause and onResume.
     */
    public static final String TAG = GamesFragment.class.getSimpleName();
    /**
     * Created in onCreateView; the ad callbacks, onActivityResult and onGameClick all dereference
     * it, so they rely on the view having been created first.
     */
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Count of consecutive interstitial load failures; it sets the backoff delay and goes back to
     * 0 on any successful load.
     */
    public int retryAttempt;
    /**
     * Becomes true after the first automatic show in onAdLoaded and is never reset in this class,
     * so from then on an ad is displayed only through onActivityResult.
     */
    public boolean interstitialShown = false;
    /**
     * Request code passed to startActivityForResult and to BrowserFallback.open in onGameClick,
     * and matched in onActivityResult to recognise the return from a game.
     */
    public final static int REQUEST_CODE_BROWSER = 1001;

    /**
     * Returns a fragment with no arguments bundle; all of its state is built in onCreateView.
     */
    public static GamesFragment newInstance()
    {
        return new GamesFragment();
    }

    // Reports the revenue of a native ad
    public static void trackAdRevenue(final MaxAd ad)

    {

        // Used as the native loader's revenue listener; builds an Adjust record from the MAX ad
        // with source "applovin_max_sdk", the revenue value tagged as USD, and the network, ad
        // unit and placement, then sends it with Adjust.trackAdRevenue.
        final AdjustAdRevenue revenue = new AdjustAdRevenue( "applovin_max_sdk" );
        revenue.setRevenue( ad.getRevenue(), "USD" );
        revenue.setAdRevenueNetwork( ad.getNetworkName() );
        revenue.setAdRevenueUnit( ad.getAdUnitId() );
        revenue.setAdRevenuePlacement( ad.getPlacement() );
        Adjust.trackAdRevenue( revenue );

    }


    /**
     * Runs when the activity started from onGameClick returns; any other request code is only
     * passed to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BROWSER) {
            // A ready ad is shown at once; otherwise a load starts, and if interstitialShown is
            // already true, onAdLoaded will not display it, so it stays ready for the next return
            // from a game.
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                interstitialAd.loadAd();
            }
        }
    }
    /**
     * Only logs; nothing in this class depends on work done at attach time.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach( context );
        Log.i( TAG, "onAttach" );

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate( R.layout.games_item_grid , container, false );


        getParentFragmentManager();

        // games for the grid
        games = new ArrayList<>();
        // Each entry holds a display name, the game URL opened by onGameClick, two strings left
        // empty here, and a drawable resource for the grid tile.
        games.add( new Games( "Temple Run 2", "https://trynowgames.com/game/temple-runner-2", "", "", R.drawable.temple_run_2 ) );
        games.add( new Games( "Tank wars", "https://trynowgames.com/game/tank-wars", "", "", R.drawable.tank_wars) );
        games.add( new Games( "Shoot robbers ", "https://trynowgames.com/game/shoot-robbers", "", "", R.drawable.shoot_robbers ) );
        games.add( new Games( "Gold miner ", "https://trynowgames.com/game/gold-miner", "", "", R.drawable.gold_miner ) );
        games.add( new Games( "Fishing frenzy ", "https://trynowgames.com/game/fishing-frenzy", "", "", R.drawable.fishing_frenzy ) );
        games.add( new Games( "Fire soldier ", "https://trynowgames.com/game/fire-soldier", "", "", R.drawable.fire_soldier ) );
        games.add( new Games( "Duck shooter ", "https://trynowgames.com/game/duck-shooter", "", "", R.drawable.duck_shooter ) );
        games.add( new Games( "Bottle Shoot", "https://trynowgames.com/game/bottle-shoot", "", "", R.drawable.bottle_shoot ) );
        games.add( new Games( "Slap Fest", "https://trynowgames.com/game/slap-fest-games", "", "", R.drawable.slap_fest ) );
        games.add( new Games( "Strike expert ", "https://trynowgames.com/game/strike-expert", "", "", R.drawable.strike_expert ) );
        games.add( new Games( "Alien hunter 2 ", "https://trynowgames.com/game/alien-hunter-2", "", "", R.drawable.alien_hunter_2 ) );
        games.add( new Games( "Tank defender ", "https://trynowgames.com/game/tank-defender", "", "", R.drawable.tank_defender ) );





            // Starts a new list; from here on each add call becomes one tile, in the order
            // written.
            games = new ArrayList<>();
            games.add( new Games( "Mad shark ", "https://trynowgames.com/game/mad-shark", "", "", R.drawable.mad_shark ) );
            games.add( new Games( "Air warfare ", "https://trynowgames.com/game/air-warfare", "", "", R.drawable.air_warfare ) );
            games.add( new Games( "Great air battles ", "https://trynowgames.com/game/great-air-battles", "", "", R.drawable.great_air_battles ) );
            games.add( new Games( "Cyber slashman ", "https://trynowgames.com/game/cyber-slashman", "", "", R.drawable.cyber_slashman ) );
            games.add( new Games( "Cyber soldier ", "https://trynowgames.com/game/cyber-soldier", "", "", R.drawable.cyber_soldier ) );
            games.add( new Games( "Dashers ", "https://trynowgames.com/game/dashers", "", "", R.drawable.dashers ) );
            games.add( new Games( "Duosometric jump ", "https://trynowgames.com/game/duosometric-jump", "", "", R.drawable.duosometric_jump ) );
            games.add( new Games( "Air hockey ", "https://trynowgames.com/game/air-hockey", "", "", R.drawable.air_hockey ) );
            games.add( new Games( "Duck hunter ", "https://trynowgames.com/game/duck-hunter-game", "", "", R.drawable.duck_hunter ) );
            games.add( new Games( "Burger time ", "https://trynowgames.com/game/burger-time", "", "", R.drawable.burger_time ) );
            games.add( new Games( "Assassin knight ", "https://trynowgames.com/game/assassin-knight", "", "", R.drawable.assassin_knight ) );
            games.add( new Games( "Fruit slasher ", "https://trynowgames.com/game/fruit-slasher", "", "", R.drawable.fruit_slasher ) );
            games.add( new Games( "Zoo run ", "https://trynowgames.com/game/zoo-run", "", "", R.drawable.zoo_run ) );
            games.add( new Games( "Ranger vs zombies ", "https://trynowgames.com/game/ranger-vs-zombies", "", "", R.drawable.ranger_vs_zombies ) );
            games.add( new Games( "Fruit-snake ", "https://trynowgames.com/game/fruit-snake-/", "", "", R.drawable.fruit_snake ) );




                // Display names keep their leading and trailing spaces exactly as written, since
                // the literals are passed straight to Games.
                games.add( new Games( "Shoot Angry Zombies ", "https://trynowgames.com/game/shoot-angry-zombies", "", "", R.drawable.shoot_angry_zombies ) );
                games.add( new Games( " School Boy Waarrior", "https://trynowgames.com/game/school-boy-waarrio", "", "", R.drawable.school_boy_warrior ) );
                games.add( new Games( " Captain War Zombie Killer", "https://trynowgames.com/game/captain-war-zombie-killer", "", "", R.drawable.captain_war_zombie_killer ) );
                games.add( new Games( " Bazooka Gun Boy", "https://trynowgames.com/game/bazooka-gun-boy", "", "", R.drawable.bazooka_gun_boy ) );
                games.add( new Games( "Alien Galaxy War ", "https://trynowgames.com/game/alien-galaxy-war", "", "", R.drawable.alien_galaxy_war ) );
                games.add( new Games( "Fruit Chef ", "https://trynowgames.com/game/fruit-chef", "", "", R.drawable.fruit_chef ) );
                games.add( new Games( "Robo Clone ", "https://trynowgames.com/game/robo-clone", "", "", R.drawable.robo_clone ) );
                games.add( new Games( "Birds VS Blocks ", "https://trynowgames.com/game/birds-vs-blocks", "", "", R.drawable.birds_vs_blocks ) );
                games.add( new Games( "The Office Guy ", "https://trynowgames.com/game/the-office-guy", "", "", R.drawable.the_office_guy ) );
                games.add( new Games( " Knights Diamond", "https://trynowgames.com/game/knights-diamond", "", "", R.drawable.knights_diamond ) );
                games.add( new Games( " Droid O", "https://trynowgames.com/game/droid-o", "", "", R.drawable.droid_o ) );
                games.add( new Games( " Soldier Combat", "https://trynowgames.com/game/soldier-combat", "", "", R.drawable.soldier_combat ) );
                games.add( new Games( " Forest Warrior", "https://trynowgames.com/game/-forest-warrio", "", "", R.drawable.forest_warrior ) );
                games.add( new Games( "Jungle War ", "https://trynowgames.com/game/jungle-warr", "", "", R.drawable.jungle_war ) );
                games.add( new Games( " Captain War Monster", "https://trynowgames.com/game/captain-war-monster", "", "", R.drawable.captain_war_monster ) );
                games.add( new Games( "Cowboy Shoot Zombies ", "https://trynowgames.com/game/cowboy-shoot-zombies", "", "", R.drawable.cowboy_shoot_zombies ) );
                games.add( new Games( " Ogre Defense", "https://trynowgames.com/game/-ogre-defense", "", "", R.drawable.ogre_defense ) );

                games.add( new Games( "Plane Fight", "https://trynowgames.com/game/plane-fight", "", "", R.drawable.plane_fight ) );
                games.add( new Games( "Shadow Run", "https://trynowgames.com/game/shadow-run", "", "", R.drawable.shadow_run ) );
                games.add( new Games( "Rocket Man", "https://trynowgames.com/game/rocket-man", "", "", R.drawable.rocket_man ) );
                games.add( new Games( "Boulder Blast", "https://trynowgames.com/game/boulder-blast", "", "", R.drawable.boulder_blast ) );
                games.add( new Games( "Pixel Zombies", "https://trynowgames.com/game/pixel-zombies", "", "", R.drawable.pixel_zombies ) );
                games.add( new Games( "Savage Revenge", "https://trynowgames.com/game/savage-revenge", "", "", R.drawable.savage_revenge ) );
                games.add( new Games( "Pie Attack", "https://trynowgames.com/game/pie-attack", "", "", R.drawable.pie_attack ) );
                games.add( new Games( "Slap Fest", "https://trynowgames.com/game/slap-fest", "", "", R.drawable.slap_fest ) );
                games.add( new Games( "Valley of Terror", "https://trynowgames.com/game/valley-of-terror-games", "", "", R.drawable.valley_of_terror ) );

            games.add( new Games( "Defense of Karmax 3", "https://trynowgames.com/game/defense-of-karmax-3", "", "", R.drawable.defense_of_karmax_3 ) );
            games.add( new Games( "Cuby Zap", "https://trynowgames.com/game/cuby-zap", "", "", R.drawable.cuby_zap ) );
            games.add( new Games( "Blazing Blades", "https://trynowgames.com/game/blazing-blades", "", "", R.drawable.blazing_blades ) );
            games.add( new Games( "Evil Wyrm", "https://trynowgames.com/game/evil-wyrm", "", "", R.drawable.evil_wyrm ) );
            games.add( new Games( "Pirate Hunt", "https://trynowgames.com/game/pirate-hunt", "", "", R.drawable.pirate_hunt ) );
            games.add( new Games( "Sheriffs Wrath", "https://trynowgames.com/game/sheriffs-wrath", "", "", R.drawable.sheriffs_wrath ) );
            games.add( new Games( "Saloon Robbery", "https://trynowgames.com/game/saloon-robbery-gamezop", "", "", R.drawable.saloon_robbery ) );
            games.add( new Games( "Punch Heroes", "https://trynowgames.com/game/punch-heroes-games", "", "", R.drawable.punch_heroes ) );
            games.add( new Games( "Rabbit Punch", "https://trynowgames.com/game/rabbit-punch", "", "", R.drawable.rabbit_punch ) );
            games.add( new Games( "Zombies Can't Jump 2", "https://trynowgames.com/game/zombies-can-t-jump-2", "", "", R.drawable.zombies_cant_jump_2 ) );
            games.add( new Games( "Gun Master", "https://trynowgames.com/game/gun-master", "", "", R.drawable.gun_master ) );
            games.add( new Games( "Oltaa", "https://trynowgames.com/game/ooltaa-game", "", "", R.drawable.oltaa ) );
            games.add( new Games( "Ninja SpeedRunner", "https://trynowgames.com/game/ninja-speed-runner", "", "", R.drawable.ninja_speedrunner ) );
            games.add( new Games( "Aliens Attack", "https://trynowgames.com/game/aliens-attack", "", "", R.drawable.aliens_attack ) );
            games.add( new Games( "Pumpkin Smasher", "https://trynowgames.com/game/pumpkin-smasher", "", "", R.drawable.pumpkin_smasher ) );
            games.add( new Games( "Gerbil Jump", "https://trynowgames.com/game/gerbil-jump", "", "", R.drawable.gerbil_jump ) );
            games.add( new Games( "Crunching Ninjas", "https://trynowgames.com/game/crunching-ninjas", "", "", R.drawable.crunching_ninjas ) );
            games.add( new Games( "Troll Boxing", "https://trynowgames.com/game/troll-boxing", "", "", R.drawable.troll_boxing ) );

            // The adapter receives the list as built above; clicks go to onGameClick.
            final RecyclerView recyclerView = rootView.findViewById( R.id.rcv_gridview );
            // requireContext throws IllegalStateException when the fragment is not attached; the
            // fragment is attached while onCreateView runs.
            final GameitemAdapter gameitemAdapter = new GameitemAdapter( requireContext(), games, this::onGameClick );

//portrait mode
            if( getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT  )
            {
                // Portrait gives 3 columns, so with the default vertical grid the first three list
                // items form the top row.
                recyclerView.setLayoutManager( new GridLayoutManager( getContext(), 3 ) );
                recyclerView.setAdapter( gameitemAdapter );

            }
//landscape mode

            if( getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
            {
                // Landscape gives 4 columns; orientation is read only here, so the count changes
                // only when the view is created again, and if neither value is reported, neither
                // branch runs and the RecyclerView gets no layout manager or adapter.
                recyclerView.setLayoutManager( new GridLayoutManager( getContext(), 4 ) );
                recyclerView.setAdapter( gameitemAdapter );

            }

            //init native Ads

            nativeAdContainer = rootView.findViewById( R.id.native_ads_container );

            nativeAdLoader = new MaxNativeAdLoader( "YOUR_NATIVE_AD_UNIT_ID", getContext() );

            // Method reference to the static trackAdRevenue, so native revenue reaches Adjust in
            // the same form as interstitial revenue in onAdRevenuePaid.
            nativeAdLoader.setRevenueListener(GamesFragment::trackAdRevenue);


            // Only onNativeAdLoaded acts; failure, click and expiry are ignored, so a failed
            // native load is not retried here and the container keeps whatever it showed before.
            nativeAdLoader.setNativeAdListener( new MaxNativeAdListener()
                                                {
                                                    @Override
                                                    public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad)
                                                    {
                                                        // Cleanup any pre-existing native ad to prevent memory leaks.
                                                        if ( nativeAd != null )

                                                        {
                                                            nativeAdLoader.destroy( nativeAd );

                                                        }

                                                        // Save ad for cleanup.
                                                        nativeAd = ad;

                                                        // Add ad view to view.
                                                        nativeAdContainer.removeAllViews();

                                                        nativeAdContainer.addView( nativeAdView );

                                                    }

                                                    @Override
                                                    public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
                                                    {
                                                        // Ad load failed
                                                    }

                                                    @Override
                                                    public void onNativeAdClicked(final MaxAd ad)
                                                    {
                                                        // Ad click

                                                    }

                                                    @Override
                                                    public void onNativeAdExpired(final MaxAd ad)
                                                    {
                                                        // Native ad expired
                                                    }


                                                } );

            // Load the first ads

            nativeAdLoader.loadAd();

            // The interstitial is bound to the hosting activity; the two setters below route its
            // load, display and revenue events to this fragment.
            interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity() );
            interstitialAd.setListener( this );

            interstitialAd.setRevenueListener( this );

            // The first successful load triggers onAdLoaded, which shows the ad right away because
            // interstitialShown is still false.
            interstitialAd.loadAd();

        return rootView;


    }


        /**
         * Order matters: pending retries are dropped before the interstitial is destroyed, so no
         * delayed run can call loadAd on a destroyed ad.
         */
        @Override
        public void onDestroyView() {
            super.onDestroyView();
            retryHandler.removeCallbacksAndMessages(null);
            interstitialAd.destroy();
            // The loaded native ad is released through its loader before the loader itself is
            // destroyed.
            if (nativeAd != null) {
                nativeAdLoader.destroy(nativeAd);
            }
            nativeAdLoader.destroy();
            // Cleared so the loader made by the next onCreateView does not try to destroy an ad
            // that belonged to this destroyed loader.
            nativeAd = null;
        }

        /**
         * Lifecycle logging only; ad loading is neither paused nor resumed here.
         */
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
     * Called for every successful interstitial load, including retries and the loads started by
     * onActivityResult, onGameClick and onAdDisplayFailed.
     */
    @Override
    public void onAdLoaded(@NonNull final MaxAd ad)
    {
        // Only the first ready ad is shown automatically; later loads leave the ad ready for
        // onActivityResult to show.
        if (!interstitialShown)
        {
            if (interstitialAd != null && interstitialAd.isReady())
            {

                interstitialAd.showAd();
                interstitialShown = true;
            }
        }
        // Any success resets the backoff, so the next failure waits 2 seconds again.
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(@NonNull final MaxAd ad)
    {

    }

    @Override
    public void onAdClicked(@NonNull final MaxAd ad)
    {

    }

    /**
     * Dismissing an ad starts no reload here; the next load comes from onGameClick,
     * onActivityResult or onAdDisplayFailed.
     */
    @Override
    public void onAdHidden(@NonNull final MaxAd ad)
    {

    }

    /**
     * Each failure schedules exactly one reload; delays run 2, 4, 8, 16, 32 seconds and then 64
     * for the sixth and every later failure, e.g. attempt 3 gives 2^3 = 8 s = 8000 ms.
     */
    @Override
    public void onAdLoadFailed(@NonNull final String adUnitId, @NonNull final MaxError error)
    {
        // Incremented before the delay is computed, so the first failure waits 2^1 = 2 seconds
        // rather than 1.
        retryAttempt++;
        // Retry with exponential backoff, capped at 64 seconds
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The retry runs on the main thread, and onDestroyView drops it if it is still pending.
        retryHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // If this reload fails too, onAdLoadFailed runs again with retryAttempt one
                // higher, so the next delay doubles.
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }


    /**
     * A failed display reloads immediately, with no backoff and without touching retryAttempt.
     */
    @Override
    public void onAdDisplayFailed(@NonNull final MaxAd ad, @NonNull final MaxError error) {
        interstitialAd.loadAd();
    }

    /**
     * Interstitial revenue callback; builds and sends the same Adjust record as trackAdRevenue,
     * from the interstitial's MaxAd.
     */
    @Override
    public void onAdRevenuePaid( final MaxAd ad )
    {
        final AdjustAdRevenue revenue = new AdjustAdRevenue( "applovin_max_sdk" );
        revenue.setRevenue( ad.getRevenue(), "USD" );
        revenue.setAdRevenueNetwork( ad.getNetworkName() );
        revenue.setAdRevenueUnit( ad.getAdUnitId() );
        revenue.setAdRevenuePlacement( ad.getPlacement() );
        Adjust.trackAdRevenue( revenue );
    }


    /**
     * Called by the adapter with the tapped Games item.
     */
    @Override
    public void onGameClick(Games game) {

        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        // The toolbar color is set only on API 23 (M) and above; on older devices the tab keeps
        // its default toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intentBuilder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.chrome));
        }
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        // Pinning the intent to this package means no other browser is offered. If the package is
        // not installed, the launch throws ActivityNotFoundException, which is caught below, and
        // the game opens in another browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            // Uri.parse does no validation, so a malformed game URL still reaches the launch
            // below.
            customTabsIntent.intent.setData(Uri.parse(game.getUrl()));
            // Started for a result so that closing the tab brings control back to onActivityResult
            // with REQUEST_CODE_BROWSER.
            startActivityForResult(customTabsIntent.intent, REQUEST_CODE_BROWSER);
        } catch (ActivityNotFoundException e) {
            // no Chrome to open the game in
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE_BROWSER);
        }


        // Runs after either launch path, so a new interstitial can load while the game is open; if
        // interstitialShown is still false, onAdLoaded shows it as soon as it is ready.
        interstitialAd.loadAd();
    }
}
