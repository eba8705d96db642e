/*
 * Creates the AuthRepository via AppModule.INSTANCE.createSharedAuthRepository from context,
 * coroutine dispatcher, preferences session and profile helper, in that argument order, and casts
 * the f30.b_2.c result.
 */
package app.di;

import android.content.Context;

import com.sylavel.torvitec.interfaces.AuthRepository;

import common.SharedPreferencesManager;
import auth.ProfileHelper;

public abstract class AuthRepositoryProvider implements f30.c_2{
    public static AuthRepository provide(Context context, kotlinx.coroutines.CoroutineDispatcher dispatcher, SharedPreferencesManager session, ProfileHelper profileHelper) {
        return (AuthRepository) f30.b_2.c(AppModule.INSTANCE.createSharedAuthRepository(context, dispatcher, session, profileHelper));
    }

}
