/*
 * Declares the server's HTTP endpoints as a Retrofit service: Retrofit turns each annotated method
 * into a request on a path relative to BASE_URL, and most methods return an RxJava Flowable of
 * ResponseData wrapping a typed payload. The calls are cold, so nothing is sent until a caller
 * subscribes, and each subscription issues its own request. Each method fixes how its arguments
 * travel. @Query values go on the URL even for POST. @Field and @FieldMap values go in a
 * form-encoded body. @Part values build a multipart body. Several paths are declared more than
 * once with different keys or result types, so the method a caller picks decides exactly what
 * reaches the server.
 */
package com.bradevex.mooken.network;

import android.support.v4.util.ArrayMap;

import io.reactivex.Flowable;

import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ADResource;
import com.bradevex.mooken.network.response.entities.AddressInfo;
import com.bradevex.mooken.network.response.entities.AuctionList;
import com.bradevex.mooken.network.response.entities.BigHandicapBean;
import com.bradevex.mooken.network.response.entities.ChampionBrandListBean;
import com.bradevex.mooken.network.response.entities.ChampionBrandTeamORMemberItemBean;
import com.bradevex.mooken.network.response.entities.ColumnMatchJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.CommentContent;
import com.bradevex.mooken.network.response.entities.ConfirmOrderInfo;
import com.bradevex.mooken.network.response.entities.DiscoveryColumnListBean;
import com.bradevex.mooken.network.response.entities.EventInfo;
import com.bradevex.mooken.network.response.entities.ExGameInfo;
import com.bradevex.mooken.network.response.entities.FMNewsAVideoChoiceItem;
import com.bradevex.mooken.network.response.entities.FMNewsBannerItem;
import com.bradevex.mooken.network.response.entities.FMNewsListBean;
import com.bradevex.mooken.network.response.entities.FMNewsSpecialRecommendColumnItem;
import com.bradevex.mooken.network.response.entities.FMNewsSpecialRecommendItem;
import com.bradevex.mooken.network.response.entities.GameBanner;
import com.bradevex.mooken.network.response.entities.GameLabelInfo;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GameMatchListBean;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.network.response.entities.GameTeamInfo;
import com.bradevex.mooken.network.response.entities.GiftInfoBean;
import com.bradevex.mooken.network.response.entities.GoodsInfo;
import com.bradevex.mooken.network.response.entities.GoodsList;
import com.bradevex.mooken.network.response.entities.GuessBannerList;
import com.bradevex.mooken.network.response.entities.GuessCategory;
import com.bradevex.mooken.network.response.entities.GuessDetailData;
import com.bradevex.mooken.network.response.entities.GuessGroupList;
import com.bradevex.mooken.network.response.entities.GuessHandicapList;
import com.bradevex.mooken.network.response.entities.GuessList;
import com.bradevex.mooken.network.response.entities.GuessNewData;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.H5GameInfo;
import com.bradevex.mooken.network.response.entities.HotJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.LiveLabelInfo;
import com.bradevex.mooken.network.response.entities.MagicInfo;
import com.bradevex.mooken.network.response.entities.MailInfo;
import com.bradevex.mooken.network.response.entities.MailMsgUnreadCountBean;
import com.bradevex.mooken.network.response.entities.MatchBannerListBean;
import com.bradevex.mooken.network.response.entities.MatchColumnListBean;
import com.bradevex.mooken.network.response.entities.MatchCommentListBean;
import com.bradevex.mooken.network.response.entities.MatchLiveListBean;
import com.bradevex.mooken.network.response.entities.MatchTipListBean;
import com.bradevex.mooken.network.response.entities.MetaBannerItemBean;
import com.bradevex.mooken.network.response.entities.MineAuctionList;
import com.bradevex.mooken.network.response.entities.MineGuessHeader;
import com.bradevex.mooken.network.response.entities.MineGuessHistory;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameItemBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameListBean;
import com.bradevex.mooken.network.response.entities.NormalNewsColumnBean;
import com.bradevex.mooken.network.response.entities.OrderList;
import com.bradevex.mooken.network.response.entities.PerLabelLiveAVideoListBean;
import com.bradevex.mooken.network.response.entities.RankSubBrand;
import com.bradevex.mooken.network.response.entities.RedPackInfo;
import com.bradevex.mooken.network.response.entities.RedeemInfo;
import com.bradevex.mooken.network.response.entities.ShareInfo;
import com.bradevex.mooken.network.response.entities.ShopClassification;
import com.bradevex.mooken.network.response.entities.ShopGoodsListBean;
import com.bradevex.mooken.network.response.entities.ShopSearchList;
import com.bradevex.mooken.network.response.entities.TaskActive;
import com.bradevex.mooken.network.response.entities.TaskEventList;
import com.bradevex.mooken.network.response.entities.TaskList;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.UserTypeWealth;
import com.bradevex.mooken.network.response.entities.WheelInfo;
import com.bradevex.mooken.network.response.entities.minedom.MBRechargeItem;
import com.bradevex.mooken.network.response.entities.minedom.MsgInfo;
import com.bradevex.mooken.network.response.entities.minedom.UpdateInfoBean;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.HotPlusHistorySearchItem;
import com.bradevex.mooken.network.response.entities.newsdom.MainPartitionBean;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsListBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The interface holds no state beyond the BASE_URL constant. One generated instance can therefore
 * serve every caller, and no call order is imposed on this side.
 */
