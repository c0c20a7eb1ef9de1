// The view properties that the Kotlin Android Extensions compiler plugin generates from
// res/layout/activity_audio_player.xml (Maven has no such plugin); written from that layout.
// Like the plugin's, each property has a platform type (Class.cast) and is null when the view is
// missing or the fragment has no view.
package kotlinx.android.synthetic.main.activity_audio_player

import me.jalvelix.android.R

/**
 * Each getter runs findViewById again on every read, with no cache, so code that reads a view
 * often should keep it in a local; Class.cast throws ClassCastException when the view under this
 * id is of another type.
 */
val android.app.Activity.appbar get() = android.support.design.widget.AppBarLayout::class.java.cast(findViewById<android.view.View>(R.id.appbar))
/**
 * This variant searches only the fragment's own view tree, so a view that belongs to the host
 * activity is not found through it.
 */
val android.support.v4.app.Fragment.appbar get() = android.support.design.widget.AppBarLayout::class.java.cast(view?.findViewById<android.view.View>(R.id.appbar))
/**
 * Because of the platform type, Kotlin asks for no null check, so a missing view shows up as a
 * NullPointerException only where the result is used.
 */
val android.app.Activity.app_toolbar get() = android.support.v7.widget.Toolbar::class.java.cast(findViewById<android.view.View>(R.id.app_toolbar))
val android.support.v4.app.Fragment.app_toolbar get() = android.support.v7.widget.Toolbar::class.java.cast(view?.findViewById<android.view.View>(R.id.app_toolbar))
/**
 * Typed as ImageView; an ImageButton, being an ImageView, casts fine here, while any other widget
 * under this id fails at every read.
 */
val android.app.Activity.btn_play_next get() = android.widget.ImageView::class.java.cast(findViewById<android.view.View>(R.id.btn_play_next))
val android.support.v4.app.Fragment.btn_play_next get() = android.widget.ImageView::class.java.cast(view?.findViewById<android.view.View>(R.id.btn_play_next))
val android.app.Activity.btn_play_previous get() = android.widget.ImageView::class.java.cast(findViewById<android.view.View>(R.id.btn_play_previous))
val android.support.v4.app.Fragment.btn_play_previous get() = android.widget.ImageView::class.java.cast(view?.findViewById<android.view.View>(R.id.btn_play_previous))
/**
 * The play button is an ImageView too, so swapping its image needs no further cast.
 */
val android.app.Activity.btn_player_play get() = android.widget.ImageView::class.java.cast(findViewById<android.view.View>(R.id.btn_player_play))
val android.support.v4.app.Fragment.btn_player_play get() = android.widget.ImageView::class.java.cast(view?.findViewById<android.view.View>(R.id.btn_player_play))
/**
 * Typed as TextView; a Button, which extends TextView, also passes the cast.
 */
val android.app.Activity.btn_playing_console_details get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.btn_playing_console_details))
val android.support.v4.app.Fragment.btn_playing_console_details get() = android.widget.TextView::class.java.cast(view?.findViewById<android.view.View>(R.id.btn_playing_console_details))
val android.app.Activity.btn_playing_console_list get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.btn_playing_console_list))
val android.support.v4.app.Fragment.btn_playing_console_list get() = android.widget.TextView::class.java.cast(view?.findViewById<android.view.View>(R.id.btn_playing_console_list))
/**
 * The cast needs the indicator's class from the viewpagerindicator library at runtime as well as
 * at compile time.
 */
val android.app.Activity.pager_indicator get() = com.viewpagerindicator.CirclePageIndicator::class.java.cast(findViewById<android.view.View>(R.id.pager_indicator))
val android.support.v4.app.Fragment.pager_indicator get() = com.viewpagerindicator.CirclePageIndicator::class.java.cast(view?.findViewById<android.view.View>(R.id.pager_indicator))
/**
 * Any ViewPager subclass declared in the layout under this id passes the cast.
 */
val android.app.Activity.pager_player_show get() = android.support.v4.view.ViewPager::class.java.cast(findViewById<android.view.View>(R.id.pager_player_show))
val android.support.v4.app.Fragment.pager_player_show get() = android.support.v4.view.ViewPager::class.java.cast(view?.findViewById<android.view.View>(R.id.pager_player_show))
/**
 * Typed as SeekBar, so its progress and listener methods are reachable without a cast.
 */
val android.app.Activity.seek_bar_audio get() = android.widget.SeekBar::class.java.cast(findViewById<android.view.View>(R.id.seek_bar_audio))
val android.support.v4.app.Fragment.seek_bar_audio get() = android.widget.SeekBar::class.java.cast(view?.findViewById<android.view.View>(R.id.seek_bar_audio))
val android.app.Activity.tv_audio_anchor_identity get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.tv_audio_anchor_identity))
val android.support.v4.app.Fragment.tv_audio_anchor_identity get() = android.widget.TextView::class.java.cast(view?.findViewById<android.view.View>(R.id.tv_audio_anchor_identity))
val android.app.Activity.tv_audio_anchor_name get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.tv_audio_anchor_name))
val android.support.v4.app.Fragment.tv_audio_anchor_name get() = android.widget.TextView::class.java.cast(view?.findViewById<android.view.View>(R.id.tv_audio_anchor_name))
val android.app.Activity.tv_audio_playing_title get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.tv_audio_playing_title))
val android.support.v4.app.Fragment.tv_audio_playing_title get() = android.widget.TextView::class.java.cast(view?.findViewById<android.view.View>(R.id.tv_audio_playing_title))
/**
 * This and the next id are plain TextView lookups; each read searches the tree again.
 */
val android.app.Activity.tv_seek_bar_progress get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.tv_seek_bar_progress))
val android.support.v4.app.Fragment.tv_seek_bar_progress get() = android.widget.TextView::class.java.cast(view?.findViewById<android.view.View>(R.id.tv_seek_bar_progress))
val android.app.Activity.tv_seek_bar_total get() = android.widget.TextView::class.java.cast(findViewById<android.view.View>(R.id.tv_seek_bar_total))
val android.support.v4.app.Fragment.tv_seek_bar_total get() = android.widget.TextView::class.java.cast(view?.findViewById<android.view.View>(R.id.tv_seek_bar_total))
