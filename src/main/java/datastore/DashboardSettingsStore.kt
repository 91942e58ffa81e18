/*
 * Persists DashboardSettingsProto with Jetpack DataStore: the serializer turns the proto to and
 * from its binary protobuf form, and the Context extension hands out one store for the file.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.jaldevik.jcboperator.DashboardSettingsProto
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes the dashboard settings as protobuf. */
object DashboardSettingsSerializer : Serializer<DashboardSettingsProto> {
    /**
     * DataStore returns this when the file does not exist yet, so a first read gets defaults
     * instead of failing.
     */
    override val defaultValue: DashboardSettingsProto = DashboardSettingsProto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): DashboardSettingsProto = DashboardSettingsProto.parseFrom(input)

    override suspend fun writeTo(t: DashboardSettingsProto, output: OutputStream) = t.writeTo(output)
}

/** The one store of the dashboard settings, in files/datastore/dashboard_settings.pb. */
val Context.dashboardSettingsStore: DataStore<DashboardSettingsProto> by dataStore(
    fileName = "dashboard_settings.pb",
    serializer = DashboardSettingsSerializer
)
