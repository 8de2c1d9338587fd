/*
 * Shows a popup of share targets. Tapping one dismisses the popup, builds a link from the backend
 * base URL with type and id, and hands it to Umeng's ShareAction for that platform, together with
 * the title, the description and an optional cover. All content is fixed at construction, so one
 * board shares one item.
 */
package com.elledor.webtv.commonlib.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import razerdp.basepopup.BasePopupWindow;

/**
 * The share board: a bottom sheet of platforms. A platform shares the content's link (type and id
 * on the backend) with its title, description and cover; a successful share posts
 * Event.shareSuccess.
 */
public class MShareBoard extends BasePopupWindow {

    /**
     * Used as the context of the thumbnail image, as the host of the ShareAction and as the
     * context of the success toast.
     */
    private final Activity activity;
    private final String id;
    private final String title;
    private final String cover;
    private final String desc;
    /**
     * Written into the link's query as a plain number.
     */
    private final int type;

    /** The view that dismisses the board (the dimmed area); set while the content is created. */
    private View background;

    /** The last argument is false for both callers; the board has no other form. */
    public MShareBoard(Activity activity, String id, String title, String cover, String desc, int type, boolean flag) {
        super(activity);
        this.activity = activity;
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.desc = desc;
        this.type = type;
    }

    public void showBoard() {
        showPopupWindow();
    }

    @Override
    public View onCreateContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_share_board, null);
        // getClickToDismissView returns this field, so it stays null until this method has run.
        background = view.findViewById(R.id.share_board_bg);
        // Each platform button calls share with its SHARE_MEDIA constant; the cancel button only
        // dismisses.
        view.findViewById(R.id.share_wechat).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        view.findViewById(R.id.share_moments).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        view.findViewById(R.id.share_qq).setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        view.findViewById(R.id.share_qzone).setOnClickListener(v -> share(SHARE_MEDIA.QZONE));
        view.findViewById(R.id.share_sina).setOnClickListener(v -> share(SHARE_MEDIA.SINA));
        view.findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public View getClickToDismissView() {
        return background;
    }

    private void share(SHARE_MEDIA platform) {
        // The popup is closed before the share starts, so it is gone whatever the outcome.
        dismiss();
        // Example: type 2 and id "42" give the base URL followed by share?type=2&id=42; the id is
        // appended without encoding.
        UMWeb web = new UMWeb(EasyHttp.getBaseUrl() + "share?type=" + type + "&id=" + id);
        web.setTitle(title);
        web.setDescription(desc);
        // Only a cover that passes StringUtils.isNotEmpty becomes the thumbnail; otherwise the
        // link is shared without one.
        if (StringUtils.isNotEmpty(cover)) {
            web.setThumb(new UMImage(activity, cover));
        }
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Runs from Umeng's success callback: a short toast, then a new shareSuccess
                // instance for subscribers on BusFactory's bus.
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                BusFactory.getBus().post(new Event.shareSuccess());
            }
        }).share();
    }
}
