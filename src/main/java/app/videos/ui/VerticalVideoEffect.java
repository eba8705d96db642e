/*
 * One-shot effects for the vertical video screen: either navigate with an encoded argument, or the
 * NoEffect singleton. NavigateToVerticalVideo is a value object whose equality and hash rest on
 * encodeArg alone. As in IndexEffect, subclasses reach the private constructor through the public
 * marker constructor, passing null.
 */
package app.videos.ui;

import com.sylavel.taldatia.common.viewmodel.UiEffect;

import u60.k_2;
import u60.t_2;

public abstract class VerticalVideoEffect implements UiEffect {
    public VerticalVideoEffect(k_2 marker) {
        this();
    }

    private VerticalVideoEffect() {
    }

    public static final class NavigateToVerticalVideo extends VerticalVideoEffect {
        private final String encodeArg;

        public NavigateToVerticalVideo(String encodeArg) {
            super(null);
            t_2.h(encodeArg, "encodeArg");
            this.encodeArg = encodeArg;
        }

        public final String getEncodeArg() {
            return this.encodeArg;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NavigateToVerticalVideo)) {
                return false;
            }
            NavigateToVerticalVideo other = (NavigateToVerticalVideo) o;
            if (!t_2.c(this.encodeArg, other.encodeArg)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Uses encodeArg's own hash, so two effects with equal arguments hash alike.
            return this.encodeArg.hashCode();
        }

        public String toString() {
            return "NavigateToVerticalVideo(encodeArg=" + this.encodeArg + ")";
        }
    }

    public static final class NoEffect extends VerticalVideoEffect {
        public static final NoEffect INSTANCE = new NoEffect();

        private NoEffect() {
            super(null);
        }

        /**
         * NoEffect has no fields, so type alone decides equality and the hash below is a fixed
         * constant.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoEffect)) {
                return false;
            }
            NoEffect noEffect = (NoEffect) o;
            return true;
        }

        public int hashCode() {
            return -2141408859;
        }

        public String toString() {
            // Prints None, the same text as IndexEffect.NoEffect, so a log line alone does not
            // show which hierarchy it came from.
            return "None";
        }
    }
}
