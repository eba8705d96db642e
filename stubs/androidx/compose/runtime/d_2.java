package androidx.compose.runtime;

/** Minified name of Compose's Applier as the decompiled node code checks for it (k_2.m() gives one). */
public interface d_2 {
}
