package find.my.device.data.api;

import find.my.device.data.api.responses.BaseResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
        // Results are delivered on the main thread, loading is reported on subscribe
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onApiLoading)
                .subscribe(this::onApiResult, this::onApiError);
    }


    /**
     * Same threading and loading signal as callApi, but the value goes straight to the success
     * listener with no BaseResponse check.
     */
    public <R> void callDB(Single<R> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onDbLoading)
                .subscribe(this::onDbResult, this::onDbFailure);
    }

    /**
     * On completion the success listener receives null, so a listener shared with value calls must
     * accept null. Only the subscribe hook does anything: it reports loading. The error hook and
     * the four actions are no-ops.
     */
    public void callDB(Completable observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onDbLoadingStart)
                .subscribe(this::onDbComplete, this::onDbError);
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
