package com.mi.global.bbs.http;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A bbs answer reaches the listener by its errno: 0 is the answer, another errno is an error with
 * the server's errmsg, and a body that is not the errno envelope is an error of its own; GET
 * params go into the url encoded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VolleyReqTest {

    @Test
    public void answerByErrnoAndQueryInUrl() {
        final List<String> calls = new ArrayList<>();
        ReqListener<String> listener = new DefaultReqListener<String>() {
            @Override
            public void onResponse(String url, String response) {
                calls.add("ok " + response);
            }

            @Override
            public void onErrorResponse(String url, Object error, Object data) {
                calls.add("error " + error);
            }
        };

        VolleyReq.onSuccessResponse("u", null, "{\"errno\":0,\"data\":1}", listener);
        VolleyReq.onSuccessResponse("u", null, "{\"errno\":3,\"errmsg\":\"no thread\"}", listener);
        VolleyReq.onSuccessResponse("u", null, "<html>", listener);

        assertEquals("ok {\"errno\":0,\"data\":1}", calls.get(0));
        assertEquals("error no thread", calls.get(1));
        assertEquals("error sorry,response is not correct", calls.get(2));

        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("q", "a b");
        params.put("page", null);
        assertEquals("https://h/s?q=a+b&page=", VolleyReq._MakeURL("https://h/s", params));
        assertEquals("https://h/s?x=1&q=a+b&page=", VolleyReq._MakeURL("https://h/s?x=1", params));
    }
}
