/*
 * Renders app-usage rows with a name, an icon, a duration text and a percentage, and passes the
 * tapped entry to AppListClick. Every value is shown as each entry provides it; the adapter
 * computes nothing itself.
 */
package com.app.stoptrackingme.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.stoptrackingme.databinding.ItemMostUsageAppBinding
import com.app.stoptrackingme.utils.Models

class MostUsageAppAdapter(
    private val appList: List<Models.AppPackageList>,
    private val appListClick: AppListClick
) : RecyclerView.Adapter<MostUsageAppAdapter.MostUsageAppHolder>() {

    class MostUsageAppHolder(val item: ItemMostUsageAppBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MostUsageAppHolder {
        return MostUsageAppHolder(
            ItemMostUsageAppBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MostUsageAppHolder, position: Int) {
        holder.item.apply {
           tvMostUsageName.text = appList[position].appName
           // usageDuration is shown as it is given, with no formatting here.
           tvMostUsageTime.text = appList[position].usageDuration
           // The percentage gets a % suffix; for example, usagePercentage 42 shows as "42%". The
           // lint warning about concatenated text is suppressed above.
           tvMostUsagePercent.text = "${appList[position].usagePercentage}%"
           imgMostUsage.setImageDrawable(appList[position].appIcon)

             llMostUsageAppList.setOnClickListener {
                appListClick.onAppListClick(appList[position])
            }

         }
    }

    override fun getItemCount(): Int {
        return appList.size
    }
}
