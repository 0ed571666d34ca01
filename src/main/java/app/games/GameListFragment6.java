/*
 * Shows a fixed grid of web games, opens a tapped game's page in a custom tab, and runs a native
 * ad and an interstitial ad around that flow. onCreateView builds the game list, picks a three- or
 * four-column grid by orientation, then starts loading both ads, and the first interstitial to
 * load is shown at once. Each tap launches the page with REQUEST_CODE and starts another
 * interstitial load, which onActivityResult shows on return if it is ready. Failed interstitial
 * loads are retried with backoff on retryHandler, revenue from both ad kinds goes to Adjust, and
 * onDestroyView tears down the ads and any pending retries.
 */
package app.games;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import android.os.Handler;
import android.os.Looper;

public class GameListFragment6 extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {
   /**
    * Links the custom-tab launch in onGameClick to the check in onActivityResult; both must use
    * the same value.
    */
   private static final int REQUEST_CODE = 1001;
    private static final String TAG = GameListFragment6.class.getSimpleName();
    /**
     * Inflated layout for the current view; onCreateView replaces it each time the view is
     * rebuilt.
     */
    private View rootView;
    private  android.widget.Adapter adapter;
    /**
     * The native ad now in nativeAdContainer, kept so it can be destroyed when a newer one
     * replaces it or the view goes away; null until the first load and after onDestroyView.
     */
    private MaxAd nativeAd;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Created in onCreateView and used by the click, result and retry paths, so those paths expect
     * onCreateView to have run first.
     */
    private MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    /**
     * Set once the first loaded interstitial has been shown from onAdLoaded, so later successful
     * loads only make an ad ready and leave showing it to onActivityResult.
     */
    private boolean interstitialShown = false;

    /**
     * Count of interstitial load failures since the last success; onAdLoadFailed raises it to grow
     * the retry delay, and onAdLoaded sets it back to zero.
     */
    private int retryAttempt;
    /**
     * Entries bound to the grid; each tap hands the tapped entry to onGameClick.
     */
    private ArrayList<Games>games=new ArrayList<>();
    private FrameLayout nativeAdContainer;
    /**
     * Takes no arguments, so every instance starts in the same state and onCreateView supplies all
     * of its data.
     */
    public static GameListFragment6 newInstance() {
        return new GameListFragment6();
    }

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment, for
     * example after a configuration change.
     */
    public GameListFragment6() {
    }


