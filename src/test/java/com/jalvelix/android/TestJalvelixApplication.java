package com.jalvelix.android;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric runs it (picked up by name for JalvelixApplication): Fresco's native
 * loader is in test mode and its image memory lives on the Java heap.
 */
public class TestJalvelixApplication extends JalvelixApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }

    @Override
    protected ImagePipelineConfig createImagePipelineConfig() {
        return ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build();
    }
}
