package app.function;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1. */
public interface IdExtractor<A, B> extends Function1<A, B> {
}
