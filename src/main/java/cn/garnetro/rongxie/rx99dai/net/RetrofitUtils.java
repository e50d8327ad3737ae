/*
 * Central network helper used as one shared instance, offering two styles of request. Callback
 * methods build OkHttpUtils form POSTs and GETs, mostly against the base address in
 * DOMAIN_NAME_BY, and forward each lifecycle event to a listener, with responses as raw strings or
 * decoded Bitmaps. Observable methods delegate to two RXNetService objects taken from
 * RxApplication: netService for general requests and backupNetService for social insurance and
 * housing fund queries. encrypt turns alternating key/value strings into a JSON object and
 * AES-encrypts it, and fetchEncryptedRows or fetchNoTokenRows send that string and emit each row
 * of the reply separately.
 */
package cn.garnetro.rongxie.rx99dai.net;

import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;

import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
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
import cn.garnetro.rongxie.rx99dai.utils.encryptrelated.AESOperator;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.Request;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 网络请求相关接口
 */
public class RetrofitUtils {

    /**
     * Volatile so that a thread reading a non-null instance outside the lock also sees the fully
     * built object, which the double-checked locking in getInstance relies on.
     */
    private static volatile RetrofitUtils instance;

    public static RetrofitUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating their own instance.
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                if (instance == null) {
                    instance = new RetrofitUtils();
                }
            }
        }
        return instance;
    }


    // ================================================基本网络配置===============================================

    //原始请求
    private RXNetService netService = RxApplication.getInstance().getNetService();
    //社保和公积金相关请求
    private RXNetService backupNetService = RxApplication.getInstance().getBackupNetService();


    //加密JSON串,AES加密
    public String encrypt(String... params) {
        // Arguments are read as alternating key, value, so an odd count is rejected with
        // IllegalStateException before any JSON is built.
        if (params.length % 2 != 0)
            throw new IllegalStateException("加密参数个数必须是2的倍数!!!");
        StringBuffer json = new StringBuffer();
        json.append("{");
        int index = 0;
        // index counts elements from 1: an odd index is a key and gets a colon after it, an even
        // index is a value and gets a comma unless it is the last element;
        // encrypt("a","1","b","2") builds {"a":"1","b":"2"}, and no arguments builds {}.
        for (String s : params) {
            index++;
            // Keys and values alike are wrapped in quotes, so every value reaches the server as a
            // JSON string, numbers included.
            json.append("\"");
            // 转义引号和反斜杠,避免参数值破坏JSON结构
            json.append(s == null ? null : s.replace("\\", "\\\\").replace("\"", "\\\""));
            json.append("\"");
            if (index % 2 == 1)
                json.append(":");
            else if (index != params.length)
                json.append(",");
        }
        json.append("}");
        // result stays null when AES encryption throws, because the exception is only printed, so
        // callers must be ready for a null return.
        String result = null;
        try {
            result = AESOperator.getInstance().encrypt(json.toString());
            if (result.contains("sql"))
                result = result.replace("sql", "******");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //解密,AES解密
    public String decrypt(String params) {
        // Returns null on any decryption failure, for example when the input is not valid
        // ciphertext, since the exception is only printed.
        String result = null;
        try {
            result = AESOperator.getInstance().decrypt(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    private String DOMAIN_NAME_BY = System.getProperty("rx99dai.appSite", "https://app.example/");


    //键值对参数转为Map
    public Map<String, String> toMap(String... params) {
        if (params.length < 2 && params.length % 2 != 0)
            throw new IllegalStateException("参数个数必须是2的倍数!!!");
        // With a Map, a repeated key keeps only its later value; toMap("page","1","size","10")
        // gives page=1 and size=10, ready for the map-taking request methods below.
        Map<String, String> map = new ArrayMap<>();
        // Only odd indices act, each pairing its element as value with the element just before it
        // as key.
        for (int i = 0; i < params.length; i++)
            if (i % 2 == 1)
                map.put(params[i - 1], params[i]);
        return map;
    }


    /**
     * Form带参数POST方法
     *
     * @param listener 接口
     * @param url      url
     * @param params   参数
     */
    public void postForm(final OkHttpUtilsLisenter listener, String url, String... params) {
        if (params.length < 2 && params.length % 2 != 0) {
            throw new IllegalStateException("参数个数必须是2的倍数!!!");
        }
        // The given url is relative to DOMAIN_NAME_BY.
        PostFormBuilder builder = OkHttpUtils.post().url(DOMAIN_NAME_BY + url);

        for (int i = 0; i < params.length; i++) {
            if (i % 2 == 1) {
                String key = params[i - 1];
                String value = params[i];
                // Each key/value pair becomes one form field of the POST body.
                builder.addParams(key, value);
            }
        }
        // execute is asynchronous and the method returns nothing, so the listener is the only way
        // the caller learns the outcome.
        builder.build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                // onBefore and onAfter call the superclass before forwarding, while onError and
                // onResponse only forward.
                super.onBefore(request, id);
                listener.onBefore(request, id);

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                listener.onAfter(id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onError(call, e, id);

            }

            @Override
            public void onResponse(String response, int id) {
                // The body is passed on as the raw string; nothing is decrypted here, so callers
                // that receive ciphertext can use decrypt themselves.
                listener.onResponse(response, id);

            }
        });
    }

    /**
     * 获取图片
     *
     * @param lisenter okhttp请求
     * @param url      图片URL
     */
    public void getBitmap(final OkhttpBitmapListener lisenter, String url) {
        // Unlike postBitmap, the url is used exactly as given without the DOMAIN_NAME_BY prefix,
        // so it must be a full address.
        OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                lisenter.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                lisenter.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                lisenter.onError(call, e, id);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                lisenter.onResponse(response, id);
            }
        });
    }

    /**
     * POST带参数传递的获取图片
     *
     * @param lisenter okhttp请求
     * @param url      图片URL
     * @param params   键值对,每两个项组成一个键值对
     */
    public void postBitmap(final OkhttpBitmapListener lisenter, String url, String... params) {
        if (params.length < 2 && params.length % 2 != 0) {
            throw new IllegalStateException("参数个数必须是2的倍数!!!");
        }
        // The path is prefixed with DOMAIN_NAME_BY and the pairs are sent as form fields, while
        // BitmapCallback decodes the reply into a Bitmap instead of a string.
        PostFormBuilder builder = OkHttpUtils.post().url(DOMAIN_NAME_BY + url);
        for (int i = 0; i < params.length; i++)
            if (i % 2 == 1)
                builder.addParams(params[i - 1], params[i]);

        builder.build().execute(new BitmapCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                lisenter.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                lisenter.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                lisenter.onError(call, e, id);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                lisenter.onResponse(response, id);
            }
        });
    }


    /**
     * 源GET请求
     *
     * @param url      url
     * @param listener 接口
     */
    public void getString(String url, final OkHttpUtilsLisenter listener) {
        // No parameter pairs are taken, so any query must already be part of url, which is
        // resolved against DOMAIN_NAME_BY.
        OkHttpUtils.get().url(DOMAIN_NAME_BY + url).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.onBefore(request, id);

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                listener.onAfter(id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onError(call, e, id);

            }

            @Override
            public void onResponse(String response, int id) {
                listener.onResponse(response, id);

            }
        });
    }


    /**
     * 使用其它指定的URL的GET请求
     *
     * @param url url
     * @param baseUrl 主域名
     * @param listener 接口
     */
    public void getStringFromUrl(String baseUrl,String url, final OkHttpUtilsLisenter listener) {
        // baseUrl comes first in the argument list and is joined to url by plain concatenation,
        // which lets callers reach a host other than DOMAIN_NAME_BY.
        OkHttpUtils.get().url(baseUrl + url).build().execute(new StringCallback() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                listener.onBefore(request, id);

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                listener.onAfter(id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onError(call, e, id);

            }

            @Override
            public void onResponse(String response, int id) {
                listener.onResponse(response, id);

            }
        });
    }

    // ================================================基本网络配置===============================================


    // ================================================基本网络请求===============================================


    //AES加密参数请求
    private Observable<AesEntity> postEncrypted(String encrypted) {
        // Sends an already encrypted string, such as one built by encrypt, as a single field
        // through the main service.
        return netService.postEncryptedField(encrypted);
    }

    //上传单个Part
    public Observable<AesEntity> uploadPart(String key, MultipartBody.Part part) {
        // Key and part are forwarded unchanged to the main service, and the upload starts only
        // when the returned Observable is subscribed.
        return netService.uploadEncryptedPart(key, part);
    }


    // 拆分请求结果集
    public Observable<AesEntity.RowsBean> fetchEncryptedRows(String rows) {
        // Wrapping the string in just defers the request until subscription; subscribeOn moves
        // that subscription, and so the request start, onto the io scheduler, observeOn(immediate)
        // keeps later steps on whichever thread emits, and the final flatMap splits one AesEntity
        // into one emission per row, so a reply with three rows gives three onNext calls before
        // onCompleted.
        return Observable.just(rows)
                .flatMap(s -> RetrofitUtils.this.postEncrypted(s))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .flatMap(aesEntity -> Observable.from(aesEntity.getRows()));
    }


    private Observable<AesEntity> postNoToken(String s) {
        // Same single-string request as postEncrypted, but through the postNoTokenField endpoint
        // of the main service.
        return netService.postNoTokenField(s);
    }

    public Observable<AesEntity.RowsBean> fetchNoTokenRows(String rows) {
        // Same chain and threading as fetchEncryptedRows, differing only in sending through
        // postNoToken.
        return Observable.just(rows)
                .flatMap(s -> RetrofitUtils.this.postNoToken(s))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .flatMap(aesEntity -> Observable.from(aesEntity.getRows()));

    }


    /**
     * From here on, each method hands its map unchanged to netService and returns the resulting
     * Observable without setting any scheduler, so the caller picks the threads, and nothing is
     * sent until it subscribes.
     */
    public Observable<AesEntity> postDecryptedAes(Map<String, String> map) {
        return netService.postDecryptedAes(map);
    }

    public Observable<CheckCreditRes> postCheckCredit(Map<String, String> map) {
        return netService.postCheckCredit(map);
    }

    public Observable<DefaultEntity> postDefaultEntity(Map<String, String> map) {
        return netService.postDefaultEntity(map);
    }

    public Observable<BaseEntity<ShouyeDataV2Entity.HotproBean>> postHotproHome(Map<String, String> map) {
        return netService.postHotproHome(map);
    }

    public Observable<WorkAndIncomeEntity> postWorkAndIncome(Map<String, String> map) {
        return netService.postWorkAndIncome(map);
    }


    public Observable<OtherInfoEntity> postOtherInfo(Map<String, String> map) {
        return netService.postOtherInfo(map);
    }

    public Observable<DiyaBaseInfoEntity> postDiyaBaseInfo(Map<String, String> map) {
        return netService.postDiyaBaseInfo(map);
    }

    public Observable<ChepaiEntity> postChepai(Map<String, String> map) {
        return netService.postChepai(map);
    }

    public Observable<CarDiyaEntity> postCarDiya(Map<String, String> map) {
        return netService.postCarDiya(map);
    }

    public Observable<CreCardChoiceEntity> postCreCardChoice(Map<String, String> map) {
        return netService.postCreCardChoice(map);
    }

    public Observable<CreCardEntity> postCreCard(Map<String, String> map) {
        return netService.postCreCard(map);
    }


    public Observable<BaseBean> postBaseBean(Map<String, String> map) {
        return netService.postBaseBean(map);
    }

    public Observable<CreCardIndexEntity> postCreCardIndex(Map<String, String> map) {
        return netService.postCreCardIndex(map);
    }

    public Observable<ShouyeDataV2Entity> postShouyeData(Map<String, String> map) {
        return netService.postShouyeData(map);
    }

    public Observable<SectionEntity> postLuntanSection(Map<String, String> map) {
        return netService.postLuntanSection(map);
    }

    public Observable<SimpleSectionEntity> postSimpleSection(Map<String, String> map) {
        return netService.postSimpleSection(map);
    }

    public Observable<InteractEntity> postLuntanInteract(Map<String, String> map) {
        return netService.postLuntanInteract(map);
    }

    public Observable<DianzanEntity> postLuntanDianzan(Map<String, String> map) {
        return netService.postLuntanDianzan(map);
    }

    public Observable<JinghuaEntity> postLuntanJinghua(Map<String, String> map) {
        return netService.postLuntanJinghua(map);
    }

    public Observable<MyHuitieEntity> postMyHuitie(Map<String, String> map) {
        return netService.postMyHuitie(map);
    }

    public Observable<DefaultEntity> postLuntanDefault(Map<String, String> map) {
        return netService.postLuntanDefault(map);
    }

    public Observable<LuntanZhuyeEntity> postLuntanZhuye(Map<String, String> map) {
        return netService.postLuntanZhuye(map);
    }

    public Observable<TieziShareEntity> postTieziShare(Map<String, String> map) {
        return netService.postTieziShare(map);
    }

    //社保和公积金
    public Observable<ShebaoJsRes> getShebaoJs(String js) {
        // These last four methods go through backupNetService instead of netService, and
        // getShebaoJs alone takes a single string rather than a map.
        return backupNetService.getShebaoJs(js);
    }

    //社保和公积金
    public Observable<ShebaoTimeEntity> queryShebaoTime(Map<String, String> map) {
        return backupNetService.queryShebaoTime(map);
    }

    //社保和公积金
    public Observable<AesEntity> postShebaoAes(Map<String, String> map) {
        return backupNetService.postShebaoAes(map);
    }

    //社保和公积金
    public Observable<CitySbOrGjjStatusRes> queryShebaoCityStatus(Map<String, String> map) {
        return backupNetService.queryShebaoCityStatus(map);
    }

    // ================================================基本网络请求===============================================


}
