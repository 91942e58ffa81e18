/*
 * Turns alert DTOs into Alert values and derives display data from each one: a highlight flag,
 * date and time strings in the device's zone, and an icon per type. sortAlertList orders a list of
 * alerts newest first.
 */
package com.jaldevik.jcboperator.data.entities

import com.jaldevik.jcboperator.R
import com.jaldevik.jcboperator.data.api.dto.AlertDto
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

data class Alert(
    val id: String = "",
    val assetId: String = "",
    val description: String = "",
    val dtc: String? = null,
    val timestamp: Instant = Instant.now(),
    val ALERT_TYPE: AlertType = AlertType.any,
    val read: Boolean = false
) {
    /**
     * Reads nothing from this instance, only its arguments, and leaves read false.
     * AlertType.valueOf throws IllegalArgumentException when the DTO type isn't exactly a constant
     * name, case included.
     */
    fun fromDto(alertDto: AlertDto, assetId: String): Alert {
        return Alert(
            id = alertDto.id,
            assetId = assetId,
            description = alertDto.description,
            dtc = alertDto.dtc,
            timestamp = alertDto.timestamp,
            ALERT_TYPE = AlertType.valueOf(alertDto.type)
        )
    }

    val alertColour: Boolean
        get() {
            return when (this.ALERT_TYPE) {
                AlertType.health -> true
                else -> false
            }
        }

    /**
     * The zone is required because an Instant carries no calendar fields, so formatting it with a
     * date pattern and no zone fails.
     */
    val formattedDate: String
        get() = DateTimeFormatter
            .ofPattern("dd/MM/yy")
            .withZone(ZoneId.systemDefault())
            .format(this.timestamp)

    val formattedTime: String
        get() = DateTimeFormatter
            .ofPattern("HH:mm:ss")
            .withZone(ZoneId.systemDefault())
            .format(this.timestamp)

    val iconRes: Int
        get() {
            // any and operator fall through to the generic icon.
            return when (this.ALERT_TYPE) {
                AlertType.health -> R.drawable.ic_health_alert
                AlertType.safety -> R.drawable.ic_safety_alert
                AlertType.operational -> R.drawable.ic_operational_alert
                else -> R.drawable.ic_generic_alert
            }
        }
}

// Sorted by timestamp, newest first.
fun sortAlertList(unsortedList: List<Alert>): List<Alert> {
    // Sorts ascending, then takes a reversed view, so alerts with equal timestamps end up in the
    // reverse of their input order.
    return unsortedList.sortedWith { alert1, alert2  ->
        alert1.timestamp.compareTo(alert2.timestamp)
    }.asReversed()
}
