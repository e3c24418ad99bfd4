/*
 * Shows each SelectImageItem's bitmap with a one-based number beside it, and reports taps on the
 * image view to the ImageClickListener. The items list and selectedPosition are public and changed
 * from outside. The adapter never notifies itself, so the caller must request rebinds after
 * changing either.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.devcraft.aiphotoeditor.R
import app.model.SelectImageItem

class ImageSelectAdapter(val clickListener: ImageClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<SelectImageItem>()
    /**
     * -1 matches no position, so no row is highlighted until the caller picks one.
     */
    var selectedPosition = -1
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.img_select_anim)
         val number: TextView = itemView.findViewById(R.id.tv_number)
        val container: View = itemView.findViewById(R.id.ll_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_image_anim, parent, false)
        return ImageViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageHolder = holder as ImageViewHolder
        imageHolder.image.setImageBitmap(items[position].bitmap)
        // Numbers start at 1: position 0 shows "1", position 2 shows "3".
        imageHolder.number.text = (position+1).toString()
        imageHolder.image.setOnClickListener {
            clickListener.onImageSelected(position)
        }

        if (selectedPosition == position) {
            val drawable = ContextCompat.getDrawable(imageHolder.image.context, R.drawable.background_img_clicked)
            imageHolder.container.background = drawable
        } else {
            // Reset to transparent so a recycled holder drops an earlier highlight.
            imageHolder.container.setBackgroundColor(Color.TRANSPARENT)
        }
    }


    override fun getItemCount(): Int = items.size
}
