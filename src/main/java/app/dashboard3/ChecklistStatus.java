package app.dashboard3;

/**
 * The daily check's state, as the check list and its rows take it.
 */
public interface ChecklistStatus {
}
