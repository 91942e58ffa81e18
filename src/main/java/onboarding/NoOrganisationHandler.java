package onboarding;

import android.view.View;

/** The no-organisation screen that its buttons report to. */
public interface NoOrganisationHandler {
    boolean shouldShowActionBar();
    void openWebDestination(View view);
}
