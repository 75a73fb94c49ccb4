package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StationClickListener implements View.OnClickListener {
    public final StationAdapter.StationViewHolder holder;

    @Override
    public final void onClick(View view) {
        StationAdapter adapter = holder.adapter;
        // Reads from filteredStations, not stations, so the click matches the row shown while a
        // filter is active.
        // A row tapped while the list is being redrawn has no position yet.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.listener.onStationClick(adapter.filteredStations.get(position));
    }

    public StationClickListener(StationAdapter.StationViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
