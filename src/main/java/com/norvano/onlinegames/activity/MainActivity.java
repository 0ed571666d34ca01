/*
 * Hosts a navigation drawer whose items either swap a game-list fragment into the content frame or
 * open a games site in a custom tab. onCreate binds the views, wires the drawer toggle and, on a
 * fresh start, selects the first menu item so that a list is showing. Every fragment switch goes
 * onto the back stack. Back closes an open drawer, then pops fragments, and asks through a custom
 * exit dialog once only one entry remains. The toolbar's home action pushes a fixed home fragment
 * the same way.
 */
package com.norvano.onlinegames.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.material.navigation.NavigationView;

import app.resources.R;
import app.games.AirGamesFragment;
import app.games.AnimalGamesFragment;
import app.games.GameListFragment2;
import app.games.GameListFragment3;
import app.games.GameListFragment4;
import app.games.GameListFragment5;
import app.games.GameListFragment6;
import app.games.GameListFragment7;
import app.games.GamesFragment;
import app.games.GamesFragment2;
import app.games.GamesFragment4;
import app.games.GamesFragment5;
import app.games.PopularFragment;
import app.games.PuzzleGamesFragment;
import app.games.RacingGamesFragment;
import app.games.SliderFragment;
import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{
    public static final String trackingId = "YOUR_APP_ID";
    public static final String adNetwork = "admob";
    public static boolean fullScreenEnabled = false;
    /**
     * Created in onCreate and reused for every exit prompt; onDestroy dismisses and clears it.
     */
    public Dialog exitDialog;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public FrameLayout contentFrame;
    public NavigationView navigationView;
    public Fragment fragment;



    // Show full-screen code
    public void enableFullScreen() {
        // Passing the flag as both value and mask turns FLAG_FULLSCREEN on without touching other
        // window flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void disableFullScreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Does nothing when the start drawer is already closed.
     */
    public final void closeDrawer() {
        if(drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
    }

    public final void placeholder() {}

    public final void selectInitialItem(Bundle savedInstanceState, int position) {
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // shown fragment and its back stack, and selecting again would push a second copy.
        if(savedInstanceState==null)
            onNavigationItemSelected(
                    navigationView
                            .getMenu()
                            .getItem(position)
                            .setChecked(true));
    }

    public final void initViews() {
        toolbar= findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.toolbar_title);
        setSupportActionBar(toolbar);
        drawerLayout =  findViewById(R.id.drawer_layout);
        contentFrame = findViewById(R.id.content_frame);
        navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the icons' own colors instead of the drawer's tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    // Opens the quiz site in a custom tab
    public void openQuizSite(String url) {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        final int colorInt = ContextCompat.getColor(MainActivity.this, R.color.quiz_tab_color);
        builder.setToolbarColor(colorInt);
        builder.addDefaultShareMenuItem();
        CustomTabsIntent myCustomTabsIntent = builder.build();
        // Opens the fixed quiz address with a share menu item, using a toolbar color taken from a
        // resource.
        myCustomTabsIntent.launchUrl(MainActivity.this, Uri.parse("https://trivia.example/"));
    }
    // Opens the games portal in a custom tab
    public void openGamesWorld(String url) {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        final int colorInt = ContextCompat.getColor(MainActivity.this, R.color.custom_tab_color);
        builder.setToolbarColor(colorInt);
        builder.addDefaultShareMenuItem();
        CustomTabsIntent myCustomTabsIntent = builder.build();
        // Opens the fixed portal address; the address passed in does not change which page opens.
        myCustomTabsIntent.launchUrl(MainActivity.this, Uri.parse("https://arcade.example/"));
    }

    //Shw Quit message
    public final void showExitDialog() {
        // The layout is set again on every call, so the Yes and No listeners are bound to the
        // freshly inflated views.
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setCancelable(true);
        CardView yes =exitDialog.findViewById(R.id.exit_yes);
        CardView no = exitDialog.findViewById(R.id.exit_no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so the app exits rather than just this screen.
                finishAffinity();
            }
        });


        //calling show method to display it on screen
        exitDialog.show();
    }


    public final void showHomeFragment() {
        // Always a new instance pushed onto the back stack, even when the same list is already
        // showing, so repeated home taps stack up entries.
        Fragment homeFragment = new GameListFragment4();
        String className =  GameListFragment4.class.getSimpleName();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame,homeFragment,className)
                .addToBackStack(null)
                .commit();

    }



    public final void setupDrawerToggle() {
        // The toggle puts the drawer icon on the toolbar and opens or closes the drawer from it;
        // syncState makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

    }





    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // targetFragment stays null for items not listed below, and the method then returns false,
        // so the item is not shown as selected.
        Fragment targetFragment = null;
        String tag = null;

        if (menuItem.getItemId()==R.id.nav_slider) {
            // This branch leaves the tag null, so the slider fragment cannot be found by tag
            // later.
            targetFragment = new SliderFragment();
        }
        else if(menuItem.getItemId()==R.id.nav_game_list_3){
            targetFragment = new GameListFragment3();
            tag = GameListFragment3.class.getSimpleName();
        }

        else if (menuItem.getItemId() == R.id.nav_games_portal) {
            // The portal item opens an external tab and returns early, so no fragment changes and
            // the back stack is untouched.
            String url = "https://arcade.example/";
            openGamesWorld(url);
            closeDrawer();
            return true;
        }




        else if (menuItem.getItemId() == R.id.nav_popular) {
            targetFragment = new PopularFragment();
            tag = PopularFragment.class.getSimpleName();
        } else if (menuItem.getItemId() == R.id.nav_games) {
            targetFragment = new GamesFragment();
            tag = GamesFragment.class.getSimpleName();
        } else if (menuItem.getItemId() == R.id.nav_puzzle_games) {
            targetFragment = new PuzzleGamesFragment();
            tag = PuzzleGamesFragment.class.getSimpleName();
        } else if (menuItem.getItemId() == R.id.nav_game_list_2) {
            targetFragment = new GameListFragment2();
            tag = GameListFragment2.class.getSimpleName();
        } else if (menuItem.getItemId() == R.id.nav_games_4) {
            targetFragment = new GamesFragment4();
            tag = GamesFragment4.class.getSimpleName();
        } else if (menuItem.getItemId() == R.id.nav_games_5) {
            targetFragment = new GamesFragment5();
            tag = GamesFragment5.class.getSimpleName();
        } else if (menuItem.getItemId() == R.id.nav_game_list_5) {
            targetFragment = new GameListFragment5();
            tag = GameListFragment5.class.getSimpleName();
        } else if (menuItem.getItemId() == R.id.nav_air_games) {
            targetFragment = new AirGamesFragment();
            tag = AirGamesFragment.class.getSimpleName();
        } else if(menuItem.getItemId()==R.id.nav_game_list_7) {
            targetFragment = new GameListFragment7();
            tag = GameListFragment7.class.getSimpleName();
        } else if(menuItem.getItemId()==R.id.nav_game_list_6) {
            targetFragment = new GameListFragment6();
            tag = GameListFragment6.class.getSimpleName();
        } else if (menuItem.getItemId() == R.id.nav_games_2) {
            targetFragment = new GamesFragment2();
            tag = GamesFragment2.class.getSimpleName();
        } else if (menuItem.getItemId() == R.id.nav_racing_games) {
            targetFragment = new RacingGamesFragment();
            tag = RacingGamesFragment.class.getSimpleName();
        } else if (menuItem.getItemId() == R.id.nav_animal_games) {
            targetFragment = new AnimalGamesFragment();
            tag = AnimalGamesFragment.class.getSimpleName();

        }

        // Replacing with addToBackStack lets back return to the previous list; the drawer closes
        // only after a fragment was actually chosen.
        if (targetFragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, targetFragment, tag).addToBackStack(null).commit();
            closeDrawer();
            return true;
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
        {
            FragmentManager fm = getSupportFragmentManager();
            // The first fragment added by selectInitialItem counts as one entry, so at a count of
            // 1 back asks to exit instead of emptying the content frame. For example, after two
            // more switches the count is 3, and back pops it to 2.
            if (fm.getBackStackEntryCount() > 1) {
                Log.i("MainActivity", "popping backstack");
                fm.popBackStack();
            } else {
                showExitDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportFragmentManager().beginTransaction().commit();
        // Views must be bound before the toggle and the initial selection, which use toolbar,
        // drawerLayout and navigationView.
        initViews();
       setupDrawerToggle();
        selectInitialItem(savedInstanceState, 0); placeholder();
        exitDialog = new Dialog(this);

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {

        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        super.onDestroy();

    }
    @Override
    public void onStop() {

        super.onStop();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);


        // The listener is attached to the item itself; because it returns true, the click is
        // handled here and onOptionsItemSelected is not called for it.
        MenuItem homeItem = menu.findItem(R.id.action_home);
        homeItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showHomeFragment();
                return true;
            }
        });

        return true;
    }

}
