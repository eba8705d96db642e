package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Minified name of Compose's ScopeUpdateScope: a(block) is updateScope, handing the block this code's Composer form (k_2). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class u2_2 implements ScopeUpdateScope {
    private final ScopeUpdateScope scope;

    public u2_2(ScopeUpdateScope scope) {
        this.scope = scope;
    }

    public void a(Function2 block) {
        scope.updateScope((c, i) -> {
            block.invoke(k_2.of(c), i);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        scope.updateScope(block);
    }
}
