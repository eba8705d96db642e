/*
 * Lists the login and sign-up modes, each with a string key, plus an entries object built once
 * from values().
 */
package app.config;

import m60.a_2;
import m60.b_2;

public enum AuthMode {
   LOGIN("login"),
   SIGN_UP("signUp");

   private static final a_2 entries = b_2.a(values());
   private final String mode;

   private AuthMode(String mode) {
      this.mode = mode;
   }

   public static a_2 getEntries() {
      return entries;
   }

   public final String getMode() {
      return mode;
   }
}
