/*
 * Binds a list of DashboardItem to cells of adapter_dashboard_module, each showing the item's name
 * and one icon shared by every cell. The constructor fixes the list type and icon per adapter, and
 * the subclasses use this for the recent and social rows. A click goes to the listener set through
 * setItemClickListener, together with that list type.
 */
package com.belbevo.demo.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevo.demo.R;
import com.belbevo.demo.domains.tables.DashboardItem;
import com.belbevo.demo.utils.AppUtil;
import com.belbevo.demo.utils.Listeners;

import java.util.List;

/**
 * A grid of dashboard modules: icon and name. A click hands the module and the list type
 * ("FOR_MORE_OPTIONS_LIST") to the listener.
 */
public class DashboardMoreModulesAdapter extends RecyclerView.Adapter<DashboardMoreModulesAdapter.ViewHolder> {
    private final List<DashboardItem> items;
    private final Context context;
    private final String listType;
    private final int icon;
    /**
     * Null until setItemClickListener is called, and a click before that does nothing.
     */
    private Listeners.ItemClickListener itemClickListener;

    public DashboardMoreModulesAdapter(List<DashboardItem> items, Context context) {
        this(items, context, "FOR_MORE_OPTIONS_LIST", R.drawable.module_icon);
    }

    DashboardMoreModulesAdapter(List<DashboardItem> items, Context context, String listType, int icon) {
        this.items = items;
        this.context = context;
        this.listType = listType;
        this.icon = icon;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivModuleIcon;
        final TextView tvModuleName;

        ViewHolder(View itemView) {
            super(itemView);
            ivModuleIcon = itemView.findViewById(R.id.ivModuleIcon);
            tvModuleName = itemView.findViewById(R.id.tvModuleName);
            // Holders are reused across positions, so the typeface is set once when the holder is
            // made rather than on each bind.
            tvModuleName.setTypeface(AppUtil.getOptionTypeface(context));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dashboard_module, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DashboardItem item = items.get(position);
        holder.tvModuleName.setText(item.getName());
        holder.ivModuleIcon.setImageResource(icon);
        // At click time the item is looked up by getAdapterPosition() rather than by the bound
        // position, so a cell that moved after binding reports the item at its current place.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(items.get(holder.getAdapterPosition()), listType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Shows the list again after its items changed. */
    public void refreshItems() {
        // The adapter keeps the caller's list object, so callers change that list in place and
        // then call this, which rebinds every visible cell.
        notifyDataSetChanged();
    }
}
