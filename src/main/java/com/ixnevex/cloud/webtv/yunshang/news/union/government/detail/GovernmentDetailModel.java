/*
 * Fetches four blocks for a section, each by its own independent async GET, and routes each result
 * to a matching presenter callback. getTop feeds setTop or setTopError, and getMiddle feeds
 * setMiddle or setError. getBottom feeds setBottom or setBottomError, and getMeetingRoom feeds
 * getMeetingSuccess or getMeetingError. The methods share only the presenter, so they can be
 * called in any order and their responses may arrive in any order.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government.detail;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.ChannelConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonMeetingRoom;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonNotGather;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnion;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUnionRec;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class GovernmentDetailModel implements GovernmentDetailContract.GovernmentDetailModel {

    private GovernmentDetailPresenter mPresenter;

    public GovernmentDetailModel(GovernmentDetailPresenter presenter){
        this.mPresenter=presenter;
    }
    @Override
    public void getTop(String sections) {

        // The top request sends the sections value under the parameter sections, and its failures
        // reach the presenter as a message only, with no code.
        OkHttpUtils.get()
                .url("http://appconfig.example/App_Config/app/sectionsTop")
                .addParams("siteId","187")
                .addParams("tagName",ChannelConfig.SITE_NAME)
                .addParams("sections",sections)
                .tag(ContextUtilts.getInstance().getmContext())//tag,请求的标识
                .build()
                .execute(new GenericsCallback<JsonNotGather>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call,Exception e,int id) {
                        if(!call.isCanceled()) {
                            Log.e("error_http",""+e.getMessage());
                            mPresenter.setTopError("网络异常，加载轮播失败！");
                        }
                    }
                    @Override
                    public void onResponse(JsonNotGather response,int id) {
                        // The response code is not checked here, unlike the other blocks: any
                        // response with a non-empty data list reaches setTop, and a null or empty
                        // list gives setTopError.
                        if(response.getData()!=null&&response.getData().size()>0){
                            mPresenter.setTop(response.getData());
                        }else{
                            mPresenter.setTopError("error or no data!");
                        }
                    }

                });

    }

    @Override
    public void getMiddle(String sections) {
        // This is the same request as the section list but with type 1, and its result is routed
        // to setMiddle. Errors use codes 0 for a network failure, 1 for an unexpected code and 2
        // for no content.
        OkHttpUtils.get()
                .url("http://appconfig.example/App_Config/news/subSection")
                .addParams("siteId","187")
                .addParams("tagName",ChannelConfig.SITE_NAME)
                .addParams("type","1")
                .addParams("setions",sections)
                .tag(ContextUtilts.getInstance().getmContext())//tag,请求的标识
                .build()
                .execute(new GenericsCallback<JsonUnion>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call,Exception e,int id) {
                        // Cancelled calls produce no callback, so cancelling leaves the
                        // presenter's state untouched.
                        if(!call.isCanceled()) {
                            Log.e("error_http",""+e.getMessage());
                            mPresenter.setError(0,"网络异常，加载失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnion response,int id) {
                        // Code 202 is treated as no content, just like a 200 with an empty list.
                        if(response.getCode()==200){

                            if(response.getData()!=null&&response.getData().size()>0){
                                mPresenter.setMiddle(response.getData());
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

    @Override
    public void getBottom(String sections) {
        // The bottom request passes the section value as catalogID rather than sections.
        OkHttpUtils.get()
                .url("http://appconfig.example/App_Config/app/town")
                .addParams("siteId","187")
                .addParams("tagName",ChannelConfig.SITE_NAME)
                .addParams("catalogID",sections)
                .tag(ContextUtilts.getInstance().getmContext())
                .build()
                .execute(new GenericsCallback<JsonUnionRec>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure reports code 1, the same code as a non-200 response,
                        // so the presenter cannot tell the two apart by code alone.
                        if(!call.isCanceled()) {
                            Log.e("error_http",""+e.getMessage());
                            mPresenter.setBottomError(1,"网络异常，加载推荐内容失败！");
                        }
                    }

                    @Override
                    public void onResponse(JsonUnionRec response, int id) {
                        // Bottom errors carry 0 for an empty 200 and 1 for any other code or a network error.
                        if(response.getCode()==200){
                            if(response.getData()!=null&&response.getData().size()>0){
                                mPresenter.setBottom(response.getData());
                            }else{
                                mPresenter.setBottomError(0,"error or no data!");
                            }
                        }else{
                            mPresenter.setBottomError(1,"error or no data!");
                        }

                    }
                });
    }

    @Override
    public void getMeetingRoom(String catalogId) {
        // Meeting room data comes from a separate host and carries only the site id and catalogId,
        // without the site name or a request tag.
        OkHttpUtils.get()
                .url("http://meetings.example/metting/street")
                .addParams("siteId","187")
                .addParams("catalogId",catalogId)
                .build()
                .execute(new GenericsCallback<JsonMeetingRoom>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // There is no cancellation check here, so every failure, cancelled or not,
                        // ends in getMeetingError.
                        Log.e("error_http",""+e.getMessage());
                        mPresenter.getMeetingError();
                    }

                    @Override
                    public void onResponse(JsonMeetingRoom response, int id) {
                        // Non-null data is the only content check, so a 200 whose data is present
                        // but empty still goes to getMeetingSuccess.
                        if(response.getCode()==200&&response.getData()!=null){
                            mPresenter.getMeetingSuccess(response.getData());
                        }else{
                            mPresenter.getMeetingError();
                        }
                    }
                });
    }
}
