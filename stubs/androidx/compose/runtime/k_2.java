/*
 * Every call goes straight on to the wrapped Composer. Two results come back in other forms than
 * in Compose: restart groups hand out a wrapper rather than the Composer itself, and the applier
 * comes back in a form that every node check on d_2 accepts.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.tooling.CompositionData;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Minified name of Compose's Composer as the decompiled Java composables call it: a Composer that
 * hands every call on to the real one, with the short member names the code uses (k =
 * startRestartGroup, W = changed, X/R = start/endReplaceGroup, E/w = the remembered value, ...).
 * of() wraps the Composer a caller hands in; n() wraps the restart scope and m() the applier, so
 * the code's lambdas and node checks get these forms back.
 */
@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public final class k_2 implements Composer {
    /** Composer.Companion as the code reads it: a() is Composer.Empty. */
    public static final class Empty {
        public Object a() {
            return Composer.Companion.getEmpty();
        }
    }

    public static final Empty a = new Empty();

    public final Composer c;

    private k_2(Composer c) {
        this.c = c;
    }

    /** The Composer handed in, in this form (itself when it already is one). */
    public static k_2 of(Composer composer) {
        return composer instanceof k_2 ? (k_2) composer : new k_2(composer);
    }

    /** A composable lambda's block, called with this form of the Composer it is handed. */
    public static Object lambda(Object block) {
        if (block instanceof Function2) {
            Function2 f = (Function2) block;
            return (Function2<Composer, Integer, Object>) (cc, i) -> f.invoke(of(cc), i);
        } else if (block instanceof Function3) {
            Function3 f = (Function3) block;
            return (Function3<Object, Composer, Integer, Object>) (p, cc, i) -> f.invoke(p, of(cc), i);
        } else if (block instanceof Function4) {
            Function4 f = (Function4) block;
            return (Function4<Object, Object, Composer, Integer, Object>) (p, q, cc, i) -> f.invoke(p, q, of(cc), i);
        }
        return block;
    }

    /** The node check's form of the applier. */
    private static final class AppliedTo implements d_2 {
        final Applier applier;

        AppliedTo(Applier applier) {
            this.applier = applier;
        }
    }

    // Compose's composer returns itself from startRestartGroup. This stub returns a new wrapper on
    // each call, because c never holds a k_2, so two calls never give the same object. The
    // override of startRestartGroup further down returns its result in the same way.
    public k_2 k(int key) { return of(c.startRestartGroup(key)); }
    public u2_2 n() { ScopeUpdateScope s = c.endRestartGroup(); return s == null ? null : new u2_2(s); }
    public boolean l() { return c.getSkipping(); }
    public void N() { c.skipToGroupEnd(); }
    public void H() { c.startDefaults(); }
    public boolean P() { return c.getDefaultsInvalid(); }
    public void z() { c.endDefaults(); }
    public boolean W(Object value) { return c.changed(value); }
    public boolean G(Object value) { return c.changedInstance(value); }
    public boolean a(boolean value) { return c.changed(value); }
    public boolean b(float value) { return c.changed(value); }
    public boolean d(int value) { return c.changed(value); }
    public boolean e(long value) { return c.changed(value); }
    public <T> T p(CompositionLocal<T> local) { return c.consume(local); }
    public void X(int key) { c.startReplaceGroup(key); }
    public void R() { c.endReplaceGroup(); }
    public void D(int key) { c.startReplaceableGroup(key); }
    public void V() { c.endReplaceableGroup(); }
    public Object E() { return c.rememberedValue(); }
    public void w(Object value) { c.updateRememberedValue(value); }
    public CompositionLocalMap u() { return c.getCurrentCompositionLocalMap(); }
    // This stub builds a new d_2 on each call, whatever applier the composition uses, so a node
    // check against d_2 always passes. In Compose, the applier's own type decides that check, and
    // a mismatch leads to invalidApplier.
    public d_2 m() { return new AppliedTo(c.getApplier()); }
    public void J() { c.startReusableNode(); }
    public boolean i() { return c.getInserting(); }
    public <T> void s(Function0<? extends T> factory) { c.createNode(factory); }
    public void v() { c.useNode(); }
    public void y() { c.endNode(); }
    public <V, T> void t(V value, Function2<? super T, ? super V, Unit> block) { c.apply(value, block); }

    @Override public Applier<?> getApplier() { return c.getApplier(); }
    @Override public boolean getInserting() { return c.getInserting(); }
    @Override public boolean getSkipping() { return c.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return c.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return c.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return c.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return c.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int key) { c.startReplaceableGroup(key); }
    @Override public void endReplaceableGroup() { c.endReplaceableGroup(); }
    @Override public void startReplaceGroup(int key) { c.startReplaceGroup(key); }
    @Override public void endReplaceGroup() { c.endReplaceGroup(); }
    @Override public void startMovableGroup(int key, Object dataKey) { c.startMovableGroup(key, dataKey); }
    @Override public void endMovableGroup() { c.endMovableGroup(); }
    @Override public void startDefaults() { c.startDefaults(); }
    @Override public void endDefaults() { c.endDefaults(); }
    @Override public Composer startRestartGroup(int key) { return of(c.startRestartGroup(key)); }
    @Override public ScopeUpdateScope endRestartGroup() { return c.endRestartGroup(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { c.insertMovableContent(value, parameter); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { c.insertMovableContentReferences(references); }
    @Override public void sourceInformation(String sourceInformation) { c.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { c.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { c.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { c.skipToGroupEnd(); }
    @Override public void deactivateToEndGroup(boolean changed) { c.deactivateToEndGroup(changed); }
    @Override public void skipCurrentGroup() { c.skipCurrentGroup(); }
    @Override public void startNode() { c.startNode(); }
    @Override public void startReusableNode() { c.startReusableNode(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { c.createNode(factory); }
    @Override public void useNode() { c.useNode(); }
    @Override public void endNode() { c.endNode(); }
    @Override public void startReusableGroup(int key, Object dataKey) { c.startReusableGroup(key, dataKey); }
    @Override public void endReusableGroup() { c.endReusableGroup(); }
    @Override public void disableReusing() { c.disableReusing(); }
    @Override public void enableReusing() { c.enableReusing(); }
    @Override public int getCurrentMarker() { return c.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { c.endToMarker(marker); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { c.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return c.joinKey(left, right); }
    @Override public Object rememberedValue() { return c.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { c.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return c.changed(value); }
    @Override public boolean changed(boolean value) { return c.changed(value); }
    @Override public boolean changed(char value) { return c.changed(value); }
    @Override public boolean changed(byte value) { return c.changed(value); }
    @Override public boolean changed(short value) { return c.changed(value); }
    @Override public boolean changed(int value) { return c.changed(value); }
    @Override public boolean changed(float value) { return c.changed(value); }
    @Override public boolean changed(long value) { return c.changed(value); }
    @Override public boolean changed(double value) { return c.changed(value); }
    @Override public boolean changedInstance(Object value) { return c.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { c.recordUsed(scope); }
    @Override public void recordSideEffect(Function0<Unit> effect) { c.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return c.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return c.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { c.startProviders(values); }
    @Override public void endProviders() { c.endProviders(); }
    @Override public void startProvider(ProvidedValue<?> value) { c.startProvider(value); }
    @Override public void endProvider() { c.endProvider(); }
    @Override public CompositionData getCompositionData() { return c.getCompositionData(); }
    @Override public void collectParameterInformation() { c.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return c.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return c.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return c.getComposition(); }
    @Override public void disableSourceInformation() { c.disableSourceInformation(); }
}
