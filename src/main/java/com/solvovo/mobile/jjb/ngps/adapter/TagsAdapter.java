/*
 * Lists tags as checkboxes and keeps the chosen ones in a set owned by the adapter, so each check
 * follows its tag rather than the recycled view. Binding restores each box from that set. A user
 * toggle updates the set first, then tells an optional listener about the change, passing the row
 * view, its current adapter position, the tag and the box.
 */
package com.solvovo.mobile.jjb.ngps.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.solvovo.mobile.jjb.R;
import com.solvovo.mobile.jjb.ngps.model.room.ApplyTags;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {

    private List<ApplyTags> data;
    /**
     * Membership relies on ApplyTags equals and hashCode, so tags that are equal under those
     * methods count as one chosen tag.
     */
    private final Set<ApplyTags> checkedTags = new HashSet<>();
    private TagsAdapter.OnTagCheckboxChangeListner onCheckboxChangeListner;
    private Context context;

    public TagsAdapter(Context ctx, List<ApplyTags> data) {
        this.context = ctx;
        this.data = data;
    }

    public interface OnTagCheckboxChangeListner{
        void onCheckboxClick(View view, int position, ApplyTags bean, CheckBox box);
    }

    public void setCheckedChangeListener(TagsAdapter.OnTagCheckboxChangeListner mCheckboxLitener) {
        this.onCheckboxChangeListner = mCheckboxLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_autherntication_tags_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ApplyTags bean = data.get(position);
        holder.mCheckBoxTag.setText(bean.getTag_name());
        // Removing the old listener first stops the setChecked call below from firing a listener
        // that still belongs to the previously bound tag, which would add that tag to the set or
        // remove it.
        holder.mCheckBoxTag.setOnCheckedChangeListener(null);
        // A tag that is not in the set is shown unchecked.
        holder.mCheckBoxTag.setChecked(checkedTags.contains(bean));
        // The registered listener is notified only when one was registered before binding; rows
        // bound earlier keep the listener they had then.
        final TagsAdapter.OnTagCheckboxChangeListner listener = onCheckboxChangeListner;
        holder.mCheckBoxTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedTags.add(bean);
                } else {
                    checkedTags.remove(bean);
                }
                if (listener != null) {
                        // getAdapterPosition gives the row's position at click time, which can
                        // differ from the bind position after the data changes, and is
                        // RecyclerView.NO_POSITION (-1) while a layout is pending.
                        listener.onCheckboxClick(holder.itemView,holder.getAdapterPosition(),bean, holder.mCheckBoxTag);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox mCheckBoxTag;

        private ViewHolder(View v) {
            super(v);
            mCheckBoxTag = (CheckBox) v.findViewById(R.id.cb_tags);
        }
    }
}
