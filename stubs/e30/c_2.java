package e30;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Minified name of Hilt's GeneratedComponentManagerHolder; the served interface. */
public interface c_2 extends GeneratedComponentManagerHolder {
}
