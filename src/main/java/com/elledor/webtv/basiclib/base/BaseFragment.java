/*
 * Base for pages: onCreateView builds and binds the view and runs the init hooks. Three conditions
 * (view exists, fragment resumed, user-visible hint) become visibility callbacks. Each lifecycle
 * method and setUserVisibleHint updates its flag and calls updateVisibility, which reports only
 * changes. The other lifecycle methods pass on to overridable hooks.
 */
package com.elledor.webtv.basiclib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * A page: onCreateView takes the view from createView, binds it, then runs initView, initData and
 * setListeners. The visibility hooks follow the user-visible hint while the view exists and the
 * fragment is resumed: onFirstVisible the first time, onVisible after that, onInvisible when it
 * goes.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * viewCreated, resumed and the hint together decide visibility; shown remembers what was last
     * reported, so each change is reported once.
     */
    private boolean viewCreated;
    private boolean resumed;
    private boolean shown;
    /**
     * Never set back to true, so onFirstVisible runs once per fragment instance, even if the view
     * is later rebuilt.
     */
    private boolean firstVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
        initData();
        setListeners();
        // Set only after the hooks, so onFirstVisible never runs before views are bound and
        // listeners set.
        viewCreated = true;
        updateVisibility();
        return view;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView();

    public void initData() {
    }

    public abstract void setListeners();

    public void onFirstVisible() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    /** Runs when the fragment resumes. */
    public void onFragmentResume() {
    }

    /** Runs when the fragment is destroyed. */
    public void onFragmentDestroy() {
    }

    /** Runs when the fragment leaves its activity. */
    public void onFragmentDetach() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; viewCreated false keeps anything from being
        // reported then, and onCreateView reports later.
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Visibility is updated before onFragmentResume, so a page becoming visible gets
        // onFirstVisible or onVisible first.
        updateVisibility();
        onFragmentResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A destroyed view counts as invisible, so a shown page gets onInvisible here.
        viewCreated = false;
        updateVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onFragmentDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onFragmentDetach();
    }

    private void updateVisibility() {
        // Example: a page with hint false resumes with its view, so visible is false, equal to
        // shown, and nothing runs. When the hint turns true, shown becomes true and onFirstVisible
        // runs. A pause then gives onInvisible, and the next resume gives onVisible.
        boolean visible = viewCreated && resumed && getUserVisibleHint();
        if (visible == shown) {
            return;
        }
        shown = visible;
        if (!visible) {
            onInvisible();
        } else if (firstVisible) {
            firstVisible = false;
            onFirstVisible();
        } else {
            onVisible();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * type picks the toast's style in the maker's app (callers pass 4); here every style is the
     * plain short toast.
     */
    public void showInfo(String msg, int type) {
        showToast(msg);
    }
}
