/*
 * Retries a prepared tab intent without its target package, so the system can pick any app that
 * handles it, and shows a long toast when none can.
 */
package app.games;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.resources.R;

/**
 * Opens a game whose tab is pinned to a browser that is not installed: any other browser takes the
 * tab, and when none can, the user is told so.
 */
public final class BrowserFallback {

    public static void open(Fragment fragment, Intent tab, int requestCode) {
        // Clearing only the package lets any matching activity resolve, while the intent's data
        // and extras stay as they were set.
        tab.setPackage(null);
        try {
            // Still started for a result, so the return from the game reaches onActivityResult.
            fragment.startActivityForResult(tab, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.requireContext(), R.string.no_browser, Toast.LENGTH_LONG).show();
        }
    }
}
