package app.di;

import android.content.Context;

import com.sylavel.torvitec.interfaces.AuthRepository;

import common.SharedPreferencesManager;
import tastecomments.CommentsClient;

public abstract class CommentsRepositoryProvider implements f30.c_2{
    public static CommentsClient provide(Context context, String firstValue, String secondValue, SharedPreferencesManager session, AuthRepository repository) {
        // firstValue and secondValue are passed by position; swapping them changes what
        // createCommentsClient receives.
        return (CommentsClient) f30.b_2.c(AppModule.INSTANCE.createCommentsClient(context, firstValue, secondValue, session, repository));
    }

}
