/*
 * Shows each MarkModel as a row with its title, value and a switch. Row taps and switch flips go
 * to one optional callback together with the model and its position. The switch mirrors the
 * model's disiable flag, but the adapter never writes that flag back, so updating the model is
 * left to the callback. The list is final and held by reference, so callers change it in place and
 * then notify the adapter.
 */
package com.wh.watermarkphoto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 水印设置列表：每行显示标题、内容和显示开关
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

    /**
     * Final, so the adapter always shows this same list object, and all edits must be made to it
     * directly.
     */
    private final List<MarkModel> markList;
    private OnItemClickInterface<MarkModel> onItemClickInterface;

    public SettingAdapter(List<MarkModel> markList) {
        this.markList = markList;
    }

    public void setOnItemClickInterface(OnItemClickInterface<MarkModel> onItemClickInterface) {
        this.onItemClickInterface = onItemClickInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mark_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MarkModel model = markList.get(position);
        holder.titleTxt.setText(model.title);
        holder.valueTxt.setText(model.value);
        // The listener is cleared first so that showing the state does not report a change.
        holder.switchButton.setOnCheckedChangeListener(null);
        holder.switchButton.setChecked(model.disiable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickInterface != null) {
                    onItemClickInterface.onItemClick(v, model, position);
                }
            }
        });
        // Attached only after the checked state is shown; placing it above setChecked would report
        // every bind as a flip.
        holder.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onItemClickInterface != null) {
                    // Passes the switch's new state; the model itself is left unchanged here.
                    onItemClickInterface.switchButtonChangeListener(buttonView, model, position, isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return markList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView titleTxt;
        final TextView valueTxt;
        final Switch switchButton;

        ViewHolder(View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.setting_title);
            valueTxt = itemView.findViewById(R.id.setting_value);
            switchButton = itemView.findViewById(R.id.setting_switch);
        }
    }
}
