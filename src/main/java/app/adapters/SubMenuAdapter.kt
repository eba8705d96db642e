/*
 * Binds each menu's title into an inflated TextView and styles the selected position differently.
 * A tap passes the tapped menu and its position to onClick. The highlight moves only when
 * setSelectedPosition is called.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.commonapi.model.navigation.Menu
import com.sylavel.couriermail.R

/** A home section's sub-sections in a row; a tapped one becomes the selected one and is handed on with its position. */
class SubMenuAdapter(private val menus: List<Menu>, private val onClick: (Menu, Int) -> Unit) :
    RecyclerView.Adapter<SubMenuAdapter.ViewHolder>() {

    private var selectedPosition = 0

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        /**
         * Both the old and the new item rebind, so the old one loses its highlight and the new one
         * gains it.
         */
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sub_menu_item, parent, false) as TextView)

    override fun getItemCount(): Int = menus.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menu = menus[position]
        holder.text.text = menu.title
        // The selected state and the text style are set on every bind, so recycled views do not
        // keep an old highlight.
        holder.text.isSelected = position == selectedPosition
        TextViewCompat.setTextAppearance(holder.text,
            if (position == selectedPosition) R.style.MyNewsTabLayoutTextStyle_Selected else R.style.MyNewsTabLayoutTextStyle)
        holder.text.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound. A row that
            // has left the adapter gives NO_POSITION and is ignored.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick(menus[at], at)
        }
    }
}
