/*
 * Shows a grid of web games and launches the tapped game in a custom browser tab, with native and
 * interstitial ads on the same screen. onCreateView builds the game list, binds it to a
 * RecyclerView through GameitemAdapter, and starts loading one native ad and one interstitial. A
 * tap goes to onGameClick, which opens the game with request code REQUEST_CODE_BROWSER and loads
 * the next interstitial. The return from the game reaches onActivityResult, which shows that
 * interstitial or loads another. Load failures are retried with growing delays on retryHandler,
 * and onDestroyView cancels pending retries and releases the ad objects.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

/**
 * Acts as the interstitial's load listener and revenue listener, and as the adapter's click
 * callback. The interstitial, native loader and retry handler live in fields that onCreateView
 * fills and onDestroyView releases.
 */
public class GameListFragment extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {

    /**
     * Log tag for the lifecycle messages in onAttach, onPause and onResume.
     */
    public static final String TAG = GameListFragment.class.getSimpleName();
    /**
     * Request code for the game launch in onGameClick. onActivityResult reacts only to this code,
     * and that is where the interstitial is shown after a game.
     */
    public static final int REQUEST_CODE_BROWSER = 1001;

    /**
     * Assigned nowhere in this class; the grid is bound to a local GameitemAdapter in
     * onCreateView.
     */
    public Adapter adapter;
    /**
     * Replaced with a fresh list each time onCreateView runs, so a rebuilt view never shows
     * entries twice.
     */
    public ArrayList<Games> games = new ArrayList<>();

    /**
     * Created in onCreateView and destroyed in onDestroyView, so it exists only while the view
     * does.
     */
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad now shown in nativeAdContainer, kept so it can be destroyed when a newer ad
     * replaces it or when the view is torn down; null until the first load and after teardown.
     */
    public MaxAd nativeAd;
    /**
     * Holds at most one native ad view, because onNativeAdLoaded clears it before each add.
     */
    public FrameLayout nativeAdContainer;

    /**
     * Created in onCreateView with this fragment as both load and revenue listener;
     * onActivityResult, onGameClick and the retry runnable all reuse this one instance.
     */
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Count of consecutive interstitial load failures, which sets the retry delay in
     * onAdLoadFailed; onAdLoaded sets it back to 0.
     */
    public int retryAttempt;
    /**
     * Set once the first loaded interstitial has been shown automatically; onDestroyView never
     * clears it, so the auto-show happens at most once per fragment instance, even across
     * recreated views.
     */
    public boolean interstitialShown = false;

    /**
     * Root of the inflated layout, used to find the grid and the ad container and returned from
     * onCreateView.
     */
    public View mRootView;

    /**
     * Factory with no arguments; the fragment reads no Bundle arguments.
     */
    public static GameListFragment newInstance() { return new GameListFragment(); }

    /**
     * Sends one ad revenue event for the ad, in USD, with the ad's network, unit id and placement.
     * The native loader reports revenue through here, while the interstitial uses onAdRevenuePaid,
     * which builds the same event.
     */
    public static void trackAdRevenue(MaxAd maxAd){
        AdjustAdRevenue event = new AdjustAdRevenue("applovin_max_sdk");
        event.setRevenue(maxAd.getRevenue(), "USD");
        event.setAdRevenueNetwork(maxAd.getNetworkName());
        event.setAdRevenueUnit(maxAd.getAdUnitId());
        event.setAdRevenuePlacement(maxAd.getPlacement());
        Adjust.trackAdRevenue(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from a game: show the interstitial if it is ready, otherwise load one.
        if (requestCode == REQUEST_CODE_BROWSER) {
            // An interstitial loaded after the launch in onGameClick is normally ready by now. If
            // not, loadAd starts a fresh load, and onAdLoaded shows it only if the first auto-show
            // has not happened yet.
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                interstitialAd.loadAd();
            }
        }
    }

