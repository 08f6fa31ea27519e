/*
 * Supplies marquee rows from a list of strings. Each row is a single-line, vertically centred
 * TextView in one fixed colour. Each item's id is its position.
 */
package com.quateto.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One line of the rolling notice per item (XMarqueeView). The type argument names the page that rolls it; every page draws the same row.
 */
public class RollAdapter extends BaseAdapter {
    private final List<String> dataList;
    private final Context context;

    public RollAdapter(List<String> dataList, Context context, String type) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public String getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; anything else is replaced by a new
        // one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Gravity, single-line mode and colour are set on every call, so a new view and a recycled
        // view look the same.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextColor(Color.parseColor("#794714"));
        textView.setText(getItem(position));
        return textView;
    }
}
