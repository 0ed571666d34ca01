/*
 * Shows a three-column grid of game entries, each a title, a page address and an image taken from
 * a fixed in-code list, with a search box whose submitted text goes to the adapter's filter.
 * Creating the view also starts loading a full-screen MAX interstitial ad, which is shown as soon
 * as it loads. Each failed load or failed display schedules another load on a main-thread handler,
 * after a delay that doubles per attempt up to 64 seconds. The ad, the attempt counter and the
 * handler are shared by these callbacks, and onDestroyView drops queued reloads and destroys the
 * ad. Revenue reports for the ad are forwarded to Adjust.
 */
package app.games;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GamesAdapter;
import app.resources.R;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;

import com.norvano.onlinegames.model.Games;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * One instance acts as the fragment, as the search box's text listener, and as the ad's event and
 * revenue listener. onCreateView registers this on both the SearchView and the MaxInterstitialAd,
 * so every callback below reads and writes the same fields. A new list, adapter and ad are made
 * each time the view is created, replacing the ones held before; the retry counter and the handler
 * live as long as the instance rather than the view.
 */
public class GameListFragment4 extends Fragment implements SearchView.OnQueryTextListener, MaxAdListener, MaxAdRevenueListener {

    /**
     * Holds the simple class name, computed once when the class is initialised; renaming the class
     * changes the value with it, so anything that matches on this string follows the rename.
     */
    public static final String TAG = GameListFragment4.class.getSimpleName();
    /**
     * Set by bindViews from the inflated layout, then given a three-span GridLayoutManager and the
     * adapter in onCreateView. Each later onCreateView points it at the grid of the newly inflated
     * view.
     */
    public RecyclerView recyclerView;
    /**
     * Found in the same layout by bindViews; its query listener is this fragment, so only a
     * submitted query reaches the adapter, while typed changes go to onQueryTextChange and stop
     * there.
     */
    public SearchView searchView;
    /**
     * Built over the list in games; onQueryTextSubmit calls its filter, so it has to be assigned
     * before the user can submit a query, which onCreateView does by creating it before it
     * registers the search listener.
     */
    public GamesAdapter gamesAdapter;
    /**
     * The list returned by buildGameList during the latest onCreateView and handed to the adapter;
     * a new list is built each time the view is recreated, so entries added to an old list do not
     * carry over.
     */
    public ArrayList<Games> games;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * The view inflated in onCreateView and kept after it is returned; the fragment manager, not
     * this class, attaches it to the container.
     */
    public View rootView;
    /**
     * Created anew in onCreateView for the given ad unit id and the host activity, loaded at once,
     * shown from onAdLoaded, reloaded by the retry Runnable and destroyed in onDestroyView. The
     * load and show calls act on this field rather than on the MaxAd passed to the callbacks, so
     * they always reach the ad made by the latest onCreateView.
     */
    public MaxInterstitialAd interstitialAd;
    /** Runs the delayed interstitial reloads; onDestroyView drops those still pending. */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts failed loads and failed displays since the last successful load; onAdLoadFailed
     * raises it before computing the delay, and onAdLoaded sets it back to zero. It starts at zero
     * with the instance and onCreateView does not reset it, so a recreated view continues from
     * whatever count the previous view left. Example: three failures in a row wait 2, 4 and 8
     * seconds; a successful load then resets it, and the next failure waits 2 seconds again.
     */
    public int retryAttempt;

    /**
     * Returns a new instance with no arguments Bundle; everything the fragment needs is built in
     * onCreateView, so callers pass nothing. When the system recreates the fragment it uses the
     * implicit public no-argument constructor instead of this method, and the result is the same
     * because this method sets no state.
     */
    static public GameListFragment4 newInstance() {
        GameListFragment4 fragment = new GameListFragment4();
        return fragment;
    }

