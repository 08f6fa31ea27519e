package com.quateto.shenguanji.banner;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.ToolSubjectItemBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * One banner page per subject, showing the subject's picture.
 */
public class ImageAdapter extends BannerImageAdapter<ToolSubjectItemBean> {

    public ImageAdapter(List<ToolSubjectItemBean> items) {
        super(items);
    }

    @Override
    public void onBindView(BannerImageHolder holder, ToolSubjectItemBean data, int position, int size) {
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(holder.itemView).load(data.getPic()).placeholder(new ColorDrawable(Color.parseColor("#5A8E83"))).into(holder.imageView);
    }
}
