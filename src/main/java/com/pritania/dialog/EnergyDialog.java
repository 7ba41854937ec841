/*
 * A dialog fragment with two choices, video and coins; each closes the dialog and then calls the
 * matching Listener method. The listener lives only in a field set through `setListener` before
 * the dialog is shown. It is therefore lost if the fragment is recreated with its screen.
 */
package com.pritania.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.pritania.R;

/** Offers two ways to get quiz energy: watch a video (+1) or spend coins (refill). */
public class EnergyDialog extends DialogFragment {

    public interface Listener {
        void onVideo();

        void onCoin();
    }

    /**
     * Not saved with the fragment's state, so it must be set again before each show.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (listener == null) {
            dismissAllowingStateLoss(); // recreated with its screen: the listener is gone
        }
        View view = inflater.inflate(R.layout.dialog_energy, container, false);
        view.findViewById(R.id.tv_energy_video).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so any screen the callback opens
            // is not covered by it.
            dismissAllowingStateLoss();
            listener.onVideo();
        });
        view.findViewById(R.id.tv_energy_coin).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            listener.onCoin();
        });
        return view;
    }
}
