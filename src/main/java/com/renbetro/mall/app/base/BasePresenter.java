/*
 * Base presenter that collects Rx disposables so a screen can cancel them all at once, and that
 * forwards a result to an emitter. A null result is turned into an error on that emitter.
 */
package com.renbetro.mall.app.base;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Calling this again after disposing does nothing. Under RxJava's CompositeDisposable rules,
     * any disposable added after this point is disposed straight away.
     */
    public void disposeAll() {
        if (disposables != null) {
            if (disposables.isDisposed()) return;
            disposables.dispose();
        }
    }

    protected void emitResult(ObservableEmitter emitter, Object data) {
        if (emitter == null) {
            return;
        }
        try {
            if (emitter.isDisposed()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The emitter never completes here. Each call either emits one value or signals an error
        // with an empty Throwable, and a disposed emitter receives nothing.
        if (data == null) {
            emitter.onError(new Throwable());
        } else {
            emitter.onNext(data);
        }
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        disposables.add(disposable);
    }
}
