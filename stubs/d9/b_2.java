package d9;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager; e() is generatedComponent(). */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object e();

    @Override
    default Object generatedComponent() {
        return e();
    }
}