    /**
     * Returns a new list on every call, with entries in the order they appear in the grid. Each
     * entry takes a title, a page address, two empty strings and a drawable resource id. Titles
     * are stored exactly as written, spaces included. Each game is listed once; nothing here
     * removes repeats, so a title added twice would get two cells.
     */
    public final ArrayList<Games> buildGameList() {
        // A fresh list on each call, so a later call never changes a list an existing adapter
        // already holds. Every entry below passes two empty strings as its fourth and fifth
        // arguments. The entries number 444, which a three-span grid showing the whole list in
        // order lays out as exactly 148 full rows.
        ArrayList<Games> games = new ArrayList<>();

        // The drawable ids are compile-time constants from the generated resource class, so an
        // entry that names a missing image resource stops the build, whereas nothing in this
        // method checks the address or the title. This first entry is list index 0, the top-left
        // cell when the full list is shown in order.
        games.add(new Games ("Temple Run" , "https://trynowgames.com/game/temple-run", "", "", R.drawable.temple_run));
        games.add(new Games ("Slap Fest" , "https://trynowgames.com/game/slap-fest-games", "", "", R.drawable.slap_fest));
        games.add(new Games ("Subway Surfers" , "https://trynowgames.com/game/subway-surfers", "", "", R.drawable.subway_surfers));
        games.add(new Games ("Bottle Shoot" , "https://trynowgames.com/game/bottle-shoot", "", "", R.drawable.bottle_shoot));
        games.add(new Games ("Strike expert " , "https://trynowgames.com/game/strike-expert", "", "", R.drawable.strike_expert));
        games.add(new Games ("Alien hunter 2 " , "https://trynowgames.com/game/alien-hunter-2", "", "", R.drawable.alien_hunter_2));
        games.add(new Games ("Temple Run 2" , "https://trynowgames.com/game/temple-runner-2", "", "", R.drawable.temple_run_2));
        games.add(new Games ("Shoot robbers " , "https://trynowgames.com/game/shoot-robbers", "", "", R.drawable.shoot_robbers));
        games.add(new Games ("Gold miner " , "https://trynowgames.com/game/gold-miner", "", "", R.drawable.gold_miner));
        games.add(new Games ("Fishing frenzy " , "https://trynowgames.com/game/fishing-frenzy", "", "", R.drawable.fishing_frenzy));
        games.add(new Games ("Tank defender " , "https://trynowgames.com/game/tank-defender", "", "", R.drawable.tank_defender));
        games.add(new Games ("Tank wars" , "https://trynowgames.com/game/tank-wars", "", "", R.drawable.tank_wars));
        games.add(new Games ("Fire soldier " , "https://trynowgames.com/game/fire-soldier", "", "", R.drawable.fire_soldier));
        games.add(new Games ("Duck shooter " , "https://trynowgames.com/game/duck-shooter", "", "", R.drawable.duck_shooter));
        games.add(new Games ("Duck hunter " , "https://trynowgames.com/game/duck-hunter-game", "", "", R.drawable.duck_hunter));
        games.add(new Games ("Burger time " , "https://trynowgames.com/game/burger-time", "", "", R.drawable.burger_time));
        games.add(new Games ("Great air battles " , "https://trynowgames.com/game/great-air-battles", "", "", R.drawable.great_air_battles));
        games.add(new Games ("Cyber slashman " , "https://trynowgames.com/game/cyber-slashman", "", "", R.drawable.cyber_slashman));
        games.add(new Games ("Cyber soldier " , "https://trynowgames.com/game/cyber-soldier", "", "", R.drawable.cyber_soldier));
        games.add(new Games ("Dashers " , "https://trynowgames.com/game/dashers", "", "", R.drawable.dashers));
        games.add(new Games ("Duosometric jump " , "https://trynowgames.com/game/duosometric-jump", "", "", R.drawable.duosometric_jump));
        games.add(new Games ("Air hockey " , "https://trynowgames.com/game/air-hockey", "", "", R.drawable.air_hockey));
        games.add(new Games ("Assassin knight " , "https://trynowgames.com/game/assassin-knight", "", "", R.drawable.assassin_knight));
        games.add(new Games ("Fruit slasher " , "https://trynowgames.com/game/fruit-slasher", "", "", R.drawable.fruit_slasher));
        games.add(new Games ("Mad shark " , "https://trynowgames.com/game/mad-shark", "", "", R.drawable.mad_shark));
        games.add(new Games ("Air warfare " , "https://trynowgames.com/game/air-warfare", "", "", R.drawable.air_warfare));
        games.add(new Games ("Ranger vs zombies " , "https://trynowgames.com/game/ranger-vs-zombies", "", "", R.drawable.ranger_vs_zombies));
        // This address ends with a hyphen followed by a slash, unlike the others; nothing here
        // normalises addresses, so it reaches the Games object exactly as written. A later entry
        // uses the same drawable, with a title that has a space where this one has a hyphen and
        // with a different address.
        games.add(new Games ("Fruit-snake " , "https://trynowgames.com/game/fruit-snake-/", "", "", R.drawable.fruit_snake));
        games.add(new Games ("Zoo run " , "https://trynowgames.com/game/zoo-run", "", "", R.drawable.zoo_run));

        // The blank line above only separates the source; the list is continuous, so this entry is
        // index 29, which in a three-span grid is the third column of the tenth row. From here on,
        // leading and trailing spaces in titles vary from entry to entry, so two entries can look
        // the same in a cell yet differ as strings; compare titles with trim() when checking the
        // list for repeats.
        games.add(new Games (" Ogre Defense" , "https://trynowgames.com/game/-ogre-defense", "", "", R.drawable.ogre_defense));
        games.add(new Games ("Shoot Angry Zombies " , "https://trynowgames.com/game/shoot-angry-zombies", "", "", R.drawable.shoot_angry_zombies));
        games.add(new Games (" School Boy Waarrior" , "https://trynowgames.com/game/school-boy-waarrio", "", "", R.drawable.school_boy_warrior));
        games.add(new Games (" Captain War Zombie Killer" , "https://trynowgames.com/game/captain-war-zombie-killer", "", "", R.drawable.captain_war_zombie_killer));
        games.add(new Games (" Bazooka Gun Boy" , "https://trynowgames.com/game/bazooka-gun-boy", "", "", R.drawable.bazooka_gun_boy));
        games.add(new Games ("Alien Galaxy War " , "https://trynowgames.com/game/alien-galaxy-war", "", "", R.drawable.alien_galaxy_war));
        games.add(new Games ("Fruit Chef " , "https://trynowgames.com/game/fruit-chef", "", "", R.drawable.fruit_chef));
        games.add(new Games ("Robo Clone " , "https://trynowgames.com/game/robo-clone", "", "", R.drawable.robo_clone));
        games.add(new Games ("Birds VS Blocks " , "https://trynowgames.com/game/birds-vs-blocks", "", "", R.drawable.birds_vs_blocks));
        games.add(new Games ("The Office Guy " , "https://trynowgames.com/game/the-office-guy", "", "", R.drawable.the_office_guy));
        games.add(new Games (" Knights Diamond" , "https://trynowgames.com/game/knights-diamond", "", "", R.drawable.knights_diamond));
        // A later entry has the same address and the same drawable, with a hyphen in its title
        // where this one has a space, so the list holds two items that carry the same page and
        // image.
        games.add(new Games (" Droid O" , "https://trynowgames.com/game/droid-o", "", "", R.drawable.droid_o));
        games.add(new Games (" Soldier Combat" , "https://trynowgames.com/game/soldier-combat", "", "", R.drawable.soldier_combat));
        games.add(new Games (" Forest Warrior" , "https://trynowgames.com/game/-forest-warrio", "", "", R.drawable.forest_warrior));
        games.add(new Games ("Jungle War " , "https://trynowgames.com/game/jungle-warr", "", "", R.drawable.jungle_war));
        games.add(new Games (" Captain War Monster" , "https://trynowgames.com/game/captain-war-monster", "", "", R.drawable.captain_war_monster));
        games.add(new Games ("Cowboy Shoot Zombies " , "https://trynowgames.com/game/cowboy-shoot-zombies", "", "", R.drawable.cowboy_shoot_zombies));
        games.add(new Games ("Zombies Can't Jump 2" , "https://trynowgames.com/game/zombies-can-t-jump-2", "", "", R.drawable.zombies_cant_jump_2));
        games.add(new Games ("Gun Master" , "https://trynowgames.com/game/gun-master", "", "", R.drawable.gun_master));
        games.add(new Games ("Oltaa" , "https://trynowgames.com/game/ooltaa-game", "", "", R.drawable.oltaa));
        games.add(new Games ("Ninja SpeedRunner" , "https://trynowgames.com/game/ninja-speed-runner", "", "", R.drawable.ninja_speed_runner));
        games.add(new Games ("Aliens Attack" , "https://trynowgames.com/game/aliens-attack", "", "", R.drawable.aliens_attack));
        games.add(new Games ("Pumpkin Smasher" , "https://trynowgames.com/game/pumpkin-smasher", "", "", R.drawable.pumpkin_smasher));
        games.add(new Games ("Gerbil Jump" , "https://trynowgames.com/game/gerbil-jump", "", "", R.drawable.gerbil_jump));
        games.add(new Games ("Crunching Ninjas" , "https://trynowgames.com/game/crunching-ninjas", "", "", R.drawable.crunching_ninjas));
        games.add(new Games ("Troll Boxing" , "https://trynowgames.com/game/troll-boxing", "", "", R.drawable.troll_boxing));
        games.add(new Games ("Plane Fight" , "https://trynowgames.com/game/plane-fight", "", "", R.drawable.plane_fight));
        games.add(new Games ("Shadow Run" , "https://trynowgames.com/game/shadow-run", "", "", R.drawable.shadow_run));
        games.add(new Games ("Rocket Man" , "https://trynowgames.com/game/rocket-man", "", "", R.drawable.rocket_man));
        games.add(new Games ("Boulder Blast" , "https://trynowgames.com/game/boulder-blast", "", "", R.drawable.boulder_blast));
        games.add(new Games ("Pixel Zombies" , "https://trynowgames.com/game/pixel-zombies", "", "", R.drawable.pixel_zombies));
        games.add(new Games ("Savage Revenge" , "https://trynowgames.com/game/savage-revenge", "", "", R.drawable.savage_revenge));
        games.add(new Games ("Pie Attack" , "https://trynowgames.com/game/pie-attack", "", "", R.drawable.pie_attack));
        // Same title and same drawable as the second entry in the list, but a different address;
        // nothing removes either one, so both stay in the list as separate items and separate
        // cells.
        games.add(new Games ("Slap Fest" , "https://trynowgames.com/game/slap-fest", "", "", R.drawable.slap_fest));
        games.add(new Games ("Valley of Terror" , "https://trynowgames.com/game/valley-of-terror-games", "", "", R.drawable.valley_of_terror));
        games.add(new Games ("Defense of Karmax 3" , "https://trynowgames.com/game/defense-of-karmax-3", "", "", R.drawable.defense_of_karmax_3));
        games.add(new Games ("Cuby Zap" , "https://trynowgames.com/game/cuby-zap", "", "", R.drawable.cuby_zap));
        games.add(new Games ("Blazing Blades" , "https://trynowgames.com/game/blazing-blades", "", "", R.drawable.blazing_blades));
        games.add(new Games ("Evil Wyrm" , "https://trynowgames.com/game/evil-wyrm", "", "", R.drawable.evil_wyrm));
        games.add(new Games ("Pirate Hunt" , "https://trynowgames.com/game/pirate-hunt", "", "", R.drawable.pirate_hunt));
        games.add(new Games ("Sheriffs Wrath" , "https://trynowgames.com/game/sheriffs-wrath", "", "", R.drawable.sheriffs_wrath));
        games.add(new Games ("Saloon Robbery" , "https://trynowgames.com/game/saloon-robbery-gamezop", "", "", R.drawable.saloon_robbery));
        games.add(new Games ("Punch Heroes" , "https://trynowgames.com/game/punch-heroes-games", "", "", R.drawable.punch_heroes));
        games.add(new Games ("Rabbit Punch" , "https://trynowgames.com/game/rabbit-punch", "", "", R.drawable.rabbit_punch));
        games.add(new Games ("The Dandy " , "https://trynowgames.com/game/the-dandy", "", "", R.drawable.the_dandy));
        games.add(new Games ("Jungle Bricks " , "https://trynowgames.com/game/jungle-bricks", "", "", R.drawable.jungle_bricks));
        games.add(new Games (" Thank You Santa" , "https://trynowgames.com/game/thank-you-santa", "", "", R.drawable.thank_you_santa));
        games.add(new Games (" Halloween Night" , "https://trynowgames.com/game/halloween-night", "", "", R.drawable.halloween_night));
        games.add(new Games (" Santa or Thief" , "https://trynowgames.com/game/santa-or-thief", "", "", R.drawable.santa_or_thief));
        games.add(new Games ("Santa Ski " , "https://trynowgames.com/game/santa-ski", "", "", R.drawable.santa_ski));
        games.add(new Games ("Crazy Balls " , "https://trynowgames.com/game/crazy-balls", "", "", R.drawable.crazy_balls));
        games.add(new Games ("Caveman Adventure " , "https://trynowgames.com/game/caveman-adventure", "", "", R.drawable.caveman_adventure));
        games.add(new Games ("Squirrel Hop " , "https://trynowgames.com/game/squirrel-hop", "", "", R.drawable.squirrel_hop));
        games.add(new Games (" Egypt Stone War" , "https://trynowgames.com/game/egypt-stone-war", "", "", R.drawable.egypt_stone_war));
        games.add(new Games ("Robbers in Town " , "https://trynowgames.com/game/robbers-in-town", "", "", R.drawable.robbers_in_town));
        games.add(new Games ("Santa on Skates " , "https://trynowgames.com/game/santa-city-run", "", "", R.drawable.santa_on_skates));
        games.add(new Games ("Poop It " , "https://trynowgames.com/game/poop-it", "", "", R.drawable.poop_it));
        games.add(new Games ("Flying Turtle " , "https://trynowgames.com/game/flying-turtle", "", "", R.drawable.flying_turtle));
        games.add(new Games ("Mr. Potato " , "https://trynowgames.com/game/mr--potato", "", "", R.drawable.mr_potato));
        games.add(new Games ("Bounce Ball " , "https://trynowgames.com/game/bounce-ball", "", "", R.drawable.bounce_ball));
        games.add(new Games (" Goblin Vs Skeleton" , "https://trynowgames.com/game/goblin-vs-skeleton", "", "", R.drawable.goblin_vs_skeleton));
        games.add(new Games (" Swing Robbers" , "https://trynowgames.com/game/swing-robbers", "", "", R.drawable.swing_robbers));
        games.add(new Games (" Mini Jump" , "https://trynowgames.com/game/mini-jump", "", "", R.drawable.mini_jump));
        games.add(new Games ("Lizard Rocket " , "https://trynowgames.com/game/lizard-rocket", "", "", R.drawable.lizard_rocket));
        games.add(new Games ("Incredible Ninja " , "https://trynowgames.com/game/incredible-ninja", "", "", R.drawable.incredible_ninja));
        games.add(new Games ("Mushroom Fall " , "https://trynowgames.com/game/mushroom-fall", "", "", R.drawable.mushroom_fall));
        games.add(new Games (" Jungle Slump" , "https://trynowgames.com/game/jungle-slump", "", "", R.drawable.jungle_slump));
        games.add(new Games ("Tom Skate " , "https://trynowgames.com/game/tom-skate", "", "", R.drawable.tom_skate));
        games.add(new Games ("Fall Jump Roll " , "https://trynowgames.com/game/fall-jump-roll", "", "", R.drawable.fall_jump_roll));
        games.add(new Games (" Double Stickman" , "https://trynowgames.com/game/double-stickman", "", "", R.drawable.double_stickman));
        games.add(new Games ("Barrel Jump " , "https://trynowgames.com/game/barrel-jump", "", "", R.drawable.barrel_jump));
        games.add(new Games (" Angry Dragon" , "https://trynowgames.com/game/angry-draogn", "", "", R.drawable.angry_dragon));
        games.add(new Games ("Flying Santa Gifts " , "https://trynowgames.com/game/flying-santa-gifts", "", "", R.drawable.flying_santa_gifts));
        games.add(new Games ("Break the Rock" , "https://trynowgames.com/game/break-the-rock", "", "", R.drawable.break_the_rock));
        games.add(new Games ("Hoopball Legends" , "https://trynowgames.com/game/hoopball-legends", "", "", R.drawable.hoopball_legends));
        games.add(new Games ("Exoplanet Express" , "https://trynowgames.com/game/exoplanet-express", "", "", R.drawable.exoplanet_express));
        games.add(new Games ("Spinning Shooter" , "https://trynowgames.com/game/spinning-shooter", "", "", R.drawable.spinning_shooter));
        games.add(new Games ("Flexi Snake" , "https://trynowgames.com/game/flexi-snake", "", "", R.drawable.flexi_snake));
        games.add(new Games ("Zoo Pinball" , "https://trynowgames.com/game/zoo-pinball", "", "", R.drawable.zoo_pinball));
        games.add(new Games ("Stay On The Road" , "https://trynowgames.com/game/stay-on-the-road", "", "", R.drawable.stay_on_the_road));
        games.add(new Games ("Sheep Stacking" , "https://trynowgames.com/game/sheep-stacking", "", "", R.drawable.sheep_stacking));
        games.add(new Games ("Pizza Dash" , "https://trynowgames.com/game/pizza-dash", "", "", R.drawable.pizza_dash));
        games.add(new Games ("Grumpy Gorilla" , "https://trynowgames.com/game/grumpy-gorilla", "", "", R.drawable.grumpy_gorilla));
        games.add(new Games ("Bouncing Beasts" , "https://trynowgames.com/game/bouncing-beasts", "", "", R.drawable.bouncing_beasts));
        games.add(new Games ("Fruit Chop" , "https://trynowgames.com/game/fruit-chop", "", "", R.drawable.fruit_chop));
        games.add(new Games ("Vegetables vs Chef" , "https://trynowgames.com/game/vegetables-vs-chef", "", "", R.drawable.vegetables_vs_chef));
        games.add(new Games ("Tower Twist" , "https://trynowgames.com/game/tower-twist", "", "", R.drawable.tower_twist));
        games.add(new Games ("Rock the Dock" , "https://trynowgames.com/game/rock-the-dock", "", "", R.drawable.rock_the_dock));
        games.add(new Games ("Snake King" , "https://trynowgames.com/game/snake-king", "", "", R.drawable.snake_king));
        games.add(new Games ("Dodgy" , "https://trynowgames.com/game/dodgy", "", "", R.drawable.dodgy));
        games.add(new Games ("Car Flip" , "https://trynowgames.com/game/car-flip", "", "", R.drawable.car_flip));
        games.add(new Games ("Shade Shuffle" , "https://trynowgames.com/game/shade-shuffle", "", "", R.drawable.shade_shuffle));
        games.add(new Games ("Falling Through" , "https://trynowgames.com/game/falling-through", "", "", R.drawable.falling_through));
        games.add(new Games ("Super Sprint" , "https://trynowgames.com/game/super-sprint", "", "", R.drawable.super_sprint));
        games.add(new Games ("Jom Jom Jump" , "https://trynowgames.com/game/jom-jom-jump", "", "", R.drawable.jom_jom_jump));
        games.add(new Games ("Skill Shot" , "https://trynowgames.com/game/skill-shot", "", "", R.drawable.skill_shot));
        games.add(new Games ("Fidgety Frog" , "https://trynowgames.com/game/fidgety-frog", "", "", R.drawable.fidgety_frog));
        games.add(new Games ("Watch The Walls" , "https://trynowgames.com/game/watch-the-walls", "", "", R.drawable.watch_the_walls));
        games.add(new Games ("Fly Safe" , "https://trynowgames.com/game/fly-safe", "", "", R.drawable.fly_safe));
        games.add(new Games ("Fizz Fuss" , "https://trynowgames.com/game/fizz-fuss", "", "", R.drawable.fizz_fuss));
        games.add(new Games ("Dunk Draw" , "https://trynowgames.com/game/dunk-draw", "", "", R.drawable.dunk_draw));
        games.add(new Games ("Tricky Trip" , "https://trynowgames.com/game/tricky-trip", "", "", R.drawable.tricky_trip));
        games.add(new Games ("Angry cat shot " , "https://trynowgames.com/game/angry-cat-shot", "", "", R.drawable.angry_cat_shot));
        games.add(new Games ("Animals crush match3 " , "https://trynowgames.com/game/animals-crush-match3", "", "", R.drawable.animals_crush_match3));
        games.add(new Games ("Funny animals match3 " , "https://trynowgames.com/game/funny-animals-match3", "", "", R.drawable.funny_animals_match3));
        games.add(new Games ("Happy halloween " , "https://trynowgames.com/game/happy-halloween", "", "", R.drawable.happy_halloween));
        games.add(new Games ("Halloween bubble shooter " , "https://trynowgames.com/game/halloween-bubble-shooter-2", "", "", R.drawable.halloween_bubble_shooter));
        games.add(new Games ("Handless millionaire " , "https://trynowgames.com/game/handless-millionaire", "", "", R.drawable.handless_millionaire));
        games.add(new Games ("Rocky jetpack " , "https://trynowgames.com/game/rocky-jetpac", "", "", R.drawable.rocky_jetpack));
        games.add(new Games ("Popstar dress up" , "https://trynowgames.com/game/popstar-dress-up", "", "", R.drawable.popstar_dress_up));
        games.add(new Games ("Mummy candies " , "https://trynowgames.com/game/mummy-candies", "", "", R.drawable.mummy_candies));
        games.add(new Games ("Monster rush " , "https://trynowgames.com/game/monster-rush", "", "", R.drawable.monster_rush));
        games.add(new Games ("Hexa puzzle " , "https://trynowgames.com/game/hexa-puzzle", "", "", R.drawable.hexa_puzzle));
        games.add(new Games ("Going nuts " , "https://trynowgames.com/game/going-nut", "", "", R.drawable.going_nuts));
        games.add(new Games ("Girl dress up " , "https://trynowgames.com/game/girl-dress-up", "", "", R.drawable.girl_dress_up));
        games.add(new Games ("Brickout " , "https://trynowgames.com/game/brickout", "", "", R.drawable.brickout));
        games.add(new Games ("Bubblegum balloon " , "https://trynowgames.com/game/bubblegum-balloon", "", "", R.drawable.bubblegum_balloon));
        games.add(new Games ("Block snake " , "https://trynowgames.com/game/block-snake", "", "", R.drawable.block_snake));
        games.add(new Games ("Breakfast time " , "https://trynowgames.com/game/breakfast-time", "", "", R.drawable.breakfast_time));
        games.add(new Games ("Block pile " , "https://trynowgames.com/game/block-pile", "", "", R.drawable.block_pile));
        games.add(new Games ("Aqua Blocks" , "https://trynowgames.com/game/aqua-blocks", "", "", R.drawable.aqua_blocks));
        games.add(new Games (" Maze Lover" , "https://trynowgames.com/game/maze-lover", "", "", R.drawable.maze_lover));
        games.add(new Games ("Light Rays " , "https://trynowgames.com/game/light-rays", "", "", R.drawable.light_rays));
        games.add(new Games ("Veggie Rabbit" , "https://trynowgames.com/game/veggie-rabbit", "", "", R.drawable.veggie_rabbit));
        games.add(new Games ("Aquatic Rescue" , "https://trynowgames.com/game/aquatic-rescue", "", "", R.drawable.aquatic_rescue));
        games.add(new Games ("Oh No" , "https://trynowgames.com/game/oh-no", "", "", R.drawable.oh_no));
        games.add(new Games ("Tower Loot" , "https://trynowgames.com/game/tower-loot", "", "", R.drawable.tower_loot));
        games.add(new Games ("Cyberfusion" , "https://trynowgames.com/game/cyberfusion", "", "", R.drawable.cyberfusion));
        games.add(new Games ("Fancy Diver" , "https://trynowgames.com/game/fancy-diver", "", "", R.drawable.fancy_diver));
        games.add(new Games ("Alien Kindergarten" , "https://trynowgames.com/game/alien-kindergarten", "", "", R.drawable.alien_kindergarten));
        games.add(new Games ("Cubes Got Moves" , "https://trynowgames.com/game/cubes-got-moves", "", "", R.drawable.cubes_got_moves));
        games.add(new Games ("Jelly Slice" , "https://trynowgames.com/game/jelly-slice", "", "", R.drawable.jelly_slice));
        games.add(new Games ("Happy Kittens Puzzle" , "https://trynowgames.com/game/happy-kittens-puzzle", "", "", R.drawable.happy_kittens_puzzle));
        games.add(new Games ("Slit Sight" , "https://trynowgames.com/game/slit-sight", "", "", R.drawable.slit_sight));
        games.add(new Games ("Laser Locked" , "https://trynowgames.com/game/laser-locked", "", "", R.drawable.laser_locked));
        games.add(new Games ("Pixel Slime" , "https://trynowgames.com/game/pixel-slime", "", "", R.drawable.pixel_slime));
        games.add(new Games ("Swipe Art Puzzle" , "https://trynowgames.com/game/swipe-art-puzzle", "", "", R.drawable.swipe_art_puzzle));
        games.add(new Games ("Bubble Smash" , "https://trynowgames.com/game/bubble-smash", "", "", R.drawable.bubble_smash));
        games.add(new Games ("Robotion" , "https://trynowgames.com/game/robotion", "", "", R.drawable.robotion));
        games.add(new Games ("Cowboy vs Martians" , "https://trynowgames.com/game/cowboy-vs-martians", "", "", R.drawable.cowboy_vs_martians));
        games.add(new Games ("Juicy Dash" , "https://trynowgames.com/game/juicy-dash", "", "", R.drawable.juicy_dash));
        games.add(new Games ("Oh Yes" , "https://trynowgames.com/game/oh-yes", "", "", R.drawable.oh_yes));
        games.add(new Games ("Sudoku Classic" , "https://trynowgames.com/game/sudoku-classic", "", "", R.drawable.sudoku_classic));
        games.add(new Games ("Nut Physics" , "https://trynowgames.com/game/nut-physics", "", "", R.drawable.nut_physics));
        games.add(new Games ("Drop Me" , "https://trynowgames.com/game/drop-me", "", "", R.drawable.drop_me));
        games.add(new Games ("Box Crush" , "https://trynowgames.com/game/box-crush", "", "", R.drawable.box_crush));
        games.add(new Games ("Candy Fiesta" , "https://trynowgames.com/game/candy-fiesta", "", "", R.drawable.candy_fiesta));
        // Android resource names have to be valid Java identifiers and so cannot begin with a
        // digit; the drawable for this all-digit title therefore carries a word prefix, while the
        // title string itself stays as written.
        games.add(new Games ("2048" , "https://trynowgames.com/game/2048-", "", "", R.drawable.game_2048));
        games.add(new Games ("Jelly Doods" , "https://trynowgames.com/game/jelly-doods", "", "", R.drawable.jelly_doods));
        games.add(new Games ("Rescue Juliet" , "https://trynowgames.com/game/rescue-juliet", "", "", R.drawable.rescue_juliet));
        games.add(new Games ("Mirror Me" , "https://trynowgames.com/game/mirror-me", "", "", R.drawable.mirror_me));
        games.add(new Games ("Jello Go Round" , "https://trynowgames.com/game/jello-go-round", "", "", R.drawable.jello_go_round));
        games.add(new Games ("Salazar" , "https://trynowgames.com/game/salazar", "", "", R.drawable.salazar));
        games.add(new Games ("Word Finder" , "https://trynowgames.com/game/word-finder", "", "", R.drawable.word_finder));
        // Same prefix rule as the entry above for a title starting with digits; the exclamation
        // mark stays in the title but cannot appear in the resource name, which allows only
        // lowercase letters, digits and underscores.
        games.add(new Games ("1212!" , "https://trynowgames.com/game/1212", "", "", R.drawable.game_1212));
        // This address uses another host and a short code path instead of the game-page path the
        // surrounding entries use, as do three later entries; the method stores each of them
        // unchanged, so where an entry points can only be changed by editing its string here.
        games.add(new Games ("Pop Soap" , "https://PARTNER_ID.play.gamezop.com/g/SJX7TGkDq1X", "", "", R.drawable.pop_soap));
        games.add(new Games ("Blackbeards Island" , "https://trynowgames.com/game/blackbeards-island", "", "", R.drawable.blackbeards_island));
        // A later entry with a shorter title and its own drawable is given this same address; the
        // two are independent strings, so editing one leaves the other pointing where it did.
        games.add(new Games ("Tic Tac Toe 11" , "https://trynowgames.com/game/tic-tac-toe-11", "", "", R.drawable.tic_tac_toe_11));
        games.add(new Games ("Air Attack " , "https://trynowgames.com/game/air-attack", "", "", R.drawable.air_attack));
        games.add(new Games ("Air Force Shooter Sky Strike" , "https://trynowgames.com/game/air-force-shooter-sky-strike", "", "", R.drawable.air_force_shooter_sky_strike));
        games.add(new Games (" Air Space Attack " , "https://trynowgames.com/game/air-space", "", "", R.drawable.air_space_attack));
        games.add(new Games ("Air Force Commando " , "https://trynowgames.com/game/air-force-commando", "", "", R.drawable.air_force_commando));
        games.add(new Games ("Airplane IO " , "https://trynowgames.com/game/airplane-io", "", "", R.drawable.airplane_io));
        games.add(new Games ("Airplane Flying Simulator " , "https://trynowgames.com/game/airplane-flying-simulator", "", "", R.drawable.airplane_flying_simulator));
        games.add(new Games ("Airplane Parking Mania 3D " , "https://trynowgames.com/game/airplane-parking-mania-3d", "", "", R.drawable.airplane_parking_mania_3d));
        games.add(new Games ("Crash Landing 3D" , "https://trynowgames.com/game/crash-landing-3d", "", "", R.drawable.crash_landing_3d));
        games.add(new Games ("Panda Air Fighter" , "https://trynowgames.com/game/panda-air-fighter", "", "", R.drawable.panda_air_fighter));
        games.add(new Games ("Air Fighter" , "https://trynowgames.com/game/air-fighter", "", "", R.drawable.air_fighter));
        games.add(new Games ("Sky Fighters Battle Ace " , "https://trynowgames.com/game/sky-fighters-battle-ace", "", "", R.drawable.sky_fighters_battle_ace));
        games.add(new Games ("Escape Run" , "https://trynowgames.com/game/escape-run", "", "", R.drawable.escape_run));

        // The blank line above does not break the list: this entry is index 199, the second column
        // of row 67 when all entries show in order. It reuses the drawable of an earlier entry
        // whose title has a hyphen here and whose address ends in a slash; the two are separate
        // list items with different addresses.
        games.add(new Games ("Fruit snake " , "https://trynowgames.com/game/fruit-snake", "", "", R.drawable.fruit_snake));
        games.add(new Games ("Gold miner jack" , "https://trynowgames.com/game/gold-miner-jack", "", "", R.drawable.gold_miner_jack));
        games.add(new Games ("Defence champion " , "https://trynowgames.com/game/defence-champion", "", "", R.drawable.defence_champion));
        games.add(new Games ("Dead land adventure 2 " , "https://trynowgames.com/game/dead-land-adventure", "", "", R.drawable.dead_land_adventure_2));
        games.add(new Games ("Stick panda " , "https://trynowgames.com/game/stick-panda", "", "", R.drawable.stick_panda));
        games.add(new Games (" Stick monkey" , "https://trynowgames.com/game/stick-monkey", "", "", R.drawable.stick_monkey));
        games.add(new Games ("Stack jump " , "https://trynowgames.com/game/stack-jump", "", "", R.drawable.stack_jump));
        games.add(new Games ("Floor jumper-escape " , "https://trynowgames.com/game/floor-jumper-escape", "", "", R.drawable.floor_jumper_escape));
        games.add(new Games ("Ninja run " , "https://trynowgames.com/game/ninja-run", "", "", R.drawable.ninja_run));
        games.add(new Games ("Flappy pig " , "https://trynowgames.com/game/flappy-pig", "", "", R.drawable.flappy_pig));
        games.add(new Games ("Piggybank adventure " , "https://trynowgames.com/game/piggybank-adventure", "", "", R.drawable.piggybank_adventure));
        games.add(new Games ("Plumber " , "https://trynowgames.com/game/plumber", "", "", R.drawable.plumber));
        games.add(new Games ("Playful kitty " , "https://trynowgames.com/game/playful-kitty-game", "", "", R.drawable.playful_kitty));
        games.add(new Games ("Jump jump " , "https://trynowgames.com/game/jump-jump", "", "", R.drawable.jump_jump));
        games.add(new Games ("Joee adventure " , "https://trynowgames.com/game/joee-adventure", "", "", R.drawable.joee_adventure));
        games.add(new Games ("Catch a pult" , "https://trynowgames.com/game/catch-a-pult", "", "", R.drawable.catch_a_pult));
        games.add(new Games ("One More Flight" , "https://trynowgames.com/game/one-more-flight", "", "", R.drawable.one_more_flight));
        games.add(new Games ("Flying School" , "https://trynowgames.com/game/flying-school", "", "", R.drawable.flying_school));
        games.add(new Games ("Jumpy The First Jumper" , "https://trynowgames.com/game/jumpy-the-first-jumper", "", "", R.drawable.jumpy_the_first_jumper));
        games.add(new Games ("Jumpy Ape Joe" , "https://trynowgames.com/game/jumpy-ape-joe", "", "", R.drawable.jumpy_ape_joe));
        games.add(new Games ("Dont Touch the Wall" , "https://trynowgames.com/game/dont-touch-the-wall", "", "", R.drawable.dont_touch_the_wall));
        games.add(new Games ("Alfy" , "https://trynowgames.com/game/alfy-games", "", "", R.drawable.alfy));
        games.add(new Games ("Snappy Spy" , "https://trynowgames.com/game/snappy-spy", "", "", R.drawable.snappy_spy));
        games.add(new Games ("Dodge Bot" , "https://trynowgames.com/game/dodge-bot", "", "", R.drawable.dodge_bot));
        games.add(new Games ("Nosedive" , "https://trynowgames.com/game/nosedive-games", "", "", R.drawable.nosedive));
        games.add(new Games ("Jimbo Jump" , "https://trynowgames.com/game/jimbo-jump", "", "", R.drawable.jimbo_jump));
        games.add(new Games ("Enchanted Waters" , "https://trynowgames.com/game/enchanted-waters", "", "", R.drawable.enchanted_waters));
        games.add(new Games ("Penguin Skip" , "https://trynowgames.com/game/penguin-skip", "", "", R.drawable.penguin_skip));
        games.add(new Games ("Aqua Thief" , "https://trynowgames.com/game/aqua-thief", "", "", R.drawable.aqua_thief));
        games.add(new Games ("Hero Archer" , "https://trynowgames.com/game/hero-archer", "", "", R.drawable.hero_archer));
        games.add(new Games ("Monster Wants Candy" , "https://trynowgames.com/game/monster-wants-candy", "", "", R.drawable.monster_wants_candy));
        games.add(new Games ("Astro Knot" , "https://trynowgames.com/game/astro-knot", "", "", R.drawable.astro_knot));
        games.add(new Games ("Rope Ninja" , "https://trynowgames.com/game/rope-ninja", "", "", R.drawable.rope_ninja));
        games.add(new Games ("Holiday Cheer" , "https://trynowgames.com/game/holiday-cheer", "", "", R.drawable.holiday_cheer));
        games.add(new Games ("Odd One Out" , "https://trynowgames.com/game/odd-one-out", "", "", R.drawable.odd_one_out));
        games.add(new Games ("Knife Flip" , "https://trynowgames.com/game/knife-flip", "", "", R.drawable.knife_flip));
        games.add(new Games ("Rollout" , "https://trynowgames.com/game/rollout", "", "", R.drawable.rollout));
        games.add(new Games ("Submarine Dash" , "https://trynowgames.com/game/submarine-dash", "", "", R.drawable.submarine_dash));
        games.add(new Games ("Sir Bottomtight" , "https://trynowgames.com/game/sir-bottomtight", "", "", R.drawable.sir_bottomtight));
        games.add(new Games ("Snakes and Ladders" , "https://trynowgames.com/game/snakes-and-ladders", "", "", R.drawable.snakes_and_ladders));
        games.add(new Games ("Knight Ride" , "https://trynowgames.com/game/knight-ride", "", "", R.drawable.knight_ride));
        games.add(new Games ("Saucer Dodge" , "https://PARTNER_ID.play.gamezop.com/g/B1Gbjphf_gZ", "", "", R.drawable.saucer_dodge));
        games.add(new Games ("Battle Fish" , "https://trynowgames.com/game/battle-fish", "", "", R.drawable.battle_fish));
        games.add(new Games ("Go Chicken Go" , "https://trynowgames.com/game/go-chicken-go", "", "", R.drawable.go_chicken_go));
        games.add(new Games ("Sticky Goo" , "https://trynowgames.com/game/sticky-goo", "", "", R.drawable.sticky_goo));
        games.add(new Games ("Colour Chase" , "https://trynowgames.com/game/colour-chase", "", "", R.drawable.colour_chase));
        games.add(new Games ("TheSea LionAct" , "https://trynowgames.com/game/thesea-lionact", "", "", R.drawable.the_sea_lion_act));
        games.add(new Games ("Sway Bay" , "https://trynowgames.com/game/sway-bay", "", "", R.drawable.sway_bay));
        games.add(new Games ("Terra Infirma" , "https://trynowgames.com/game/terra-infirma", "", "", R.drawable.terra_infirma));
        games.add(new Games ("Twin Hop" , "https://trynowgames.com/game/twin-hop", "", "", R.drawable.twin_hop));
        // Same address and drawable as an earlier entry whose title has a space where this one has
        // a hyphen, so both items carry the same page and image.
        games.add(new Games (" Droid-O" , "https://trynowgames.com/game/droid-o", "", "", R.drawable.droid_o));
        // Same title, with the same trailing space, and the same drawable as an earlier entry, but
        // a different address; both remain in the list.
        games.add(new Games ("Robo Clone " , "https://trynowgames.com/game/robo-clone-game", "", "", R.drawable.robo_clone));
        // Same title and drawable as an earlier entry but a different address, so two cells that
        // look identical carry different pages.
        games.add(new Games (" Knights Diamond" , "https://trynowgames.com/game/-knights-diamond-game", "", "", R.drawable.knights_diamond));
        games.add(new Games ("Baldi's Basics v1.4.3" , "https://trynowgames.com/game/baldi-s-basics-v1-4-3", "", "", R.drawable.baldis_basics));
        games.add(new Games (" Track Control" , "https://trynowgames.com/game/track-control", "", "", R.drawable.track_control));
        games.add(new Games ("Room Escape 3D" , "https://trynowgames.com/game/room-escape-3d", "", "", R.drawable.room_escape_3d));
        games.add(new Games ("Popcorn Eater Game " , "https://trynowgames.com/game/popcorn-eater-game", "", "", R.drawable.popcorn_eater));
        games.add(new Games ("Stack Maze Puzzle" , "https://trynowgames.com/game/stack-maze-puzzle", "", "", R.drawable.stack_maze_puzzle));
        games.add(new Games ("Monster Hero Rescue City " , "https://trynowgames.com/game/monster-hero-rescue-city", "", "", R.drawable.monster_hero_rescue_city));
        games.add(new Games ("Tractor Trial 2" , "https://trynowgames.com/game/tractor-trial-2", "", "", R.drawable.tractor_trial_2));
        games.add(new Games ("Hungry Fish Evolution " , "https://trynowgames.com/game/hungry-fish-evolution", "", "", R.drawable.hungry_fish_evolution));
        games.add(new Games ("Ball Fall 2" , "https://trynowgames.com/game/ball-fall-2", "", "", R.drawable.ball_fall_2));
        games.add(new Games ("agc game " , "https://trynowgames.com/game/agc-game", "", "", R.drawable.agc_game));
        games.add(new Games ("Drive Mad Game" , "https://trynowgames.com/game/drive-mad-game", "", "", R.drawable.drive_mad));
        games.add(new Games (" Colors Domination" , "https://trynowgames.com/game/colors-domination", "", "", R.drawable.colors_domination));
        games.add(new Games ("Bubble shooter - Jeux bubble" , "https://trynowgames.com/game/bubble-shooter---jeux-bubble", "", "", R.drawable.bubble_shooter_jeux_bubble));
        games.add(new Games (" Snake.io: Jeu Serpent" , "https://trynowgames.com/game/snake-io--jeu-serpent", "", "", R.drawable.snake_io_jeu_serpent));
        games.add(new Games (" Bus Rush - Bus Surfer" , "https://trynowgames.com/game/bus-rush---bus-surfer", "", "", R.drawable.bus_rush));
        games.add(new Games ("Ball Paint 3D" , "https://trynowgames.com/game/ball-paint-3d", "", "", R.drawable.ball_paint_3d));
        games.add(new Games ("Match To Paint " , "https://trynowgames.com/game/match-to-paint", "", "", R.drawable.match_to_paint));

        // Index 269 in the continuous list, which falls in the third column of row 90 of a
        // three-span grid showing all entries in order.
        games.add(new Games ("Captain Gold" , "https://trynowgames.com/game/captain-gold", "", "", R.drawable.captain_gold));
        games.add(new Games (" Feed Bobo" , "https://trynowgames.com/game/feed-bobo", "", "", R.drawable.feed_bobo));
        games.add(new Games ("Run Panda Run " , "https://trynowgames.com/game/run-panda-run", "", "", R.drawable.run_panda_run));
        games.add(new Games (" Piggy Night" , "https://trynowgames.com/game/piggy-night", "", "", R.drawable.piggy_night));
        games.add(new Games ("Pingu  Friends " , "https://trynowgames.com/game/pingu-friends", "", "", R.drawable.pingu_friends));
        games.add(new Games ("Hit The Glow " , "https://trynowgames.com/game/hit-the-glow", "", "", R.drawable.hit_the_glow));
        games.add(new Games ("Jumpy Kangaroo " , "https://trynowgames.com/game/jumpy-kangaroo", "", "", R.drawable.jumpy_kangaroo));
        games.add(new Games (" Tomato Crush" , "https://trynowgames.com/game/tomato-crush", "", "", R.drawable.tomato_crush));
        games.add(new Games (" Sumo Saga" , "https://trynowgames.com/game/sumo-saga", "", "", R.drawable.sumo_saga));
        games.add(new Games ("Ninja Action 2 " , "https://trynowgames.com/game/ninja-action-2", "", "", R.drawable.ninja_action_2));
        games.add(new Games ("Ninja Action " , "https://trynowgames.com/game/ninja-action", "", "", R.drawable.ninja_action));
        games.add(new Games ("Rolling Panda " , "https://trynowgames.com/game/rolling-panda", "", "", R.drawable.rolling_panda));
        games.add(new Games ("Dino Jump " , "https://trynowgames.com/game/dino-jump", "", "", R.drawable.dino_jump));
        games.add(new Games ("Monsters Up " , "https://trynowgames.com/game/monsters-up", "", "", R.drawable.monsters_up));
        games.add(new Games ("Jelly Jump " , "https://trynowgames.com/game/jelly-jump", "", "", R.drawable.jelly_jump));
        games.add(new Games ("Rise Up " , "https://trynowgames.com/game/rise-up", "", "", R.drawable.rise_up));
        games.add(new Games ("Monkey Banana Jump " , "https://trynowgames.com/game/monkey-banana-jump", "", "", R.drawable.monkey_banana_jump));
        games.add(new Games ("Jumping Angry Ape " , "https://trynowgames.com/game/jumping-angry-ape", "", "", R.drawable.jumping_angry_ape));
        games.add(new Games ("Cute Monster Jump " , "https://trynowgames.com/game/cute-monster-jump", "", "", R.drawable.cute_monster_jump));
        games.add(new Games ("Paper.IO 2 " , "https://trynowgames.com/game/paper-io-2", "", "", R.drawable.paper_io_2));
        games.add(new Games ("Worms Zone a Slithery Snake" , "https://trynowgames.com/game/worms-zone-a-slithery-snake", "", "", R.drawable.worms_zone));
        games.add(new Games (" Game Station" , "https://trynowgames.com/game/game-station", "", "", R.drawable.game_station));
        games.add(new Games (" HappySharks.io" , "https://trynowgames.com/game/happysharks-io", "", "", R.drawable.happy_sharks_io));
        games.add(new Games ("SoniK Run" , "https://trynowgames.com/game/sonik-run", "", "", R.drawable.sonik_run));
        games.add(new Games ("Drunken Boxing 2 " , "https://trynowgames.com/game/drunken-boxing-2", "", "", R.drawable.drunken_boxing_2));
        games.add(new Games ("City Car Stunt 3" , "https://trynowgames.com/game/city-car-stunt-3", "", "", R.drawable.city_car_stunt_3));
        games.add(new Games ("Fall Boys Ultimate Race Tournament Multiplayer " , "https://trynowgames.com/game/fall-boys-ultimate-race-tournament-multiplayer", "", "", R.drawable.fall_boys));
        games.add(new Games ("Shooting Blocky Combat Swat GunGame Survival" , "https://trynowgames.com/game/shooting-blocky-combat-swat-gungame-survival", "", "", R.drawable.shooting_blocky_combat));
        games.add(new Games (" Two Bike Stunts" , "https://trynowgames.com/game/two-bike-stunts", "", "", R.drawable.two_bike_stunts));
        games.add(new Games ("Ludo Online Xmas" , "https://trynowgames.com/game/ludo-online-xmas", "", "", R.drawable.ludo_online_xmas));
        games.add(new Games (" Wormo.io" , "https://trynowgames.com/game/wormo-io", "", "", R.drawable.wormo_io));
        games.add(new Games ("Workmate Sweetness" , "https://trynowgames.com/game/wormate-sweetnes", "", "", R.drawable.workmate_sweetness));
        games.add(new Games ("Wormeat.io Online cc" , "https://trynowgames.com/game/wormeat-io-online-cc", "", "", R.drawable.wormeat_io));
        games.add(new Games ("Candy Crush - puzzle match" , "https://trynowgames.com/game/pendy-crush---puzzle-match", "", "", R.drawable.candy_crush));
        games.add(new Games ("Dames Online Elite " , "https://trynowgames.com/game/dames-online-elite", "", "", R.drawable.dames_online_elite));
        games.add(new Games ("Eat other fish" , "https://trynowgames.com/game/eat-other-fish2", "", "", R.drawable.eat_other_fish));
        games.add(new Games ("Rafting Adventure" , "https://trynowgames.com/game/rafting-adventure", "", "", R.drawable.rafting_adventure));
        games.add(new Games ("Truck parking pro " , "https://trynowgames.com/game/truck-parking-pro", "", "", R.drawable.truck_parking_pro));
        games.add(new Games (" Traffic" , "https://trynowgames.com/game/traffic", "", "", R.drawable.traffic));
        games.add(new Games ("Speedy driving " , "https://trynowgames.com/game/speedy-driving", "", "", R.drawable.speedy_driving));
        games.add(new Games (" Creepy day" , "https://trynowgames.com/game/creepy-day", "", "", R.drawable.creepy_day));
        games.add(new Games ("Crazy runner " , "https://trynowgames.com/game/crazy-runner", "", "", R.drawable.crazy_runner));
        games.add(new Games ("Cars " , "https://trynowgames.com/game/cars", "", "", R.drawable.cars));
        games.add(new Games ("Speed racer " , "https://trynowgames.com/game/speed-racer", "", "", R.drawable.speed_racer));
        games.add(new Games ("Road racer " , "https://trynowgames.com/game/road-racer", "", "", R.drawable.road_racer));
        games.add(new Games ("Traffic command " , "https://trynowgames.com/game/traffic-command", "", "", R.drawable.traffic_command));
        games.add(new Games ("Cube dash " , "https://trynowgames.com/game/cube-dash", "", "", R.drawable.cube_dash));
        games.add(new Games ("Scary run " , "https://trynowgames.com/game/scary-run", "", "", R.drawable.scary_run));
        games.add(new Games ("Cube ninja " , "https://trynowgames.com/game/cube-ninja", "", "", R.drawable.cube_ninja));
        games.add(new Games ("Santa run" , "https://trynowgames.com/game/santa-run", "", "", R.drawable.santa_run));
        games.add(new Games ("Dark ninja " , "https://trynowgames.com/game/dark-ninja", "", "", R.drawable.dark_ninja));
        games.add(new Games (" Stud Rider" , "https://trynowgames.com/game/stud-rider", "", "", R.drawable.stud_rider));
        games.add(new Games (" Speedy Boat" , "https://trynowgames.com/game/speedy-boat", "", "", R.drawable.speedy_boat));
        games.add(new Games ("Road Fight" , "https://trynowgames.com/game/road-fight", "", "", R.drawable.road_fight));
        games.add(new Games ("Sea Ship Racing " , "https://trynowgames.com/game/sea-ship-racing", "", "", R.drawable.sea_ship_racing));
        games.add(new Games (" Chase Racing Car" , "https://trynowgames.com/game/chase-racing-car", "", "", R.drawable.chase_racing_car));
        games.add(new Games ("Car Speed Booster " , "https://trynowgames.com/game/car-speed-booster", "", "", R.drawable.car_speed_booster));
        games.add(new Games ("Cricket Live " , "https://trynowgames.com/game/cricket-live", "", "", R.drawable.cricket_live));
        games.add(new Games ("Billiards " , "https://trynowgames.com/game/billiards", "", "", R.drawable.billiards));
        games.add(new Games ("Basketball " , "https://trynowgames.com/game/basketball", "", "", R.drawable.basketball));
        games.add(new Games ("Pool 8 ball " , "https://trynowgames.com/game/pool-8-ball", "", "", R.drawable.pool_8_ball));
        games.add(new Games ("Stickman table tennis " , "https://trynowgames.com/game/stickman-table-tennis-", "", "", R.drawable.stickman_table_tennis));
        // This title ends in two spaces, and an entry a few dozen above has two spaces between its
        // words; nothing in this method collapses repeated spaces, so both are stored with them.
        games.add(new Games ("Barn dash  " , "https://trynowgames.com/game/barn-dash", "", "", R.drawable.barn_dash));
        games.add(new Games ("Pops billiards " , "https://trynowgames.com/game/pops-billiards", "", "", R.drawable.pops_billiards));
        games.add(new Games ("Jungle treasure " , "https://trynowgames.com/game/jungle-treasure", "", "", R.drawable.jungle_treasure));
        games.add(new Games (" Jumpers" , "https://trynowgames.com/game/jumpers-game", "", "", R.drawable.jumpers));
        games.add(new Games ("Penalty challenge " , "https://trynowgames.com/game/penalty-challenge-multiplayer", "", "", R.drawable.penalty_challenge));
        games.add(new Games (" football monster " , "https://trynowgames.com/game/Football-masters", "", "", R.drawable.football_monster));
        games.add(new Games ("Space purge " , "https://trynowgames.com/game/space-purge", "", "", R.drawable.space_purge));
        games.add(new Games ("Super pon goal " , "https://trynowgames.com/game/super-pon-goal2", "", "", R.drawable.super_pon_goal));
        games.add(new Games (" Football Stars" , "https://trynowgames.com/game/football-stars", "", "", R.drawable.football_stars));
        games.add(new Games ("Basket Champ " , "https://trynowgames.com/game/basket-champ", "", "", R.drawable.basket_champ));
        games.add(new Games (" CPL Tournament" , "https://trynowgames.com/game/cpl-tournament", "", "", R.drawable.cpl_tournament));
        games.add(new Games ("Cricket 2020 " , "https://trynowgames.com/game/cricket-2020", "", "", R.drawable.cricket_2020));
        games.add(new Games (" Street Cricket" , "https://trynowgames.com/game/street-cricket", "", "", R.drawable.street_cricket));
        games.add(new Games (" Cricket World Cup" , "https://trynowgames.com/game/cricket-world-cup", "", "", R.drawable.cricket_world_cup));
        games.add(new Games (" Golf Park" , "https://trynowgames.com/game/golf-park", "", "", R.drawable.golf_park));
        games.add(new Games (" Cricket Battle" , "https://trynowgames.com/game/cricket-battle", "", "", R.drawable.cricket_battle));

        // Index 347 in the continuous list, the third column of row 116 when all entries show in
        // order.
        games.add(new Games ("Pool Master" , "https://trynowgames.com/game/pool-master", "", "", R.drawable.pool_master));
        games.add(new Games ("Rampage Racer" , "https://trynowgames.com/game/rampage-racer", "", "", R.drawable.rampage_racer));
        games.add(new Games ("Darts" , "https://trynowgames.com/game/darts", "", "", R.drawable.darts));
        games.add(new Games ("Furious Speed" , "https://PARTNER_ID.play.gamezop.com/g/rkwCYBZuV", "", "", R.drawable.furious_speed));
        games.add(new Games ("Minigolf Kingdom" , "https://trynowgames.com/game/minigolf-kingdom", "", "", R.drawable.minigolf_kingdom));
        games.add(new Games ("City Cricket" , "https://trynowgames.com/game/city-cricket", "", "", R.drawable.city_cricket));
        games.add(new Games ("Table Tennis Shots" , "https://trynowgames.com/game/table-tennis-shots", "", "", R.drawable.table_tennis_shots));
        games.add(new Games ("Archery Champs" , "https://trynowgames.com/game/archery-champs", "", "", R.drawable.archery_champs));
        games.add(new Games ("Foot Chinko" , "https://trynowgames.com/game/foot-chinko", "", "", R.drawable.foot_chinko));
        games.add(new Games ("Foosball Kick" , "https://trynowgames.com/game/foosball-kick", "", "", R.drawable.foosball_kick));
        games.add(new Games ("Mafia Billiard Tricks" , "https://trynowgames.com/game/mafia-billiard-tricks", "", "", R.drawable.mafia_billiard_tricks));
        games.add(new Games ("Basket Champs" , "https://trynowgames.com/game/basket-champs", "", "", R.drawable.basket_champs));
        games.add(new Games ("Soccer Jerks" , "https://trynowgames.com/game/soccer-jerks", "", "", R.drawable.soccer_jerks));
        games.add(new Games ("Home Run Hit" , "https://trynowgames.com/game/home-run-hit", "", "", R.drawable.home_run_hit));
        games.add(new Games ("Dunk Shot" , "https://trynowgames.com/game/dunk-shot", "", "", R.drawable.dunk_shot));
        games.add(new Games ("Kickin It" , "https://trynowgames.com/game/kickin-it", "", "", R.drawable.kickin_it));
        games.add(new Games ("Super Goalie Auditions" , "https://trynowgames.com/game/super-goalie-auditions", "", "", R.drawable.super_goalie_auditions));
        games.add(new Games ("Lets Go Fishing" , "https://trynowgames.com/game/lets-go-fishing", "", "", R.drawable.lets_go_fishing));
        games.add(new Games ("Clay Pigeon Tap and Shoot" , "https://trynowgames.com/game/clay-pigeon-tap-and-shoot", "", "", R.drawable.clay_pigeon));
        games.add(new Games ("Cricket Gunda" , "https://trynowgames.com/game/cricket-gunda", "", "", R.drawable.cricket_gunda));
        games.add(new Games ("Lane Battles" , "https://trynowgames.com/game/lane-battles", "", "", R.drawable.lane_battles));
        games.add(new Games ("Hats Off" , "https://trynowgames.com/game/hats-off", "", "", R.drawable.hats_off));
        games.add(new Games ("Groovy Ski" , "https://trynowgames.com/game/groovy-ski", "", "", R.drawable.groovy_ski));
        games.add(new Games ("Crossbar Shots" , "https://trynowgames.com/game/crossbar-shots", "", "", R.drawable.crossbar_shots));
        games.add(new Games ("Street Dunkies" , "https://trynowgames.com/game/street-dunkies", "", "", R.drawable.street_dunkies));
        games.add(new Games ("Flappy Foot Chinko" , "https://trynowgames.com/game/flappy-foot-chinko", "", "", R.drawable.flappy_foot_chinko));
        // Shares its address with an earlier pool entry but has its own title and drawable, so two
        // different-looking cells carry the same page. Its drawable spells the leading digit as a
        // word because a resource name cannot start with a digit.
        games.add(new Games ("8 Ball Pool" , "https://trynowgames.com/game/pool-8-ball", "", "", R.drawable.eight_ball_pool));
        games.add(new Games ("Quack Hunt" , "https://trynowgames.com/game/quack-hunt", "", "", R.drawable.quack_hunt));
        games.add(new Games ("Bowling Stars" , "https://trynowgames.com/game/bowling-stars", "", "", R.drawable.bowling_stars));
        games.add(new Games ("Dribble Kings" , "https://trynowgames.com/game/dribble-kings", "", "", R.drawable.dribble_kings));
        games.add(new Games ("Basketball Master" , "https://trynowgames.com/game/basketball-master", "", "", R.drawable.basketball_master));
        games.add(new Games ("Ludo Dash" , "https://trynowgames.com/game/ludo-dash", "", "", R.drawable.ludo_dash));
        games.add(new Games ("Spell Wizard" , "https://trynowgames.com/game/spell-wizard", "", "", R.drawable.spell_wizard));
        games.add(new Games ("Minesweeper Classic" , "https://trynowgames.com/game/minesweeper-classic", "", "", R.drawable.minesweeper_classic));
        games.add(new Games ("Crazy Pizza" , "https://trynowgames.com/game/crazy-pizza", "", "", R.drawable.crazy_pizza));
        games.add(new Games ("Yummy Taco" , "https://trynowgames.com/game/yummy-taco", "", "", R.drawable.yummy_taco));
        games.add(new Games ("Carrom Hero" , "https://trynowgames.com/game/carrom-hero", "", "", R.drawable.carrom_hero));
        games.add(new Games ("Junior Chess" , "https://trynowgames.com/game/junior-chess", "", "", R.drawable.junior_chess));
        games.add(new Games ("Jelly Bears" , "https://trynowgames.com/game/jelly-bears", "", "", R.drawable.jelly_bears));
        games.add(new Games ("Monsterjong" , "https://trynowgames.com/game/monsterjong", "", "", R.drawable.monsterjong));
        games.add(new Games ("Save Your Pinky" , "https://trynowgames.com/game/save-your-pinky", "", "", R.drawable.save_your_pinky));
        games.add(new Games ("Ludo With Friends" , "https://trynowgames.com/game/ludo-with-friends", "", "", R.drawable.ludo_with_friends));
        games.add(new Games ("Bubble Wipeout" , "https://trynowgames.com/game/bubble-wipeout", "", "", R.drawable.bubble_wipeout));
        games.add(new Games ("Merge Mania" , "https://trynowgames.com/game/merge-mania", "", "", R.drawable.merge_mania));
        games.add(new Games ("Illuminate" , "https://PARTNER_ID.play.gamezop.com/g/rkHuVQ-1K", "", "", R.drawable.illuminate));
        games.add(new Games ("Greedy Gnomes" , "https://trynowgames.com/game/greedy-gnomes", "", "", R.drawable.greedy_gnomes));
        games.add(new Games ("Pebble Boy" , "https://trynowgames.com/game/pebble-boy", "", "", R.drawable.pebble_boy));
        games.add(new Games ("Snack Time" , "https://trynowgames.com/game/snack-time", "", "", R.drawable.snack_time));
        games.add(new Games ("Kingdom Fight" , "https://trynowgames.com/game/kingdom-fight", "", "", R.drawable.kingdom_fight));
        games.add(new Games ("Let Me Grow" , "https://trynowgames.com/game/let-me-grow", "", "", R.drawable.let_me_grow));
        games.add(new Games ("Pirates Pillage Aye Aye" , "https://trynowgames.com/game/pirates-pillage-aye-aye", "", "", R.drawable.pirates_pillage_aye_aye));
        games.add(new Games ("Brick Plunge" , "https://trynowgames.com/game/brick-plunge", "", "", R.drawable.brick_plunge));
        // Has the same address as an earlier entry with a longer title; it keeps its own drawable,
        // so the two items differ in title and image but not in page.
        games.add(new Games ("Tic Tac Toe" , "https://trynowgames.com/game/tic-tac-toe-11", "", "", R.drawable.tic_tac_toe));
        games.add(new Games ("Zigzag Clash" , "https://trynowgames.com/game/zigzag-clash", "", "", R.drawable.zigzag_clash));
        games.add(new Games ("Ship It Up" , "https://trynowgames.com/game/ship-it-up", "", "", R.drawable.ship_it_up));
        games.add(new Games ("Chess Grandmaster" , "https://trynowgames.com/game/chess-grandmaster", "", "", R.drawable.chess_grandmaster));
        games.add(new Games ("Road Safety" , "https://trynowgames.com/game/road-safety", "", "", R.drawable.road_safety));
        games.add(new Games ("Tiny Tripper" , "https://trynowgames.com/game/tiny-tripper", "", "", R.drawable.tiny_tripper));
        games.add(new Games ("Hex Burst" , "https://trynowgames.com/game/hex-burst", "", "", R.drawable.hex_burst));
        games.add(new Games ("Battleships Armada" , "https://trynowgames.com/game/battleships-armada", "", "", R.drawable.battleships_armada));
        games.add(new Games ("Coin Grab" , "https://trynowgames.com/game/coin-grab", "", "", R.drawable.coin_grab));
        // The ampersand is an ordinary character in a Java string literal and needs no escaping;
        // the drawable name spells it out as a word because resource names allow only lowercase
        // letters, digits and underscores.
        games.add(new Games ("Tom & Jerry Run " , "https://trynowgames.com/game/tom---jerry-run", "", "", R.drawable.tom_and_jerry_run));
        games.add(new Games ("City Bike Stunt" , "https://trynowgames.com/game/city-bike-stunt", "", "", R.drawable.city_bike_stunt));
        games.add(new Games ("Cross Sprint " , "https://trynowgames.com/game/cross-sprint", "", "", R.drawable.cross_sprint));
        games.add(new Games ("High Heels Online New" , "https://trynowgames.com/game/high-heels-online-new", "", "", R.drawable.high_heels));
        games.add(new Games (" Snake Run" , "https://trynowgames.com/game/snake-run", "", "", R.drawable.snake_run));
        games.add(new Games ("Breaking Fall 2" , "https://trynowgames.com/game/breaking-fall-2", "", "", R.drawable.breaking_fall_2));
        games.add(new Games ("Cube Runner Adventure" , "https://trynowgames.com/game/cube-runner-adventure", "", "", R.drawable.cube_runner_adventure));
        games.add(new Games ("Merge Car 3D" , "https://trynowgames.com/game/merge-car-3d", "", "", R.drawable.merge_car_3d));
        games.add(new Games ("Mining Rush 3D: Underwater" , "https://trynowgames.com/game/mining-rush-3d--underwater", "", "", R.drawable.mining_rush_3d));
        games.add(new Games (" Draw Car Race" , "https://trynowgames.com/game/draw-car-race", "", "", R.drawable.draw_car_race));
        games.add(new Games ("Uphill Rush Water Park 3D" , "https://trynowgames.com/game/uphill-rush-water-park-3d", "", "", R.drawable.uphill_rush_water_park_3d));
        games.add(new Games (" Cubic Link : Exclusive" , "https://trynowgames.com/game/cubic-link---exclusive", "", "", R.drawable.cubic_link));
        games.add(new Games ("Robot Car Transform" , "https://trynowgames.com/game/robot-car-transform", "", "", R.drawable.robot_car_transform));
        games.add(new Games (" Saw Hero Escape 3D" , "https://trynowgames.com/game/saw-hero-escape-3d", "", "", R.drawable.saw_hero_escape_3d));
        games.add(new Games ("Ball Drop Blitz" , "https://trynowgames.com/game/ball-drop-blitz", "", "", R.drawable.ball_drop_blitz));
        games.add(new Games ("Furious Soldier 2" , "https://trynowgames.com/game/furious-soldier-2", "", "", R.drawable.furious_soldier_2));
        games.add(new Games ("Doomsday shooter" , "https://trynowgames.com/game/doomsday-shooter", "", "", R.drawable.doomsday_shooter));
        games.add(new Games ("Liquid Sorting " , "https://trynowgames.com/game/liquid-sorting", "", "", R.drawable.liquid_sorting));
        games.add(new Games ("Stone-Grass-Game" , "https://trynowgames.com/game/stone-grass-game", "", "", R.drawable.stone_grass));
        games.add(new Games ("Hyper Neon Ball " , "https://trynowgames.com/game/hyper-neon-ball", "", "", R.drawable.hyper_neon_ball));
        games.add(new Games ("The king of war" , "https://trynowgames.com/game/the-king-of-war", "", "", R.drawable.the_king_of_war));
        games.add(new Games ("Roller Ball 3D Fidget " , "https://trynowgames.com/game/roller-ball-3d-fidget", "", "", R.drawable.roller_ball_3d_fidget));
        games.add(new Games ("Angry Birds Casual " , "https://trynowgames.com/game/angry-birds-casual", "", "", R.drawable.angry_birds_casual));
        games.add(new Games ("Monster Race 3D" , "https://trynowgames.com/game/monster-race-3d", "", "", R.drawable.monster_race_3d));
        games.add(new Games ("Fall Race : Season 2 " , "https://trynowgames.com/game/fall-race---season-2", "", "", R.drawable.fall_race_season_2));

        // Index 433 in the continuous list, the second column of row 145 when all entries show in
        // order.
        games.add(new Games ("Viking escape " , "https://trynowgames.com/game/viking-escape", "", "", R.drawable.viking_escape));
        games.add(new Games (" Viking attack" , "https://trynowgames.com/game/viking-attack", "", "", R.drawable.viking_attack));
        games.add(new Games ("Mad scientist " , "https://trynowgames.com/game/mad-scientist", "", "", R.drawable.p6));
        games.add(new Games ("Zombie shooter " , "https://trynowgames.com/game/zombie-shooter", "", "", R.drawable.zombie_shooter));
        games.add(new Games (" Knife vs zombies" , "https://trynowgames.com/game/knife-vs-zombie", "", "", R.drawable.knife_vs_zombies));
        games.add(new Games ("Super cowboy run " , "https://trynowgames.com/game/super-cowboy-run", "", "", R.drawable.super_cowboy_run));
        games.add(new Games ("The bandit hunter " , "https://trynowgames.com/game/the-bandit-hunter", "", "", R.drawable.the_bandit_hunter));
        games.add(new Games ("Zombie buster " , "https://trynowgames.com/game/zombie-buster", "", "", R.drawable.zombie_buster));
        games.add(new Games ("Swat vs zombies " , "https://trynowgames.com/game/swat-vs-zombies", "", "", R.drawable.swat_vs_zombies));
        games.add(new Games ("Wothan escape " , "https://trynowgames.com/game/wothan-escape", "", "", R.drawable.wothan_escape));
        // Same title and drawable as an earlier entry but a different address. As the last item
        // added it is index 443, the third column of row 148, so with 444 entries the final row is
        // full.
        games.add(new Games (" Bazooka Gun Boy" , "https://trynowgames.com/game/-bazooka-gun-boy-", "", "", R.drawable.bazooka_gun_boy));
        // Hands the whole list to the caller, which passes it straight to the adapter; this method
        // keeps no reference to it, so the caller alone holds it from here on.
        return games;
    }

