/*
 * When a is called, sets the button's translationX to bar.B(toolbar), then hands m a further a_2
 * whose b calls BottomAppBar.x on the same bar, with true as m's second argument.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslateCallback extends FloatingActionButton.a_2 {
    public final BottomAppBar bar;
    /**
     * Passed unchanged to bar.B each time a runs.
     */
    public final int toolbar;

    public FabTranslateCallback(BottomAppBar bottomAppBar, int toolbar) {
        this.bar = bottomAppBar;
        this.toolbar = toolbar;
    }

    @Override
    public void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bar.B(this.toolbar));
        FloatingActionButton.a_2 listener = new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.x(FabTranslateCallback.this.bar);
            }
        };
        floatingActionButton.m(listener, true);
    }
}
