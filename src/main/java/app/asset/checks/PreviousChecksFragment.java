package app.asset.checks;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checklist.PreviousCheckAdapter;
import app.checklist.SwipeToDeleteCallback;
import app.databinding.PreviousChecksBinding;
import app.diagnostics.Logger2;
import app.presenter.CheckItemPresenter;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.entities.Check;
import com.jaldevik.jcboperator.viewmodel.PreviousChecksViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * List of earlier checks with swipe handling. showDeleteCheckDialog opens a
 * DeleteCheckDialogFragment for one item.
 */
public class PreviousChecksFragment extends HiltChecksFragmentBase implements CheckItemPresenter {

    public PreviousChecksBinding binding;
    public PreviousCheckAdapter adapter;

    public Logger2 errorLogger;

    @Override
    public void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
    }

    @Override
    public View Q(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment (reading the static field initialises the binding class)
        int bindingStatic = PreviousChecksBinding.u;
        binding = (PreviousChecksBinding) ViewDataBinding.k(inflater, R.layout.fragment_previous_checks, container, false,
                v0.g_2.b);

        // Instantiate the view model and assign to binding
        PreviousChecksViewModel viewModel = new j1.h0_2(this).a(PreviousChecksViewModel.class);
        binding.setViewModel(viewModel);

        // Important! Set the LifeCycleOwner so that the binding can observe LiveData updates and handle Callbacks
        binding.v(E());

        // Initialise adapter and layout, and attach the layout manager
        adapter = new PreviousCheckAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(k0());
        // Switch the layout manager to mode 2 and relayout only when it changes
        if (layoutManager.r != 2) {
            layoutManager.r = 2;
            layoutManager.E0();
        }
        binding.recyclerView.setLayoutManager(layoutManager);

        // Attach the swipe handling to the list
        SwipeToDeleteCallback swipeCallback = new SwipeToDeleteCallback(t(), adapter);
        androidx.recyclerview.widget.u_2 itemTouchHelper = new androidx.recyclerview.widget.u_2(swipeCallback);
        RecyclerView recyclerView = binding.recyclerView;
        // When the helper is already bound to this list, nothing below runs.
        RecyclerView previous = itemTouchHelper.r;
        if (previous != recyclerView) {
            if (previous != null) {
                // Detach the helper from the list it was attached to before
                previous.a0(itemTouchHelper);
                RecyclerView attached = itemTouchHelper.r;
                RecyclerView.q_2 touchListener = itemTouchHelper.z;
                attached.C.remove(touchListener);
                if (attached.D == touchListener) {
                    attached.D = null;
                }
                List<RecyclerView.o_2> childListeners = itemTouchHelper.r.O;
                if (childListeners != null) {
                    childListeners.remove(itemTouchHelper);
                }
                int size = itemTouchHelper.p.size();
                while (--size >= 0) {
                    androidx.recyclerview.widget.u_2.f_2 recoverAnimation = itemTouchHelper.p.get(0);
                    recoverAnimation.g.cancel();
                    itemTouchHelper.m.a(recoverAnimation.e);
                }
                itemTouchHelper.p.clear();
                itemTouchHelper.w = null;
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                androidx.recyclerview.widget.u_2.e_2 gestureListener = itemTouchHelper.y;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    itemTouchHelper.y = null;
                }
                if (itemTouchHelper.x != null) {
                    itemTouchHelper.x = null;
                }
            }
            // r now names the new list. If that is null, the helper is left detached.
            itemTouchHelper.r = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                // The escape velocities come from the new list's resources and the touch slop from
                // its context, so they follow that list's display density.
                itemTouchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                // Attach order: g(), then the touch listener into C, then the helper into O, then
                // the gesture detector built on y.
                itemTouchHelper.r.g(itemTouchHelper);
                RecyclerView attached = itemTouchHelper.r;
                RecyclerView.q_2 touchListener = itemTouchHelper.z;
                attached.C.add(touchListener);
                RecyclerView current = itemTouchHelper.r;
                // O is created on demand, as it may still be null on a list with no such
                // listeners.
                if (current.O == null) {
                    current.O = new ArrayList<>();
                }
                current.O.add(itemTouchHelper);
                itemTouchHelper.y = itemTouchHelper.new e_2();
                itemTouchHelper.x = new o0.e_2(itemTouchHelper.r.getContext(), itemTouchHelper.y);
            }
        }

        return binding.e;
    }

    @Override
    public void S() {
        Q = true;
        // binding is null after S(). Code that runs later must allow for that.
        binding = null;
    }

    @Override
    public void showDeleteCheckDialog(int position, Check check) {
        // check must not be null, since getLocalId is called on it directly.
        String checkLocalId = check.getLocalId();
        DeleteCheckDialogFragment dialogFragment = new DeleteCheckDialogFragment();
        dialogFragment.checkToDeleteLocalId = checkLocalId;
        // Keeps this fragment and the position so the dialog can refresh that row if it is
        // dismissed without confirming.
        dialogFragment.listener = new CheckDeleteCallback(PreviousChecksFragment.this, position);
        // Shown under the tag "AttachmentDialogFragment". A lookup by tag must use that string.
        dialogFragment.x0(s(), "AttachmentDialogFragment");
        androidx.fragment.app.q_2 fragmentManager = s();
        fragmentManager.A(true);
        fragmentManager.H();
    }

}
