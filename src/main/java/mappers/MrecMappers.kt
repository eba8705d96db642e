package mappers

import com.sylavel.taldatia.repo.model.config.MrecAdvertisement
import com.sylavel.taldatia.repo.model.config.Widget
import com.sylavel.taldatia.repo.model.config.WidgetType

/** An MREC advert as the advertisement widget the feed places at its position. */
fun toMrecWidget(mrec: MrecAdvertisement): Widget = Widget(
    type = WidgetType.ADVERTISEMENT.key,
    enabled = mrec.is_enabled,
    position = mrec.position,
    tabletPosition = mrec.tabletPosition
)
