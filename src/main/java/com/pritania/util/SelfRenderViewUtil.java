package com.pritania.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.pritania.R;

public class SelfRenderViewUtil {

    /** Puts the ad's title into the view's native_ad_title, added to the view when its layout has none. */
    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View selfRenderView,
                                          ATNativePrepareInfo prepareInfo) {
        TextView title = selfRenderView.findViewById(R.id.native_ad_title);
        if (title == null) {
            title = new TextView(context);
            title.setId(R.id.native_ad_title);
            ((ViewGroup) selfRenderView).addView(title);
        }
        title.setText(material.getTitle());
    }
}
