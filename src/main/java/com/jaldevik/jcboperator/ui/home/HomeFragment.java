package com.jaldevik.jcboperator.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.SearchView;

import app.ui.startup.ActivityFilter;
import app.ui.startup.ContextConsumer;
import app.databinding.HomeBinding2;
import app.dashboard3.HomeCallbacks;
import app.dashboard3.HomeListCallback;
import app.dashboard2.InvitationsRepository;
import app.dashboard2.UiObserver;
import app.assets.RecentAssetAdapter;
import app.task.CallbackAdapter;
import observers.ObserverHolder;
import runnables.RefreshRunnable;
import jobs.DownloadTask;
import tasks.FetchTask;
import app.diagnostics.LiveDataUtilsKt;
import app.diagnostics.Logger2;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.repository.AssetRepository;
import com.jaldevik.jcboperator.viewmodel.HomeViewModel;

import homesupport.BaseSearchFragment;
import homesupport.ItemCallback;
import homesupport.SearchFocusListener;

import androidx.lifecycle.ViewModelProvider;

import app.home.HomeListener;
import app.home.AssetListener;

import androidx.navigation.Navigation;
import androidx.navigation.NavController;

import androidx.databinding.DataBindingUtil;

/**
 * Fragment for Home screen. Handles events and updates the UI related to user interactions with this screen.
 */
public class HomeFragment extends BaseSearchFragment implements HomeListener, AssetListener, SearchView.OnQueryTextListener, ActivityFilter {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The ViewModel instance for this controller
     */
    public HomeViewModel viewModel;

    /**
     * Rotate animation to be applied to the refresh item
     */
    public RotateAnimation spinAnimation;

    public Logger2 logger;

    /**
     * Spins the refresh item and disables it until the animation is stopped
     */
    public final void startRefreshAnimation() {
        View refreshItem = findRefreshView();
        if (refreshItem != null) {
            spinAnimation.setRepeatCount(Animation.INFINITE);
            refreshItem.startAnimation(spinAnimation);
            refreshItem.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // This one instance is reused for every spin. Its repeat count is not fixed here:
        // startRefreshAnimation() sets INFINITE and onPause() sets 0. Each turn takes 1000 ms about the
        // item's own centre.
        spinAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setInterpolator(new LinearInterpolator());
        spinAnimation.setDuration(1000);
    }

    @Override
    public void onCreateOptionsMenu(Menu items, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, items);
    }

