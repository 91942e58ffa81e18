/*
 * Increments the bar's l0 when an animation starts; when it ends, calls BottomAppBar.x on the bar
 * and sets h0 to null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class AnimationEndClearListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public AnimationEndClearListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so every start is matched by this end
     * hook.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.x(this.bar);
        BottomAppBar bottomAppBar = this.bar;
        Objects.requireNonNull(bottomAppBar);
        bottomAppBar.h0 = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.bar.l0++;
    }
}
