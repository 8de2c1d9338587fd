/*
 * Shows a program's description as plain text. newInstance stores the ClassicProgramBean in the
 * arguments, onCreate reads it back, createView inflates the layout and initView fills its text
 * view.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic.detail.introduction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.microvideo.ClassicProgramBean;
import com.elledor.webtv.module_microvideo.R;

/**
 * 嘉宾: the program's description.
 */
public class ClassicIntroductionFragment extends BaseFragment {
    private ClassicProgramBean program;
    private View rootView;

    public static ClassicIntroductionFragment newInstance(ClassicProgramBean program) {
        ClassicIntroductionFragment fragment = new ClassicIntroductionFragment();
        Bundle args = new Bundle();
        // Stored in the arguments as Serializable, so a fragment recreated by the system still has
        // its program.
        args.putSerializable("program", program);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        program = (ClassicProgramBean) getArguments().getSerializable("program");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootView because initView looks up the text view in it.
        rootView = inflater.inflate(R.layout.micro_fragment_classic_introduction, null);
        return rootView;
    }

    /**
     * Uses rootView and program, so it depends on onCreate and createView having already run.
     */
    @Override
    public void initView() {
        ((TextView) rootView.findViewById(R.id.introduction)).setText(program.getDesc());
    }

    @Override
    public void setListeners() {
    }
}
