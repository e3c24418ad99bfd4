/*
 * Shows a fixed list of five animation modes, each with a preview drawable loaded by Glide and a
 * name from string resources. Taps pass the row's mode and position to the AnimationClickListener
 * given at construction. The adapter never changes selectedPosition itself, so the caller sets it
 * and requests rebinds to move the highlight. The bound row whose position equals selectedPosition
 * gets the clicked background on its card, and every other row has its card background cleared.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.devcraft.aiphotoeditor.R
import app.model.AnimationItem
import app.model.AnimationMode

class AnimationAdapter(
    val context: Context,
    val clickListener: AnimationClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled once in init in display order, so positions 0 to 4 map to the five modes as added.
     */
    val items = ArrayList<AnimationItem>()
    /**
     * Starts at 0, so the first mode is highlighted before any tap.
     */
    var selectedPosition = 0

    init {
        context.filesDir

        items.add(AnimationItem(context.getString(R.string.anim_version_1), AnimationMode.ZOOM_IN_OUT, R.drawable.zoom_in_out))
        items.add(AnimationItem(context.getString(R.string.anim_version_2), AnimationMode.FADE, R.drawable.fade))
        items.add(AnimationItem(context.getString(R.string.anim_version_3), AnimationMode.SWIPE_UP, R.drawable.swipe_up))
        items.add(AnimationItem(context.getString(R.string.anim_version_4), AnimationMode.PULL_OUT, R.drawable.pull_out))
        items.add(AnimationItem(context.getString(R.string.anim_version_5), AnimationMode.SLIDE, R.drawable.slide))
    }

    class AnimationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         var preview: ImageView = itemView.findViewById(R.id.gifPreview)
         var name: TextView = itemView.findViewById(R.id.tv_name_anim_version)

         init {
             // Looked up and cast, but not kept
             itemView.findViewById<View>(R.id.fr_img_item_anim) as LinearLayout
         }

         var card: CardView = itemView.findViewById(R.id.fr_img_item_anim_)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video_animation, parent, false)
        return AnimationViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val animationHolder = holder as AnimationViewHolder

        // Using Glide to load the preview directly from resources
        Glide.with(context)
            .load(items[position].previewRes)
            .into(animationHolder.preview)

        animationHolder.name.text = items[position].name

        // The lambda captures the position from this bind, so it reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener {
            clickListener.onAnimationSelected(items[position].mode, position)
        }

        if (selectedPosition == position) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.background_img_clicked)
            animationHolder.card.background = drawable
        } else {
            // Cleared because holders are recycled; a holder that last showed the highlight would
            // keep it otherwise.
            animationHolder.card.background = null
        }
    }

    override fun getItemCount(): Int = items.size

    /** A click listener that only needs the tapped mode. */
    interface AnimationSelectListener : AnimationClickListener {
        fun onSelect(mode: AnimationMode)

        /**
         * Drops the position and forwards only the mode, so an implementer needs to write just
         * onSelect.
         */
        override fun onAnimationSelected(mode: AnimationMode, position: Int) = onSelect(mode)
    }
}
