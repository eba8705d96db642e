/*
 * Creates the AuthApi from context and profile helper via AppModule.INSTANCE.createAuthApi, cast
 * after f30.b_2.c.
 */
package app.di;

import android.content.Context;

import auth.AuthApi;
import auth.ProfileHelper;

public abstract class AuthApiProvider implements f30.c_2{
    public static AuthApi provide(Context context, ProfileHelper profileHelper) {
        return (AuthApi) f30.b_2.c(AppModule.INSTANCE.createAuthApi(context, profileHelper));
    }

}
