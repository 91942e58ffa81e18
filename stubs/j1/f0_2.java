package j1;

import androidx.lifecycle.ViewModel;

/** ViewModel under the short name the code uses; d() is its onCleared(). */
public class f0_2 extends ViewModel {

    @Override
    protected void onCleared() {
        d();
    }

    public void d() {
    }
}
