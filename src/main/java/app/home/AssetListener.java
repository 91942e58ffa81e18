package app.home;

/** The home screen that a recent-asset row reports its taps to. */
public interface AssetListener {
}
