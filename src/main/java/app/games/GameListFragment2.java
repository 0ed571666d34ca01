/*
 * Shows a grid of game tiles that open their game pages in a Chrome Custom Tab, and runs AppLovin
 * MAX native and interstitial ads around it, reporting ad revenue to Adjust. onCreateView builds
 * the game list, binds it to a three- or four-column grid, starts a native ad load into the ad
 * container, and creates and loads the interstitial with this fragment as its listener. The first
 * interstitial that loads is shown at once; later ones are shown when a game tab returns through
 * onActivityResult. Failed interstitial loads are retried with growing delays on retryHandler, and
 * onDestroyView cancels those retries and destroys every ad object. onActivityResult, onGameClick
 * and onDestroyView all use interstitialAd, so they rely on onCreateView having run first.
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
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import app.resources.R;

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

/**
 * The fragment is itself the interstitial's load and revenue listener and the adapter's click
 * target, so every ad callback and tile tap lands on this one instance and its shared fields.
 */
public class GameListFragment2 extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {

    public static final String TAG = GameListFragment2.class.getSimpleName();

    /**
     * Passed to startActivityForResult when a game opens and matched in onActivityResult; results
     * with any other request code are left to the superclass only.
     */
    public static final int CHROME_REQUEST_CODE = 1001;
    /**
     * Replaced by a fresh list in each onCreateView, so a recreated view starts from the same
     * entries instead of appending a second copy.
     */
    public ArrayList<Games> games = new ArrayList<>();
    public FrameLayout nativeAdContainer;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad currently in the container, kept so the next load or onDestroyView can destroy
     * it; null until the first native ad loads and again after onDestroyView.
     */
    public MaxAd nativeAd;
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts consecutive interstitial load failures and is the exponent of the retry delay;
     * onAdLoaded sets it back to 0.
     */
    public int retryCount;
    public Adapter adapter;
    /**
     * Becomes true once onAdLoaded has shown an interstitial. onDestroyView does not clear it, so
     * a view recreated in the same fragment instance no longer gets an ad shown straight after
     * load.
     */
    public boolean interstitialShown = false;

    public View rootView;


    public static GameListFragment2 newInstance() {
        return new GameListFragment2();
    }

