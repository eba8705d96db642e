/*
 * Returns AppModule.INSTANCE.createInterceptor's result, passed through f30.b_2.c, as
 * AuthInterceptor.
 */
package app.di;

import app.auth.AuthInterceptor;

public abstract class AuthInterceptorProvider implements f30.c_2{
    public static AuthInterceptor provide() {
        return (AuthInterceptor) f30.b_2.c(AppModule.INSTANCE.createInterceptor());
    }

}
