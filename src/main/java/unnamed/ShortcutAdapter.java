package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.Holder> {
    public final List<ShortcutEntry> items = new ArrayList<>();
    public ShortcutClickListener listener;
    private final Context context;
    private final PackageManager packageManager;

    public ShortcutAdapter(Context context, Activity activity, PackageManager packageManager) {
        this.context = context;
        this.packageManager = packageManager;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ShortcutEntry entry = items.get(position);
        TextView label = holder.itemView.findViewById(android.R.id.text1);
        label.setText(entry.shortLabel);
        label.setCompoundDrawablesRelativeWithIntrinsicBounds(packageManager.getDrawable(entry.packageName, entry.icon, null), null, null, null);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(entry.packageName);
        holder.itemView.setOnClickListener(v -> listener.onClick(entry));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
