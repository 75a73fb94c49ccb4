/*
 * Shows stations with name, tags, country and favicon, and filters them by free text or category
 * tag. The full list is shuffled once at construction and kept in stations; rows, the item count
 * and clicks all read filteredStations. StationFilter builds the matching list off the main
 * thread, then replaces filteredStations and redraws.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.station.Station;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.droidbaza.topradio.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.StationViewHolder> implements Filterable {

    /**
     * stations holds every station; filteredStations is what is shown and may be the same list
     * object as stations.
     */
    public List<Station> stations, filteredStations;
    public Context context;
    public OnStationClickListener listener;



    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.station_item_main, parent, false);
        return new StationViewHolder(view);
    }


    @Override
    public void onBindViewHolder(StationViewHolder holder, int position) {

        // Reads the filtered list so that positions match the rows currently on screen.
        final Station station = filteredStations.get(position);
        holder.name.setText(station.name);
        holder.tags.setText(station.tags);
        holder.country.setText(station.country);

        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(station.favicon)
                .error(R.drawable.error)
                .placeholder(R.drawable.error);

        // The circle crop is applied to the favicon and to the error drawable shown while loading
        // and on failure.
        requestBuilder.apply(RequestOptions.circleCropTransform()).into(holder.logo);

    }


    public StationAdapter(Context context, List<Station> stations, OnStationClickListener listener) {
        this.stations = stations;
        this.context = context;
        this.listener = listener;
        // Both fields point to the same list at first, so shuffling the list below reorders both,
        // along with the caller's own list.
        filteredStations = stations;
        // Shuffles the caller's list in place, giving a new random order each time an adapter is
        // built.
        Collections.shuffle(stations);
    }


    @Override
    public int getItemCount() {
        return filteredStations.size();
    }



    @Override
    public Filter getFilter() {

        // A new filter is created on each call, so no filtering state carries over between calls.
        return new StationFilter(this);
    }

    public static class StationFilter extends Filter {
        private final StationAdapter adapter;

        public StationFilter(StationAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            String filterStringAll = constraint.toString();
            List<Station> filteredList;
            // An empty text restores the full list itself, not a copy.
            if (filterStringAll.isEmpty()) {
                filteredList = adapter.stations;
            } else {

                filteredList = new ArrayList<>();
                for (Station stationGet : adapter.stations) {
                    // The name test ignores case, but the tags test does not: for "Rock", a name
                    // "Rock FM" matches as "rock fm" contains "rock", while tags "rock,pop" do not
                    // contain "Rock".
                    if (stationGet.name.toLowerCase().contains(filterStringAll.toLowerCase()) ||
                            stationGet.tags.contains(constraint)) {

                        filteredList.add(stationGet);
                    }

                }
            }

            // The shown list is swapped in publishResults, on the main thread, with the redraw.
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // The cast is unchecked; it holds because performFiltering only ever stores a List of
            // Station here.
            adapter.filteredStations = (List<Station>) results.values;
            // A full redraw is used because the new list may differ from the old one in any
            // position.
            adapter.notifyDataSetChanged();
        }
    }
    public class StationViewHolder extends RecyclerView.ViewHolder {
        public TextView name, tags, country;
        public ImageView logo;
        final StationAdapter adapter;

        public StationViewHolder(final View itemView) {
            super(itemView);
            this.adapter = StationAdapter.this;

            name = itemView.findViewById(R.id.nameRadio);
            tags = itemView.findViewById(R.id.tagsRadio);
            country = itemView.findViewById(R.id.countryRadio);
            logo = itemView.findViewById(R.id.imageRadio);

            itemView.setOnClickListener(new StationClickListener(this));

        }
    }
}
