package app.ui.startup;

import android.app.Activity;

/**
 * An interface defining a test for an object of type {@code Activity}.
 */
public interface ActivityFilter
{
	/**
	 * Returns true when the given Activity passes this filter's test.
	 */
	boolean test( Activity context );
}
