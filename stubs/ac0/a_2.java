package ac0;

import timber.log.Timber;

/** Minified name of Timber: a is Timber.Forest; each member hands on to the served timber.log.Timber. */
public final class a_2 {
    public static final a_2 a = new a_2(Timber.Forest);

    private final Timber.Tree tree;

    private a_2(Timber.Tree tree) {
        this.tree = tree;
    }

    /** d(message, args): a debug line. */
    public void a(String message, Object... args) {
        tree.d(message, args);
    }

    /** e(message, args): an error line. */
    public void d(String message, Object... args) {
        tree.e(message, args);
    }

    /** e(throwable): an error. */
    public void e(Throwable throwable) {
        tree.e(throwable);
    }

    /** e(throwable, message, args): an error with its message. */
    public void f(Throwable throwable, String message, Object... args) {
        tree.e(throwable, message, args);
    }

    /** i(message, args): an info line. */
    public void h(String message, Object... args) {
        tree.i(message, args);
    }

    /** w(message, args): a warning. */
    public void j(String message, Object... args) {
        tree.w(message, args);
    }

    /** tag(tag): the tree that logs the next line under the tag. */
    public a_2 k(String tag) {
        return new a_2(Timber.Forest.tag(tag));
    }
}
