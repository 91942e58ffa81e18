package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Fotoapparat's CameraView (the library is not served): the layout's camera preview
 * area.
 */
public class CameraView extends FrameLayout implements CameraRenderer {

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
