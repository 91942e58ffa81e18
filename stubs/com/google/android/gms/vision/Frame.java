package com.google.android.gms.vision;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Play-services vision Frame (a host part these machines lack): an image in
 * NV21 or another YUV format whose first width*height bytes are its luminance.
 */
public class Frame {
    private final ByteBuffer data;
    private final Metadata metadata;

    Frame(ByteBuffer data, Metadata metadata) {
        this.data = data;
        this.metadata = metadata;
    }

    public ByteBuffer getGrayscaleImageData() {
        return data;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** Size and format of a frame. */
    public static class Metadata {
        private final int width;
        private final int height;
        private final int format;

        Metadata(int width, int height, int format) {
            this.width = width;
            this.height = height;
            this.format = format;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFormat() {
            return format;
        }
    }

    /** Builds a frame from image data. */
    public static class Builder {
        private ByteBuffer data;
        private Metadata metadata;

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            this.data = data;
            this.metadata = new Metadata(width, height, format);
            return this;
        }

        public Frame build() {
            if (data == null) {
                throw new IllegalStateException("Missing image data.");
            }
            return new Frame(data, metadata);
        }
    }
}
