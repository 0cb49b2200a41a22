/*
 * Adapter that turns each ImageModel in the caller's list into a round row for the home strip.
 * onCreateViewHolder inflates row_home_item through data binding. onBindViewHolder puts the model
 * on that binding, fills the icon and attaches a click listener. The listener reports the row's
 * position with Constants.ROW_CLICK to the OnRecyclerItemClick passed in.
 */
package com.lanvedor.status.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvedor.status.callBack.OnRecyclerItemClick;
import com.lanvedor.status.model.ImageModel;
import com.lanvedor.status.util.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import status.saver.whatsapp.status.video.download.status_downloader.R;
import status.saver.whatsapp.status.video.download.status_downloader.databinding.RowHomeItemBinding;

/**
 * The home strip: one round row_home_item per status. It shows the very list it is given, which
 * HomeFragment refills in place.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ImageModel> arrayList;
    private OnRecyclerItemClick onRecyclerItemClick;

    public HomeAdapter(Context context, ArrayList<ImageModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. parent only
        // supplies the layout params.
        RowHomeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_home_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImageModel model = arrayList.get(position);
        holder.binding.setImageModel(model);
        // An image is loaded from its Uri; a video shows a frame, or nothing when none can be read.
        if (model.isImage()) {
            // Picasso loads in the background and delivers into the recycled ImageView, replacing
            // any earlier request made for that same view.
            Picasso.with(context).load(model.getUri()).into(holder.binding.imgIcon);
        } else {
            holder.binding.imgIcon.setImageBitmap(ThumbnailUtils.createVideoThumbnail(model.getLocalPath(), MediaStore.Video.Thumbnails.MINI_KIND));
        }
        // The position is read with getAdapterPosition when the tap happens, not taken from the
        // bind argument, so a row that has moved since binding reports its current index. While
        // the row is being removed this can be RecyclerView.NO_POSITION (-1).
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerItemClick.onClick(holder.getAdapterPosition(), Constants.ROW_CLICK);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on each call, so the count follows whatever the owner has put
        // in it.
        return arrayList.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder reaches imgIcon and the model variable without
     * looking views up.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RowHomeItemBinding binding;

        public ViewHolder(RowHomeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
