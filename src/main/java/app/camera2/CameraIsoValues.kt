package app.camera2

import app.dashboard3.varargsToList

object CameraIsoValues {
    /**
     * Three candidate ISO parameter names, kept in the order listed.
     */
    val isoValues = varargsToList(
        "iso",
        "iso-speed",
        "nv-picture-iso"
    )
}
