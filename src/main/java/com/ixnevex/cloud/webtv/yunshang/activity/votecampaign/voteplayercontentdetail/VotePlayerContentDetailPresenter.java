/*
 * Loads one article of a contest player and chooses which of three bean shapes to decode it into.
 * contentDetailHttpInvoke sends the player and article ids and receives the reply as raw text. It
 * looks for nested object arrays in that text before parsing: their presence selects
 * ArticleDetailBeanOne, Two or Three. The first list item then goes to the matching showSuccess
 * method of the view. An empty body goes to showEmpty, and a failed request goes to showError.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.votecampaign.voteplayercontentdetail;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.ArticleDetailBeanOne;
import com.ixnevex.cloud.webtv.yunshang.entity.ArticleDetailBeanThree;
import com.ixnevex.cloud.webtv.yunshang.entity.ArticleDetailBeanTwo;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VotePlayerContentDetailPresenter implements VotePlayerContentDetailContract.VotePlayerContentDetailPresenter {

    /**
     * Set only by the constructor and used by every callback of the request.
     */
    private VotePlayerContentDetailContract.VotePlayerContentDetailView contentDetailView;


    public VotePlayerContentDetailPresenter(VotePlayerContentDetailContract.VotePlayerContentDetailView contentDetailView) {
        this.contentDetailView = contentDetailView;
    }

    @Override
    public void start() {
        contentDetailView.init();
    }


    @Override
    public void contentDetailHttpInvoke(String playerId, String article) {
        // The second argument is sent as articleId. A plain StringCallback is used because the
        // bean type is known only after the text has been inspected.
        OkHttpUtils.get().url(MyConfig.HttpCodeUrl).addParams("method", "getActivityPlayerArticleDetail")
                .addParams("SiteID", String.valueOf(187))
                .addParams("playerId", playerId)
                .addParams("articleId", article)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("选手作品详情错误信息:", (e.getMessage() == null ? "空" : e.getMessage()));
                        contentDetailView.showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("@@@@@@@@@@@", response);
                        if (StringUtils.isNotEmpty(response)) {
                            // The article layout is chosen by which nested arrays the JSON contains
                            if (response.contains("content\":[{")) {
                                // Checked only after the content array has matched. Both arrays
                                // give Three, and content alone gives Two. For example, a body
                                // with "content":[{...}] and "imagepath":[] gives Two, because an
                                // empty array does not match the pattern. The match is on exact
                                // text, so the colon and bracket must follow the key directly.
                                if (response.contains("imagepath\":[{")) {
                                    Type type = new TypeToken<ArrayList<ArticleDetailBeanThree>>() {
                                    }.getType();
                                    List<ArticleDetailBeanThree> beanList = new Gson().fromJson(response, type);
                                    // The content array matched above sits in an item, so the list
                                    // is not empty here.
                                    contentDetailView.showSuccessThree(beanList.get(0));
                                } else {
                                    Type type = new TypeToken<ArrayList<ArticleDetailBeanTwo>>() {
                                    }.getType();
                                    List<ArticleDetailBeanTwo> beanList = new Gson().fromJson(response, type);
                                    // Here too the matched content array lies inside an item, so
                                    // index 0 exists.
                                    contentDetailView.showSuccessTwo(beanList.get(0));
                                }
                            } else {
                                // Reached when neither nested array matched. This covers both a
                                // plain article and a top-level "[]".
                                Type type = new TypeToken<ArrayList<ArticleDetailBeanOne>>() {
                                }.getType();
                                List<ArticleDetailBeanOne> beanList = new Gson().fromJson(response, type);
                                // A body of "[]" has no article and shows the empty state.
                                if (beanList.isEmpty()) {
                                    contentDetailView.showEmpty();
                                } else {
                                    contentDetailView.showSuccessOne(beanList.get(0));
                                }
                            }
                        } else {
                            // Reached when StringUtils.isNotEmpty rejects the body.
                            contentDetailView.showEmpty();
                        }

                    }
                });
    }

}
