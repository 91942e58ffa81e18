package room;

/** Room's RoomDatabase (its Builder and Callback are inherited). */
public abstract class BaseDatabase extends r1.t_2 {
}
