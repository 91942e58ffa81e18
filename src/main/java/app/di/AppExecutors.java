package app.di;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's executors. Callers reach the same few executors under several names: disk work
 * (diskIO, ioExecutor, io, diskExecutor, executor), network work (networkIO, networkExecutor),
 * other background work (background, backgroundExecutor, workExecutor) and the main thread.
 * Every instance shares the same threads.
 */
public class AppExecutors {

    private static final Executor DISK = Executors.newSingleThreadExecutor();
    private static final Executor NETWORK = Executors.newFixedThreadPool(3);
    private static final Executor BACKGROUND = Executors.newCachedThreadPool();
    private static final Executor MAIN = new MainThreadExecutor();

    public final Executor diskIO = DISK;
    public final Executor ioExecutor = DISK;
    public final Executor io = DISK;
    public final Executor diskExecutor = DISK;
    public final Executor executor = DISK;
    public final Executor networkIO = NETWORK;
    public final Executor networkExecutor = NETWORK;
    public final Executor background = BACKGROUND;
    public final Executor backgroundExecutor = BACKGROUND;
    public final Executor workExecutor = BACKGROUND;
    public final Executor mainThread = MAIN;

    // Posts each task to Android's main looper.
    public static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
