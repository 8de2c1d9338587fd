/*
 * Loads the item list for one section and hands the outcome to the presenter. getDatas issues an
 * async GET with type 0, and the presenter receives either the list through setDatas or one
 * setError call with a code and message. Code 0 follows a network failure and code 1 an unexpected
 * response code. Code 2 follows an empty result, whether that is a 200 with no items or a 202.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class GovernmentListModel implements GovernmentListContract.GovernmentListModel {

    /**
     * Set once in the constructor, and every result of getDatas is reported through it.
     */
    private GovernmentListPresenter mPresenter;

    public GovernmentListModel(GovernmentListPresenter presenter){
        this.mPresenter=presenter;
    }
    @Override
    public void getDatas(String sectionId) {

        // The section id goes under the parameter name setions, while site id, site name and type
        // are fixed, so only the section changes between calls.
        OkHttpUtils.get()
                .url("http://appconfig.example/App_Config/news/subSection")
                .addParams("siteId","187")
                .addParams("tagName",ChannelConfig.SITE_NAME)
                .addParams("type","0")
                .addParams("setions",sectionId)
                .tag(ContextUtilts.getInstance().getmContext())//tag,请求的标识
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call,Exception e,int id) {
                        // Cancelled calls are dropped, so cancelling the request by its tag
                        // produces no setError callback.
                        if(!call.isCanceled()) {
                            Log.e("error_http",""+e.getMessage());
                            mPresenter.setError(0,"网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion response,int id) {
                        if(response.getCode()==200){
                            // A 200 with a null or empty list counts as no content; for example,
                            // data of size 0 goes to setError(2, ...) rather than setDatas.
                            if(response.getData()!=null&&response.getData().size()>0){
                                mPresenter.setDatas(response.getData());
                            }else{
                                mPresenter.setError(2,"暂无任何内容！");
                            }

                        }else if(response.getCode()==202){
                            mPresenter.setError(2,"暂无任何内容！");
                        }else{
                            mPresenter.setError(1,"解析出错，加载失败！");
                        }
                    }

                });

    }
}
