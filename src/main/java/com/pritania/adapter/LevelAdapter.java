/*
 * This is the level screen's difficulty list. A row is open when its position is below unlocked,
 * and the row count is total. label and open are package-private hooks that LevelDetailAdapter
 * overrides to show level numbers and start the puzzle.
 */
package com.pritania.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.R;
import com.pritania.activity.SelectLevelActivity;

/** The difficulty rows: the first unlocked ones open their level grid, the others are locked and do nothing. */
public class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final SelectLevelActivity activity;
    private final int unlocked;
    private final int total;

    public LevelAdapter(SelectLevelActivity activity, int unlocked, int total) {
        this.activity = activity;
        this.unlocked = unlocked;
        this.total = total;
    }

    String label(int position, boolean open) {
        return String.format(open ? "难度%d" : "难度%d（未解锁）", position + 1);
    }

    void open(int position) {
        activity.onLevelSelect(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With unlocked 2 and total 5, rows 0 and 1 are open and rows 2 to 4 show as locked.
        boolean open = position < unlocked;
        TextView item = (TextView) holder.itemView;
        item.setText(label(position, open));
        item.setBackgroundResource(open ? R.color.level_open : R.color.level_locked);
        // A locked row gets a null listener so that a recycled view from an open row cannot keep
        // its old click.
        item.setOnClickListener(open ? v -> open(position) : null);
    }

    @Override
    public int getItemCount() {
        return total;
    }
}