    /**
     * Only logs; no context is stored here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
    }

    /**
     * Builds the grid, then starts both ad loads; the view it returns must exist before the native
     * listener can attach ads to nativeAdContainer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        mRootView = inflater.inflate(R.layout.fragment_game_list, container, false);

        getParentFragmentManager();

        // [games]
        games = new ArrayList<>();

        // Each entry gives a title, the game URL that onGameClick opens, two empty strings and a
        // tile drawable. Insertion order is the display order in the grid.
        games.add(new Games("Zombies Can't Jump 2","https://trynowgames.com/game/zombies-can-t-jump-2","","",R.drawable.zombies_cant_jump_2 ));
        games.add(new Games("Gun Master","https://trynowgames.com/game/gun-master","","",R.drawable.gun_master ));
        games.add(new Games("Oltaa","https://trynowgames.com/game/ooltaa-game","","",R.drawable.oltaa ));
        games.add(new Games("Ninja SpeedRunner","https://trynowgames.com/game/ninja-speed-runner","","",R.drawable.ninja_speedrunner ));
        games.add(new Games("Aliens Attack","https://trynowgames.com/game/aliens-attack","","",R.drawable.aliens_attack ));
        games.add(new Games("Pumpkin Smasher","https://trynowgames.com/game/pumpkin-smasher","","",R.drawable.pumpkin_smasher ));
        games.add(new Games("Bottle Shoot","https://trynowgames.com/game/bottle-shoot","","",R.drawable.bottle_shoot ));
        games.add(new Games("Gerbil Jump","https://trynowgames.com/game/gerbil-jump","","",R.drawable.gerbil_jump ));
        games.add(new Games("Crunching Ninjas","https://trynowgames.com/game/crunching-ninjas","","",R.drawable.crunching_ninjas ));
        games.add(new Games("Troll Boxing","https://trynowgames.com/game/troll-boxing","","",R.drawable.troll_boxing ));
        games.add(new Games("Plane Fight","https://trynowgames.com/game/plane-fight","","",R.drawable.plane_fight ));
        games.add(new Games("Shadow Run","https://trynowgames.com/game/shadow-run","","",R.drawable.shadow_run ));
        games.add(new Games("Rocket Man","https://trynowgames.com/game/rocket-man","","",R.drawable.rocket_man ));
        games.add(new Games("Boulder Blast","https://trynowgames.com/game/boulder-blast","","",R.drawable.boulder_blast ));
        games.add(new Games("Pixel Zombies","https://trynowgames.com/game/pixel-zombies","","",R.drawable.pixel_zombies ));
        games.add(new Games("Savage Revenge","https://trynowgames.com/game/savage-revenge","","",R.drawable.savage_revenge ));
        games.add(new Games("Pie Attack","https://trynowgames.com/game/pie-attack","","",R.drawable.pie_attack ));
        games.add(new Games("Slap Fest","https://trynowgames.com/game/slap-fest","","",R.drawable.slap_fest ));
        games.add(new Games("Valley of Terror","https://trynowgames.com/game/valley-of-terror-games","","",R.drawable.valley_of_terror ));
        games.add(new Games("Defense of Karmax 3","https://trynowgames.com/game/defense-of-karmax-3","","",R.drawable.defense_of_karmax_3 ));
        games.add(new Games("Cuby Zap","https://trynowgames.com/game/cuby-zap","","",R.drawable.cuby_zap ));
        games.add(new Games("Blazing Blades","https://trynowgames.com/game/blazing-blades","","",R.drawable.blazing_blades ));
        games.add(new Games("Evil Wyrm","https://trynowgames.com/game/evil-wyrm","","",R.drawable.evil_wyrm ));
        games.add(new Games("Pirate Hunt","https://trynowgames.com/game/pirate-hunt","","",R.drawable.pirate_hunt ));
        games.add(new Games("Sheriffs Wrath","https://trynowgames.com/game/sheriffs-wrath","","",R.drawable.sheriffs_wrath ));
        games.add(new Games("Saloon Robbery","https://trynowgames.com/game/saloon-robbery-gamezop","","",R.drawable.saloon_robbery ));
        games.add(new Games("Punch Heroes","https://trynowgames.com/game/punch-heroes-games","","",R.drawable.punch_heroes ));
        games.add(new Games("Rabbit Punch","https://trynowgames.com/game/rabbit-punch","","",R.drawable.rabbit_punch ));
        games.add(new Games("Hoopball Legends","https://trynowgames.com/game/hoopball-legends","","",R.drawable.hoopball_legends ));
        games.add(new Games("Exoplanet Express","https://trynowgames.com/game/exoplanet-express","","",R.drawable.exoplanet_express ));
        games.add(new Games("Spinning Shooter","https://trynowgames.com/game/spinning-shooter","","",R.drawable.spinning_shooter ));
        games.add(new Games("Flexi Snake","https://trynowgames.com/game/flexi-snake","","",R.drawable.flexi_snake ));
        games.add(new Games("Zoo Pinball","https://trynowgames.com/game/zoo-pinball","","",R.drawable.zoo_pinball ));
        games.add(new Games("Stay On The Road","https://trynowgames.com/game/stay-on-the-road","","",R.drawable.stay_on_the_road ));
        games.add(new Games("Sheep Stacking","https://trynowgames.com/game/sheep-stacking","","",R.drawable.sheep_stacking ));
        games.add(new Games("Pizza Dash","https://trynowgames.com/game/pizza-dash","","",R.drawable.pizza_dash ));
        games.add(new Games("Grumpy Gorilla","https://trynowgames.com/game/grumpy-gorilla","","",R.drawable.grumpy_gorilla ));
        games.add(new Games("Bouncing Beasts","https://trynowgames.com/game/bouncing-beasts","","",R.drawable.bouncing_beasts ));
        games.add(new Games("Fruit Chop","https://trynowgames.com/game/fruit-chop","","",R.drawable.fruit_chop ));
        games.add(new Games("Vegetables vs Chef","https://trynowgames.com/game/vegetables-vs-chef","","",R.drawable.vegetables_vs_chef ));
        games.add(new Games("Tower Twist","https://trynowgames.com/game/tower-twist","","",R.drawable.tower_twist ));
        games.add(new Games("Rock the Dock","https://trynowgames.com/game/rock-the-dock","","",R.drawable.rock_the_dock ));
        games.add(new Games("Snake King","https://trynowgames.com/game/snake-king","","",R.drawable.snake_king ));
        games.add(new Games("Dodgy","https://trynowgames.com/game/dodgy","","",R.drawable.dodgy ));
        games.add(new Games("Car Flip","https://trynowgames.com/game/car-flip","","",R.drawable.car_flip ));
        games.add(new Games("Shade Shuffle","https://trynowgames.com/game/shade-shuffle","","",R.drawable.shade_shuffle ));
        games.add(new Games("Falling Through","https://trynowgames.com/game/falling-through","","",R.drawable.falling_through ));
        games.add(new Games("Super Sprint","https://trynowgames.com/game/super-sprint","","",R.drawable.super_sprint ));
        games.add(new Games("Jom Jom Jump","https://trynowgames.com/game/jom-jom-jump","","",R.drawable.jom_jom_jump ));
        games.add(new Games("Skill Shot","https://trynowgames.com/game/skill-shot","","",R.drawable.skill_shot ));
        games.add(new Games("Fidgety Frog","https://trynowgames.com/game/fidgety-frog","","",R.drawable.fidgety_frog ));
        games.add(new Games("Watch The Walls","https://trynowgames.com/game/watch-the-walls","","",R.drawable.watch_the_walls ));
        games.add(new Games("Fly Safe","https://trynowgames.com/game/fly-safe","","",R.drawable.fly_safe ));
        games.add(new Games("Fizz Fuss","https://trynowgames.com/game/fizz-fuss","","",R.drawable.fizz_fuss ));
        games.add(new Games("Dunk Draw","https://trynowgames.com/game/dunk-draw","","",R.drawable.dunk_draw ));
        games.add(new Games("Tricky Trip","https://trynowgames.com/game/tricky-trip","","",R.drawable.tricky_trip ));
        games.add(new Games("Catch a pult","https://trynowgames.com/game/catch-a-pult","","",R.drawable.catch_a_pult ));
        games.add(new Games("One More Flight","https://trynowgames.com/game/one-more-flight","","",R.drawable.one_more_flight ));
        games.add(new Games("Flying School","https://trynowgames.com/game/flying-school","","",R.drawable.flying_school ));
        games.add(new Games("Jumpy The First Jumper","https://trynowgames.com/game/jumpy-the-first-jumper","","",R.drawable.jumpy_the_first_jumper ));
        games.add(new Games("Jumpy Ape Joe","https://trynowgames.com/game/jumpy-ape-joe","","",R.drawable.jumpy_ape_joe ));
        games.add(new Games("Dont Touch the Wall","https://trynowgames.com/game/dont-touch-the-wall","","",R.drawable.dont_touch_the_wall ));
        games.add(new Games("Alfy","https://trynowgames.com/game/alfy-games","","",R.drawable.alfy ));
        games.add(new Games("Snappy Spy","https://trynowgames.com/game/snappy-spy","","",R.drawable.snappy_spy ));
        games.add(new Games("Dodge Bot","https://trynowgames.com/game/dodge-bot","","",R.drawable.dodge_bot ));
        games.add(new Games("Nosedive","https://trynowgames.com/game/nosedive-games","","",R.drawable.nosedive ));
        games.add(new Games("Jimbo Jump","https://trynowgames.com/game/jimbo-jump","","",R.drawable.jimbo_jump ));
        games.add(new Games("Enchanted Waters","https://trynowgames.com/game/enchanted-waters","","",R.drawable.enchanted_waters ));
        games.add(new Games("Penguin Skip","https://trynowgames.com/game/penguin-skip","","",R.drawable.penguin_skip ));
        games.add(new Games("Aqua Thief","https://trynowgames.com/game/aqua-thief","","",R.drawable.aqua_thief ));
        games.add(new Games("Hero Archer","https://trynowgames.com/game/hero-archer","","",R.drawable.hero_archer ));
        games.add(new Games("Monster Wants Candy","https://trynowgames.com/game/monster-wants-candy","","",R.drawable.monster_wants_candy ));
        games.add(new Games("Astro Knot","https://trynowgames.com/game/astro-knot","","",R.drawable.astro_knot ));
        games.add(new Games("Rope Ninja","https://trynowgames.com/game/rope-ninja","","",R.drawable.rope_ninja ));
        games.add(new Games("Holiday Cheer","https://trynowgames.com/game/holiday-cheer","","",R.drawable.holiday_cheer ));
        games.add(new Games("Odd One Out","https://trynowgames.com/game/odd-one-out","","",R.drawable.odd_one_out ));
        games.add(new Games("Knife Flip","https://trynowgames.com/game/knife-flip","","",R.drawable.knife_flip ));
        games.add(new Games("Rollout","https://trynowgames.com/game/rollout","","",R.drawable.rollout ));
        games.add(new Games("Submarine Dash","https://trynowgames.com/game/submarine-dash","","",R.drawable.submarine_dash ));
        games.add(new Games("Sir Bottomtight","https://trynowgames.com/game/sir-bottomtight","","",R.drawable.sir_bottomtight ));
        games.add(new Games("Snakes and Ladders","https://trynowgames.com/game/snakes-and-ladders","","",R.drawable.snakes_and_ladders ));
        games.add(new Games("Knight Ride","https://trynowgames.com/game/knight-ride","","",R.drawable.knight_ride ));
        games.add(new Games("Saucer Dodge","https://YOUR_PROPERTY_ID.play.gamezop.com/g/B1Gbjphf_gZ","","",R.drawable.saucer_dodge ));
        games.add(new Games("Battle Fish","https://trynowgames.com/game/battle-fish","","",R.drawable.battle_fish ));
        games.add(new Games("Go Chicken Go","https://trynowgames.com/game/go-chicken-go","","",R.drawable.go_chicken_go ));
        games.add(new Games("Sticky Goo","https://trynowgames.com/game/sticky-goo","","",R.drawable.sticky_goo ));
        games.add(new Games("Colour Chase","https://trynowgames.com/game/colour-chase","","",R.drawable.colour_chase ));
        games.add(new Games("TheSea LionAct","https://trynowgames.com/game/thesea-lionact","","",R.drawable.the_sea_lion_act ));
        games.add(new Games("Sway Bay","https://trynowgames.com/game/sway-bay","","",R.drawable.sway_bay ));
        games.add(new Games("Terra Infirma","https://trynowgames.com/game/terra-infirma","","",R.drawable.terra_infirma ));
        games.add(new Games("Twin Hop","https://trynowgames.com/game/twin-hop","","",R.drawable.twin_hop ));
        games.add(new Games("Veggie Rabbit","https://trynowgames.com/game/veggie-rabbit","","",R.drawable.veggie_rabbit ));
        games.add(new Games("Aquatic Rescue","https://trynowgames.com/game/aquatic-rescue","","",R.drawable.aquatic_rescue ));
        games.add(new Games("Oh No","https://trynowgames.com/game/oh-no","","",R.drawable.oh_no ));
        games.add(new Games("Tower Loot","https://trynowgames.com/game/tower-loot","","",R.drawable.tower_loot ));
        games.add(new Games("Cyberfusion","https://trynowgames.com/game/cyberfusion","","",R.drawable.cyberfusion ));
        games.add(new Games("Fancy Diver","https://trynowgames.com/game/fancy-diver","","",R.drawable.fancy_diver ));
        games.add(new Games("Alien Kindergarten","https://trynowgames.com/game/alien-kindergarten","","",R.drawable.alien_kindergarten ));
        games.add(new Games("Cubes Got Moves","https://trynowgames.com/game/cubes-got-moves","","",R.drawable.cubes_got_moves ));
        games.add(new Games("Jelly Slice","https://trynowgames.com/game/jelly-slice","","",R.drawable.jelly_slice ));
        games.add(new Games("Happy Kittens Puzzle","https://trynowgames.com/game/happy-kittens-puzzle","","",R.drawable.happy_kittens_puzzle ));
        games.add(new Games("Slit Sight","https://trynowgames.com/game/slit-sight","","",R.drawable.slit_sight ));
        games.add(new Games("Laser Locked","https://trynowgames.com/game/laser-locked","","",R.drawable.laser_locked ));
        games.add(new Games("Pixel Slime","https://trynowgames.com/game/pixel-slime","","",R.drawable.pixel_slime ));
        games.add(new Games("Swipe Art Puzzle","https://trynowgames.com/game/swipe-art-puzzle","","",R.drawable.swipe_art_puzzle ));
        games.add(new Games("Bubble Smash","https://trynowgames.com/game/bubble-smash","","",R.drawable.bubble_smash ));
        games.add(new Games("Robotion","https://trynowgames.com/game/robotion","","",R.drawable.robotion ));
        games.add(new Games("Cowboy vs Martians","https://trynowgames.com/game/cowboy-vs-martians","","",R.drawable.cowboy_vs_martians ));
        games.add(new Games("Juicy Dash","https://trynowgames.com/game/juicy-dash","","",R.drawable.juicy_dash ));
        games.add(new Games("Oh Yes","https://trynowgames.com/game/oh-yes","","",R.drawable.oh_yes ));
        games.add(new Games("Sudoku Classic","https://trynowgames.com/game/sudoku-classic","","",R.drawable.sudoku_classic ));
        games.add(new Games("Nut Physics","https://trynowgames.com/game/nut-physics","","",R.drawable.nut_physics ));
        games.add(new Games("Drop Me","https://trynowgames.com/game/drop-me","","",R.drawable.drop_me ));
        games.add(new Games("Box Crush","https://trynowgames.com/game/box-crush","","",R.drawable.box_crush ));
        games.add(new Games("Candy Fiesta","https://trynowgames.com/game/candy-fiesta","","",R.drawable.candy_fiesta ));
        games.add(new Games("2048","https://trynowgames.com/game/2048-","","",R.drawable.game_2048 ));
        games.add(new Games("Jelly Doods","https://trynowgames.com/game/jelly-doods","","",R.drawable.jelly_doods ));
        games.add(new Games("Rescue Juliet","https://trynowgames.com/game/rescue-juliet","","",R.drawable.rescue_juliet ));
        games.add(new Games("Mirror Me","https://trynowgames.com/game/mirror-me","","",R.drawable.mirror_me ));
        games.add(new Games("Jello Go Round","https://trynowgames.com/game/jello-go-round","","",R.drawable.jello_go_round ));
        games.add(new Games("Salazar","https://trynowgames.com/game/salazar","","",R.drawable.salazar ));
        games.add(new Games("Word Finder","https://trynowgames.com/game/word-finder","","",R.drawable.word_finder ));
        games.add(new Games("1212!","https://trynowgames.com/game/1212","","",R.drawable.game_1212 ));
        games.add(new Games("Pop Soap","https://YOUR_PROPERTY_ID.play.gamezop.com/g/SJX7TGkDq1X","","",R.drawable.pop_soap ));
        games.add(new Games("Blackbeards Island","https://trynowgames.com/game/blackbeards-island","","",R.drawable.blackbeards_island ));
        games.add(new Games("Tic Tac Toe 11","https://trynowgames.com/game/tic-tac-toe-11","","",R.drawable.tic_tac_toe_11 ));
        games.add(new Games("Ludo Dash","https://trynowgames.com/game/ludo-dash","","",R.drawable.ludo_dash ));
        games.add(new Games("Spell Wizard","https://trynowgames.com/game/spell-wizard","","",R.drawable.spell_wizard ));
        games.add(new Games("Minesweeper Classic","https://trynowgames.com/game/minesweeper-classic","","",R.drawable.minesweeper_classic ));
        games.add(new Games("Crazy Pizza","https://trynowgames.com/game/crazy-pizza","","",R.drawable.crazy_pizza ));
        games.add(new Games("Yummy Taco","https://trynowgames.com/game/yummy-taco","","",R.drawable.yummy_taco ));
        games.add(new Games("Carrom Hero","https://trynowgames.com/game/carrom-hero","","",R.drawable.carrom_hero ));
        games.add(new Games("Junior Chess","https://trynowgames.com/game/junior-chess","","",R.drawable.junior_chess ));
        games.add(new Games("Jelly Bears","https://trynowgames.com/game/jelly-bears","","",R.drawable.jelly_bears ));
        games.add(new Games("Monsterjong","https://trynowgames.com/game/monsterjong","","",R.drawable.monsterjong ));
        games.add(new Games("Save Your Pinky","https://trynowgames.com/game/save-your-pinky","","",R.drawable.save_your_pinky ));
        games.add(new Games("Ludo With Friends","https://trynowgames.com/game/ludo-with-friends","","",R.drawable.ludo_with_friends ));
        games.add(new Games("Bubble Wipeout","https://trynowgames.com/game/bubble-wipeout","","",R.drawable.bubble_wipeout ));
        games.add(new Games("Merge Mania","https://trynowgames.com/game/merge-mania","","",R.drawable.merge_mania ));
        games.add(new Games("Illuminate","https://YOUR_PROPERTY_ID.play.gamezop.com/g/rkHuVQ-1K","","",R.drawable.illuminate ));
        games.add(new Games("Greedy Gnomes","https://trynowgames.com/game/greedy-gnomes","","",R.drawable.greedy_gnomes ));
        games.add(new Games("Pebble Boy","https://trynowgames.com/game/pebble-boy","","",R.drawable.pebble_boy ));
        games.add(new Games("Snack Time","https://trynowgames.com/game/snack-time","","",R.drawable.snack_time ));
        games.add(new Games("Kingdom Fight","https://trynowgames.com/game/kingdom-fight","","",R.drawable.kingdom_fight ));
        games.add(new Games("Let Me Grow","https://trynowgames.com/game/let-me-grow","","",R.drawable.let_me_grow ));
        games.add(new Games("Pirates Pillage Aye Aye","https://trynowgames.com/game/pirates-pillage-aye-aye","","",R.drawable.pirates_pillage_aye_aye ));
        games.add(new Games("Brick Plunge","https://trynowgames.com/game/brick-plunge","","",R.drawable.brick_plunge ));
        games.add(new Games("Tic Tac Toe","https://trynowgames.com/game/tic-tac-toe-11","","",R.drawable.tic_tac_toe ));
        games.add(new Games("Zigzag Clash","https://trynowgames.com/game/zigzag-clash","","",R.drawable.zigzag_clash ));
        games.add(new Games("Ship It Up","https://trynowgames.com/game/ship-it-up","","",R.drawable.ship_it_up ));
        games.add(new Games("Chess Grandmaster","https://trynowgames.com/game/chess-grandmaster","","",R.drawable.chess_grandmaster ));
        games.add(new Games("Road Safety","https://trynowgames.com/game/road-safety","","",R.drawable.road_safety ));
        games.add(new Games("Tiny Tripper","https://trynowgames.com/game/tiny-tripper","","",R.drawable.tiny_tripper ));
        games.add(new Games("Hex Burst","https://trynowgames.com/game/hex-burst","","",R.drawable.hex_burst ));
        games.add(new Games("Battleships Armada","https://trynowgames.com/game/battleships-armada","","",R.drawable.battleships_armada ));
        games.add(new Games("Coin Grab","https://trynowgames.com/game/coin-grab","","",R.drawable.coin_grab ));
        games.add(new Games("Traffic Command","https://trynowgames.com/game/traffic-command","","",R.drawable.traffic_command ));

        // The grid must exist in fragment_game_list under rv_games, or the calls below fail on
        // null.
        RecyclerView recyclerView = mRootView.findViewById(R.id.rv_games);
        // Taps on a tile reach onGameClick through this method reference. The adapter is built
        // once and set in whichever orientation branch matches.
        GameitemAdapter gameitemAdapter = new GameitemAdapter(requireContext(), games, this::onGameClick);

        // Portrait gets 3 columns and landscape 4. Exactly one branch runs for those two
        // orientations; any other orientation value leaves the grid with no layout manager or
        // adapter.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // The same adapter instance serves whichever branch matched.
            recyclerView.setAdapter(gameitemAdapter);
        }

        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Matches the portrait branch except for the column count.
            recyclerView.setAdapter(gameitemAdapter);
        }

        // [native-ads]
        nativeAdContainer = mRootView.findViewById(R.id.ad_parent);
        // The loader needs a context and ad unit id; it lives until onDestroyView.
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getContext());
        // Native ad revenue goes through the static helper, because this class's own
        // onAdRevenuePaid is registered only on the interstitial.
        nativeAdLoader.setRevenueListener(ad -> trackAdRevenue(ad));
        // Only a successful load does anything here. Failures, clicks and expiry are ignored, so a
        // failed native load is not retried and the container stays empty until a later load.
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            // Called with the rendered view and its ad. The old ad must be destroyed before
            // nativeAd is overwritten, or no reference would be left to release it.
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView maxNativeAdView, final MaxAd maxAd) {
                // Clean up any pre-existing native ad.
                if ( nativeAd != null ) {
                    nativeAdLoader.destroy(nativeAd);
                }
                // Save ad for cleanup.
                nativeAd = maxAd;
                // Add ad view to view.
                nativeAdContainer.removeAllViews();
                // The incoming view is annotated nullable; this adds it as given.
                nativeAdContainer.addView(maxNativeAdView);
            }
            // A failed native load is ignored, and no retry is scheduled.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) { }
            // Clicks need no handling here.
            @Override
            public void onNativeAdClicked(final MaxAd ad) { }
            // An expired ad stays in the container; the listener does not request a replacement.
            @Override
            public void onNativeAdExpired(final MaxAd ad) { }
        });
        // A single request per created view; nothing here refreshes the native ad later.
        nativeAdLoader.loadAd();

        // [interstitial-ads]
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        // Routes load, display and failure callbacks to this fragment's MaxAdListener methods.
        interstitialAd.setListener(this);
        // Routes paid-revenue callbacks to onAdRevenuePaid.
        interstitialAd.setRevenueListener(this);
        // The first successful load reaches onAdLoaded, which shows it at once because
        // interstitialShown is still false.
        interstitialAd.loadAd();
        // The interstitial load above runs in the background; this view is returned without
        // waiting for any ad.
        return mRootView;
    }

    /**
     * Releases the ads created in onCreateView; the next onCreateView creates new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before the interstitial is destroyed, so a pending retry cannot call loadAd on a
        // destroyed ad.
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        // Destroys the ad on display first, then the loader that produced it.
        if ( nativeAd != null ) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
        // Cleared so the next view's first onNativeAdLoaded does not destroy an ad that has
        // already been released.
        nativeAd = null;
    }

    /**
     * Only logs; ad loads and pending retries carry on while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    /**
     * Only logs; nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    /**
     * Called by GameitemAdapter when a tile is tapped. It opens the game's URL in a custom tab
     * started for a result, so returning from the game triggers onActivityResult.
     */
    @Override
    public void onGameClick(Games game) {
        // A new builder on each tap, so the toolbar setting applies only to this launch.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar color is set only on API 23 and above; older versions get the tab's default
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        CustomTabsIntent customTabsIntent = builder.build();
        // Pinning the package means only that browser can take the intent. If it is not installed,
        // startActivityForResult throws ActivityNotFoundException, and the catch below opens the
        // game in another browser.
        customTabsIntent.intent.setPackage("com.android.chrome");

        // Only ActivityNotFoundException is caught; any other exception from parsing or starting
        // the intent propagates.
        try {
            // The URL is set on the same intent whose package was pinned above, so the fallback
            // receives both.
            customTabsIntent.intent.setData(Uri.parse(game.getUrl()));
            startActivityForResult(customTabsIntent.intent, REQUEST_CODE_BROWSER);
        } catch (ActivityNotFoundException e) {
            // Passes the fragment, the already prepared intent and the same request code, so a
            // game opened through the fallback should still come back to onActivityResult with
            // REQUEST_CODE_BROWSER.
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE_BROWSER);
        }

