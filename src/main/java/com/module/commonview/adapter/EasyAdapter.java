/*
 * Adds tap selection to a RecyclerView adapter. Each row's click runs select, which updates either
 * one chosen position or a list of chosen positions, depending on the mode. It then rebinds every
 * row and informs the matching listener. Subclasses build and bind rows through onCreate and
 * onBind and read isSelected while binding. CLICK, the default, ignores taps, and setSelectMode
 * clears any earlier choice.
 */
package com.module.commonview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.kymjs.aframe.ui.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows can be chosen by tapping: one at a time (SINGLE_SELECT) or
 * several up to a limit (MULTI_SELECT). Subclasses make and bind the rows, reading isSelected.
 */
public abstract class EasyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public enum SelectMode {
        CLICK, SINGLE_SELECT, MULTI_SELECT
    }

    /**
     * How a multiple choice changed: ORDINARY, a row tapped.
     */
    public enum Operation {
        ORDINARY
    }

    public interface OnItemSingleSelectListener {
        void onSelected(int index, boolean isSelected);
    }

    public interface OnItemMultiSelectListener {
        void onSelected(Operation operation, int index, boolean isSelected);
    }

    private SelectMode selectMode = SelectMode.CLICK;
    /**
     * -1 means nothing is chosen in single mode.
     */
    private int singleSelected = -1;
    /**
     * Chosen positions in the order they were tapped. getSelectedPositions returns them sorted
     * instead.
     */
    private final List<Integer> multiSelected = new ArrayList<>();
    /**
     * A limit only applies when above 0, so the default -1 or 0 means no limit.
     */
    private int maxSelectedCount = -1;
    /** Whether a second tap on the single choice clears it. */
    protected boolean cancelableSingle = false;
    private OnItemSingleSelectListener onItemSingleSelectListener;
    private OnItemMultiSelectListener onItemMultiSelectListener;

    protected abstract VH onCreate(ViewGroup parent, int viewType);

    protected abstract void onBind(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final VH holder = onCreate(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is -1 while the row is not laid out, and such taps are
                // ignored.
                int position = holder.getLayoutPosition();
                if (position >= 0) {
                    select(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBind(holder, position);
    }

    private void select(int position) {
        if (selectMode == SelectMode.SINGLE_SELECT) {
            int old = singleSelected;
            // A tap on a new row selects it. A second tap on the chosen row clears it only when
            // cancelableSingle is set. For example, with row 2 chosen, tapping row 2 gives -1 and
            // false if cancelable, and otherwise keeps 2 and reports true again.
            boolean selected = !(cancelableSingle && old == position);
            singleSelected = selected ? position : -1;
            // Every row is rebound so the old choice redraws as unselected too.
            notifyDataSetChanged();
            if (onItemSingleSelectListener != null) {
                onItemSingleSelectListener.onSelected(position, selected);
            }
        } else if (selectMode == SelectMode.MULTI_SELECT) {
            boolean selected = !multiSelected.contains(position);
            // With a limit of 3 and 3 rows chosen, tapping a fourth only shows a toast; nothing
            // changes and no listener is called. A chosen row can still be tapped off at the
            // limit.
            if (selected && maxSelectedCount > 0 && multiSelected.size() >= maxSelectedCount) {
                ViewInject.toast("最多可以选择" + maxSelectedCount + "项");
                return;
            }
            if (selected) {
                multiSelected.add(position);
            } else {
                // Integer.valueOf makes remove match the position's value instead of treating it
                // as a list index.
                multiSelected.remove(Integer.valueOf(position));
            }
            notifyDataSetChanged();
            if (onItemMultiSelectListener != null) {
                onItemMultiSelectListener.onSelected(Operation.ORDINARY, position, selected);
            }
        }
    }

    /**
     * Switching modes clears both selections, so a choice never carries over between modes.
     */
    public void setSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
        singleSelected = -1;
        multiSelected.clear();
        notifyDataSetChanged();
    }

    /**
     * Lowering the limit does not drop rows that are already chosen; it only blocks new ones.
     */
    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    public boolean isSelected(int position) {
        // Outside single mode the list decides. In CLICK mode the list is always empty, so every
        // row reads as unselected.
        return selectMode == SelectMode.SINGLE_SELECT ? singleSelected == position : multiSelected.contains(position);
    }

    /**
     * The chosen rows in the order of the list.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        // Only positions below getItemCount are reported, in ascending order.
        for (int i = 0; i < getItemCount(); i++) {
            if (isSelected(i)) {
                positions.add(i);
            }
        }
        return positions;
    }

    /**
     * Whether any row is chosen.
     */
    public boolean isSelectedState() {
        // Builds the full list each time.
        return !getSelectedPositions().isEmpty();
    }

    public void setOnItemSingleSelectListener(OnItemSingleSelectListener onItemSingleSelectListener) {
        this.onItemSingleSelectListener = onItemSingleSelectListener;
    }

    public void setOnItemMultiSelectListener(OnItemMultiSelectListener onItemMultiSelectListener) {
        this.onItemMultiSelectListener = onItemMultiSelectListener;
    }
}
