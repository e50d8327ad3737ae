/*
 * Declares the HTTP endpoints as a Retrofit interface whose methods return RxJava Observables of
 * response entities. Most methods are form-encoded POSTs of a caller-built field map to one of a
 * few shared pages. Within a page, the map is the only difference between requests, and the return
 * type only picks how the reply is parsed. Paths are relative and resolve against whichever
 * Retrofit instance, app or tool host, creates the proxy. Methods that take an @Url string request
 * the caller's address instead of a fixed path.
 */
package cn.garnetro.rongxie.rx99dai.net;

import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoDataSourceRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoJsRes;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CarDiyaEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CheckCreditRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.ChepaiEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardChoiceEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DianzanEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DiyaBaseInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.JinghuaEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.LuntanZhuyeEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.MyHuitieEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.OtherInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.SimpleSectionEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.TieziShareEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.WorkAndIncomeEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.shebao.ShebaoTimeEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CreCardIndexEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.InteractEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.SectionEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ShouyeDataV2Entity;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 网络接口定义
 */
public interface RXNetService {

    /**
     * Page paths have no leading slash, so Retrofit appends them to the base URL's own path rather
     * than replacing that path.
     */
    String ENCRYPTED_PAGE = "encrypted.aspx";
    String DECRYPTED_PAGE = "decrypted.aspx";
    String NO_TOKEN_PAGE = "noToken.aspx";
    String LUNTAN_PAGE = "luntan.aspx";
    String SHEBAO_PAGE = "shebao.aspx";
    String GONGJIJIN_PAGE = "gongjijin.aspx";

    /**
     * Each map entry becomes one form field. Retrofit fails the call if the map is null or holds a
     * null key or value.
     */
    @FormUrlEncoded
    @POST(SHEBAO_PAGE)
    Observable<AesEntity> queryShebaoAes(@FieldMap Map<String, String> params);

    //<editor-fold desc="公积金相关">
    @FormUrlEncoded
    @POST(GONGJIJIN_PAGE)
    Observable<CitySbOrGjjStatusRes> queryGjjCityStatus(@FieldMap Map<String, String> params);

