/*
 * Implements ShareLauncher with three Android navigations: share opens CommentsActivity for an
 * article, showRules opens LoginActivity in sign-up mode, and showSettings opens LoginActivity
 * with no extras.
 */
package app.garderio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.resources.ShareLauncher;
import com.sylavel.comments.ui.CommentsActivity;
import com.sylavel.handset.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsNavigatorImpl implements ShareLauncher {
    @Override
    public void share(Context context, String articleId, String commentData, boolean commentsEnabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(commentData, "commentData");
        // The sixth argument, the comments-upgrade notices, is left out (null).
        Intent intent = CommentsActivity.Companion.createIntent(context, articleId, commentsEnabled, commentData, true, null);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from a Context that is not an
        // Activity, such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void showRules(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("key_auth_mode_sign_up", true);
        // Request code 6 comes back to the calling activity's onActivityResult, telling this
        // sign-up flow apart from the code-1 flow in showSettings.
        activity.startActivityForResult(intent,6);
    }

    @Override
    public void showSettings(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Launches without extras, using request code 1.
        activity.startActivityForResult(new Intent(activity, LoginActivity.class),1);
    }
}