    /**
     * Event fired when any fragment activity finishes with results
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither resultCode nor data is read: any return carrying CHROME_REQUEST_CODE counts as
        // the game tab having closed, whether or not the user did anything there.
        super.onActivityResult(requestCode, resultCode, data);

        // if the request code matches our custom tab request code, we can assume it's what we want to do
        if (requestCode == CHROME_REQUEST_CODE) {
            //  load ad after load a chrome tab
            if (interstitialAd.isReady()) {
                // onAdHidden does nothing, so after this ad is dismissed no new interstitial is
                // loaded until the next game tap calls loadAd.
                interstitialAd.showAd();

            } else {
                // Once loaded, onAdLoaded shows it only while interstitialShown is false;
                // otherwise it stays ready for the next return from a tab.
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

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_games1, container, false);

        // The returned activity is discarded; the call only throws IllegalStateException if the
        // fragment is not attached, before any view setup below runs.
        requireActivity();

        //GAME LISTVIEW
        games = new ArrayList<Games>();
        // Tiles appear in the order added here. Each entry is a title, a game page URL, two empty
        // strings and the drawable used for its tile.
        games.add(new Games("Battle of Tanks", "https://trynowgames.com/game/battle-of-tanks", "", "", R.drawable.battle_of_tanks));
        games.add(new Games("Clash of Tanks ", "https://trynowgames.com/game/clash-of-tanks", "", "", R.drawable.clash_of_tanks));
        games.add(new Games("Fireboy and Watergirl 6: Fairy Temple", "https://trynowgames.com/game/fireboy-and-watergirl-6--fairy-temple", "", "", R.drawable.fireboy_and_watergirl_6));
        games.add(new Games(" 3d Billiard 8 ball Pool", "https://trynowgames.com/game/3d-billiard-8-ball-pool", "", "", R.drawable.billiard_3d_8_ball_pool));
        games.add(new Games("Billiards Pool ", "https://trynowgames.com/game/billiards-pool-", "", "", R.drawable.billiards_pool));
        games.add(new Games("Paper.IO 2 ", "https://trynowgames.com/game/paper-io-2", "", "", R.drawable.paper_io_2));
        games.add(new Games("City Car Stunt 3", "https://trynowgames.com/game/city-car-stunt-3", "", "", R.drawable.city_car_stunt_3));
        games.add(new Games("Fall Boys Ultimate Race Tournament Multiplayer ", "https://trynowgames.com/game/fall-boys-ultimate-race-tournament-multiplayer", "", "", R.drawable.fall_boys_ultimate_race));
        games.add(new Games("Shooting Blocky Combat Swat GunGame Survival", "https://trynowgames.com/game/shooting-blocky-combat-swat-gungame-survival", "", "", R.drawable.shooting_blocky_combat));
        games.add(new Games(" Two Bike Stunts", "https://trynowgames.com/game/two-bike-stunts", "", "", R.drawable.two_bike_stunts));
        games.add(new Games("Ludo Online Xmas", "https://trynowgames.com/game/ludo-online-xmas", "", "", R.drawable.ludo_online_xmas));
        games.add(new Games(" Wormo.io", "https://trynowgames.com/game/wormo-io", "", "", R.drawable.wormo_io));
        games.add(new Games("Worms Zone a Slithery Snake", "https://trynowgames.com/game/worms-zone-a-slithery-snake", "", "", R.drawable.worms_zone));
        games.add(new Games(" Game Station", "https://trynowgames.com/game/game-station", "", "", R.drawable.game_station));
        games.add(new Games(" HappySharks.io", "https://trynowgames.com/game/happysharks-io", "", "", R.drawable.happy_sharks_io));
        games.add(new Games("SoniK Run", "https://trynowgames.com/game/sonik-run", "", "", R.drawable.sonik_run));
        games.add(new Games("Drunken Boxing 2 ", "https://trynowgames.com/game/drunken-boxing-2", "", "", R.drawable.drunken_boxing_2));
        games.add(new Games("Workmate Sweetness", "https://trynowgames.com/game/wormate-sweetnes", "", "", R.drawable.wormate_sweetness));
        games.add(new Games("Wormeat.io Online cc", "https://trynowgames.com/game/wormeat-io-online-cc", "", "", R.drawable.wormeat_io));
        games.add(new Games("Candy Crush - puzzle match", "https://trynowgames.com/game/pendy-crush---puzzle-match", "", "", R.drawable.candy_crush));
        games.add(new Games("Dames Online Elite ", "https://trynowgames.com/game/dames-online-elite", "", "", R.drawable.dames_online_elite));
        games.add(new Games("Eat other fish", "https://trynowgames.com/game/eat-other-fish2", "", "", R.drawable.eat_other_fish));
        games.add(new Games("Fireboy and Watergirl 3: In The Forest Temple ", "https://trynowgames.com/game/fireboy-and-watergirl-3--in-the-forest-temple", "", "", R.drawable.fireboy_and_watergirl_3));
        games.add(new Games("Fireboy and Watergirl 5 Elements", "https://trynowgames.com/game/fireboy-and-watergirl-5-elements", "", "", R.drawable.fireboy_and_watergirl_5));
        games.add(new Games(" Money Movers 3", "https://trynowgames.com/game/money-movers-3", "", "", R.drawable.money_movers_3));
        games.add(new Games("Money Movers 2", "https://trynowgames.com/game/money-movers-2", "", "", R.drawable.money_movers_2));
        games.add(new Games("Money Movers ", "https://trynowgames.com/game/money-movers", "", "", R.drawable.money_movers));
        games.add(new Games("Master Checkers Multiplayer", "https://trynowgames.com/game/master-checkers-multiplayer", "", "", R.drawable.master_checkers));
        games.add(new Games(" Hexagon Fall", "https://trynowgames.com/game/hexagon-fall", "", "", R.drawable.hexagon_fall));
        games.add(new Games("Shipnt.io", "https://trynowgames.com/game/shipnt-io", "", "", R.drawable.shipnt_io));
        games.add(new Games("Color Block ", "https://trynowgames.com/game/color-block", "", "", R.drawable.color_block));
        games.add(new Games("Neon Water", "https://trynowgames.com/game/neon-water", "", "", R.drawable.neon_water));
        games.add(new Games(" Disco Sheep", "https://trynowgames.com/game/disco-sheep", "", "", R.drawable.disco_sheep));
        games.add(new Games("Viking Tomahawk", "https://trynowgames.com/game/viking-tomahawk", "", "", R.drawable.viking_tomahawk));
        games.add(new Games("Backgammon  ", "https://trynowgames.com/game/backgammonia", "", "", R.drawable.backgammon));
        games.add(new Games("Xmas Rooftop Battles", "https://trynowgames.com/game/xmas-rooftop-battles", "", "", R.drawable.xmas_rooftop_battles));
        games.add(new Games(" Fish Eat Getting Big", "https://trynowgames.com/game/fish-eat-getting-big", "", "", R.drawable.fish_eat_getting_big));
        games.add(new Games("Nail Art Game", "https://trynowgames.com/game/nail-art-game", "", "", R.drawable.nail_art_game));
        games.add(new Games(" Angela Tom Perfect Valentine", "https://trynowgames.com/game/angela-tom-perfect-valentine", "", "", R.drawable.angela_tom_perfect_valentine));
        games.add(new Games("Lines to Fills Online", "https://trynowgames.com/game/lines-to-fills-online", "", "", R.drawable.lines_to_fills));
        games.add(new Games(" Diys-Makeup-Games", "https://trynowgames.com/game/diys-makeup-games", "", "", R.drawable.diys_makeup_games));
        games.add(new Games("Angela Dress up Game", "https://trynowgames.com/game/angela-dress-up-game", "", "", R.drawable.angela_dress_up));
        games.add(new Games(" Fashion Short Hair Dress up", "https://trynowgames.com/game/fashion-short-hair-dress-up", "", "", R.drawable.fashion_short_hair));
        games.add(new Games("Salon Beauty Makeup ", "https://trynowgames.com/game/salon-beauty-makeup-", "", "", R.drawable.salon_beauty_makeup));
        games.add(new Games("Daisy Bunny Dress up ", "https://trynowgames.com/game/daisy-bunny-dress-up", "", "", R.drawable.daisy_bunny_dress_up));
        games.add(new Games("Drunken Duel 2 Players", "https://trynowgames.com/game/drunken-duel-2-players", "", "", R.drawable.drunken_duel));
        games.add(new Games(" Steve and Alex", "https://trynowgames.com/game/steve-and-alex", "", "", R.drawable.steve_and_alex));
        games.add(new Games("Snakes and Ladder", "https://trynowgames.com/game/snakes-and-ladder", "", "", R.drawable.snakes_and_ladder));
        games.add(new Games(" Battle Wheels", "https://trynowgames.com/game/battle-wheels", "", "", R.drawable.battle_wheels));
        games.add(new Games("FIREBOY AND WATERGIRL 1 FOREST TEMPLE", "https://trynowgames.com/game/fireboy-and-watergirl-1-forest-temple", "", "", R.drawable.fireboy_and_watergirl_1));
        games.add(new Games("Carrom Clash ", "https://trynowgames.com/game/carrom-clash", "", "", R.drawable.carrom_clash));
        games.add(new Games("Fish Eat Fish", "https://trynowgames.com/game/fish-eat-fish", "", "", R.drawable.fish_eat_fish));
        games.add(new Games(" Tunnel Rush", "https://trynowgames.com/game/tunnel-rush", "", "", R.drawable.tunnel_rush));
        games.add(new Games("Ball Runner 3D", "https://trynowgames.com/game/ball-runner-3d", "", "", R.drawable.ball_runner_3d));
        games.add(new Games("Weee... ", "https://trynowgames.com/game/weee---", "", "", R.drawable.weee));
        games.add(new Games("Fish Eat Fish 2", "https://trynowgames.com/game/fish-eat-fish-2", "", "", R.drawable.fish_eat_fish_2));
        games.add(new Games(" Air Hockey Glow: 2 Players", "https://trynowgames.com/game/air-hockey-glow--2-players", "", "", R.drawable.air_hockey_glow));
        games.add(new Games("Nightmare Runners", "https://trynowgames.com/game/nightmare-runners", "", "", R.drawable.nightmare_runners));
        games.add(new Games("Gang Fall Party ", "https://trynowgames.com/game/gang-fall-party", "", "", R.drawable.gang_fall_party));
        games.add(new Games("Pingpong Dot", "https://trynowgames.com/game/pingpong-dot", "", "", R.drawable.pingpong_dot));
        games.add(new Games("SORT THEM ALL GAME ", "https://trynowgames.com/game/sort-them-all-game", "", "", R.drawable.sort_them_all));
//end Game listview

        //gamegrid view

        RecyclerView gameRecyclerView = rootView.findViewById(R.id.games_recycler);
        // this::onGameClick routes taps on a tile to onGameClick below, which opens that game in
        // a Chrome Custom Tab.
        GameitemAdapter adapter = new GameitemAdapter(requireContext(), games, this::onGameClick);

        // Portrait gives 3 columns and landscape 4. If orientation is neither, for example
        // ORIENTATION_UNDEFINED, neither branch runs and the recycler gets no layout manager or
        // adapter.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            gameRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            gameRecyclerView.setAdapter(adapter);

        }
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape
            gameRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            gameRecyclerView.setAdapter(adapter);

        }

        // The native ad view is placed in this container by onNativeAdLoaded below.
        nativeAdContainer = rootView.findViewById(R.id.adContainer);
        // A new loader is made for each created view; onDestroyView destroys it along with its
        // last ad.
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getContext());
        // Native revenue goes through the static reportRevenue, while interstitial revenue arrives
        // in onAdRevenuePaid; both build the same Adjust event.
        nativeAdLoader.setRevenueListener(GameListFragment2::reportRevenue);
        // Only onNativeAdLoaded acts. Clicks, expiry and load failures do nothing, so after a
        // failed load the container keeps whatever it showed and no new native load is made while
        // this view exists.
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {

            }

            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (GameListFragment2.this.nativeAd != null) {
                    // The old ad is destroyed before its reference is overwritten on the next
                    // line; afterwards nothing here would hold it to release it.
                    GameListFragment2.this.nativeAdLoader.destroy(GameListFragment2.this.nativeAd);
                }

                // Save ad for cleanup.
                GameListFragment2.this.nativeAd = ad;

                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                // removeAllViews just above keeps the container to at most one ad view, even when
                // a later load replaces the current ad.
                nativeAdContainer.addView(nativeAdView);

            }
        });
        // The load is asynchronous; its outcome comes back only through the listener set above.
        nativeAdLoader.loadAd();

////ad load
        this.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        // Routes load, display and failure events to onAdLoaded, onAdLoadFailed, onAdDisplayFailed
        // and the other MaxAdListener methods of this fragment.
        this.interstitialAd.setListener(this);
        this.interstitialAd.setRevenueListener(this);
        // interstitialShown is still false on a fresh fragment, so if this load succeeds
        // onAdLoaded shows the ad right away.
        this.interstitialAd.loadAd();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each pending Runnable calls loadAd on interstitialAd, which is destroyed just below;
        // removing them first stops a delayed retry from running after this view is gone.
        retryHandler.removeCallbacksAndMessages(null);
        // Clean up the ad when the user's interaction with the app has stopped and the ad elements are out of view
        // You can also destroy ads if you know the user is unlikely to return
        this.interstitialAd.destroy();

        // Null when no native ad ever loaded, in which case only the loader itself is destroyed.
        if (this.nativeAd != null) {
            nativeAdLoader.destroy(this.nativeAd);
        }

        this.nativeAdLoader.destroy();
        // Cleared so a later onNativeAdLoaded or teardown does not destroy the same ad a second
        // time.
        this.nativeAd = null;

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
     * Static so it can be passed as a method reference to setRevenueListener. Revenue is sent as
     * USD, with network, ad unit and placement copied from the ad, under the source string that
     * names the mediation SDK to Adjust.
     */
    public static void reportRevenue(final MaxAd ad) {
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");

        adRevenue.setRevenue(ad.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(ad.getNetworkName());
        adRevenue.setAdRevenueUnit(ad.getAdUnitId());
        adRevenue.setAdRevenuePlacement(ad.getPlacement());

        Adjust.trackAdRevenue(adRevenue);
    }

    //ads section
    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        // Only the first successful load is shown here; every later load leaves the ad ready for
        // onActivityResult to show.
        if (!interstitialShown) {
            // isReady is checked too, so an ad reported loaded but not ready is neither shown nor
            // marked as shown.
            if (this.interstitialAd != null && this.interstitialAd.isReady()) {
                this.interstitialAd.showAd();
                interstitialShown = true;
            }
        }
        // Reset retry attempt
        retryCount = 0;

    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {

        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryCount++;
        // After the first failure retryCount is 1, so 2^1 = 2 s = 2000 ms; the third waits 8000
        // ms, the fifth 32000 ms, and from the sixth on Math.min holds the exponent at 6, so each
        // retry waits 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // Posted to the main-thread handler so the reload runs on the main looper and can be
        // cancelled in one call from onDestroyView.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GameListFragment2.this.interstitialAd.loadAd();
            }
        }, delayMillis);

    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        // Reloads at once, without a delay and without touching retryCount; a failure of this load
        // then enters the backoff in onAdLoadFailed.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Builds the same Adjust event as reportRevenue, for interstitial revenue passed in
        // through MaxAdRevenueListener.
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("applovin_max_sdk");

        adRevenue.setRevenue(ad.getRevenue(), "USD");
        adRevenue.setAdRevenueNetwork(ad.getNetworkName());
        adRevenue.setAdRevenueUnit(ad.getAdUnitId());
        adRevenue.setAdRevenuePlacement(ad.getPlacement());

        Adjust.trackAdRevenue(adRevenue);
    }


    @Override
    public void onGameClick(Games game) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // modify toolbar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The toolbar colour is set only on API 23 and newer; older devices get the default
            // toolbar colour.
            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
        }

        // setPackage limits the intent to Chrome. If Chrome is missing, starting it throws
        // ActivityNotFoundException, which is caught, and another browser opens it. Starting with
        // CHROME_REQUEST_CODE is what routes the closed tab back through onActivityResult. The
        // interstitial load after the try runs in both cases.
        CustomTabsIntent customTabsIntent = builder.build();
        // Set the custom tab package, to let Android know
        // this request is to launch a custom tab, not a normal application
        customTabsIntent.intent.setPackage("com.android.chrome");

        try {
            // we launch to url to chrome via custom tab
            Intent intent = customTabsIntent.intent;
            // The URL is set on the shared customTabsIntent.intent before the launch, so the
            // fallback in the catch block receives an intent that already carries the game's
            // address.
            intent.setData(Uri.parse(game.getUrl()));

            // note that we must use startActivityForResult() if we
            // want the onActivityResult() event to be trigger
            startActivityForResult(intent, CHROME_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Chrome is not installed: another browser opens the game.
            BrowserFallback.open(this, customTabsIntent.intent, CHROME_REQUEST_CODE);
        }

        //  load ad after load a chrome tab
        interstitialAd.loadAd();

    }
}
