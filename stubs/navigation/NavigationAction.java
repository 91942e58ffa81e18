package navigation;

import androidx.navigation.NavDirections;

/**
 * Stand-in for androidx.navigation.NavDirections under another name.
 */
public interface NavigationAction extends NavDirections {
}
