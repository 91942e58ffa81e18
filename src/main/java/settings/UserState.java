package settings;

/** The settings screen that its log-out button reports to. */
public interface UserState {
}
