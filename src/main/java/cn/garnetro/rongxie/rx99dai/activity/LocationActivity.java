package cn.garnetro.rongxie.rx99dai.activity;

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
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.OnAdapterItemClickListener;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.QuickIndexBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LocationActivity extends BaseActivity implements QuickIndexBar.OnLetterUpdateListener {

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
    List<CityModel> cities = new ArrayList<CityModel>();
    GridView hotCityGrid;
    private Handler handler = new Handler();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The header is added before any adapter is set. From here on, list positions are shifted
        // by one.
        final View view = View.inflate(this, R.layout.item_citylist_headview, null);
        hotCityGrid = (GridView) view.findViewById(R.id.gv_hotcity);
        mLvLocation.addHeaderView(view);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("城市列表");
        cities = RxApplication.getInstance().getCityList();
          final ArrayList<String> list = new ArrayList<String>();
         Observable.from(Cheese.HOT_CITIES).doOnNext(new Action1<String>() {
             @Override
             public void call(String s) {
                 list.add(s);
             }
         }).subscribeOn(Schedulers.immediate()).observeOn(Schedulers.immediate())
                 .doOnCompleted(new Action0() {
                     @Override
                     public void call() {
                         hotCityGrid.setAdapter(new CommonAdapter<String>(LocationActivity.this,R.layout.item_hotcity,list) {
                             @Override
                             protected void convert(ViewHolder holder, final String s, int i) {
                                holder.setText(R.id.btn_hotcity, s);
                                 holder.setOnClickListener(R.id.btn_hotcity, new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         selectCity(s);
                                     }
                                 });
                             }
                         });

                         mLvLocation.setAdapter(new CommonAdapter<CityModel>(LocationActivity.this, R.layout.item_citylist, cities) {
                             @Override
                             protected void convert(ViewHolder holder, CityModel cityModel, int position) {

                                 // The index letter shows only on the first city of each letter
                                 // group, and the first row always shows it. For example,
                                 // "Baoding" then "Beijing" both start with 'B', so the second row
                                 // hides it. Every sort key must be non-empty or charAt throws.
                                 String s = "" + cityModel.getSortKey().charAt(0);
                                 if (position != 0 && TextUtils.equals(s, "" + cities.get(position - 1).getSortKey().charAt(0))) {
                                     s = null;
                                 }
                                 holder.setVisible(R.id.tv_index, s == null ? false : true);
                                 holder.setText(R.id.tv_index, s);
                                 holder.setText(R.id.tv_cityName, cityModel.getName());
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
        RxViewUtils.setItemClickListener(mLvLocation, 1, new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Minus one skips the header row at list position 0.
                String cityName = cities.get(position-1).getName();
                selectCity(cityName);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();

    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
        // Pending hide tasks are removed so that none runs against the unbound currentIndex view.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onLetterUpdate(String letter) {
        int size = cities.size();
        // Shown once per letter update. Each call restarts the hide timer.
        showCurrentIndex(letter);
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                // Jumps back to the top first, so a letter with no matching city leaves the list
                // there.
                mLvLocation.setSelection(0);
            }
            if (TextUtils.equals("" + cities.get(i).getSortKey().charAt(0), letter)) {
                //适配listview addHeadview
                mLvLocation.setSelection(i + 1);
                break;
            }
        }
    }

    private void showCurrentIndex(String s) {
        currentIndex.setVisibility(View.VISIBLE);
        currentIndex.setText(s);
        // Cancels any earlier hide, so rapid letter changes keep the overlay visible until 250 ms
        // after the last one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentIndex.setVisibility(View.GONE);
            }
        }, 250);
    }

    final void  selectCity(String s) {
        IntentUtils.Builder builder = new IntentUtils.Builder(this);
        boolean isLocation = getIntent().getBooleanExtra("isLocation", false);
        // Read before the new choice is saved, so the comparison below uses the previous city. It
        // must not be null when isLocation is true.
        String city = SpUtils.getString("city");
        if (isLocation) {
            SpUtils.putString2("city",s);
            // In location mode, a result is returned only when the city changed. Picking the same
            // city just closes the screen.
            if (!city.equals(s)) {
                builder.putString("Location.RESULT", s)
                        .build()
                        .setResultAndFinish();
            } else {
                finishWithAnim();
            }
        } else {
            // Outside location mode, the choice is always returned and never saved.
            builder.putString("Location.RESULT", s)
                    .build()
                    .setResultAndFinish();
        }
    }
}
