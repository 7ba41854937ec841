// Stand-in for the skeleton placeholder library (com.ethanhua.skeleton), not served by any registry.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** bind(view).load(layout).show() puts the layout in the view's place until hide(); no shimmer is drawn. */
public class Skeleton {
    private final View view;
    private int layoutId;

    private Skeleton(View view) {
        this.view = view;
    }

    public static Skeleton bind(View view) {
        return new Skeleton(view);
    }

    public Skeleton load(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public Skeleton shimmer(boolean shimmer) {
        return this;
    }

    public SkeletonScreen show() {
        View skeleton = LayoutInflater.from(view.getContext()).inflate(layoutId, (ViewGroup) view.getParent(), false);
        swap(view, skeleton);
        return () -> {
            if (skeleton.getParent() != null) {
                swap(skeleton, view);
            }
        };
    }

    private static void swap(View from, View to) {
        ViewGroup parent = (ViewGroup) from.getParent();
        int index = parent.indexOfChild(from);
        parent.removeView(from);
        parent.addView(to, index, from.getLayoutParams());
    }
}
