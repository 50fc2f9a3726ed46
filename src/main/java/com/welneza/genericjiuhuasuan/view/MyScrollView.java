/*
 * A ScrollView whose single child can be dragged past the top or bottom scroll limit and then
 * springs back. handleTouch must be fed touch events by a caller. It saves the child's original
 * bounds in contentRect on the first edge drag and shifts the child by half the finger travel. On
 * release it calls resetPosition, which animates back, restores the bounds and empties
 * contentRect. onDraw picks a background color from the child's offset and the scroll position.
 */
package com.welneza.genericjiuhuasuan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.welneza.genericjiuhuasuan.R;

public class MyScrollView extends ScrollView{

	ImageView imageView;
	/**
	 * Finger y from the previous move; with no ACTION_DOWN case it can still hold a value from an
	 * earlier gesture.
	 */
	private float lastY;
	private View contentView;// 子View  
	private Canvas canvas;
	/**
	 * Empty means the child sits at its laid-out place; isPulled relies on this.
	 */
	private Rect contentRect = new Rect();// 保持子View的原始矩形
	/**
	 * False on a gesture's first move, which forces that move's offset to 0.
	 */
	private boolean pulling = false;// 是否已开始拖动
	private ScrollViewListener scrollViewListener = null;  
	private Paint paint = new Paint();
	
	float touchDownX, touchDownY, touchX,touchY;
    int startLeft, startBottom;
    int imageHeight, viewWidth, viewHeight;
    DragCalculator damper;
    
    private Scroller scroller;
    boolean scrolling;
    private final static int DAMP_OFFSET = 200;
    private final static int SNAP_THRESHOLD = 200;
    private final static int SCROLL_DURATION = 500;

	public MyScrollView(Context context) {
		super(context);
		
	}

