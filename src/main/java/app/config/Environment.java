/*
 * Lists the PROD, SIT and UAT environments with integer codes 0, 1 and 2, plus an entries object
 * built once from values().
 */
package app.config;

import m60.a_2;
import m60.b_2;

public enum Environment {
   PROD(0),
   SIT(1),
   UAT(2);

   private static final a_2 entries = b_2.a(values());
   private final int value;

   private Environment(int value) {
      this.value = value;
   }

   public static a_2 getEntries() {
      return entries;
   }

   public final int getValue() {
      return value;
   }
}
