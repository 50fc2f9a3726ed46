/*
 * A FrameLayout that stacks four full-size child views (loading, error, empty and content) and
 * shows one of them according to an int state. The constructor builds all four, creating the
 * content view through the abstract createContentView. showPage maps a LoadResult to the state and
 * refreshes visibility. A retry listener given to showPage is kept for clicks on the error view's
 * layout, while the error view's button opens a network dialog instead.
 */
package com.welneza.genericjiuhuasuan.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welneza.genericjiuhuasuan.R;

public abstract class LoadingPage extends FrameLayout {

    private View loadingView, errorView, emptyView, contentView;

    public static final int STATE_IDLE = 0;// -->初始化没有数据
    public static final int STATE_LOADING = 1;// -->正在加载
    public static final int STATE_ERROR = 2;// -->加载错误
    public static final int STATE_EMPTY = 3;// -->数据为空
    public static final int STATE_SUCCESS = 4;// -->数据加载成功

    /**
     * Starts idle, which has no LoadResult. showPage only ever sets codes 1 to 4, so after the
     * first showPage call the page never returns to idle through it.
     */
    public int state = STATE_IDLE;

    Context context;
    RetryListener retryListener;

    public enum LoadResult {

        /**
         * The codes match STATE_LOADING through STATE_SUCCESS, so getCode can be stored in state
         * directly.
         */
        loading(1), error(2), empty(3), success(4);

        int code;

        LoadResult(int code) {

            this.code = code;
        }

        public int getCode() {

            return code;
        }
    }

    public LoadingPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // This runs from the constructor, so createContentView is called before any subclass
        // constructor body or field initializer has run; subclass fields are not yet assigned at
        // that point.
        initViews();
    }

    public LoadingPage(Context context) {
        this(context, null);
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {

        loadingView = createLoadingView();
        if (loadingView != null) {
            addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        errorView = createErrorView();
        if (errorView != null) {
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        emptyView = createEmptyView();
        if (emptyView != null) {
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        // Added last, so the content view sits on top in drawing order.
        contentView = createContentView();

        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }

        refreshVisibility();
    }

    private void refreshVisibility() {

        if (loadingView != null) {
            // Idle and loading both show the spinner. For example, showPage(empty) sets state 3,
            // which leaves only emptyView visible and the other views INVISIBLE.
            loadingView.setVisibility((state == STATE_IDLE ||
                    state == STATE_LOADING) ? View.VISIBLE : View.INVISIBLE);
        }

        if (errorView != null) {
            errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.INVISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(state == STATE_EMPTY ? View.VISIBLE : View.INVISIBLE);
        }

        if (state == STATE_SUCCESS) {

            // The content view is built lazily here if createContentView returned null during
            // construction.
            if (contentView == null) {
                contentView = createContentView();

                addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));

            }
            contentView.setVisibility(View.VISIBLE);
        } else {

            if (contentView != null) {
                contentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private View createEmptyView() {

        View emptyView = View.inflate(context, R.layout.loadpage_empty, null);

        return emptyView;
    }

    private View createErrorView() {

        View errorView = View.inflate(context, R.layout.loadpage_error, null);

        Button refreshButton = (Button) errorView.findViewById(R.id.page_bt);

        RelativeLayout errorLinearLayout = (RelativeLayout) errorView
                .findViewById(R.id.errorLinearLayout);

        // There are two click targets. A tap on the layout runs the current retry listener, while
        // the button, which consumes its own clicks, opens the network dialog instead.
        errorLinearLayout.setOnClickListener(new RetryClickListener(this));

        refreshButton.setOnClickListener(new ErrorRetryClickListener(this,errorView));


        return errorView;
    }

    private AnimationDrawable loadingAnimation;
    private ImageView loadingImage;

    private View createLoadingView() {

        View loadingView = View.inflate(context, R.layout.uploading_dialog, null);
        loadingImage = (ImageView) loadingView.findViewById(R.id.iv_loading);

        loadingAnimation = new AnimationDrawable();
        // Two frames of 100 ms each, looping, give a 200 ms cycle. The animation starts at
        // creation, whatever the state.
        loadingAnimation.addFrame(getContext().getResources().
                getDrawable(R.drawable.load_1), 100);
        loadingAnimation.addFrame(getContext().getResources().
                getDrawable(R.drawable.load_2), 100);

        loadingAnimation.setOneShot(false);
        loadingImage.setBackground(loadingAnimation);
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }

        return loadingView;
    }

    public void showPage(LoadResult state) {
        this.state = state.getCode();
        refreshVisibility();
    }

    /**
     * 显示页面
     *
     * @param state
     */
    public void showPage(LoadResult state,RetryListener retryListener) {
        // The listener is kept after this call, so later one-argument showPage calls reuse it for
        // the error layout.
        this.retryListener = retryListener;
        this.state = state.getCode();
        refreshVisibility();
    }

    /**
     * 创建成功的页面, 由子类去实现
     *
     * @return
     */
    public abstract View createContentView();


    public interface RetryListener {

        void onRetry();
    }
}
