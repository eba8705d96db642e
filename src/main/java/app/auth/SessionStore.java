/*
 * Keeps the access and ID tokens in static fields behind the single INSTANCE, so every caller
 * reads and writes one process-wide pair.
 */
package app.auth;

public final class SessionStore {
   public static final SessionStore INSTANCE = new SessionStore();
   /**
    * Static fields, so they are null until a setter is called and are held only in memory.
    */
   private static String accessToken;
   private static String idToken;

   private SessionStore() {
   }

   public final String getAccessToken() {
      return accessToken;
   }

   public final void setAccessToken(String accessToken) {
      SessionStore.accessToken = accessToken;
   }

   public final String getIdToken() {
      return idToken;
   }

   public final void setIdToken(String idToken) {
      SessionStore.idToken = idToken;
   }
}
