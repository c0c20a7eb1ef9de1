/*
 * Fresco-based image loader used as one process-wide instance. DraweeView targets go through
 * loadUriWithOptions or loadUrlWithOptions: each builds an ImageRequest, hands the view's current
 * controller over for reuse, and attaches a retry listener that allows at most one delayed reload
 * per URI. Plain ImageView targets fetch a decoded bitmap through the image pipeline and scale it
 * on the UI thread before setting it. display scales to a width of at least maxEdge; loadUrl
 * scales to a fixed height from 30dp.
 */
package com.jalvelix.android.utils.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jalvelix.android.utils.ClickUtils;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoLoadHelper extends BaseImageLoadHelper {

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that construction happen once and thread-safely.
     */
    static class InstanceHolder {
        static final FrescoLoadHelper INSTANCE = new FrescoLoadHelper();
    }

    static FrescoLoadHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void load(View view, @NonNull Uri uri) {
        // DraweeView targets skip the base class path and load without resize options. Other views
        // fall back to BaseImageLoadHelper.load, which requires an ImageView.
        if (view instanceof DraweeView) {
            loadUriWithOptions((DraweeView) view, uri, null);
        } else {
            super.load(view, uri);
        }
    }

    /**
     * resizeOptions must not be null. Always uses mode 0 with both sides. For example, 300x200
     * appends "?imageView2/0/w/300/h/200", starting with "&" when the url already has a query.
     */
    public void loadUrlWithOptions(DraweeView draweeView, String url, @NonNull ResizeOptions resizeOptions) {
        // A null view or an empty url returns without touching the view's controller.
        if (draweeView == null || TextUtils.isEmpty(url)) {
            return;
        }

        StringBuilder urlBuilder = new StringBuilder(url);
        // The URL is built here directly rather than through convertUrl, so no format segment is
        // ever added.
        urlBuilder.append(String.format("%simageView2/%s", querySeparator(url), 0));
        final int w = resizeOptions.width;
        final int h = resizeOptions.height;
        urlBuilder.append(String.format("/w/%s", w));
        urlBuilder.append(String.format("/h/%s", h));
        final Uri uri = Uri.parse(urlBuilder.toString());


        Log.d("FrescoLoadHelper", String.format("customUrl: %s\n=> %s", url, urlBuilder));

        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true);

        // The same options also drive Fresco's decode-time resize of the downloaded image.
        imageRequestBuilder.setResizeOptions(resizeOptions);

        ImageRequest request = imageRequestBuilder.build();

        // setOldController lets Fresco reuse the view's existing controller instead of building a
        // new one.
        PipelineDraweeControllerBuilder builder1 = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController());

        // A retry goes through loadUriWithOptions with the URI already built here, so the
        // imageView2 suffix is not appended a second time.
        builder1.setControllerListener(new ResizeRetryListener(this, uri, draweeView, resizeOptions));

        DraweeController controller = builder1.build();

        draweeView.setController(controller);
    }

    public void loadUriWithOptions(DraweeView draweeView, Uri uri, @Nullable ResizeOptions resizeOptions) {
        if (draweeView == null || uri == null) {
            return;
        }

        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
                .setProgressiveRenderingEnabled(true);

        // Null options leave the request at the image's natural size.
        if (resizeOptions != null)
            imageRequestBuilder.setResizeOptions(resizeOptions);

        ImageRequest request = imageRequestBuilder.build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController());

        // The listener gets the same options, which may be null, so a retry repeats this exact
        // request.
        builder.setControllerListener(new NullableResizeRetryListener(this, uri, draweeView, resizeOptions));

        DraweeController controller = builder.build();

        draweeView.setController(controller);
    }

    @Override
    protected void display(final ImageView imageView, Uri uri) {
        if (imageView == null) {
            return;
        }

        ImageRequest request = ImageRequest.fromUri(uri);

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(request, imageView.getContext());

        ImageBitmapSubscriber bitmapSubscriber = new ImageBitmapSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {

                    // The target width is the larger of the view's current width and maxEdge. A
                    // view that has not been laid out reports width 0 and therefore gets maxEdge.
                    int width = Math.max(imageView.getWidth(), maxEdge);

                    // Height keeps the aspect ratio. For example, a 1000x500 bitmap at width 720
                    // becomes 720x360.
                    int height = (int) ((float) width * bitmap.getHeight() / bitmap.getWidth());
                    Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

                    imageView.setImageBitmap(newBitmap);
                }
            }
        };

        // The immediate UI-thread executor delivers the result on the main thread, which allows
        // the subscriber to set the bitmap on the view.
        dataSource.subscribe(bitmapSubscriber, UiThreadImmediateExecutorService.getInstance());
    }

    public void loadUrl(final ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }

        // The raw url is requested as is, with no imageView2 suffix.
        ImageRequest request = ImageRequest.fromUri(url);

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(request, imageView.getContext());

        ImageBitmapSubscriber bitmapSubscriber = new ImageBitmapSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {

                    // Height comes from ClickUtils.dpToPx for 30, and width follows the aspect
                    // ratio. For example, at 90px a 400x200 bitmap becomes 180x90.
                    int height = ClickUtils.dpToPx(imageView.getContext(), 30.0F);

                    int width = (int) ((float) bitmap.getWidth() * height / bitmap.getHeight());
                    // Filtering is on here, unlike in display.
                    Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    imageView.setImageBitmap(newBitmap);
                }
            }
        };

        dataSource.subscribe(bitmapSubscriber, UiThreadImmediateExecutorService.getInstance());
    }
}
