/*
 * Caches one Schema per message class in a concurrent map, created by a SchemaFactory chosen at
 * construction. The constructor tries each listed class name by reflection and falls back to
 * DefaultSchemaFactory when none loads. DEFAULT is the shared instance.
 */
package app.serialization;

import java.util.concurrent.ConcurrentHashMap;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();
    public final ConcurrentMap<Class<?>, Schema<?>> schemaCache = new ConcurrentHashMap();
    public final SchemaFactory schema;

    public SchemaRegistry() {
        SchemaFactory schemaFactory;
        // Prefer a factory found on the classpath, else fall back to the default one.
        String[] classNames = {"com.google.protobuf.AndroidProto3SchemaFactory"};
        int i = 0;
        while (true) {
            if (i > 0) {
                schemaFactory = null;
                break;
            }
            schemaFactory = loadFactory(classNames[i]);
            if (schemaFactory != null) {
                break;
            }
            i++;
        }
        if (schemaFactory == null) {
            schemaFactory = new DefaultSchemaFactory();
        }
        this.schema = schemaFactory;
    }

    /**
     * Any Throwable from loading or instantiating, including a missing class or no public
     * no-argument constructor, yields null.
     */
    private static SchemaFactory loadFactory(String className) {
        try {
            return (SchemaFactory) Class.forName(className).getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Throwable th) {
            return null;
        }
    }

    public final <T> Schema<T> schemaFor(Class<T> cls) {
        Charset charset = Internal.UTF_8;
        Objects.requireNonNull(cls, "messageType");
        Schema<T> schema = (Schema) this.schemaCache.get(cls);
        if (schema == null) {
            Schema<T> createSchema = this.schema.createSchema(cls);
            Objects.requireNonNull(createSchema, "schema");
            ConcurrentMap<Class<?>, Schema<?>> concurrentMap = this.schemaCache;
            // If two threads miss at once, both build a schema; putIfAbsent keeps the first one
            // stored, and the second thread returns that one and discards its own.
            Schema<T> existing = (Schema) concurrentMap.putIfAbsent(cls, createSchema);
            return existing != null ? existing : createSchema;
        }
        return schema;
    }

    public final <T> Schema<T> schemaForMessage(T t) {
        // Uses the runtime class, so a subclass instance gets its subclass's schema.
        return schemaFor((Class) t.getClass());
    }
}
