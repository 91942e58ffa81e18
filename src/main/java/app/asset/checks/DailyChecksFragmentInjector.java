package app.asset.checks;

import com.jaldevik.jcboperator.ui.asset.DailyChecksFragment;

/**
 * Injects the dependencies of a {@link DailyChecksFragment}.
 */
public interface DailyChecksFragmentInjector {
    void inject(DailyChecksFragment fragment);
}
