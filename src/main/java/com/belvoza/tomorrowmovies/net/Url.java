/*
 * Holds the server endpoint URLs as static strings, each built once from IP when the class is
 * first loaded. Most of them carry a version query parameter from getVersion() and end in an open
 * parameter or a trailing "&", so callers append the value. For example, GETTYPE + "1" becomes IP
 * + "/getType?version=<code>&pid=1". VOD_AD, HOME, REGISTER, LOGIN and TOP_CONTENT carry no
 * version.
 */
package com.belvoza.tomorrowmovies.net;

import com.belvoza.tomorrowmovies.util.AppUtil;

/**
 * Only static constants plus one helper. Every constant is fixed at class initialization, so the
 * version code embedded in them is the one read on that first load.
 */
public class Url {

    /**
     * Base for every endpoint below, so changing it moves all of them: the system property
     * tomorrowmovies.ip where it is set, else the movie server.
     */
    public static final String IP = System.getProperty("tomorrowmovies.ip", "https://api.movieserver.example/TomorrowMovies");
    //获取启动的图资
    public static final String VOD_AD = IP + "/getVodAD";
    //获取vod类型
    public static final String GETTYPE = IP + "/getType?version=" + getVersion() + "&pid=";
    //首页
    public static final String HOME = IP + "/getHome";
    //根据不同类型获取不同数量的影片
    public static final String GETVOD = IP + "/getVodWithPage?version=" + getVersion() + "&d_type=";
    //根据pid获取详细信息，pid是豆瓣的电影id
    public static final String GET_DOUBAN_VOD = IP + "/getVodByPid?version=" + getVersion() + "&pid=";
    //根据id获取详细信息，d_id数据库的id
    public static final String GETVODBEAN = IP + "/getVodById?version=" + getVersion() + "&d_id=";
    //搜索影片
    public static final String SEARCH = IP + "/search?version=" + getVersion() + "&keys=";
    //拼音搜索
    public static final String SEARCH_BY_HANZI = IP + "/searchForHanZi?version=" + getVersion();
    //今日上映
    public static final String GET_TODAY_UP = IP + "/getTodayUp?version=" + getVersion() + "&";
    //猜你喜欢
    public static final String RECOMMEND = IP + "/recommend?version=" + getVersion() + "&";
    //豆瓣精选
    public static final String DOUBAN = IP + "/douban?version=" + getVersion() + "&";
    //分类列表
    public static final String FILTER = IP + "/filter?version=" + getVersion();
    //所有电视剧
    public static final String GET_TV_LIST = IP + "/getAllTV?version=" + getVersion();
    //获取明星列表
    public static final String STARS = IP + "/getStars?version=" + getVersion() + "&";
    //根据条件获取明星
    public static final String FILTER_STARS = IP + "/filterStars?version=" + getVersion();
    //拼音搜索明星
    public static final String GET_STARS_BY_HANZI = IP + "/getStarsByHanzi?version=" + getVersion();
    //获取明星参与的影片
    public static final String STAR_FILMS = IP + "/getStarFilm?version=" + getVersion();

    //注册
    public static final String REGISTER = IP + "/register";
    //登陆
    public static final String LOGIN = IP + "/login";
    //获取vod的心水排行榜
    public static final String TOP_CONTENT = IP + "/getTopContent";

    //获取用户收藏影片
    public static final String GET_STORE = IP + "/getStoreVod?version=" + getVersion() + "&";
    //收藏影片
    public static final String STORE_VOD = IP + "/storeVod?version=" + getVersion() + "&userID=";
    //取消收藏影片
    public static final String CANCEL_STORE_VOD = IP + "/cancelStoreVod?version=" + getVersion() + "&userID=";

    /**
     * Prefixing "" turns the numeric code from AppUtil.getVersionCode() into a String. The
     * constant initializers above call this during static initialization, so AppUtil must already
     * be usable then. Later direct calls read AppUtil again instead of reusing the embedded value.
     */
    public static String getVersion(){
        return "" + AppUtil.getVersionCode();
    }
}
