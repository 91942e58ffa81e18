package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.view.CameraRenderer;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's builder: collects the camera's configuration.
 */
public final class FotoapparatBuilder {
    final Context context;
    CameraRenderer renderer;
    ScaleType scaleType = ScaleType.CenterCrop;
    Function1<Iterable<? extends LensPosition>, LensPosition> lensPosition;
    Function1<Iterable<? extends FocusMode>, FocusMode> focusMode;
    Function1<Iterable<? extends Flash>, Flash> flash;
    Function1<Iterable<? extends Resolution>, Resolution> pictureResolution;
    FrameProcessor frameProcessor;
    Logger logger = message -> { };

    FotoapparatBuilder(Context context) {
        this.context = context;
    }

    /**
     * The renderer is only checked for by build, and no preview is ever drawn into it, unlike the
     * library.
     */
    public FotoapparatBuilder into(CameraRenderer renderer) {
        this.renderer = renderer;
        return this;
    }

    public FotoapparatBuilder previewScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public FotoapparatBuilder lensPosition(Function1<Iterable<? extends LensPosition>, LensPosition> selector) {
        this.lensPosition = selector;
        return this;
    }

    public FotoapparatBuilder focusMode(Function1<Iterable<? extends FocusMode>, FocusMode> selector) {
        this.focusMode = selector;
        return this;
    }

    public FotoapparatBuilder flash(Function1<Iterable<? extends Flash>, Flash> selector) {
        this.flash = selector;
        return this;
    }

    /**
     * This selector is kept but never read, so it is never called.
     */
    public FotoapparatBuilder photoResolution(Function1<Iterable<? extends Resolution>, Resolution> selector) {
        this.pictureResolution = selector;
        return this;
    }

    public FotoapparatBuilder frameProcessor(FrameProcessor frameProcessor) {
        this.frameProcessor = frameProcessor;
        return this;
    }

    public FotoapparatBuilder logger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public Fotoapparat build() {
        if (renderer == null) {
            throw new IllegalStateException("CameraRenderer is mandatory.");
        }
        return new Fotoapparat(this);
    }
}
