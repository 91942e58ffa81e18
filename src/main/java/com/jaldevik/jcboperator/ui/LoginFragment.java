/*
 * Sets up the login screen and its hand-off to authentication and user loading. When the view is
 * created it gives the authenticator a new AuthorizationService bound to the current activity and
 * binds the view model and click handler. It also writes LOGIN_SUCCESSFUL = false into the saved
 * state of the newest earlier back stack entry that is not a graph. onResume plays a one-time
 * intro animation guarded by a static flag, and resetViewAlphas puts the views straight at the
 * animation's end state. showLoadingDialog, hideLoadingDialog and startLogin are the steps
 * MainActivity drives as authorization results arrive.
 */
package com.jaldevik.jcboperator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import authstate.AuthContext;

import androidx.databinding.DataBindingUtil;

import bridge.BridgeDispatcher;

import collections.ListUtils;

import com.jaldevik.jcboperator.R;
import com.jaldevik.jcboperator.data.authentication.Authenticator;
import com.jaldevik.jcboperator.ui.common.LoadingDialog;
import com.jaldevik.jcboperator.viewmodel.LoginViewModel;

import app.databinding.AbstractLoginBinding;

import app.scheduling.TaskCallback;

import device.DeviceUtils;

import app.diagnostics.Logger2;

import app.di.AppExecutors;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;

import java.util.Iterator;
import java.util.Objects;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;

import app.dashboard2.UserRepository;
import app.dashboard2.UserRepositoryTask;

import sequences.IteratorUtils;

import app.ui.startup.ClickAction;
import app.ui.startup.ContextConsumer;
import app.ui.startup.HiltFragment;
import app.ui.startup.LoginAction;
import app.ui.startup.LoginAnimationListener;

public class LoginFragment extends HiltFragment {

    /**
     * Static, so it outlives this fragment instance. onResume sets it once the intro has started, and
     * onViewCreated checks it to skip the intro on later views.
     */
    public static boolean animationPlayed = false;
    /**
     * Used only by runBackgroundTask.
     */
    public Logger2 logger;
    public LoginViewModel viewModel;
    /**
     * Its authService is replaced on each view creation; onDestroy sets this to null.
     */
    public Authenticator authenticator;
    public AuthContext authStateManager;
    /**
     * Supplies the background and main-thread executors used by runBackgroundTask.
     */
    public AppExecutors appExecutors;
    /**
     * Saved state of the previous back stack entry, assigned in onViewCreated.
     */
    public SavedStateHandle savedStateHandle;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        try {
            // Any earlier service is disposed before a new one is built on the current activity,
            // so the authenticator holds one service per view creation.
            Authenticator authenticator = this.authenticator;
            FragmentActivity activity = requireActivity();
            Objects.requireNonNull(authenticator);
            if (authenticator.authService != null) {
                authenticator.authService.dispose();
            }
            authenticator.authService = new AuthorizationService(activity, AppAuthConfiguration.DEFAULT);
            // ViewModelProvider(this) scopes the view model to this fragment, so it is kept across
            // configuration changes for as long as the fragment lives.
            viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
            // When getBinding returns null, no lifecycle owner, view model or listener is
            // attached, but the back stack steps below still run.
            final AbstractLoginBinding binding = (AbstractLoginBinding) getBinding();
            if (binding != null) {
                // The view's lifecycle owner stops binding updates once the view is destroyed,
                // even if the fragment itself lives on.
                binding.setLifecycleOwner(getViewLifecycleOwner());
                binding.setViewModel(viewModel);
                binding.setClickListener(new ClickAction(this));
            }
            // Skip the current entry and find the previous entry that is not a navigation graph
            Iterator iterator = ListUtils.reversed(NavHostFragment.findNavController(this).getCurrentBackStack().getValue()).iterator();
            // Reversed, the newest entry comes first, and that entry is this login destination.
            // For a stack [graph, home, login], the reversed list is [login, home, graph];
            // skipping login makes the loop below settle on home.
            if (iterator.hasNext()) {
                iterator.next();
            }
            Iterator entries = IteratorUtils.asIterable(iterator).iterator();
            Object previousEntry;
            // Walks older entries until one has a destination that is not an
            // NavGraph. If no entry qualifies, previousEntry ends as null.
            do {
                if (!entries.hasNext()) {
                    previousEntry = null;
                    break;
                }
                previousEntry = entries.next();
            } while (((NavBackStackEntry) previousEntry).getDestination() instanceof NavGraph);
            savedStateHandle = ((NavBackStackEntry) previousEntry).getSavedStateHandle();
            // Any value left in the previous entry's state under this key is overwritten with
            // false at each view creation.
            savedStateHandle.set("LOGIN_SUCCESSFUL", Boolean.FALSE);
            // The intro already ran in this process, and onResume will not start it again, so the views
            // are set directly to where the animation ends.
            if (animationPlayed) {
                resetViewAlphas(binding);
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Creates the data binding for the inflated root before the view is handed back.
        DataBindingUtil.bind(view);
        return view;
    }

    /**
     * A null binding returns at once, so neither the views nor the activity's onContextReady are
     * touched.
     */
    public final void resetViewAlphas(final AbstractLoginBinding binding) {
        if (binding == null) {
            return;
        }
        // The alphas match where the onResume animation leaves each kind of device: on mobile,
        // hint, subtitle and footer fade to 0; elsewhere the footer is simply shown. Title and
        // button always end fully visible.
        if (DeviceUtils.isMobile(binding.e.getContext())) {
            binding.hintText.setAlpha(0f);
            binding.subtitleText.setAlpha(0f);
            binding.footerText.setAlpha(0f);
        } else {
            binding.footerText.setAlpha(1f);
        }
        binding.titleText.setAlpha(1f);
        binding.loginButton.setAlpha(1f);
        Context context = binding.e.getContext();
        // The cast requires the host activity to implement ContextConsumer. In MainActivity that
        // call requests any missing runtime permissions.
        if (getActivity() != null) {
            ((ContextConsumer) getActivity()).onContextReady(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final AbstractLoginBinding binding = (AbstractLoginBinding) getBinding();
        if (binding == null) {
            return;
        }
        if (!animationPlayed) {
            if (animationPlayed) {
                resetViewAlphas(binding);
            } else {
                View view = binding.logoView;
                Resources resources = view.getContext().getResources();
                Animation logoAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.splash_jcb_logo);
                view.startAnimation(logoAnimation);
                View hintText = binding.hintText;
                View subtitleText = binding.subtitleText;
                View footerText = binding.footerText;
                // Worked example: with a slide-out delay of 1000 and a slide-out of 500, the quote
                // texts fade out over 600 ms from 1200 ms, and title and button fade in from 1700
                // ms. On non-mobile devices quoteDuration becomes just 500.
                long quoteStartOffset = resources.getInteger(R.integer.login_quote_animation_slide_out_delay) + 200;
                long quoteDuration = resources.getInteger(R.integer.login_quote_animation_slide_out) + quoteStartOffset;
                if (DeviceUtils.isMobile(view.getContext())) {
                    Animation quoteAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.splash_quote_text);
                    // The 200 ms offset matches the 200 added to quoteStartOffset, so the slide
                    // starts together with the fade.
                    quoteAnimation.setStartOffset(200);
                    hintText.setVisibility(View.VISIBLE);
                    hintText.animate().alpha(0f).setDuration(600).setStartDelay(quoteStartOffset);
                    subtitleText.setVisibility(View.VISIBLE);
                    subtitleText.animate().alpha(0f).setDuration(600).setStartDelay(quoteStartOffset);
                    footerText.animate().alpha(0f).setDuration(600).setStartDelay(quoteStartOffset);
                    // One Animation instance is shared by hint and subtitle, so both move in step;
                    // the same holds for title and button below.
                    hintText.startAnimation(quoteAnimation);
                    subtitleText.startAnimation(quoteAnimation);
                } else {
                    quoteDuration = resources.getInteger(R.integer.login_quote_animation_slide_out);
                }
                View titleText = binding.titleText;
                View loginButton = binding.loginButton;
                Animation buttonTextAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.splash_login_button_text);
                buttonTextAnimation.setStartOffset(quoteDuration);
                titleText.animate().alpha(1f).setDuration(600).setStartDelay(quoteDuration);
                loginButton.animate().alpha(1f).setDuration(600).setStartDelay(quoteDuration);
                titleText.startAnimation(buttonTextAnimation);
                loginButton.startAnimation(buttonTextAnimation);
                // The listener is set on the animation that the title and login button share.
                buttonTextAnimation.setAnimationListener(new LoginAnimationListener(this, binding));
                // Set right after the animation starts, so later resumes in this process,
                // including by new instances, skip the intro.
                animationPlayed = true;
            }
        }
    }

