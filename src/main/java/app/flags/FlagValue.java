/*
 * Flag base class that keeps its default as the value and adds itself to the shared FlagRegistry
 * on construction.
 */
package app.flags;

import java.util.Collection;

import app.util.RuntimeUtils;

@Deprecated
public abstract class FlagValue<T> {

    public final T value;

    @Deprecated
    public static class BooleanFlagValue extends FlagValue<Boolean> {
        public BooleanFlagValue(int kind, String name, Boolean defaultValue) {
            super(kind, name, defaultValue, null);
        }
    }

    public FlagValue(int kind, String name, Object defaultValue, RuntimeUtils runtimeUtils) {
        // Unchecked cast: a default of the wrong type is not caught here but only where the value
        // is used as T.
        this.value = (T) defaultValue;
        FlagRegistry previous = FlagRegistry.instance;
        FlagRegistry current;
        synchronized (FlagRegistry.class) {
            current = FlagRegistry.instance;
        }
        // Every created flag registers itself with the shared registry
        ((Collection) current.registry.b).add(this);
    }
}
