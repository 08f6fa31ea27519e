/*
 * Bridges a CashRedEnvelopeFragment to three loaders: a first-load request, a video-sign loader
 * and a page loader. Each loader is built lazily on its first load call and then reused. Each
 * loader's callback sends errors to fragment.showMessage and non-null results to a matching
 * fragment method. Every request uses the uid read once from UserIdManager when the presenter is
 * built. cancel stops the page and video loaders.
 */
package unnamed;

import android.content.Context;

import com.quateto.market.fragment.CashRedEnvelopeFragment;
import com.garrilix.common.bean.CashRedFirstBean;
import com.garrilix.common.bean.CashRedPageBean;
import com.garrilix.common.bean.CashRedVideoSignBean;

public class CashRedEnvelopePresenter {
    private final CashRedEnvelopeFragment fragment;
    /**
     * Read once here, so a uid set or cleared later in UserIdManager does not reach this
     * presenter's requests.
     */
    private final String uid;

    /**
     * Each loader below stays null until its load method first runs; after that the same instance
     * and callback are reused.
     */
    private CashRedFirstRequest redFirstRequest;
    private CashRedVideoSignPresenter videoLoader;
    private PageLoader pageLoader;

    public CashRedEnvelopePresenter(Context context, CashRedEnvelopeFragment fragment) {
        super();
        this.fragment = fragment;
        uid = UserIdManager.getInstance().getUid();
    }

    /**
     * The null checks let cancel run before any load call has created these loaders.
     */
    public void cancel() {
        if (pageLoader != null) {
            pageLoader.cancel();
        }

        if (videoLoader != null) {
            videoLoader.cancel();
        }
    }

    public void loadRedFirst() {
        if (redFirstRequest == null) {
            redFirstRequest = new CashRedFirstRequest(new Callback3<CashRedFirstBean>() {
                @Override
                public void onError(String message, int code) {
                    if (CashRedEnvelopePresenter.this.fragment != null) {
                        // The callback delivers (message, code) but the fragment takes (code,
                        // message), so the order is swapped here.
                        CashRedEnvelopePresenter.this.fragment.showMessage(code, message);
                    }
                }

                @Override
                public void onSuccess(CashRedFirstBean data, int code) {
                    // A null result is dropped without calling showMessage, so the fragment sees
                    // neither success nor error.
                    if (CashRedEnvelopePresenter.this.fragment != null && data != null) {
                        CashRedEnvelopePresenter.this.fragment.onFirstBeanLoaded(data);
                    }
                }
            });
        }

        redFirstRequest.request(uid);
    }

    public void loadVideo(int signIndex) {
        if (videoLoader == null) {
            videoLoader = new CashRedVideoSignPresenter(new Callback3<CashRedVideoSignBean>() {
                @Override
                public void onError(String message, int code) {
                    if (CashRedEnvelopePresenter.this.fragment != null) {
                        CashRedEnvelopePresenter.this.fragment.showMessage(code, message);
                    }
                }

                @Override
                public void onSuccess(CashRedVideoSignBean data, int code) {
                    if (CashRedEnvelopePresenter.this.fragment != null && data != null) {
                        // An exception thrown while the fragment handles the result is printed and
                        // swallowed, so it does not escape into the loader's callback.
                        try {
                            CashRedEnvelopePresenter.this.fragment.onVideoSignReceived(data);
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // signIndex is passed through unchanged with the uid captured at construction.
        videoLoader.load(uid, signIndex);
    }

    public void loadPage() {
        if (pageLoader == null) {
            pageLoader = new PageLoader(new Callback3<CashRedPageBean>() {
                @Override
                public void onError(String message, int code) {
                    if (CashRedEnvelopePresenter.this.fragment != null) {
                        CashRedEnvelopePresenter.this.fragment.showMessage(code, message);
                    }
                }

                @Override
                public void onSuccess(CashRedPageBean data, int code) {
                    if (CashRedEnvelopePresenter.this.fragment != null && data != null) {
                        try {
                            CashRedEnvelopePresenter.this.fragment.bindPage(data);
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        pageLoader.load(uid);
    }
}
