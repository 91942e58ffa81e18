package ga;

/** javax.inject.Provider under the name AppComponent uses. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
