/*
 * Holds the views of a camera controls layout on top of ViewDataBinding: a camera view, a
 * rectangle view and zoom in and out buttons, handed in by a subclass after it has found them in
 * the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import v0.ViewDataBinding;

import io.fotoapparat.view.CameraView;

public abstract class CameraControlsBinding extends ViewDataBinding {
    public final Button zoomIn;
    public final Button zoomOut;
    /**
     * Declared as Object, so callers must cast it back to CameraView or Button, depending on which
     * constructor filled it.
     */
    public final Object cameraView;
    public Object rectangleView;

    public CameraControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView cameraView
        , View rectangleView
        , Button zoomIn
        , Button zoomOut
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.rectangleView = rectangleView;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
    }

    /**
     * This form stores a Button as cameraView and leaves rectangleView at null.
     */
    public CameraControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button zoomIn
        , Button zoomOut
        , Button cameraView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
        this.cameraView = cameraView;
    }
}
