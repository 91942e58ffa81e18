package app.asset.checks;

/**
 * Holds the fragment and the list position of the check shown in a {@link DeleteCheckDialogFragment}.
 */
public final class CheckDeleteCallback implements DeleteCheckDialogFragment.Listener {

    public final PreviousChecksFragment fragment;
    /**
     * Adapter position of the check. DeleteCheckDialogFragment refreshes this one row when it is
     * dismissed unconfirmed.
     */
    public final int tabIndex;

    public CheckDeleteCallback(PreviousChecksFragment fragment, int tabIndex) {
        this.fragment = fragment;
        this.tabIndex = tabIndex;
    }
}
