package io.fotoapparat.view;

/**
 * Stand-in for Fotoapparat's preview surface: the view the camera draws its preview into.
 */
public interface CameraRenderer {
}
