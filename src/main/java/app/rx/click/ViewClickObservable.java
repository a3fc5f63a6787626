/*
 * Turns clicks on one view into an RxJava stream that emits a shared event for each click.
 * Subscribing installs a listener that is also the subscription's disposable, and disposing it
 * removes the view's click listener. Subscribing off the main thread instead gives the observer an
 * empty disposable and an error.
 */
package app.rx.click;

import android.os.Looper;
import android.view.View;

import app.rx.event.ClickEvent;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;

public final class ViewClickObservable extends Observable<Object> {
    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override public void subscribeActual(Observer<? super Object> observer) {
        boolean enabled = true;
        // Click listeners must be set on the UI thread. The observer still gets onSubscribe before
        // onError, as the Observer contract requires.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.empty());
            observer.onError(new IllegalStateException(new StringBuilder("Expected to be called on the main thread but was ")
                    .append(Thread.currentThread().getName()).toString()));
            enabled = false;
        }
        if (!enabled) return;
        ViewClickDisposable listener = new ViewClickDisposable(view, observer);
        // onSubscribe comes before the listener is installed, so the observer can dispose before
        // any click arrives.
        observer.onSubscribe(listener);
        // This replaces any listener the view already had, so a second subscription takes the view
        // over from the first.
        view.setOnClickListener(listener);
    }

    public static final class ViewClickDisposable extends MainThreadDisposable implements View.OnClickListener {
        public final View view;
        public final Observer<? super Object> observer;

        public ViewClickDisposable(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override public void onClick(View v) {
            // A click that arrives after disposal is dropped instead of reaching a finished
            // observer.
            if (!isDisposed()) {
                observer.onNext(ClickEvent.INSTANCE);
            }
        }

        /**
         * MainThreadDisposable runs this on the main thread, so the listener is cleared on the
         * thread that set it.
         */
        @Override public void onDispose() {
            view.setOnClickListener(null);
        }
    }
}
