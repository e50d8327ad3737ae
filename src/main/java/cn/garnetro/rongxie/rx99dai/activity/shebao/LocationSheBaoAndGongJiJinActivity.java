/*
 * Lets the user pick a city from a list grouped by the first letter of each sort key, with a
 * hot-city grid as the list header and a letter bar for jumping. initViews adds the header,
 * initData fills both adapters synchronously, and initListeners hooks the letter bar and row
 * clicks. Each pick from the grid or the list ends in selectCity, which sets the result under
 * "Location.RESULT", may save the city and finishes. Because the header holds list position 0, a
 * city's list position is its index plus one.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.Cheese;
import cn.garnetro.rongxie.rx99dai.config.CityModel;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.widget.QuickIndexBar;

import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LocationSheBaoAndGongJiJinActivity extends BaseActivity implements QuickIndexBar.OnLetterUpdateListener {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.lv_location)
    ListView mLvLocation;
    @Bind(R.id.qib_letter)
    QuickIndexBar mQib;
    @Bind(R.id.tv_current_indeax)
    TextView currentIndex;

    /**
     * Replaced in initData by the application's list; it must stay the same list the adapter was
     * given, since click and letter lookups read it by index.
     */
    private List<CityModel> cityList = new ArrayList<CityModel>();
    private GridView gridHotCity;
    /**
     * Created with the activity, so its callbacks run on the main thread; used only to hide the
     * letter bubble after a delay.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // The header holds the hot-city grid and sits ahead of the rows, shifting every city row
        // down by one list position.
        View headview = View.inflate(this, R.layout.item_citylist_headview, null);
        gridHotCity = ((GridView) headview.findViewById(R.id.gv_hotcity));
        mLvLocation.addHeaderView(headview);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("城市列表");

        cityList = RxApplication.getInstance().getCityList();

        final List<String> hotCities = new ArrayList<>();
        // Each hot city is copied into hotCities on the calling thread; the grid adapter is built
        // over that same list once copying completes.
        Observable.from(Cheese.HOT_CITIES)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        collect(s);
                    }

                    private void collect(String s) {
                        hotCities.add(s);
                    }
                })
                .subscribeOn(Schedulers.immediate())
                .observeOn(Schedulers.immediate())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        gridHotCity.setAdapter(new CommonAdapter<String>(LocationSheBaoAndGongJiJinActivity.this, R.layout.item_hotcity, hotCities) {
                            @Override
                            protected void convert(ViewHolder holder, final String s, int position) {
                                // 热城
                                holder.setText(R.id.btn_hotcity, s);
                                holder.setOnClickListener(R.id.btn_hotcity, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        selectCity(s);
                                    }
                                });
                            }
                        });

                        // 城市列表
                        mLvLocation.setAdapter(new CommonAdapter<CityModel>(LocationSheBaoAndGongJiJinActivity.this, R.layout.item_citylist, cityList) {
                            @Override
                            protected void convert(ViewHolder holder, CityModel model, int position) {
                                // Position here counts cities only, since the header lies outside
                                // this adapter. A heading shows only when a row's sort key starts
                                // with a different character from the previous row's key: for keys
                                // anqing, anshan, baoding, rows 0 and 2 show "a" and "b" and row 1
                                // hides it. Sort keys must be non-empty, and groups are contiguous
                                // only if the list is ordered by key.
                                String index = model.getSortKey().charAt(0) + "";
                                String lastIndex = null;
                                if (position != 0) {
                                    lastIndex = cityList.get(position - 1).getSortKey().charAt(0) + "";
                                }
                                if (position != 0 && TextUtils.equals(index, lastIndex)) {
                                    index = null;
                                }
                                holder.setVisible(R.id.tv_index, index != null);
                                holder.setText(R.id.tv_index, index);
                                holder.setText(R.id.tv_cityName, model.getName());
                            }
                        });

                        mLvLocation.setDividerHeight(1);
                        mLvLocation.setVerticalScrollBarEnabled(false);
                    }
                })
                .subscribe();
    }

    @Override
    protected void initListeners() {
        mQib.setOnLetterUpdateListener(this);
        RxAdapterView.itemClicks(mLvLocation)
                .subscribe(new Action1<Integer>() {
                               @Override
                               public void call(Integer integer) {
                                   selectByPosition(integer);
                               }

                               private void selectByPosition(Integer integer) {
                                   // Position 0 is the hot-city header and selects nothing; any
                                   // other position p maps to cityList.get(p - 1), so tapping
                                   // position 3 picks the third city.
                                   if (integer == 0) {
                                       return;
                                   }
                                   String cityName = cityList.get(integer - 1).getName();
                                   selectCity(cityName);
                               }
                           }
                );

    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
        //解绑字母展示时handler造成的界面泄露
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onLetterUpdate(String letter) {
        showCurrentIndex(letter);
        // 查找letter第一次出现的位置
        for (int i = 0, size = cityList.size(); i < size; i++) {
            // Scrolling to the header first means a letter with no matching city leaves the list
            // at the top; an empty cityList skips the loop and does not scroll.
            if (i == 0) {
                //移动到顶部，把头部暴露出来
                mLvLocation.setSelection(0);
            }
            String firstLetter = cityList.get(i).getSortKey().charAt(0) + "";
            // The comparison is case-sensitive, and the i + 1 below skips the header: a match at
            // city index 4 selects list position 5.
            if (TextUtils.equals(firstLetter, letter)) {
                // 第一次出现 移动
                mLvLocation.setSelection(i + 1);
                break;
            }
        }
    }


    private void showCurrentIndex(String letter) {
        currentIndex.setVisibility(View.VISIBLE);
        currentIndex.setText(letter);
        //保证每次可以remove掉之前发送过的
        handler.removeCallbacksAndMessages(null/*所有的*/);
        // Each update cancels the previous hide and schedules a new one 250 ms out, so the bubble
        // stays up while letters keep changing and disappears 250 ms after the last one.
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    currentIndex.setVisibility(View.GONE);
                                }
                            }
                /*延时隐藏currentIndex*/, 50 + 200);

    }


    private void selectCity(String cityName) {
        Intent i = new Intent();
        i.putExtra("Location.RESULT", cityName);
        // The stored city is read before the new name is written, so the comparison below is
        // against the previous choice; when no result is set the caller receives the default
        // cancelled result.
        boolean isLocation = SpUtils.getBoolean("isLocation");
        String city = SpUtils.getString("city");
        if (isLocation) {
            SpUtils.putString2("city", cityName);
            //只有选的城市与保存的不同时才返回结果
            if (!city.equals(cityName))
                setResult(RESULT_OK, i);
        } else {
            // With isLocation false, the pick is always returned and nothing is saved.
            setResult(RESULT_OK, i);
        }
        finish();
        overridePendingTransition(R.anim.anim_enter2, R.anim.anim_exit2);
    }
}
