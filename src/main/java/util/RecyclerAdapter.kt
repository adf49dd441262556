/*
 * Adapter with a single view type that inflates one layout per row and leaves all filling to the
 * bind lambda. It keeps no state besides the list it was given, and it reads that list directly
 * for the row count and each row's string.
 */
package util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of strings: each row is inflated from [layoutId] and filled by
 * [bind] with the row's view, its string and its position.
 */
class RecyclerAdapter(
    private val items: List<String>,
    @LayoutRes private val layoutId: Int,
    private val bind: (View, String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Inflates with attachToRoot false, so the parent supplies the layout params and RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bind(holder.itemView, items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
