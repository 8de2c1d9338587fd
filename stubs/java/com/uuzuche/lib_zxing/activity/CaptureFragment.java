// Stand-in for lib_zxing (the scan screen: shows the layout named in its arguments and holds the camera while resumed).
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.uuzuche.lib_zxing.camera.CameraManager;

public class CaptureFragment extends Fragment {
    /** Argument key of the layout resource to show. */
    private static final String LAYOUT_ID = "layout_id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int layoutId = bundle == null ? -1 : bundle.getInt(LAYOUT_ID, -1);
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the camera is opened here: unlike lib_zxing, this stub shows no preview and decodes
        // no frames, so no AnalyzeCallback is ever called.
        CameraManager.get().openDriver();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraManager.get().closeDriver();
    }
}
