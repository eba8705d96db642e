package databinding

import android.view.LayoutInflater
import android.view.View
import com.sylavel.couriermail.R

/** The views of match_center_soo.xml (State of Origin: the two states' colours and emblems). */
class MatchCenterSooBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater) = MatchCenterSooBinding(inflater.inflate(R.layout.match_center_soo, null, false))
    }
}
