package com.pritania.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritania.R;
import com.pritania.plugs.SimpleListener;

/** A tappable animation dialog; its art is missing, so it shows a placeholder. A tap closes it and calls back. */
public class SVGAClickDialog extends DialogFragment {
    private SimpleListener listener;

    public static SVGAClickDialog newInstance(SimpleListener listener) {
        SVGAClickDialog dialog = new SVGAClickDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (listener == null) {
            dismissAllowingStateLoss(); // recreated with its screen: the listener is gone
        }
        View view = inflater.inflate(R.layout.dialog_svga_click, container, false);
        view.setOnClickListener(v -> {
            dismiss();
            listener.onListen();
        });
        return view;
    }
}
