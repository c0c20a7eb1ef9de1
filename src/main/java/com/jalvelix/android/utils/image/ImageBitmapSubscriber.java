/*
 * Fresco bitmap subscriber whose two callbacks do nothing. Callers override onNewResultImpl, which
 * may receive null, and a failed fetch is ignored unless onFailureImpl is also overridden.
 */
package com.jalvelix.android.utils.image;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import javax.annotation.Nullable;

public class ImageBitmapSubscriber extends BaseBitmapDataSubscriber {

    @Override
    protected void onNewResultImpl(@Nullable Bitmap bitmap) {

    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

    }
}
