/*
 * Shows a vertical, one-page-at-a-time feed of short videos, starting from the list in the "bean"
 * extra at the routed position. Each page selection records curPosition and currentVideoId and
 * asks the presenter for that video's detail. onVideoUpdated swaps the returned bean into the list
 * and then plays it, while onLoadError plays the old entry instead. When type is nonzero, pulling
 * up fetches more videos by activityId and page and appends them on success. Playback is held by
 * VideoManager and follows resume, pause and destroy, and the share and shoot buttons put their
 * flows behind runtime permissions.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager.OnViewPagerListener;
import com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager.ViewPagerLayoutManager;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.ListVideoView;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.QXVideoAdapter;
import com.elledor.webtv.module_microvideo.shortvideo.play.player.VideoManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.UMShareAPI;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 微视频播放页面
 */
@Route(path = "/micro/videoPlay_qx")
public class QXShortVideoPlayActivity extends BaseActivity implements OnViewPagerListener, ShortVideoPlayContract.ShortVideoPlayView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    @Autowired(name = "actId")
    public String activityId;
    /**
     * Next page number sent by load-more; it grows only after a successful onMoreLoaded, so a
     * failed request retries the same page. Example: the default 2 is requested as "2", then
     * becomes 3.
     */
    @Autowired
    public int page = 2;
    /**
     * Passed through to the load-more request. 0 gives refresh.setEnableLoadMore(false) and
     * anything else gives refresh.setEnableLoadMore(true).
     */
    @Autowired
    public int type = 0;
    /**
     * Index in videoList of the page being shown and played; onPageSelected changes it, and detail
     * updates, playback and share counting read it.
     */
    @Autowired(name = "position")
    public int curPosition;
    /**
     * Filled from the "bean" extra in initData and given to the adapter; onVideoUpdated and
     * onMoreLoaded change it in place rather than replacing the object.
     */
    public List<ShortVideoBean> videoList;

    /**
     * While true, onPageSelected fetches detail even for an unchanged position; the first detail
     * reply or error clears it.
     */
    private boolean isInitialLoad = false; // 标记是否首次加载
    /**
     * Holder of the page last passed to playVideoAt; it is null when that page had not been laid
     * out.
     */
    private QXVideoAdapter.VideoViewHolder currentHolder;

    private ShortVideoPlayPresenter presenter;

    public QXVideoAdapter videoAdapter;
    public ViewPagerLayoutManager layoutManager;

    private String userId;
    private String currentVideoId; //当前视频id

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_short_video_play;
    }

    @Override
    public void initData() {
        // The presenter is built here, since createPresenter returns null, and both it and
        // videoList must be set before initListener uses them.
        videoList = (List<ShortVideoBean>) getIntent().getSerializableExtra("bean");
        presenter = new ShortVideoPlayPresenter(this);
        initViews();
    }

    private void initViews() {
        isInitialLoad = true;

        // Registered here and unregistered in onDestroy, so shareSuccess receives events only
        // while the activity lives.
        BusFactory.getBus().register(this);
        refresh.setRefreshFooter(new ClassicsFooter(this));
        refresh.setRefreshHeader(new MaterialHeader(this));
        // Pull-down refresh stays off; only load-more is switchable.
        refresh.setEnableRefresh(false);
        if (type == 0) {
            refresh.setEnableLoadMore(false);
        } else {
            refresh.setEnableLoadMore(true);
        }

        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        layoutManager.setOnViewPagerListener(this);
        recycleView.setLayoutManager(layoutManager);
        videoAdapter = new QXVideoAdapter(this, recycleView);
        recycleView.setAdapter(videoAdapter);
        // The list reaches the adapter before the scroll, so curPosition points at an existing
        // item.
        videoAdapter.replaceData(videoList);
        recycleView.scrollToPosition(curPosition);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        // titleBar offsets recycleView by the status bar height, and statusBarDarkFont(false)
        // keeps the status icons light.
        immersionBar.statusBarDarkFont(false).titleBar(recycleView).init();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback state lives in the shared VideoManager, so lifecycle calls go there rather than
        // to a holder.
        VideoManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoManager.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoManager.release();
        BusFactory.getBus().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results come back as activity results, which UMShareAPI needs to complete its
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initListener() {
        initListeners();
        // Without a stored "login" entry, detail requests go out with user id "1".
        if (Hawk.contains("login")) {
            userId = CommonUtils.getInstance().getUserId();
        } else {
            userId = "1";
        }

        // Fetches detail for the starting video; onPageSelected may ask again for the same
        // position while isInitialLoad is true.
        currentVideoId = videoList.get(curPosition).getId() + "";
        presenter.getVideoDetail(currentVideoId, userId);
    }

    @Override
    public void onPlayCurrent() {
        playVideoAt(curPosition);
    }

    @Override
    public void updateFollowNum(String followNum) {
        // Nothing happens when playVideoAt found no holder.
        if (currentHolder != null) {
            currentHolder.forwardNum.setText(followNum);
        }
    }

    @Override
    public void onVideoUpdated(ShortVideoBean updatedVideo) {
        // A reply for a video the user has already swiped away from is dropped.
        if (!currentVideoId.equals(updatedVideo.getId() + "")) {
            return;
        }
        isInitialLoad = false;
        // The bean is swapped in a copy and videoList is then refilled in place, so the same list
        // object the adapter was given carries the update.
        List<ShortVideoBean> videoBeans = new ArrayList<>();
        videoBeans.clear();
        videoBeans.addAll(videoList);
        videoBeans.set(curPosition, updatedVideo);
        videoList.clear();
        videoList.addAll(videoBeans);
        videoAdapter.replaceData(videoList);
        // Playback starts only after the reply, so the URL comes from the updated bean.
        playVideoAt(curPosition);
    }

    @Override
    public void onMoreLoaded(List<ShortVideoBean> newVideos) {
        // Ends the footer's loading state, as onLoadMoreFailed also does.
        refresh.finishLoadMore();
        page++;
        videoList.addAll(newVideos);
        videoAdapter.replaceData(videoList);
    }

    @Override
    public void onLoadError(String error) {
        isInitialLoad = false;
        showToast(error, 4);
        // A failed detail request still plays the bean already in the list at curPosition.
        playVideoAt(curPosition);
    }

    @Override
    public void onLoadMoreFailed(String error) {
        refresh.finishLoadMore();
        showToast(error, 4);
    }

    @Override
    public void showError(String msg) {
        showToast(msg, 4);
    }

    @Override
    public void onPageReleased(boolean isNext, int position) {
        // Each released page goes through VideoManager.release, the same call onDestroy makes.
        releaseVideo(position);
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // The tag on the previous holder is hidden before the new page is handled.
        if (currentHolder != null && currentHolder.videoTag != null) {
            currentHolder.videoTag.setVisibility(View.GONE);
        }

        // Example: starting at position 3, a first onPageSelected(3) refetches while isInitialLoad
        // is true; after a reply, onPageSelected(3) is ignored and onPageSelected(4) sets
        // curPosition to 4 and fetches that video.
        if (isInitialLoad) {
            curPosition = position;
            currentVideoId = videoList.get(position).getId() + "";
            presenter.getVideoDetail(currentVideoId, userId);
        } else if (position != curPosition) {
            curPosition = position;

            currentVideoId = videoList.get(position).getId() + "";
            presenter.getVideoDetail(currentVideoId, userId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccess(Event.shareSuccess shareSuccess) {
        // The count update goes to the video at curPosition, the page shown when the share
        // finished.
        if (shareSuccess != null) {
            presenter.updateShareCount(videoList.get(curPosition).getId() + "");
        }
    }

    private void playVideoAt(int position) {
        // findViewHolderForLayoutPosition returns null for a page not yet laid out, and then
        // nothing plays.
        currentHolder = (QXVideoAdapter.VideoViewHolder) recycleView.findViewHolderForLayoutPosition(position);
        ShortVideoBean bean = videoAdapter.getItem(position);
        // A holder that is already playing is left alone, so repeated calls do not restart its
        // video.
        if (currentHolder != null && !currentHolder.videoView.isVideoPlaying()) {
            currentHolder.videoView.setVideoPath(bean.getVideoUrl());
            currentHolder.videoView.getMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // The cover stays visible until the first frame renders.
                        currentHolder.coverView.setVisibility(View.INVISIBLE);
                    } else if (what == IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED) {
                        // extra carries the rotation in degrees, applied to the view.
                        currentHolder.videoView.setRotation(extra);
                    }
                    return false;
                }
            });

            currentHolder.videoView.getMediaPlayer().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    showToast("视频出错，加载失败！",4);
                    return false;
                }
            });

            currentHolder.videoView.setOnVideoProgressUpdateListener(new ListVideoView.OnVideoProgressListener() {
                @Override
                public void onProgress(float ratePos, long currentPos) {
                    // ratePos is scaled by 100 and truncated; example: 0.375 gives progress 37.
                    currentHolder.progressBar.setProgress((int)(ratePos*100));
                }
            });

            // Looping makes the page replay its video until it is released.
            currentHolder.videoView.setLooping(true);
            currentHolder.videoView.startVideo();

        }
    }

    private void releaseVideo(int index) {
        VideoManager.release();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // onRecycleTouch returns false, so the RecyclerView still handles every touch itself.
        recycleView.setOnTouchListener((view, event) -> onRecycleTouch(view, event));

        videoAdapter.setOnItemChildClickListener((view, video, position) -> onItemForwardClick(view, video, position));

        // Fires only when type enabled load-more in initViews, sending the current page as text.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore(activityId, page+"", type);
            }
        });
    }

    private boolean onRecycleTouch(View view, MotionEvent event) {
        // On finger lift during a drag, with the first item at the top edge and room to scroll
        // down, the scroll is stopped.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && recycleView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (layoutManager.getFirstVisiblePosition() == 0) {
                if (recycleView.getChildAt(0).getY() == 0) {
                    if (recycleView.canScrollVertically(1)) {
                        recycleView.stopScroll();
                    }
                }
            }
        }
        return false;
    }

    private void onItemForwardClick(View view, ShortVideoBean video, int position) {
        // Only the forward_num child opens sharing; storage permission is asked first and a denial
        // shows the tips dialog.
        if (view.getId() == R.id.forward_num) {
            //分享组件
            MPermissionUtils.requestPermissions(QXShortVideoPlayActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new MPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            new MShareBoard(QXShortVideoPlayActivity.this, video.getId() + "", video.getTitle(), video.getLogo(), "", 24, false).showBoard();
                        }

                        @Override
                        public void onPermissionDenied() {
                            MPermissionUtils.showTipsDialog(QXShortVideoPlayActivity.this);
                        }
                    });
        }
    }

    @OnClick({R2.id.close_btn, R2.id.shoot_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.close_btn) {
            finish();
        } else if (id == R.id.shoot_btn) {
            String status = CommonUtils.getInstance().getActStatus();
            // Only "BEGINNING" opens the shooting flow; "END" shows the ended toast and any other
            // status the not-started toast.
            switch (status) {
                case "BEGINNING":
                    // Storage, camera and audio permissions come first, then a login check; a
                    // logged-out user is sent to login instead of a shooting route.
                    MPermissionUtils.requestPermissions(QXShortVideoPlayActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                            new MPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                                        @Override
                                        public void onError(String msg) {

                                        }

                                        @Override
                                        public void onLoginResult(boolean isLogin) {
                                            if (isLogin) {
                                                // isShoot2Enabled picks between the two shooting
                                                // routes; both get activityId under "id".
                                                if (StringUtils.isShoot2Enabled()) {
                                                    Bundle bundle2 = new Bundle();
                                                    bundle2.putString("id", activityId);
                                                    RouterManager.navigate("/micro/short_video_shoot2", bundle2);
                                                } else {
                                                    Bundle bundle2 = new Bundle();
                                                    bundle2.putString("id", activityId);
                                                    RouterManager.navigate("/micro/short_video_shoot", bundle2);
                                                }
                                            } else {
                                                Toasty.normal(QXShortVideoPlayActivity.this, "尚未登录或登录已失效！").show();
                                                RouterManager.toLogin(QXShortVideoPlayActivity.this, 0);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onPermissionDenied() {
                                    MPermissionUtils.showTipsDialog(QXShortVideoPlayActivity.this);
                                }
                            });
                    break;
                case "END":
                    showToast("活动已结束！", 4);
                    break;
                default:
                    showToast("活动未开始！", 4);
                    break;
            }

        }
    }
}
