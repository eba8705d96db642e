package u60;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Minified name of Kotlin's kotlin.jvm.internal.Reflection; each member hands on to it. */
public final class p0_2 {
    private p0_2() {
    }

    /** getOrCreateKotlinClass. */
    public static KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
