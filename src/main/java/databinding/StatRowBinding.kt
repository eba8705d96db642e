package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of stat_row.xml: a statistic's label and the two teams' values and bars. */
class StatRowBinding(val root: View) {
    val label: TextView = ViewCompat.requireViewById(root, R.id.label)
    val valueA: TextView = ViewCompat.requireViewById(root, R.id.value_a)
    val valueB: TextView = ViewCompat.requireViewById(root, R.id.value_b)
    val barA: ProgressBar = ViewCompat.requireViewById(root, R.id.bar_a)
    val barB: ProgressBar = ViewCompat.requireViewById(root, R.id.bar_b)
}
