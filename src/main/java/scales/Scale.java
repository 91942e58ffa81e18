package scales;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The weighing scale on the machine, as its link reports it. state follows the machine's scale
 * (3 = failed, as for a device); listeners and observers follow it.
 */
public class Scale {

    /** Marker for objects that follow a scale. */
    public interface Listener {
    }

    public volatile int state;
    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    public final Set<Object> observers = new CopyOnWriteArraySet<>();

    public Scale(int state) {
        this.state = state;
    }

    public void attach(Object observer) {
        observers.add(observer);
    }
}
