/*
 * Shows a fixed catalog of web games in a grid and opens a tapped game's URL in a Custom Tab, with
 * AppLovin MAX ads placed around that flow. onCreateView builds the catalog, binds it through
 * GameitemAdapter with onGameClick as the tap handler, loads one native ad into a container and
 * creates an interstitial. The interstitial is shown on its own after its first successful load;
 * after that it is reloaded on each tap and shown, if ready, when the browser activity returns
 * with REQUEST_CODE_CHROME. Failed interstitial loads are retried on a main-thread handler with
 * growing delays, and onDestroyView cancels pending retries and releases the ad objects.
 * Paid-revenue callbacks from both ad formats are forwarded to Adjust with the same field mapping.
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

import app.resources.R;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

/**
 * The fragment is its own interstitial listener and revenue listener, so every load, display and
 * hide event of interstitialAd arrives at the on-Ad methods below. It also implements the
 * adapter's click interface, although the adapter in onCreateView receives onGameClick as a method
 * reference rather than this object.
 */
public class GameListFragment3 extends Fragment implements MaxAdListener, MaxAdRevenueListener, GameitemAdapter.GameClickListener {

    /**
     * Matched in onActivityResult to tell a return from a launched game apart from any other
     * result. onGameClick passes the same code on both the normal path and the fallback path, so a
     * return from either is handled the same way.
     */
    public static final int REQUEST_CODE_CHROME = 1001;
    /**
     * The class's simple name, used as the log tag by the lifecycle logging in onAttach, onPause
     * and onResume.
     */
    public static final String TAG = GameListFragment3.class.getSimpleName();


    /**
     * Set by onCreateView to the inflated layout and returned from it; the recycler view and the
     * native ad container are both looked up from this view.
     */
    public View rootView;
    /**
     * The initializer's list is replaced by a fresh list in every onCreateView call, so this field
     * holds the list the current adapter was built with.
     */
    public ArrayList<Games> games = new ArrayList<Games>();
    public Adapter adapter;

    /**
     * Null until the first onCreateView runs. onActivityResult, onGameClick, onAdDisplayFailed and
     * the delayed retry all call methods on it, so they rely on the view having been created
     * first.
     */
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Number of interstitial load failures in a row. onAdLoadFailed raises it before computing the
     * retry delay and onAdLoaded sets it back to zero, so after any success the next failure waits
     * the shortest delay again.
     */
    public int retryCount;

    /**
     * Made anew in each onCreateView; the same loader must destroy the ads it produced, which is
     * why onNativeAdLoaded and onDestroyView both go through this field.
     */
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The native ad currently on screen, or null before the first load and after onDestroyView.
     * Keeping it lets the next load or view teardown destroy exactly that ad.
     */
    public MaxAd nativeAd;

    /**
     * The frame that receives the native ad view; onNativeAdLoaded empties it before adding the
     * new one.
     */
    public FrameLayout nativeAdContainer;

    /**
     * Becomes true once onAdLoaded has shown the interstitial by itself. onDestroyView does not
     * clear it, so the automatic show happens at most once per fragment instance, even if the view
     * is torn down and rebuilt.
     */
    public boolean interstitialShown = false;


    /**
     * Returns a new fragment with no arguments bundle; all state is set up later in onCreateView,
     * so this gives the same result as calling the constructor.
     */
    public static GameListFragment3 newInstance() {
        GameListFragment3 fragment = new GameListFragment3();
        return fragment;
    }

    /**
     * Copies the revenue, network name, ad unit id and placement of a paid ad into an Adjust
     * ad-revenue event tagged with the source string shown and the currency code USD, then sends
     * it. The native ad loader reports through this method; interstitial revenue goes through
     * onAdRevenuePaid, which does the same mapping.
     */
    public static void reportAdRevenue(MaxAd ad) {
        AdjustAdRevenue event = new AdjustAdRevenue("applovin_max_sdk");
        event.setRevenue(ad.getRevenue(), "USD");
        event.setAdRevenueNetwork(ad.getNetworkName());
        event.setAdRevenueUnit(ad.getAdUnitId());
        event.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(event);

    }

