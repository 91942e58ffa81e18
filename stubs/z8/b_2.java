package z8;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** Hilt's ActivityRetainedComponentBuilder under the name AppComponent uses. */
public interface b_2 extends ActivityRetainedComponentBuilder {
}
