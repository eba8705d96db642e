package app.di;

import app.melratia.MelraTiaRepository;

import com.sylavel.handset.marketingcloud.MelraTiaService;

public abstract class MelraTiaRepositoryProvider implements f30.c_2{
    /**
     * Wraps the given MelraTiaService in a MelraTiaRepository via AppModule.
     */
    public static MelraTiaRepository provide(MelraTiaService service) {
        return (MelraTiaRepository) f30.b_2.c(AppModule.INSTANCE.createMelraTiaRepository(service));
    }

}
