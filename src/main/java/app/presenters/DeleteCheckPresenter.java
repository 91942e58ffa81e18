package app.presenters;

/** The delete-check dialog that its buttons report to. */
public interface DeleteCheckPresenter {
}
