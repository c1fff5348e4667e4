/*
 * Stand-in for Skeleton (com.ethanhua.skeleton): a shown placeholder that hide() replaces
 * with the real content again.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void hide();
}
