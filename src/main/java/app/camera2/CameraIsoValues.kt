/*
 * Holds a fixed, ordered list of three camera parameter key strings.
 */
package app.camera2

object CameraIsoValues {
    val isoValues = listOf(
        "iso",
        "iso-speed",
        "nv-picture-iso"
    )
}
