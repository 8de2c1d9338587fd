/*
 * Checks EasyHttp against a local BackendServer from AppTestCase. It covers a 200 response parsed
 * into the callback's type, a String callback given the whole body, non-200 codes passed to
 * onError with their code and message, and an unreachable host reported as a network error. Each
 * test hands EasyHttp a Result and blocks in await until the first callback arrives.
 */
package com.elledor.webtv.basiclib.utils.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.entity.user.ShoppingOrderBean;
import com.elledor.webtv.stubserver.BackendServer;
import com.ixnevex.cloud.webtv.yunshang.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** EasyHttp against the backend stand-in: typed data, the raw body, and each error path. */
public class EasyHttpTest extends AppTestCase {

    /** Collects what a callback was handed. */
    private static class Result<T> extends SimpleCallBack<T> {
        /**
         * Every callback is appended, so got.get(0) is the first answer, whether data or an
         * ApiException.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void onError(ApiException e) {
            got.add(e);
        }

        @Override
        public void onSuccess(T t) {
            got.add(t);
        }
    }

    private static Object await(Result<?> result) {
        // Needed because execute can return before the callback runs.
        waitFor(() -> !result.got.isEmpty());
        return result.got.get(0);
    }

    @Test
    public void code200GivesTheDataAsTheCallbacksType() {
        // The empty braces make an anonymous subclass, which records List<ShoppingOrderBean> as
        // its generic superclass where reflection can read it.
        Result<List<ShoppingOrderBean>> result = new Result<List<ShoppingOrderBean>>() {
        };
        EasyHttp.get("user/shop/orders").params("phone", "13800138000").params("page", "1").execute(result);
        List<?> orders = (List<?>) await(result);
        assertEquals(BackendServer.PAGE_SIZE, orders.size());
        assertTrue(((ShoppingOrderBean) orders.get(0)).getId().length() > 0);
    }

    @Test
    public void stringGivesTheWholeBodyAndPostSendsForm() {
        // The echo route answers with the request method and the decoded q parameter. The expected
        // text therefore proves a POST arrived with the space, the '+' and the non-ASCII
        // characters intact.
        server.route("echo", r -> BackendServer.ok(r.method + " " + r.param("q")));
        Result<String> result = new Result<String>() {
        };
        EasyHttp.post("echo").params("q", "新闻 1+2").execute(result);
        // A String callback gets the full envelope with code and msg, not only the data field.
        assertEquals("{\"code\":200,\"msg\":\"success\",\"data\":\"POST 新闻 1+2\"}", await(result));
    }

    @Test
    public void otherCodesGiveOnErrorWithThatCode() {
        Result<List<ShoppingOrderBean>> empty = new Result<List<ShoppingOrderBean>>() {
        };
        EasyHttp.get("user/shop/orders").params("phone", "13700137000").params("page", "1").execute(empty);
        // For this phone the server answers 202, which arrives through onError with that code.
        assertEquals(202, ((ApiException) await(empty)).getCode());

        server.route("broken", r -> BackendServer.fail(500, "boom"));
        Result<String> broken = new Result<String>() {
        };
        EasyHttp.get("broken").execute(broken);
        ApiException e = (ApiException) await(broken);
        assertEquals(500, e.getCode());
        assertEquals("boom", e.getMessage());
    }

    @Test
    public void anUnreachableServerGivesANetworkError() throws Exception {
        // Starting and then stopping a server leaves a local URL with nothing listening, so the
        // request cannot connect.
        BackendServer gone = new BackendServer().start();
        String url = gone.url();
        gone.stop();
        EasyHttp.setBaseUrl(url);
        Result<String> result = new Result<String>() {
        };
        EasyHttp.get("user/shop/orders").execute(result);
        assertEquals(ApiException.NETWORK_ERROR, ((ApiException) await(result)).getCode());
    }
}
