/*
 * Injection entry point that the fragment's generated component must implement for
 * NoOrganisationFragment.
 */
package fragments;

import com.jaldevik.jcboperator.ui.onboarding.NoOrganisationFragment;

//### ### ###  DEPENDENCY INJECTION  ### ### ###

public interface NoOrganisationFragmentInjector {
    void inject(NoOrganisationFragment fragment);

}
