/*
 * Shows the characters of one idiom as a grid of TextView cells built from the fonts list.
 * setFontDateList replaces the whole list, and setFontDateSelect writes a chosen character into a
 * cell. cellBackground is shared by every cell; subclasses change it and then redraw, and the text
 * color follows it.
 */
package com.quateto.shenguanji.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.garrilix.common.bean.ItemStringBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The characters of one idiom, a cell each. A chosen character fills the empty cell.
 */
public class FontGridView extends GridView {
    /**
     * The list holds the caller's beans, so setFontDateSelect changes those bean objects.
     */
    protected final List<ItemStringBean> fonts = new ArrayList<>();
    /**
     * Compared by value in getView: any other background makes all text white.
     */
    protected static final int DEFAULT_BACKGROUND = Color.parseColor("#F3E2C4");
    protected int cellBackground = DEFAULT_BACKGROUND;
    private final FontAdapter adapter = new FontAdapter();

    public FontGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows the characters only: a tap goes on to the view that holds the grid. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public void setFontDateList(List<ItemStringBean> list) {
        fonts.clear();
        // A null list simply empties the grid.
        if (list != null) {
            fonts.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public void setFontDateSelect(ItemStringBean selected) {
        if (selected == null) {
            return;
        }
        for (ItemStringBean font : fonts) {
            // Takes the first cell that is blank or already selected, so a selected cell is
            // overwritten: in ["一","","三","四"] choosing "二" fills cell 1, and choosing "五" next
            // replaces it.
            if (TextUtils.isEmpty(font.getFontStr()) || font.isSelect()) {
                font.setFontStr(selected.getFontStr());
                font.setSelect(true);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class FontAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return fonts.size();
        }

        @Override
        public Object getItem(int position) {
            return fonts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = (TextView) convertView;
            if (cell == null) {
                cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                // Cells are 56dp high and as wide as their column, and the size is set only when a
                // cell is first made.
                int size = (int) (56 * getResources().getDisplayMetrics().density);
                cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            }
            ItemStringBean font = fonts.get(position);
            cell.setText(font.getFontStr());
            // Off the default background the text is white; otherwise a chosen character is
            // red-brown and any other is brown.
            cell.setTextColor(cellBackground != DEFAULT_BACKGROUND ? Color.WHITE
                    : font.isSelect() ? Color.parseColor("#C96547") : Color.parseColor("#794714"));
            cell.setBackgroundColor(cellBackground);
            return cell;
        }
    }
}
