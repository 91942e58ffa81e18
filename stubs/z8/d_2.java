package z8;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Hilt's ViewModelComponentBuilder under the name AppComponent uses. */
public interface d_2 extends ViewModelComponentBuilder {
}
