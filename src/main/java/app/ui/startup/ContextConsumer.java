package app.ui.startup;

import android.content.Context;

/**
 * LoginAnimationListener casts the host Activity to this and ignores the returned boolean.
 */
public interface ContextConsumer {

    /**
     * Consumes the given {@code Context} instance.
     *
     * @param context 	{@code Context} instance to consume.
     */
    boolean onContextReady(Context context);

}
