package find.my.device.data.api;

import completableops.ObserveOnCompletable;
import completableops.PeekCompletable;
import completableops.SubscribeOnCompletable;

import disposables.Disposable;

import errors.FatalErrors;

import find.my.device.data.api.responses.BaseResponse;

import functionhelpers.Functions;

import functions.Action;
import functions.Consumer;

import java.util.Objects;

import observers.CallbackCompletableObserver;
import observers.ConsumerSingleObserver;

import reactive.Completable;
import reactive.Scheduler;
import reactive.Single;

import schedulers.BackgroundSchedulers;

import singleops.DoOnSubscribeSingleObserver;
import singleops.ObserveOnSingle;

import uithread.UiThreadSchedulers;

/**
 * Call handler for any API call
 * <p>
 * You can use it when passing call to {@link #callApi(Single)} with passing it type, result will be
 * handled with all listeners (e.g. {@link OnLoadingListener})
 * or you can pass there just one listener OnSuccessListener as call result will be obvious.
 * Errors from {@link #callApi(Single)} call will be also handled with {@link OnErrorListener}
 *
 * @param <T> type of the call (e.g. {@link CallHandler <T extends BaseResponse>}),
 *            or call result value it will be returned on ${@link OnSuccessListener#result(T)}
 */
public class CallHandler<T> {

    private OnLoadingListener mOnLoadingListener;
    private OnSuccessListener<T> mOnSuccessListener;
    private OnErrorListener mOnErrorListener;

    /**
     * Runs the call on the background worker and delivers the outcome on the main thread. The
     * loading listener fires when the subscription is made, before any result arrives.
     */
    public <R> void callApi(Single<R> observable) {
        Single<R> subscribed = observable.subscribeOn(BackgroundSchedulers.worker);
        Scheduler resultScheduler = UiThreadSchedulers.mainThread();
        ConsumerSingleObserver<R> resultObserver = new ConsumerSingleObserver<>(this::onApiResult, this::onApiError);
        // Results are delivered on the result scheduler, loading is reported on subscribe
        try {
            DoOnSubscribeSingleObserver<R> loadingObserver =
                    new DoOnSubscribeSingleObserver<>(resultObserver, this::onApiLoading);
            try {
                // A NullPointerException from subscribing passes through unchanged. Errors that
                // throwIfFatal treats as fatal leave through it. Any other throwable is rethrown
                // as a NullPointerException with the original as its cause.
                subscribed.subscribe(new ObserveOnSingle.ObserveOnObserver<>(loadingObserver, resultScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
    }


    /**
     * Same threading and loading signal as callApi, but the value goes straight to the success
     * listener with no BaseResponse check.
     */
    public <R> void callDB(Single<R> observable) {
        Single<R> subscribed = observable.subscribeOn(BackgroundSchedulers.worker);
        Scheduler resultScheduler = UiThreadSchedulers.mainThread();
        ConsumerSingleObserver<R> resultObserver = new ConsumerSingleObserver<>(this::onDbResult, this::onDbFailure);
        try {
            DoOnSubscribeSingleObserver<R> loadingObserver =
                    new DoOnSubscribeSingleObserver<>(resultObserver, this::onDbLoading);
            try {
                subscribed.subscribe(new ObserveOnSingle.ObserveOnObserver<>(loadingObserver, resultScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    /**
     * On completion the success listener receives null, so a listener shared with value calls must
     * accept null. Only the subscribe hook does anything: it reports loading. The error hook and
     * the four actions are no-ops.
     */
    public void callDB(Completable observable) {
        Scheduler workScheduler = BackgroundSchedulers.worker;
        Objects.requireNonNull(workScheduler, "scheduler is null");
        SubscribeOnCompletable subscribed = new SubscribeOnCompletable(observable, workScheduler);
        Scheduler resultScheduler = UiThreadSchedulers.mainThread();
        ObserveOnCompletable observed = new ObserveOnCompletable(subscribed, resultScheduler);
        Consumer<Object> noErrorHook = Functions.EMPTY_CONSUMER;
        Action noAction = Functions.EMPTY_ACTION;
        Completable peeked = new PeekCompletable(observed, this::onDbLoadingStart, noErrorHook,
                noAction, noAction, noAction, noAction);
        peeked.subscribe(new CallbackCompletableObserver(this::onDbError, this::onDbComplete));
    }


    @SuppressWarnings("unchecked")
    private void onApiResult(Object o) {
        if (o instanceof BaseResponse) {
            BaseResponse response = ((BaseResponse) o);
            if (response.isSuccess() || response.getError() == null) {
                if (mOnSuccessListener != null)
                    mOnSuccessListener.result((T) o);
            } else {
                if (mOnErrorListener != null)
                    mOnErrorListener.error(response.getError());
            }
        } else {
            if (mOnSuccessListener != null)
                mOnSuccessListener.result((T) o);
        }
    }

    /**
     * getLocalizedMessage() can be null, so error listeners must accept a null message.
     */
    private void onApiError(Throwable e) {
        if (mOnErrorListener != null)
            mOnErrorListener.error(e.getLocalizedMessage());
    }

    private void onApiLoading(Disposable s) {
        if (mOnLoadingListener != null)
            mOnLoadingListener.loading();
    }

    @SuppressWarnings("unchecked")
    private void onDbResult(Object o) {
        if (mOnSuccessListener != null)
            mOnSuccessListener.result((T) o);
    }

    private void onDbFailure(Throwable e) {
        if (mOnErrorListener != null)
            mOnErrorListener.error(e.getLocalizedMessage());
    }

    private void onDbLoading(Disposable s) {
        if (mOnLoadingListener != null)
            mOnLoadingListener.loading();
    }

    private void onDbLoadingStart(Disposable s) {
        if (mOnLoadingListener != null)
            mOnLoadingListener.loading();
    }

    private void onDbComplete() {
        if (mOnSuccessListener != null)
            mOnSuccessListener.result(null);
    }

    private void onDbError(Throwable e) {
        if (mOnErrorListener != null)
            mOnErrorListener.error(e.getLocalizedMessage());
    }

    /**
     * Each add replaces the earlier listener of that kind, and null switches that callback off.
     * Returns this so calls can be chained.
     */
    public CallHandler addOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
        return this;
    }

    public CallHandler addOnLoadingListener(OnLoadingListener listener) {
        mOnLoadingListener = listener;
        return this;
    }

    public CallHandler addOnSuccessListener(OnSuccessListener<T> listener) {
        mOnSuccessListener = listener;
        return this;
    }

    public interface OnLoadingListener {
        void loading();
    }

    public interface OnErrorListener {
        void error(String message);
    }

    public interface OnSuccessListener<R> {
        void result(R result);
    }

}
