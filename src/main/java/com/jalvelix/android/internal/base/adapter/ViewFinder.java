/*
 * Caches child-view lookups for one root view. of() stores a finder as the root's tag so that
 * later calls reuse the same instance. findView looks each id up once with findViewById and serves
 * later calls from a SparseArray. The typed getters and setText2 all go through findView and only
 * cast the cached view, so asking for the wrong type for an id fails with ClassCastException at
 * the call site.
 */
package com.jalvelix.android.internal.base.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvelix.android.page.speech.CommentReplyRootView;
import com.jalvelix.android.page.speech.CommentReplyView;
import com.jalvelix.android.widget.ExpandableLayoutView;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;

import me.codeboy.android.aligntextview.AlignTextView;

public class ViewFinder {

  private View root;
  private SparseArray<View> views;

  public static ViewFinder of(View root) {
    // The root's tag must be empty or a ViewFinder, since any other tag object makes this cast
    // throw; the finder then takes over the root's tag slot.
    ViewFinder finder = (ViewFinder) root.getTag();
    if (finder == null) {
      finder = new ViewFinder(root);
      root.setTag(finder);
    }
    return finder;
  }

  private ViewFinder(View view) {
    this.root = view;
    views = new SparseArray<>();
    // The tag set here is replaced by the finder in of(), which is the only caller and sets the
    // tag right after construction.
    view.setTag(views);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T findView(int viewId) {
    View view = views.get(viewId);
    // A missing id stores null, which reads back as null, so an absent view is searched for again
    // on every call.
    if (view == null) {
      view = root.findViewById(viewId);
      views.put(viewId, view);
    }
    // Unchecked cast: the caller's target type is not verified here, so a mismatch surfaces where
    // the result is used.
    return (T) view;
  }

  public View getRootView(){
    return root;
  }

  public TextView getTextView(int viewId) {
    return (TextView) findView(viewId);
  }

  public RecyclerView getRecyclerView(int viewId) {
    return (RecyclerView) findView(viewId);
  }

  public RelativeLayout getRelativeLayout(int viewId) {
    return (RelativeLayout) findView(viewId);
  }

  public Button getButton(int viewId) {
    return (Button) findView(viewId);
  }

  public FrameLayout getFrameLayout(int viewId) {
    return (FrameLayout) findView(viewId);
  }

  public LinearLayout getLinearLayout(int viewId) {
    return (LinearLayout) findView(viewId);
  }

  public ImageView getImageView(int viewId) {
    return (ImageView) findView(viewId);
  }

  public ImageButton getImageButton(int viewId) {
    return (ImageButton) findView(viewId);
  }

  public void setText2(int viewId, CharSequence text) {
    // Throws NullPointerException when the id is not found under the root, since the lookup then
    // returns null.
    getTextView(viewId).setText(text);
  }

  public GenericDraweeView getGenericDraweeView(int viewId) {
    return (GenericDraweeView) findView(viewId);
  }

  public SimpleDraweeView getSimpleDraweeView(int viewId) {
    return (SimpleDraweeView) findView(viewId);
  }

  public ProgressBar getProgressBar(int viewId) {
    return (ProgressBar) findView(viewId);
  }

  public View getViewById(int viewId) {
    return findView(viewId);
  }

  public ViewStub getViewStub(int viewId) {
    return (ViewStub) findView(viewId);
  }

  public ListView getListView(int viewId) {
    return (ListView) findView(viewId);
  }

  public CommentReplyView getCommentReplyView(int viewId) {
    return (CommentReplyView) findView(viewId);
  }

  public AlignTextView getAlignTextView(int viewId) {
    return (AlignTextView) findView(viewId);
  }

  public me.codeboy.android.aligntextview.CBAlignTextView getAlignTextHelper(int viewId) {
    return (me.codeboy.android.aligntextview.CBAlignTextView) findView(viewId);
  }

  public CardView getCardView(int viewId) {
    return (CardView) findView(viewId);
  }

  public CommentReplyRootView getCommentReplyRootView(int viewId) {
    return (CommentReplyRootView) findView(viewId);
  }

  public ExpandableLayoutView getExpandableLayoutView(int viewId) {
    return (ExpandableLayoutView) findView(viewId);
  }
}
