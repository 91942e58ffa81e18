package app.asset.checks;

import com.jaldevik.jcboperator.ui.asset.SaveCheckFragment;

/**
 * Injects the dependencies of a {@link SaveCheckFragment}.
 */
public interface SaveCheckFragmentInjector  {
    /**
     * HiltFragmentBase.inject calls this at most once per fragment instance.
     */
    void inject(SaveCheckFragment fragment);
}
