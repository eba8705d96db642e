package injectors;

import com.sylavel.taldatia.ralretor.activity.BrightcovePlayerActivity;
import com.sylavel.taldatia.ralretor.activity.CustomReaderActivity;

/** Entry point through which the today's paper's video and reader activities receive their fields. */
public interface ActivityComponent {
    void inject(BrightcovePlayerActivity activity);

    void inject(CustomReaderActivity activity);
}
