/*
 * Binds entries the same way as the plain app list, but with the dashboard row layout. Each row
 * shows an entry's name and icon, and tapping the row passes that entry to the AppListClick
 * listener. The item count is the list size, and positions index the list directly.
 */
package com.app.stoptrackingme.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.stoptrackingme.databinding.ItemAppListDashBoardBinding
import com.app.stoptrackingme.utils.Models

class DashBoardAppListAdapter(private val appList: List<Models.AppPackageList>, private val appListClick: AppListClick) : RecyclerView.Adapter<DashBoardAppListAdapter.DashBoardAppListHolder>() {

    class DashBoardAppListHolder(val item: ItemAppListDashBoardBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashBoardAppListHolder {
        return DashBoardAppListHolder(
            ItemAppListDashBoardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DashBoardAppListHolder, position: Int) {
        holder.item.apply {
            tvAppNameDashBoard.text = appList[position].appName
            imgAppIconDashBoard.setImageDrawable(appList[position].appIcon)

            // A tap anywhere in the row container, not only on the icon or the name, reports the
            // entry.
            llAppListDashBoard.setOnClickListener {
                appListClick.onAppListClick(appList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return appList.size
    }
}
