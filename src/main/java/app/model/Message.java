/*
 * Contract for a message that writes itself, reports its serialized size and converts to a
 * ByteString.
 */
package app.model;

public interface Message extends MessageBase {

    void writeTo(MetricsException metricsException) throws MetricsException.MetricsRemoteException;

    MessageBuilder getUnknownFields();

    ByteString toByteString();

    MessageBuilder newBuilderForType();

    int getSerializedSize();
}
