/*
 * Shows permission options as rows with a title, a description, a background drawable and an icon,
 * and reports a tap by passing the option's title to PermissionOptionClickListener. Each bind
 * hands the model to the holder's setData, which fills the views and sets the click listener.
 */
package com.app.stoptrackingme.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.stoptrackingme.databinding.ItemPermissionOptionBinding
import com.app.stoptrackingme.utils.Models

@SuppressLint("NotifyDataSetChanged")
class PermissionListOptionAdapter(private val permissionOptionList: List<Models.PermissionOptionList>, private val permissionOptionClickListener: PermissionOptionClickListener) :
    RecyclerView.Adapter<PermissionListOptionAdapter.ViewPagerViewHolder>() {
    override fun getItemCount(): Int { return permissionOptionList.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPermissionOptionBinding.inflate(layoutInflater, parent, false)
        return ViewPagerViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        holder.setData(permissionOptionList[position])
    }

    /**
     * Declared inner so that setData can reach the adapter's listener.
     */
    inner class ViewPagerViewHolder(private val binding: ItemPermissionOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(permissionOption: Models.PermissionOptionList) {
            binding.apply {
                 tvPermissionTitle.text = permissionOption.title
                 tvPermissionDescription.text = permissionOption.description
                llPermissionOption.background = permissionOption.optionBackGround
                 // The icon is applied as the view's background, not as its image content.
                 imgPermissionOption.background = permissionOption.appIcon

                llPermissionOption.setOnClickListener {
                    // Only the title is passed, so the listener tells options apart by their title
                    // text; two options with the same title report the same value.
                    permissionOptionClickListener.onPermissionOptionClick(permissionOption.title)
                }
            }
        }
    }

    /**
     * Callback that the constructor requires and that receives the tapped option's title.
     */
    interface PermissionOptionClickListener {
        fun onPermissionOptionClick(title: String)
    }
}
