package dalreza;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Tap on the first story of a two-thumbnail row: hands that story to the listener, if any. */
final class FirstStoryClick extends Lambda implements Function0 {
    final Function1 listener;
    final List stories;

    FirstStoryClick(Function1 listener, List stories) {
        super(0);
        this.listener = listener;
        this.stories = stories;
    }

    @Override
    public Object invoke() {
        if (this.listener != null) {
            this.listener.invoke(this.stories.get(0));
        }
        return Unit.INSTANCE;
    }
}

/** Long press on the first story of a two-thumbnail row: hands that story to the listener, if any. */
final class FirstStoryLongClick extends Lambda implements Function0 {
    final Function1 listener;
    final List stories;

    FirstStoryLongClick(Function1 listener, List stories) {
        super(0);
        this.listener = listener;
        this.stories = stories;
    }

    @Override
    public Object invoke() {
        if (this.listener != null) {
            this.listener.invoke(this.stories.get(0));
        }
        return Unit.INSTANCE;
    }
}

/** Tap on the second story of a two-thumbnail row: hands that story to the listener, if any. */
final class SecondStoryClick extends Lambda implements Function0 {
    final Function1 listener;
    final List stories;

    SecondStoryClick(Function1 listener, List stories) {
        super(0);
        this.listener = listener;
        this.stories = stories;
    }

    @Override
    public Object invoke() {
        if (this.listener != null) {
            this.listener.invoke(this.stories.get(1));
        }
        return Unit.INSTANCE;
    }
}
