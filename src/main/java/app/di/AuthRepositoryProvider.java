package app.di;

import android.content.Context;

import com.sylavel.torvitec.interfaces.AuthRepository;

import app.account.AuthSession;
import auth.ProfileHelper;

public abstract class AuthRepositoryProvider implements f30.c_2{
    /**
     * Arguments pass to createSharedAuthRepository in this order: context, dispatcher, session,
     * then profileHelper.
     */
    public static AuthRepository provide(Context context, p90.k0_2 dispatcher, AuthSession session, ProfileHelper profileHelper) {
        return (AuthRepository) f30.b_2.c(AppModule.INSTANCE.createSharedAuthRepository(context, dispatcher, session, profileHelper));
    }

}
