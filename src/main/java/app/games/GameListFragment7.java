/*
 * Shows a fixed list of fourteen browser games in a grid and runs one AppLovin MAX native ad and
 * one interstitial ad beside it. onCreateView builds the game list, the adapter and both ad
 * loaders. A tap on a game goes to onGameClick, which opens the game's URL in a Custom Tab for a
 * result and preloads the interstitial; onActivityResult then shows that ad when the browser
 * returns. The first successful interstitial load also shows the ad at once, guarded by
 * interstitialShown. Revenue from both ad formats is reported to Adjust, and onDestroyView
 * releases the ads and any pending retries.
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

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.browser.customtabs.CustomTabsIntent;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

/**
 * GameListFragment7 that shows a grid of browser games,
 * a native ad and an interstitial ad via AppLovin.
 */
@SuppressWarnings("ALL")
public class GameListFragment7 extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {

    public static final String TAG = GameListFragment7.class.getSimpleName();
    /**
     * Ties the browser launch in onGameClick to the check in onActivityResult; both use this
     * constant so they cannot drift apart.
     */
    public static final int REQUEST_CODE_BROWSER = 1001;

    public View rootView;
    public Adapter adapter;
    /**
     * Holds the fourteen games only after onCreateView runs, because that method replaces the
     * empty list made by the constructor.
     */
    public ArrayList<Games> games;
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts consecutive failed interstitial loads. onAdLoadFailed turns it into the backoff delay
     * and onAdLoaded resets it to 0.
     */
    public int retryAttempt;
    /**
     * Set after the first auto-show in onAdLoaded. Later loads in the same fragment instance only
     * preload, and onActivityResult does the showing from then on.
     */
    public boolean interstitialShown = false;

    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad now on screen, kept so it can be destroyed when a newer ad replaces it or when
     * the view is torn down.
     */
    public MaxAd nativeAd;

    public FrameLayout adContainer;
    public static GameListFragment7 newInstance() {
        return new GameListFragment7();
    }

    public GameListFragment7() {
        games = new ArrayList<>();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.game_item_list1, container, false);

        getParentFragmentManager();

