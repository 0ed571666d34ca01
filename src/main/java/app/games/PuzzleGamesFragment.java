/*
 * Lists fifty-six game entries in a grid and, on a tap, opens the entry's URL in a Custom Tab that
 * is expected to return a result. View creation fills the list, picks a 3- or 4-column grid from
 * the orientation, and then starts a native ad load into a frame and an interstitial load. Both ad
 * objects live in fields shared by the listener callbacks, the click handler and the result
 * handler. The interstitial shows once on its first successful load and afterwards when a launched
 * game returns. Failed loads are retried on the main thread with a doubling delay.
 */
package app.games;

import android.annotation.SuppressLint;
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
 * The class is its own interstitial listener, its own revenue listener and the adapter's click
 * listener, so all three sets of callbacks reach this one object and share its fields.
 */
public class PuzzleGamesFragment extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {

    /**
     * Resolves to the simple class name, so the lifecycle log lines read "PuzzleGamesFragment".
     */
    public static final String logTag = PuzzleGamesFragment.class.getSimpleName();
    public View rootView;
    public Adapter adapter;
    /**
     * onCreateView swaps in a fresh list before filling it, so a second view creation yields 56
     * entries again, not 112.
     */
    public ArrayList<Games> games = new ArrayList<>();

    /**
     * Sent with the launch in onGameClick and compared in onActivityResult. A result with any
     * other code does not touch the interstitial.
     */
    public static final int REQUEST_CODE = 1001;

    /**
     * Consecutive interstitial load failures. onAdLoadFailed increments it before computing the
     * delay, and a successful load clears it.
     */
    public int retryCount;

    /**
     * Becomes true on the first automatic show in onAdLoaded and is never cleared, so each
     * instance auto-shows at most once, even across view recreation.
     */
    public boolean interstitialShown = false;

    /**
     * Set in onCreateView and destroyed in onDestroyView. The retry runnable, onGameClick and
     * onActivityResult dereference it directly, so they depend on the view having been created.
     */
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Holds the native ad now attached to adContainer so it can be destroyed on replacement or
     * teardown; null before the first load and after onDestroyView.
     */
    public MaxAd nativeAd;
    /**
     * Frame from the inflated layout that receives the native ad view. It is looked up in
     * onCreateView and written by the native ad listener.
     */
    public FrameLayout adContainer;


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PuzzleGamesFragment.
     */
    public static PuzzleGamesFragment newInstance() {
        // No arguments bundle is attached, because nothing in the fragment reads arguments.
        PuzzleGamesFragment fragment = new PuzzleGamesFragment();
        return fragment;
    }