public interface MookenApi {

    /**
     * Implicitly public static final. The trailing slash matters because Retrofit resolves a
     * relative path such as info/list after the last slash. With the slash, the v2 segment is
     * kept. Without it, v2 would be replaced by the endpoint path.
     */
    String BASE_URL = "https://api.esports.example/v2/";


    /**
     * A parameterless GET whose payload is a single String.
     */
    @GET("common/getLoadingPic")
    Flowable<ResponseData<String>> getLoadingPic();

    @GET("info/getPartitionLabel")
    Flowable<ResponseData<ArrayList<NewsGameNameItemBean>>> listPartitionLabels();

    @POST("info/partition/getPartitionList")
    Flowable<ResponseData<ArrayList<MainPartitionBean>>> listPartitions();

    /**
     * Deprecation only makes the compiler warn callers; the request is built like any other. It
     * hits the same game/index/gameList path as listGames further down, but parses the reply as
     * NewsGameNameListBean instead of MatchTipListBean.
     */
    @Deprecated
    @POST("game/index/gameList")
    Flowable<ResponseData<NewsGameNameListBean>> listNewsGames();

    @POST("pay/rechargeGoods/list")
    Flowable<ResponseData<ArrayList<MBRechargeItem>>> listRechargeGoods(@Query("systemCategory") int systemCategory);

    @POST("pay/rechargeGoods/newList")
    Flowable<ResponseData<ArrayList<MBRechargeItem>>> listNewRechargeGoods();

    @POST("competition/index/haveHotCompetition")
    Flowable<ResponseData<Boolean>> hasHotCompetition();

    /**
     * The Java name labelId is sent under the key partitionLabelId. The server sees only the name
     * in the annotation.
     */
    @POST("newInfo/index/getLatestCompetitionList")
    Flowable<ResponseData<ArrayList<GuessRecords>>> listLatestCompetitions(@Query("partitionLabelId") int labelId);



    @GET("app/update/ad")
    Flowable<ResponseData<ADResource>> getAdResource();

    /**
     * The int is sent as a form field in the body, so 30 becomes minute=30. The raw ResponseData
     * gives callers no typed payload, only the wrapper itself.
     */
    @FormUrlEncoded
    @POST("customer/onlineTaskComplete")
    Flowable<ResponseData> completeOnlineTask(@Field("minute") int timeInMinutes);

    /**
     * Both ints are always sent as form fields, including zero, because primitives can never be
     * null and Retrofit only drops null values.
     */
    @FormUrlEncoded
    @POST("shop/shopGoodsInfo/list")
    Flowable<ResponseData<List<GoodsList>>> listShopGoods(@Field("goodsZoneId") int goodsZoneId, @Field("castType") int castType);


    /**
     * Similar in shape to listCustomerCapitalChanges, but it uses GET, a different path, and the
     * key changeType instead of type.
     */
    @GET("business/customerCapitalChangeLog/loadCustomerCapitalChangeLog")
    Flowable<ResponseData<UserTypeWealth>> loadCapitalChangeLog(@Query("changeType") int type, @Query("page") int page, @Query("rows") int rows);

    /**
     * All four ints are sent on every call, so a caller cannot leave category or recommended out;
     * passing zero still sends category=0.
     */
    @GET("business/fm/liveRoom/listLiveRoom")
    Flowable<ResponseData<PerLabelLiveAVideoListBean>> listLiveRooms(@Query("category") int category, @Query("recommended") int recommended, @Query("page") int page, @Query("rows") int rows);


    /**
     * Three methods share this GET path. This one sends all six keys on every call because none of
     * its int parameters can be dropped. To leave a filter out, use one of the two String variants
     * below.
     */
    @GET("guess/guessGame/list")
    Flowable<ResponseData<GameMatchListBean>> listGuessGames(@Query("page") int page, @Query("rows") int rows, @Query("category") int category, @Query("groupId") int groupId, @Query("gameLabelId") int labelId, @Query("gameLeagueId") int leagueId);

    @GET("guess/guessGame/list")
    Flowable<ResponseData<GameMatchListBean>> listGuessGamesByLeague(@Query("page") int page, @Query("rows") int rows, @Query("category") int category, @Query("gameLeagueId") String leagueId);

    /**
     * Same omission rule as the league variant: a null labelId drops gameLabelId from the query,
     * while page, rows and category are always present.
     */
    @GET("guess/guessGame/list")
    Flowable<ResponseData<GameMatchListBean>> listGuessGamesByLabel(@Query("page") int page, @Query("rows") int rows, @Query("category") int category, @Query("gameLabelId") String labelId);

