/*
 * Presenter for a vote-campaign screen. Each public method sends a GET to MyConfig.HttpCodeUrl,
 * and the "method" query parameter picks the server operation. A typed callback decodes the JSON
 * body in parseNetworkResponse, and its onResponse or onError then calls the matching success,
 * empty or error method on the view. The view reference given to the constructor is the only
 * state. The requests do not depend on each other, and nothing enforces an order between them. The
 * reply to scanActivity is only logged.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.votecampaign;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.OffLineCampaignDetailBean;
import com.ixnevex.cloud.webtv.yunshang.entity.VoteCampaignCatalogBean;
import com.ixnevex.cloud.webtv.yunshang.entity.VoteInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.VotePlayerBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class VoteCamPaignPresenter implements VoteCampaignContract.VoteCampaignPresenter {

    /**
     * Set once by the constructor and used by every callback. It is never replaced or cleared, so
     * replies that arrive late still call into the same view.
     */
    private VoteCampaignContract.VoteCampaignView voteCampaignView;

    public VoteCamPaignPresenter(VoteCampaignContract.VoteCampaignView voteCampaignView) {
        this.voteCampaignView = voteCampaignView;
    }

    @Override
    public void start() {
        voteCampaignView.init();
    }


    @Override
    public void getDetailHttpInvoke(String id) {
        // MyConfig.userName is read when the request is built, not when the reply arrives.
        OkHttpUtils.get().url(MyConfig.HttpCodeUrl).addParams("method", "getActivityDetails")
                .addParams("SiteID", String.valueOf(187))
                .addParams("ActivityID", id)
                .addParams("UserName", MyConfig.userName)
                .build()
                .execute(new VoteCampaignDetailCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A null exception message is replaced by a fixed placeholder, so the log
                        // call always gets text.
                        Log.i("VoteCampagin", (e.getMessage() == null ? "空" : e.getMessage()));
                        voteCampaignView.detailError();
                    }

                    @Override
                    public void onResponse(OffLineCampaignDetailBean response, int id) {
                        // Gson returns null for an empty body, so a reply with no JSON arrives
                        // here as null and shows the empty state instead of the detail.
                        if (response == null) {
                            voteCampaignView.showEmpty();
                        } else {
                            Log.i("投票报名活动", response.toString());
                            voteCampaignView.detailSuccess(response);
                        }
                    }
                });
    }


    /**
     * Reads the whole body once as a string, logs it and maps it onto OffLineCampaignDetailBean,
     * which is the value onResponse receives. The class is abstract, so each call site supplies
     * only onError and onResponse.
     */
    public abstract class VoteCampaignDetailCallBack extends Callback<OffLineCampaignDetailBean> {

        @Override
        public OffLineCampaignDetailBean parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            Log.i("@@@@投票活动", result);
            OffLineCampaignDetailBean bean = new Gson().fromJson(result, OffLineCampaignDetailBean.class);
            return bean;
        }
    }


    @Override
    public void getCatalogHttpInvoke(String id) {
        OkHttpUtils.get().url(MyConfig.HttpCodeUrl).addParams("method", "getActivityCatalog")
                .addParams("siteID", String.valueOf(187))
                .addParams("ActivityID", id)
                .build()
                .execute(new VoteCampaignCatalogCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("投票现场栏目出错信息;", (e.getMessage() == null ? "空" : e.getMessage()));
                        voteCampaignView.catalogError();
                    }

                    @Override
                    public void onResponse(List<VoteCampaignCatalogBean> response, int id) {
                        // Null and an empty list both count as failure. A body of "[]" parses to
                        // an empty list and calls catalogError, just as a network error does.
                        if (response != null && response.size() > 0) {
                            voteCampaignView.showCatalog(response);
                        } else {
                            voteCampaignView.catalogError();
                        }

                    }
                });
    }

    /**
     * Decodes a JSON array of catalog entries for getCatalogHttpInvoke. The body is read once and
     * is not logged, unlike the other callbacks.
     */
    public abstract class VoteCampaignCatalogCallBack extends Callback<List<VoteCampaignCatalogBean>> {

        @Override
        public List<VoteCampaignCatalogBean> parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds VoteCampaignCatalogBean items rather than untyped maps.
            Type type = new TypeToken<ArrayList<VoteCampaignCatalogBean>>() {
            }.getType();
            List<VoteCampaignCatalogBean> beanList = new Gson().fromJson(result, type);
            return beanList;
        }
    }


    @Override
    public void getPlayerListHttpInvoke(String id) {
        OkHttpUtils.get().url(MyConfig.HttpCodeUrl).addParams("method", "getActivityPlayerList")
                .addParams("siteID", String.valueOf(187))
                .addParams("activityId", id)
                .build()
                .execute(new VoteCampaignPlayerCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("参赛选手信息获取错误", (e.getMessage() == null ? "空" : e.getMessage()));
                        voteCampaignView.playerListError();
                    }

                    @Override
                    public void onResponse(List<VotePlayerBean> response, int id) {
                        // Unlike the catalog, only null is an error here. A body of "[]" gives an
                        // empty list, and that list is still passed to showPlayerList.
                        if (response != null) {
                            voteCampaignView.showPlayerList(response);
                        } else {
                            voteCampaignView.playerListError();
                        }

                    }
                });
    }

    /**
     * Reads the body once, logs it and decodes it as a list of VotePlayerBean through a TypeToken,
     * for getPlayerListHttpInvoke.
     */
    public abstract class VoteCampaignPlayerCallBack extends Callback<List<VotePlayerBean>> {
        @Override
        public List<VotePlayerBean> parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            Log.i("@@@@@@@参赛选手信息", result);
            Type type = new TypeToken<ArrayList<VotePlayerBean>>() {
            }.getType();
            List<VotePlayerBean> beanList = new Gson().fromJson(result, type);
            return beanList;
        }
    }


    @Override
    public void voteForPlayer(String activityId, String playerName, String playerId) {
        // A single vote carries the activity id, player id, player name and the current
        // MyConfig.userName.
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
                        // A failed vote is only logged. The view gets no call, so it is never told
                        // the vote did not go through.
                        Log.i("@@@@投票出错信息：", (e.getMessage() == null ? "空" : e.getMessage()));
                    }

                    @Override
                    public void onResponse(VoteInfoBean response, int id) {
                        // The bean is passed on without a null check, so showVoteInfo receives
                        // null when the body is empty.
                        voteCampaignView.showVoteInfo(response);
                    }
                });
    }

    /**
     * Reads the body once, logs it and maps it onto VoteInfoBean for the onResponse of
     * voteForPlayer.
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


    @Override
    public void scanActivity(String id) {
        // Sends the activity id to the getActivityCatalog operation and reads the reply as a plain
        // string. Both outcomes are only logged, and neither reaches the view.
        OkHttpUtils.get().url(MyConfig.HttpCodeUrl).addParams("method", "getActivityCatalog")
                .addParams("ActivityID", id)
                .addParams("siteId", String.valueOf(187))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("@@@@投票活动访问计数出错", (e.getMessage() == null ? "空" : e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("@@@@线下活动", response);
                    }
                });
    }

}
