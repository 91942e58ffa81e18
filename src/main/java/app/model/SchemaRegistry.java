/*
 * Keeps one shared Schema per message class, building it on first request from the class's
 * MessageInfo and caching it in a concurrent map. The builder picks lite or full helper schemas by
 * whether the class is assignable to e0_2. It then makes a j0_2 schema for message sets, or an
 * h0_2.m schema otherwise, passing an extension schema only for syntax 1. Callers go through
 * INSTANCE, and schemaForInstance sends a message through its runtime class.
 */
package app.model;

import java.util.concurrent.ConcurrentHashMap;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {

    /**
     * A single shared registry, so every caller sees the same cache.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentMap<Class<?>, Schema<?>> schemaCache = new ConcurrentHashMap<>();
    public final SchemaFactory schemaFactory;

    @SuppressWarnings("unchecked")
    public final <T> Schema<T> schemaFor(Class<T> type) {
        Charset charset = TextCodec.UTF_8;
        Objects.requireNonNull(type, "messageType");
        // A cache hit returns at once; a miss builds a schema without holding any lock.
        Schema schema = schemaCache.get(type);
        if (schema == null) {
            ManifestSchemaFactory factory = (ManifestSchemaFactory) schemaFactory;
            Objects.requireNonNull(factory);
            Class generatedMessageClass = SchemaUtil.generatedMessageClass;
            // Classes not assignable to e0_2 must extend generatedMessageClass when that class is
            // set; when it is null, the check is skipped.
            if (!com.google.android.gms.internal.vision.e0_2.class.isAssignableFrom(type)) {
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(type)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }
            MessageInfo messageInfo = factory.messageInfoFactory.messageInfoFor(type);
            // Message sets get a j0_2 schema built from the unknown-field schema, the extension
            // schema and the default instance, with no syntax check.
            if (messageInfo.isMessageSet()) {
                if (com.google.android.gms.internal.vision.e0_2.class.isAssignableFrom(type)) {
                    UnknownFieldSchema unknownFieldSchema = SchemaUtil.liteUnknownFieldSchema;
                    ExtensionSchema extensionSchema = ExtensionSchemas.lite;
                    Message defaultInstance = messageInfo.getDefaultInstance();
                    schema = new com.google.android.gms.internal.vision.j0_2<>(unknownFieldSchema, extensionSchema, defaultInstance);
                } else {
                    UnknownFieldSchema unknownFieldSchema = SchemaUtil.fullUnknownFieldSchema;
                    ExtensionSchema extensionSchema = ExtensionSchemas.full;
                    // The full path needs ExtensionSchemas.full; when it is null, the call throws
                    // IllegalStateException rather than build a schema.
                    if (extensionSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    Message defaultInstance = messageInfo.getDefaultInstance();
                    schema = new com.google.android.gms.internal.vision.j0_2<>(unknownFieldSchema, extensionSchema, defaultInstance);
                }
            } else {
                boolean lite = com.google.android.gms.internal.vision.e0_2.class.isAssignableFrom(type);
                if (lite) {
                    // Syntax 1 passes an extension schema; syntax 2 passes null.
                    if (messageInfo.getSyntax() == 1) {
                        NewInstanceSchema newInstanceSchema = NewInstanceSchemas.lite;
                        ListFieldSchema listFieldSchema = ListFieldSchema.lite;
                        UnknownFieldSchema unknownFieldSchema = SchemaUtil.liteUnknownFieldSchema;
                        ExtensionSchema<?> extensionSchema = ExtensionSchemas.lite;
                        schema = com.google.android.gms.internal.vision.h0_2.m(messageInfo, newInstanceSchema, listFieldSchema, unknownFieldSchema, extensionSchema, MapFieldSchemas.lite);
                    } else {
                        schema = com.google.android.gms.internal.vision.h0_2.m(messageInfo, NewInstanceSchemas.lite, ListFieldSchema.lite, SchemaUtil.liteUnknownFieldSchema, null, MapFieldSchemas.lite);
                    }
                } else if (messageInfo.getSyntax() == 1) {
                    NewInstanceSchema newInstanceSchema = NewInstanceSchemas.full;
                    ListFieldSchema listFieldSchema = ListFieldSchema.full;
                    UnknownFieldSchema unknownFieldSchema = SchemaUtil.fullUnknownFieldSchema;
                    ExtensionSchema extensionSchema = ExtensionSchemas.full;
                    if (extensionSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema = com.google.android.gms.internal.vision.h0_2.m(messageInfo, newInstanceSchema, listFieldSchema, unknownFieldSchema, extensionSchema, MapFieldSchemas.full);
                } else {
                    // Non-lite syntax 2 uses proto3UnknownFieldSchema instead of
                    // fullUnknownFieldSchema.
                    schema = com.google.android.gms.internal.vision.h0_2.m(messageInfo, NewInstanceSchemas.full, ListFieldSchema.full, SchemaUtil.proto3UnknownFieldSchema, null, MapFieldSchemas.full);
                }
            }
            // Two threads may build schemas for one class at once; putIfAbsent keeps the first one
            // stored and the other caller returns it, so all callers share one instance.
            Schema previous = schemaCache.putIfAbsent(type, schema);
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }

    public SchemaRegistry() {
        try {
            schemaFactory = new ManifestSchemaFactory();
        } catch (Throwable t) {
            // The throw in front lets the compiler see that the constructor ends here, so the
            // final schemaFactory field needs no other assignment.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Uses the runtime class, so a subclass instance gets the subclass's schema; a null message
     * throws NullPointerException.
     */
    public final <T> Schema<T> schemaForInstance(T message) {
        return schemaFor((Class<T>) message.getClass());
    }

    /**
     * The cast to T is unchecked and erased, so t is thrown unchanged, even a checked exception,
     * without wrapping; the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
