/*
 * Draws a tall card made of two rounded squares, one at the top and one at the bottom of the view,
 * joined by a column of dots, with up to three labels per square: one centred inside, one across
 * its top border and one across its bottom border. Callers supply the six strings through
 * setLabels, which stores them and asks for a redraw and relayout. Each onDraw refreshes the
 * cached width and height, rebuilds both squares from them, draws the borders and dots, then draws
 * the labels. The edge labels first erase a patch of border behind them, which relies on the
 * software layer set at the start of onDraw. Each square's side is the view width minus 12dp, so
 * the squares overlap when the height is less than twice the width minus 12dp.
 */
package com.fenlazo.android.feature.alert.view;

import app.registry.Labels;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import lang.Unit;

import theme.ColorProvider;

import runtime.Intrinsics;

public final class VerticalDateView extends View {
   /**
    * The six label strings start empty and change only through setLabels; the start strings go on
    * the upper square and the end strings on the lower one.
    */
   private String endBottom;
   private String endMiddle;
   private String endTop;
   /**
    * Upper square's bounds, null until the first drawSquares call; the other drawing steps read it
    * and throw an UninitializedPropertyAccessException if it is still null.
    */
   private RectF firstSquare;
   private String startBottom;
   private String startMiddle;
   private String startTop;
   /**
    * Lower square's bounds, rebuilt together with firstSquare on every draw.
    */
   private RectF secondSquare;
   private final Paint bottomTextPaint;
   /**
    * Read during construction, before any layout, so both start at 0; updateSize overwrites them
    * at the start of each onDraw.
    */
   private int viewWidth = this.getWidth();
   private int viewHeight = this.getHeight();
   private int defaultColor = -16777216;
   /**
    * Pixel sizes converted from 16, 10 and 9 dp by the screen density; the 16dp size feeds
    * middleTextPaint, the 10dp size bottomTextPaint and the 9dp size topTextPaint.
    */
   private float titleTextSize;
   private float middleTextSize;
   private float bottomTextSize;
   /**
    * 4dp in pixels; it is the margin around cleared label backgrounds, half the spacing between
    * dots and, halved again, the dot radius.
    */
   private final float padding;
   private final Paint borderPaint;
   private final Paint middleTextPaint;
   private final Paint topTextPaint;
   /**
    * Fixed at 20 pixels with no density scaling; besides rounding the squares, a quarter of it
    * (5px) offsets the edge labels and the first dot from the square borders.
    */
   private final float cornerRadius;

