package app.games;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.resources.R;

public class MessageDialogFragment extends DialogFragment {
    /**
     * Builds an AlertDialog from activity_game_list with no title or buttons. setCancelable(false)
     * keeps back presses and outside taps from dismissing it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setCancelable(false);
        setCancelable(false);
        builder.setView(R.layout.activity_game_list);

        // 3. Get the AlertDialog from create()
        return builder.create();
    }
}
