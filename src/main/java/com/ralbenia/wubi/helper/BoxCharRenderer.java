/*
 * Draws a practice-grid cell with a character inside it. The cell has a grey fill, a red solid
 * border, and red dashed diagonals and midlines. One large black character is drawn on the same
 * canvas, then the backing bitmap is handed to the ImageView.
 */
package com.ralbenia.wubi.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.ImageView;

public final class BoxCharRenderer {
	//格子汉字显示
	public static void drawCharWithBackground(Canvas Cas, Bitmap btm,
			ImageView imgView, Rect centerRect, String text) {
		// The grid goes down first so the character is painted on top of it.
		drawGrid(Cas, centerRect);
		Paint paint = new Paint();
		Typeface tface = Typeface.create("", Typeface.NORMAL);
		paint.setColor(Color.BLACK); // 把字体染成黑
		paint.setTypeface(tface); // 设置一下字体样式
		paint.setTextSize(180); // 设置一下字体大小
		paint.setAntiAlias(true); // 去锯齿.
		int width = centerRect.right - centerRect.left;
		// Centering assumes the glyph is 180 px wide, the same as the text size. For a rect from
		// left 0 to right 300, x = 0 + (300 - 180) / 2 = 60. The baseline sits 180 px below the
		// rect top.
		Cas.drawText(text, centerRect.left + (width - 180) / 2, centerRect.top
				+ 180, paint);
		// 利用BitMap设置imageView图片
		imgView.setImageBitmap(btm);
	}

	/**
	 * Fills the rect, strokes a 2 px border, then draws both diagonals and the vertical and
	 * horizontal centre lines with a 1 px dashed pen.
	 */
	public static void drawGrid(Canvas Cas, Rect centerRect) {
		//画个长方形背景颜色
		Paint paint = new Paint();
		paint.setColor(0xffd2d2d2);
		paint.setStyle(Paint.Style.FILL);  
		Cas.drawRect(centerRect, paint);
		// 边界画笔
		Paint paint1 = new Paint();
		//边框颜色
		paint1.setColor(Color.RED);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth(2);
		// 画出外边界
		Cas.drawRect(centerRect, paint1);

		// 虚线画笔
		float[] lineSure = { 5, 5, 5, 5 };
		// The dash pattern is 5 px on and 5 px off, starting 1 px into the pattern.
		DashPathEffect effect = new DashPathEffect(lineSure, 1f);
		Paint paint2 = new Paint();
		paint2.setPathEffect(effect);
		paint2.setColor(Color.RED);
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setStrokeWidth(1);
		// 画出 x
		Cas.drawLine(centerRect.left, centerRect.top, centerRect.right,
				centerRect.bottom, paint2);
		Cas.drawLine(centerRect.right, centerRect.top, centerRect.left,
				centerRect.bottom, paint2);
		// 横向|竖向画线
		int csx = centerRect.left + centerRect.width() / 2;
		// Centre of the rect. For left 0 and width 300, csx is 150.
		int csy = centerRect.top + centerRect.height() / 2;
		Cas.drawLine(csx, centerRect.top, csx, centerRect.bottom, paint2);
		Cas.drawLine(centerRect.left, csy, centerRect.right, csy, paint2);
	}

}
