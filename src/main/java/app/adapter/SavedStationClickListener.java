package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SavedStationClickListener implements View.OnClickListener {
    public final SavedStationAdapter.SavedStationViewHolder holder;

    public SavedStationClickListener(SavedStationAdapter.SavedStationViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // Passes the tapped saved station to the same listener type the main list uses.
        // A row tapped while the list is being redrawn has no position yet.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        holder.adapter.listener.onStationClick(holder.adapter.stations.get(position));
    }
}
