/*
 * Connects SelectLevelActivity to its layout. It fills the recycler, image, hint and ad container
 * fields by required id lookups and sends return-button clicks to the activity's onclick through a
 * debouncing listener. unbind clears those fields and the listener exactly once; a second call
 * throws.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;

public class SelectLevelActivity_ViewBinding implements Unbinder {
    private SelectLevelActivity target;

    /**
     * Kept only so that unbind can detach the return button's listener.
     */
    private View returnButtonView;

    public SelectLevelActivity_ViewBinding(SelectLevelActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectLevelActivity_ViewBinding(final SelectLevelActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.img_jibie = Utils.findRequiredViewAsType(source, R.id.img_jibie, "field 'img_jibie'", ImageView.class);
        target.difficultyHint = Utils.findRequiredViewAsType(source, R.id.difficultyHint, "field 'difficultyHint'", TextView.class);
        target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.returnButton, "method 'onclick'");
        returnButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectLevelActivity target = this.target;
        // Nulling target before the fields are cleared makes any later unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.img_jibie = null;
        target.difficultyHint = null;
        target.mFlAd = null;

        returnButtonView.setOnClickListener(null);
        returnButtonView = null;
    }
}
