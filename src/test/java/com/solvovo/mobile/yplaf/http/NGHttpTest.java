/*
 * Drives NGHttp against a local BackendStub that is started before each test. The tests check that
 * POST form fields and GET bodies reach the StringCallback, that an HTTP error status or a refused
 * connection reaches onFailure, and how cached GETs behave. Replies arrive asynchronously: the
 * callback stores the body or the error number in fields, and waitForReply polls until either one
 * is set. Because any non-null field ends the wait, a test must clear the field it checks before
 * sending a second request.
 */
package com.solvovo.mobile.yplaf.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.solvovo.mobile.jjb.dev.AppDriver;
import com.solvovo.mobile.jjb.dev.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class NGHttpTest {

    private BackendStub stub;
    private String body;
    /**
     * Boxed so that null can mean no failure has been reported yet.
     */
    private Integer errorNo;

    private final StringCallback callback = new StringCallback() {
        @Override
        public void onSuccess(String json) {
            body = json;
        }

        @Override
        public void onFailure(Throwable t, int no, String msg) {
            super.onFailure(t, no, msg);
            errorNo = no;
        }
    };

    @Before
    public void startStub() {
        stub = BackendStub.start();
    }

    private void waitForReply() {
        // Either a body or an error number ends the wait; if AppDriver.waitUntil reports the
        // condition unmet, the test fails with "no reply".
        assertTrue("no reply", AppDriver.waitUntil(() -> body != null || errorNo != null));
    }

    @Test
    public void postSendsFormFieldsAndDeliversTheBody() {
        StringParams params = new StringParams();
        params.put("client", "1");
        params.put("unique", "device 1");
        params.put("index", "sport,esport");
        new NGHttp(new HttpConfig()).urlPost(stub.baseUrl() + "/Index/UpdateIndexIdx/", params, callback);
        waitForReply();
        assertEquals(1, (int) JSON.parseObject(body).getInteger("status"));

        // Cleared so the next wait ends only on the second reply, not on the first body still held
        // here.
        body = null;
        params = new StringParams();
        params.put("unique", "device 1");
        new NGHttp().urlPost(stub.baseUrl() + "/Index/indexnew/", params, callback);
        waitForReply();
        assertEquals("sport", JSON.parseObject(body).getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("code"));
    }

    @Test
    public void getDeliversTheBody() {
        new NGHttp().urlGet(stub.baseUrl() + "/About/getApiurl/", callback);
        waitForReply();
        assertEquals(stub.baseUrl(), JSON.parseObject(body).getJSONObject("data").getString("apiurl"));
    }

    @Test
    public void anErrorStatusOrARefusedConnectionReachesOnFailure() throws Exception {
        new NGHttp().urlGet(stub.baseUrl() + "/no/such/path/", callback);
        waitForReply();
        assertNull(body);
        assertEquals(404, (int) errorNo);

        // Binds a free port and closes the socket at once, so nothing is listening there and the
        // connection is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Holds 404 from the first request and must be cleared, or the wait below would end at
        // once.
        errorNo = null;
        new NGHttp().urlPost("http://127.0.0.1:" + closedPort + "/About/getApiurl/", new StringParams(), callback);
        waitForReply();
        assertNull(body);
        // A refused connection gives a negative error number, which keeps it apart from HTTP
        // status codes such as 404.
        assertTrue(errorNo < 0);
    }

    @Test
    public void aCachedGetIsServedAgainWithinItsEffectiveTime() {
        HttpConfig config = new HttpConfig();
        config.setUseCache(true);
        config.setEffectiveTime(60 * 1000);
        // The nanoTime query gives a URL that no earlier request cached, while the stub counts
        // hits under the path without the query.
        String url = stub.baseUrl() + "/About/getVersion/?cache=" + System.nanoTime();
        // Hits are compared against this baseline because other tests may already have called the
        // same path.
        int before = stub.hits("/About/getVersion/");
        new NGHttp(config).urlGet(url, callback);
        waitForReply();
        String first = body;
        body = null;
        new NGHttp(config).urlGet(url, callback);
        waitForReply();
        assertEquals(first, body);
        // Only one request reached the stub, so the second reply came from the cache with the same
        // body.
        assertEquals(before + 1, stub.hits("/About/getVersion/"));

        body = null;
        // A default HttpConfig without setUseCache goes to the server again, even for a URL that
        // is cached.
        new NGHttp(new HttpConfig()).urlGet(url, callback);
        waitForReply();
        assertEquals(before + 2, stub.hits("/About/getVersion/"));
    }
}
