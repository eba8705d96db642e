package app.di;

import android.content.Context;

public abstract class IntegerStringProvider implements f30.c_2{
    public static String provide(Context context) {
        // Returns AppModule's createScoresApiKey(context) result cast to String.
        return (String) f30.b_2.c(AppModule.INSTANCE.createScoresApiKey(context));
    }

}