    /**
     * Sends one Adjust revenue event for an ad: source "applovin_max_sdk", the ad's revenue
     * counted as USD, and its network, unit id and placement. It is static so the native loader's
     * lambda can call it without the fragment instance.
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
        // Filters on the code used in onGameClick so results from other launches do not show ads.
        if (requestCode == REQUEST_CODE) {

            // Back from the game: show the interstitial if it is ready, otherwise load it
            if (interstitialAd.isReady()) {
                // showAd is reached only when isReady is true. Otherwise the else branch starts a
                // load, and the ad is not shown when that load finishes if an interstitial was
                // shown before.
                interstitialAd.showAd();
            } else {
                interstitialAd.loadAd();
            }

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Log.i(logTag, "onAttach");

    }

    /**
     * Silences lint's indentation warning for this method only; it has no effect at run time.
     */
    @SuppressLint("SuspiciousIndentation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is not attached here (attachToRoot false), because the fragment manager adds
        // the returned view to the container.
        rootView = inflater.inflate(R.layout.fragment_puzzle_games_list, container, false);

        // Discards any list from an earlier view so the additions below start from empty.
        games = new ArrayList<>();

        // Fifty-six entries follow, shown in this order. Titles keep their stray leading and
        // trailing spaces, and the adapter receives each drawable id as given.
        games.add(new Games("Hexa puzzle ", "https://trynowgames.com/game/hexa-puzzle", "",
                "", R.drawable.hexa_puzzle));
        games.add(new Games("Rocky jetpack ", "https://trynowgames.com/game/rocky-jetpac", "",
                "", R.drawable.rocky_jetpack));
        games.add(new Games("Popstar dress up", "https://trynowgames.com/game/popstar-dress-up", "",
                "", R.drawable.popstar_dress_up));
        games.add(new Games("Mummy candies ", "https://trynowgames.com/game/mummy-candies", "",
                "", R.drawable.mummy_candies));
        games.add(new Games("Going nuts ", "https://trynowgames.com/game/going-nut", "",
                "", R.drawable.going_nuts));
        games.add(new Games("Angry cat shot ", "https://trynowgames.com/game/angry-cat-shot", "",
                "", R.drawable.angry_cat));
        games.add(new Games("Animals crush match3 ", "https://trynowgames.com/game/animals-crush-match3", "",
                "", R.drawable.animal_crush_match));
        games.add(new Games("Funny animals match3 ", "https://trynowgames.com/game/funny-animals-match3", "",
                "", R.drawable.funny_animals_match));
        games.add(new Games("Happy halloween ", "https://trynowgames.com/game/happy-halloween", "",
                "", R.drawable.happy_halloween));
        games.add(new Games("Halloween bubble shooter ", "https://trynowgames.com/game/halloween-bubble-shooter-2", "",
                "", R.drawable.halloween_bubble_shooter));
        games.add(new Games("Handless millionaire ", "https://trynowgames.com/game/handless-millionaire", "",
                "", R.drawable.handless_millionaire));
        games.add(new Games("Bubblegum balloon ", "https://trynowgames.com/game/bubblegum-balloon", "",
                "", R.drawable.bubblegum_balloon));
        games.add(new Games("Block snake ", "https://trynowgames.com/game/block-snake", "",
                "", R.drawable.block_snake));
        games.add(new Games("Breakfast time ", "https://trynowgames.com/game/breakfast-time", "",
                "", R.drawable.breakfast_time));
        games.add(new Games("Block pile ", "https://trynowgames.com/game/block-pile", "",
                "", R.drawable.block_pile));
        games.add(new Games("Girl dress up ", "https://trynowgames.com/game/girl-dress-up", "",
                "", R.drawable.girl_dress_up));
        games.add(new Games("Burger time ", "https://trynowgames.com/game/burger-time", "",
                "", R.drawable.burger_time));
        games.add(new Games("Brickout ", "https://trynowgames.com/game/brickout", "",
                "", R.drawable.brickout));
        games.add(new Games("Aqua Blocks", "https://trynowgames.com/game/aqua-blocks", "",
                "", R.drawable.aqua_blocks));
        games.add(new Games(" Maze Lover", "https://trynowgames.com/game/maze-lover", "",
                "", R.drawable.maze_lover));
        games.add(new Games("Light Rays ", "https://trynowgames.com/game/light-rays", "",
                "", R.drawable.light_rays));
        games.add(new Games("Veggie Rabbit", "https://trynowgames.com/game/veggie-rabbit", "",
                "", R.drawable.veggie_rabbit));
        games.add(new Games("Aquatic Rescue", "https://trynowgames.com/game/aquatic-rescue", "",
                "", R.drawable.aquatic_rescue));
        games.add(new Games("Oh No", "https://trynowgames.com/game/oh-no", "",
                "", R.drawable.oh_no));
        games.add(new Games("Tower Loot", "https://trynowgames.com/game/tower-loot", "",
                "", R.drawable.tower_loot));
        games.add(new Games("Cyberfusion", "https://trynowgames.com/game/cyberfusion", "",
                "", R.drawable.cyberfusion));
        games.add(new Games("Fancy Diver", "https://trynowgames.com/game/fancy-diver", "",
                "", R.drawable.fancy_diver));
        games.add(new Games("Alien Kindergarten", "https://trynowgames.com/game/alien-kindergarten", "",
                "", R.drawable.alien_kindergarten));
        games.add(new Games("Cubes Got Moves", "https://trynowgames.com/game/cubes-got-moves", "",
                "", R.drawable.m_cubes_got_moves));
        games.add(new Games("Jelly Slice", "https://trynowgames.com/game/jelly-slice", "",
                "", R.drawable.m_jelly_slice));
        games.add(new Games("Happy Kittens Puzzle", "https://trynowgames.com/game/happy-kittens-puzzle", "",
                "", R.drawable.m_happy_kittens_puzzle));
        games.add(new Games("Slit Sight", "https://trynowgames.com/game/slit-sight", "",
                "", R.drawable.m_slit_sight));
        games.add(new Games("Laser Locked", "https://trynowgames.com/game/laser-locked", "",
                "", R.drawable.m_laser_locked));
        games.add(new Games("Pixel Slime", "https://trynowgames.com/game/pixel-slime", "",
                "", R.drawable.m_pixel_slime));
        games.add(new Games("Swipe Art Puzzle", "https://trynowgames.com/game/swipe-art-puzzle", "",
                "", R.drawable.m_swipe_art_puzzle));
        games.add(new Games("Bubble Smash", "https://trynowgames.com/game/bubble-smash", "",
                "", R.drawable.m_bubble_smash));
        games.add(new Games("Robotion", "https://trynowgames.com/game/robotion", "",
                "", R.drawable.m_robotion));
        games.add(new Games("Cowboy vs Martians", "https://trynowgames.com/game/cowboy-vs-martians", "",
                "", R.drawable.m_cowboy_vs_martians));
        games.add(new Games("Juicy Dash", "https://trynowgames.com/game/juicy-dash", "",
                "", R.drawable.m_juicy_dash));
        games.add(new Games("Oh Yes", "https://trynowgames.com/game/oh-yes", "",
                "", R.drawable.m_oh_yes));
        games.add(new Games("Sudoku Classic", "https://trynowgames.com/game/sudoku-classic", "",
                "", R.drawable.m_sudoku_classic));
        games.add(new Games("Nut Physics", "https://trynowgames.com/game/nut-physics", "",
                "", R.drawable.m_nut_physics));
        games.add(new Games("Drop Me", "https://trynowgames.com/game/drop-me", "",
                "", R.drawable.m_drop_me));
        games.add(new Games("Box Crush", "https://trynowgames.com/game/box-crush", "",
                "", R.drawable.m_box_crush));
        games.add(new Games("Candy Fiesta", "https://trynowgames.com/game/candy-fiesta", "",
                "", R.drawable.m_candy_fiesta));
        games.add(new Games("2048", "https://trynowgames.com/game/2048-", "",
                "", R.drawable.m_2048));
        games.add(new Games("Jelly Doods", "https://trynowgames.com/game/jelly-doods", "",
                "", R.drawable.m_jelly_doods));
        games.add(new Games("Rescue Juliet", "https://trynowgames.com/game/rescue-juliet", "",
                "", R.drawable.m_rescue_juliet));
        games.add(new Games("Mirror Me", "https://trynowgames.com/game/mirror-me", "",
                "", R.drawable.m_mirror_me));
        games.add(new Games("Jello Go Round", "https://trynowgames.com/game/jello-go-round", "",
                "", R.drawable.m_jello_go_round));
        games.add(new Games("Salazar", "https://trynowgames.com/game/salazar", "",
                "", R.drawable.m_salazar));
        games.add(new Games("Word Finder", "https://trynowgames.com/game/word-finder", "",
                "", R.drawable.m_word_finder));
        games.add(new Games("1212!", "https://trynowgames.com/game/1212", "",
                "", R.drawable.m_1212));
        games.add(new Games("Pop Soap", "https://your-property-id.play.gamezop.com/g/SJX7TGkDq1X", "",
                "", R.drawable.m_pop_soap));
        games.add(new Games("Blackbeards Island", "https://trynowgames.com/game/blackbeards-island", "",
                "", R.drawable.m_blackbeards_island));
        games.add(new Games("Tic Tac Toe 11", "https://trynowgames.com/game/tic-tac-toe-11", "",
                "", R.drawable.m_tic_tac_toe));


        //--------------------this is for setting the game list--------------

        RecyclerView gameRecyclerView = rootView.findViewById(R.id.fragment_puzzle_games_list_RecyclerView);

        // Taps are routed to onGameClick. The adapter gets the same list that is filled above.
        GameitemAdapter gameAdapter = new GameitemAdapter(requireContext(), games, this::onGameClick);

        // Portrait uses 3 columns, so 56 entries take 18 full rows plus one row of 2. Landscape
        // uses 4 columns, giving exactly 14 rows. Any other reported orientation leaves the grid
        // with no layout manager and no adapter.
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
        // Native ad revenue goes through the same static helper used for the interstitial's
        // fields, so both ad types report identical event shapes.
        nativeAdLoader.setRevenueListener(ad -> {
            // Optional: Add ad revenue tracking
            trackAdRevenue(ad);
        });
        // The listener is attached before loadAd below so the first result is delivered to it.
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    // Without this, each reload would leave the earlier ad alive, because only the
                    // latest ad is kept in the field.
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adContainer.removeAllViews();
                // removeAllViews runs first, so the frame holds only the newest native ad view.
                adContainer.addView(nativeAdView);

            }

