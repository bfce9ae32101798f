/*
 * Stand-in for the SlidingMenu library: a small working sliding menu. The content lies above the
 * left menu and the secondary (right) menu. In full-screen touch mode a horizontal swipe on the
 * content slides it aside: right shows the left menu, left shows the secondary menu in LEFT_RIGHT
 * mode, and a swipe back closes it. An open menu takes the width less the behind offset, and the
 * shadow is drawn at the content's edge. Scroll scale and fade degree are kept as values.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int LEFT_RIGHT = 2;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private int mode = LEFT;
	private int touchModeAbove;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadow;
	private Drawable secondaryShadow;
	private float behindScrollScale;
	private float fadeDegree;
	private View menu;
	private View secondaryMenu;
	private View content;
	private float downX;
	private float downY;
	private final int touchSlop;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenu(View view) {
		menu = view;
		addBehind(view, Gravity.LEFT);
	}

	public void setSecondaryMenu(int layoutRes) {
		secondaryMenu = LayoutInflater.from(getContext()).inflate(layoutRes, null);
		addBehind(secondaryMenu, Gravity.RIGHT);
	}

	public void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(view);
	}

	private void addBehind(View view, int gravity) {
		view.setVisibility(View.INVISIBLE);
		addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadow = getResources().getDrawable(resId);
		invalidate();
	}

	public void setSecondaryShadowDrawable(int resId) {
		secondaryShadow = getResources().getDrawable(resId);
		invalidate();
	}

	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int menuWidth = MeasureSpec.getSize(widthMeasureSpec) - behindOffset;
		for (View view : new View[] { menu, secondaryMenu }) {
			if (view != null) {
				view.getLayoutParams().width = menuWidth;
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (touchModeAbove != TOUCHMODE_FULLSCREEN || content == null) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		}
		float dx = Math.abs(ev.getX() - downX);
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop
				&& dx > Math.abs(ev.getY() - downY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (touchModeAbove != TOUCHMODE_FULLSCREEN || content == null) {
			return false;
		}
		float dx = ev.getX() - downX;
		if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > touchSlop) {
			float shown = content.getTranslationX();
			if (shown != 0) {
				if ((shown > 0) != (dx > 0)) {
					show(null, 0);
				}
			} else if (dx > 0) {
				show(menu, getWidth() - behindOffset);
			} else if (mode == LEFT_RIGHT) {
				show(secondaryMenu, behindOffset - getWidth());
			}
		}
		return true;
	}

	/** Shows one menu (or none) by moving the content aside by x pixels. */
	private void show(View shownMenu, int x) {
		if (x != 0 && shownMenu == null) {
			return;
		}
		for (View view : new View[] { menu, secondaryMenu }) {
			if (view != null) {
				view.setVisibility(view == shownMenu ? View.VISIBLE : View.INVISIBLE);
			}
		}
		content.setTranslationX(x);
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		float x = content == null ? 0 : content.getTranslationX();
		Drawable edge = x > 0 ? shadow : (x < 0 ? secondaryShadow : null);
		if (edge != null) {
			int left = x > 0 ? (int) x - shadowWidth : getWidth() + (int) x;
			edge.setBounds(left, 0, left + shadowWidth, getHeight());
			edge.draw(canvas);
		}
	}
}
