/*
 * Shows each string of rows in a plain TextView. Subclasses replace rows and must notify the list
 * themselves.
 */
package app.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list of text rows, for the match centre's lists. */
abstract class TextRowsAdapter : RecyclerView.Adapter<TextRowsAdapter.Row>() {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    protected var rows: List<String> = emptyList()

    /**
     * setPadding takes pixels, not dp.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(TextView(parent.context).apply { setPadding(32, 8, 32, 8) })

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = rows[position]
    }

    override fun getItemCount() = rows.size
}
