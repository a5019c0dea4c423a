/*
 * Binds a list of stored apps to rows. onCreateViewHolder inflates one ItemAppInfoBinding per
 * holder, onBindViewHolder fills it from appList by position, and each row's click goes to the
 * OnAdapterClick listener.
 */
package com.app.stoptrackingme.adapter

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.stoptrackingme.R
import com.app.stoptrackingme.database.AppSettingsDataModel
import com.app.stoptrackingme.databinding.ItemAppInfoBinding

/**
 * Shows each stored app with its icon, and a check box ticked when isPause is 1. The check box is
 * shown only when isShowCheckBox is true. A tap passes the model, its row id and the position.
 */
class RestrictedAppsAdapter(
    private val appList: List<AppSettingsDataModel>,
    private val listener: OnAdapterClick,
    private val isShowCheckBox: Boolean
) : RecyclerView.Adapter<RestrictedAppsAdapter.RestrictedAppsHolder>() {

    class RestrictedAppsHolder(val item: ItemAppInfoBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestrictedAppsHolder {
        /**
         * attachToParent is false because RecyclerView adds the row itself; the parent is still
         * passed so the row gets its layout params.
         */
        return RestrictedAppsHolder(
            ItemAppInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun onBindViewHolder(holder: RestrictedAppsHolder, position: Int) {
        val model = appList[position]
        holder.item.apply {
            appName.text = model.appName
            // An app uninstalled since it was stored has no icon, so the placeholder is shown.
            try {
                // The icon is looked up by package name on every bind, through the row's own
                // context.
                appIcon.setImageDrawable(root.context.packageManager.getApplicationIcon(model.packageName))
            } catch (e: PackageManager.NameNotFoundException) {
                appIcon.setImageResource(R.drawable.no_image)
            }
            // Only the exact value 1 ticks the box; 0 or any other value leaves it clear.
            checkBlockApp.isChecked = model.isPause == 1
            checkBlockApp.visibility = if (isShowCheckBox) View.VISIBLE else View.GONE

            root.setOnClickListener {
                // The position passed is the one captured when this row was bound.
                listener.onClick(model, model.id, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return appList.size
    }
}
