/*
 * Lists a program's notices and tells the player which one to play. initView sets the loading mask
 * and binds the list adapter to the notices field, then loadNotices fetches the notices for
 * programId. On success the list is refilled and a notice is picked; a failure or an empty answer
 * shows the mask's error or empty state, whose reload button fetches again. The detail screen
 * learns of the choice through the event bus, both for the automatic pick after each load and for
 * every tap on a row.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramNoticeBean;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.common.VideoUrl;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目: the program's notices. Choosing one posts Event.ClassicNotice, which the detail plays; once
 * loaded, the first LIVE notice of a live program, or else the first notice, is chosen.
 */
public class ClassicLiveFragment extends BaseFragment {
    private String programId;
    /**
     * Read from the arguments; when true, the pick after a load prefers a LIVE notice.
     */
    private boolean isLive;

    private View rootView;
    private LoadingLayout loadMask;
    private CommonAdapter<ClassicProgramNoticeBean> adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced, and notifyDataSetChanged then shows the new rows.
     */
    private final List<ClassicProgramNoticeBean> notices = new ArrayList<>();

    /**
     * title and status (the program's name and state) are shown by the detail itself; the
     * notices' own types and times decide how each plays.
     */
    public static ClassicLiveFragment newInstance(String title, String programId, boolean isLive, int status) {
        ClassicLiveFragment fragment = new ClassicLiveFragment();
        Bundle args = new Bundle();
        // Only programId and isLive go into the arguments.
        args.putString("programId", programId);
        args.putBoolean("isLive", isLive);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        programId = getArguments().getString("programId");
        isLive = getArguments().getBoolean("isLive");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.micro_fragment_classic_live, null);
        return rootView;
    }

    @Override
    public void initView() {
        loadMask = rootView.findViewById(R.id.load_mask);
        // The mask stays in Loading until loadNotices ends in success or in an error.
        loadMask.setStatus(LoadingLayout.Loading);
        RecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter = new CommonAdapter<ClassicProgramNoticeBean>(getContext(), R.layout.micro_item_classic_notice, notices) {
            @Override
            public void convert(ViewHolder holder, ClassicProgramNoticeBean bean, int position) {
                holder.setText(R.id.notice_title, bean.getTitle());
                // Each row shows the notice's start and end times, formatted by
                // DateUtils.formatTime and joined by a dash.
                holder.setText(R.id.notice_time, DateUtils.formatTime(bean.getStartTime()) + " - " + DateUtils.formatTime(bean.getEndTime()));
                // Any type other than LIVE, including a missing one, is labelled 点播.
                holder.setText(R.id.notice_type, "LIVE".equals(bean.getType()) ? "直播" : "点播");
            }
        });
        loadNotices();
    }

    @Override
    public void setListeners() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                // A reload repeats the whole request and, if it succeeds, picks a notice again.
                loadNotices();
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap posts the tapped notice, even if it is the one already chosen.
                choose(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void loadNotices() {
        EasyHttp.get(VideoUrl.CLASSIC_NOTICES)
                .params("proId", programId)
                .execute(new SimpleCallBack<List<ClassicProgramNoticeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 202 means the program has no notices and leads to the empty image;
                        // any other error leads to the error image.
                        showError(e.getCode() == 202 ? "暂无任何节目！" : "请求出错，请重新获取！");
                    }

                    @Override
                    public void onSuccess(List<ClassicProgramNoticeBean> beans) {
                        // A null or empty list also counts as empty, and the earlier list is left
                        // as it was.
                        if (beans == null || beans.isEmpty()) {
                            showError("暂无任何节目！");
                            return;
                        }
                        loadMask.setStatus(LoadingLayout.Success);
                        loadMask.setReloadButtonText("点击重试~");
                        // Clearing first makes a reload replace the rows instead of appending to
                        // them.
                        notices.clear();
                        notices.addAll(beans);
                        adapter.notifyDataSetChanged();
                        int first = 0;
                        // Example: for a live program whose types are other, LIVE, LIVE, first
                        // becomes 1; with no LIVE notice, or when isLive is false, first stays 0.
                        for (int i = 0; isLive && i < notices.size(); i++) {
                            if ("LIVE".equals(notices.get(i).getType())) {
                                first = i;
                                break;
                            }
                        }
                        // notices is not empty at this point, so index 0 always exists.
                        choose(first);
                    }
                });
    }

    private void showError(String msg) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        // Both no-notice messages set in loadNotices contain 暂无, so they get the empty image.
        loadMask.setErrorImage(msg.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
        loadMask.setErrorText(msg);
    }

    /** Hands the notice to the player. */
    private void choose(int position) {
        // position indexes notices, the same list the adapter shows, so a row position and its
        // notice always match.
        BusFactory.getBus().post(new Event.ClassicNotice(notices.get(position)));
    }
}
