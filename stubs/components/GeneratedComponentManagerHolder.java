package components;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under the name the scanner's Hilt bases use. */
public interface GeneratedComponentManagerHolder extends GeneratedComponentManager<Object> {
}
