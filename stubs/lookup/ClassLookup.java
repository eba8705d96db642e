package lookup;

import dagger.internal.Preconditions;

/** The name the decompiled Dagger factories give Dagger's Preconditions; hands on to it. */
public final class ClassLookup {
    private ClassLookup() {
    }

    public static <T> T lookup(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
