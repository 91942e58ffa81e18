package z8;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Hilt's ActivityComponentBuilder under the name AppComponent uses. */
public interface a_2 extends ActivityComponentBuilder {
}
