package feed

import com.sylavel.handset.config.AppConfig
import com.sylavel.taldatia.repo.model.config.FirebaseConfig

/** Takes from the app config what screens read as the remote (Firebase) config. */
object FirebaseConfigMapper {
    fun toFirebaseConfig(config: AppConfig): FirebaseConfig = FirebaseConfig()
}
