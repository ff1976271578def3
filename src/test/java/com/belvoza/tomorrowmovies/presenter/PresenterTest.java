/*
 * Tests MainPresenter, WelcomePresenter and NetUtil against the local MovieServer: as turns this
 * object into a dynamic proxy of DoubleView or NetCallBack, invoke records each call, and await
 * pumps the main looper until one arrives. Outcomes are compared as Gson trees with the server's
 * data files or read back from App.
 */
package com.belvoza.tomorrowmovies.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.belvoza.tomorrowmovies.activity.TVLiveActivityTest;
import com.belvoza.tomorrowmovies.application.App;
import com.belvoza.tomorrowmovies.net.NetCallBack;
import com.belvoza.tomorrowmovies.net.NetUtil;
import com.belvoza.tomorrowmovies.net.Url;
import com.cuimarker.mylibrary.mvpview.DoubleView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import movieserver.MovieServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

// The test is the view and the callback: it records the last call.
@RunWith(RobolectricTestRunner.class)
public class PresenterTest implements InvocationHandler {

    private final MainPresenter main = new MainPresenter();
    private final WelcomePresenter welcome = new WelcomePresenter();
    /**
     * await clears method after each check, so an old call can't end the next wait.
     */
    private String method;
    private Object data;

    @Before
    public void setUp() throws Exception {
        MovieServer.start();
        main.attachView(as(DoubleView.class));
        welcome.attachView(as(DoubleView.class));
    }

    private <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        this.method = method.getName();
        // Every method of the two proxied interfaces takes one argument, so the first is all there
        // is.
        this.data = args[0];
        return null;
    }

    // Waits for the next call, checks its name and gives its argument.
    private Object await(String expected) throws Exception {
        TVLiveActivityTest.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return method != null;
            }
        });
        // The argument is the assertion message, so a wrong call shows what it carried.
        assertEquals(String.valueOf(data), expected, method);
        method = null;
        return data;
    }

    private static JsonElement dataOf(String file) throws Exception {
        return new JsonParser().parse(new FileReader("stubs/movieserver/" + file + ".json")).getAsJsonObject().get("data");
    }

    private static JsonElement json(Object object) {
        // Tree comparison checks field values even where the beans have no getters.
        return new Gson().toJsonTree(object);
    }

    @Test
    public void homeGoesToRefreshAndApp() throws Exception {
        main.getData();
        Object data = await("refresh");
        assertEquals(dataOf("getHome"), json(data));
        // assertSame shows App holds the same list the view was refreshed with.
        assertSame(data, App.getInstance().getHomeBean().getData());
    }

    @Test
    public void registerOnceThenLogin() throws Exception {
        String name = "viewer";
        main.register(name, "secret");
        assertEquals(name + " is registered", await("showSuccess"));
        // The server keeps users in memory and putIfAbsent refuses a taken name, so the second
        // register reports it taken.
        main.register(name, "other");
        assertEquals(name + " is taken", await("showEmpty"));
        main.login(name, "secret");
        // A good login arrives through loadMore with data carrying the username.
        assertEquals(name, json(await("loadMore")).getAsJsonObject().get("username").getAsString());
        main.login(name, "other");
        assertNotNull(await("showEmpty"));
    }

    @Test
    public void adsGoToRefresh() throws Exception {
        welcome.getData();
        assertEquals(dataOf("getVodAD"), json(await("refresh")));
    }

    @Test
    public void typesOfPidOneAreDecryptedIntoApp() throws Exception {
        // The server AES-encrypts getType data with CodeUtil.KEY, so matching plain JSON checks it
        // is decrypted before reaching App; only pid 1 entries are expected.
        welcome.getVodType();
        TVLiveActivityTest.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return App.getInstance().getType() != null;
            }
        });
        assertEquals(new JsonParser().parse("[{'d_id':2,'pid':1,'d_name':'Action'},{'d_id':3,'pid':1,'d_name':'Comedy'}]"),
                json(App.getInstance().getType()));
    }

    @Test
    public void netUtilFailsOnMissingPathAndErrsWithoutServer() throws Exception {
        NetUtil.getInstance().getNetData(0, Url.IP + "/missing", null, as(NetCallBack.class));
        assertEquals("no such path: /TomorrowMovies/missing", await("onFails"));
        // Binding port 0 then closing gives a port with no listener, so the call fails before any
        // reply and reaches onError.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        NetUtil.getInstance().getNetData(0, "http://127.0.0.1:" + socket.getLocalPort() + "/", null, as(NetCallBack.class));
        assertNotNull(await("onError"));
    }
}
