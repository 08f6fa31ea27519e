/*
 * Feeds the banner widget from a list of subject beans. Each page inflates item_subject_banner
 * once into a SubjectHolder that keeps its image and name views, and each bind loads the subject's
 * picture with Glide and sets its name.
 */
package com.quateto.shenguanji.banner;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.ToolSubjectItemBean;
import com.juying.cyllk.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * One banner page per subject, showing the subject's picture with its name over it.
 */
public class ImageAdapter extends BannerAdapter<ToolSubjectItemBean, ImageAdapter.SubjectHolder> {

    public ImageAdapter(List<ToolSubjectItemBean> items) {
        super(items);
    }

    @Override
    public SubjectHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SubjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_banner, parent, false));
    }

    @Override
    public void onBindView(SubjectHolder holder, ToolSubjectItemBean data, int position, int size) {
        // A solid-colour placeholder fills the image until the picture loads. Glide.with(itemView)
        // ties the load to the screen that holds the view, and loading into a recycled ImageView
        // cancels its earlier request.
        Glide.with(holder.itemView).load(data.getPic()).placeholder(new ColorDrawable(Color.parseColor("#5A8E83"))).into(holder.imageView);
        holder.nameView.setText(data.getName());
    }

    static class SubjectHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView nameView;

        /**
         * Views are looked up once per inflated page, not on every bind.
         */
        SubjectHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.subject_pic);
            nameView = view.findViewById(R.id.subject_name);
        }
    }
}