    public MyScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
        scroller = new Scroller(context);
        
    }
	
	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}
	
	private ScrollChangedListener scrollChangedListener;
	/** 
     * 设置滚动接口 
     * @param scrollChangedListener 
     */  
	public void setScrollChangedListener(ScrollChangedListener scrollChangedListener) {
		this.scrollChangedListener = scrollChangedListener;
		
	}

	// 滚动位置变化时通知监听器
    @Override  
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {  
        super.onScrollChanged(l, t, oldl, oldt);  
        // Only scrollChangedListener is notified; scrollViewListener is kept separately.
        if (scrollChangedListener != null) {  
        	scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);  
        }  
    } 

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}
  
    /** 
     * 滚动的回调接口 
     */  
    public interface ScrollChangedListener {  
        /** 
         * 回调方法，返回MyScrollView当前与之前的滚动位置 
         * @param scrollView 
         * @param x 
         * @param y 
         * @param oldx 
         * @param oldy 
         */  
        public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);  
    }
    
	/** 
     * 初始化ScrollView的子View对象 
     */  
    @Override  
    protected void onFinishInflate() {  
        // contentView is the first child, and onDraw, isAtEdge and handleTouch dereference it, so
        // the view needs a child.
        if (getChildCount() > 0) {  
            contentView = getChildAt(0);  
        }  
    }

    @Override  
    public boolean onTouchEvent(MotionEvent ev){
		return super.onTouchEvent(ev);
    	
    }
    
    
    @Override  
    protected void onDraw(Canvas canvas){
    	super.onDraw(canvas);
    	
    	this.canvas = canvas;
    	paint.setColor(getResources().getColor(R.color.Jacinth));
    	paint.setStyle(Paint.Style.FILL);
    	
        // A child pulled down, top above 1 and bottom beyond 927, gets the whole canvas painted
        // Jacinth behind it.
        if(contentView.getTop() > 1 && contentView.getBottom() > 927){
        	canvas.drawColor(getResources().getColor(R.color.Jacinth));  
        }
        
               
        if(getScrollY() > 1 && contentView.getTop() > 1 && contentView.getBottom() > 927){
        	canvas.drawColor(getResources().getColor(R.color.Jacinth));  
        }
        
        // At the bottom scroll limit the saved original rectangle is filled Gray_f0; an empty
        // contentRect draws nothing visible.
        if(getScrollY() == (contentView.getMeasuredHeight() - getHeight())){  
        	paint.setColor(getResources().getColor(R.color.Gray_f0));  
        	paint.setStyle(Paint.Style.FILL);  
        	canvas.drawRect(new RectF(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom), paint);  
        }  

        // At the top with the child pushed above its place, the canvas is painted Gray_f0 instead.
        if(getScrollY() == 0 && (contentView.getTop())<-1 && (contentView.getBottom()) <927){ 
        	canvas.drawColor(getResources().getColor(R.color.Gray_f0));
        }
    }

	/**
	 * computeBottom divides by 3.5, so a 70 px offset from bottom 300 gives 320; computeLeft
	 * divides by 2.5.
	 */
	public class DragCalculator {
	    private int startLeft;
	    private int startBottom;

	    // 系数分母越大，越平滑
	    final static float DRAG_SERIES = 2.5f;
	    final static float DRAG_SERIES1= 3.5f;

	    public DragCalculator(int startLeft, int startBottom, int innerLayoutWidth, int innerLayoutHeight){
	        this.startLeft = startLeft;
	        this.startBottom = startBottom;
	        
	    }
	    public int computeLeft(float xOffset)
	    {
	        int newLeft = (int)(startLeft + xOffset / DRAG_SERIES);
	        
	        return newLeft;
	    }

	    public int computeBottom(float yOffset) {
	        int newBottom = (int)(startBottom + yOffset / DRAG_SERIES1);
	        return newBottom;
	    }
	}

	/** 
     * ScrollView滑动的事件处理，主要代码   
     */  
	public void handleTouch(MotionEvent ev) {
		switch (ev.getAction()) {
		// 手指抬起
		case MotionEvent.ACTION_UP:
			if (isPulled()) {
				resetPosition();
			}
			// 放开手指时重置状态变量
			pulling = false;
			break;

		case MotionEvent.ACTION_MOVE:
			float previousY = lastY;
            float currentY = ev.getY();
            // Positive when the finger moves up; a move from y 500 to 540 gives -40.
            int distance = (int)(previousY - currentY);

            // 第一次移动时不产生位移
            if (!pulling)
            {
                distance = 0;
            }

            lastY = currentY;

            // 滚动到顶部或底部时才移动子View
            if (isAtEdge())
            {
                // Bounds are saved once per pull, so resetPosition returns to the place before
                // dragging, not an intermediate one.
                if (contentRect.isEmpty())
                {
                    // 记录初始状态位置
                    contentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                }
                Log.e("jj", "矩形：" + contentView.getLeft() + "," +contentView.getTop() + "," +contentView.getRight() + "," +contentView.getBottom());
                // Shifts by half the distance, so the -40 example moves the child 20 px down;
                // layout moves it without changing the scroll position.
                contentView.layout(contentView.getLeft(), contentView.getTop() - (distance / 2), contentView.getRight(),
                		contentView.getBottom() - (distance / 2));
                
            }

            // From here on, moves produce real offsets until an UP clears the flag.
            pulling = true;
			break;
		 
		}
	}
	

	/**
	 * 回到初始位置动画
	 */
	public void resetPosition() {
		// 开启动画
		TranslateAnimation ta = new TranslateAnimation(0, 0, contentView.getTop(), contentRect.top); 
		ta.setDuration(200);
		// The animation reads the displaced top before layout restores the bounds, so these steps
		// must keep this order.
		contentView.startAnimation(ta);
		// 设置回到正常的布局位置  
		
		contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);

		int newLeft = contentRect.left;
        int newTop = contentRect.top;
        int newRight = contentRect.right;
        int newBottom = contentRect.bottom;
        Log.e("jj", "回归："+newLeft+","+newTop+","+newRight+","+newBottom);
        
        // Emptying the rect makes isPulled false and lets the next edge drag save fresh bounds.
        contentRect.setEmpty();
	}

    // 是否需要开启动画  
	public boolean isPulled() {
		return !contentRect.isEmpty();
	}

    // 是否滚动到顶部或底部  
	public boolean isAtEdge(){
		
		boolean condition = false;
		
        int childHeight = contentView.getMeasuredHeight();
        int listHeight = getHeight();

        // A 1500 px child in a 900 px view gives a limit of 600; a child shorter than the view
        // gives a negative limit, so only scrollY 0 counts.
        int maxScrollY = childHeight - listHeight;
        int scrollY = getScrollY();
        Log.e("jj", "scrolly="+scrollY);
        condition = (scrollY == 0 || scrollY ==maxScrollY);

        return condition;
	}
	

	public interface ScrollViewListener{  
        public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);  
    }  
}
