/*
 * Keeps two pieces of login state on a LoginViewModel in step. Mode 0 records the auto-login-done
 * flag and any other mode records the latest Resource. Either change then calls applyResource with
 * both stored values, so each update is combined with the most recent value of the other.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.viewmodel.LoginViewModel;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class LoginStateUpdater implements Observer {

    public final int mode;
    public final LoginViewModel viewModel;

    public LoginStateUpdater(LoginViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override public void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                LoginViewModel vm = viewModel;
                Boolean autoLoginDone = (Boolean) obj;
                Objects.requireNonNull(vm);
                // Until the other observer has fired, lastResource may still hold its initial
                // value when applyResource runs.
                vm.autoLoginDone = autoLoginDone;
                vm.applyResource(vm.lastResource, vm.autoLoginDone);
                break;
            }
            default: {
                LoginViewModel vm = viewModel;
                Resource resource = (Resource) obj;
                vm.lastResource = resource;
                vm.applyResource(vm.lastResource, vm.autoLoginDone);
                break;
            }
        }
    }
}
