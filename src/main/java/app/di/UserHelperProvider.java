package app.di;

import app.user.UserHelper;

public abstract class UserHelperProvider implements f30.c_2{
    public static UserHelper provide() {
        // Takes no arguments; returns AppModule's createUserHelper result as UserHelper.
        return (UserHelper) f30.b_2.c(AppModule.INSTANCE.createUserHelper());
    }

}