    /**
     * Neither resultCode nor data is read, so a game closed by the back button or in any other way
     * leads to the same ad handling as long as the request code matches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the user comes back from a game opened by onGameClick. interstitialAd must
        // already exist, which means onCreateView has run.
        if (requestCode == REQUEST_CODE_CHROME) {
            // A ready interstitial is shown at once. Otherwise a load starts; once
            // interstitialShown is true, that load does not show anything by itself in onAdLoaded
            // and only leaves an ad ready for the next return here.
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            } else {
                interstitialAd.loadAd();
            }
        }
    }


    /**
     * Only logs the attach; no state is set up before onCreateView.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
    }

    /**
     * The steps run in a fixed order: the layout is inflated first because every later lookup
     * reads rootView, the catalog is filled before the adapter receives it, and the two ad loads
     * start last so their callbacks find the container and fields already in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; passing container still lets the layout's root use its layout parameters.
        rootView = inflater.inflate(R.layout.fragment_game_list, container, false);
        // A fresh list on every call keeps a rebuilt view from appending a second copy of the
        // catalog to the list a previous view used.
        games = new ArrayList<Games>();

        // Each entry takes a title, the game's URL, two empty strings and a drawable resource.
        // Entries are appended in source order and the grid shows them in that order, filling rows
        // left to right, so moving a line here moves its cell. Titles are passed exactly as
        // written, including any leading or trailing spaces.
        games.add(new Games("Temple Run", "https://playhub.example/game/temple-run", "", "", R.drawable.temple_run));
        games.add(new Games("Slap Fest", "https://playhub.example/game/slap-fest-games", "", "", R.drawable.slap_fest));
        games.add(new Games("Subway Surfers", "https://playhub.example/game/subway-surfers", "", "", R.drawable.subway_surfers));
        games.add(new Games("Bottle Shoot", "https://playhub.example/game/bottle-shoot", "", "", R.drawable.bottle_shoot));
        games.add(new Games("Strike expert ", "https://playhub.example/game/strike-expert", "", "", R.drawable.strike_expert));
        games.add(new Games("Alien hunter 2 ", "https://playhub.example/game/alien-hunter-2", "", "", R.drawable.alien_hunter_2));
        games.add(new Games("Temple Run 2", "https://playhub.example/game/temple-runner-2", "", "", R.drawable.temple_run_2));
        games.add(new Games("Shoot robbers ", "https://playhub.example/game/shoot-robbers", "", "", R.drawable.shoot_robbers));
        games.add(new Games("Gold miner ", "https://playhub.example/game/gold-miner", "", "", R.drawable.gold_miner));
        games.add(new Games("Fishing frenzy ", "https://playhub.example/game/fishing-frenzy", "", "", R.drawable.fishing_frenzy));
        games.add(new Games("Tank defender ", "https://playhub.example/game/tank-defender", "", "", R.drawable.tank_defender));
        games.add(new Games("Tank wars", "https://playhub.example/game/tank-wars", "", "", R.drawable.tank_wars));
        games.add(new Games("Fire soldier ", "https://playhub.example/game/fire-soldier", "", "", R.drawable.fire_soldier));
        games.add(new Games("Duck shooter ", "https://playhub.example/game/duck-shooter", "", "", R.drawable.duck_shooter));
        games.add(new Games("Duck hunter ", "https://playhub.example/game/duck-hunter-game", "", "", R.drawable.duck_hunter));
        games.add(new Games("Burger time ", "https://playhub.example/game/burger-time", "", "", R.drawable.burger_time));
        games.add(new Games("Great air battles ", "https://playhub.example/game/great-air-battles", "", "", R.drawable.great_air_battles));
        games.add(new Games("Cyber slashman ", "https://playhub.example/game/cyber-slashman", "", "", R.drawable.cyber_slashman));
        games.add(new Games("Cyber soldier ", "https://playhub.example/game/cyber-soldier", "", "", R.drawable.cyber_soldier));
        games.add(new Games("Dashers ", "https://playhub.example/game/dashers", "", "", R.drawable.dashers));
        games.add(new Games("Duosometric jump ", "https://playhub.example/game/duosometric-jump", "", "", R.drawable.duosometric_jump));
        games.add(new Games("Air hockey ", "https://playhub.example/game/air-hockey", "", "", R.drawable.air_hockey));
        games.add(new Games("Assassin knight ", "https://playhub.example/game/assassin-knight", "", "", R.drawable.assassin_knight));
        games.add(new Games("Fruit slasher ", "https://playhub.example/game/fruit-slasher", "", "", R.drawable.fruit_slasher));
        games.add(new Games("Mad shark ", "https://playhub.example/game/mad-shark", "", "", R.drawable.mad_shark));
        games.add(new Games("Air warfare ", "https://playhub.example/game/air-warfare", "", "", R.drawable.air_warfare));
        games.add(new Games("Ranger vs zombies ", "https://playhub.example/game/ranger-vs-zombies", "", "", R.drawable.ranger_vs_zombies));
        games.add(new Games("Fruit-snake ", "https://playhub.example/game/fruit-snake-/", "", "", R.drawable.fruit_snake));
        games.add(new Games("Zoo run ", "https://playhub.example/game/zoo-run", "", "", R.drawable.zoo_run));
        games.add(new Games(" Ogre Defense", "https://playhub.example/game/-ogre-defense", "", "", R.drawable.ogre_defense));
        games.add(new Games("Shoot Angry Zombies ", "https://playhub.example/game/shoot-angry-zombies", "", "", R.drawable.shoot_angry_zombies));
        games.add(new Games(" School Boy Waarrior", "https://playhub.example/game/school-boy-waarrio", "", "", R.drawable.school_boy_warrior));
        games.add(new Games(" Captain War Zombie Killer", "https://playhub.example/game/captain-war-zombie-killer", "", "", R.drawable.captain_war_zombie_killer));
        games.add(new Games(" Bazooka Gun Boy", "https://playhub.example/game/bazooka-gun-boy", "", "", R.drawable.bazooka_gun_boy));
        games.add(new Games("Alien Galaxy War ", "https://playhub.example/game/alien-galaxy-war", "", "", R.drawable.alien_galaxy_war));
        games.add(new Games("Fruit Chef ", "https://playhub.example/game/fruit-chef", "", "", R.drawable.fruit_chef));
        games.add(new Games("Robo Clone ", "https://playhub.example/game/robo-clone", "", "", R.drawable.robo_clone));
        games.add(new Games("Birds VS Blocks ", "https://playhub.example/game/birds-vs-blocks", "", "", R.drawable.birds_vs_blocks));
        games.add(new Games("The Office Guy ", "https://playhub.example/game/the-office-guy", "", "", R.drawable.the_office_guy));
        games.add(new Games(" Knights Diamond", "https://playhub.example/game/knights-diamond", "", "", R.drawable.knights_diamond));
        games.add(new Games(" Droid O", "https://playhub.example/game/droid-o", "", "", R.drawable.droid_o));
        games.add(new Games(" Soldier Combat", "https://playhub.example/game/soldier-combat", "", "", R.drawable.soldier_combat));
        games.add(new Games(" Forest Warrior", "https://playhub.example/game/-forest-warrio", "", "", R.drawable.forest_warrior));
        games.add(new Games("Jungle War ", "https://playhub.example/game/jungle-warr", "", "", R.drawable.jungle_war));
        games.add(new Games(" Captain War Monster", "https://playhub.example/game/captain-war-monster", "", "", R.drawable.captain_war_monster));
        games.add(new Games("Cowboy Shoot Zombies ", "https://playhub.example/game/cowboy-shoot-zombies", "", "", R.drawable.cowboy_shoot_zombies));
        games.add(new Games("Zombies Can't Jump 2", "https://playhub.example/game/zombies-can-t-jump-2", "", "", R.drawable.zombies_cant_jump_2));
        games.add(new Games("Gun Master", "https://playhub.example/game/gun-master", "", "", R.drawable.gun_master));
        games.add(new Games("Oltaa", "https://playhub.example/game/ooltaa-game", "", "", R.drawable.oltaa));
        games.add(new Games("Ninja SpeedRunner", "https://playhub.example/game/ninja-speed-runner", "", "", R.drawable.ninja_speed_runner));
        games.add(new Games("Aliens Attack", "https://playhub.example/game/aliens-attack", "", "", R.drawable.aliens_attack));
        games.add(new Games("Pumpkin Smasher", "https://playhub.example/game/pumpkin-smasher", "", "", R.drawable.pumpkin_smasher));
        games.add(new Games("Gerbil Jump", "https://playhub.example/game/gerbil-jump", "", "", R.drawable.gerbil_jump));
        games.add(new Games("Crunching Ninjas", "https://playhub.example/game/crunching-ninjas", "", "", R.drawable.crunching_ninjas));
        games.add(new Games("Troll Boxing", "https://playhub.example/game/troll-boxing", "", "", R.drawable.troll_boxing));
        games.add(new Games("Plane Fight", "https://playhub.example/game/plane-fight", "", "", R.drawable.plane_fight));
        games.add(new Games("Shadow Run", "https://playhub.example/game/shadow-run", "", "", R.drawable.shadow_run));
        games.add(new Games("Rocket Man", "https://playhub.example/game/rocket-man", "", "", R.drawable.rocket_man));
        games.add(new Games("Boulder Blast", "https://playhub.example/game/boulder-blast", "", "", R.drawable.boulder_blast));
        games.add(new Games("Pixel Zombies", "https://playhub.example/game/pixel-zombies", "", "", R.drawable.pixel_zombies));
        games.add(new Games("Savage Revenge", "https://playhub.example/game/savage-revenge", "", "", R.drawable.savage_revenge));
        games.add(new Games("Pie Attack", "https://playhub.example/game/pie-attack", "", "", R.drawable.pie_attack));
        // Nothing here checks for repeats: this title and drawable already appear at the top of
        // the list with another URL, and each add still becomes its own grid cell that opens its
        // own URL.
        games.add(new Games("Slap Fest", "https://playhub.example/game/slap-fest", "", "", R.drawable.slap_fest));
        games.add(new Games("Valley of Terror", "https://playhub.example/game/valley-of-terror-games", "", "", R.drawable.valley_of_terror));
        games.add(new Games("Defense of Karmax 3", "https://playhub.example/game/defense-of-karmax-3", "", "", R.drawable.defense_of_karmax_3));
        games.add(new Games("Cuby Zap", "https://playhub.example/game/cuby-zap", "", "", R.drawable.cuby_zap));
        games.add(new Games("Blazing Blades", "https://playhub.example/game/blazing-blades", "", "", R.drawable.blazing_blades));
        games.add(new Games("Evil Wyrm", "https://playhub.example/game/evil-wyrm", "", "", R.drawable.evil_wyrm));
        games.add(new Games("Pirate Hunt", "https://playhub.example/game/pirate-hunt", "", "", R.drawable.pirate_hunt));
        games.add(new Games("Sheriffs Wrath", "https://playhub.example/game/sheriffs-wrath", "", "", R.drawable.sheriffs_wrath));
        games.add(new Games("Saloon Robbery", "https://playhub.example/game/saloon-robbery-gamezop", "", "", R.drawable.saloon_robbery));
        games.add(new Games("Punch Heroes", "https://playhub.example/game/punch-heroes-games", "", "", R.drawable.punch_heroes));
        games.add(new Games("Rabbit Punch", "https://playhub.example/game/rabbit-punch", "", "", R.drawable.rabbit_punch));
        games.add(new Games("The Dandy ", "https://playhub.example/game/the-dandy", "", "", R.drawable.the_dandy));
        games.add(new Games("Jungle Bricks ", "https://playhub.example/game/jungle-bricks", "", "", R.drawable.jungle_bricks));
        games.add(new Games(" Thank You Santa", "https://playhub.example/game/thank-you-santa", "", "", R.drawable.thank_you_santa));
        games.add(new Games(" Halloween Night", "https://playhub.example/game/halloween-night", "", "", R.drawable.halloween_night));
        games.add(new Games(" Santa or Thief", "https://playhub.example/game/santa-or-thief", "", "", R.drawable.santa_or_thief));
        games.add(new Games("Santa Ski ", "https://playhub.example/game/santa-ski", "", "", R.drawable.santa_ski));
        games.add(new Games("Crazy Balls ", "https://playhub.example/game/crazy-balls", "", "", R.drawable.crazy_balls));
        games.add(new Games("Caveman Adventure ", "https://playhub.example/game/caveman-adventure", "", "", R.drawable.caveman_adventure));
        games.add(new Games("Squirrel Hop ", "https://playhub.example/game/squirrel-hop", "", "", R.drawable.squirrel_hop));
        games.add(new Games(" Egypt Stone War", "https://playhub.example/game/egypt-stone-war", "", "", R.drawable.egypt_stone_war));
        games.add(new Games("Robbers in Town ", "https://playhub.example/game/robbers-in-town", "", "", R.drawable.robbers_in_town));
        games.add(new Games("Santa on Skates ", "https://playhub.example/game/santa-city-run", "", "", R.drawable.santa_on_skates));
        games.add(new Games("Poop It ", "https://playhub.example/game/poop-it", "", "", R.drawable.poop_it));
        games.add(new Games("Flying Turtle ", "https://playhub.example/game/flying-turtle", "", "", R.drawable.flying_turtle));
        games.add(new Games("Mr. Potato ", "https://playhub.example/game/mr--potato", "", "", R.drawable.mr_potato));
        games.add(new Games("Bounce Ball ", "https://playhub.example/game/bounce-ball", "", "", R.drawable.bounce_ball));
        games.add(new Games(" Goblin Vs Skeleton", "https://playhub.example/game/goblin-vs-skeleton", "", "", R.drawable.goblin_vs_skeleton));
        games.add(new Games(" Swing Robbers", "https://playhub.example/game/swing-robbers", "", "", R.drawable.swing_robbers));
        games.add(new Games(" Mini Jump", "https://playhub.example/game/mini-jump", "", "", R.drawable.mini_jump));
        games.add(new Games("Lizard Rocket ", "https://playhub.example/game/lizard-rocket", "", "", R.drawable.lizard_rocket));
        games.add(new Games("Incredible Ninja ", "https://playhub.example/game/incredible-ninja", "", "", R.drawable.incredible_ninja));
        games.add(new Games("Mushroom Fall ", "https://playhub.example/game/mushroom-fall", "", "", R.drawable.mushroom_fall));
        games.add(new Games(" Jungle Slump", "https://playhub.example/game/jungle-slump", "", "", R.drawable.jungle_slump));
        games.add(new Games("Tom Skate ", "https://playhub.example/game/tom-skate", "", "", R.drawable.tom_skate));
        games.add(new Games("Fall Jump Roll ", "https://playhub.example/game/fall-jump-roll", "", "", R.drawable.fall_jump_roll));
        games.add(new Games(" Double Stickman", "https://playhub.example/game/double-stickman", "", "", R.drawable.double_stickman));
        games.add(new Games("Barrel Jump ", "https://playhub.example/game/barrel-jump", "", "", R.drawable.barrel_jump));
        games.add(new Games(" Angry Dragon", "https://playhub.example/game/angry-draogn", "", "", R.drawable.angry_dragon));
        games.add(new Games("Flying Santa Gifts ", "https://playhub.example/game/flying-santa-gifts", "", "", R.drawable.flying_santa_gifts));
        games.add(new Games("Break the Rock", "https://playhub.example/game/break-the-rock", "", "", R.drawable.break_the_rock));
        games.add(new Games("Hoopball Legends", "https://playhub.example/game/hoopball-legends", "", "", R.drawable.hoopball_legends));
        games.add(new Games("Exoplanet Express", "https://playhub.example/game/exoplanet-express", "", "", R.drawable.exoplanet_express));
        games.add(new Games("Spinning Shooter", "https://playhub.example/game/spinning-shooter", "", "", R.drawable.spinning_shooter));
        games.add(new Games("Flexi Snake", "https://playhub.example/game/flexi-snake", "", "", R.drawable.flexi_snake));
        games.add(new Games("Zoo Pinball", "https://playhub.example/game/zoo-pinball", "", "", R.drawable.zoo_pinball));
        games.add(new Games("Stay On The Road", "https://playhub.example/game/stay-on-the-road", "", "", R.drawable.stay_on_the_road));
        games.add(new Games("Sheep Stacking", "https://playhub.example/game/sheep-stacking", "", "", R.drawable.sheep_stacking));
        games.add(new Games("Pizza Dash", "https://playhub.example/game/pizza-dash", "", "", R.drawable.pizza_dash));
        games.add(new Games("Grumpy Gorilla", "https://playhub.example/game/grumpy-gorilla", "", "", R.drawable.grumpy_gorilla));
        games.add(new Games("Bouncing Beasts", "https://playhub.example/game/bouncing-beasts", "", "", R.drawable.bouncing_beasts));
        games.add(new Games("Fruit Chop", "https://playhub.example/game/fruit-chop", "", "", R.drawable.fruit_chop));
        games.add(new Games("Vegetables vs Chef", "https://playhub.example/game/vegetables-vs-chef", "", "", R.drawable.vegetables_vs_chef));
        games.add(new Games("Tower Twist", "https://playhub.example/game/tower-twist", "", "", R.drawable.tower_twist));
        games.add(new Games("Rock the Dock", "https://playhub.example/game/rock-the-dock", "", "", R.drawable.rock_the_dock));
        games.add(new Games("Snake King", "https://playhub.example/game/snake-king", "", "", R.drawable.snake_king));
        games.add(new Games("Dodgy", "https://playhub.example/game/dodgy", "", "", R.drawable.dodgy));
        games.add(new Games("Car Flip", "https://playhub.example/game/car-flip", "", "", R.drawable.car_flip));
        games.add(new Games("Shade Shuffle", "https://playhub.example/game/shade-shuffle", "", "", R.drawable.shade_shuffle));
        games.add(new Games("Falling Through", "https://playhub.example/game/falling-through", "", "", R.drawable.falling_through));
        games.add(new Games("Super Sprint", "https://playhub.example/game/super-sprint", "", "", R.drawable.super_sprint));
        games.add(new Games("Jom Jom Jump", "https://playhub.example/game/jom-jom-jump", "", "", R.drawable.jom_jom_jump));
        games.add(new Games("Skill Shot", "https://playhub.example/game/skill-shot", "", "", R.drawable.skill_shot));
        games.add(new Games("Fidgety Frog", "https://playhub.example/game/fidgety-frog", "", "", R.drawable.fidgety_frog));
        games.add(new Games("Watch The Walls", "https://playhub.example/game/watch-the-walls", "", "", R.drawable.watch_the_walls));
        games.add(new Games("Fly Safe", "https://playhub.example/game/fly-safe", "", "", R.drawable.fly_safe));
        games.add(new Games("Fizz Fuss", "https://playhub.example/game/fizz-fuss", "", "", R.drawable.fizz_fuss));
        games.add(new Games("Dunk Draw", "https://playhub.example/game/dunk-draw", "", "", R.drawable.dunk_draw));
        games.add(new Games("Tricky Trip", "https://playhub.example/game/tricky-trip", "", "", R.drawable.tricky_trip));
        games.add(new Games("Angry cat shot ", "https://playhub.example/game/angry-cat-shot", "", "", R.drawable.angry_cat_shot));
        games.add(new Games("Animals crush match3 ", "https://playhub.example/game/animals-crush-match3", "", "", R.drawable.animals_crush_match3));
        games.add(new Games("Funny animals match3 ", "https://playhub.example/game/funny-animals-match3", "", "", R.drawable.funny_animals_match3));
        games.add(new Games("Happy halloween ", "https://playhub.example/game/happy-halloween", "", "", R.drawable.happy_halloween));
        games.add(new Games("Halloween bubble shooter ", "https://playhub.example/game/halloween-bubble-shooter-2", "", "", R.drawable.halloween_bubble_shooter));
        games.add(new Games("Handless millionaire ", "https://playhub.example/game/handless-millionaire", "", "", R.drawable.handless_millionaire));
        games.add(new Games("Rocky jetpack ", "https://playhub.example/game/rocky-jetpac", "", "", R.drawable.rocky_jetpack));
        games.add(new Games("Popstar dress up", "https://playhub.example/game/popstar-dress-up", "", "", R.drawable.popstar_dress_up));
        games.add(new Games("Mummy candies ", "https://playhub.example/game/mummy-candies", "", "", R.drawable.mummy_candies));
        games.add(new Games("Monster rush ", "https://playhub.example/game/monster-rush", "", "", R.drawable.monster_rush));
        games.add(new Games("Hexa puzzle ", "https://playhub.example/game/hexa-puzzle", "", "", R.drawable.hexa_puzzle));
        games.add(new Games("Going nuts ", "https://playhub.example/game/going-nut", "", "", R.drawable.going_nuts));
        games.add(new Games("Girl dress up ", "https://playhub.example/game/girl-dress-up", "", "", R.drawable.girl_dress_up));
        games.add(new Games("Brickout ", "https://playhub.example/game/brickout", "", "", R.drawable.brickout));
        games.add(new Games("Bubblegum balloon ", "https://playhub.example/game/bubblegum-balloon", "", "", R.drawable.bubblegum_balloon));

        games.add(new Games("Block snake ", "https://playhub.example/game/block-snake", "", "", R.drawable.block_snake));

        games.add(new Games("Breakfast time ", "https://playhub.example/game/breakfast-time", "", "", R.drawable.breakfast_time));
        games.add(new Games("Block pile ", "https://playhub.example/game/block-pile", "", "", R.drawable.block_pile));
        games.add(new Games("Aqua Blocks", "https://playhub.example/game/aqua-blocks", "", "", R.drawable.aqua_blocks));
        games.add(new Games(" Maze Lover", "https://playhub.example/game/maze-lover", "", "", R.drawable.maze_lover));
        games.add(new Games("Light Rays ", "https://playhub.example/game/light-rays", "", "", R.drawable.light_rays));
        games.add(new Games("Veggie Rabbit", "https://playhub.example/game/veggie-rabbit", "", "", R.drawable.veggie_rabbit));
        games.add(new Games("Aquatic Rescue", "https://playhub.example/game/aquatic-rescue", "", "", R.drawable.aquatic_rescue));
        games.add(new Games("Oh No", "https://playhub.example/game/oh-no", "", "", R.drawable.oh_no));
        games.add(new Games("Tower Loot", "https://playhub.example/game/tower-loot", "", "", R.drawable.tower_loot));
        games.add(new Games("Cyberfusion", "https://playhub.example/game/cyberfusion", "", "", R.drawable.cyberfusion));
        games.add(new Games("Fancy Diver", "https://playhub.example/game/fancy-diver", "", "", R.drawable.fancy_diver));
        games.add(new Games("Alien Kindergarten", "https://playhub.example/game/alien-kindergarten", "", "", R.drawable.alien_kindergarten));
        games.add(new Games("Cubes Got Moves", "https://playhub.example/game/cubes-got-moves", "", "", R.drawable.cubes_got_moves));
        games.add(new Games("Jelly Slice", "https://playhub.example/game/jelly-slice", "", "", R.drawable.jelly_slice));
        games.add(new Games("Happy Kittens Puzzle", "https://playhub.example/game/happy-kittens-puzzle", "", "", R.drawable.happy_kittens_puzzle));
        games.add(new Games("Slit Sight", "https://playhub.example/game/slit-sight", "", "", R.drawable.slit_sight));
        games.add(new Games("Laser Locked", "https://playhub.example/game/laser-locked", "", "", R.drawable.laser_locked));
        games.add(new Games("Pixel Slime", "https://playhub.example/game/pixel-slime", "", "", R.drawable.pixel_slime));
        games.add(new Games("Swipe Art Puzzle", "https://playhub.example/game/swipe-art-puzzle", "", "", R.drawable.swipe_art_puzzle));
        games.add(new Games("Bubble Smash", "https://playhub.example/game/bubble-smash", "", "", R.drawable.bubble_smash));
        games.add(new Games("Robotion", "https://playhub.example/game/robotion", "", "", R.drawable.robotion));
        games.add(new Games("Cowboy vs Martians", "https://playhub.example/game/cowboy-vs-martians", "", "", R.drawable.cowboy_vs_martians));
        games.add(new Games("Juicy Dash", "https://playhub.example/game/juicy-dash", "", "", R.drawable.juicy_dash));
        games.add(new Games("Oh Yes", "https://playhub.example/game/oh-yes", "", "", R.drawable.oh_yes));
        games.add(new Games("Sudoku Classic", "https://playhub.example/game/sudoku-classic", "", "", R.drawable.sudoku_classic));
        games.add(new Games("Nut Physics", "https://playhub.example/game/nut-physics", "", "", R.drawable.nut_physics));
        games.add(new Games("Drop Me", "https://playhub.example/game/drop-me", "", "", R.drawable.drop_me));
        games.add(new Games("Box Crush", "https://playhub.example/game/box-crush", "", "", R.drawable.box_crush));
        games.add(new Games("Candy Fiesta", "https://playhub.example/game/candy-fiesta", "", "", R.drawable.candy_fiesta));
        games.add(new Games("2048", "https://playhub.example/game/2048-", "", "", R.drawable.game_2048));
        games.add(new Games("Jelly Doods", "https://playhub.example/game/jelly-doods", "", "", R.drawable.jelly_doods));
        games.add(new Games("Rescue Juliet", "https://playhub.example/game/rescue-juliet", "", "", R.drawable.rescue_juliet));
        games.add(new Games("Mirror Me", "https://playhub.example/game/mirror-me", "", "", R.drawable.mirror_me));
        games.add(new Games("Jello Go Round", "https://playhub.example/game/jello-go-round", "", "", R.drawable.jello_go_round));
        games.add(new Games("Salazar", "https://playhub.example/game/salazar", "", "", R.drawable.salazar));
        games.add(new Games("Word Finder", "https://playhub.example/game/word-finder", "", "", R.drawable.word_finder));
        games.add(new Games("1212!", "https://playhub.example/game/1212", "", "", R.drawable.game_1212));
        games.add(new Games("Pop Soap", "https://YOUR_GAMEZOP_PROPERTY_ID.play.gamezop.com/g/SJX7TGkDq1X", "", "", R.drawable.pop_soap));
        games.add(new Games("Blackbeards Island", "https://playhub.example/game/blackbeards-island", "", "", R.drawable.blackbeards_island));
        games.add(new Games("Tic Tac Toe 11", "https://playhub.example/game/tic-tac-toe-11", "", "", R.drawable.tic_tac_toe_11));


        games.add(new Games("Air Attack ", "https://playhub.example/game/air-attack", "", "", R.drawable.air_attack));
        games.add(new Games("Air Force Shooter Sky Strike", "https://playhub.example/game/air-force-shooter-sky-strike", "", "", R.drawable.air_force_shooter_sky_strike));



        games.add(new Games(" Air Space Attack ", "https://playhub.example/game/air-space", "", "", R.drawable.air_space_attack));
        games.add(new Games("Air Force Commando ", "https://playhub.example/game/air-force-commando", "", "", R.drawable.air_force_commando));
        games.add(new Games("Airplane IO ", "https://playhub.example/game/airplane-io", "", "", R.drawable.airplane_io));
        games.add(new Games("Airplane Flying Simulator ", "https://playhub.example/game/airplane-flying-simulator", "", "", R.drawable.airplane_flying_simulator));
        games.add(new Games("Airplane Parking Mania 3D ", "https://playhub.example/game/airplane-parking-mania-3d", "", "", R.drawable.airplane_parking_mania_3d));
        games.add(new Games("Crash Landing 3D", "https://playhub.example/game/crash-landing-3d", "", "", R.drawable.crash_landing_3d));
        games.add(new Games("Panda Air Fighter", "https://playhub.example/game/panda-air-fighter", "", "", R.drawable.panda_air_fighter));
        games.add(new Games("Air Fighter", "https://playhub.example/game/air-fighter", "", "", R.drawable.air_fighter));

        games.add(new Games("Sky Fighters Battle Ace ", "https://playhub.example/game/sky-fighters-battle-ace", "", "", R.drawable.sky_fighters_battle_ace));

        games.add(new Games("Escape Run", "https://playhub.example/game/escape-run", "", "", R.drawable.escape_run));
        games.add(new Games("Fruit snake ", "https://playhub.example/game/fruit-snake", "", "", R.drawable.fruit_snake));

        games.add(new Games("Gold miner jack", "https://playhub.example/game/gold-miner-jack", "", "", R.drawable.gold_miner_jack));
        games.add(new Games("Defence champion ", "https://playhub.example/game/defence-champion", "", "", R.drawable.defence_champion));
        games.add(new Games("Dead land adventure 2 ", "https://playhub.example/game/dead-land-adventure", "", "", R.drawable.dead_land_adventure_2));
        games.add(new Games("Stick panda ", "https://playhub.example/game/stick-panda", "", "", R.drawable.stick_panda));
        games.add(new Games(" Stick monkey", "https://playhub.example/game/stick-monkey", "", "", R.drawable.stick_monkey));
        games.add(new Games("Stack jump ", "https://playhub.example/game/stack-jump", "", "", R.drawable.stack_jump));
        games.add(new Games("Floor jumper-escape ", "https://playhub.example/game/floor-jumper-escape", "", "", R.drawable.floor_jumper_escape));
        games.add(new Games("Ninja run ", "https://playhub.example/game/ninja-run", "", "", R.drawable.ninja_run));
        games.add(new Games("Flappy pig ", "https://playhub.example/game/flappy-pig", "", "", R.drawable.flappy_pig));
        games.add(new Games("Piggybank adventure ", "https://playhub.example/game/piggybank-adventure", "", "", R.drawable.piggybank_adventure));
        games.add(new Games("Plumber ", "https://playhub.example/game/plumber", "", "", R.drawable.plumber));
        games.add(new Games("Playful kitty ", "https://playhub.example/game/playful-kitty-game", "", "", R.drawable.playful_kitty));
        games.add(new Games("Jump jump ", "https://playhub.example/game/jump-jump", "", "", R.drawable.jump_jump));
        games.add(new Games("Joee adventure ", "https://playhub.example/game/joee-adventure", "", "", R.drawable.joee_adventure));
        games.add(new Games("Catch a pult", "https://playhub.example/game/catch-a-pult", "", "", R.drawable.catch_a_pult));
        games.add(new Games("One More Flight", "https://playhub.example/game/one-more-flight", "", "", R.drawable.one_more_flight));
        games.add(new Games("Flying School", "https://playhub.example/game/flying-school", "", "", R.drawable.flying_school));
        games.add(new Games("Jumpy The First Jumper", "https://playhub.example/game/jumpy-the-first-jumper", "", "", R.drawable.jumpy_the_first_jumper));
        games.add(new Games("Jumpy Ape Joe", "https://playhub.example/game/jumpy-ape-joe", "", "", R.drawable.jumpy_ape_joe));
        games.add(new Games("Dont Touch the Wall", "https://playhub.example/game/dont-touch-the-wall", "", "", R.drawable.dont_touch_the_wall));
        games.add(new Games("Alfy", "https://playhub.example/game/alfy-games", "", "", R.drawable.alfy));
        games.add(new Games("Snappy Spy", "https://playhub.example/game/snappy-spy", "", "", R.drawable.snappy_spy));
        games.add(new Games("Dodge Bot", "https://playhub.example/game/dodge-bot", "", "", R.drawable.dodge_bot));
        games.add(new Games("Nosedive", "https://playhub.example/game/nosedive-games", "", "", R.drawable.nosedive));
        games.add(new Games("Jimbo Jump", "https://playhub.example/game/jimbo-jump", "", "", R.drawable.jimbo_jump));
        games.add(new Games("Enchanted Waters", "https://playhub.example/game/enchanted-waters", "", "", R.drawable.enchanted_waters));
        games.add(new Games("Penguin Skip", "https://playhub.example/game/penguin-skip", "", "", R.drawable.penguin_skip));
        games.add(new Games("Aqua Thief", "https://playhub.example/game/aqua-thief", "", "", R.drawable.aqua_thief));
        games.add(new Games("Hero Archer", "https://playhub.example/game/hero-archer", "", "", R.drawable.hero_archer));
        games.add(new Games("Monster Wants Candy", "https://playhub.example/game/monster-wants-candy", "", "", R.drawable.monster_wants_candy));
        games.add(new Games("Astro Knot", "https://playhub.example/game/astro-knot", "", "", R.drawable.astro_knot));
        games.add(new Games("Rope Ninja", "https://playhub.example/game/rope-ninja", "", "", R.drawable.rope_ninja));
        games.add(new Games("Holiday Cheer", "https://playhub.example/game/holiday-cheer", "", "", R.drawable.holiday_cheer));
        games.add(new Games("Odd One Out", "https://playhub.example/game/odd-one-out", "", "", R.drawable.odd_one_out));
        games.add(new Games("Knife Flip", "https://playhub.example/game/knife-flip", "", "", R.drawable.knife_flip));
        games.add(new Games("Rollout", "https://playhub.example/game/rollout", "", "", R.drawable.rollout));
        games.add(new Games("Submarine Dash", "https://playhub.example/game/submarine-dash", "", "", R.drawable.submarine_dash));
        games.add(new Games("Sir Bottomtight", "https://playhub.example/game/sir-bottomtight", "", "", R.drawable.sir_bottomtight));
        games.add(new Games("Snakes and Ladders", "https://playhub.example/game/snakes-and-ladders", "", "", R.drawable.snakes_and_ladders));
        games.add(new Games("Knight Ride", "https://playhub.example/game/knight-ride", "", "", R.drawable.knight_ride));
        games.add(new Games("Saucer Dodge", "https://YOUR_GAMEZOP_PROPERTY_ID.play.gamezop.com/g/B1Gbjphf_gZ", "", "", R.drawable.saucer_dodge));
        games.add(new Games("Battle Fish", "https://playhub.example/game/battle-fish", "", "", R.drawable.battle_fish));
        games.add(new Games("Go Chicken Go", "https://playhub.example/game/go-chicken-go", "", "", R.drawable.go_chicken_go));
        games.add(new Games("Sticky Goo", "https://playhub.example/game/sticky-goo", "", "", R.drawable.sticky_goo));
        games.add(new Games("Colour Chase", "https://playhub.example/game/colour-chase", "", "", R.drawable.colour_chase));
        games.add(new Games("TheSea LionAct", "https://playhub.example/game/thesea-lionact", "", "", R.drawable.the_sea_lion_act));
        games.add(new Games("Sway Bay", "https://playhub.example/game/sway-bay", "", "", R.drawable.sway_bay));
        games.add(new Games("Terra Infirma", "https://playhub.example/game/terra-infirma", "", "", R.drawable.terra_infirma));
        games.add(new Games("Twin Hop", "https://playhub.example/game/twin-hop", "", "", R.drawable.twin_hop));
        games.add(new Games(" Droid-O", "https://playhub.example/game/droid-o", "", "", R.drawable.droid_o));
        games.add(new Games("Robo Clone ", "https://playhub.example/game/robo-clone-game", "", "", R.drawable.robo_clone));
        games.add(new Games(" Knights Diamond", "https://playhub.example/game/-knights-diamond-game", "", "", R.drawable.knights_diamond));
        games.add(new Games("Baldi's Basics v1.4.3", "https://playhub.example/game/baldi-s-basics-v1-4-3", "", "", R.drawable.baldis_basics));
        games.add(new Games(" Track Control", "https://playhub.example/game/track-control", "", "", R.drawable.track_control));
        games.add(new Games("Room Escape 3D", "https://playhub.example/game/room-escape-3d", "", "", R.drawable.room_escape_3d));
        games.add(new Games("Popcorn Eater Game ", "https://playhub.example/game/popcorn-eater-game", "", "", R.drawable.popcorn_eater_game));
        games.add(new Games("Stack Maze Puzzle", "https://playhub.example/game/stack-maze-puzzle", "", "", R.drawable.stack_maze_puzzle));
        games.add(new Games("Monster Hero Rescue City ", "https://playhub.example/game/monster-hero-rescue-city", "", "", R.drawable.monster_hero_rescue_city));
        games.add(new Games("Tractor Trial 2", "https://playhub.example/game/tractor-trial-2", "", "", R.drawable.tractor_trial_2));
        games.add(new Games("Hungry Fish Evolution ", "https://playhub.example/game/hungry-fish-evolution", "", "", R.drawable.hungry_fish_evolution));
        games.add(new Games("Ball Fall 2", "https://playhub.example/game/ball-fall-2", "", "", R.drawable.ball_fall_2));
        games.add(new Games("agc game ", "https://playhub.example/game/agc-game", "", "", R.drawable.agc_game));
        games.add(new Games("Drive Mad Game", "https://playhub.example/game/drive-mad-game", "", "", R.drawable.drive_mad_game));
        games.add(new Games(" Colors Domination", "https://playhub.example/game/colors-domination", "", "", R.drawable.colors_domination));
        games.add(new Games("Bubble shooter - Jeux bubble", "https://playhub.example/game/bubble-shooter---jeux-bubble", "", "", R.drawable.bubble_shooter));
        games.add(new Games(" Snake.io: Jeu Serpent", "https://playhub.example/game/snake-io--jeu-serpent", "", "", R.drawable.snake_io));
        games.add(new Games(" Bus Rush - Bus Surfer", "https://playhub.example/game/bus-rush---bus-surfer", "", "", R.drawable.bus_rush));
        games.add(new Games("Ball Paint 3D", "https://playhub.example/game/ball-paint-3d", "", "", R.drawable.ball_paint_3d));
        games.add(new Games("Match To Paint ", "https://playhub.example/game/match-to-paint", "", "", R.drawable.match_to_paint));
        games.add(new Games("Captain Gold", "https://playhub.example/game/captain-gold", "", "", R.drawable.captain_gold));
        games.add(new Games(" Feed Bobo", "https://playhub.example/game/feed-bobo", "", "", R.drawable.feed_bobo));


        games.add(new Games("Run Panda Run ", "https://playhub.example/game/run-panda-run", "", "", R.drawable.run_panda_run));
        games.add(new Games(" Piggy Night", "https://playhub.example/game/piggy-night", "", "", R.drawable.piggy_night));
        games.add(new Games("Pingu  Friends ", "https://playhub.example/game/pingu-friends", "", "", R.drawable.pingu_friends));
        games.add(new Games("Hit The Glow ", "https://playhub.example/game/hit-the-glow", "", "", R.drawable.hit_the_glow));
        games.add(new Games("Jumpy Kangaroo ", "https://playhub.example/game/jumpy-kangaroo", "", "", R.drawable.jumpy_kangaroo));
        games.add(new Games(" Tomato Crush", "https://playhub.example/game/tomato-crush", "", "", R.drawable.tomato_crush));
        games.add(new Games(" Sumo Saga", "https://playhub.example/game/sumo-saga", "", "", R.drawable.sumo_saga));
        games.add(new Games("Ninja Action 2 ", "https://playhub.example/game/ninja-action-2", "", "", R.drawable.ninja_action_2));
        games.add(new Games("Ninja Action ", "https://playhub.example/game/ninja-action", "", "", R.drawable.ninja_action));
        games.add(new Games("Rolling Panda ", "https://playhub.example/game/rolling-panda", "", "", R.drawable.rolling_panda));
        games.add(new Games("Dino Jump ", "https://playhub.example/game/dino-jump", "", "", R.drawable.dino_jump));
        games.add(new Games("Monsters Up ", "https://playhub.example/game/monsters-up", "", "", R.drawable.monsters_up));
        games.add(new Games("Jelly Jump ", "https://playhub.example/game/jelly-jump", "", "", R.drawable.jelly_jump));

        games.add(new Games("Rise Up ", "https://playhub.example/game/rise-up", "", "", R.drawable.rise_up));
        games.add(new Games("Monkey Banana Jump ", "https://playhub.example/game/monkey-banana-jump", "", "", R.drawable.monkey_banana_jump));
        games.add(new Games("Jumping Angry Ape ", "https://playhub.example/game/jumping-angry-ape", "", "", R.drawable.jumping_angry_ape));
        games.add(new Games("Cute Monster Jump ", "https://playhub.example/game/cute-monster-jump", "", "", R.drawable.cute_monster_jump));

        games.add(new Games("Paper.IO 2 ", "https://playhub.example/game/paper-io-2", "", "", R.drawable.paper_io_2));
        games.add(new Games("Worms Zone a Slithery Snake", "https://playhub.example/game/worms-zone-a-slithery-snake", "", "", R.drawable.worms_zone));
        games.add(new Games(" Game Station", "https://playhub.example/game/game-station", "", "", R.drawable.game_station));
        games.add(new Games(" HappySharks.io", "https://playhub.example/game/happysharks-io", "", "", R.drawable.happy_sharks_io));
        games.add(new Games("SoniK Run", "https://playhub.example/game/sonik-run", "", "", R.drawable.sonik_run));
        games.add(new Games("Drunken Boxing 2 ", "https://playhub.example/game/drunken-boxing-2", "", "", R.drawable.drunken_boxing_2));
        games.add(new Games("City Car Stunt 3", "https://playhub.example/game/city-car-stunt-3", "", "", R.drawable.city_car_stunt_3));
        games.add(new Games("Fall Boys Ultimate Race Tournament Multiplayer ", "https://playhub.example/game/fall-boys-ultimate-race-tournament-multiplayer", "", "", R.drawable.fall_boys));
        games.add(new Games("Shooting Blocky Combat Swat GunGame Survival", "https://playhub.example/game/shooting-blocky-combat-swat-gungame-survival", "", "", R.drawable.shooting_blocky_combat));
        games.add(new Games(" Two Bike Stunts", "https://playhub.example/game/two-bike-stunts", "", "", R.drawable.two_bike_stunts));
        games.add(new Games("Ludo Online Xmas", "https://playhub.example/game/ludo-online-xmas", "", "", R.drawable.ludo_online_xmas));
        games.add(new Games(" Wormo.io", "https://playhub.example/game/wormo-io", "", "", R.drawable.wormo_io));
        games.add(new Games("Workmate Sweetness", "https://playhub.example/game/wormate-sweetnes", "", "", R.drawable.workmate_sweetness));
        games.add(new Games("Wormeat.io Online cc", "https://playhub.example/game/wormeat-io-online-cc", "", "", R.drawable.wormeat_io));
        games.add(new Games("Candy Crush - puzzle match", "https://playhub.example/game/pendy-crush---puzzle-match", "", "", R.drawable.candy_crush));
        games.add(new Games("Dames Online Elite ", "https://playhub.example/game/dames-online-elite", "", "", R.drawable.dames_online_elite));
        games.add(new Games("Eat other fish", "https://playhub.example/game/eat-other-fish2", "", "", R.drawable.eat_other_fish));
        games.add(new Games("Rafting Adventure", "https://playhub.example/game/rafting-adventure", "", "", R.drawable.rafting_adventure));
        games.add(new Games("Truck parking pro ", "https://playhub.example/game/truck-parking-pro", "", "", R.drawable.truck_parking_pro));
        games.add(new Games(" Traffic", "https://playhub.example/game/traffic", "", "", R.drawable.traffic));
        games.add(new Games("Speedy driving ", "https://playhub.example/game/speedy-driving", "", "", R.drawable.speedy_driving));
        games.add(new Games(" Creepy day", "https://playhub.example/game/creepy-day", "", "", R.drawable.creepy_day));
        games.add(new Games("Crazy runner ", "https://playhub.example/game/crazy-runner", "", "", R.drawable.crazy_runner));
        games.add(new Games("Cars ", "https://playhub.example/game/cars", "", "", R.drawable.cars));
        games.add(new Games("Speed racer ", "https://playhub.example/game/speed-racer", "", "", R.drawable.speed_racer));
        games.add(new Games("Road racer ", "https://playhub.example/game/road-racer", "", "", R.drawable.road_racer));
        games.add(new Games("Traffic command ", "https://playhub.example/game/traffic-command", "", "", R.drawable.traffic_command));
        games.add(new Games("Cube dash ", "https://playhub.example/game/cube-dash", "", "", R.drawable.cube_dash));
        games.add(new Games("Scary run ", "https://playhub.example/game/scary-run", "", "", R.drawable.scary_run));
        games.add(new Games("Cube ninja ", "https://playhub.example/game/cube-ninja", "", "", R.drawable.cube_ninja));
        games.add(new Games("Santa run", "https://playhub.example/game/santa-run", "", "", R.drawable.santa_run));
        games.add(new Games("Dark ninja ", "https://playhub.example/game/dark-ninja", "", "", R.drawable.dark_ninja));
        games.add(new Games(" Stud Rider", "https://playhub.example/game/stud-rider", "", "", R.drawable.stud_rider));
        games.add(new Games(" Speedy Boat", "https://playhub.example/game/speedy-boat", "", "", R.drawable.speedy_boat));
        games.add(new Games("Road Fight", "https://playhub.example/game/road-fight", "", "", R.drawable.road_fight));
        games.add(new Games("Sea Ship Racing ", "https://playhub.example/game/sea-ship-racing", "", "", R.drawable.sea_ship_racing));
        games.add(new Games(" Chase Racing Car", "https://playhub.example/game/chase-racing-car", "", "", R.drawable.chase_racing_car));

        games.add(new Games("Car Speed Booster ", "https://playhub.example/game/car-speed-booster", "", "", R.drawable.car_speed_booster));
        games.add(new Games("Cricket Live ", "https://playhub.example/game/cricket-live", "", "", R.drawable.cricket_live));


        games.add(new Games("Billiards ", "https://playhub.example/game/billiards", "", "", R.drawable.billiards));
        games.add(new Games("Basketball ", "https://playhub.example/game/basketball", "", "", R.drawable.basketball));
        games.add(new Games("Pool 8 ball ", "https://playhub.example/game/pool-8-ball", "", "", R.drawable.pool_8_ball));
        games.add(new Games("Stickman table tennis ", "https://playhub.example/game/stickman-table-tennis-", "", "", R.drawable.stickman_table_tennis));
        games.add(new Games("Barn dash  ", "https://playhub.example/game/barn-dash", "", "", R.drawable.barn_dash));
        games.add(new Games("Pops billiards ", "https://playhub.example/game/pops-billiards", "", "", R.drawable.pops_billiards));
        games.add(new Games("Jungle treasure ", "https://playhub.example/game/jungle-treasure", "", "", R.drawable.jungle_treasure));
        games.add(new Games(" Jumpers", "https://playhub.example/game/jumpers-game", "", "", R.drawable.jumpers));
        games.add(new Games("Penalty challenge ", "https://playhub.example/game/penalty-challenge-multiplayer", "", "", R.drawable.penalty_challenge));
        games.add(new Games(" football monster ", "https://playhub.example/game/Football-masters", "", "", R.drawable.football_monster));
        games.add(new Games("Space purge ", "https://playhub.example/game/space-purge", "", "", R.drawable.space_purge));
        games.add(new Games("Super pon goal ", "https://playhub.example/game/super-pon-goal2", "", "", R.drawable.super_pon_goal));
        games.add(new Games(" Football Stars", "https://playhub.example/game/football-stars", "", "", R.drawable.football_stars));


        games.add(new Games("Basket Champ ", "https://playhub.example/game/basket-champ", "", "", R.drawable.basket_champ));
        games.add(new Games(" CPL Tournament", "https://playhub.example/game/cpl-tournament", "", "", R.drawable.cpl_tournament));
        games.add(new Games("Cricket 2020 ", "https://playhub.example/game/cricket-2020", "", "", R.drawable.cricket_2020));
        games.add(new Games(" Street Cricket", "https://playhub.example/game/street-cricket", "", "", R.drawable.street_cricket));
        games.add(new Games(" Cricket World Cup", "https://playhub.example/game/cricket-world-cup", "", "", R.drawable.cricket_world_cup));
        games.add(new Games(" Golf Park", "https://playhub.example/game/golf-park", "", "", R.drawable.golf_park));
        games.add(new Games(" Cricket Battle", "https://playhub.example/game/cricket-battle", "", "", R.drawable.cricket_battle));
        games.add(new Games("Pool Master", "https://playhub.example/game/pool-master", "", "", R.drawable.pool_master));
        games.add(new Games("Rampage Racer", "https://playhub.example/game/rampage-racer", "", "", R.drawable.rampage_racer));
        games.add(new Games("Darts", "https://playhub.example/game/darts", "", "", R.drawable.darts));
        games.add(new Games("Furious Speed", "https://YOUR_GAMEZOP_PROPERTY_ID.play.gamezop.com/g/rkwCYBZuV", "", "", R.drawable.furious_speed));
        games.add(new Games("Minigolf Kingdom", "https://playhub.example/game/minigolf-kingdom", "", "", R.drawable.minigolf_kingdom));
        games.add(new Games("City Cricket", "https://playhub.example/game/city-cricket", "", "", R.drawable.city_cricket));
        games.add(new Games("Table Tennis Shots", "https://playhub.example/game/table-tennis-shots", "", "", R.drawable.table_tennis_shots));
        games.add(new Games("Archery Champs", "https://playhub.example/game/archery-champs", "", "", R.drawable.archery_champs));
        games.add(new Games("Foot Chinko", "https://playhub.example/game/foot-chinko", "", "", R.drawable.foot_chinko));
        games.add(new Games("Foosball Kick", "https://playhub.example/game/foosball-kick", "", "", R.drawable.foosball_kick));
        games.add(new Games("Mafia Billiard Tricks", "https://playhub.example/game/mafia-billiard-tricks", "", "", R.drawable.mafia_billiard_tricks));
        games.add(new Games("Basket Champs", "https://playhub.example/game/basket-champs", "", "", R.drawable.basket_champs));
        games.add(new Games("Soccer Jerks", "https://playhub.example/game/soccer-jerks", "", "", R.drawable.soccer_jerks));
        games.add(new Games("Home Run Hit", "https://playhub.example/game/home-run-hit", "", "", R.drawable.home_run_hit));
        games.add(new Games("Dunk Shot", "https://playhub.example/game/dunk-shot", "", "", R.drawable.dunk_shot));
        games.add(new Games("Kickin It", "https://playhub.example/game/kickin-it", "", "", R.drawable.kickin_it));
        games.add(new Games("Super Goalie Auditions", "https://playhub.example/game/super-goalie-auditions", "", "", R.drawable.super_goalie_auditions));
        games.add(new Games("Lets Go Fishing", "https://playhub.example/game/lets-go-fishing", "", "", R.drawable.lets_go_fishing));
        games.add(new Games("Clay Pigeon Tap and Shoot", "https://playhub.example/game/clay-pigeon-tap-and-shoot", "", "", R.drawable.clay_pigeon));
        games.add(new Games("Cricket Gunda", "https://playhub.example/game/cricket-gunda", "", "", R.drawable.cricket_gunda));
        games.add(new Games("Lane Battles", "https://playhub.example/game/lane-battles", "", "", R.drawable.lane_battles));
        games.add(new Games("Hats Off", "https://playhub.example/game/hats-off", "", "", R.drawable.hats_off));
        games.add(new Games("Groovy Ski", "https://playhub.example/game/groovy-ski", "", "", R.drawable.groovy_ski));
        games.add(new Games("Crossbar Shots", "https://playhub.example/game/crossbar-shots", "", "", R.drawable.crossbar_shots));
        games.add(new Games("Street Dunkies", "https://playhub.example/game/street-dunkies", "", "", R.drawable.street_dunkies));
        games.add(new Games("Flappy Foot Chinko", "https://playhub.example/game/flappy-foot-chinko", "", "", R.drawable.flappy_foot_chinko));
        // This entry uses the same URL as the earlier Pool 8 ball entry, so both cells open the
        // same page while showing different drawables.
        games.add(new Games("8 Ball Pool", "https://playhub.example/game/pool-8-ball", "", "", R.drawable.eight_ball_pool));
        games.add(new Games("Quack Hunt", "https://playhub.example/game/quack-hunt", "", "", R.drawable.quack_hunt));
        games.add(new Games("Bowling Stars", "https://playhub.example/game/bowling-stars", "", "", R.drawable.bowling_stars));
        games.add(new Games("Dribble Kings", "https://playhub.example/game/dribble-kings", "", "", R.drawable.dribble_kings));
        games.add(new Games("Basketball Master", "https://playhub.example/game/basketball-master", "", "", R.drawable.basketball_master));


        games.add(new Games("Ludo Dash", "https://playhub.example/game/ludo-dash", "", "", R.drawable.ludo_dash));

        games.add(new Games("Spell Wizard", "https://playhub.example/game/spell-wizard", "", "", R.drawable.spell_wizard));
        games.add(new Games("Minesweeper Classic", "https://playhub.example/game/minesweeper-classic", "", "", R.drawable.minesweeper_classic));
        games.add(new Games("Crazy Pizza", "https://playhub.example/game/crazy-pizza", "", "", R.drawable.crazy_pizza));

        games.add(new Games("Yummy Taco", "https://playhub.example/game/yummy-taco", "", "", R.drawable.yummy_taco));
        games.add(new Games("Carrom Hero", "https://playhub.example/game/carrom-hero", "", "", R.drawable.carrom_hero));

        games.add(new Games("Junior Chess", "https://playhub.example/game/junior-chess", "", "", R.drawable.junior_chess));

        games.add(new Games("Jelly Bears", "https://playhub.example/game/jelly-bears", "", "", R.drawable.jelly_bears));
        games.add(new Games("Monsterjong", "https://playhub.example/game/monsterjong", "", "", R.drawable.monsterjong));

        games.add(new Games("Save Your Pinky", "https://playhub.example/game/save-your-pinky", "", "", R.drawable.save_your_pinky));
        games.add(new Games("Ludo With Friends", "https://playhub.example/game/ludo-with-friends", "", "", R.drawable.ludo_with_friends));
        games.add(new Games("Bubble Wipeout", "https://playhub.example/game/bubble-wipeout", "", "", R.drawable.bubble_wipeout));
        games.add(new Games("Merge Mania", "https://playhub.example/game/merge-mania", "", "", R.drawable.merge_mania));
        games.add(new Games("Illuminate", "https://YOUR_GAMEZOP_PROPERTY_ID.play.gamezop.com/g/rkHuVQ-1K", "", "", R.drawable.illuminate));
        games.add(new Games("Greedy Gnomes", "https://playhub.example/game/greedy-gnomes", "", "", R.drawable.greedy_gnomes));
        games.add(new Games("Pebble Boy", "https://playhub.example/game/pebble-boy", "", "", R.drawable.pebble_boy));
        games.add(new Games("Snack Time", "https://playhub.example/game/snack-time", "", "", R.drawable.snack_time));
        games.add(new Games("Kingdom Fight", "https://playhub.example/game/kingdom-fight", "", "", R.drawable.kingdom_fight));
        games.add(new Games("Let Me Grow", "https://playhub.example/game/let-me-grow", "", "", R.drawable.let_me_grow));
        games.add(new Games("Pirates Pillage Aye Aye", "https://playhub.example/game/pirates-pillage-aye-aye", "", "", R.drawable.pirates_pillage_aye_aye));
        games.add(new Games("Brick Plunge", "https://playhub.example/game/brick-plunge", "", "", R.drawable.brick_plunge));
        games.add(new Games("Tic Tac Toe", "https://playhub.example/game/tic-tac-toe-11", "", "", R.drawable.tic_tac_toe));
        games.add(new Games("Zigzag Clash", "https://playhub.example/game/zigzag-clash", "", "", R.drawable.zigzag_clash));
        games.add(new Games("Ship It Up", "https://playhub.example/game/ship-it-up", "", "", R.drawable.ship_it_up));
        games.add(new Games("Chess Grandmaster", "https://playhub.example/game/chess-grandmaster", "", "", R.drawable.chess_grandmaster));
        games.add(new Games("Road Safety", "https://playhub.example/game/road-safety", "", "", R.drawable.road_safety));
        games.add(new Games("Tiny Tripper", "https://playhub.example/game/tiny-tripper", "", "", R.drawable.tiny_tripper));
        games.add(new Games("Hex Burst", "https://playhub.example/game/hex-burst", "", "", R.drawable.hex_burst));
        games.add(new Games("Battleships Armada", "https://playhub.example/game/battleships-armada", "", "", R.drawable.battleships_armada));
        games.add(new Games("Coin Grab", "https://playhub.example/game/coin-grab", "", "", R.drawable.coin_grab));

        games.add(new Games("Tom & Jerry Run ", "https://playhub.example/game/tom---jerry-run", "", "", R.drawable.tom_and_jerry_run));
        games.add(new Games("City Bike Stunt", "https://playhub.example/game/city-bike-stunt", "", "", R.drawable.city_bike_stunt));
        games.add(new Games("Cross Sprint ", "https://playhub.example/game/cross-sprint", "", "", R.drawable.cross_sprint));
        games.add(new Games("High Heels Online New", "https://playhub.example/game/high-heels-online-new", "", "", R.drawable.high_heels_online));
        games.add(new Games(" Snake Run", "https://playhub.example/game/snake-run", "", "", R.drawable.snake_run));
        games.add(new Games("Breaking Fall 2", "https://playhub.example/game/breaking-fall-2", "", "", R.drawable.breaking_fall_2));
        games.add(new Games("Cube Runner Adventure", "https://playhub.example/game/cube-runner-adventure", "", "", R.drawable.cube_runner_adventure));
        games.add(new Games("Merge Car 3D", "https://playhub.example/game/merge-car-3d", "", "", R.drawable.merge_car_3d));
        games.add(new Games("Mining Rush 3D: Underwater", "https://playhub.example/game/mining-rush-3d--underwater", "", "", R.drawable.mining_rush_3d));
        games.add(new Games(" Draw Car Race", "https://playhub.example/game/draw-car-race", "", "", R.drawable.draw_car_race));
        games.add(new Games("Uphill Rush Water Park 3D", "https://playhub.example/game/uphill-rush-water-park-3d", "", "", R.drawable.uphill_rush_water_park_3d));
        games.add(new Games(" Cubic Link : Exclusive", "https://playhub.example/game/cubic-link---exclusive", "", "", R.drawable.cubic_link));
        games.add(new Games("Robot Car Transform", "https://playhub.example/game/robot-car-transform", "", "", R.drawable.robot_car_transform));
        games.add(new Games(" Saw Hero Escape 3D", "https://playhub.example/game/saw-hero-escape-3d", "", "", R.drawable.saw_hero_escape_3d));
        games.add(new Games("Ball Drop Blitz", "https://playhub.example/game/ball-drop-blitz", "", "", R.drawable.ball_drop_blitz));
        games.add(new Games("Furious Soldier 2", "https://playhub.example/game/furious-soldier-2", "", "", R.drawable.furious_soldier_2));
        games.add(new Games("Doomsday shooter", "https://playhub.example/game/doomsday-shooter", "", "", R.drawable.doomsday_shooter));
        games.add(new Games("Liquid Sorting ", "https://playhub.example/game/liquid-sorting", "", "", R.drawable.liquid_sorting));
        games.add(new Games("Stone-Grass-Game", "https://playhub.example/game/stone-grass-game", "", "", R.drawable.stone_grass_game));
        games.add(new Games("Hyper Neon Ball ", "https://playhub.example/game/hyper-neon-ball", "", "", R.drawable.hyper_neon_ball));
        games.add(new Games("The king of war", "https://playhub.example/game/the-king-of-war", "", "", R.drawable.the_king_of_war));
        games.add(new Games("Roller Ball 3D Fidget ", "https://playhub.example/game/roller-ball-3d-fidget", "", "", R.drawable.roller_ball_3d_fidget));
        games.add(new Games("Angry Birds Casual ", "https://playhub.example/game/angry-birds-casual", "", "", R.drawable.angry_birds_casual));
        games.add(new Games("Monster Race 3D", "https://playhub.example/game/monster-race-3d", "", "", R.drawable.monster_race_3d));
        games.add(new Games("Fall Race : Season 2 ", "https://playhub.example/game/fall-race---season-2", "", "", R.drawable.fall_race_season_2));

        games.add(new Games("Viking escape ", "https://playhub.example/game/viking-escape", "", "", R.drawable.viking_escape));
        games.add(new Games(" Viking attack", "https://playhub.example/game/viking-attack", "", "", R.drawable.viking_attack));
        games.add(new Games("Mad scientist ", "https://playhub.example/game/mad-scientist", "", "", R.drawable.p6));
        games.add(new Games("Zombie shooter ", "https://playhub.example/game/zombie-shooter", "", "", R.drawable.zombie_shooter));
        games.add(new Games(" Knife vs zombies", "https://playhub.example/game/knife-vs-zombie", "", "", R.drawable.knife_vs_zombies));
        games.add(new Games("Super cowboy run ", "https://playhub.example/game/super-cowboy-run", "", "", R.drawable.super_cowboy_run));
        games.add(new Games("The bandit hunter ", "https://playhub.example/game/the-bandit-hunter", "", "", R.drawable.the_bandit_hunter));
        games.add(new Games("Zombie buster ", "https://playhub.example/game/zombie-buster", "", "", R.drawable.zombie_buster));
        games.add(new Games("Swat vs zombies ", "https://playhub.example/game/swat-vs-zombies", "", "", R.drawable.swat_vs_zombies));
        games.add(new Games("Wothan escape ", "https://playhub.example/game/wothan-escape", "", "", R.drawable.wothan_escape));
        games.add(new Games(" Bazooka Gun Boy", "https://playhub.example/game/-bazooka-gun-boy-", "", "", R.drawable.bazooka_gun_boy));



        // The adapter gets its click handler as a method reference, so taps go to onGameClick on
        // this fragment.
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // The adapter is handed the same list object that was filled above, along with the
        // fragment context; requireContext can be used here because the fragment is attached
        // whenever onCreateView runs.
        GameitemAdapter gameAdapter = new GameitemAdapter(requireContext(), games, this::onGameClick);
        // The column count is read from the activity's configuration once, when the view is built:
        // 3 columns in portrait and 4 in landscape. A later rotation gets the other count only if
        // this view is created again.
        int orientation = getActivity().getResources().getConfiguration().orientation;

        // Both branches attach the same adapter; they differ only in the span count given to
        // GridLayoutManager.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(gameAdapter);
        }

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setAdapter(gameAdapter);
        }

        // The container is looked up before the native loader is created, so it is already set
        // when onNativeAdLoaded adds the ad view.
        nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
        // A new loader is made on each view creation. onDestroyView destroys the loader that the
        // field holds at that time.
        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getContext());
        // Native ad revenue goes through the static reportAdRevenue, which sends the same Adjust
        // event as onAdRevenuePaid does for the interstitial.
        nativeAdLoader.setRevenueListener(ad -> reportAdRevenue(ad));
        // The anonymous listener reaches the fragment's fields through the static accessors with
        // GameListFragment3.this, which reads and writes the same fields as direct access would.
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // A previously stored ad is destroyed through the loader before the new one
                // replaces it, so at most one loaded native ad is held at a time. On the first
                // load of a view the field is null, because it starts null and onDestroyView
                // clears it.
                if (getNativeAd(GameListFragment3.this) != null) {
                    getNativeAdLoader(GameListFragment3.this).destroy(getNativeAd(GameListFragment3.this));
                }
                // The field always holds the most recent loaded ad, so onDestroyView destroys only
                // that one.
                setNativeAd(GameListFragment3.this, ad);
                // Add ad view to view.
                getNativeAdContainer(GameListFragment3.this).removeAllViews();
                // Because removeAllViews runs just before, the container holds only the newest ad
                // view and never stacks earlier ones.
                getNativeAdContainer(GameListFragment3.this).addView(nativeAdView);
            }

            // A failed native load is left alone: nothing retries it, so the container keeps
            // whatever it held, which on the first load of a view is nothing.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }

            @Override
            public void onNativeAdExpired(final MaxAd ad) {
                // Native ad expired
            }
        });
        // One load per view creation; nothing else in this class asks the loader for another ad
        // while the view lives.
        nativeAdLoader.loadAd();


        // Built with the hosting activity, which it uses to show the full-screen ad. A new
        // instance is made for every view, and onDestroyView destroys it.
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", getActivity());
        // Both listener roles go to this fragment, so load results reach onAdLoaded and
        // onAdLoadFailed and paid revenue reaches onAdRevenuePaid.
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        // The first load starts as soon as the view is built; if it succeeds while
        // interstitialShown is still false, onAdLoaded shows it right away.
        interstitialAd.loadAd();

        return rootView;
    }


    /**
     * Teardown releases everything onCreateView made, in an order where nothing can reach an ad
     * object after it is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending retries are dropped first, so a delayed Runnable from onAdLoadFailed cannot call
        // loadAd on the interstitial destroyed on the next line. The null token removes every
        // callback and message posted to this handler.
        retryHandler.removeCallbacksAndMessages(null);
        // After this the field still refers to the destroyed instance until the next onCreateView
        // replaces it with a new one.
        interstitialAd.destroy();
        // The ad on screen is released through the loader that produced it, which has to happen
        // before that loader is destroyed itself.
        if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
        // Destroyed after its ad; the next onCreateView makes a new loader and stores it in the
        // same field.
        nativeAdLoader.destroy();
        // Clearing the field keeps the next view's first onNativeAdLoaded from handing an ad made
        // by the old loader to the new loader's destroy.
        nativeAd = null;
    }

    /**
     * Only logs; the ads are neither paused nor reloaded here.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    /**
     * Only logs; a returning game is handled by onActivityResult, not by this callback.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    /// AppLovin AdListener
    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
        // Interstitial Ad is clicked
    }

    /**
     * This reload goes through the normal listener, so if it fails onAdLoadFailed starts backoff.
     * A display failure follows a successful load, which set retryCount to zero, so that backoff
     * starts again at 2 seconds.
     */
    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        // Interstitial ad failed to display; load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
        // Interstitial ad is displayed
    }

    /**
     * Nothing reloads here. The next load comes from onGameClick, onActivityResult, a display
     * failure or a load-failure retry.
     */
    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
        // Interstitial ad is hidden
    }

    /**
     * Each failure schedules one more loadAd after a delay that grows with retryCount; failures
     * are retried with no limit on how many times.
     */
    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryCount++;
        // The delay is 2 raised to retryCount, with the exponent capped at 6, in seconds and then
        // converted to milliseconds. Traced: the first failure gives retryCount 1 and 2000 ms,
        // then 4000, 8000, 16000 and 32000 ms; from the sixth failure on the exponent stays 6, so
        // every later retry waits 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // The retry runs on the main thread, and onDestroyView drops it if it is still pending.
        retryHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The Runnable reads the interstitial through the accessor when it runs, not when
                // it was posted, so it loads whatever instance the field holds at that moment.
                getInterstitialAd(GameListFragment3.this).loadAd();
            }
        }, delayMillis);
    }

    /**
     * All three checks must pass: the automatic show has not happened yet, the interstitial
     * exists, and the SDK reports it ready. On every successful load retryCount goes back to zero,
     * whether or not the ad is shown.
     */
    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        // Interstitial ad is ready to show.
        if (!interstitialShown && interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
            // Set only after showAd has been called, so from then on loaded ads wait to be shown
            // by onActivityResult instead of appearing on their own.
            interstitialShown = true;
        }

        // Reset retry attempt
        retryCount = 0;
    }


    // Applovin AdRevenueListener
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Ad revenue paid.
        // Log ad revenue.
        AdjustAdRevenue event = new AdjustAdRevenue("applovin_max_sdk");
        // Same mapping as reportAdRevenue: revenue in USD, plus network, ad unit and placement.
        // Only the interstitial registered this fragment as its revenue listener, so native ad
        // revenue never passes through here.
        event.setRevenue(ad.getRevenue(), "USD");
        event.setAdRevenueNetwork(ad.getNetworkName());
        event.setAdRevenueUnit(ad.getAdUnitId());
        event.setAdRevenuePlacement(ad.getPlacement());
        Adjust.trackAdRevenue(event);
    }

    /**
     * Static read of nativeAd, used by the native listener to check and destroy the ad it is about
     * to replace.
     */
    public static MaxAd getNativeAd(GameListFragment3 gameListFragment3) {
        return gameListFragment3.nativeAd;
    }


    /**
     * Stores the ad in the given fragment's field and returns that same ad; the caller in
     * onNativeAdLoaded ignores the return value.
     */
    public static MaxAd setNativeAd(GameListFragment3 gameListFragment3, MaxAd nativeAd) {
        gameListFragment3.nativeAd = nativeAd;
        return nativeAd;
    }

    /**
     * Static read of the loader, so the native listener destroys an old ad with the loader the
     * fragment holds at the time of the callback.
     */
    public static MaxNativeAdLoader getNativeAdLoader(GameListFragment3 gameListFragment3) {
        return gameListFragment3.nativeAdLoader;
    }

    /**
     * Static read of the container that onNativeAdLoaded clears and fills.
     */
    public static FrameLayout getNativeAdContainer(GameListFragment3 gameListFragment3) {
        return gameListFragment3.nativeAdContainer;
    }

    /**
     * Static read used by the delayed retry, so the retry loads the interstitial the field holds
     * when it runs.
     */
    public static MaxInterstitialAd getInterstitialAd(GameListFragment3 gameListFragment3) {
        return gameListFragment3.interstitialAd;
    }


    /**
     * Builds a Custom Tabs intent for the game's URL, starts it for a result so the return lands
     * in onActivityResult, and then starts another interstitial load, so an ad can be ready when
     * the user comes back.
     */
    @Override
    public void onGameClick(Games game) {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar color is set only on API level 23 and above; on older devices the tab opens
        // with its default toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Set the toolbar color before building the intent
            builder.setToolbarColor(ContextCompat.getColor(getContext(), R.color.toolbar_color));
        }
        CustomTabsIntent customTabsIntent = builder.build();
        // Naming a package limits the intent to that one browser; if it is not installed,
        // startActivityForResult throws ActivityNotFoundException and the catch block runs.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            Intent intent = customTabsIntent.intent;
            // intent is the same object as customTabsIntent.intent, so the URL set here is already
            // on the intent that the catch block passes on.
            intent.setData(Uri.parse(game.getUrl()));
            // The request code ties the browser's return to onActivityResult, which then shows a
            // ready interstitial or starts loading one.
            startActivityForResult(intent, REQUEST_CODE_CHROME);
        } catch (ActivityNotFoundException e) {
            // Chrome is not available; another browser opens the game
            BrowserFallback.open(this, customTabsIntent.intent, REQUEST_CODE_CHROME);
        }
        // This load runs after the try block, so it starts even when Chrome was missing. If it finishes after the first auto-show, it only leaves an ad ready for
        // onActivityResult.
        interstitialAd.loadAd();

    }

}
