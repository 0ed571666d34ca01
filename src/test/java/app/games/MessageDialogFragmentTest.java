/*
 * Checks that MessageDialogFragment, shown from a running activity, opens a dialog that stays open
 * after a back press.
 */
package app.games;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.norvano.onlinegames.activity.AboutsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogFragmentTest {
    @Test
    public void showsADialogThatBackDoesNotClose() {
        FragmentActivity activity = Robolectric.buildActivity(AboutsActivity.class).setup().get();
        MessageDialogFragment fragment = new MessageDialogFragment();
        // show() commits its fragment transaction asynchronously, so the looper must be idled
        // before getDialog() returns the dialog.
        fragment.show(activity.getSupportFragmentManager(), "message");
        ShadowLooper.idleMainLooper();
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        // Idling again gives any dismissal posted by the back press a chance to run before the
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
    }
}
