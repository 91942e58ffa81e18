/*
 * Observes changes for an InvitationsViewModel and republishes its invitations. Mode 0 takes a
 * Resource and refills the held list from its data; other modes take the current User. Both then
 * run markEmailMatches on the list with the stored user and set the result on invitations. When
 * both modes are built with the same list, the user observer works on the invitations last loaded
 * by the resource observer.
 */
package app.dashboard3;

import com.jaldevik.jcboperator.data.Resource;
import com.jaldevik.jcboperator.data.entities.User;
import com.jaldevik.jcboperator.viewmodel.InvitationsViewModel;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class InvitationsUpdater implements Observer {

    public final int mode;
    public final InvitationsViewModel viewModel;
    public final List list;

    public InvitationsUpdater(InvitationsViewModel viewModel, List list, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.list = list;
    }

    @Override public void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                InvitationsViewModel vm = viewModel;
                List list = this.list;
                Resource resource = (Resource) obj;
                Objects.requireNonNull(vm);
                // The list is cleared before refilling, so a null resource or null data leaves it
                // empty rather than holding earlier entries.
                list.clear();
                if (resource != null && resource.data != null)
                    list.addAll((Collection) resource.data);
                List finalList = vm.markEmailMatches(list, vm.currentUser);
                vm.invitations.setValue(finalList);
                break;
            }

            default: {
                InvitationsViewModel vm = viewModel;
                User user = (User) obj;
                // The user is stored on the view model first, so later resource updates also match
                // against it.
                vm.currentUser = user;
                List finalList = vm.markEmailMatches(list, vm.currentUser);
                vm.invitations.setValue(finalList);
                break;
            }
        }
    }
}
