package app.home;

/** The home screen that its scanner and clear-search buttons report to. */
public interface HomeListener {
}
