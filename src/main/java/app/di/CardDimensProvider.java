package app.di;

import android.app.Application;

import app.design.CardDimens;

public abstract class CardDimensProvider implements f30.c_2{
    public static CardDimens provide(Application application) {
        // Builds CardDimens from the application through AppModule's createCardDimens.
        return (CardDimens) f30.b_2.c(AppModule.INSTANCE.createCardDimens(application));
    }

}
