/*
 * Turns a ReceiptService.Builder, such as ReceiptBuilderProvider returns, into a ReceiptService
 * via AppModule.INSTANCE.buildReceiptService.
 */
package app.di;

import com.news.receipt.ReceiptService;

public abstract class ReceiptServiceProvider implements f30.c_2{
    public static ReceiptService provide(ReceiptService.Builder builder) {
        return (ReceiptService) f30.b_2.c(AppModule.INSTANCE.buildReceiptService(builder));
    }

}
