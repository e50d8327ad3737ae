/*
 * Lazily creates one shared holder of CityModel entries and fills it from Cheese.getCityNames on
 * an RxJava io thread. Double-checked locking on the volatile field makes getInstance hand out one
 * instance across threads. The list is synchronized because the background thread appends to it
 * while callers read it.
 */
package cn.garnetro.rongxie.rx99dai.utils.cityrelated;

import cn.garnetro.rongxie.rx99dai.config.Cheese;
import cn.garnetro.rongxie.rx99dai.config.CityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class  CityChoiceUtils{
    List<CityModel> cities = Collections.synchronizedList(new ArrayList<CityModel>());
    private static volatile CityChoiceUtils instance;

    public static CityChoiceUtils getInstance(){
        if(instance == null){
            synchronized(CityChoiceUtils.class){
                if(instance == null){
                    instance = new CityChoiceUtils();
                }
            }
        }
        return instance;
    }

    public List<CityModel> loadCities(){
        // Returns the shared list at once, while names are appended asynchronously, so the list
        // may still be growing after return. The sort runs when subscription starts, over whatever
        // entries the list already holds.
        Observable.from(Cheese.getCityNames()).doOnNext(new Action1(){
            @Override
            public void call(Object o){
                cities.add(new CityModel((String) o));
            }
        }).doOnSubscribe(new Action0(){
            @Override
            public void call(){
                Collections.sort(cities);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
        return cities;
    }
}
