/*
 * A GLSurfaceView renderer that reads the GL renderer, vendor and version strings when the surface
 * is created. It stores them on the owning GpuGLSurfaceView and passes them to that view's
 * listener if one is set. Resizing and drawing do nothing.
 */
package cn.telratra.safe;

import android.opengl.GLES10;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class GpuRenderer implements GLSurfaceView.Renderer {

    final GpuGLSurfaceView surfaceView;

    GpuRenderer(GpuGLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // GLSurfaceView calls this on its GL thread, so these fields are written and the listener
        // is called on that thread, not the UI thread.
        surfaceView.renderer = gl.glGetString(GLES10.GL_RENDERER);
        surfaceView.vendor = gl.glGetString(GLES10.GL_VENDOR);
        surfaceView.version = gl.glGetString(GLES10.GL_VERSION);
        // With no listener set, the strings are only stored on the view.
        if (surfaceView.listener != null) {
            surfaceView.listener.onGpuInfo(surfaceView.renderer, surfaceView.vendor, surfaceView.version);
        }
    }

    /**
     * Left empty, because only the strings read at creation are needed.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }

}