        // A new list on every view creation, so coming back from the back stack rebuilds the
        // fourteen entries instead of adding a second copy.
        games = new ArrayList<>();
        games.add(new Games("Shoot Angry Zombies ", "https://trynowgames.com/game/shoot-angry-zombies", "","", R.drawable.img9));
        games.add(new Games("Cowboy Shoot Zombies ", "https://trynowgames.com/game/cowboy-shoot-zombies","","", R.drawable.img18));
        games.add(new Games("Wothan escape ", "https://trynowgames.com/game/wothan-escape","","", R.drawable.p7));
        games.add(new Games("Ranger vs zombies ", "https://trynowgames.com/game/ranger-vs-zombies","","", R.drawable.m7));
        games.add(new Games(" Bazooka Gun Boy", "https://trynowgames.com/game/-bazooka-gun-boy-","","", R.drawable.j3));
        games.add(new Games("Super cowboy run ", "https://trynowgames.com/game/super-cowboy-run","","", R.drawable.w6));
        games.add(new Games("The bandit hunter ", "https://trynowgames.com/game/the-bandit-hunter","","", R.drawable.q7));
        games.add(new Games("Mad scientist ", "https://trynowgames.com/game/mad-scientist","","", R.drawable.p6));
        games.add(new Games("Zombie shooter ", "https://trynowgames.com/game/zombie-shooter","","", R.drawable.x7));
        games.add(new Games(" Knife vs zombies", "https://trynowgames.com/game/knife-vs-zombie","","", R.drawable.l6));
        games.add(new Games("Zombie buster ", "https://trynowgames.com/game/zombie-buster","","", R.drawable.zombie_buster));
        games.add(new Games("Swat vs zombies ", "https://trynowgames.com/game/swat-vs-zombies","","", R.drawable.w7));
        games.add(new Games("Viking escape ", "https://trynowgames.com/game/viking-escape","","", R.drawable.s6));
        games.add(new Games(" Viking attack", "https://trynowgames.com/game/viking-attack","","", R.drawable.t6));

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view1);
        // The adapter sends taps back to onGameClick through the listener passed here.
        GameitemAdapter adapter = new GameitemAdapter(requireContext(), games, this::onGameClick);
        // Portrait gets a 3-column grid and landscape a 4-column grid. The adapter is attached
        // inside each branch together with its matching layout manager.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(adapter);
        }
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setAdapter(adapter);
        }

        // Native Ads for AppLovin
        adContainer = rootView.findViewById(R.id.ad_layout);
        nativeAdLoader =
                new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getContext());
        // Native-ad revenue goes through the static trackAdRevenue, while interstitial revenue
        // arrives in onAdRevenuePaid.
        nativeAdLoader.setRevenueListener(ad -> trackAdRevenue(ad));
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(
                    @Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // The previous native ad is destroyed before the new one is stored, so the
                // fragment holds at most one native ad at a time.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;

                // The container is emptied first so the new ad view replaces the old one instead
                // of stacking beside it.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
            }


            @Override
            public void onNativeAdExpired(final MaxAd ad) {
            }
        });
        nativeAdLoader.loadAd();

        // Initialize the interstitial ad
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        // This fragment receives both the interstitial's load and display events and its revenue
        // events.
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        interstitialAd.loadAd();

        return rootView;
    }

    /**
     * Builds one Adjust ad-revenue event from the paid ad: the amount in USD plus the network, ad
     * unit and placement. It reads only the ad passed in.
     */
    public static void trackAdRevenue(final MaxAd ad) {
        final AdjustAdRevenue event = new AdjustAdRevenue("applovin_max_sdk");
        event.setRevenue(ad.getRevenue(), "USD");
        event.setAdRevenueNetwork(ad.getNetworkName());
        event.setAdRevenueUnit(ad.getAdUnitId());
        event.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending retry reloads are dropped before the interstitial is destroyed on the next line,
        // so none of them can run against it later.
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        // The displayed native ad is destroyed before the loader itself. nativeAd is then cleared
        // so a later load does not destroy it a second time.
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

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        // Mostrar anuncio solo cuando esté listo y no se haya mostrado antes
        if (!interstitialShown && interstitialAd != null && interstitialAd.isReady()) {
            // showAd is called only when isReady is true. The flag is set right after, so only the
            // first ad loaded in this instance is shown automatically.
            interstitialAd.showAd();
            interstitialShown = true;
        }
        // A successful load ends the backoff, so the next failure waits 2 s again.
        retryAttempt = 0;
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        retryAttempt++;
        // The delay doubles with each failure and stops growing at 2^6. Attempt 1 waits 2 s,
        // attempt 3 waits 8 s, and attempt 6 and later wait 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // Posted on retryHandler so onDestroyView can cancel it if the view goes away first.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        // A failed display reloads at once, without the backoff used for failed loads.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Sends the same Adjust fields as trackAdRevenue, here for the interstitial.
        AdjustAdRevenue analyticsEvent = new AdjustAdRevenue("applovin_max_sdk");
        analyticsEvent.setRevenue(ad.getRevenue(), "USD");
        analyticsEvent.setAdRevenueNetwork(ad.getNetworkName());
        analyticsEvent.setAdRevenueUnit(ad.getAdUnitId());
        analyticsEvent.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(analyticsEvent);
    }

    /**
     * Opens the game's URL in a Custom Tab bound to a single browser package. If that package
     * cannot handle the intent, the ActivityNotFoundException is caught and another browser opens
     * the game. The interstitial reload still runs in both cases.
     */
    @Override
    public void onGameClick(Games game) {
        // Set up the CustomTabsIntent
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar color is set only on API 23 (M) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setToolbarColor(ContextCompat.getColor(getContext(),R.color.dark));
        }
        CustomTabsIntent customTabsIntent = builder.build();

        // Set Chrome as the package to handle the custom tabs intent
        customTabsIntent.intent.setPackage("com.android.chrome");

        // Try opening the link with Chrome; another browser opens it if Chrome is not installed
        try {
            // Parsing and launching both sit inside the try, so when no activity handles the bound
            // package the code falls to the catch below.
            customTabsIntent.intent.setData(Uri.parse(game.getUrl()));
            startActivityForResult(customTabsIntent.intent,REQUEST_CODE_BROWSER);

        } catch (ActivityNotFoundException e) {
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE_BROWSER);
        }

        // Preload the interstitial ad
        interstitialAd.loadAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of a game launch triggers the ad. If the interstitial is ready it is
        // shown now; otherwise a load starts, and onAdLoaded will not show that load once
        // interstitialShown is true.
        if (requestCode == REQUEST_CODE_BROWSER) {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                interstitialAd.loadAd();
            }
        }
    }
}
