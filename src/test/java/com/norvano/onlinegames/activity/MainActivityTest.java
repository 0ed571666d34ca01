/*
 * Robolectric tests for MainActivity with a local CatalogServer feeding the slider. They check the
 * start screen and toolbar title, switching screens from the drawer, the home action and the back
 * stack. They also check the exit dialog shown when back is pressed on the last screen.
 */
package com.norvano.onlinegames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import catalog.CatalogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.games.GameListFragment4;
import app.games.RacingGamesFragment;
import app.games.SliderFragment;
import app.resources.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    CatalogServer server;

    /**
     * Each test starts a server over the files in stubs/catalog and points the static
     * SliderFragment.sliderUrl at it, so the start screen fetches its slider from there.
     */
    @Before
    public void startCatalog() throws Exception {
        server = new CatalogServer(new File("stubs/catalog"), 0);
        SliderFragment.sliderUrl = server.base + "/adslider.json";
    }

    /**
     * The server is stopped after every test, so the next test starts its own.
     */
    @After
    public void stopCatalog() {
        server.stop();
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Runs the work posted during setup, so the first screen is in place.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        // Advances the main looper by one second, so fragment transactions and delayed posts run
        // before the content frame is read.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void startsOnTheSliderWithItsTitle() {
        MainActivity activity = launch();
        assertTrue(shown(activity) instanceof SliderFragment);
        assertEquals("Online Games", activity.toolbar.getTitle().toString());
        assertTrue(activity.navigationView.getMenu().getItem(0).isChecked());
    }

    @Test
    public void aDrawerItemShowsItsScreenAndClosesTheDrawer() {
        MainActivity activity = launch();
        // The drawer opens without animation. The listener is added only afterwards, so it records
        // just the states caused by the selection.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isDrawerOpen());
        List<Integer> states = new ArrayList<>();
        activity.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        MenuItem racing = activity.navigationView.getMenu().findItem(R.id.nav_racing_games);
        assertTrue(activity.onNavigationItemSelected(racing));
        assertTrue(shown(activity) instanceof RacingGamesFragment);
        // The selection starts the drawer closing, seen as a single change to the settling state.
        assertEquals(Arrays.asList(DrawerLayout.STATE_SETTLING), states);

        MenuItem portal = activity.navigationView.getMenu().findItem(R.id.nav_games_portal);
        activity.onNavigationItemSelected(portal);
        // The portal item starts an activity whose data string is checked against a fixed page
        // address.
        assertEquals("https://arcade.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theHomeActionShowsAllGamesAndBackReturns() {
        MainActivity activity = launch();
        // The home action shows the full game list. Back then returns to the slider, so that
        // screen change goes onto the back stack.
        assertTrue(activity.toolbar.getMenu().performIdentifierAction(R.id.action_home, 0));
        assertTrue(shown(activity) instanceof GameListFragment4);
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof SliderFragment);
    }

    @Test
    public void backWithOneScreenLeftAsksAndYesFinishes() {
        MainActivity activity = launch();
        // On the start screen, back does not leave at once but shows a dialog, and its no button
        // closes that dialog.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.exit_no).performClick();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        // The test clicks yes on the same dialog object it held before, so the yes button on that
        // dialog must finish the activity.
        dialog.findViewById(R.id.exit_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
