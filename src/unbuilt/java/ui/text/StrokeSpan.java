package ui.text;

import graphics.StrokeCapValue;
import graphics.StrokeJoinValue;

import drawscope.DrawStyleSpec;
import drawscope.FillStyle;
import drawscope.StrokeStyle;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.jvm.internal.Intrinsics;

/**
 * Span that applies a fill or stroke draw style to the text paint; it implements UpdateAppearance
 * so a change redraws the text without a new layout.
 */
public final class StrokeSpan extends CharacterStyle implements UpdateAppearance {

    private final DrawStyleSpec drawStyle;

    public StrokeSpan(DrawStyleSpec drawStyle) {
        Intrinsics.checkNotNullParameter(drawStyle, "drawStyle");
        this.drawStyle = drawStyle;
    }

    /**
     * Maps a cap value to the platform cap, falling back to BUTT for any value that matches none
     * of the three known caps.
     */
    private final Paint.Cap toCap(int value) {
        StrokeCapValue.Companion caps = StrokeCapValue.Companion;
        return StrokeCapValue.areEqual(value, caps.getButt())
                ? Paint.Cap.BUTT
                : StrokeCapValue.areEqual(value, caps.getRound())
                ? Paint.Cap.ROUND
                : StrokeCapValue.areEqual(value, caps.getSquare())
                ? Paint.Cap.SQUARE
                : Paint.Cap.BUTT;
    }

    /**
     * Maps a join value to the platform join, falling back to MITER for any value that matches
     * none of the three known joins.
     */
    private final Paint.Join toJoin(int value) {
        StrokeJoinValue.Companion joins = StrokeJoinValue.Companion;
        return StrokeJoinValue.areEqual(value, joins.getMiter())
                ? Paint.Join.MITER
                : StrokeJoinValue.areEqual(value, joins.getRound())
                ? Paint.Join.ROUND
                : StrokeJoinValue.areEqual(value, joins.getBevel())
                ? Paint.Join.BEVEL
                : Paint.Join.MITER;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // A null paint is ignored, and a style that is neither the fill singleton nor a
        // StrokeStyle leaves the paint unchanged.
        if (textPaint != null) {
            DrawStyleSpec style = this.drawStyle;
            if (Intrinsics.areEqual(style, FillStyle.INSTANCE)) {
                textPaint.setStyle(Paint.Style.FILL);
            } else if (style instanceof StrokeStyle) {
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(((StrokeStyle)this.drawStyle).getWidth());
                textPaint.setStrokeMiter(((StrokeStyle)this.drawStyle).getMiter());
                textPaint.setStrokeJoin(this.toJoin(((StrokeStyle)this.drawStyle).getJoin()));
                textPaint.setStrokeCap(this.toCap(((StrokeStyle)this.drawStyle).getCap()));
                // the path effect is read but not applied to the paint
                ((StrokeStyle)this.drawStyle).getPathEffect();
                // Any path effect the paint already had is cleared, so a stroked span never
                // inherits dashes from earlier spans.
                textPaint.setPathEffect(null);
            }
        }

    }
}
