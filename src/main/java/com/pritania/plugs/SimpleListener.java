/*
 * A no-argument notice, passed to the tappable animation dialog.
 */
package com.pritania.plugs;

public interface SimpleListener {
    void onListen();
}
