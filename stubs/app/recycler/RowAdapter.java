// Stand-in for androidx RecyclerView.Adapter: makes and fills the row holders RecyclerView shows.
package app.recycler;

import android.view.ViewGroup;

public abstract class RowAdapter {
    public abstract int getItemCount();

    public abstract void onBindViewHolder(RowHolder holder, int position);

    public abstract RowHolder onCreateViewHolder(ViewGroup parent);
}
