/*
 * Immutable description of one camera: its id, optional lens position and orientation, and
 * mirroring.
 */
package app.camera

import orientation.CameraOrientation

data class Characteristics(val cameraId: Int,
                           val lensPosition: LensPosition?,
                           val cameraOrientation: CameraOrientation?,
                           val isMirrored: Boolean)
