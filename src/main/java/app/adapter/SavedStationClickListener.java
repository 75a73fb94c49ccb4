package app.adapter;

import android.view.View;

public final class SavedStationClickListener implements View.OnClickListener {
    public final SavedStationAdapter.SavedStationViewHolder holder;

    public SavedStationClickListener(SavedStationAdapter.SavedStationViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Passes the tapped saved station to the same listener type the main list uses.
        holder.adapter.listener.onStationClick(holder.adapter.stations.get(holder.getAdapterPosition()));
    }
}
