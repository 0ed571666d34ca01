/*
 * Builds a fixed list of twelve game entries, shows them in a RecyclerView grid, and opens a
 * tapped entry's URL in a Custom Tab started for a result. Next to the grid it loads one native ad
 * into a frame. It also loads an interstitial that shows after its first successful load and again
 * when the player comes back from a game, and failed loads are retried after a growing delay. The
 * interstitial is created in onCreateView and then used by the SDK callbacks, onGameClick and
 * onActivityResult. onDestroyView cancels pending retries and frees both ads, and revenue from
 * both ad types goes to Adjust.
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

public class AirGamesFragment extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {
    public static final String logTag = AirGamesFragment.class.getSimpleName();
    public View rootView;
    public Adapter adapter;
    /**
     * Replaced by a new list in each onCreateView, so recreating the view does not append the
     * twelve entries a second time.
     */
    public ArrayList<Games> games = new ArrayList<>();
    /**
     * Ties a game launch in onGameClick to the return handled in onActivityResult. Both places
     * must use the same value.
     */
    public static final int REQUEST_CODE = 1001;

    /**
     * Created in onCreateView and destroyed in onDestroyView. onActivityResult, onGameClick and
     * the retry runnable call it directly, so they need onCreateView to have run first.
     */
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts consecutive interstitial load failures. onAdLoadFailed raises it and uses it as the
     * backoff exponent, and onAdLoaded sets it back to zero.
     */
    public int retryCount;


    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad now shown in adContainer, kept so it can be destroyed when a newer one
     * replaces it or when the view is torn down; null while none is held.
     */
    public MaxAd nativeAd;
    public FrameLayout adContainer;
    /**
     * Limits the automatic show in onAdLoaded to the first successful load of this instance. It is
     * set only there and onDestroyView does not reset it, so after that an interstitial appears
     * only through onActivityResult.
     */
    public boolean interstitialShown = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment AirGamesFragment.
     */
    public static AirGamesFragment newInstance() {
        AirGamesFragment fragment = new AirGamesFragment();
        return fragment;
    }

    /**
     * Reports one ad's revenue to Adjust: the source is fixed to "applovin_max_sdk", the amount is
     * taken as USD, and network, ad unit and placement come from the ad. It is static so the
     * native loader's revenue lambda can call it; onAdRevenuePaid builds the same event for the
     * interstitial.
     */
    public static void trackAdRevenue(MaxAd ad) {
        AdjustAdRevenue e = new AdjustAdRevenue("applovin_max_sdk");
        e.setRevenue(ad.getRevenue(), "USD");
        e.setAdRevenueNetwork(ad.getNetworkName());
        e.setAdRevenueUnit(ad.getAdUnitId());
        e.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(e);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from a game launched by onGameClick is handled; results with other request
        // codes just go to the superclass.
        if (requestCode == REQUEST_CODE) {

            // Back from the game: show the interstitial if it is ready, otherwise load it
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                // Not ready here means the load started in onGameClick has not finished. If it
                // succeeds later, onAdLoaded shows it only when no interstitial has been shown
                // yet.
                interstitialAd.loadAd();
            }

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Log.i(logTag, "onAttach");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_air_games_list, container, false);

        games = new ArrayList<>();


        // Entries appear in the grid in the order added, and titles are passed as written,
        // including the leading or trailing spaces some carry.
        games.add(new Games("Panda Air Fighter", "https://trynowgames.com/game/panda-air-fighter", "",
                "", R.drawable.panda_air_fighter));
        games.add(new Games("Air Fighter", "https://trynowgames.com/game/air-fighter", "",
                "", R.drawable.air_fighter));
        games.add(new Games("Sky Fighters Battle Ace ", "https://trynowgames.com/game/sky-fighters-battle-ace", "",
                "", R.drawable.sky_fighters_battle_ace));
        games.add(new Games(" Air Space Attack ", "https://trynowgames.com/game/air-space", "",
                "", R.drawable.air_space_attack));
        games.add(new Games("Air Force Commando ", "https://trynowgames.com/game/air-force-commando", "",
                "", R.drawable.air_force_commando));
        games.add(new Games("Crash Landing 3D", "https://trynowgames.com/game/crash-landing-3d", "",
                "", R.drawable.crash_landing));
        games.add(new Games("Air Attack ", "https://trynowgames.com/game/air-attack", "",
                "", R.drawable.air_attack));
        games.add(new Games("Air Force Shooter Sky Strike", "https://trynowgames.com/game/air-force-shooter-sky-strike", "",
                "", R.drawable.air_force_shooter_sky_strike_j));
        games.add(new Games("Air warfare ", "https://trynowgames.com/game/air-warfare", "",
                "", R.drawable.air_warfare));
        games.add(new Games("Airplane IO ", "https://trynowgames.com/game/airplane-io", "",
                "", R.drawable.airplane_io));
        games.add(new Games("Airplane Flying Simulator ", "https://trynowgames.com/game/airplane-flying-simulator", "",
                "", R.drawable.airplane_flying_simulator));
        games.add(new Games("Airplane Parking Mania 3D ", "https://trynowgames.com/game/airplane-parking-mania-3d", "",
                "", R.drawable.airplane_parking_mania));






        //--------------------this is for setting the game list--------------

        RecyclerView gameRecyclerView = rootView.findViewById(R.id.fragment_games_list_RecyclerView);

        // Passing onGameClick as the callback means a tap on any cell leads to the Custom Tab
        // launch and the interstitial load there.
        GameitemAdapter gameAdapter = new GameitemAdapter(requireContext(), games, this::onGameClick);

        // Columns follow the orientation at creation: 12 entries fill 4 rows of 3 in portrait, or
        // 3 rows of 4 in landscape. If the configuration reports neither, both blocks are skipped
        // and the grid gets no layout manager or adapter.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            gameRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

            gameRecyclerView.setAdapter(gameAdapter);
        }

        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            gameRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

            gameRecyclerView.setAdapter(gameAdapter);
        }



        /*---------------------------this is for setting the applovin ads----------------
         */

        adContainer = rootView.findViewById(R.id.fragment_app_list_ad_frame_layout);

        // Applovin nativeads
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getContext());
        nativeAdLoader.setRevenueListener(ad -> {
            // Optional: Add ad revenue tracking
            trackAdRevenue(ad);
        });
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    // Each load replaces the held ad, so the previous one is destroyed before the
                    // field is overwritten.
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);

            }

            // Native load failures are ignored. Unlike the interstitial, nothing schedules another
            // attempt, and the frame keeps whatever it held.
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
        // One native load per view creation; another one starts only when onCreateView runs again.
        nativeAdLoader.loadAd();
        //-----------------------------------------------------------------------------------

        // Initialize Interstitial Ad

        //ApplovinInterstitial-----------
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        // This fragment receives the load and display callbacks below and the revenue callback in
        // onAdRevenuePaid.
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        interstitialAd.loadAd();


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending retries are dropped before the interstitial is destroyed, so no delayed runnable
        // calls loadAd on a destroyed ad.
        retryHandler.removeCallbacksAndMessages(null);

        // De allocate the interstitial
        interstitialAd.destroy();

        // De allocate the Native ad
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }

        // The loader is destroyed after its ad, and the field is cleared so the next view starts
        // with no held ad.
        nativeAdLoader.destroy();
        nativeAd = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.i(logTag, "onPause");

    }

    @Override
    public void onResume() {

        super.onResume();

        Log.i(logTag, "onResume");

    }


    // Applovin maxImplementation

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {

        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        if (!interstitialShown && interstitialAd != null && interstitialAd.isReady()) {
            // The flag is set right after the show, so this branch runs at most once per fragment
            // instance.
            interstitialAd.showAd();
            interstitialShown = true;
        }

        // Reset retry attempt
        retryCount = 0;

    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {

        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryCount++;
        // Worked delays: retryCount 1 gives 2 s, 3 gives 8 s and 6 gives 64 s. At 7 or more the
        // min caps the exponent at 6, so the delay stays at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // The retry runs on the main thread, and onDestroyView drops it if it is still pending.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    /**
     * A failed show leaves no ready ad, so a new load starts. If that load succeeds, onAdLoaded
     * shows it only if none was shown before.
     */
    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        // Interstitial ad failed to display. Load the next ad.
        interstitialAd.loadAd();

    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Builds the same event as trackAdRevenue, here for interstitial revenue received through
        // MaxAdRevenueListener.
        AdjustAdRevenue e = new AdjustAdRevenue("applovin_max_sdk");
        e.setRevenue(ad.getRevenue(), "USD");
        e.setAdRevenueNetwork(ad.getNetworkName());
        e.setAdRevenueUnit(ad.getAdUnitId());
        e.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(e);
    }

    @Override
    public void onGameClick(Games game) {
        String url = game.getUrl();
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar colour is applied only on API 23 (M) and above; older devices get the
        // default toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.intent.setData(Uri.parse(url));
            // If Chrome can't handle the intent, the exception is caught and another browser
            // opens the game.
            startActivityForResult(customTabsIntent.intent, REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE);
        }
        // Starts an interstitial load as soon as the game opens, so an ad may be ready when the
        // player returns and onActivityResult runs.
        interstitialAd.loadAd();

    }

}
