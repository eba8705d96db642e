package app.di;

import android.content.Context;

import com.sylavel.handset.marketingcloud.MelraTiaService;

public abstract class MelraTiaServiceProvider implements f30.c_2{
    public static MelraTiaService provide(Context context) {
        // Static factory returning AppModule's createMelraTiaService(context) result cast to
        // MelraTiaService.
        return (MelraTiaService) f30.b_2.c(AppModule.INSTANCE.createMelraTiaService(context));
    }

}
