package support;

import android.app.Application;

/** Parent of the Hilt application base. */
public abstract class ApplicationBase extends Application {
}
