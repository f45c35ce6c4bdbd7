/*
 * Compound view with five invite buttons, each of which hands the click to an
 * InviteFriendsPresenter created during construction. The presenter calls back into the goInvite
 * and goInstallApp methods. These build the invite message from a string resource with the url
 * filled in, then start a share or store intent, open InvitesActivity, or copy the message to the
 * clipboard. Every intent passes through the private startActivity, which does nothing when
 * context is null.
 */
package com.calvedex.baby_ru.components.friends.invite

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.calvedex.baby_ru.R
import com.calvedex.baby_ru.analytics.InviteTracker
import com.calvedex.baby_ru.util.AppInstalledChecker
import com.calvedex.baby_ru.util.MessageDisplay
import com.calvedex.baby_ru.view.InvitesActivity

public class InviteFriendsView : RelativeLayout, InviteFriendsContract.View {

    private lateinit var mPresenter: InviteFriendsContract.Presenter

    public constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    /**
     * Every constructor ends here; the layout is inflated first so the button lookups below can
     * find their ids.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        initLayout(context)

        // The tracker gets the application context rather than the view's context.
        mPresenter = InviteFriendsPresenter(this,
                AppInstalledChecker(context.packageManager),
                InviteTracker(context.applicationContext))

        findViewById<View>(R.id.btn_invite_friends_whatsapp).setOnClickListener { mPresenter.inviteWhatsApp() }
        findViewById<View>(R.id.btn_invite_friends_viber).setOnClickListener { mPresenter.inviteViber() }
        findViewById<View>(R.id.btn_invite_friends_vk).setOnClickListener { mPresenter.inviteVk() }
        findViewById<View>(R.id.btn_invite_friends_contacts).setOnClickListener { mPresenter.inviteContacts() }
        findViewById<View>(R.id.btn_invite_friends_copy).setOnClickListener { mPresenter.inviteCopyMessage() }
    }

    private fun initLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.invite_friends_view, this, true)
    }

    override fun goInviteWithApp(packageName: String, url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, createMessageWithUrl(url))
        intent.type = "text/plain"
        // setPackage sends the share straight to that app instead of letting the system choose a
        // handler.
        intent.setPackage(packageName)
        startActivity(intent)
    }

    override fun goInstallApp(packageName: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
        }

    }

    override fun goInviteContacts(url: String) {
        if (context != null) {
            InvitesActivity.start(context, createMessageWithUrl(url))
        }
    }

    override fun goInviteCopyMessage(url: String) {
        val context = context
        if (context != null) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is the clip's user-visible label; the copied text is the
            // formatted invite message.
            val clip = ClipData.newPlainText("Happy Mama invite", createMessageWithUrl(url))
            clipboard.setPrimaryClip(clip)

            // A snackbar anchored to this view confirms the copy.
            MessageDisplay.snackbar(this).message("Текст приглашения скопирован")
        }
    }

    private fun createMessageWithUrl(url: String): String {
        // The url is substituted into the format placeholder of the invite string resource.
        return resources.getString(R.string.invite_friend_social_message, url)
    }

    private fun startActivity(intent: Intent) {
        // The local copy of View.context lets the null check smart-cast it for the call below.
        val context = context
        if (context != null) {
            context.startActivity(intent)
        }
    }
}
