package cn.garnetro.rongxie.rx99dai.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditCardActivity;
import cn.garnetro.rongxie.rx99dai.activity.creditcard.CreditDetailActivity;
import cn.garnetro.rongxie.rx99dai.adapter.CreditCardAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CreCardIndexEntity;
import cn.garnetro.rongxie.rx99dai.fragment.base.BaseFragment;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 信用卡 tab (MainActivity tab 2). The card index gives a grid of banks and one of card themes; a
 * tap opens CreditCardActivity filtered by that bank or theme (the extras its first load reads).
 * Below them the city's first page of cards is listed with CreditCardAdapter; a card opens
 * CreditDetailActivity, from where it is applied for.
 */
public class CreditCardFragmentV2 extends BaseFragment {
    private GridView bankGrid;
    private GridView zhutiGrid;
    private AppCompatTextView allCardsText;
    private RecyclerView cardList;
    private final List<CreCardIndexEntity.BankBean> banks = new ArrayList<>();
    private final List<CreCardIndexEntity.ZhutiBean> zhutis = new ArrayList<>();
    private final List<CreCardEntity.CreditCardBean> creditCards = new ArrayList<>();
    private CreditCardAdapter cardAdapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_credit_card, container, false);
        bankGrid = (GridView) view.findViewById(R.id.gv_bank);
        zhutiGrid = (GridView) view.findViewById(R.id.gv_zhuti);
        allCardsText = (AppCompatTextView) view.findViewById(R.id.tv_all_card);
        cardList = (RecyclerView) view.findViewById(R.id.rv_credit_card);
        // The title bar belongs to the activity, as for the other tabs.
        getActivity().findViewById(R.id.rl_main_title).setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void loadData() {
        String city = SpUtils.getString("city");
        bankGrid.setAdapter(new CommonAdapter<CreCardIndexEntity.BankBean>(context, R.layout.item_credit_index, banks) {
            @Override
            protected void convert(ViewHolder holder, CreCardIndexEntity.BankBean bank, int position) {
                holder.setText(R.id.tv_index_name, bank.getYinhang());
                loadIcon(holder, bank.getImageurl());
            }
        });
        zhutiGrid.setAdapter(new CommonAdapter<CreCardIndexEntity.ZhutiBean>(context, R.layout.item_credit_index, zhutis) {
            @Override
            protected void convert(ViewHolder holder, CreCardIndexEntity.ZhutiBean zhuti, int position) {
                holder.setText(R.id.tv_index_name, zhuti.getTitle());
                loadIcon(holder, zhuti.getImageurl());
            }
        });
        bankGrid.setOnItemClickListener((parent, view, position, id) -> new IntentUtils.Builder(context)
                .setTargetActivity(CreditCardActivity.class)
                .putString("xyk.bank_id", banks.get(position).getId())
                .putString("xyk.bank_name", banks.get(position).getYinhang())
                .build().start(true));
        zhutiGrid.setOnItemClickListener((parent, view, position, id) -> new IntentUtils.Builder(context)
                .setTargetActivity(CreditCardActivity.class)
                .putString("xyk.zhuti_card", zhutis.get(position).getTitle())
                .build().start(true));
        allCardsText.setOnClickListener(v -> new IntentUtils.Builder(context).setTargetActivity(CreditCardActivity.class).build().start(true));

        cardAdapter = new CreditCardAdapter(creditCards);
        cardAdapter.setOnItemClickListener(position -> new IntentUtils.Builder(context)
                .setTargetActivity(CreditDetailActivity.class)
                .putSerializable("recyclerview.Bean", creditCards.get(position))
                .build().start(true));
        cardList.setLayoutManager(new LinearLayoutManager(context));
        cardList.setNestedScrollingEnabled(false);
        cardList.setAdapter(cardAdapter);

        loadIndex(city);
        loadCards(city);
    }

    private void loadIcon(ViewHolder holder, String imageUrl) {
        ImageView icon = (ImageView) holder.getView(R.id.iv_index_icon);
        Glide.with(context).load(System.getProperty("rx99dai.imagesSite", "https://images.example/") + imageUrl).fitCenter().placeholder(R.drawable.card).into(icon);
    }

    /**
     * 信用卡首页: banks and themes for the city.
     */
    private void loadIndex(String city) {
        RetrofitUtils.getInstance().postCreCardIndex(RetrofitUtils.getInstance().toMap("type", "getxinyongkaindex", "cityName", city))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CreCardIndexEntity>bindToLifecycle())
                .subscribe(new Subscriber<CreCardIndexEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, "网络出错,请稍后重试!");
                    }

                    @Override
                    public void onNext(CreCardIndexEntity indexEntity) {
                        banks.clear();
                        banks.addAll(indexEntity.getBank());
                        zhutis.clear();
                        zhutis.addAll(indexEntity.getZhuti());
                        ((CommonAdapter) bankGrid.getAdapter()).notifyDataSetChanged();
                        ((CommonAdapter) zhutiGrid.getAdapter()).notifyDataSetChanged();
                    }
                });
    }

    /**
     * The first page of the same list CreditCardActivity shows, with no filter.
     */
    private void loadCards(String city) {
        RetrofitUtils.getInstance().postCreCard(RetrofitUtils.getInstance().toMap(
                "type", "getxinyongkalist",
                "yinhang", "",
                "zhuti", "",
                "dengji", "",
                "cityName", city,
                "pageid", "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CreCardEntity>bindToLifecycle())
                .subscribe(new Subscriber<CreCardEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CreCardEntity creCardEntity) {
                        creditCards.clear();
                        creditCards.addAll(creCardEntity.getRows());
                        cardAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void releaseViews() {
    }
}
