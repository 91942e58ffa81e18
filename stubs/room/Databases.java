package room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** Room's Room. */
public final class Databases {

    private Databases() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }
}
