/*
 * Derives the BrightcoveAccount from a BrightcoveConfig.Result, such as ResultProvider returns,
 * via SubComponent.INSTANCE.createAccount.
 */
package app.di;

import app.brightcove.BrightcoveAccount;
import app.brightcove.BrightcoveConfig;

public abstract class ResultProvider2 implements f30.c_2{
    public static BrightcoveAccount provide(BrightcoveConfig.Result result) {
        return (BrightcoveAccount) f30.b_2.c(SubComponent.INSTANCE.createAccount(result));
    }

}
