package u20;

/** Minified name of Dagger's MembersInjector; the served dagger.MembersInjector under that name. */
public interface a_2<T> extends dagger.MembersInjector<T> {
}
