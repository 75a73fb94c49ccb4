/*
 * Handles a tap on a category row by storing the category's tag on the main fragment and filtering
 * its station list by that tag.
 */
package app.adapter;

import android.view.View;

import app.player.MainFragment;
import app.station.Category;

import java.util.Objects;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = holder.adapter;
        Category category = adapter.categories.get(holder.getAdapterPosition());
        MainFragment fragment = adapter.presenter.fragment;
        // Fails with a NullPointerException when the presenter has no fragment, before any state
        // is changed.
        Objects.requireNonNull(fragment);
        fragment.selectedCategory = category.tag;
        // Filtering runs asynchronously, so the station list redraws after this method returns.
        fragment.stationAdapter.getFilter().filter(fragment.selectedCategory);
    }

    public CategoryClickListener(CategoryAdapter.CategoryViewHolder viewHolder) {
      this.holder = viewHolder;
    }
}
