/*
 * Binds a list of history strings to rows that each hold a text and a delete button. Both taps on
 * a row go to one optional callback: a row tap goes to onItemClick with the string and its
 * position, and a delete tap goes to historyDeleteClick. The list is held by reference, so a
 * caller that changes or replaces it must notify the adapter afterwards.
 */
package com.wh.watermarkphoto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 输入历史列表：每行显示一条历史和删除按钮
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private List<String> historyList;
    private OnItemClickInterface<String> onItemClickInterface;

    public HistoryAdapter(List<String> historyList) {
        this.historyList = historyList;
    }

    /**
     * This only swaps the backing list, so rows already shown keep the old strings until the
     * adapter is notified.
     */
    public void setHistoryList(List<String> historyList) {
        this.historyList = historyList;
    }

    public void setOnItemClickInterface(OnItemClickInterface<String> onItemClickInterface) {
        this.onItemClickInterface = onItemClickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The string and position are captured when the row is bound, and a tap reports these
        // bound values.
        final String history = historyList.get(position);
        holder.historyTxt.setText(history);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps on the row are ignored.
                if (onItemClickInterface != null) {
                    onItemClickInterface.onItemClick(v, history, position);
                }
            }
        });
        holder.deleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickInterface != null) {
                    // Removal is left to the callback: the adapter neither edits the list nor
                    // refreshes itself here.
                    onItemClickInterface.historyDeleteClick(history, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView historyTxt;
        final Button deleteBt;

        ViewHolder(View itemView) {
            super(itemView);
            historyTxt = itemView.findViewById(R.id.history_text);
            deleteBt = itemView.findViewById(R.id.history_delete);
        }
    }
}
