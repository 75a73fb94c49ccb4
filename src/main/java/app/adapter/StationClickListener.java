package app.adapter;

import android.view.View;

public final class StationClickListener implements View.OnClickListener {
    public final StationAdapter.StationViewHolder holder;

    @Override
    public final void onClick(View view) {
        StationAdapter.StationViewHolder viewHolder = this.holder;
        StationAdapter adapter = viewHolder.adapter;
        // Reads from filteredStations, not stations, so the click matches the row shown while a
        // filter is active.
        adapter.listener.onStationClick(viewHolder.adapter.filteredStations.get(this.holder.getAdapterPosition()));
    }

    public StationClickListener(StationAdapter.StationViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
