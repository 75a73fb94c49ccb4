/*
 * Shows a list of categories, each row an image and a name, and on tap narrows the station list to
 * that category. Each view holder keeps a reference back to this adapter and installs a
 * CategoryClickListener, which reads the tapped category and the presenter's fragment through that
 * reference.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.FragmentHolder;
import app.station.Category;

import com.droidbaza.topradio.R;

import java.util.List;

/**
 * Declared with the raw adapter type, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder must cast them back to CategoryViewHolder.
 */
public class CategoryAdapter extends RecyclerView.Adapter {
    public List<Category> categories;
    public Context context;
    public FragmentHolder presenter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        Category category = categories.get(position);
        // category.image is passed to setImageResource, so it must be a drawable resource id.
        categoryViewHolder.image.setImageResource(category.image);
        categoryViewHolder.name.setText(category.name);

    }


    public CategoryAdapter(List<Category> categories, FragmentHolder presenter, Context context) {
        this.categories = categories;
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        /**
         * Lets the click listener reach the adapter's categories and presenter without its own
         * references.
         */
        final CategoryAdapter adapter;

        public CategoryViewHolder(final View itemView) {
            super(itemView);
            this.adapter = CategoryAdapter.this;
            image = itemView.findViewById(R.id.imageCategory);
            name = itemView.findViewById(R.id.nameCategory);
            itemView.setOnClickListener(new CategoryClickListener(this));

        }
    }
}
