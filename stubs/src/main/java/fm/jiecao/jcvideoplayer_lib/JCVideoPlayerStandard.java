// Stand-in for JieCaoVideoPlayer's fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard, written from
// the app's subclass: JCVideoPlayer with a title, back buttons (normal and tiny window), the
// visibility of its controls, and a question before playing off Wi-Fi. Views come from the
// subclass's layout by the id names title, back, back_tiny, layout_top, layout_bottom, loading
// and thumb; a missing one gets a plain view of its own.
package fm.jiecao.jcvideoplayer_lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {

    public TextView titleTextView;
    public ImageView backButton;
    public ImageView tinyBackImageView;
    public View topContainer;
    public View bottomContainer;
    public View loadingProgressBar;
    public View thumbImageView;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        titleTextView = textView("title", Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        backButton = imageView("back", Gravity.TOP | Gravity.START);
        tinyBackImageView = imageView("back_tiny", Gravity.TOP | Gravity.START);
        topContainer = orPlaceholder(findByName("layout_top"));
        bottomContainer = orPlaceholder(findByName("layout_bottom"));
        loadingProgressBar = orPlaceholder(findByName("loading"));
        thumbImageView = orPlaceholder(findByName("thumb"));
        backButton.setOnClickListener(this);
        tinyBackImageView.setOnClickListener(this);
    }

    private View orPlaceholder(View view) {
        if (view != null) {
            return view;
        }
        View placeholder = new View(getContext());
        placeholder.setVisibility(GONE);
        addView(placeholder, 0, 0);
        return placeholder;
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        if (objects != null && objects.length > 0 && objects[0] != null) {
            titleTextView.setText(objects[0].toString());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == backButton || v == tinyBackImageView) {
            backPress();
        }
    }

    /** Shows (VISIBLE) or hides each control. */
    public void setAllControlsVisible(int topCon, int bottomCon, int startBtn, int loadingPro,
                                      int thumbImg, int coverImg, int bottomPro) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        if (progressBar != null) progressBar.setVisibility(bottomPro);
    }

    /** Asks whether to play without Wi-Fi; playing goes on only when the user agrees. */
    @Override
    public void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("You are not on Wi-Fi. Play the video with mobile data?")
                .setPositiveButton("Play", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startVideo();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
