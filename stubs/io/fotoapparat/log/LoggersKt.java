package io.fotoapparat.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stand-in for Fotoapparat's loggers: logcat, a file under the app's external "logs" folder, and
 * a logger that hands on to several.
 */
public final class LoggersKt {

    private LoggersKt() {
    }

    public static Logger logcat() {
        return message -> Log.d("Fotoapparat", message);
    }

    public static Logger fileLogger(Context context) {
        File file = new File(context.getExternalFilesDir("logs"), "log.txt");
        return message -> {
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(message + "\n");
            } catch (IOException e) {
                Log.w("Fotoapparat", "Could not write " + file, e);
            }
        };
    }

    public static Logger loggers(Logger... loggers) {
        return message -> {
            for (Logger logger : loggers) {
                logger.log(message);
            }
        };
    }
}
