/*
 * Shows the details of one loan application on a single screen. initViews binds the layout's
 * views; initData then reads a serialized HelpLoanJinduEntity.RowsBean from the intent extra "row"
 * and fills each line with a label plus a value, turning numeric codes into fixed texts. It shows
 * the wage or account-flow rows only for matching occupation codes and, when a collateral code is
 * present, fills one shared set of views with either car or house details. showSalaryInfo handles
 * the wage rows for two of the occupation codes. Back taps close the screen, and releaseResources
 * unbinds the views, after which the fields must not be touched.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.HelpLoanJinduEntity;

import java.text.SimpleDateFormat;

public class DiyaXiangqingActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.tv_add_more)
    TextView mTvAddMore;
    @Bind(R.id.ll_share)
    LinearLayout mLlShare;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.tv_daikuan_xuqiu)
    TextView mTvDaikuanXuqiu;
    @Bind(R.id.tv_shenqing_shijian)
    TextView mTvShenqingShijian;
    @Bind(R.id.tv_geren_qingkuang)
    TextView mTvGerenQingkuang;
    @Bind(R.id.tv_suozaidi)
    TextView mTvSuozaidi;
    @Bind(R.id.tv_zhiye)
    TextView mTvZhiye;
    @Bind(R.id.tv_gongzuo_shijian)
    TextView mTvGongzuoShijian;
    /**
     * Wherever this class changes an icon's visibility, it changes the paired text view's
     * visibility in the same step.
     */
    @Bind(R.id.iv_gongzuoshijian)
    ImageView mIvGongzuoshijian;
    @Bind(R.id.tv_gongzi_xingshi)
    TextView mTvGongziXingshi;
    @Bind(R.id.iv_gongzi_xingshi)
    ImageView mIvGongziXingshi;
    @Bind(R.id.tv_daka_gongzi)
    TextView mTvDakaGongzi;
    @Bind(R.id.iv_daka_gongzi)
    ImageView mIvDakaGongzi;
    @Bind(R.id.tv_xianjin_gongzi)
    TextView mTvXianjinGongzi;
    @Bind(R.id.iv_xianjin_gongzi)
    ImageView mIvXianjinGongzi;
    @Bind(R.id.tv_zhucedi)
    TextView mTvZhucedi;
    @Bind(R.id.iv_zhucedi)
    ImageView mIvZhucedi;
    @Bind(R.id.tv_yingye_zhizhao)
    TextView mTvYingyeZhizhao;
    @Bind(R.id.iv_yingye_zhizhao)
    ImageView mIvYingyeZhizhao;
    @Bind(R.id.tv_zhuce_shijian)
    TextView mTvZhuceShijian;
    @Bind(R.id.iv_zhuce_shijian)
    ImageView mIvZhuceShijian;
    @Bind(R.id.tv_duigong_liushui)
    TextView mTvDuigongLiushui;
    @Bind(R.id.iv_duigong_liushui)
    ImageView mIvDuigongLiushui;
    @Bind(R.id.tv_geren_daka)
    TextView mTvGerenDaka;
    @Bind(R.id.iv_geren_daka)
    ImageView mIvGerenDaka;
    /**
     * This view and mTvPinpai, mTvCheZhucedi, mTvChePaizhao, mTvDengjiri, mTvSuoyouren and
     * mTvGoucheFangshi receive car details when the collateral code is 0 and house details
     * otherwise, so their texts depend on which branch runs.
     */
    @Bind(R.id.tv_che_jiage)
    TextView mTvCheJiage;
    @Bind(R.id.tv_pinpai)
    TextView mTvPinpai;
    @Bind(R.id.tv_che_zhucedi)
    TextView mTvCheZhucedi;
    @Bind(R.id.tv_che_paizhao)
    TextView mTvChePaizhao;
    @Bind(R.id.tv_dengjiri)
    TextView mTvDengjiri;
    @Bind(R.id.tv_suoyouren)
    TextView mTvSuoyouren;
    @Bind(R.id.tv_gouche_fangshi)
    TextView mTvGoucheFangshi;
    @Bind(R.id.iv_gouchefangshi)
    ImageView mIvGouchefangshi;
    @Bind(R.id.tv_diya_qingkuang)
    TextView mTvDiyaQingkuang;
    @Bind(R.id.tv_xinyong_qingkuang)
    TextView mTvXinyongQingkuang;
    @Bind(R.id.tv_fangchan)
    TextView mTvFangchan;

    /**
     * The layout returned here must contain every id bound above, or binding fails in initViews.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_diya_ditail;
    }

    @Override
    protected void initViews() {
        // initData and showSalaryInfo dereference the fields without null checks, so this binding
        // has to be done before either of them runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("详情信息");

        // getExtras is used directly, so the launching intent must carry extras holding a
        // Serializable RowsBean under "row"; a missing bundle or key ends in a
        // NullPointerException at the first getter.
        Bundle date = getIntent().getExtras();

        HelpLoanJinduEntity.RowsBean rowsBean = (HelpLoanJinduEntity.RowsBean) date.getSerializable("row");


        //------------------------------1.贷款需求---------------------------------
        // "DkType" 贷款类型
        int dkType = rowsBean.getDkType();

        //  "Dkje" 贷款金额
        double dkje = rowsBean.getDkje();

        // "creditperiodType" 贷款周期
        int creditperiodType = rowsBean.getCreditperiodType();

        // 信用贷
        if (dkType == 94) {
            // Example: dkType 94, dkje 10 and creditperiodType 12 give "贷款需求 :  信用贷款  贷款10.0万
            // 12个月", because a double is concatenated with its decimal point. A dkType other than
            // 94 or 95 leaves the view's layout text.
            mTvDaikuanXuqiu.setText("贷款需求 :  信用贷款  贷款" + dkje + "万  " + creditperiodType + "个月");
        } else if (dkType == 95) {
            mTvDaikuanXuqiu.setText("贷款需求 :  抵押贷款  贷款" + dkje + "万  " + creditperiodType + "个月");
        }

        //-----------------------------2.申请时间----------------------------------
        // XAddTime 申请时间
        String XAddTime = rowsBean.getXAddTime();
        // XAddTime is shown as returned, with no date formatting; a null value prints as "null".
        mTvShenqingShijian.setText("申请时间 :  " + XAddTime);
        //-----------------------------3.个人情况-----------------------------------

        //  "Name"
        String name = rowsBean.getName();//个人名称
        //  "Sex" 个人性别
        int sex = rowsBean.getSex();
        //  "Age" 个人年龄
        int age = rowsBean.getAge();
        // 个人:名称,性别,年龄;
        if (sex == 0) {
            // An age of 0 leaves out the "岁" part. The same nested test repeats in the branch for
            // sex 1, and a sex code other than 0 or 1 sets no text at all.
            if (age != 0) {
                mTvGerenQingkuang.setText("个人情况 :  " + name + " 男  " + age + "岁");
            } else {
                mTvGerenQingkuang.setText("个人情况 :  " + name + " 男  ");
            }
        } else if (sex == 1) {
            if (age != 0) {
                mTvGerenQingkuang.setText("个人情况 :  " + name + " 女  " + age + "岁");
            } else {
                mTvGerenQingkuang.setText("个人情况 :  " + name + " 女  ");
            }
        }
        //----------------------------4所在地----------------------------------------

        // "City"
        String city = rowsBean.getCity();
        //  "HujiFlag"
        int hujiFlag = rowsBean.getHujiFlag();

        // hujiFlag 0 and 1 append the 本地 or 外地 note. Any other value shows the city alone, and a
        // null city prints as "null".
        if (hujiFlag == 0) {
            mTvSuozaidi.setText("所在地 :  " + city + "  本地户籍");
        } else if (hujiFlag == 1) {
            mTvSuozaidi.setText("所在地 :  " + city + "  外地户籍");
        } else {
            mTvSuozaidi.setText("所在地 :  " + city);
        }

        //---------------------------5.信用情况------------------------------------------
        // 信用记录 "CreditRecord"
        int CreditRecord = rowsBean.getCreditRecord();
        // Codes 203 to 206 pick one of four fixed texts; any other value, including 0, leaves only
        // the label.
        if (CreditRecord == 203) {
            mTvXinyongQingkuang.setText("信用情况 :  无信用记录");
        } else if (CreditRecord == 204) {
            mTvXinyongQingkuang.setText("信用情况 :  信用记录良好");
        } else if (CreditRecord == 205) {
            mTvXinyongQingkuang.setText("信用情况 :  有少数逾期信用记录");
        } else if (CreditRecord == 206) {
            mTvXinyongQingkuang.setText("信用情况 :  有多次逾期信用记录");
        } else {
            mTvXinyongQingkuang.setText("信用情况 :  ");
        }

        //---------------------------6.职业信息


        //--------------------职位信息------------------------------------<>
        //"职业类型:JobType":208 208企业主  209个体户 210上班族 211无固定职业

        //先读出职业信息,在读出相应的内容
        Object JobType1 = rowsBean.getJobType1();
        // JobType1 takes priority, and getJobType is the fallback when JobType1 is null. The value
        // is an Object, so each test below parses its string form, which matches both "208" and a
        // boxed 208.0.
        if (JobType1 == null) {
            JobType1 = rowsBean.getJobType();
        }

        // 208 and 209 fill the account-flow rows, 210 the tenure and wage rows, 211 only the wage
        // rows, and 445 or any other value the bare label. parseDouble throws
        // NumberFormatException on non-numeric text.
        if (Double.parseDouble(JobType1.toString()) == 208) {
            mTvZhiye.setText("职业 :  企业主");


            double cardAccountMin = rowsBean.getCardAccountMin();
            double cashAccountMin = rowsBean.getCashAccountMin();


            // These rows are only ever switched to VISIBLE, never hidden, so a zero amount keeps
            // the layout's visibility while the text below is still written.
            if (cardAccountMin != 0) {
                mTvDuigongLiushui.setVisibility(View.VISIBLE);
                mIvDuigongLiushui.setVisibility(View.VISIBLE);
            }
            if (cashAccountMin != 0) {
                mTvGerenDaka.setVisibility(View.VISIBLE);
                mIvGerenDaka.setVisibility(View.VISIBLE);
            }
            // Example: cardAccountMin 5000 gives "对公账户流水 :  5000.0 元/月"; the text is set even when
            // the amount is 0.
            mTvDuigongLiushui.setText("对公账户流水 :  " + cardAccountMin + " 元/月");
            mTvGerenDaka.setText("个人打卡工资 :  " + cashAccountMin + " 元/月");


        } else if (Double.parseDouble(JobType1.toString()) == 209) {
            mTvZhiye.setText("职业 :  个体户");


            double cardAccountMin = rowsBean.getCardAccountMin();
            double cashAccountMin = rowsBean.getCashAccountMin();


            if (cardAccountMin != 0) {
                mTvDuigongLiushui.setVisibility(View.VISIBLE);
                mIvDuigongLiushui.setVisibility(View.VISIBLE);
            }
            if (cashAccountMin != 0) {
                mTvGerenDaka.setVisibility(View.VISIBLE);
                mIvGerenDaka.setVisibility(View.VISIBLE);
            }
            mTvDuigongLiushui.setText("对公账户流水 :  " + cardAccountMin + " 元/月");
            // Unlike code 208, the second row here puts the 个人银行流水 label on the same
            // cashAccountMin value.
            mTvGerenDaka.setText("个人银行流水 :  " + cashAccountMin + " 元/月");


        } else if (Double.parseDouble(JobType1.toString()) == 210) {
            mTvZhiye.setText("职业 :  上班族");

            // 在职时间 JobTimeType
            int jobTimeType = rowsBean.getJobTimeType();

            // The tenure row becomes visible for every 210 record, even when jobTimeType matches
            // none of the known codes.
            mTvGongzuoShijian.setVisibility(View.VISIBLE);
            mIvGongzuoshijian.setVisibility(View.VISIBLE);

            // 217, 218 and 219 map to the three shorter ranges; every other value, including 0,
            // falls through to the "1 年以上" text.
            if (jobTimeType == 217) {
                mTvGongzuoShijian.setText("现公司工作时间 :  0-3 个月");
            } else if (jobTimeType == 218) {
                mTvGongzuoShijian.setText("现公司工作时间 :  3-6 个月");
            } else if (jobTimeType == 219) {
                mTvGongzuoShijian.setText("现公司工作时间 :  6-12 个月");
            } else {
                mTvGongzuoShijian.setText("现公司工作时间 :  1 年以上");
            }


            //工资形式
            showSalaryInfo(rowsBean);


        } else if (Double.parseDouble(JobType1.toString()) == 211) {
            mTvZhiye.setText("职业 :  无固定职业");


            //工资形式

            showSalaryInfo(rowsBean);

        } else if (Double.parseDouble(JobType1.toString()) == 445) {
            // Code 445 ends with the same bare label as the final else.
            mTvZhiye.setText("职业 :  ");


        } else {
            mTvZhiye.setText("职业 :  ");
        }

        //获取所需贷款类型
        Object isDyType1 = rowsBean.getIsDyType1();

        // A null collateral code skips every car and house row and leaves those views as the
        // layout defines them. Otherwise 0 selects the car details and 1 the house details.
        if (isDyType1 != null) {//如果不是空
            //0 车抵 1 房抵
            //车抵
            if (Double.parseDouble(isDyType1.toString()) == 0) {

                //车辆购买价格
                Object carPrice1 = rowsBean.getCarPrice1();
                // Each car field below is an Object that may be null. A null value shows the bare
                // label; otherwise the value's string form is appended, so a boxed 12.0 prints as
                // "12.0 万".
                if (carPrice1 == null) {
                    mTvCheJiage.setText("车辆购买价格 :  ");
                } else {
                    mTvCheJiage.setText("车辆购买价格 :  " + carPrice1 + " 万");
                }


                //品牌及款式
                // "carpinpai"
                Object carpinpai = rowsBean.getCarpinpai();
                if (carpinpai == null) {
                    mTvPinpai.setText("品牌及款式 :  ");
                } else {
                    mTvPinpai.setText("品牌及款式 :  " + carpinpai);
                }


                //车辆注册地
                // carparcity
                Object carparcity = rowsBean.getCarparcity();
                if (carparcity == null) {
                    mTvCheZhucedi.setText("车辆注册地 :  ");
                } else {
                    mTvCheZhucedi.setText("车辆注册地 :  " + carparcity);
                }

                //车辆牌照
                // "carpaizhao"
                Object carpaizhao = rowsBean.getCarpaizhao();
                if (carpaizhao == null) {
                    mTvChePaizhao.setText("车辆牌照 :  ");
                } else {
                    mTvChePaizhao.setText("车辆牌照 :  " + carpaizhao);
                }


                //首次上牌登记日
                //"xcarPaidate"
                Object xcarPaidate = rowsBean.getXcarPaidate();
                if (xcarPaidate == null) {
                    mTvDengjiri.setText("首次上牌登记日 :  ");
                } else {
                    mTvDengjiri.setText("首次上牌登记日 :  " + xcarPaidate);
                }


                //车辆所有人
                //"carMingxia"
                Object carMingxia = rowsBean.getCarMingxia();
                // A non-null owner code other than 0 or 1 sets no text, while a null one writes
                // the bare label.
                if (carMingxia != null) {
                    if (Double.parseDouble(carMingxia.toString()) == 0) {
                        mTvSuoyouren.setText("车辆所有人 :  本人");
                    } else if (Double.parseDouble(carMingxia.toString()) == 1) {
                        mTvSuoyouren.setText("车辆所有人 :  非本人");
                    }

                } else {
                    mTvSuoyouren.setText("车辆所有人 : ");
                }


                //购车方式
                //"carisanjie"
                Object carisanjie = rowsBean.getCarisanjie();

                if (carisanjie != null) {
                    // 447, 448 and 449 give the three purchase-method texts. Other values and null
                    // both end with an empty value, with slightly different spacing after the
                    // colon.
                    if (Double.parseDouble(carisanjie.toString()) == 447) {
                        mTvGoucheFangshi.setText("购车方式 :  全款购买");
                    } else if (Double.parseDouble(carisanjie.toString()) == 448) {
                        mTvGoucheFangshi.setText("购车方式 :  按揭还款中");
                    } else if (Double.parseDouble(carisanjie.toString()) == 449) {
                        mTvGoucheFangshi.setText("购车方式 :  按揭已结清");
                    } else {
                        mTvGoucheFangshi.setText("购车方式 :  ");
                    }
                } else {
                    mTvGoucheFangshi.setText("购车方式 : ");
                }


                //抵押情况
                //"carDiya"
                Object carDiya = rowsBean.getCarDiya();
                // Unlike the fields above, a null carDiya writes nothing, so the view keeps its
                // layout text; the same holds for carFang below.
                if (carDiya != null) {
                    if (Double.parseDouble(carDiya.toString()) == 0) {
                        mTvDiyaQingkuang.setText("抵押情况 :  未抵押");
                    } else if (Double.parseDouble(carDiya.toString()) == 1) {
                        mTvDiyaQingkuang.setText("抵押情况 :  已抵押");
                    } else {
                        mTvDiyaQingkuang.setText("抵押情况 :  ");
                    }
                }

                //本地名下房产
                //"carFang"
                Object carFang = rowsBean.getCarFang();
                // In this branch carFang 0 reads as owning a house, while the house-only section
                // further down reads 0 from the same getter as owning a car.
                if (carFang != null) {
                    if (Double.parseDouble(carFang.toString()) == 0) {
                        mTvFangchan.setText("本地名下房产 :  名下有房");
                    } else if (Double.parseDouble(carFang.toString()) == 1) {
                        mTvFangchan.setText("本地名下房产 :  名下无房");
                    } else {
                        mTvFangchan.setText("本地名下房产 : ");
                    }
                }


            } else if (Double.parseDouble(isDyType1.toString()) == 1) {
                //房抵

                //房产类型
                //"HousType"
                Object housType = rowsBean.getHousType();
                // In the house branch this view shows the house type, with 267 and 0 as the two
                // known codes; a null value writes nothing.
                if (housType != null) {
                    if (Double.parseDouble(housType.toString()) == 267) {
                        mTvCheJiage.setText("房产类型 :  商品房");
                    } else if (Double.parseDouble(housType.toString()) == 0) {
                        mTvCheJiage.setText("房产类型 :  非商品房");
                    } else {
                        mTvCheJiage.setText("房产类型 :  ");
                    }
                }


                //购房时间 housedate
                Object housedate = rowsBean.getHousedate();
                if (housedate != null) {
                    // 取出括号后、"+" 前的毫秒数
                    String numb = housedate.toString();
                    // The raw value must contain a "(" followed by digits, as in
                    // "/Date(1262304000000+0800)/", which yields "1262304000000". Without a "("
                    // the [1] index throws, and without a "+" the trailing ")/" reaches parseLong
                    // and makes it throw.
                    String replace = numb.split("\\(")[1].split("\\+")[0];
                    long l = Long.parseLong(replace);

                    // format takes the long as a Number of milliseconds since the epoch and
                    // renders it in the device's default time zone, so the day shown can differ
                    // between zones.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String format = sdf.format(l);

                    mTvPinpai.setText("购房时间 :  " + format);
                } else {
                    mTvPinpai.setText("购房时间 :  ");
                }


                //是否有房产证
                // havefangzheng
                Object havefangzheng = rowsBean.getHavefangzheng();

                // 0 shows 无 and 1 shows 有, other values give a bare label, and null writes
                // nothing.
                if (havefangzheng != null) {
                    if (Double.parseDouble(havefangzheng.toString()) == 0) {
                        mTvCheZhucedi.setText("是否有房产证 :  无");
                    } else if (Double.parseDouble(havefangzheng.toString()) == 1) {
                        mTvCheZhucedi.setText("是否有房产证 :  有");
                    } else {
                        mTvCheZhucedi.setText("是否有房产证 : ");
                    }
                }


                //购房方式
                //HousAnjie 447 全款 448 按揭还款中 449 按揭已还清
                Object housAnjie = rowsBean.getHousAnjie();

                if (housAnjie != null) {
                    if (Double.parseDouble(housAnjie.toString()) == 447) {
                        mTvChePaizhao.setText("购房方式 :  全款购买");
                    } else if (Double.parseDouble(housAnjie.toString()) == 448) {

                        //"dkye" 月供
                        Object dkye = rowsBean.getDkye();
                        //"yhkys" 已还款月数
                        Object yhkys = rowsBean.getYhkys();
                        // The monthly payment and months paid are appended only when both are
                        // present; if either is null, only the status text appears. With dkye
                        // printing as 3000 and yhkys as 12, the text ends "月供 :  3000元/月 已还款 12月".
                        if (dkye != null && yhkys != null) {
                            mTvChePaizhao.setText("购房方式 :  " + "按揭还款中 " + "月供 :  " + dkye + "元/月" + " 已还款 " + yhkys + "月");
                        } else {
                            mTvChePaizhao.setText("购房方式 :  " + "按揭还款中 ");
                        }

                    } else if (Double.parseDouble(housAnjie.toString()) == 449) {
                        mTvChePaizhao.setText("购房方式 :  按揭已还清");
                    } else {
                        mTvChePaizhao.setText("购房方式 :  ");
                    }
                } else {
                    mTvChePaizhao.setText("购房方式 :  ");
                }

            }


            if (Double.parseDouble(isDyType1.toString()) != 0) {
            //房产所在地
            //"housAddess" 房子所处地址 0 本地 其他 外地
            Object housAddess = rowsBean.getHousAddess();
            // This and the blocks below run for every non-null isDyType1 except the car path
            // (0), including values other than 0 or 1.
            if (housAddess != null) {
                // Any non-zero location code, not only one specific value, is shown as 外地.
                if (Double.parseDouble(housAddess.toString()) == 0) {
                    mTvDengjiri.setText("房产所在地 :  本地");
                } else {
                    mTvDengjiri.setText("房产所在地 :  外地");
                }
            }

            //房产所有人
            //"housdengji" 0是本人名下 1 是非本人名下
            Object housdengji = rowsBean.getHousdengji();
            if (housdengji != null) {
                if (Double.parseDouble(housdengji.toString()) == 0) {
                    mTvSuoyouren.setText("房产所有人 :  本人名下");
                } else if (Double.parseDouble(housdengji.toString()) == 1) {
                    mTvSuoyouren.setText("房产所有人 :  非本人名下");
                } else {
                    mTvSuoyouren.setText("房产所有人 :  ");
                }
            }

            //抵押情况
            Object housDy = rowsBean.getHousDy();
            // 451, 452 and 453 map to none, first and second mortgage; other values give the label
            // alone, and null writes nothing.
            if (housDy != null) {
                if (Double.parseDouble(housDy.toString()) == 451) {
                    mTvDiyaQingkuang.setText("抵押情况：未抵押");
                } else if (Double.parseDouble(housDy.toString()) == 452) {
                    mTvDiyaQingkuang.setText("抵押情况：一次抵押");
                } else if (Double.parseDouble(housDy.toString()) == 453) {
                    mTvDiyaQingkuang.setText("抵押情况：二次抵押");
                } else {
                    mTvDiyaQingkuang.setText("抵押情况：");
                }
            }

            //房产估值
            //"HousValuation" 万元
            Object housValuation = rowsBean.getHousValuation();
            // A null valuation hides this row and its icon instead of showing a bare label. It is
            // the only place in this class that sets a view to GONE.
            if (housValuation != null) {
                mTvGoucheFangshi.setText("房产估值 :  " + housValuation + "万");
            } else {
                mTvGoucheFangshi.setVisibility(View.GONE);
                mIvGouchefangshi.setVisibility(View.GONE);
            }

            //本人是否有车
            Object carFang = rowsBean.getCarFang();
            // Values other than 0 or 1, and null, leave this view's text unchanged.
            if (carFang != null) {
                if (Double.parseDouble(carFang.toString()) == 0) {
                    mTvFangchan.setText("本人是否有车：名下有车");
                } else if (Double.parseDouble(carFang.toString()) == 1) {
                    mTvFangchan.setText("本人是否有车：名下无车");
                }
            }
            }

        }

    }

    /**
     * 显示工资形式方法
     *
     * @param rowsBean 申请记录
     */
    private void showSalaryInfo(HelpLoanJinduEntity.RowsBean rowsBean) {
        //工资形式 SalaryType# 213 全部由公司打到银行卡(非个人转) 214 部分打到银行卡,部分发现金
        //215 全部发现金

        //"SalaryType" 工资形式
        int salaryType = rowsBean.getSalaryType();

        // These are the same two amounts that the 208 and 209 branch shows as account flows; here
        // they are shown as card and cash wages.
        double cardAccountMin = rowsBean.getCardAccountMin();//打卡工资
        double cashAccountMin = rowsBean.getCashAccountMin();// 现金工资

        // 213 shows the card-wage row, 214 both the card and cash rows, and 215 the cash row. Any
        // other code still shows the wage-type row, but with an empty value. Only occupation codes
        // 210 and 211 reach this method.
        if (salaryType == 213) {
            mTvGongziXingshi.setVisibility(View.VISIBLE);
            mIvGongziXingshi.setVisibility(View.VISIBLE);
            mTvGongziXingshi.setText("工资发放形式 :  " + "全部由公司打到银行卡(非个人转)");

            mTvDakaGongzi.setVisibility(View.VISIBLE);
            mIvDakaGongzi.setVisibility(View.VISIBLE);
            // Example: cardAccountMin 6000 gives "打卡工资 :  6000.0 元/月".
            mTvDakaGongzi.setText("打卡工资 :  " + cardAccountMin + " 元/月");
        } else if (salaryType == 214) {//部分发现金

            mTvGongziXingshi.setVisibility(View.VISIBLE);
            mIvGongziXingshi.setVisibility(View.VISIBLE);
            mTvGongziXingshi.setText("工资发放形式 :  " + "部分打到银行卡,部分发现金");

            mTvDakaGongzi.setVisibility(View.VISIBLE);
            mIvDakaGongzi.setVisibility(View.VISIBLE);

            mTvXianjinGongzi.setVisibility(View.VISIBLE);
            mIvXianjinGongzi.setVisibility(View.VISIBLE);

            mTvDakaGongzi.setText("打卡工资 :  " + cardAccountMin + " 元/月");
            mTvXianjinGongzi.setText("现金工资 :  " + cashAccountMin + " 元/月");

        } else if (salaryType == 215) {//全部发现金
            mTvGongziXingshi.setVisibility(View.VISIBLE);
            mIvGongziXingshi.setVisibility(View.VISIBLE);
            mTvGongziXingshi.setText("工资发放形式 :  " + "全部发现金");

            mTvXianjinGongzi.setVisibility(View.VISIBLE);
            mIvXianjinGongzi.setVisibility(View.VISIBLE);

            mTvXianjinGongzi.setText("现金工资 :  " + cashAccountMin + " 元/月");
        } else {
            mTvGongziXingshi.setVisibility(View.VISIBLE);
            mIvGongziXingshi.setVisibility(View.VISIBLE);
            mTvGongziXingshi.setText("工资发放形式 : ");
        }
    }

    /**
     * Nothing is registered here; the only click, on iv_back, is wired to onClick by the view
     * binder.
     */
    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Closing is delegated to finishWithAnim from BaseActivity.
        finishWithAnim();
    }

    @Override
    protected void releaseResources() {
        // This clears every bound field, so neither initData nor showSalaryInfo may run after it.
        ButterKnife.unbind(this);
    }
}
