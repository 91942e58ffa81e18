package app.serialization;

/**
 * Protobuf's byte-array copier interface (private in the library) under a made-up name.
 */
public interface ByteCopier {
    byte[] toTransform(byte[] source, int offset, int length);
}
