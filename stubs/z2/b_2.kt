/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not available here), under the
 * obfuscated name z2.b_2 the project uses: one layout per row, rows filled by [a].
 */
package z2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class b_2<T, VH : BaseViewHolder>(@LayoutRes private val layoutResId: Int) :
    RecyclerView.Adapter<VH>() {
    /** The rows' items. */
    var data: MutableList<T> = ArrayList()

    private var recyclerView: RecyclerView? = null

    /** Context of the RecyclerView this adapter is attached to. */
    val context: Context
        get() = checkNotNull(recyclerView) { "The adapter is not attached to a RecyclerView" }.context

    /** Fills [holder]'s row from [item] (convert). */
    abstract fun a(holder: VH, item: T)

    /** Replaces the items with [list] (none when null) and redraws. */
    fun setList(list: Collection<T>?) {
        data = ArrayList(list ?: emptyList())
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        a(holder, data[position])
    }

    override fun getItemCount(): Int = data.size
}
