package app.di;

import android.app.Application;

import recipetheme.SpacingSpec;

public abstract class CardDimensProvider implements f30.c_2{
    public static SpacingSpec provide(Application application) {
        // Builds SpacingSpec from the application through AppModule's createCardDimens.
        return (SpacingSpec) f30.b_2.c(AppModule.INSTANCE.createCardDimens(application));
    }

}
