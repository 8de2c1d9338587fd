/*
 * Shows short videos one per item, with a cover image, the uploader's avatar and text, and
 * tap-to-pause on the player view. When the cover bitmap arrives, setCoverScaleType compares its
 * size with the RecyclerView's current size to pick how the cover is scaled. Data enters through
 * addData, which does not notify, or replaceData, which does. A tap on the forward count is passed
 * to the OnItemChildClickListener together with the bound bean and its position.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.module_microvideo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared as a raw adapter, so onBindViewHolder casts each holder to VideoViewHolder. That cast
 * works because onCreateViewHolder only ever returns VideoViewHolder.
 */
public class QXVideoAdapter extends RecyclerView.Adapter {
    /**
     * The backing list. getItem, getItemCount and onBindViewHolder all index it directly, so a
     * position is an index into this list.
     */
    private List<ShortVideoBean> dataList = new ArrayList<>();
    /**
     * Used only for its width and height, which serve as the container size when the cover's scale
     * type is chosen.
     */
    private RecyclerView recyclerView;
    private Context context;
    private OnItemChildClickListener itemChildClickListener;

    public QXVideoAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Reads the list's size when the bitmap arrives, not when the item is bound. Only CENTER_CROP
     * and FIT_CENTER change the cover. Any other result leaves whatever scale type the reused
     * holder already had.
     */
    private void setCoverScaleType(VideoViewHolder viewHolder, int coverWidth, int coverHeight) {
        int containerWidth = recyclerView.getWidth();
        int containerHeight = recyclerView.getHeight();

        VideoUtils.ScaleType scaleType = VideoUtils.getScaleType(new Pair<>(containerWidth, containerHeight), new Pair<>(coverWidth, coverHeight));
        if (scaleType == VideoUtils.ScaleType.CENTER_CROP) {
            viewHolder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (scaleType == VideoUtils.ScaleType.FIT_CENTER) {
            viewHolder.coverView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * Appends to the list without notifying the RecyclerView. The caller has to call a notify
     * method before the new rows show up.
     */
    public void addData(List<ShortVideoBean> dataList) {
        this.dataList.addAll(dataList);
    }

    public ShortVideoBean getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Clears the list and refills it, then redraws every row. This is the only mutator here that
     * notifies.
     */
    public void replaceData(List<ShortVideoBean> shortVideoPlays) {
        dataList.clear();
        dataList.addAll(shortVideoPlays);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ShortVideoBean item = dataList.get(position);
        final VideoViewHolder viewHolder = ((VideoViewHolder) holder);

        // The cover is loaded as a Bitmap so that onResourceReady receives the decoded image and
        // can read its pixel width and height.
        Glide.with(context)
                .asBitmap().load(item.getLogo())
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on with its own failure handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // fit the cover to the list area depending on the loaded bitmap's size
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        setCoverScaleType(viewHolder, width, height);
                        // Returning false means Glide still puts the bitmap into coverView after
                        // the scale type has been set.
                        return false;
                    }
                })
                .into(viewHolder.coverView);

        // The default head drawable serves both as the placeholder and as the error image, so the
        // avatar slot is never left empty.
        Glide.with(context).load(item.getUserLogo()).apply(new RequestOptions().placeholder(R.drawable.comment_head_default).error(R.drawable.comment_head_default)).into(viewHolder.headIcon);

        viewHolder.nickName.setText(item.getNickname());
        viewHolder.summary.setText(item.getInfo());
        // The empty branch clears the text explicitly, so a recycled holder does not keep the
        // previous item's title.
        if (StringUtils.isNotEmpty(item.getTitle())) {
            viewHolder.tagName.setText(item.getTitle());
        } else {
            viewHolder.tagName.setText("");
        }

        // A share count of 0 shows as blank text, and any other count shows as its number. For
        // example, 12 becomes "12".
        viewHolder.forwardNum.setText(item.getShareCount() != 0 ? item.getShareCount() + "" : "");


        // Each tap toggles playback. videoTag is shown while paused and hidden while playing. The
        // null check skips the toggle when the layout has no video_view.
        viewHolder.videoLayout.setOnClickListener(v -> {
            if (viewHolder.videoView != null) {
                if (viewHolder.videoView.isPlaying()) {
                    viewHolder.videoView.pause();
                    viewHolder.videoTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.videoView.resume();
                    viewHolder.videoTag.setVisibility(View.GONE);
                }
            }
        });

        viewHolder.forwardNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time. The listener receives the forward view, the
                // bean and that position.
                itemChildClickListener.onItemChildClick(viewHolder.forwardNum, item, position);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item gets layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.micro_item_short_video_play_qx, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Looks each child view up once, when the holder is created, so binding only reads these
     * fields.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ListVideoView videoView;
        public ImageView coverView;
        public RoundedImageView headIcon;
        public ProgressBar progressBar;
        public TextView nickName, summary, forwardNum, title, tagName;
        public RelativeLayout videoLayout;
        public ImageView videoTag;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            coverView = itemView.findViewById(R.id.video_cover);
            headIcon = itemView.findViewById(R.id.head_icon);
            progressBar = itemView.findViewById(R.id.progress_bar);
            nickName = itemView.findViewById(R.id.nickName);
            summary = itemView.findViewById(R.id.summary);
            tagName = itemView.findViewById(R.id.tagName);
            forwardNum = itemView.findViewById(R.id.forward_num);
            videoTag = itemView.findViewById(R.id.video_tag);
            videoLayout = itemView.findViewById(R.id.video_layout);

        }
    }
}
