/*
 * Sends a count request for one news item and only logs the outcome. count issues an asynchronous
 * GET carrying the news id, the configured site name and a fixed site id. The callback writes
 * success or failure to the log and tells the presenter nothing.
 */
package com.ixnevex.cloud.webtv.yunshang.news.titlenews;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonString;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class TitleNewsModel implements TitleNewsContract.TitleNewsModel {


    private TitleNewsPresenter mPresenter;
    public TitleNewsModel(TitleNewsPresenter presenter){
        this.mPresenter=presenter;
    }
    @Override
    public void count(String id) {

        // The request is asynchronous, so count returns before the server answers. Tagging it with
        // the app context lets pending calls be cancelled together by that tag.
        OkHttpUtils.get()
                .url("http://appconfig.example/App_Config/news/NewsCount")
                .addParams("newsId",id).addParams("tagName",ChannelConfig.SITE_NAME).addParams("siteId",String.valueOf(187))
                .tag(ContextUtilts.getInstance().getmContext())//tag,请求的标识
                .build()
                .execute(new GenericsCallback<JsonString>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call,Exception e,int id) {
                        // A cancelled call also lands here, and skipping it keeps deliberate
                        // cancellation out of the error log.
                        if(!call.isCanceled()) {
                            Log.e("error_http",""+e.getMessage());
                        }
                    }
                    @Override
                    public void onResponse(JsonString response,int id) {
                        if(response.getCode()==200){
                            Log.i("count","count success");
                        }else{
                            Log.i("count","count error");
                        }
                    }

                });

    }


}