   public VerticalDateView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public VerticalDateView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      Intrinsics.checkNotNullParameter(context, "context");
      this.titleTextSize = (float)16 * this.getResources().getDisplayMetrics().density;
      this.middleTextSize = (float)10 * this.getResources().getDisplayMetrics().density;
      this.bottomTextSize = (float)9 * this.getResources().getDisplayMetrics().density;
      Paint framePaint = new Paint();
      framePaint.setColor(Color.parseColor("#7a9bd5f1"));
      framePaint.setStyle(Paint.Style.STROKE);
      framePaint.setStrokeWidth(1.5F * this.getResources().getDisplayMetrics().density);
      this.borderPaint = framePaint;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the other two text paints use it as well.
      Paint titlePaint = new Paint(1);
      titlePaint.setTextSize(this.titleTextSize);
      titlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
      // Only the centred labels take their colour from the shared ColorProvider; the border and
      // edge-label colours are fixed.
      ColorProvider colorProvider = Labels.INSTANCE.getColorProvider();
      Context viewContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
      titlePaint.setColor(colorProvider.getColor(viewContext));
      this.middleTextPaint = titlePaint;
      Paint labelPaint = new Paint(1);
      labelPaint.setTextSize(this.middleTextSize);
      labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      labelPaint.setColor(Color.parseColor("#667980"));
      this.bottomTextPaint = labelPaint;
      Paint captionPaint = new Paint(1);
      captionPaint.setTextSize(this.bottomTextSize);
      captionPaint.setColor(Color.parseColor("#A2B1B4"));
      captionPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      this.topTextPaint = captionPaint;
      this.cornerRadius = 20.0F;
      this.startTop = "";
      this.startMiddle = "";
      this.startBottom = "";
      this.endTop = "";
      this.endMiddle = "";
      this.endBottom = "";
      this.padding = 4.0F * this.getResources().getDisplayMetrics().density;
   }

   /**
    * Centres text in rect: x shifts left by half the measured width, and the baseline sits half
    * the glyph height below the centre. Example: bounds top -20 and bottom 5 give a height of 25,
    * integer-halved to 12, so the baseline lands at centerY + 12.
    */
   private final void drawMiddleText(Canvas canvas, String text, RectF rect) {
      float textWidth = this.middleTextPaint.measureText(text);
      Rect bounds = new Rect();
      this.middleTextPaint.getTextBounds(text, 0, text.length(), bounds);
      int textHeight = Math.abs(bounds.top) + Math.abs(bounds.bottom);
      float centerX = rect.centerX();
      float centerY = rect.centerY();
      float x0 = centerX - textWidth / 2.0F;
      float y0 = centerY + textHeight / 2;
      canvas.drawText(text, x0, y0, this.middleTextPaint);
   }

   /**
    * Draws text with topTextPaint, centred horizontally on rect, with its baseline 5px below
    * rect.bottom so the text straddles the square's lower border. The erased rectangle runs from
    * one text height above the baseline to padding below it, and padding past each side, wiping
    * the border pixels under the label; onDraw sets a software layer before this runs.
    */
   private final void drawTopText(Canvas canvas, String text, RectF rect) {
      Rect bounds = new Rect();
      this.topTextPaint.getTextBounds(text, 0, text.length(), bounds);
      float textWidth = this.topTextPaint.measureText(text);
      int textHeight = Math.abs(bounds.top) + Math.abs(bounds.bottom);
      float centerX = rect.centerX();
      float x0 = centerX - textWidth / 2.0F;
      float bottomY = rect.bottom;
      float y0 = bottomY + this.cornerRadius / (float)4;
      // Clear the border behind the label before drawing it
      Paint maskPaint = new Paint();
      PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      maskPaint.setXfermode(clearMode);
      canvas.drawRect(x0 - this.padding, y0 - (float)textHeight, textWidth + x0 + this.padding, y0 + this.padding, maskPaint);
      canvas.drawText(text, x0, y0, this.topTextPaint);
   }

   /**
    * Rebuilds both squares inset 6dp from the view edges, each viewWidth minus 12dp on a side: the
    * first hangs from the top and the second sits on the bottom. Example at density 1 in a 100x300
    * view: the first is (6,6,94,94) and the second (6,206,94,294). It must run before drawDots and
    * the label calls, which read these rects.
    */
   private final void drawSquares(Canvas canvas) {
      this.firstSquare = new RectF(6.0F * this.getResources().getDisplayMetrics().density, 6.0F * this.getResources().getDisplayMetrics().density, (float)this.viewWidth - 6.0F * this.getResources().getDisplayMetrics().density, (float)this.viewWidth - 6.0F * this.getResources().getDisplayMetrics().density);
      this.secondSquare = new RectF(6.0F * this.getResources().getDisplayMetrics().density, (float)this.viewHeight - (float)this.viewWidth + 6.0F * this.getResources().getDisplayMetrics().density, (float)this.viewWidth - 6.0F * this.getResources().getDisplayMetrics().density, (float)this.viewHeight - 6.0F * this.getResources().getDisplayMetrics().density);
      RectF first = this.firstSquare;
      if (first == null) {
         Intrinsics.throwUninitializedPropertyAccessException("firstSquare");
         first = null;
      }

      float firstRadius = this.cornerRadius;
      canvas.drawRoundRect(first, firstRadius, firstRadius, this.borderPaint);
      RectF second = this.secondSquare;
      if (second == null) {
         Intrinsics.throwUninitializedPropertyAccessException("secondSquare");
         second = null;
      }

      float secondRadius = this.cornerRadius;
      canvas.drawRoundRect(second, secondRadius, secondRadius, this.borderPaint);
   }

   // Draws a dotted line in the gap between the two squares
   private final void drawDots(Canvas canvas) {
      RectF first = this.firstSquare;
      if (first == null) {
         Intrinsics.throwUninitializedPropertyAccessException("firstSquare");
         first = null;
      }

      float firstBottom = first.bottom;
      RectF second = this.secondSquare;
      if (second == null) {
         Intrinsics.throwUninitializedPropertyAccessException("secondSquare");
         second = null;
      }

      float gap = Math.abs(firstBottom - second.top);
      float quarter = (float)4;
      // Dot count minus one: the gap, less 10px (cornerRadius*2/4) and one padding, divided by the
      // 2*padding pitch, truncated, minus one. In the 100x300 example the gap is 112, (112-10-4)/8
      // = 12.25 truncates to 12, so lastIndex is 11 and twelve dots are drawn; a gap too small for
      // one pitch gives a negative value and no dots.
      int lastIndex = (int)((gap - this.cornerRadius * 2.0F / quarter - this.padding) / (this.padding + this.padding)) - 1;
      if (lastIndex >= 0) {
         int i = 0;

         while(true) {
            RectF square = this.firstSquare;
            if (square == null) {
               Intrinsics.throwUninitializedPropertyAccessException("firstSquare");
               square = null;
            }

            // Dots are centred on the upper square's x, which the lower square shares.
            float dotX = square.centerX();
            RectF squareAbove = this.firstSquare;
            if (squareAbove == null) {
               Intrinsics.throwUninitializedPropertyAccessException("firstSquare");
               squareAbove = null;
            }

            // The first dot's top edge is 5px plus padding below the upper square, and dot i's
            // centre lies dotRadius plus i pitches lower. In the example dot 0 is centred at y 105
            // and dot 11 at 193, above the lower square's top at 206.
            float startY = squareAbove.bottom + this.cornerRadius / quarter + this.padding;
            float dotRadius = this.padding / 2.0F;
            Paint paint = new Paint(1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#7a9bd5f1"));
            Unit unit = Unit.INSTANCE;
            canvas.drawCircle(dotX, startY + dotRadius + (float)i * (this.padding + this.padding), dotRadius, paint);
            if (i == lastIndex) {
               break;
            }

            ++i;
         }
      }
   }

   /**
    * Same centring and erasing as drawTopText, but it uses bottomTextPaint and puts the baseline
    * 5px below rect.top, so the label sits across the square's upper border.
    */
   private final void drawBottomText(Canvas canvas, String text, RectF rect) {
      Rect textBounds = new Rect();
      this.bottomTextPaint.getTextBounds(text, 0, text.length(), textBounds);
      float textWidth = this.bottomTextPaint.measureText(text);
      int textHeight = Math.abs(textBounds.top) + Math.abs(textBounds.bottom);
      float centerX = rect.centerX();
      float x0 = centerX - textWidth / 2.0F;
      float y0 = rect.top + this.cornerRadius / (float)4;
      // Clear the border behind the label before drawing it
      Paint maskPaint = new Paint();
      PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
      maskPaint.setXfermode(clearMode);
      canvas.drawRect(x0 - this.padding, y0 - (float)textHeight, textWidth + x0 + this.padding, y0 + this.padding, maskPaint);
      canvas.drawText(text, x0, y0, this.bottomTextPaint);
   }

   /**
    * Runs at the start of each onDraw, so the squares follow the current size instead of the 0
    * values captured at construction.
    */
   private final void updateSize() {
      this.viewWidth = this.getWidth();
      this.viewHeight = this.getHeight();
   }

   /**
    * Resolves one dimension: 1073741824 is MeasureSpec.EXACTLY and takes the given size,
    * Integer.MIN_VALUE is MeasureSpec.AT_MOST and takes the smaller of the default and the limit,
    * and any other mode keeps defaultSize. Example: default 200 with AT_MOST 150 returns 150 and
    * logs the warning below.
    */
   private final int measureSize(int defaultSize, int measureSpec) {
      int finalSize = defaultSize;
      int mode = MeasureSpec.getMode(measureSpec);
      int size = MeasureSpec.getSize(measureSpec);
      if (mode != 1073741824) {
         if (mode == Integer.MIN_VALUE) {
            finalSize = Math.min(defaultSize, size);
         } else {
            finalSize = defaultSize;
         }
      } else {
         finalSize = size;
      }

      if (finalSize < defaultSize) {
         Log.e("ChartView", "The view is too small, the content might get cut");
      }

      return finalSize;
   }

   /**
    * Each argument must be non-null or checkNotNullParameter throws before any field changes. An
    * empty string draws no text, but an empty edge label still erases a padding-sized patch of
    * border; invalidate schedules a redraw and requestLayout runs measuring again.
    */
   public final void setLabels(String startTop, String startMiddle, String startBottom, String endTop, String endMiddle, String endBottom) {
      Intrinsics.checkNotNullParameter(startTop, "startTop");
      Intrinsics.checkNotNullParameter(startMiddle, "startMiddle");
      Intrinsics.checkNotNullParameter(startBottom, "startBottom");
      Intrinsics.checkNotNullParameter(endTop, "endTop");
      Intrinsics.checkNotNullParameter(endMiddle, "endMiddle");
      Intrinsics.checkNotNullParameter(endBottom, "endBottom");
      this.startTop = startTop;
      this.startMiddle = startMiddle;
      this.startBottom = startBottom;
      this.endTop = endTop;
      this.endMiddle = endMiddle;
      this.endBottom = endBottom;
      this.invalidate();
      this.requestLayout();
   }

   @Override
   protected void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      // 1 is LAYER_TYPE_SOFTWARE; the PorterDuff CLEAR masks in the edge-label methods draw onto
      // this layer.
      this.setLayerType(1, (Paint)null);
      // updateSize and then drawSquares must come first, because the dots and labels read the
      // rects that drawSquares builds from the refreshed size.
      this.updateSize();
      this.drawSquares(canvas);
      this.drawDots(canvas);
      // Labels come after the borders and dots so that each edge label's cleared rectangle removes
      // the border line under it.
      String startMiddleLabel = this.startMiddle;
      RectF square = this.firstSquare;
      RectF target;
      if (square == null) {
         Intrinsics.throwUninitializedPropertyAccessException("firstSquare");
         target = null;
      } else {
         target = square;
      }

      this.drawMiddleText(canvas, startMiddleLabel, target);
      // On each square the top string goes on its lower border and the bottom string on its upper
      // border, since that is where drawTopText and drawBottomText place text.
      String startTopLabel = this.startTop;
      square = this.firstSquare;
      if (square == null) {
         Intrinsics.throwUninitializedPropertyAccessException("firstSquare");
         target = null;
      } else {
         target = square;
      }

      this.drawTopText(canvas, startTopLabel, target);
      String startBottomLabel = this.startBottom;
      square = this.firstSquare;
      if (square == null) {
         Intrinsics.throwUninitializedPropertyAccessException("firstSquare");
         target = null;
      } else {
         target = square;
      }

      this.drawBottomText(canvas, startBottomLabel, target);
      String endMiddleLabel = this.endMiddle;
      square = this.secondSquare;
      if (square == null) {
         Intrinsics.throwUninitializedPropertyAccessException("secondSquare");
         target = null;
      } else {
         target = square;
      }

      this.drawMiddleText(canvas, endMiddleLabel, target);
      String endBottomLabel = this.endBottom;
      square = this.secondSquare;
      if (square == null) {
         Intrinsics.throwUninitializedPropertyAccessException("secondSquare");
         target = null;
      } else {
         target = square;
      }

      this.drawBottomText(canvas, endBottomLabel, target);
      String endTopLabel = this.endTop;
      square = this.secondSquare;
      if (square == null) {
         Intrinsics.throwUninitializedPropertyAccessException("secondSquare");
         target = null;
      } else {
         target = square;
      }

      this.drawTopText(canvas, endTopLabel, target);
      // Invalidating at the end of every onDraw schedules another draw, so drawing repeats frame
      // after frame.
      this.invalidate();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The desired size is the suggested minimum plus padding; measureSize reconciles it with the
      // parent's spec for each axis.
      int desiredWidth = this.getSuggestedMinimumWidth() + this.getPaddingLeft() + this.getPaddingRight();
      int desiredHeight = this.getSuggestedMinimumHeight() + this.getPaddingTop() + this.getPaddingBottom();
      this.setMeasuredDimension(this.measureSize(desiredWidth, widthMeasureSpec), this.measureSize(desiredHeight, heightMeasureSpec));
   }
}
