package ui.text;

import geometry.PackedSize;

import graphics.ShaderBrushBase;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import kotlin.Pair;
import kotlin.TuplesKt;

import platform.TextPaintExtensions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Span that paints text with a shader brush at the given alpha; the shader depends on the size,
 * which must be set before it takes effect.
 */
public final class BrushSpan extends CharacterStyle implements UpdateAppearance {

    private final ShaderBrushBase shaderBrush;
    private final float alpha;
    /**
     * Starts unspecified; until setSize gives a real size, only the alpha is applied and the
     * shader is left alone.
     */
    private long size;
    private Pair<PackedSize, ? extends Shader> cachedShader;

    public BrushSpan(ShaderBrushBase shaderBrush, float alpha) {
        Intrinsics.checkNotNullParameter(shaderBrush, "shaderBrush");
        this.shaderBrush = shaderBrush;
        this.alpha = alpha;
        this.size = PackedSize.Companion.getUnspecified();
    }

    public final void setSize(long size) {
        this.size = size;
    }


    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        TextPaintExtensions.setAlpha(textPaint, this.alpha);
        // With no size yet a shader cannot be built, so the paint keeps whatever shader it had.
        if(size != PackedSize.Companion.getUnspecified() ){
            Shader shader;
            // reuse the cached shader while the size is unchanged
            if (cachedShader != null && PackedSize.areEqual(cachedShader.getFirst().unbox(), this.size)) {
                shader = cachedShader.getSecond();
            } else {
                shader = this.shaderBrush.createShader(this.size);
            }
            textPaint.setShader(shader);
            // The cache holds the size the shader was made for, so a later size change builds a
            // new shader.
            this.cachedShader = TuplesKt.to(PackedSize.box(size), shader);
        }
    }
}
