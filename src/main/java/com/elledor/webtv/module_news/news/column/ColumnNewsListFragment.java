/*
 * Shows the column entries for one section id as a list, and opens the column screen with its id,
 * cover and title when an entry is tapped. onCreate reads the section id and layout type from the
 * arguments. initView builds the presenter and adapter, then starts the first load. The presenter
 * asks the model, and the model's HTTP callback comes back through the presenter into showItems,
 * showEmpty or showError, which switch the LoadingLayout state. setListeners dereferences the
 * presenter and adapter that initView creates, so it relies on initView having run first.
 */
package com.elledor.webtv.module_news.news.column;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.commonlib.entity.news.UnionBean;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ColumnNewsListFragment extends BaseFragment implements ColumnNewsListContract.ColumnNewsListView {
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    private ColumnNewsListPresenter presenter;
    private String sectionId;
    // 0 selects news_item_column_list, any other value news_item_column_list2
    private int type;
    /**
     * The adapter is built over this same list object, so showItems must refill it in place rather
     * than assign a new list, or the adapter would keep showing the old one.
     */
    private List<UnionBean> beans = new ArrayList<>();
    private CommonAdapter<UnionBean> adapter;

    /**
     * Uses type 0, the news_item_column_list row layout. The values go into the arguments, so a
     * fragment the system recreates reads them again.
     */
    public static ColumnNewsListFragment newInstance(String sectionId) {
        ColumnNewsListFragment columnNewsFragment = new ColumnNewsListFragment();
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putInt("type", 0);
        columnNewsFragment.setArguments(args);
        return columnNewsFragment;
    }

    /**
     * Any non-zero type picks the news_item_column_list2 row layout in initView; for example, 1
     * and 5 both give that layout.
     */
    public static ColumnNewsListFragment newInstanceWithType(String sectionId, int type) {
        ColumnNewsListFragment columnNewsFragment = new ColumnNewsListFragment();
        Bundle args = new Bundle();
        args.putString("sectionId", sectionId);
        args.putInt("type", type);
        columnNewsFragment.setArguments(args);
        return columnNewsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment not built by one of the factories, and this line
        // would then throw a NullPointerException.
        setSectionId(getArguments().getString("sectionId"));
        setType(getArguments().getInt("type"));
    }

    @Override
    public void setListeners() {
        // A reload repeats the request for the sectionId stored in onCreate, and shows the loading
        // text on the button until showItems puts back the retry text.
        loadMask.setOnReloadListener(view -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.loadNews(sectionId);
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes beans directly, which matches the rows because the adapter
                // renders that same list; the id is turned into a string by concatenating it with
                // an empty string.
                bundle.putString("id", beans.get(position).getId() + "");
                bundle.putString("cover", beans.get(position).getLogo());
                bundle.putString("title", beans.get(position).getName());
                RouterManager.navigate("/news/column", bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout params from the XML are not applied against the
        // container, which is why the lint warning is suppressed.
        return inflater.inflate(R.layout.news_fragment_column_list, null);
    }

    @Override
    public void initView() {
        // The mask is set to Loading before the request starts, so the list stays hidden until a
        // result switches the state.
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new ColumnNewsListPresenter(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireNonNull makes a detached fragment fail at once here, instead of failing later
        // with a null context.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(getContext()), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getContext(), R.drawable.news_item_leader_divider)));
        recycleView.addItemDecoration(dividerItemDecoration);
        int layout;
        if (type == 0) {
            layout = R.layout.news_item_column_list;
        } else {
            layout = R.layout.news_item_column_list2;
        }
        adapter = new CommonAdapter<UnionBean>(getContext(), layout, beans) {
            @Override
            public void convert(ViewHolder holder, UnionBean item, int position) {
                holder.setText(R.id.title, item.getName());
                RoundedImageView cover = holder.getView(R.id.cover);
                // Glide.with(this fragment) ties the image request to the fragment's lifecycle,
                // and cover_large_default is shown both while loading and when the logo cannot be
                // loaded.
                Glide.with(ColumnNewsListFragment.this).load(item.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
            }
        };
        recycleView.setAdapter(adapter);
        // This is the only automatic load; later loads come only from the reload listener.
        presenter.loadNews(sectionId);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentDestroy() {

    }

    @Override
    public void onFragmentDetach() {

    }

    @Override
    public void showItems(List<UnionBean> beanList) {
        // This restores the retry text that a reload replaced with the loading text.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Clearing and then adding replaces the whole list, and notifyDataSetChanged rebinds every
        // row, since no per-item changes are tracked.
        beans.clear();
        beans.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // The text is set before the state changes, so the error view shows the new message when
        // it appears.
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showSuccess(String msg) {
        loadMask.setNoNetworkText(msg);
        loadMask.setStatus(3);
    }

    @Override
    public void showEmpty(String msg) {
        loadMask.setEmptyText(msg);
        loadMask.setStatus(1);
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
