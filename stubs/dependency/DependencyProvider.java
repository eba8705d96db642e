package dependency;

/** The name the decompiled Dagger factories give javax.inject.Provider; the served interface under it. */
public interface DependencyProvider<T> extends javax.inject.Provider<T> {
}