    /**
     * queryGjjAes and submitGjjAes send identical requests to the same page, so which operation
     * runs depends only on the map contents.
     */
    @FormUrlEncoded
    @POST(GONGJIJIN_PAGE)
    Observable<AesEntity> queryGjjAes(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GONGJIJIN_PAGE)
    Observable<AesEntity> submitGjjAes(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(SHEBAO_PAGE)
    Observable<ShebaoDataSourceRes> queryShebaoDataSource(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GONGJIJIN_PAGE)
    Observable<ShebaoDataSourceRes> queryGjjDataSource(@FieldMap Map<String, String> params);

    /**
     * Uses a literal path instead of one of the page constants, resolved against the same base
     * URL.
     */
    @FormUrlEncoded
    @POST("GetToolAddress.aspx")
    Observable<AesEntity> getToolAddress(@FieldMap Map<String, String> params);

    /**
     * The record variants differ from queryGjjDataSource and queryGjjAes only in name, so the map
     * must carry whatever tells them apart.
     */
    @FormUrlEncoded
    @POST(GONGJIJIN_PAGE)
    Observable<ShebaoDataSourceRes> queryGjjDataSourceRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(GONGJIJIN_PAGE)
    Observable<AesEntity> queryGjjAesRecord(@FieldMap Map<String, String> params);

    //</editor-fold>

    @FormUrlEncoded
    @POST(ENCRYPTED_PAGE)
    Observable<AesEntity> postEncryptedField(@Field("d") String encryptedData);

    @Multipart
    @POST(ENCRYPTED_PAGE)
    Observable<AesEntity> uploadEncryptedPart(@Query("d") String encryptedData, @Part MultipartBody.Part encryptedData2);

    /**
     * Takes a full field map, unlike the ENCRYPTED_PAGE methods, which send a single value as
     * field d.
     */
    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<AesEntity> postDecryptedAes(@FieldMap Map<String, String> params);

    /**
     * Sends a single value as field d, like postEncryptedField, but to NO_TOKEN_PAGE.
     */
    @FormUrlEncoded
    @POST(NO_TOKEN_PAGE)
    Observable<AesEntity> postNoTokenField(@Field("d") String encryptedData);

    /**
     * Same page and request shape as postDecryptedAes; only the entity the reply is parsed into
     * differs.
     */
    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<CheckCreditRes> postCheckCredit(@FieldMap Map<String, String> params);

    @GET
    Observable<ShebaoJsRes> getShebaoJs(@Url String url);

    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<DefaultEntity> postDefaultEntity(@FieldMap Map<String, String> params);

    @GET("")
    Observable<ShebaoJsRes> getShebaoJsDefault(@Url String url);

    //<editor-fold desc="首页相关">
    /**
     * 热门产品数据
     */
    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<BaseEntity<ShouyeDataV2Entity.HotproBean>> postHotproHome(@FieldMap Map<String, String> params);

    //</editor-fold>

    //<editor-fold desc="大额贷相关">
    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<WorkAndIncomeEntity> postWorkAndIncome(@FieldMap Map<String, String> params);

    /**
     * The DECRYPTED_PAGE methods here all share one request shape. Choose among them by the entity
     * the reply should be parsed into.
     */
    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<OtherInfoEntity> postOtherInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<DiyaBaseInfoEntity> postDiyaBaseInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<ChepaiEntity> postChepai(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<CarDiyaEntity> postCarDiya(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<CreCardChoiceEntity> postCreCardChoice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<CreCardEntity> postCreCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<BaseBean> postBaseBean(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<CreCardIndexEntity> postCreCardIndex(@FieldMap Map<String, String> params);


//</editor-fold>

    //<editor-fold desc="首页相关">

    @FormUrlEncoded
    @POST(DECRYPTED_PAGE)
    Observable<ShouyeDataV2Entity> postShouyeData(@FieldMap Map<String, String> params);

//</editor-fold>

    //<editor-fold desc="论坛相关">
    @FormUrlEncoded
    @POST(LUNTAN_PAGE)
    Observable<SectionEntity> postLuntanSection(@FieldMap Map<String, String> params);

    /**
     * Every LUNTAN_PAGE method posts the same way, so only the map and the return type tell them
     * apart.
     */
    @FormUrlEncoded
    @POST(LUNTAN_PAGE)
    Observable<SimpleSectionEntity> postSimpleSection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(LUNTAN_PAGE)
    Observable<InteractEntity> postLuntanInteract(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(LUNTAN_PAGE)
    Observable<DianzanEntity> postLuntanDianzan(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(LUNTAN_PAGE)
    Observable<JinghuaEntity> postLuntanJinghua(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(LUNTAN_PAGE)
    Observable<MyHuitieEntity> postMyHuitie(@FieldMap Map<String, String> params);

    /**
     * Returns DefaultEntity, the same type that postDefaultEntity parses from DECRYPTED_PAGE.
     */
    @FormUrlEncoded
    @POST(LUNTAN_PAGE)
    Observable<DefaultEntity> postLuntanDefault(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(LUNTAN_PAGE)
    Observable<LuntanZhuyeEntity> postLuntanZhuye(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(LUNTAN_PAGE)
    Observable<TieziShareEntity> postTieziShare(@FieldMap Map<String, String> params);
//</editor-fold>

    //<editor-fold desc="社保相关">

    @FormUrlEncoded
    @POST(SHEBAO_PAGE)
    Observable<CitySbOrGjjStatusRes> queryShebaoCityStatus(@FieldMap Map<String, String> params);

    /**
     * Shares CitySbOrGjjStatusRes with queryGjjCityStatus, so replies from SHEBAO_PAGE and
     * GONGJIJIN_PAGE parse into the same entity.
     */
    @FormUrlEncoded
    @POST(SHEBAO_PAGE)
    Observable<ShebaoTimeEntity> queryShebaoTime(@FieldMap Map<String, String> params);

    /**
     * Sends the same request as queryShebaoAes; the two differ only in name.
     */
    @FormUrlEncoded
    @POST(SHEBAO_PAGE)
    Observable<AesEntity> postShebaoAes(@FieldMap Map<String, String> params);

    //</editor-fold>
}
