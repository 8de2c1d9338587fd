// Stand-in for weavey LoadingLayout (shows its content, or an empty, error, no-network or loading page).
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elledor.webtv.commonlib.R;

/**
 * A FrameLayout around the content given in the layout. Status 0 shows the content; 1 the empty
 * page, 2 the error page (image, text, reload button), 3 the no-network page (text, reload
 * button) and 4 the loading page each hide it. The reload buttons call the OnReloadListener.
 * The pages' views carry the ids of values/stubs_views.xml (loading_*).
 */
public class LoadingLayout extends FrameLayout {

    /**
     * The weavey library also names Empty (1) and No_Network (3); in this stub those two statuses
     * have no constant.
     */
    public static final int Success = 0;
    public static final int Error = 2;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final TextView emptyText;
    private final ImageView errorImage;
    private final TextView errorText;
    private final Button errorReload;
    private final TextView noNetworkText;
    private final Button noNetworkReload;
    /** Pages by status; index 0 (content) has none. */
    private final View[] pages = new View[5];
    private OnReloadListener reloadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyText = newText(R.id.loading_empty_text);
        pages[1] = newPage(R.id.loading_empty, emptyText);
        errorImage = new ImageView(context);
        errorImage.setId(R.id.loading_error_image);
        errorText = newText(R.id.loading_error_text);
        errorReload = newReloadButton(R.id.loading_reload_btn);
        pages[2] = newPage(R.id.loading_error, errorImage, errorText, errorReload);
        noNetworkText = newText(R.id.loading_no_network_text);
        noNetworkReload = newReloadButton(R.id.loading_no_network_reload_btn);
        pages[3] = newPage(R.id.loading_no_network, noNetworkText, noNetworkReload);
        ProgressBar progress = new ProgressBar(context);
        progress.setId(R.id.loading_progress);
        pages[4] = newPage(R.id.loading_loading, progress);
    }

    /** Shows the content (0) or the page of the status: 1 empty, 2 error, 3 no network, 4 loading. */
    public void setStatus(int status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isPage = false;
            for (View page : pages) {
                isPage |= page == child;
            }
            boolean visible = isPage ? child == pages[status] : status == Success;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    /** Sets the text of the reload buttons. */
    public void setReloadButtonText(String text) {
        errorReload.setText(text);
        noNetworkReload.setText(text);
    }

    /** Sets the image of the error page. */
    public void setErrorImage(int resId) {
        errorImage.setImageResource(resId);
    }

    /** Sets the text of the error page. */
    public void setErrorText(String text) {
        errorText.setText(text);
    }

    /** Sets the text of the empty page. */
    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    /** Sets the text of the no-network page. */
    public void setNoNetworkText(String text) {
        noNetworkText.setText(text);
    }

    private TextView newText(int id) {
        TextView text = new TextView(getContext());
        text.setId(id);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private Button newReloadButton(int id) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setOnClickListener(v -> {
            if (reloadListener != null) {
                reloadListener.onReload(v);
            }
        });
        return button;
    }

    private View newPage(int id, View... views) {
        LinearLayout page = new LinearLayout(getContext());
        page.setId(id);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        for (View view : views) {
            page.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        page.setVisibility(GONE);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }
}