    /**
     * Looks up the grid and the search box by id in the given root. Each lookup gives null if the
     * layout lacks that id, and onCreateView then fails with a NullPointerException at the first
     * use of the field; a view of another class under the id fails with a ClassCastException at
     * the assignment. It has to run before anything reads recyclerView or searchView.
     */
    public final void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.cardList);
        searchView = rootView.findViewById(R.id.searchBar);
    }

    /**
     * Builds the screen in a fixed order: inflate and bind the views, give the grid three spans,
     * build the list and its adapter, hook the search box to this fragment, then create, wire and
     * load the interstitial. Each step uses what the one before it set, so moving the adapter or
     * the listener above bindViews would touch a field that is still null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it here first, and the later attempt would then
        // fail. The container is still passed so the root gets layout parameters suited to it.
        rootView = inflater.inflate(R.layout.grid_view_recycler, container, false);
        bindViews(rootView);
        // Three spans per row, and every cell one span wide because no SpanSizeLookup is set; with
        // 444 entries the grid ends on a full row of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A new list is built on every view creation, so after the view is recreated the new
        // adapter works on a fresh list rather than on the one the previous adapter held.
        games = buildGameList();
        // The adapter receives the list and the host activity; getActivity() returns the activity
        // here because onCreateView is only called while the fragment is attached.
        gamesAdapter = new GamesAdapter(games, getActivity());
        recyclerView.setAdapter(gamesAdapter);
        // Registered only after gamesAdapter has been assigned, so a submitted query never reaches
        // onQueryTextSubmit while that field is still null.
        searchView.setOnQueryTextListener(this);
        // The first argument is the ad unit id the SDK requests ads for, the second the activity
        // the ad is tied to; a new MaxInterstitialAd is made for each view, replacing the previous
        // field value.
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", getActivity());
        // Both listeners are set before loadAd so that the outcome of this first load, and any
        // revenue report, comes back to this fragment.
        interstitialAd.setListener( this );
        interstitialAd.setRevenueListener( this );
        // Starts the first load at once; its result arrives later through onAdLoaded or
        // onAdLoadFailed, so the view is returned without waiting for the ad.
        interstitialAd.loadAd();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null matches every queued callback and message, so all pending retries are
        // cancelled. Without this call a retry posted before the view was destroyed could still
        // run loadAd on an ad that has already been destroyed.
        retryHandler.removeCallbacksAndMessages(null);
        // Destroyed after the queue is cleared; the field still refers to the destroyed object
        // until the next onCreateView assigns a new one.
        interstitialAd.destroy();
    }
    /**
     * Hands the submitted text to the adapter; what counts as a match, and what an empty query
     * does, is decided inside GamesAdapter.filter. Returning false leaves the SearchView free to
     * carry out its own default handling of the submit after the filter call.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        gamesAdapter.filter(query);
        return false;
    }

    /**
     * Returning false tells the SearchView the change was not handled here, so its default
     * handling applies to each keystroke.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // The text is ignored, so gamesAdapter.filter is reached only through
        // onQueryTextSubmit.
        return false;
    }
    /**
     * Left empty: a click changes none of the fields that the load and retry logic relies on.
     */
    @Override
    public void onAdClicked( @NonNull MaxAd ad ) { }

    /**
     * Passes the ad's unit id and the error on in the same shape a load failure has, so one
     * counter and one delay formula govern both kinds of failure.
     */
    @Override
    public void onAdDisplayFailed( @NonNull MaxAd ad, @NonNull MaxError error )
    {
        // onAdLoaded shows every loaded ad, so a display failure reloads through the same backoff as
        // a load failure; an immediate reload could fail to show again and again without pause.
        onAdLoadFailed(ad.getAdUnitId(), error);
    }

    /**
     * Nothing is recorded when the ad appears; retryAttempt was already set back to zero in
     * onAdLoaded.
     */
    @Override
    public void onAdDisplayed( @NonNull MaxAd ad ) { }

    /**
     * No reload starts when the ad is closed, so after one successful display another ad is
     * requested only when onCreateView runs again or a later failure schedules a retry.
     */
    @Override
    public void onAdHidden( @NonNull MaxAd ad ) { }
    /**
     * Called by the SDK for a failed load and by onAdDisplayFailed for a failed display; each call
     * queues exactly one delayed reload.
     */
    @Override
    public void onAdLoadFailed( @NonNull final String adUnitId, @NonNull final MaxError error )
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

        retryAttempt++;
        // The counter is raised first, so the first failure waits 2 to the power 1, which is 2
        // seconds. Failures one to six wait 2, 4, 8, 16, 32 and 64 seconds; from the seventh on,
        // Math.min caps the exponent at 6, so the wait stays at 64 seconds, 64000 ms. Math.pow
        // returns a double, and for these powers of two the cast to long is exact.
        long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The retry runs on the main thread. The posted Runnable holds a reference to this fragment
        // until it fires, or until onDestroyView drops it.
        retryHandler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // Runs on the main looper after the delay and reloads the current interstitialAd
                // field, so the next outcome returns through the same listeners. Each failure
                // posts its own Runnable and none replaces an earlier one, so overlapping failures
                // can leave several reloads queued.
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }


    /**
     * Shows the ad as soon as it is ready instead of keeping it for later, so an interstitial
     * appears right after the first successful load that follows view creation.
     */
    @Override
    public void onAdLoaded( @NonNull MaxAd ad )
    {
        // Interstitial ad is ready to be shown

        if(interstitialAd.isReady()){
            // The isReady check keeps showAd from being called on an ad that cannot be shown; in
            // that case nothing is shown and no retry is queued here, yet the counter below is
            // still reset.
            interstitialAd.showAd();
        }
        // Reset retry attempt
        retryAttempt = 0;
    }

    /**
     * Builds a new revenue event for each report and hands it to Adjust; no field of the fragment
     * is read or written, so it behaves the same whatever state the load retries are in.
     */
    @Override
    public void onAdRevenuePaid( final MaxAd ad )
    {
        // The constructor argument names the source of the revenue report and is passed as a fixed
        // string; ev is local, so no event is shared between two reports.
        final AdjustAdRevenue ev = new AdjustAdRevenue("applovin_max_sdk");
        // The amount is recorded in US dollars exactly as the ad reports it, with no conversion or
        // rounding; for example, 0.0025 from getRevenue is sent as 0.0025 USD.
        ev.setRevenue( ad.getRevenue(), "USD" );
        // Network, ad unit id and placement are all taken from the same MaxAd, so each report
        // carries the network that served this ad and the unit and placement it came from.
        ev.setAdRevenueNetwork( ad.getNetworkName() );
        ev.setAdRevenueUnit( ad.getAdUnitId() );
        ev.setAdRevenuePlacement( ad.getPlacement() );
        // All four values are read from the ad before the event is handed to
        // Adjust.trackAdRevenue, so they must be set on ev ahead of this call.
        Adjust.trackAdRevenue( ev );

    }



}