    /**
     * Needs onViewCreated to have run first, because viewModel is assigned there. The repository
     * task runs on the IO executor, and its result goes to a TaskCallback that combines the view
     * model, a dispatcher for this fragment and the activity.
     */
    public void startLogin(Activity activity) {
        LoginViewModel viewModel = this.viewModel;
        BridgeDispatcher callback = new BridgeDispatcher(this);
        UserRepository userRepository = viewModel.userSource;
        TaskCallback call = new TaskCallback(viewModel, callback, activity);
        userRepository.appExecutors.io.execute(new UserRepositoryTask(userRepository, call, 0));
    }

    /**
     * Does nothing while the fragment has no activity.
     */
    public final void showLoadingDialog() {
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Commits pending activity transactions first, so the tag lookup below sees the
            // current fragment state.
            fm.executePendingTransactions();
            LoadingDialog loadingDialog = (LoadingDialog) getChildFragmentManager().findFragmentByTag("LoadingDialog");
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
            }

            // The isAdded check keeps an already shown dialog from being added a second time under
            // the same tag.
            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getChildFragmentManager(), "LoadingDialog");
            }

            // Authorization starts 400 ms after the dialog is requested. new Handler() binds to the
            // calling thread's Looper, so this must run on a thread that has one.
            new Handler().postDelayed(new LoginAction(this, 0), 400);
        }
    }

    /**
     * MainActivity calls this when authorization fails.
     */
    public void hideLoadingDialog() {
        LoadingDialog loadingDialog = (LoadingDialog) getChildFragmentManager().findFragmentByTag("LoadingDialog");
        if (loadingDialog != null && loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
        // Restores the end-state alphas even when no dialog was visible, which also triggers the
        // activity's permission check.
        resetViewAlphas((AbstractLoginBinding) getBinding());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the requireNonNull in onViewCreated would throw for this instance.
        authenticator = null;
    }

    public void runBackgroundTask() {
        appExecutors.background.execute(() ->
                logger.logDebug("LoginViewModel", "Background task sync status updated to pending if it is not"));
        // The two submissions run on separate executors; nothing here orders the log line against
        // the main-thread action.
        appExecutors.mainThread.execute(new LoginAction(this, 1));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so checked
        // exceptions escape without a throws clause. The method never returns normally; its return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
