package app.asset.checks;

import com.jaldevik.jcboperator.ui.asset.EmailReportFragment;

/**
 * Injects the dependencies of an {@link EmailReportFragment}.
 */
public interface EmailReportFragmentInjector {
    void inject(EmailReportFragment fragment);
}
