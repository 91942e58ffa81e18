/*
 * On an animation end that was not cancelled, takes a non-zero m0 from the bar by zeroing it,
 * clearing the bar's menu and passing the old value to n. It then sets the menu view's translation
 * through a MenuTranslateRunnable, posted to the view if m0 was non-zero and run at once
 * otherwise.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class MenuSwapAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomBar;
    /**
     * Set by onAnimationCancel; Android still calls onAnimationEnd afterwards, and this flag makes
     * that end do nothing.
     */
    public boolean cancelled;
    public final int translation;
    public final ActionMenuView menuView;
    public final boolean animate;

    public MenuSwapAnimationListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int translation, boolean animate) {
        this.bottomBar = bottomAppBar;
        this.menuView = actionMenuView;
        this.translation = translation;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            boolean menuPending = true;
            // Both flags read m0 before it is zeroed, since read afterwards they would always be
            // false. With m0 = 5, m0 becomes 0, the menu is cleared, n(5) runs and the runnable is
            // posted. With m0 = 0, nothing is cleared and the runnable runs immediately.
            boolean postTranslation = this.bottomBar.m0 != 0;
            BottomAppBar bar = this.bottomBar;
            int pendingMenu = bar.m0;
            if (pendingMenu == 0) {
                menuPending = false;
            }
            if (menuPending) {
                bar.m0 = 0;
                bar.getMenu().clear();
                this.bottomBar.n(pendingMenu);
            }
            BottomAppBar targetBar = this.bottomBar;
            ActionMenuView actionMenuView = this.menuView;
            int translationValue = this.translation;
            boolean animateValue = this.animate;
            Objects.requireNonNull(targetBar);
            Runnable runnable = new MenuTranslateRunnable(targetBar, actionMenuView, translationValue, animateValue);
            // After a menu swap the view needs a layout pass before it can be translated.
            if (postTranslation) {
                this.menuView.post(runnable);
            } else {
                runnable.run();
            }
        }
    }
}
