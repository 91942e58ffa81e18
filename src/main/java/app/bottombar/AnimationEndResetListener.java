/*
 * Increments the bar's l0 on animation start; on end, calls BottomAppBar.x on the bar and clears
 * g0.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class AnimationEndResetListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public AnimationEndResetListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }

    /**
     * Runs after a cancellation too, because Android ends every started animation with this call.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        BottomAppBar.x(this.bar);
        BottomAppBar bottomAppBar = this.bar;
        bottomAppBar.g0 = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.bar.l0++;
    }
}
