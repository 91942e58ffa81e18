package app.ui.startup

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import authstate.AuthContext
import bridge.BridgeDispatcher
import app.dashboard2.UiObserver
import app.dashboard2.UserRepository
import app.dashboard2.UserRepositoryTask
import app.di.AppExecutors
import app.task.CallbackAdapter
import com.jaldevik.jcboperator.R
import com.jaldevik.jcboperator.repository.AssetRepository
import com.jaldevik.jcboperator.ui.downloadassets.DownloadingAssetsFragment

// Base fragment that sends the user to the login screen when not authenticated and otherwise loads the user.
abstract class StartupFragment: BindingFragment() {

    companion object {
        const val ZERO = 0
    }

    lateinit var authStateManager: AuthContext

    lateinit var userRepository: UserRepository

    lateinit var assetRepository: AssetRepository

    lateinit var assetDownloadManager: AppExecutors

    /**
     * Open so subclasses can override it; by default it is true for every fragment except
     * DownloadingAssetsFragment.
     */
    open val isNotDownloadingAssetsFragment: Boolean
        get() = this !is DownloadingAssetsFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The gate's routes are in the outermost host's graph, also for the screens of a nested host.
        val navController = generateSequence<Fragment>(this) { it.parentFragment }.last().findNavController()

        // The !! throws if the back stack is empty; this entry's saved state carries the login
        // result.
        val backStackEntry = navController.currentBackStackEntry!!

        // Reacts to the login screen reporting a successful login
        backStackEntry.savedStateHandle.getLiveData<Boolean>("LOGIN_SUCCESSFUL").observe(
            backStackEntry,
            UiObserver(this)
        )

        // Unauthenticated users go to login, and the observer above reacts once login reports
        // success.
        if (authStateManager.isAuthenticated()) loadUser(
            navController
        ) else navController.navigate(R.id.loginFragment, null, null)
    }

    private fun loadUser(navController: NavController) {
        val callbackAdapter = CallbackAdapter(this, navController)

        val callback = BridgeDispatcher(callbackAdapter)

        // The user load runs on the network executor, not the main thread, and its result comes
        // back through the callback.
        userRepository.appExecutors.networkIO.execute(UserRepositoryTask(userRepository, callback, 0))
    }
}