    @Override
    public View onCreateView(LayoutInflater infl, ViewGroup contain, Bundle save) {
        View view = infl.inflate(R.layout.fragment_home, contain, false);
        DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            HomeBinding2 binding = (HomeBinding2) getBinding();
            if (null != binding) {
                Navigation.findNavController(binding.e)
                        .navigate(R.id.action_home_to_settings, null, null);
            }
            // Reports the item as handled even when the binding is null and no navigation
            // happened.
            return true;
        } else if (id == R.id.action_refresh) {
            // A refresh also queues an invitations fetch on the networkIO executor, so one tap
            // reloads both.
            viewModel.refresh();
            InvitationsRepository repository = viewModel.userSession;
            HomeListCallback callback = new HomeListCallback(viewModel);
            repository.appExecutors.networkIO.execute(new DownloadTask(repository, callback));
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        View refreshItem = findRefreshView();
        if (refreshItem != null) {
            // The repeat count is dropped before clearAnimation(). setRotation(0) then puts the
            // item back upright whatever angle the spin stopped at.
            spinAnimation.setRepeatCount(0);
            refreshItem.setEnabled(true);
            refreshItem.clearAnimation();
            refreshItem.setRotation(0);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem() returns null when the inflated menu has no such item.
        if (menu.findItem(R.id.action_settings) != null) {
            menu.findItem(R.id.action_settings).setVisible(true);
        }
        // If busy has no value yet, it counts as false. A 0 ms post on a new Handler still runs on
        // a later pass of this thread's looper, after this method returns.
        if (LiveDataUtilsKt.valueOrDefault(viewModel.busy, Boolean.FALSE).booleanValue()) {
            new Handler().postDelayed(new RefreshRunnable(this), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assets are fetched again only when the last fetch was not today
        if (!DateUtils.isToday(viewModel.repository.preferences.getLong("AssetFetchTime", 0L))) {
            viewModel.refresh();
        } else {
            AssetRepository repository = viewModel.repository;
            // When assets were already fetched today, they are loaded on the diskIO executor
            // instead of going through refresh().
            HomeCallbacks callback = new HomeCallbacks(viewModel, 2);
            repository.executors.diskIO.execute(new FetchTask(repository, callback));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        HomeBinding2 binding = (HomeBinding2) getBinding();
        if (binding != null) {
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setViewModel(viewModel);
            binding.setListener(this);
            RecentAssetAdapter adapter = new RecentAssetAdapter(this);
            binding.recyclerView.setAdapter(adapter);
            binding.searchView.setOnQueryTextListener(this);
            binding.searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, view));
            binding.rootLayout.requestFocus();
            // The invitations fetch runs only on a fresh start. When savedInstanceState is
            // present, the call is not repeated.
            if (savedInstanceState == null) {
                InvitationsRepository repository = viewModel.userSession;
                HomeListCallback callback = new HomeListCallback(viewModel);
                repository.appExecutors.networkIO.execute(new DownloadTask(repository, callback));
            }
            // These observers are registered only when a binding exists.
            viewModel.invitations.observe(getViewLifecycleOwner(), new ObserverHolder<>(new CallbackAdapter(this, binding)));
            viewModel.assetsRefresh.observe(getViewLifecycleOwner(), new ObserverHolder<>(new ItemCallback(this, 0)));
            viewModel.invitationsRefresh.observe(getViewLifecycleOwner(), new ObserverHolder<>(new ItemCallback(this, 1)));
            viewModel.busy.observe(getViewLifecycleOwner(), new UiObserver(this));
        }
    }

    @Override
    public boolean test(Activity activity) {
        HomeBinding2 binding = (HomeBinding2) getBinding();
        if (null != binding) {
            // Returns true only when it cleared the search view's focus. Otherwise it returns
            // false.
            if (binding.searchView.hasFocus()) {
                binding.searchView.clearFocus();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // initialized is true exactly when the query is empty, and it is set before searchQuery.
        // newText must be non-null, or isEmpty() throws.
        viewModel.initialized.setValue(newText.isEmpty());
        viewModel.searchQuery.setValue(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submitted query is handled exactly like a text change.
        return onQueryTextChange(query);
    }

    /**
     * Helper method to find the refresh item view
     *
     * @return the refresh item view, or null when there is no activity
     */
    public final View findRefreshView() {
        // Stays null when there is no activity or no view has the id action_refresh.
        View refreshView = null;
        if (getActivity() != null) {
            refreshView = getActivity().findViewById(R.id.action_refresh);
        }
        return refreshView;
    }


    public final Boolean isOnHomeDestination() {
        // Returns true only when the view is non-null, the current destination is non-null and
        // its id equals R.id.homeFragment. Otherwise it returns false, never null.
        if (getView() != null) {
            NavController controller = Navigation.findNavController(getView());
            if (controller.getCurrentDestination() != null && controller.getCurrentDestination().getId() == R.id.homeFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * An asset row opens its details only from the home destination, so a second tap does not
     * navigate twice.
     */
    public final boolean canNavigate() {
        return isOnHomeDestination();
    }

    /**
     * The scanner opens once the app's permissions, the camera among them, are granted; until then
     * the host activity asks for them.
     */
    public final boolean canOpenScanner() {
        return getActivity() != null && ((ContextConsumer) getActivity()).onContextReady(getActivity());
    }
}
