package contextaware;

import androidx.activity.contextaware.OnContextAvailableListener;

/** androidx OnContextAvailableListener under the name ActivityInjectionListener uses. */
public interface ContextAvailableListener extends OnContextAvailableListener {
}
