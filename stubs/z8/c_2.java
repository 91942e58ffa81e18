package z8;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Hilt's FragmentComponentBuilder under the name AppComponent uses. */
public interface c_2 extends FragmentComponentBuilder {
}
