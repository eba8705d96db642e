package m60;

import java.util.List;

/** Minified name of Kotlin's kotlin.enums.EnumEntries: the list of an enum's constants (see m60.b_2). */
public interface a_2<E> extends List<E> {
}
