package components;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under the name HiltActivity and HiltFragment use. */
public interface ComponentOwner extends GeneratedComponentManager<Object> {
}