            // A failed native load is left as is: there is no retry, and the frame keeps its
            // current content.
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
        // A single load per view; a fresh one happens only when the view is created again.
        nativeAdLoader.loadAd();
        //-----------------------------------------------------------------------------------

        // Initialize Interstitial Ad

        //ApplovinInterstitial-----------
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        // Routes onAdLoaded, onAdLoadFailed and the display callbacks, plus onAdRevenuePaid, to
        // this fragment.
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        // Its first success reaches onAdLoaded, which shows it at once because interstitialShown
        // is still false.
        interstitialAd.loadAd();


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels retries still waiting in the main-thread queue before the interstitial they
        // would reload is destroyed.
        retryHandler.removeCallbacksAndMessages(null);

        // De allocate the interstitial
        interstitialAd.destroy();

        // De allocate the Native ad
        if (nativeAd != null) {
            // Destroys the held ad first, then the loader, then clears the field so nothing refers
            // to the freed ad.
            nativeAdLoader.destroy(nativeAd);
        }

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
            // Shows immediately and marks the flag, so later loads wait for the player to come
            // back from a game.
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
        // The delay doubles per failure and is capped by min(6, …): failures 1, 2, 4 and 6 give 2,
        // 4, 16 and 64 seconds, and failure 10 still gives 64 seconds.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // Posting on the main-looper handler keeps the retry on the UI thread and lets
        // onDestroyView cancel it.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reloads the same interstitial field; a further failure re-enters onAdLoadFailed
                // with a larger retryCount.
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    /**
     * A display failure consumes the ready ad, so a new load begins at once.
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
        // Interstitial revenue arrives here through MaxAdRevenueListener and is reported with the
        // same fields as trackAdRevenue.
        AdjustAdRevenue e = new AdjustAdRevenue("applovin_max_sdk");
        e.setRevenue(ad.getRevenue(), "USD");
        e.setAdRevenueNetwork(ad.getNetworkName());
        e.setAdRevenueUnit(ad.getAdUnitId());
        e.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(e);
    }

    @Override
    public void onGameClick(Games game) {
        // The URL comes straight from the tapped entry; Uri.parse inside the try turns it into the
        // intent data.
        String url = game.getUrl();
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The colored toolbar is set only on API 23 (M) and newer; below that the tab uses its
        // default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
        CustomTabsIntent customTabsIntent = builder.build();
        // Pins the tab to a single browser package. If that package is not installed, the launch
        // below throws and is caught, and another browser opens the game.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            // The data is set inside the try block, and the fallback receives the same intent, so
            // both launch paths open the same URL.
            customTabsIntent.intent.setData(Uri.parse(url));
            startActivityForResult(customTabsIntent.intent, REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE);
        }
        // The load starts right after the launch, so an interstitial may be ready by the time
        // onActivityResult checks isReady.
        interstitialAd.loadAd();


    }


}
