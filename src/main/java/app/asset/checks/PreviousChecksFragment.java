package app.asset.checks;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;

import v0.ViewDataBinding;

import app.checklist.PreviousCheckAdapter;
import app.checklist.SwipeToDeleteCallback;
import app.databinding.PreviousChecksBinding;
import app.diagnostics.Logger2;
import app.listeners.CheckItemPresenter;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment (reading the static field initialises the binding class)
        int bindingStatic = PreviousChecksBinding.u;
        binding = (PreviousChecksBinding) ViewDataBinding.k(inflater, R.layout.fragment_previous_checks, container, false,
                DataBindingUtil.getDefaultComponent());

        // Instantiate the view model and assign to binding
        PreviousChecksViewModel viewModel = new androidx.lifecycle.ViewModelProvider(this).get(PreviousChecksViewModel.class);
        binding.setViewModel(viewModel);

        // Important! Set the LifeCycleOwner so that the binding can observe LiveData updates and handle Callbacks
        binding.v(getViewLifecycleOwner());

        // Initialise adapter and layout, and attach the layout manager
        adapter = new PreviousCheckAdapter(this);
        binding.checksList.setAdapter(adapter);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        // Centre the rows; the layout manager relayouts only when this changes
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        binding.checksList.setLayoutManager(layoutManager);

        // Attach the swipe handling to the list
        SwipeToDeleteCallback swipeCallback = new SwipeToDeleteCallback(getContext(), adapter);
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.checksList);

        return binding.e;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null after onDestroyView(). Code that runs later must allow for that.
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
        dialogFragment.show(getChildFragmentManager(), "AttachmentDialogFragment");
        getChildFragmentManager().executePendingTransactions();
    }

}