    /**
     * Reports one native ad's revenue to Adjust as a USD amount, tagged with the source name, ad
     * network, ad unit and placement; the native loader's revenue listener calls it for each paid
     * event.
     */
    private static void trackAdRevenue(MaxAd ad) {
        AdjustAdRevenue event = new AdjustAdRevenue("applovin_max_sdk");
        event.setRevenue(ad.getRevenue(), "USD");
        event.setAdRevenueNetwork(ad.getNetworkName());
        event.setAdRevenueUnit(ad.getAdUnitId());
        event.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(event);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the custom tab launched in onGameClick reach this branch; if the
        // interstitial is ready it is shown, otherwise a load starts. An ad from that load is
        // shown on arrival only while interstitialShown is still false.
        if (requestCode == REQUEST_CODE) {
            if (interstitialAd.isReady()){
                interstitialAd.showAd();
            }else {
                interstitialAd.loadAd();
            }
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach, onPause and onResume only log the lifecycle step under TAG and add no
        // behaviour.
        Log.i(TAG, "onAttach");
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_games4, container, false);
        getLayoutInflater();
        // The list is rebuilt here rather than kept from the field initializer, so a fragment
        // whose view is created again does not append a second copy of every entry.
        games=new ArrayList<>();
        // Each entry holds a title, the page URL that onGameClick opens, two empty strings and a
        // drawable resource; the grid shows them in this order.
        games.add(new Games("Fashion Princesses And Balloon Festival ", "https://trynowgames.com/game/fashion-princesses-and-balloon-festival", "","", R.drawable.fashion_princesses_and_balloon_festival));
        games.add(new Games(" Princesses Great Reunion", "https://trynowgames.com/game/princesses-great-reunion", "","", R.drawable.princesses_great_reunion));
        games.add(new Games("Elsa's Ice Cream Cone", "https://trynowgames.com/game/elsa-s-ice-cream-cone", "","",  R.drawable.elsa_s_ice_cream_cone));
        games.add(new Games(" Elsa And Nemo's Costume Show", "https://trynowgames.com/game/elsa-and-nemo-s-costume-show", "","",  R.drawable.elsa_and_nemo_s_costume_show));
        games.add(new Games("Subway Princess Run", "https://trynowgames.com/game/subway-princess-run", "","",  R.drawable.subway_princess_run));
        games.add(new Games("Boyfriend Does My Makeup ", "https://trynowgames.com/game/boyfriend-does-my-makeup", "","",  R.drawable.boyfriend_does_my_makeup));
        games.add(new Games("Adventure Wedding", "https://trynowgames.com/game/adventure-wedding", "","",  R.drawable.adventure_wedding));
        games.add(new Games("Elsa Elf Princess Party ", "https://trynowgames.com/game/elsa-elf-princess-party", "","",  R.drawable.elsa_elf_princess_party));
        games.add(new Games("Sonic Dress Up ", "https://trynowgames.com/game/sonic-dress-up", "","",  R.drawable.sonic_dressup));
        games.add(new Games("Popstar Dress Up ", "https://trynowgames.com/game/popstar-dress-up", "","",  R.drawable.popstar_dressup));
        games.add(new Games("YUMMY TAC", "https://trynowgames.com/game/yummy-tac", "","",  R.drawable.yummy_tac));
        games.add(new Games(" Fishdom", "https://trynowgames.com/game/fishdom", "","",  R.drawable.fishdom));
        games.add(new Games("Phone Case DIY 2", "https://trynowgames.com/game/phone-case-diy-2", "","",  R.drawable.phone_case_diy_2));
        games.add(new Games(" Goldie Princess Realife Shopping", "https://trynowgames.com/game/goldie-princess-realife-shopping", "","",  R.drawable.goldie_princess_realife_shopping));
        games.add(new Games("Fashion Nail Salon", "https://trynowgames.com/game/fashion-nail-salon", "","",  R.drawable.fashion_nail_salon) );
        games.add(new Games("Pop Us 2", "https://trynowgames.com/game/pop-us-2", "","",  R.drawable.pop_us_2));
        games.add(new Games(" Violet Dream Castle Clean", "https://trynowgames.com/game/violet-dream-castle-clean", "","",  R.drawable.violet_dream_castle_clean));
        games.add(new Games("Pizza Maker Cooking", "https://trynowgames.com/game/pizza-maker-cooking", "","",  R.drawable.pizza_maker_cooking) );
        games.add(new Games("Donuts Cooking Challenge Game ", "https://trynowgames.com/game/donuts-cooking-challenge-game", "","",  R.drawable.donuts_cooking_challenge_game));
        games.add(new Games("Mermaid Newborn Baby Care", "https://trynowgames.com/game/mermaid-newborn-baby-care", "","",  R.drawable.mermaid_newborn_baby_care));
        games.add(new Games("My Leopard Baby Care ", "https://trynowgames.com/game/my-leopard-baby-care", "","",  R.drawable.my_leopard_baby_care ));
        games.add(new Games(" Princess Dream Sweet Bakery", "https://trynowgames.com/game/princess-dream-sweet-bakery", "","",  R.drawable.princess_dream_sweet_bakery));
        games.add(new Games("Valentine Day Couples Goal", "https://trynowgames.com/game/valentine-day-couples-goal", "","",  R.drawable.valentine_day_couples_goal));
        games.add(new Games("Wedding Dress Maker - Design &amp; Style ", "https://trynowgames.com/game/wedding-dress-maker---design--amp--style", "","",  R.drawable.wedding_dress_maker___design__amp__style));
        games.add(new Games("Snowboarder Girl", "https://trynowgames.com/game/snowboarder-girl", "","",  R.drawable.snowboarder_girl));
        games.add(new Games("Dream Doll Boutique", "https://trynowgames.com/game/dream-doll-boutique", "","",  R.drawable.dream_doll_boutique ));
        games.add(new Games("Pizza Cooking Game", "https://trynowgames.com/game/pizza-cooking-game", "","",  R.drawable.pizza_cooking_game));
        games.add(new Games("Barbie Cake Decorate ", "https://trynowgames.com/game/barbie-cake-decorate", "","",  R.drawable.barbie_cake_decorate));
        games.add(new Games("Monster High Draculaura", "https://trynowgames.com/game/monster-high-dracularua", "","",  R.drawable.monster_high_dracularua));
        games.add(new Games("Vlinder Girl Dress Up ", "https://trynowgames.com/game/vlinder-girl-dress-up", "","",  R.drawable.vlinder_girl_dress_up));
        games.add(new Games("Fracture Emergency Surgery", "https://trynowgames.com/game/fracture-emergency-surgery", "","",  R.drawable.fracture_emergency_surgery));
        games.add(new Games(" My Ice Cream Shop", "https://trynowgames.com/game/my-ice-cream-shop", "","",  R.drawable.my_ice_cream_shop));
        games.add(new Games( " Genshin Impact (Part 1) - Test - Characters", "https://trynowgames.com/game/genshin-impact--part-1----test---characters", "","",  R.drawable.genshin_impact__part_1____test___characters));
        games.add(new Games(" Cat Princess Dress up", "https://trynowgames.com/game/cat-princess-dress-up", "","",  R.drawable.cat_princess_dress_up));
        games.add(new Games("Body Race 2023", "https://trynowgames.com/game/body-race-2023", "","",  R.drawable.body_race_2023));
        games.add(new Games(" Wedding Makeover Salon - Wedding Artist", "https://trynowgames.com/game/wedding-makeover-salon---wedding-artist", "","",  R.drawable.wedding_makeover_salon_wedding_artist));
        games.add(new Games(" Cooking Restaurant Game 2023", "https://trynowgames.com/game/cooking-restaurant-game-2023", "","",  R.drawable.cooking_restaurant_game_2023 ));
        games.add(new Games("Celebrity RiRi All Around The Fashion", "https://trynowgames.com/game/celebrity-riri-all-around-the-fashion", "","",  R.drawable.celebrity_riri_all_around_the_fashion));
        games.add(new Games(" Barbie Angel Dress up", "https://trynowgames.com/game/barbie-angel-dress-up", "","",  R.drawable.barbie_angel_dress_up));
        games.add(new Games("Valentines School Bus 3D Parking", "https://trynowgames.com/game/valentines-school-bus-3d-parking", "","",  R.drawable.valentines_school_bus_3d_parking));
        games.add(new Games( " Sad Princess Nina", "https://trynowgames.com/game/sad-princess-nina", "","",  R.drawable.sad_princess_nina));
        games.add(new Games("Mario Dress Up", "https://trynowgames.com/game/mario-dressup", "","",  R.drawable.mario_dressup));
        games.add(new Games( "Ladybug And Chat Noir Room Makeover ", "https://trynowgames.com/game/ladybug-and-chat-noir-room-makeover", "","",  R.drawable.ladybug_and_chat_noir_room_makeover));
        games.add(new Games("Princess's Campus Love ", "https://trynowgames.com/game/princess-s-campus-love", "","",  R.drawable.princess_s_campus_love));
        games.add(new Games( "Ice Queen Vaccines Injection", "https://trynowgames.com/game/ice-queen-vaccines-injection", "","",  R.drawable.ice_queen_vaccines_injection));
        games.add(new Games( "Ladybug Secret Mission ", "https://trynowgames.com/game/ladybug-secret-mission", "","",  R.drawable.ladybug_secret_mission));
        games.add(new Games( "Queen Of Glitter Prom Ball", "https://trynowgames.com/game/queen-of-glitter-prom-ball25", "","",  R.drawable.queen_of_glitter_prom_ball25));
        games.add(new Games( " Dress your Barbie for a Wedding", "https://trynowgames.com/game/dress-your-barbie-for-a-wedding", "","",  R.drawable.dress_your_barbie_for_a_wedding));
        games.add(new Games( "agc game", "https://trynowgames.com/game/agc-game", "","",  R.drawable.agc_game));
        games.add(new Games( " Kimono Fashion", "https://trynowgames.com/game/kimono-fashion", "","",  R.drawable.kimono_fashion));


        RecyclerView recyclerView = rootView.findViewById(R.id.game_recycleview);
        // Taps in the adapter come back through the method reference to onGameClick.
        GameitemAdapter adapter=new GameitemAdapter(requireContext(),games,this::onGameClick);
        // Portrait gets three columns and landscape four; if the configuration reports neither
        // orientation, the grid gets no layout manager and no adapter.
        if (getActivity().getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            recyclerView.setAdapter(adapter);
        }
        if (getActivity().getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE ){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
            recyclerView.setAdapter(adapter);
        }
        nativeAdContainer = rootView.findViewById(R.id.native_ad_container);

        nativeAdLoader = new MaxNativeAdLoader( "YOUR_NATIVE_AD_UNIT_ID", getContext() );
        // Revenue from each native ad goes through trackAdRevenue.
        nativeAdLoader.setRevenueListener( nativeAd -> trackAdRevenue(nativeAd) );
        nativeAdLoader.setNativeAdListener( new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if ( nativeAd != null ) {
                    // Frees the ad being replaced before its reference in nativeAd is overwritten.
                    nativeAdLoader.destroy( nativeAd );
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView( nativeAdView );
            }

            // A failed native load leaves the container as it was and starts no retry, so this
            // view gets no native ad after that.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback.
            }

            @Override
            public void onNativeAdExpired(final MaxAd ad) {
                // Optional expiration callback.
            }
        } );

        // Load a native ad.
        nativeAdLoader.loadAd();
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID",getActivity());
        // The fragment handles both load events and revenue events for the interstitial, so
        // onAdLoaded, onAdLoadFailed and onAdRevenuePaid all see this ad.
        interstitialAd.setListener(GameListFragment6.this);
        interstitialAd.setRevenueListener(GameListFragment6.this);
        // The first load that succeeds is shown at once by onAdLoaded.
        interstitialAd.loadAd();
        return rootView;



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping pending retries first keeps a delayed loadAd from running on the interstitial
        // destroyed on the next line.
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        // The held native ad is destroyed before its loader, then the reference is cleared so a
        // rebuilt view starts with none.
        if ( nativeAd != null ) nativeAdLoader.destroy( nativeAd );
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
        // Shows at most one interstitial per fragment instance from this callback, and only when
        // the ad reports ready.
        if ((!interstitialShown) && interstitialAd != null
                && interstitialAd.isReady()) {
            interstitialAd.showAd();
            interstitialShown = true;
        }

        // A success ends any backoff run, so the next failure waits two seconds again.
        retryAttempt = 0;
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

    /**
     * Only failures of the interstitial reach this method; native ad failures go to the native
     * listener instead.
     */
    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        // Retry with exponential backoff, capped at 64 seconds.
        retryAttempt++; long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The retry runs on the main thread, and onDestroyView drops it if it is still pending.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );

    }

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        // Starts a new load at once, without backoff and without touching retryAttempt; a
        // successful load is shown immediately only if no interstitial has been shown from
        // onAdLoaded yet.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdjustAdRevenue event = new AdjustAdRevenue("applovin_max_sdk");
        event.setRevenue(ad.getRevenue(), "USD");
        event.setAdRevenueNetwork(ad.getNetworkName());
        event.setAdRevenueUnit(ad.getAdUnitId());
        event.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(event);
    }

    @Override
    public void onGameClick(Games game) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // The toolbar colour from the app's accent resource is applied only on API 23 and above;
        // older releases keep the tab's default toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
        CustomTabsIntent customTabsIntent = builder.build();
        // Pins the custom tab to the Chrome package, so devices without it throw
        // ActivityNotFoundException in the try block below.
        customTabsIntent.intent.setPackage("com.android.chrome");
        // When Chrome can't handle the intent, the catch hands the game to another browser.
        try {
            customTabsIntent.intent.setData(Uri.parse(game.getUrl()));
            // Launching for a result lets onActivityResult run when the user comes back from the
            // game page.
            startActivityForResult(customTabsIntent.intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE);
        }
        // Starting a load right after the launch gives the interstitial time to become ready
        // before onActivityResult checks isReady on return.
        interstitialAd.loadAd();
    }
}
