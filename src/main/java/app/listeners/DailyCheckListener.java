package app.listeners;

/** The daily-check screen that the check rows and views report to. */
public interface DailyCheckListener {
}
