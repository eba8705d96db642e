/*
 * Creates a ReceiptService.Builder from the context and value via
 * AppModule.INSTANCE.createReceiptServiceBuilder, cast after f30.b_2.c.
 */
package app.di;

import android.content.Context;

import com.news.receipt.ReceiptService;

public abstract class ReceiptBuilderProvider implements f30.c_2{
    public static ReceiptService.Builder provide(Context context, int value) {
        return (ReceiptService.Builder) f30.b_2.c(AppModule.INSTANCE.createReceiptServiceBuilder(context, value));
    }

}
