package news.article

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.component.ArticleRow

/** Lists an article's rows: each row makes and binds its own view holder. */
class ArticleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val rowList: MutableList<ArticleRow> = ArrayList()

    fun setRows(rows: List<ArticleRow>) {
        rowList.clear()
        rowList.addAll(rows)
        rowList.forEachIndexed { i, row -> row.position = i }
        notifyDataSetChanged()
    }

    fun getRows(): List<ArticleRow> = rowList

    fun indexOf(row: ArticleRow): Int = rowList.indexOf(row)

    fun insertRows(position: Int, rows: List<ArticleRow?>) {
        val added = rows.filterNotNull()
        rowList.addAll(position, added)
        notifyItemRangeInserted(position, added.size)
    }

    /** Removes the rows from [from] to [to], both included. */
    fun removeRange(from: Int, to: Int) {
        if (from < 0 || to < from) return
        for (i in to downTo from) rowList.removeAt(i)
        notifyItemRangeRemoved(from, to - from + 1)
    }

    /** An ad that did not load keeps its row (its label hidden), so the list does not jump. */
    fun onAdFailure() {
    }

    fun release() {
        rowList.forEach { it.onDetach() }
        rowList.clear()
    }

    override fun getItemCount(): Int = rowList.size

    private val rowsByType = HashMap<Int, ArticleRow>()

    /** Rows of one class and type share holders; the row last seen for a type makes its holders. */
    override fun getItemViewType(position: Int): Int {
        val row = rowList[position]
        val type = row.javaClass.name.hashCode() * 31 + row.rowType.ordinal
        rowsByType[type] = row
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rowsByType.getValue(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rowList[position]
        row.position = position
        row.bind(holder)
        if (row.isClickable || handlesTaps(row)) {
            holder.itemView.setOnClickListener { view -> row.onChildClicked(row, view) }
        }
    }

    /** Whether the row reacts to a tap on it (a picture opens the gallery, a video its player...). */
    private fun handlesTaps(row: ArticleRow): Boolean =
        row.javaClass.getMethod("onChildClicked", ArticleRow::class.java, View::class.java).declaringClass != ArticleRow::class.java
}