    /**
     * The Java parameter named labelId is sent under the key gameId, as a String, so a null value
     * leaves that key out.
     */
    @POST("game/team/list")
    Flowable<ResponseData<HotJoinTeamListBean>> listTeams(@Query("page") int page, @Query("rows") int rows, @Query("gameId") String labelId);

    /**
     * Same shopGoods/list path and paging keys as listShopGoodsItems; the two methods differ only
     * in the bean the reply is parsed into.
     */
    @POST("shopGoods/list")
    Flowable<ResponseData<DiscoveryColumnListBean>> listDiscoveryGoods(@Query("page") int page, @Query("rows") int rows);

    /**
     * buyerMessage is a query value, so Retrofit URL-encodes it into the address, and a null
     * message is left out of the request entirely.
     */
    @POST("shopGoods/confirmBuy")
    Flowable<ResponseData<ConfirmOrderInfo>> confirmBuy(@Query("goodsId") int goodsId, @Query("buyerMessage") String buyMessage, @Query("customerReceiverAddressId") int addressId);

    @POST("info/list")
    Flowable<ResponseData<NormalNewsListBean>> listNews(@Query("partitionId") int partitionId, @Query("games") String labels, @Query("page") int page, @Query("rows") int rows);

    /**
     * Identical to listNews except that it appends columnId. Because columnId is an int, it is
     * always sent, even when it is zero.
     */
    @POST("info/list")
    Flowable<ResponseData<NormalNewsListBean>> listNewsByColumn(@Query("partitionId") int partitionId, @Query("games") String labels, @Query("page") int page, @Query("rows") int rows,@Query("columnId") int columnId);

    /**
     * The comment text rides on the query string and is URL-encoded there, so its length adds
     * directly to the request line.
     */
    @POST("info/comment/add")
    Flowable<ResponseData<CommentContent>> addComment(@Query("linkType") int linkType, @Query("linkId") String linkId, @Query("contentText") String content);

    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException when the
     * request is built if a key or value is null, so absent entries must be left out of the map
     * rather than mapped to null.
     */
    @FormUrlEncoded
    @POST("login/sendMsgCode")
    Flowable<ResponseData<String>> sendSmsCode(@FieldMap ArrayMap<String, String> param);

    @Multipart
    @POST("customer/uploadHeadImage")
    Flowable<ResponseData<String>> uploadHeadImage(@Part MultipartBody.Part file);


    /**
     * shareId is sent as the id query key; a null shareId drops the key.
     */
    @GET("common/appShareData/load")
    Flowable<ResponseData<ShareInfo>> loadShareInfo(@Query("id") String shareId);

    @GET("business/article/loadArticleList")
    Flowable<ResponseData<FMNewsListBean>> loadArticleList(@Query("articleType") String articleType, @Query("page") int page, @Query("rows") int rows);

    /**
     * phoneNum and smsCode go in the form body in parameter order, so swapping the two arguments
     * at a call site sends each value under the other's key.
     */
    @FormUrlEncoded
    @POST("login/checkSmsCode")
    Flowable<ResponseData> checkSmsCode(@Field("phoneNum") String phoneNumber, @Field("smsCode") String smsCode);


    /**
     * games and searchKey are both Strings on the query string, and either is omitted when null;
     * page and rows are always sent.
     */
    @POST("info/search")
    Flowable<ResponseData<NormalNewsListBean>> searchNews(@Query("games") String games, @Query("searchKey") String searchKey, @Query("page") int page, @Query("rows") int rows);


    /**
     * All five values travel on the query string even though a JSON content type header is
     * declared, because none of the parameters is a body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("customer/address/modifyCustomerAddress")
    Flowable<ResponseData> modifyAddress(@Query("receiverName") String name, @Query("receiverPhone") String phoneNumber, @Query("receiverRegion") String region, @Query("receiverAddress") String address, @Query("id") int id);

    /**
     * 添加地址
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("customer/address/addCustomerAddress")
    Flowable<ResponseData> addAddress(@Query("receiverName") String name, @Query("receiverPhone") String phoneNumber, @Query("receiverRegion") String region, @Query("receiverAddress") String address, @Query("defaulted") boolean defaulted);

    /**
     * Returns an Observable instead of a Flowable, and adds a part named uid whose RequestBody
     * supplies its own media type for that part.
     */
    @Multipart
    @POST("customer/uploadHeadImage")
    io.reactivex.Observable<ResponseData<String>> uploadHeadImageForUser(@Part("uid") RequestBody uid, @Part MultipartBody.Part file);

    /**
     * The MultipartBody is embedded as a single part named file. Every element of the varargs
     * array then follows as a further part, and an empty array adds none.
     */
    @Multipart
    @POST("customer/uploadHeadImage")
    io.reactivex.Observable<ResponseData<String>> uploadHeadImageParts(@Part("file") MultipartBody file, @Part MultipartBody.Part... files);

