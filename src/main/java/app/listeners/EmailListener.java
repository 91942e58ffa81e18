package app.listeners;

/** The email-report screen that the recipient rows report to. */
public interface EmailListener {
}
