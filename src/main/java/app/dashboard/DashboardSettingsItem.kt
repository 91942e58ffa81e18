package app.dashboard

import androidx.annotation.StringRes

/**
 * Sealed class modelling a single item in dashboard settings list
 */
sealed class DashboardSettingsItem {
    /** Readable label used by the diff callback to tell whether two items are the same item. */
    abstract val label: String

    data class Title(
        @StringRes val title: Int
    ) : DashboardSettingsItem() {
        /**
         * For example, title resource 42 gives the label "Title: 42".
         */
        override val label = "Title: $title"
    }

    data class RadioOption(
        @StringRes val title: Int,
        val selected: Boolean,
        val onClick: () -> Unit
    ) : DashboardSettingsItem() {
        /**
         * The prefix differs from Title's, so a title and an option sharing one resource stay
         * distinct.
         */
        override val label = "RadioOption: $title"
    }
}
