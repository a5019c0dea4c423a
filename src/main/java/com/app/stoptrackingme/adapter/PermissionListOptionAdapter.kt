package com.app.stoptrackingme.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.stoptrackingme.databinding.ItemPermissionOptionBinding
import com.app.stoptrackingme.utils.Models

/**
 * Renders one card per permission option with title, description and two drawables. A tap reports
 * the option's title.
 */
@SuppressLint("NotifyDataSetChanged")
class PermissionListOptionAdapter(private val imageUrlList: List<Models.PermissionOptionList>, private val permissionOptionClickListener: PermissionOptionClickListener) :
    RecyclerView.Adapter<PermissionListOptionAdapter.ViewPagerViewHolder>() {
    override fun getItemCount(): Int { return imageUrlList.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemPermissionOptionBinding.inflate(layoutInflater, parent, false)
        return ViewPagerViewHolder(binding)
    }
    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        holder.setData(imageUrlList[position])
    }

    inner class ViewPagerViewHolder(private val binding: ItemPermissionOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(permissionList: Models.PermissionOptionList) {
            binding.apply {
                 tvPermissionTitle.text = permissionList.title
                 tvPermissionDescription.text = permissionList.description
                // Both drawables are set as view backgrounds, so each is stretched to its view's
                // bounds rather than scaled as an image.
                llPermissionOption.background = permissionList.optionBackGround
                 imgPermissionOption.background = permissionList.appIcon

                llPermissionOption.setOnClickListener {
                    // Only the title is passed on, so the listener tells options apart by title
                    // text. Two options with the same title cannot be distinguished.
                    permissionOptionClickListener.onPermissionOptionClick(permissionList.title)
                }
            }
        }
    }

    /**
     * The imageUrl parameter receives the tapped option's title.
     */
    interface PermissionOptionClickListener {
        fun onPermissionOptionClick(imageUrl: String)
    }
}
