/*
 * Shows a full-screen ad as a video or an image, driven by an injected presenter that is given
 * this activity through set and setListener. The presenter pushes the content through updateState,
 * runs a skip countdown through updateTimerDuration and onTimeComplete, and can ask how much of
 * the video was watched. The activity turns these calls into visibility changes of the close icon,
 * timer text, learn-more button, mute button and progress bar. Clicks on the image and on
 * learn-more go to the presenter, while close and mute are handled here. The presenter's onDestroy
 * runs before the activity's own teardown.
 */
package com.calvedex.baby_ru.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.app.BabyApplication
import com.calvedex.baby_ru.model.ModelAdsFullScreen
import com.calvedex.baby_ru.view.presenter.IPresenterAdsFullScreen
import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdsFullScreenListener
import com.calvedex.baby_ru.view.utils.VideoPlayer
import javax.inject.Inject

class FullScreenAdsActivity : AppCompatActivity(), View.OnClickListener, IPresenterAdsFullScreenListener {

    /**
     * Each view is looked up lazily with !!, so first access before setContentView, or with an id
     * missing from the layout, throws.
     */
    private val tvAdsSkipTimer: TextView by lazy { findViewById<TextView>(R.id.tv_ads_skip_timer)!! }
    private val ivClose: ImageView by lazy { findViewById<ImageView>(R.id.iv_close)!! }
    private val ivAdsImage: ImageView by lazy { findViewById<ImageView>(R.id.iv_ads_image)!! }
    private val vvAdsVideo: VideoPlayer by lazy { findViewById<VideoPlayer>(R.id.vv_ads_video)!! }
    private val btnLearnMore: Button by lazy { findViewById<Button>(R.id.btn_learn_more)!! }
    private val btnMute: Button by lazy { findViewById<Button>(R.id.btn_mute)!! }
    private val pbAdsContentLoad: ProgressBar by lazy { findViewById<ProgressBar>(R.id.pb_ads_content_load)!! }


    @Inject
    lateinit var mPresenterAdsFullScreen: IPresenterAdsFullScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_ads_fullscreen)
        // Set before anything can finish, so every exit path reports RESULT_OK, whether close,
        // back or finishing on empty content.
        setResult(Activity.RESULT_OK)
        BabyApplication.getComponent().inject(this)
        mPresenterAdsFullScreen.set(this)
        mPresenterAdsFullScreen.setListener(this)
        // If updateState reaches finish, the rest of onCreate still runs, because finish only
        // schedules closing; the click listeners below are attached either way.
        mPresenterAdsFullScreen.showAdsData()

        ivClose.setOnClickListener(this)
        ivAdsImage.setOnClickListener(this)
        btnLearnMore.setOnClickListener(this)
        btnMute.setOnClickListener(this)
    }

    override fun onDestroy() {
        mPresenterAdsFullScreen.onDestroy()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_learn_more -> mPresenterAdsFullScreen.onButtonClick()
            R.id.iv_ads_image -> mPresenterAdsFullScreen.onImageClick()
            R.id.iv_close -> finish()
            R.id.btn_mute -> {
                vvAdsVideo.switchMute()
                // Selected is drawn as the inverse of isMuted, so a selected button means sound
                // on.
                btnMute.isSelected = !vvAdsVideo.isMuted
            }
        }
    }

    override fun onBackPressed() {
        // Back does nothing while the presenter's isBackPressEnable is false.
        if (mPresenterAdsFullScreen.isBackPressEnable) super.onBackPressed()
    }

    override fun updateState(state: ModelAdsFullScreen) {
        // Video takes priority: when both local paths are set, only the video is shown. When
        // neither is set, the ad finishes with the RESULT_OK set in onCreate, and the button
        // styling is skipped.
        if (!TextUtils.isEmpty(state.localVideoUrl)) {
            loadVideo(state.localVideoUrl)
        } else if (!TextUtils.isEmpty(state.localImageUrl)) {
            loadImage(state.localImageUrl)
        } else {
            finish()
            return
        }
        // An empty colour or text leaves the layout's default on the learn-more button.
        if (!TextUtils.isEmpty(state.btnColor))
            setSkipButtonColor(state.btnColor)
        if (!TextUtils.isEmpty(state.btnText))
            setSkipButtonText(state.btnText)
    }

    override fun onTimeComplete() {
        // When the countdown ends, the timer text is cleared and hidden, and both close and
        // learn-more appear.
        tvAdsSkipTimer.text = ""
        tvAdsSkipTimer.visibility = View.GONE
        ivClose.visibility = View.VISIBLE
        btnLearnMore.visibility = View.VISIBLE
    }

    override fun updateTimerDuration(seconds: Long) {
        // The close icon stays hidden while counting; seconds fills the placeholder in the timer
        // string.
        ivClose.visibility = View.GONE
        tvAdsSkipTimer.visibility = View.VISIBLE
        tvAdsSkipTimer.text = getString(R.string.activity_ads_fullscreen_ads_skip_timer, seconds)
    }

    override fun getWatchedVideoPercent() =
            if (vvAdsVideo.visibility == View.VISIBLE)
                /**
                 * Integer percent: at 15000 ms of a 60000 ms video this gives 15000*100/60000 =
                 * 25. It returns -1 when no video is shown.
                 */
                vvAdsVideo.currentPosition * 100 / vvAdsVideo.duration
            else -1


    private fun loadImage(url: String) {
        ivAdsImage.visibility = View.VISIBLE
        vvAdsVideo.visibility = View.GONE
        pbAdsContentLoad.visibility = View.GONE
        btnMute.visibility = View.GONE
        Glide.with(this)
                .load(url)
                .into(ivAdsImage)
    }

    private fun loadVideo(url: String) {
        ivAdsImage.visibility = View.GONE
        vvAdsVideo.visibility = View.VISIBLE
        // The progress bar stays visible until the player is prepared or fails, and both callbacks
        // hide it.
        pbAdsContentLoad.visibility = View.VISIBLE
        btnMute.visibility = View.VISIBLE
        // Starts selected, which by the mapping in onClick reads as sound on.
        btnMute.isSelected = true
        val uri = Uri.parse(url)
        vvAdsVideo.setVideoURI(uri)
        vvAdsVideo.setOnPreparedListener { mediaPlayer ->
            pbAdsContentLoad.visibility = View.GONE
            // saveMediaPlayer is called in both the prepared path and the error path, so
            // VideoPlayer receives the MediaPlayer either way.
            vvAdsVideo.saveMediaPlayer(mediaPlayer)
            vvAdsVideo.start()
        }
        vvAdsVideo.setOnErrorListener { mediaPlayer, what, extra ->
            pbAdsContentLoad.visibility = View.GONE
            vvAdsVideo.saveMediaPlayer(mediaPlayer)
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // the completion listener is not called.
            true
        }
    }

    private fun setSkipButtonColor(color: String) {
        val shapeDrawable = GradientDrawable()
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for other text.
        shapeDrawable.setColor(Color.parseColor(color))
        // The new rounded shape replaces the button's layout background, including any
        // state-dependent drawable it had.
        shapeDrawable.cornerRadius = resources.getDimension(R.dimen.dimen_8)
        btnLearnMore.background = shapeDrawable
    }

    private fun setSkipButtonText(text: String) {
        btnLearnMore.text = text
    }
}
