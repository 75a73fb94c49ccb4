/*
 * Shows saved stations as rows with a name and a circle-cropped favicon. Taps go through
 * SavedStationClickListener to the OnStationClickListener given at construction, using the same
 * stations list that supplies the rows, so row positions and the tapped station stay in step.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.station.Station;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.droidbaza.topradio.R;

import java.util.List;

public class SavedStationAdapter extends RecyclerView.Adapter<SavedStationAdapter.SavedStationViewHolder> {

    public List<Station> stations;
    public OnStationClickListener listener;
    public Context context;

    @Override
    public SavedStationViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        // Inflates with the parent's context, while Glide below uses the context passed to the
        // constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.station_item_saved,parent, false);
        return new SavedStationViewHolder(view);

    }

    @Override
    public void onBindViewHolder(SavedStationViewHolder holder, int position) {

        final Station station = stations.get(position);
        holder.name.setText(station.name);

        // Loads the favicon from station.favicon and crops it to a circle; when loading fails the
        // error drawable is shown, and no placeholder is set while loading.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(station.favicon)
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.error);

        requestBuilder.into(holder.logo);

    }
    public SavedStationAdapter(Context context,List<Station> stations, OnStationClickListener listener) {
        this.context = context;
        this.stations = stations;
        this.listener = listener;

    }


    @Override
    public int getItemCount() {
        return stations.size();
    }

    public class SavedStationViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView logo;
        final SavedStationAdapter adapter;

        public SavedStationViewHolder(final View itemView) {
            super(itemView);
            this.adapter = SavedStationAdapter.this;


            LinearLayout linLay = itemView.findViewById(R.id.linlay);
            name = itemView.findViewById(R.id.nameRadioOne);
            // Marks the name selected, which a TextView needs before a marquee set in its layout
            // will scroll.
            name.setSelected(true);
            logo = itemView.findViewById(R.id.imageRadioOne);

            // One click listener is made per holder, not per bind, and it looks up the row's
            // current position on each tap.
            itemView.setOnClickListener(new SavedStationClickListener(this));

        }
    }
}
