package app.di;

import android.content.Context;

import com.sylavel.torvitec.interfaces.AuthRepository;

import app.account.AuthSession;
import app.comments.CommentsRepository;

public abstract class CommentsRepositoryProvider implements f30.c_2{
    public static CommentsRepository provide(Context context, String firstValue, String secondValue, AuthSession session, AuthRepository repository) {
        // firstValue and secondValue are passed by position; swapping them changes what
        // createCommentsClient receives.
        return (CommentsRepository) f30.b_2.c(AppModule.INSTANCE.createCommentsClient(context, firstValue, secondValue, session, repository));
    }

}
