/*
 * Empty generic builder base tying each message type to its own builder type.
 */
package app.model;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements MessageBuilder {

}
