/*
 * Process-wide event bus: a lazily created singleton wraps one serialized PublishSubject, post and
 * postCode push events into it, and the to... methods return filtered views of that same stream.
 * Subscribers only see events posted after they subscribe, because nothing is replayed.
 */
package cn.garnetro.rongxie.rx99dai.net.rxevent;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {

    private final Subject<Object, Object> subject;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile RxBus instance = null;

    private RxBus() {
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object object) {
        subject.onNext(object);
    }


    public Observable<Object> getObservable() {
        return subject;
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.ofType(eventType);
    }


    public void postCode(int code, Object object) {
        subject.onNext(new RxBusBaseMessage(code, object));
    }

    /**
     * Keeps only wrapped messages whose code matches and whose payload is of the requested type,
     * so postCode(0, 22) reaches toObservableCode(0, Integer.class) as 22.
     */
    public <T> Observable<T> toObservableCode(final int code, final Class<T> eventType) {
        return subject.ofType(RxBusBaseMessage.class)
                .filter(o -> o.getCode() == code && eventType.isInstance(o.getObject()))
                .map(RxBusBaseMessage::getObject)
                .cast(eventType);
    }


    public boolean hasSubscribers() {
        return subject.hasObservers();
    }

}