    /**
     * Mixes transports: uid travels on the query string while the image travels in the multipart
     * body.
     */
    @Multipart
    @POST("customer/uploadHeadImage")
    io.reactivex.Observable<ResponseData<String>> uploadHeadImageByUid(@Query("uid") String uid, @Part MultipartBody.Part file);


    /**
     * Takes no credentials; the login result comes back as a String payload.
     */
    @POST("login/loginByVisitor")
    Flowable<ResponseData<String>> loginByVisitor();

    @POST("customer/customerMagicBlockLog/list")
    Flowable<ResponseData<ArrayList<MagicInfo>>> listMagicBlockLogs();

    /**
     * recordId is sent under the form key id.
     */
    @FormUrlEncoded
    @POST("customer/customerMagicBlockLog/collect")
    Flowable<ResponseData> collectMagicBlockLog(@Field("id") int recordId);

    /**
     * Paging is on the query string of a POST, so every request body is empty.
     */
    @POST("competition/customer/guess/guessList")
    Flowable<ResponseData<MineGuessHistory>> listCustomerGuesses(@Query("page") int page, @Query("rows") int rows);

    /**
     * gameId is an int here, while listLiveRoomsNew sends the same key as a String.
     */
    @POST("game/index/leagueList")
    Flowable<ResponseData<MatchColumnListBean>> listLeagues(@Query("page") int page, @Query("rows") int rows,@Query("gameId") int gameId);

    /**
     * taskLogId rides on the query string, and only the untyped wrapper comes back.
     */
    @POST("task/receiveTaskAward")
    Flowable<ResponseData> receiveTaskAward(@Query("taskLogId") int taskLogId);


    @POST("mail/getCustomerMsgList")
    Flowable<ResponseData<MsgInfo>> listCustomerMessages(@Query("page") int page, @Query("rows") int rows);

    /**
     * Same payload type as loadCapitalChangeLog but uses POST and the key type.
     */
    @POST("customer/customerCapitalChangeLog/list")
    Flowable<ResponseData<UserTypeWealth>> listCustomerCapitalChanges(@Query("type") int type, @Query("page") int page, @Query("rows") int rows);

    /**
     * All four ints are always sent; the two rank keys select the list, page and rows page it.
     */
    @POST("customer/customerRankingList/list")
    Flowable<ResponseData<RankSubBrand>> listRankings(@Query("rankListIndex") int rankListIndex, @Query("rankListType") int rankListType, @Query("page") int page, @Query("rows") int rows);

    @FormUrlEncoded
    @POST("customer/completeCustomerInfo")
    Flowable<ResponseData> completeCustomerInfo(@FieldMap ArrayMap<String, String> param);

    /**
     * Uses the same FieldMap rules as sendSmsCode: the caller owns the key names, and null keys or
     * values are rejected.
     */
    @FormUrlEncoded
    @POST("login/loginByThirdPart")
    Flowable<ResponseData<String>> loginByThirdPart(@FieldMap ArrayMap<String, String> params);

