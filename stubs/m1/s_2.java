package m1;

import androidx.navigation.NavDirections;

/**
 * Stand-in for androidx.navigation.NavDirections under its shortened name.
 */
public interface s_2 extends NavDirections {
}