        // Runs after the launch, whether the pinned browser or the fallback took it, so an
        // interstitial can be ready when onActivityResult runs on return.
        interstitialAd.loadAd();
    }

    /**
     * Runs for every interstitial load. Only the first ready ad is shown here; later loads stay
     * ready until onActivityResult shows them after a game.
     */
    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        // Show the first loaded interstitial once, then reset the retry attempt
        if (!interstitialShown) {
            // The null check guards against a callback before the field is set; isReady confirms
            // the loaded ad can still be shown.
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
                // Set only when showAd was actually called, so a load that is not ready leaves the
                // auto-show available for the next load.
                interstitialShown = true;
            }
        }

        // A success ends the failure streak, so the next failure starts again at a 2-second delay.
        retryAttempt = 0;
    }

    /**
     * Nothing to do when the ad appears.
     */
    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) { }

    /**
     * No reload on close; the next load comes from onGameClick or onActivityResult.
     */
    @Override
    public void onAdHidden(@NonNull MaxAd ad) { }

    /**
     * Clicks need no handling here.
     */
    @Override
    public void onAdClicked(@NonNull MaxAd ad) { }

    /**
     * Each failure schedules exactly one reload on retryHandler.
     */
    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        // Interstitial ad failed to load. Retry with exponentially higher delays, up to 64 seconds.
        retryAttempt++;
        // The exponent is capped at 6. Attempt 1 waits 2^1 = 2 seconds, attempt 3 waits 2^3 = 8
        // seconds, and attempt 6 and every later one waits 2^6 = 64 seconds, which is 64,000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The retry runs on the main thread, and onDestroyView drops it if it is still pending.
        retryHandler.postDelayed(new Runnable() {
            // Calls loadAd on the interstitial field as it is when the delay expires; a failure of
            // that load schedules the next retry with a longer delay.
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    /**
     * The ad that failed to show is dropped and another is loaded; onAdLoaded then shows it only
     * if no interstitial has been auto-shown yet.
     */
    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        // Interstitial ad failed to display. Load the next ad.
        interstitialAd.loadAd();
    }

    /**
     * Interstitial revenue callback, registered in onCreateView.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Builds the same event as trackAdRevenue: revenue in USD plus the ad's network, unit id
        // and placement.
        AdjustAdRevenue event = new AdjustAdRevenue("applovin_max_sdk");
        event.setRevenue(ad.getRevenue(), "USD");
        event.setAdRevenueNetwork(ad.getNetworkName());
        event.setAdRevenueUnit(ad.getAdUnitId());
        event.setAdRevenuePlacement(ad.getPlacement());
        // Sends one event for each revenue callback; nothing here filters out duplicates.
        Adjust.trackAdRevenue(event);
    }
}
