/*
 * Returns the C3poRepository that AppModule.INSTANCE.createBaseDomainHost builds from the
 * application and auth API.
 */
package app.di;

import android.app.Application;

import c3po.C3poRepository;
import auth.AuthApi;

public abstract class C3poRepositoryProvider implements f30.c_2{
    public static C3poRepository provide(Application application, AuthApi authApi) {
        return (C3poRepository) f30.b_2.c(AppModule.INSTANCE.createBaseDomainHost(application, authApi));
    }

}
