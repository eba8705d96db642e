package m60;

import java.util.AbstractList;
import java.util.List;

import kotlin.enums.EnumEntriesKt;

/** Minified name of Kotlin's kotlin.enums.EnumEntriesKt; the entries come from kotlin.enums.EnumEntriesKt.enumEntries. */
public final class b_2 {
    private b_2() {
    }

    /** enumEntries(values). */
    public static <E extends Enum<E>> a_2<E> a(E[] values) {
        // Kotlin's enumEntries gives a kotlin.enums.EnumEntries, but this stub gives a read-only
        // list wrapper that is not of that type.
        return new Entries<>(EnumEntriesKt.enumEntries(values));
    }

    private static final class Entries<E> extends AbstractList<E> implements a_2<E> {
        private final List<E> entries;

        Entries(List<E> entries) {
            this.entries = entries;
        }

        @Override
        public E get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
