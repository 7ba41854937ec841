// Stand-in for the skeleton placeholder library (com.ethanhua.skeleton), not served by any registry.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