    /**
     * oldToken is sent first and deviceId second in the form body. Swapping the arguments silently
     * sends each value under the other's key.
     */
    @FormUrlEncoded
    @POST("login/refreshToken")
    Flowable<ResponseData<String>> refreshToken(@Field("oldToken") String oldToken, @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("login/findPassword")
    Flowable<ResponseData<String>> findPassword(@FieldMap ArrayMap<String, String> data);

    @POST("login/runWheel")
    Flowable<ResponseData<WheelInfo>> runWheel();

    /**
     * The code goes in a form field, so Retrofit form-encodes any reserved characters in it.
     */
    @FormUrlEncoded
    @POST("shop/shopGoodsInfo/exchangeGoodsByRedeemCode")
    Flowable<ResponseData<RedeemInfo>> exchangeRedeemCode(@Field("redeemCode") String code);

    @POST("mail/getCustomerMailList")
    Flowable<ResponseData<MailInfo>> listMails(@Query("page") int page, @Query("rows") int rows, @Query("label") int label);

    /**
     * Takes no parameters and returns every address as one list, with no paging.
     */
    @POST("customer/address/getCustomerAddressList")
    Flowable<ResponseData<ArrayList<AddressInfo>>> listAddresses();

    /**
     * addressId is sent under the form key id.
     */
    @FormUrlEncoded
    @POST("customer/address/deleteCustomerAddress")
    Flowable<ResponseData> deleteAddress(@Field("id") int addressId);

    /**
     * Same path and keys as listDiscoveryGoods; only the parsed type differs.
     */
    @POST("shopGoods/list")
    Flowable<ResponseData<ShopGoodsListBean>> listShopGoodsItems(@Query("page") int page, @Query("rows") int rows);

    /**
     * One of three methods on loadArticleList; this one adds sort. A null sort or articleType is
     * dropped from the query.
     */
    @GET("business/article/loadArticleList")
    Flowable<ResponseData<FMNewsListBean>> listArticlesSorted(@Query("sort") String sort, @Query("articleType")String type, @Query("page") int page, @Query("rows") int rows);

    /**
     * Both fields are Strings, so passing null for either leaves it out of the form body.
     */
    @FormUrlEncoded
    @POST("business/article/sharedArticleCallback")
    Flowable<ResponseData> reportArticleShared(@Field("articleId") String articleId, @Field("shareChannel") String shareChannel);

    @FormUrlEncoded
    @POST("customer/modifyBirthdayOrSex")
    Flowable<ResponseData> modifyBirthdayOrSex(@Field("birthday") String birthday, @Field("gender") String gender);


    /**
     * The address id goes in the form body under id.
     */
    @FormUrlEncoded
    @POST("customer/address/setDefaultCustomerAddress")
    Flowable<ResponseData> setDefaultAddress(@Field("id") int id);

    @FormUrlEncoded
    @POST("customer/modifyCustomerNickName")
    Flowable<ResponseData> modifyNickName(@Field("nickName") String nick);

    /**
     * page, rows and gameId are all ints and are always sent.
     */
    @POST("game/index/bannerList")
    Flowable<ResponseData<MatchBannerListBean>> listGameBanners(@Query("page") int page, @Query("rows") int rows,@Query("gameId") int gameId);

    @POST("info/collect/getCollectList")
    Flowable<ResponseData<NormalNewsListBean>> listCollectedNews(@Query("page") int page, @Query("rows") int rows);

    /**
     * The activity id is sent as the form field activityId.
     */
    @FormUrlEncoded
    @POST("activity/addReadActivityLog")
    Flowable<ResponseData> addActivityReadLog(@Field("activityId") int id);

    /**
     * bannerId rides on the query string of a POST, and the reply payload is a String.
     */
    @POST("commonBanner/addViewCountByCustomer")
    Flowable<ResponseData<String>> addBannerViewCount(@Query("bannerId") int bannerId);

    /**
     * The argument named partition goes out as the form field type, so 2 becomes type=2.
     */
    @FormUrlEncoded
    @POST("business/fileResourceLog/loadBannerImage")
    Flowable<ResponseData<ArrayList<FMNewsBannerItem>>> loadBannerImages(@Field("type") int partition);

    /**
     * Same wire key type as loadBannerImages, also fed from a parameter named partition.
     */
    @FormUrlEncoded
    @POST("business/topic/list")
    Flowable<ResponseData<ArrayList<FMNewsSpecialRecommendColumnItem>>> listTopics(@Field("type") int partition);

    /**
     * articleType is an int here, while the loadArticleList variants send it as a String.
     */
    @GET("business/article/loadHotArticle")
    Flowable<ResponseData<ArrayList<FMNewsAVideoChoiceItem>>> loadHotArticles(@Query("articleType") int partition);

    /**
     * Deprecated like listNewsGames; the compiler warns callers, but the request is built as
     * usual.
     */
    @Deprecated
    @GET("business/article/loadRecommendArticle")
    Flowable<ResponseData<ArrayList<FMNewsSpecialRecommendItem>>> listRecommendArticles(@Query("articleType") int partition);

    /**
     * topicId is taken from the parameter named partition; articleType and the paging keys match
     * the other loadArticleList variants.
     */
    @GET("business/article/loadArticleList")
    Flowable<ResponseData<FMNewsListBean>> loadArticleListByTopic(@Query("topicId") int partition, @Query("articleType") String articleType, @Query("page") int page, @Query("rows") int rows);

    // News list addressed by a first and a second index
    @GET("business/babala")
    Flowable<ResponseData<NormalNewsListBean>> listNewsByIndexes(@Query("firstIndex") String firstIndex, @Query("secondIndex") String secondIndex, @Query("page") int page, @Query("rows") int rows);


    /**
     * gameId is a String form field, so passing null omits it.
     */
    @FormUrlEncoded
    @POST("business/gamenews/getGameBanner")
    Flowable<ResponseData<ArrayList<GameBanner>>> getGameBanners(@Field("gameId") String game);

    @POST("business/gamenews/getGameLabel")
    Flowable<ResponseData<ArrayList<GameLabelInfo>>> listGameLabels();

    /**
     * The search criteria come entirely from the map, and null entries are rejected when the
     * request is built.
     */
    @FormUrlEncoded
    @POST("shop/shopGoodsInfo/searchGoods")
    Flowable<ResponseData<ShopSearchList>> searchShopGoods(@FieldMap ArrayMap<String, String> params);

    /**
     * Two methods target takeInGuess. This one sends the item id and castValue on the query string
     * of an empty POST and parses a BigHandicapBean. The next one sends the same two keys as form
     * fields and keeps only the raw wrapper.
     */
    @POST("guess/guessGameHandicap/takeInGuess")
    Flowable<ResponseData<BigHandicapBean>> takeInGuessQuery(@Query("guessGameHandicapItemId")int guessGameHandicapItemId, @Query("castValue")int castValue);

    /**
     * Same keys as takeInGuessQuery, sent in the form body instead of the URL.
     */
    @FormUrlEncoded
    @POST("guess/guessGameHandicap/takeInGuess")
    Flowable<ResponseData> takeInGuessByField(@Field("guessGameHandicapItemId")int guessGameHandicapItemId, @Field("castValue")int castValue);

    /**
     * activityNum is an int form field, and the payload is a String.
     */
    @FormUrlEncoded
    @POST("activity/loadActivityUrl")
    Flowable<ResponseData<String>> loadActivityUrl(@Field("activityNum")int activityNum);

    /**
     * partitionId, page and rows are all query ints and are always present.
     */
    @POST("info/bannerList")
    Flowable<ResponseData<NewsBannerListBean>> listNewsBanners(@Query("partitionId")int partitionId,@Query("page")int page,@Query("rows")int rows);

    @GET("guess/guessPartition/list")
    Flowable<ResponseData<List<GuessList>>> listGuessPartitions();

    @POST("info/partition/getSearchKeyWord")
    Flowable<ResponseData<ArrayList<HotPlusHistorySearchItem>>> listSearchKeywords();

    /**
     * All four ints are always sent, so type=0 is a real value and not an omission.
     */
    @POST("newInfo/list")
    Flowable<ResponseData<NormalNewsListBean>> listNewInfo(@Query("partitionLabelId")int partitionLabelId,@Query("type")int type,@Query("page")int page,@Query("rows")int rows);

    /**
     * linkId is a String and is dropped when null, while linkType and paging are always sent.
     */
    @POST("info/comment/list")
    Flowable<ResponseData<MatchCommentListBean>> listComments(@Query("page") int page, @Query("rows") int rows, @Query("linkType") int linkType, @Query("linkId") String linkId);

    /**
     * bannerModel is filled from the parameter named linkPageId. gameId is always sent, unlike
     * getBannersByModel below, which uses the same path without it.
     */
    @POST("commonBanner/getBanner")
    Flowable<ResponseData<ArrayList<MetaBannerItemBean>>> getBanners(@Query("bannerModel") int linkPageId, @Query("gameId") int gameId);

    /**
     * Every filter comes from the map, with the usual FieldMap rejection of null keys or values.
     */
    @FormUrlEncoded
    @POST("business/gamenews/getGameTournamentSeriesList")
    Flowable<ResponseData<GamePageData>> listGameTournamentSeries(@FieldMap ArrayMap<String,String> data);

    /**
     * Map variant of addAddress with Object values. Retrofit turns each value into text with its
     * string conversion, so Boolean.TRUE becomes true. It also declares a form content type with a
     * UTF-8 charset.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("customer/address/addCustomerAddress")
    Flowable<ResponseData> addAddressFromMap(@FieldMap ArrayMap<String, Object> addressMap);

    /**
     * Same conversion and null rules as addAddressFromMap, on the modify path.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("customer/address/modifyCustomerAddress")
    Flowable<ResponseData> modifyAddressFromMap(@FieldMap ArrayMap<String, Object> addressMap);

    /**
     * Shares the loadById path with loadGoodsInfo. Here goodsId is one String form field and the
     * payload is parsed as a list, whereas loadGoodsInfo sends one int on the query string and
     * expects a single GoodsInfo.
     */
    @FormUrlEncoded
    @POST("shop/shopGoodsInfo/loadById")
    Flowable<ResponseData<ArrayList<GoodsInfo>>> loadGoodsInfoList(@Field("goodsId")String goodsIdList);

    @POST("shop/shopGoodsInfo/loadById")
    Flowable<ResponseData<GoodsInfo>> loadGoodsInfo(@Query("goodsId")int goodsId);

    /**
     * gameId is a query int on a GET.
     */
    @GET("guess/guessGame/load")
    Flowable<ResponseData<GameMatchBean>> loadGuessGame(@Query("gameId") int gameId);

    /**
     * Each map entry becomes a URL-encoded query parameter. A null key or value throws when the
     * request is built.
     */
    @GET("competition/list")
    Flowable<ResponseData<GuessDetailData>> listCompetitions(@QueryMap ArrayMap<String,String> data);

    /**
     * Same map rules and payload type as listCompetitions, on a different path.
     */
    @GET("competition/listHot")
    Flowable<ResponseData<GuessDetailData>> listHotCompetitions(@QueryMap ArrayMap<String,String> data);

    /**
     * The guess is submitted entirely through form fields from the map, and the created record is
     * parsed back as GuessRecords.
     */
    @FormUrlEncoded
    @POST("competition/customer/guess/takeIn")
    Flowable<ResponseData<GuessRecords>> takeInGuessRecords(@FieldMap ArrayMap<String,String> data);

    /**
     * Takes no parameters.
     */
    @POST("competition/customer/guess/newStatistics")
    Flowable<ResponseData<MineGuessHeader>> getGuessStatistics();

    /**
     * Omits gameId, which getBanners always sends.
     */
    @POST("commonBanner/getBanner")
    Flowable<ResponseData<ArrayList<MetaBannerItemBean>>> getBannersByModel(@Query("bannerModel") int bannerModel);

    /**
     * A different path from confirmBuy; it sends count where confirmBuy sends buyerMessage, and
     * all three values are always present.
     */
    @POST("shop/shopGoodsInfo/confirmBuy")
    Flowable<ResponseData<ConfirmOrderInfo>> confirmShopBuy(@Query("goodsId") int goodsId,@Query("count") int count, @Query("customerReceiverAddressId") int addressId);

    /**
     * mailId is on the query string; only the wrapper comes back.
     */
    @POST("mail/deleteCustomerMail")
    Flowable<ResponseData> deleteMail(@Query("mailId") int mailId);

    @POST("activity/getCustomerReadLog")
    Flowable<ResponseData<Integer>> getActivityReadCount();

    /**
     * gameId is a String here and is omitted when null.
     */
    @POST("game/liveRoom/listNew")
    Flowable<ResponseData<MatchLiveListBean>> listLiveRoomsNew(@Query("page")int page,@Query("rows")int rows,@Query("gameId")String gameId);

    /**
     * A parameterless GET with a Boolean payload.
     */
    @GET("game/liveRoom/isOpenLiveRoom")
    Flowable<ResponseData<Boolean>> isLiveRoomOpen();

    /**
     * The new password is the first argument and the old one the second. Swapping them sends each
     * value under the other's key.
     */
    @FormUrlEncoded
    @POST("customer/modifyPassword")
    Flowable<ResponseData> modifyPassword(@Field("newPassword")String newPsw,@Field("oldPassword")String oldPsw);

    /**
     * Registration data comes from the map, and the payload is a String.
     */
    @FormUrlEncoded
    @POST("login/register")
    Flowable<ResponseData<String>> register(@FieldMap ArrayMap<String,String> data);

    /**
     * Same map rules as register, on the login path.
     */
    @FormUrlEncoded
    @POST("login/login")
    Flowable<ResponseData<String>> loginWithPassword(@FieldMap ArrayMap<String,String> data);

    /**
     * subId, page and rows are always sent.
     */
    @POST("info/partition/getSpecialColumnList")
    Flowable<ResponseData<NormalNewsColumnBean>> listSpecialColumns(@Query("subId") int subId,@Query("page")int page,@Query("rows")int rows);

    /**
     * Deprecation only triggers compiler warnings.
     */
    @Deprecated
    @POST("business/livenews/getLiveLabel")
    Flowable<ResponseData<ArrayList<LiveLabelInfo>>> listLiveLabels();

    @POST("bag/getMyGift")
    Flowable<ResponseData<ArrayList<GiftInfoBean>>> listMyGifts();

    /**
     * Same path as the deprecated listNewsGames, parsed into MatchTipListBean.
     */
    @POST("game/index/gameList")
    Flowable<ResponseData<MatchTipListBean>> listGames();

    /**
     * All three ints are always present in the query.
     */
    @POST("game/league/teamList")
    Flowable<ResponseData<ColumnMatchJoinTeamListBean>> listLeagueTeams(@Query("page")int page,@Query("rows")int rows,@Query("leagueId")int leagueId);

    /**
     * All four ints are always sent on the query string.
     */
    @POST("teamPlayerRank/list")
    Flowable<ResponseData<ChampionBrandListBean>> listTeamPlayerRanks(@Query("partitionLabelId") int labelId,@Query("type")int type,@Query("page")int page,@Query("rows")int rows);

    /**
     * id and partitionLabelId go on the query string, and the reply is parsed as a single
     * ChampionBrandTeamORMemberItemBean.
     */
    @POST("teamPlayerRank/likeIt")
    Flowable<ResponseData<ChampionBrandTeamORMemberItemBean>> likeTeamPlayerRank(@Query("id") int id,@Query("partitionLabelId")int partitionLabelId);

    @POST("info/game/getGameList")
    Flowable<ResponseData<ArrayList<GameSelectorTipBean>>> listGameSelectors();

    /**
     * seriesId is a String form field and is omitted when null.
     */
    @FormUrlEncoded
    @POST("business/gamenews/setMatchRemind")
    Flowable<ResponseData> setMatchRemind(@Field("seriesId") String seriesId);

    /**
     * Same map rules as loginByThirdPart.
     */
    @FormUrlEncoded
    @POST("login/bindingThirdByPhone")
    Flowable<ResponseData<String>> bindThirdPartyByPhone(@FieldMap ArrayMap<String, String> params);

    /**
     * gameId is sent as a String form field.
     */
    @FormUrlEncoded
    @POST("business/gamenews/getSelectedGameTournament")
    Flowable<ResponseData<ArrayList<ExGameInfo>>> getSelectedGameTournaments(@Field("gameId") String gameId);

    @POST("activity/listAllActivity")
    Flowable<ResponseData<List<EventInfo>>> listActivities();

    /**
     * taskId is on the query string, and the payload is a String.
     */
    @POST("task/achievePlayGameTask")
    Flowable<ResponseData<String>> achievePlayGameTask(@Query("taskId") int taskId);

    @POST("task/getCustomerActiveTaskList")
    Flowable<ResponseData<TaskActive>> listActiveTasks();

    /**
     * Same query key as achievePlayGameTask, but only the wrapper comes back.
     */
    @POST("task/receiveActivityTaskAward")
    Flowable<ResponseData> receiveActivityTaskAward(@Query("taskId") int taskId);

    @POST("task/getNewActivityLoginTask")
    Flowable<ResponseData<TaskEventList>> getNewActivityLoginTask();

    /**
     * Parameterless, with an Integer count as payload.
     */
    @POST("task/getNewReceivableTaskAwardCount")
    Flowable<ResponseData<Integer>> getNewReceivableTaskAwardCount();

    /**
     * Filters come from the map; null entries are rejected.
     */
    @FormUrlEncoded
    @POST("task/getCustomerTaskList")
    Flowable<ResponseData<TaskList>> listCustomerTasks(@FieldMap ArrayMap<String, String> data);

    /**
     * Same FieldMap contract, with the payload parsed as MineAuctionList.
     */
    @FormUrlEncoded
    @POST("business/market/listPublishedAuctionCommodity")
    Flowable<ResponseData<MineAuctionList>> listPublishedAuctions(@FieldMap ArrayMap<String, String> data);

    @FormUrlEncoded
    @POST("business/market/listAuctionLog")
    Flowable<ResponseData<AuctionList>> listAuctionLogs(@FieldMap ArrayMap<String, String> data);

    /**
     * castType is always sent because it is an int.
     */
    @FormUrlEncoded
    @POST("shop/shopGoodsInfo/checkShopDisplay")
    Flowable<ResponseData<Boolean>> checkShopDisplay(@Field("castType")int castType);

    /**
     * rosterId is omitted from the body when null.
     */
    @FormUrlEncoded
    @POST("business/gamenews/getRosterStatsDetail")
    Flowable<ResponseData<GameTeamInfo>> getRosterStatsDetail(@Field("rosterId") String rosterId);

    @POST("appVersion/load")
    Flowable<ResponseData<UpdateInfoBean>> loadAppVersion();

    /**
     * Filters come from the map, with the usual null rejection.
     */
    @FormUrlEncoded
    @POST("shop/shopGoodsInfo/listGoodsOrderLog")
    Flowable<ResponseData<OrderList>> listGoodsOrderLogs(@FieldMap ArrayMap<String, String> data);

    @POST("customer/getCustomerInfo")
    Flowable<ResponseData<UserInfo>> getCustomerInfo();

    @POST("mail/getMailUnreadCount")
    Flowable<ResponseData<MailMsgUnreadCountBean>> getUnreadMailCount();

    @POST("shop/shopGoodsInfo/listGoodsCategory")
    Flowable<ResponseData<List<ShopClassification>>> listGoodsCategories();

    /**
     * partitionId is always sent as a form field.
     */
    @FormUrlEncoded
    @POST("competition/index/groupLeagueList")
    Flowable<ResponseData<List<GuessNewData>>> listGroupLeagues(@Field("partitionId") int partitionId);


    @POST("competition/index/bannerList")
    Flowable<ResponseData<GuessBannerList>> getGuessBanners();

    /**
     * A paged GET; both ints are always present.
     */
    @GET("newInfo/getDiscoverCosList")
    Flowable<ResponseData<NormalNewsListBean>> listDiscoverCos(@Query("page")int page, @Query("rows")int rows);

    /**
     * Filters become query parameters, and null entries are rejected.
     */
    @GET("guess/guessGameHandicap/list")
    Flowable<ResponseData<GuessHandicapList>> listGuessHandicaps(@QueryMap ArrayMap<String, String> data);

    /**
     * guessGroupId is always sent.
     */
    @GET("guess/guessGameHandicap/loadGuessGroup")
    Flowable<ResponseData<GuessGroupList>> loadGuessGroup(@Query("guessGroupId")int guessGroupId);

    @POST("task/getRedPacketImg")
    Flowable<ResponseData<RedPackInfo>> getRedPacketImage();

    /**
     * partitionId is always present in the query.
     */
    @GET("guess/guessPartition/listCategoryData")
    Flowable<ResponseData<List<GuessCategory>>> listPartitionCategories(@Query("partitionId")int partitionId);

    @GET
    @Streaming
    io.reactivex.Observable<ResponseBody> downloadFile(@Url String url);


    @GET("game/h5Game/list")
    Flowable<ResponseData<List<H5GameInfo>>> listH5Games();

    /**
     * Same map contract as listGameTournamentSeries, on a different path.
     */
    @FormUrlEncoded
    @POST("business/gamenews/getGameSeriesList")
    Flowable<ResponseData<GamePageData>> listGameSeries(@FieldMap ArrayMap<String,String> data);

}
