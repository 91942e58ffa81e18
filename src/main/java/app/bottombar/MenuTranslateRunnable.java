/*
 * Sets the menu view's translationX to bar.A(menuView, index, animate), computed when run executes
 * rather than at construction, so posting it delays the calculation until the view's queue reaches
 * it.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuTranslateRunnable implements Runnable {
    public final BottomAppBar bar;
    public final boolean animate;
    public final ActionMenuView menuView;
    public final int index;

    public MenuTranslateRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int index, boolean animate) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.index = index;
        this.animate = animate;
    }

    @Override
    public void run() {
        ActionMenuView actionMenuView = this.menuView;
        actionMenuView.setTranslationX(this.bar.A(actionMenuView, this.index, this.animate));
    }
}
