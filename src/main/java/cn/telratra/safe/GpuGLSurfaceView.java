package cn.telratra.safe;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * A GL surface that reads the GPU's renderer, vendor and version (GpuRenderer) and hands them to the listener.
 */
class GpuGLSurfaceView extends GLSurfaceView {
    String renderer;
    String vendor;
    String version;
    final GpuInfoListener listener;

    interface GpuInfoListener {
        void onGpuInfo(String renderer, String vendor, String version);
    }

    GpuGLSurfaceView(Context context, GpuInfoListener listener) {
        super(context);
        this.listener = listener;
        setRenderer(new GpuRenderer(this));
    }
}
