/*
 * A ScrollView that stretches a header ImageView while the user drags down and shrinks it back
 * with a Scroller after release. dispatchTouchEvent records the image geometry on down, turns drag
 * distance into a new height through DampCalculator on move, and starts the Scroller on up.
 * computeScroll then lays out the image from the Scroller's position each frame. setImageView must
 * be called before the first touch, since each event outside an animation reads the image.
 */
package com.welneza.genericjiuhuasuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * 带阻尼效果的 ScrollView：
 * 下拉时按阻尼系数拉伸顶部图片的高度，松手后通过 Scroller 平滑地缩回。
 */
public class DampView extends ScrollView {  
	private OnScrollListener scrollViewListener = null;  
    private Scroller scroller;
    ImageView imageView;
    public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	float downX, downY, touchX,touchY;
    int startLeft, startBottom;
    int imageHeight, viewWidth, viewHeight;
    private final static int DAMP_OFFSET = 200;         // 下拉时图片可额外拉伸的最大高度
    private final static int SNAP_THRESHOLD = 200;     // 缩回过程中高度大于该值时才更新图片高度
    private final static int SCROLL_DURATION = 500;      // 松手后缩回的动画时长 

    public DampView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public DampView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
    }
    
    /**
     * 设置滚动接口  
     * @param scrollViewListener  
     */  
    public void setScrollViewListener(OnScrollListener scrollViewListener) {  
        this.scrollViewListener = scrollViewListener;  
    } 

    @Override  
    public boolean dispatchTouchEvent(MotionEvent ev) { 
    	boolean result;
    	
    	// 如果正在缩回,则直接交给 onTouchEvent 处理
        if (!scroller.isFinished()) {  
        	// While the shrink runs, events go straight to ScrollView's onTouchEvent, skipping the
        	// stretch logic and dispatch to children.
        	result = super.onTouchEvent(ev);
        }else{
	        int action = ev.getAction();
	        touchX = ev.getX();
	        touchY = ev.getY();
	        
	        int topOffset = imageView.getTop();
	        
	        switch (action) {
	        // The touch-down snapshot gives startBottom, the lower limit for stretching, and
	        // imageHeight, the height restored on release.
	        case MotionEvent.ACTION_DOWN:
	        	startLeft = imageView.getLeft();
	        	startBottom = imageView.getBottom();
	            viewWidth = getWidth();
	            viewHeight = getHeight();
	            imageHeight = imageView.getHeight();
	            
	            downX = touchX;
	            downY = touchY;
	            calculator = new DampCalculator(imageView.getLeft(), imageView.getBottom(), imageView.getLeft(), imageView.getBottom()+DAMP_OFFSET);
	            break;
	        case MotionEvent.ACTION_MOVE:
	        	if (imageView.isShown() && imageView.getTop() >=0) {
	        		if (calculator !=null) {
						// A 100 px downward drag from bottom 300 gives 300 + 100 / 2.5 = 340.
						int newBottom = calculator.computeBottom(touchY-downY);
						// Upward drags fall below startBottom and are ignored; the upper limit
						// grows with the current bottom, at most 200 px above it per move.
						if (newBottom >= startBottom && newBottom<=imageView.getBottom()+DAMP_OFFSET) {
							ViewGroup.LayoutParams params = imageView.getLayoutParams();
		                    params.height = newBottom;
		                    imageView.setLayoutParams(params);
						}
					}
	         		// Cleared on moves so computeScroll resizes the image only after a release
	         		// sets it again.
	         		pulling = false;
	        	}
	            break;
	        case MotionEvent.ACTION_UP:
	            // 计算从 moveView当前位置 回到原始位置的动画
	        	pulling = true;
	            // Animates from the current left and bottom back to x 0 and the touch-down height;
	            // bottom 340 with imageHeight 300 gives dy -40 over 500 ms.
	            scroller.startScroll(imageView.getLeft(), imageView.getBottom(), 0-imageView.getLeft(), imageHeight-imageView.getBottom(), SCROLL_DURATION);
	            invalidate();
	            break;
	        }
	        
	        result = super.dispatchTouchEvent(ev);
        }
        
        return result;
    }  
    
    boolean pulling; // 松手后是否进行动画
    
    /**
     * 处理动画,松手后 ScrollView 平滑的缩回  
     */
    @Override
	public void computeScroll() {
        super.computeScroll();
        // computeScroll is called while drawing; the invalidate below keeps requesting frames
        // until the Scroller reaches its end.
        if (scroller.computeScrollOffset()) { // 是否返回 true 表示动画正在进行中  
            int newLeft = scroller.getCurrX();
            int newBottom = scroller.getCurrY();
            // Pins the image at the top left each frame, its bottom following the Scroller's y.
            imageView.layout(0, 0, newLeft + imageView.getWidth(), newBottom);
            invalidate();
           
            if (!scroller.isFinished() && pulling)
            {
            	// Layout height changes only during a running post-release animation and only
            	// while the bottom is above 200 px.
            	if (newBottom>SNAP_THRESHOLD) {
            		ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.height = newBottom;
                    imageView.setLayoutParams(params);
				}
            }
        }
    }
	
    public interface OnScrollListener{  
        public void onScrollChanged(DampView scrollView, int x, int y, int oldx, int oldy);  
    }  
	// 滚动位置变化时通知监听器
    @Override  
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {  
        super.onScrollChanged(l, t, oldl, oldt);  
        if (scrollViewListener != null) {  
        	scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);  
        }  
    } 
    
    // 滑动阻尼系数  
    DampCalculator calculator;
    /**
     * Divides finger travel by DAMPING_SERIES so the image grows slower than the finger moves;
     * dispatchTouchEvent uses computeBottom.
     */
    public class DampCalculator {
        private int startLeft;
        private int startBottom;
        // 系数分母越大，越平滑
        final static float DAMPING_SERIES = 2.5f;
        public DampCalculator(int startLeft, int startBottom, int innerLayoutWidth, int innerLayoutHeight){
            this.startLeft = startLeft;
            this.startBottom = startBottom;
        }
        public int computeLeft(float xOffset) {
            int newLeft = (int)(startLeft + xOffset / DAMPING_SERIES);
            return newLeft;
        }

        public int computeBottom(float yOffset) {
            int newBottom = (int)(startBottom + yOffset / DAMPING_SERIES);
            return newBottom;
        }
    }
}
