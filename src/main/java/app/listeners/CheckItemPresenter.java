package app.listeners;

/** The previous-checks screen that a check row reports to. */
public interface CheckItemPresenter {
}
