/*
 * Feeds a RecyclerView with a fixed list of ColorTheme entries, each pairing a plain and a
 * selected icon drawable, a label string and two integers. One row is highlighted:
 * selectedPosition decides which row binds its selected icon, and setSelectedPosition moves it and
 * redraws every row. Each row is inflated from item_canvas, its views are cached in a
 * ThemeViewHolder, and its clicks go to a ThemeClickListener built from the entry, this adapter
 * and the row position.
 */
package app.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.devcraft.aiphotoeditor.R

class ThemeAdapter(val listener: ThemeListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first entry shows its selected icon until setSelectedPosition is called.
     * A value outside 0 until colorThemes.size matches no row, so every row then shows its plain
     * icon.
     */
    private var selectedPosition = 0
    /**
     * List order is the on-screen order and the position handed to click listeners. Some entries
     * reuse the same drawables, and the last two integers of each go into ratioWidth and
     * ratioHeight exactly as written.
     */
    val colorThemes = arrayListOf(
        ColorTheme(
            R.drawable.os,
            R.drawable.ot, // Selected icon
            R.string.d4,
            0,
            0,
        ),

        ColorTheme(
            R.drawable.canvas_custome_o9,
            R.drawable.o_, // Selected icon
            R.string.bk, // Label
            0,
            -1
        ),

        ColorTheme(
            R.drawable.nb,
            R.drawable.nc, // Selected icon
            R.string.h9,
            1,
            1,
        ),
        ColorTheme(
            R.drawable.np,
            R.drawable.nq, // Selected icon
            R.string.h_,
            4,
            5,
        ),

        ColorTheme(
            R.drawable.oo,
            R.drawable.op, // Selected icon
            R.string.ha,
            9,
            16,
        ),

        ColorTheme(
            R.drawable.p0,
            R.drawable.p1, // Selected icon
            R.string.hh_canvas,
            16,
            9,
        ),
        ColorTheme(
            R.drawable.nv,
            R.drawable.nw, // Selected icon
            R.string.gx,
            5,
            4,
        ),

        ColorTheme(
            R.drawable.nj,
            R.drawable.nk, // Selected icon
            R.string.gs,
            3,
            4,
        ),


        ColorTheme(
            R.drawable.nn,
            R.drawable.no, // Selected icon
            R.string.gu,
            4,
            3,
        ) ,

        ColorTheme(
            R.drawable.canvas_o3,
            R.drawable.canvas_o4, // Selected icon
            R.string.h1,
            9,
            16,
        ),

        ColorTheme(
            R.drawable.n_,
            R.drawable.na, // Selected icon
            R.string.gn,
            16,
            9,
        ),

        ColorTheme(
            R.drawable.oa,
            R.drawable.ob, // Selected icon
            R.string.hf,
            -1,
            0,
        ),
        ColorTheme(
            R.drawable.ok,
            R.drawable.ol, // Selected icon
            R.string.hd,
            1,
            1,
        ),

        ColorTheme(
            R.drawable.og,
            R.drawable.oh, // Selected icon
            R.string.h6,
            1920,
            1080,
        ),

        ColorTheme(
            R.drawable.oc,
            R.drawable.od, // Selected icon
            R.string.h4,
            1200,
            628,
        ),

        ColorTheme(
            R.drawable.nd,
            R.drawable.ne, // Selected icon
            R.string.canvas_ratio12,
            1,
            2,
        ),

        ColorTheme(
            R.drawable.oy,
            R.drawable.oz, // Selected icon
            R.string.hc,
            2,
            1,
        ),

        ColorTheme(
            R.drawable.ow,
            R.drawable.ox, // Selected icon
            R.string.h8,
            3,
            1,
        ),

        ColorTheme(
            R.drawable.oa,
            R.drawable.ob, // Selected icon
            R.string.hg,
            -1,
            0,
        ),

        ColorTheme(
            R.drawable.nz,
            R.drawable.o0, // Selected icon
            R.string.gz,
            7,
            5,
        ),

        ColorTheme(
            R.drawable.nh,
            R.drawable.ni, // Selected icon
            R.string.gy,
            6,
            4,
        ),

        ColorTheme(
            R.drawable.nf,
            R.drawable.ng, // Selected icon
            R.string.gv,
            4,
            6,
        ),

        ColorTheme(
            R.drawable.nt,
            R.drawable.nu, // Selected icon
            R.string.gw,
            5,
            3,
        ),

        ColorTheme(
            R.drawable.nl,
            R.drawable.nm, // Selected icon
            R.string.gt,
            3,
            5,
        ),

        ColorTheme(
            R.drawable.canvas_o1,
            R.drawable.canvas_o2, // Selected icon
            R.string.h0,
            4,
            5,
        ),

        ColorTheme(
            R.drawable.nv,
            R.drawable.nw, // Selected icon
            R.string.gm,
            5,
            4,
        ),

        ColorTheme(
            R.drawable.canvas_o5,
            R.drawable.canvas_o6, // Selected icon
            R.string.h2,
            1000,
            1414,
        ),

        ColorTheme(
            R.drawable.oq,
            R.drawable.or, // Selected icon
            R.string.hb,
            85,
            110,
        ),
    )

    var scaleX = 1f

    var scaleY = 1f

    /**
     * notifyDataSetChanged rebinds every row, which is what lets the previously selected row fall
     * back to its plain icon. For example, moving from 0 to 3 turns row 0 plain and row 3
     * selected. The position is not range-checked.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * The count follows the list size, so appending to colorThemes adds rows without other
     * changes.
     */
    override fun getItemCount(): Int {
        return colorThemes.size
    }

    /**
     * viewType is ignored and every row uses item_canvas, which is why onBindViewHolder can cast
     * any holder to ThemeViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_canvas, parent, false)
        return ThemeViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds only because onCreateViewHolder only ever returns ThemeViewHolder. A
        // different holder type would throw ClassCastException here.
        holder as ThemeViewHolder
        val colorTheme = colorThemes[position]

        holder.imageView.apply {
            // The icon is chosen when the row is bound, so a row keeps the icon it was drawn with
            // until it is rebound.
            if (selectedPosition == position) {
                setImageResource((colorTheme).selectedIconRes)
            } else {
                setImageResource((colorTheme).iconRes)
            }
        }

        // The label id is resolved through the row's own context on every bind.
        holder.nameView.text = holder.itemView.context.getString(colorTheme.labelRes)
        // A new listener is set on every bind, capturing this row's entry and position, so a
        // recycled view never keeps the previous row's data.
        holder.itemView.setOnClickListener(
            ThemeClickListener(
                colorTheme,
                this,
                position
            )
        )
    }


    /**
     * Plain value holder with no equals of its own, so two entries with identical values still
     * compare as different objects.
     */
    class ColorTheme(
        val iconRes: Int,
        val selectedIconRes: Int,
        val labelRes: Int,
        val ratioWidth: Int,
        val ratioHeight: Int
    )


    /**
     * Looks up both child views once for each inflated view, so rebinding a recycled row only sets
     * their content.
     */
    class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView
        val nameView: TextView

        init {
            imageView = view.findViewById(R.id.imgBG)
            nameView = view.findViewById(R.id.tvName)
        }
    }
}
