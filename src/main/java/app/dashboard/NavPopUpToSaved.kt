package app.dashboard

import androidx.navigation.PopUpToBuilder

/**
 * Helper custom function to create navPopUpBuilder.
 */
internal val NavPopUpToSaved: PopUpToBuilder.() -> Unit = {
    // Keep the destination itself on the back stack
    inclusive = false
    // Save the state of the popped destinations
    saveState = true
}
