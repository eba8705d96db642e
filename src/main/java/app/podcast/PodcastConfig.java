/*
 * Holds podcast environment settings: an enum of two environments with lookup helpers, and a flag
 * stored in private shared preferences. getCurrentEnvironmentId always returns the PROD id and
 * isEnvironmentChanged always returns false, neither reading preferences. Only
 * setEnvironmentChanged writes to preferences.
 */
package app.podcast;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import m60.a_2;
import m60.b_2;

import u60.k_2;
import u60.t_2;

public final class PodcastConfig {
    public static final PodcastConfig INSTANCE = new PodcastConfig();

    public enum Environment {
        SIT("sit.resources.app.example", "SIT"),
        PROD("resources.app.example", "PRODUCTION");

        private static final a_2 allEntries = b_2.a(values());
        public static final Companion Companion = new Companion(null);
        private final String environmentId;
        private final String environmentName;

        public static final class Companion {
            private Companion() {
            }

            /**
             * Linear scan by exact, case-sensitive id match; returns null when no environment
             * matches.
             */
            public final Environment findByEnvironmentId(String environmentId) {
                t_2.h(environmentId, "environmentId");
                for (Environment environment : Environment.values()) {
                    if (t_2.c(environment.getEnvironmentId(), environmentId)) {
                        return environment;
                    }
                }
                return null;
            }

            /**
             * Names in declaration order, giving SIT then PRODUCTION.
             */
            public final List getAllEnvironmentNames() {
                Environment[] environments = Environment.values();
                ArrayList arrayList = new ArrayList(environments.length);
                for (Environment environment : environments) {
                    arrayList.add(environment.getEnvironmentName());
                }
                return arrayList;
            }

            /**
             * The argument is ignored; this constructor only forwards to the private one so the
             * enum can create its Companion field.
             */
            public Companion(k_2 marker) {
                this();
            }
        }

        Environment(String environmentId, String environmentName) {
            this.environmentId = environmentId;
            this.environmentName = environmentName;
        }

        /**
         * Static entry points that forward to Companion.
         */
        public static final Environment findEnvironmentFromId(String s) {
            return Companion.findByEnvironmentId(s);
        }

        public static final List<String> getAllEnvironmentNamesAsString() {
            return Companion.getAllEnvironmentNames();
        }

        public static a_2 getEntries() {
            return allEntries;
        }

        public final String getEnvironmentId() {
            return this.environmentId;
        }

        public final String getEnvironmentName() {
            return this.environmentName;
        }
    }

    private PodcastConfig() {
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; a null context yields null instead of preferences.
     */
    private final SharedPreferences getPreferences(Context context) {
        if (context != null) {
            return context.getSharedPreferences("com.sylavel.handset.podcast.repo.PodcastConfiguration", 0);
        }
        return null;
    }

    /**
     * The context is ignored; every call returns the PROD id.
     */
    public static final String getCurrentEnvironmentId(Context context) {
        return Environment.PROD.getEnvironmentId();
    }

    /**
     * Returns false for every context without consulting the flag written by
     * setEnvironmentChanged.
     */
    public static final boolean isEnvironmentChanged(Context context) {
        return false;
    }

    /**
     * Does nothing for a null context; commit writes synchronously and its boolean result is
     * ignored.
     */
    public static final void setEnvironmentChanged(Context context, boolean changed) {
        SharedPreferences preferences = INSTANCE.getPreferences(context);
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("com.sylavel.handset.podcast.repo.PodcastConfiguration.environment_is_changed_key", changed);
        editor.commit();
    }
}
