/*
 * Presenter for a single contest player's page, which fetches the player's article list and can
 * cast a vote for that player. Each method sends a GET to MyConfig.HttpCodeUrl with a "method"
 * parameter and decodes the JSON in a typed callback. The result then goes to a method of
 * VotePlayerView. The view reference from the constructor is the only state, and start just calls
 * init on it.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.votecampaign.voteplayerdetail;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.VoteInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.VotePlayerDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VotePlayerPresenter implements VotePlayerContract.VotePlayerPresenter {

    /**
     * Set once by the constructor, and every callback reports to it.
     */
    private VotePlayerContract.VotePlayerView votePlayerView;

    public VotePlayerPresenter(VotePlayerContract.VotePlayerView votePlayerView) {
        this.votePlayerView = votePlayerView;
    }

    @Override
    public void start() {
        votePlayerView.init();
    }

    @Override
    public void voteplayerDetailHttpInvoke(String playId) {
        // Only the player id is sent. The request carries no activity id and no user name.
        OkHttpUtils.get().url(MyConfig.HttpCodeUrl).addParams("method", "getActivityPlayerArticleList")
                .addParams("SiteID", String.valueOf(187))
                .addParams("playerId", playId)
                .build()
                .execute(new VotePlayerDetailCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A null exception message is replaced by a fixed placeholder, so the log
                        // call always gets text.
                        Log.i("投票活动选手详情请求出错！", (e.getMessage() == null ? "空" : e.getMessage()));
                        votePlayerView.showError();
                    }

                    @Override
                    public void onResponse(List<VotePlayerDetailBean> response, int id) {
                        // A null result from an empty body and a "[]" list both end in showEmpty.
                        // Only failed requests, or exceptions thrown while parsing, reach
                        // showError.
                        if (response != null && response.size() > 0) {
                            votePlayerView.showSuccess(response);
                        } else {
                            votePlayerView.showEmpty();
                        }
                    }
                });
    }

    @Override
    public void voteForPlayer(String activityId, String playerName, String playerId) {
        // Builds the same vote request as VoteCamPaignPresenter.voteForPlayer, and
        // MyConfig.userName is read when the request is built.
        OkHttpUtils.get().url(MyConfig.HttpCodeUrl).addParams("method", "voteActivityPlayer")
                .addParams("SiteID", String.valueOf(187))
                .addParams("ActivityID", activityId)
                .addParams("PlayerID", playerId)
                .addParams("PlayerName", playerName)
                .addParams("UserName", MyConfig.userName)
                .build()
                .execute(new VoteInfoCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed vote is only logged. The view is not called.
                        Log.i("@@@@投票出错信息：", (e.getMessage() == null ? "空" : e.getMessage()));
                    }

                    @Override
                    public void onResponse(VoteInfoBean response, int id) {
                        // No null check is made, so showVoteInfo receives null when the body is
                        // empty.
                        votePlayerView.showVoteInfo(response);
                    }
                });
    }

    /**
     * Reads the body once, logs it and maps it onto VoteInfoBean for onResponse. It parses exactly
     * as the callback of the same name in VoteCamPaignPresenter does.
     */
    public abstract class VoteInfoCallBack extends Callback<VoteInfoBean> {

        @Override
        public VoteInfoBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            Log.i("@@@@@投票信息：", result);
            VoteInfoBean bean = new Gson().fromJson(result, VoteInfoBean.class);
            return bean;
        }
    }


    /**
     * Reads the body once, logs it and decodes it as a JSON array for voteplayerDetailHttpInvoke.
     */
    public abstract class VotePlayerDetailCallBack extends Callback<List<VotePlayerDetailBean>> {

        @Override
        public List<VotePlayerDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            Log.i("参赛选手详情@@@@@", result);
            // The anonymous TypeToken subclass keeps the ArrayList element type at runtime, so
            // Gson creates VotePlayerDetailBean items.
            Type type = new TypeToken<ArrayList<VotePlayerDetailBean>>() {
            }.getType();
            List<VotePlayerDetailBean> beanList = new Gson().fromJson(result, type);
            return beanList;
        }
    }
}
