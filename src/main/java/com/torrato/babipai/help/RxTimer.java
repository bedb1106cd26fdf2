/*
 * Runs delayed or repeating actions on the Android main thread with RxJava and keeps the latest
 * subscription in mDisposable so cancel can stop it. timer and interval both overwrite that shared
 * field, so cancel only stops whichever was started last.
 */
package com.torrato.babipai.help;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    private Disposable mDisposable;

    public void timer(long milliseconds, final RxAction rxAction) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Remembers this subscription so that completion or error cancels only when no
                    // newer timer or interval has replaced mDisposable.
                    private Disposable mSelf;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSelf = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        // Observable.timer emits once with 0, so timer(500, a) calls a.action(0)
                        // after about 500 ms and then completes.
                        if (rxAction != null) {
                            rxAction.action(number);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //取消定时器
                        if (mDisposable == mSelf) {
                            cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        //取消定时器
                        if (mDisposable == mSelf) {
                            cancel();
                        }
                    }
                });
    }

    /**
     * Emits 0, 1, 2 and so on every milliseconds until cancel; with 1000 the action gets 0 after
     * one second and 1 after two.
     */
    public void interval(long milliseconds, final RxAction rxAction) {
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long integer) {
                        if (rxAction != null) {
                            rxAction.action(integer);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Callback receiving the emitted count; timer always passes 0, interval passes the tick index.
     */
    public interface RxAction {
        public void action(long number);
    }


}
