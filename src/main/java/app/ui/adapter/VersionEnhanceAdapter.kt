/*
 * Lists the enhance styles that StyleCatalog reports as visible. Each row is labelled with the
 * style's name and shows the pro marker container only for pro styles, and a tap reports the
 * position plus the EnhanceVersion to a VersionSelectListener. Holders wrap a binding built by
 * hand from the inflated row after its required child views are checked. selectVersion moves the
 * highlight by looking up the style's index, then refreshing the old and new rows so each rebinds
 * with the right background.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.StyleCatalog
import app.binding.OptionItemBinding
import com.devcraft.aiphotoeditor.R
import enhance.EnhanceVersion
import logging.AppLog

class VersionEnhanceAdapter(context: Context, val listener: VersionSelectListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction, so later catalog changes are not seen unless this list is
     * replaced.
     */
    var versions = StyleCatalog.SHARED_INSTANCE.getVisibleStyles(context)
    var selectedPosition: Int = 0

     class VersionViewHolder(val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_version_enhance, parent, false)
        // Id of the view checked last, reported if it is missing
        var missingId = R.id.fr_pro
        /**
         * Each required child is checked in turn, and missingId holds the id of the check in
         * progress, so the exception names the first one not found. tv_pro is checked but not
         * stored in the binding.
         */
        val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_pro)
        if (container != null) {
            missingId = R.id.ll_version_enhance
            val optionsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_version_enhance)
            if (optionsLayout != null) {
                missingId = R.id.tv_enhance_name
                val labelView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_enhance_name)
                if (labelView != null) {
                    missingId = R.id.tv_pro
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_pro) != null) {
                        val binding = OptionItemBinding(view as ConstraintLayout, container, optionsLayout, labelView)
                        return VersionViewHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        /**
         * Reached only when a required child is missing. For example, if fr_pro and
         * ll_version_enhance exist but tv_enhance_name does not, the message names
         * tv_enhance_name.
         */
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val versionHolder = holder as VersionViewHolder
        versionHolder.binding.labelView.text = versions[position].name
        if (versions[position].isPro) {
            versionHolder.binding.container.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the marker's space in the row's layout.
            versionHolder.binding.container.visibility = View.INVISIBLE
        }
        versionHolder.itemView.setOnClickListener {
            listener.onVersionSelected(position, versions[position].version)
        }

        if (selectedPosition == position) {
            val drawable = ContextCompat.getDrawable(versionHolder.binding.optionsLayout.context, R.drawable.backtabs)
            versionHolder.binding.optionsLayout.background = drawable
        } else {
            val drawable = ContextCompat.getDrawable(versionHolder.binding.optionsLayout.context, R.drawable.bg_item_enhance_no_selected)
            versionHolder.binding.optionsLayout.background = drawable
        }
    }

    override fun getItemCount(): Int {
        AppLog.log(this,":size: ${versions.size}")
        return versions.size
    }

    interface VersionSelectListener {
        fun onVersionSelected(position: Int, version: EnhanceVersion)
    }

    fun findVersion(version:EnhanceVersion) = versions.find { it.version == version }
    fun selectVersion(version:EnhanceVersion) {
        val item = findVersion(version)
        // If no style matches, the index becomes -1, which matches no row.
        val index = versions.indexOf(item)
        // The old row is notified before selectedPosition changes, so it rebinds with the
        // unselected background; the new row is notified after the change.
        notifyItemChanged(selectedPosition)
        selectedPosition = index
        notifyItemChanged(selectedPosition)
    }
}
