/*
 * Draws a wrapped Texture onto a full-rectangle Quad through a 4x4 transform matrix that callers
 * reset, scale and translate before drawing. It also forwards texture creation, bitmap upload and
 * shader compilation to GlUtil, using the wrapped texture's target where one is needed.
 */
package com.taldelor.live.publisher.render;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.Matrix;

import com.taldelor.live.publisher.gl.Texture;

public class TextureDrawer {

    private Texture texture;
    private final Quad quad = new Quad(Quad.Shape.FULL_RECTANGLE);
    public final float[] transformMatrix = new float[16];

    public TextureDrawer(Texture texture) {
        this.texture = texture;
        Matrix.setIdentityM(transformMatrix, 0);
    }

    /**
     * Frees the GL texture only when recycle is true but always clears the reference, so repeated
     * calls do nothing.
     */
    public void release(boolean recycle){
        if (texture != null) {
            if (recycle) {
                texture.release();
            }
            texture = null;
        }
    }

    public Texture getTexture() {
        return texture;
    }

    public void setTexture(Texture texture) {
        this.texture.release();
        this.texture = texture;
    }


    /**
     * Always uses the external OES target, whatever the wrapped texture's target.
     */
    public int createOesTexture() {
        return GlUtil.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    public int createTexture() {
        return GlUtil.createTexture(texture.getTextureTarget());
    }

    public int loadBitmap(Bitmap bitmap) {
        return GlUtil.createBitmapTexture(texture.getTextureTarget(), bitmap);
    }

    public int compileShader(String fragment, int textureId) {
        return GlUtil.compileShader(fragment, textureId);
    }

    public void resetMatrix() {
        Matrix.setIdentityM(transformMatrix, 0);
    }

    /**
     * Scale and translate post-multiply in place, so the last call acts first: after resetMatrix,
     * scale(2,2), translate(0.5,0), point (0,0) goes to (0.5,0), then (1,0).
     */
    public void scale(float x, float y) {
        Matrix.scaleM(transformMatrix, 0, x, y, 1.0f);
    }

    public void translate(float x, float y) {
        Matrix.translateM(transformMatrix, 0, x, y, 0.0f);
    }

    public void draw(int program, float[] mvp) {
        texture.draw(transformMatrix, quad.getVertexArray(), 0, quad.getVertexCount(), quad.getCoordsPerVertex(),
                quad.getVertexStride(), mvp, quad.getTexCoordArray(), program, quad.getTexCoordStride());
    }

}
