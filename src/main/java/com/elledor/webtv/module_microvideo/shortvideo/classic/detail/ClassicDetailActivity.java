/*
 * Shows the detail screen for one classic program: an intent id drives a program request, and the
 * program's flags decide which tabs appear and whether the question bar is shown. A ClassicNotice
 * event delivered on the event bus supplies the stream URL and type, and the activity sets up the
 * player from it. The activity is the view of the presenter it builds in initData, and the
 * presenter's results come back through the showProgram, showInfo, showCommentSuccess and
 * showError callbacks. Player pause, resume and release, plus bus registration, follow the
 * activity lifecycle.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.avos.avoscloud.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.NotchSizeUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramBean;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramNoticeBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.classic.detail.comment.ClassicCommentFragment;
import com.elledor.webtv.module_microvideo.shortvideo.classic.detail.introduction.ClassicIntroductionFragment;
import com.elledor.webtv.module_microvideo.shortvideo.classic.detail.live.ClassicLiveFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through the router at this path; initData reads the extras "id", "title", "isLive",
 * "status" and "isAuto" from the launching intent.
 */
@Route(path = "/micro/classic_detail")
public class ClassicDetailActivity extends BaseActivity implements ClassicDetailContract.ClassicDetailView {

    @BindView(R2.id.video_player)
    public QYVideoPlayer videoPlayer;
    @BindView(R2.id.pro_title)
    public TextView proTitle;
    @BindView(R2.id.hit_num)
    public TextView hitNum;
    @BindView(R2.id.send_btn)
    public TextView sendBtn;
    @BindView(R2.id.comment)
    public EditText comment;
    @BindView(R2.id.bottom_layout)
    public RelativeLayout bottomLayout;
    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.follow_btn)
    public ImageButton followBtn;

    /**
     * Stays null until showProgram runs, so the keyboard listener and the share button check it
     * before use.
     */
    private ClassicProgramBean program;

    private String contentId;
    private String title;
    /**
     * Written only by the keyboard listener, where it holds the number of enabled tabs rather than
     * a tab position.
     */
    private int tabIndex;
    private boolean isLive;
    private int status;
    /**
     * Controls whether a playable notice starts at once; it defaults to true when the intent has
     * no "isAuto" extra.
     */
    private boolean isAuto;
    /**
     * Starts from the program's server count in showProgram, then rises by one on each
     * follow-button tap.
     */
    private int likeCount;

    private ClassicDetailPresenter presenter;

    private MBadgeView badgeView;

    private boolean hasNotch;

    /**
     * Runs on the main thread because it touches the player. It receives events only between the
     * register call in initData and the unregister call in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(Event.ClassicNotice notice){
        if(notice != null){
            ClassicProgramNoticeBean noticeBean = notice.getNotice();
            if(videoPlayer == null){
                return;
            }else {
                // A null URL becomes an empty string, so setUp always gets a non-null path.
                videoPlayer.setUp(noticeBean.getUrl() == null ? "" : noticeBean.getUrl(), false,"");
            }
            if(noticeBean.getType().equals("LIVE")){
                videoPlayer.setMode(QYVideoPlayer.PlayMode.LIVE);
                videoPlayer.setPlayEnabled(true);
                // For a live notice, time decides the outcome: inside the start–end window it can
                // auto-play, before the start it shows the forecast cover, and after the end it
                // shows the ended cover. In both non-window cases play is disabled.
                if(DateUtils.isNowBetween(noticeBean.getStartTime(),noticeBean.getEndTime())){
                    if(isAuto){
                        videoPlayer.getStartButton().performClick();
                    }
                }else if(DateUtils.isFuture(noticeBean.getStartTime())){
                    ImageView thumbImageView = new ImageView(this);
                    thumbImageView.setImageResource(R.drawable.micro_classic_live_forecast_cover);
                    videoPlayer.setThumbImageView(thumbImageView);
                    videoPlayer.setPlayEnabled(false);
                }else {
                    ImageView thumbImageView = new ImageView(this);
                    thumbImageView.setImageResource(R.drawable.micro_classic_live_end_cover);
                    videoPlayer.setThumbImageView(thumbImageView);
                    videoPlayer.setPlayEnabled(false);
                }
            }else {
                // Any other type plays as a normal video, and auto-start follows the same isAuto
                // flag.
                videoPlayer.setMode(QYVideoPlayer.PlayMode.NORMAL);
                videoPlayer.setPlayEnabled(true);
                if (isAuto){
                    videoPlayer.getStartButton().performClick();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.micro_activity_classic_detail;
    }

    @Override
    public void initData() {
        // The mask stays in the loading state until showProgram or showInfo replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        BusFactory.getBus().register(this);
        presenter = new ClassicDetailPresenter(this);
        // A translucent status bar is requested only on screens without a notch and above KitKat;
        // notched screens keep the default bar.
        hasNotch = NotchSizeUtil.hasNotch(this);
        if (!hasNotch) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        contentId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        isLive = getIntent().getBooleanExtra("isLive", false);
        status = getIntent().getIntExtra("status", 0);
        isAuto = getIntent().getBooleanExtra("isAuto", true);

        // Status 1 and 2 only show a toast, and any other value shows nothing. The program request
        // is sent in every case.
        switch (status){
            case 1:
                showToast("节目尚未开始！");
                break;
            case 2:
                showToast("节目已结束！");
                break;
        }
        presenter.loadProgram(contentId);
    }

    @Override
    public void showProgram(ClassicProgramBean program) {
        // The reload text is reset here because the reload listener changes it to a loading
        // message.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        this.program = program;
        likeCount = program.getLove();

        // The badge is created once and rebound on later reloads, so a retry does not stack a
        // second badge on the button.
        if (badgeView == null) {
            badgeView = new MBadgeView(ClassicDetailActivity.this);
        }
        badgeView.bindTarget(followBtn).setBadgeNumber(likeCount);

        proTitle.setText(program.getName());
        hitNum.setText(StringUtils.formatCount(program.getHits() + "") + "人学习");

        List<String> titleList = new ArrayList<>();
        //Fragment数组用于显示各栏内容
        List<Fragment> fragmentList = new ArrayList<>();
        // Tabs are added in the order programme, questions, guests, each only when its flag is 1.
        // For example, with flags notice 0, questions 1 and desc 1, the questions tab is at
        // position 0 and the guests tab at 1.
        if(program.getIsNotice() == 1){
            titleList.add("节目");
            fragmentList.add(ClassicLiveFragment.newInstance(program.getName(), "" + program.getId(), isLive, status));
        }
        if(program.getIsQuestions() == 1){
            // The comment input bar is tied to the questions flag, so it is hidden whenever the
            // questions tab is absent.
            bottomLayout.setVisibility(View.VISIBLE);
            titleList.add("留言");
            fragmentList.add(ClassicCommentFragment.newInstance(program.getName(), "" + program.getId()));
        }else{
            bottomLayout.setVisibility(View.GONE);
        }
        if(program.getIsDesc() == 1){
            titleList.add("嘉宾");
            fragmentList.add(ClassicIntroductionFragment.newInstance(program));
        }

        // A new adapter and fragment set are built on every successful load, including after a
        // retry.
        final Adapter adapter = new Adapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        ImageView imageView = new ImageView(this);

        // The cover loads asynchronously into a new ImageView, which becomes the player's
        // thumbnail. The default cover is used both while loading and on failure.
        Glide.with(this)
                .load(program.getCover())
                .apply(new RequestOptions().centerCrop()
                        .placeholder(R.drawable.cover_normal_default)
                        .error(R.drawable.cover_normal_default))
                .into(imageView);

        videoPlayer.setThumbImageView(imageView);

        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(true);

        // The player starts with an empty URL; the real stream is set when a ClassicNotice event
        // arrives.
        videoPlayer.setUp("", true, "");
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(ClassicDetailActivity.this, true, true);
            }
        });
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's back button first leaves fullscreen. It closes the activity only
                // when there was no fullscreen to leave.
                if (!GSYVideoManager.backFromWindowFull(ClassicDetailActivity.this)) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        immersionBar.setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                if(program == null){
                    return;
                }
                //弹出键盘时切换到最后一个标签
                if(isPopup){
                    // The count of enabled tabs picks the tab to show, at count minus one. For
                    // example, all three flags at 1 give 3, which selects tab 2. A count of 0
                    // selects nothing.
                    tabIndex = 0;
                    if(program.getIsNotice() == 1){
                        tabIndex++;
                    }
                    if(program.getIsDesc() == 1){
                        tabIndex++;
                    }
                    if(program.getIsQuestions() == 1){
                        tabIndex++;
                    }
                    switch (tabIndex){
                        case 0:
                            break;
                        case 1:
                            tabLayout.setCurrentTab(0);
                            break;
                        case 2:
                            tabLayout.setCurrentTab(1);
                            break;
                        case 3:
                            tabLayout.setCurrentTab(2);
                            break;
                    }
                }
            }
        })
        .statusBarColor(R.color.black)
        .statusBarDarkFont(false)
        .init();
    }

    @Override
    public void initListener() {
        // A retry repeats the same request with the id from the intent, and showProgram or
        // showInfo sets the mask state again.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                presenter.loadProgram(contentId);
            }
        });
        followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge goes up before the request is sent. The model's like callbacks only
                // log, so the shown count stays raised whether the request succeeds or fails.
                likeCount++;
                if (badgeView == null) {
                    badgeView = new MBadgeView(ClassicDetailActivity.this);
                }
                badgeView.bindTarget(followBtn).setBadgeNumber(likeCount);

                // The like request uses the intent id, not the id from the loaded program.
                presenter.likeProgram(contentId);
            }
        });
    }

    @Override
    public void showInfo(String reason) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        // The image choice depends on the message text: a reason containing "暂无", as the model
        // sends for an empty result, shows the empty image, and any other reason shows the error
        // image.
        loadMask.setErrorImage(reason.contains("暂无") ? R.drawable.empty_content : R.drawable.error_content);
        loadMask.setErrorText(reason);
    }

    @Override
    public void logInfo(String reason) {
        LogUtil.log.i(reason);
    }

    @Override
    public void showCommentSuccess(String reason) {
        // Closes the loading dialog that the send path opens before it submits a question.
        dismissLoading();
        // Clears the input only after the server accepts the question, so on failure the text
        // stays in place for another try.
        comment.setText("");
        showToast(reason);
    }

    @Override
    public void showError(String reason) {
        dismissLoading();
        showToast(reason);
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The play mode is read through a static getter. A live stream is restarted rather than
        // resumed: in fullscreen through the start button, otherwise through startPlayLogic.
        if(QYVideoPlayer.getPlayMode() == QYVideoPlayer.PlayMode.LIVE){
            if(videoPlayer.isIfCurrentIsFullscreen()){
                videoPlayer.getStartButton().performClick();
            }else {
                videoPlayer.startPlayLogic();
            }
        }else {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player and stops bus delivery, so no notice event can reach the activity after
        // it is destroyed.
        videoPlayer.release();
        BusFactory.getBus().unregister(this);
    }

    /**
     * Handles clicks from both the share button and the send button.
     */
    @OnClick({R2.id.share_btn, R2.id.send_btn})
    public void onClick(View view) {
        int id = view.getId();
        // Share waits for the program, whose cover and description it sends.
        if (id == R.id.share_btn && program != null) {
            MShareBoard shareDialog = new MShareBoard(ClassicDetailActivity.this, contentId, title, program.getCover(), program.getDesc(), 29, false);
            shareDialog.showBoard();
        } else if (id == R.id.send_btn) {
            // An empty input only shows a prompt and does not start the login check.
            if(StringUtils.isNotEmpty(comment.getText().toString())){
                // The login check reports back through a callback. Only a logged-in user's name
                // and mobile go with the question; otherwise the login screen opens.
                CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onLoginResult(boolean isLogin) {
                        if(isLogin){
                            String mobile = CommonUtils.getInstance().getMobile();
                            String name = CommonUtils.getInstance().getUserName();

                            showLoading();
                            presenter.submitQuestion(name, mobile, comment.getText().toString(), contentId);
                            // Hides the keyboard after submitting, which also stops the keyboard
                            // listener from switching tabs.
                            hideSoftInput(comment.getWindowToken());
                        }else {
                            RouterManager.toLogin(ClassicDetailActivity.this, 0);
                            showToast("尚未登录或登录已失效！");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showError(msg);
                    }
                });
            }else {
                showToast("请输入您的提问！");
            }
        }
    }

    /**
     * Holds two parallel lists filled together in showProgram: the title at each index labels the
     * fragment at that index. The page count comes from the fragment list.
     */
    public class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public Adapter(FragmentManager fm, List<Fragment> fragments, List<String> titles){
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    /**
     * Returns null; the presenter this screen uses is created directly in initData.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

}
