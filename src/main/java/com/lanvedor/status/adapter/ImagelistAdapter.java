/*
 * Adapter that turns each ImageModel of a shared list into a grid cell. onCreateViewHolder
 * inflates image_row_item through data binding. onBindViewHolder sets the model, fills imgStatus
 * from a Picasso load or a video frame, and shows or hides imgPlay. A tap reports the holder's
 * current position with Constants.ROW_CLICK to the OnRecyclerItemClick.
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
import status.saver.whatsapp.status.video.download.status_downloader.databinding.ImageRowItemBinding;

/**
 * The grid of a FragmentImageList page: one image_row_item per status, with the play mark on
 * videos only. It shows the very list it is given, which the fragment refills in place.
 */
public class ImagelistAdapter extends RecyclerView.Adapter<ImagelistAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ImageModel> arrayList;
    private OnRecyclerItemClick onRecyclerItemClick;

    public ImagelistAdapter(Context context, ArrayList<ImageModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself. parent only
        // supplies the layout params.
        ImageRowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.image_row_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImageModel model = arrayList.get(position);
        holder.binding.setImageModel(model);
        // Both branches set imgPlay's visibility because holders are recycled. Without the GONE,
        // an image cell reusing a view that last showed a video would keep the play mark.
        if (model.isImage()) {
            holder.binding.imgPlay.setVisibility(View.GONE);
            Picasso.with(context).load(model.getUri()).into(holder.binding.imgStatus);
        } else {
            holder.binding.imgPlay.setVisibility(View.VISIBLE);
            // MINI_KIND asks for the smaller frame size. The bitmap is decoded on the calling
            // thread while the cell binds.
            holder.binding.imgStatus.setImageBitmap(ThumbnailUtils.createVideoThumbnail(model.getLocalPath(), MediaStore.Video.Thumbnails.MINI_KIND));
        }
        // A new listener is attached on every bind. It looks the position up at tap time, which
        // can be NO_POSITION (-1) while the cell is being removed.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerItemClick.onClick(holder.getAdapterPosition(), Constants.ROW_CLICK);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Taken from the shared list each time, so it reflects the fragment's in-place refills.
        return arrayList.size();
    }

    /**
     * Holds the cell's binding so binds reach imgStatus, imgPlay and the model without view
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageRowItemBinding binding;

        public ViewHolder(ImageRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
