/*
 * Binds a list of installed-app entries to RecyclerView rows that show a name and an icon, and
 * forwards a tap on a row to an AppListClick listener with that row's entry. The list is only
 * read, so its size is the item count and bound positions index it directly.
 */
package com.app.stoptrackingme.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.stoptrackingme.databinding.ItemAppListBinding
import com.app.stoptrackingme.utils.Models

class AppListAdapter(private val appList: List<Models.AppPackageList>, private val appListClick: AppListClick) :
    RecyclerView.Adapter<AppListAdapter.AppListHolder>() {

    class AppListHolder(val item: ItemAppListBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListHolder {
        return AppListHolder(ItemAppListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AppListHolder, position: Int) {
        holder.item.apply {
            tvAppName.text = appList[position].appName
            imgAppIcon.setImageDrawable(appList[position].appIcon)
            // The click lambda captures the bound position and looks up the entry when the row is
            // tapped.
            llAppList.setOnClickListener {
                appListClick.onAppListClick(appList[position])
            }
        }
    }
    override fun getItemCount(): Int { return appList.size }
}
