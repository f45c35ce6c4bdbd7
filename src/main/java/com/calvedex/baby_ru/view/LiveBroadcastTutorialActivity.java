/*
 * Shows a one-screen tutorial for the live broadcast feed. Three static post layouts are filled
 * with hard-coded sample authors, texts, counters and asset photos through PostAdapter's own
 * binding helpers, so they look like real feed items. A ViewPager with its own adapter sits in the
 * same layout. The tutorial is recorded as shown only when the user presses back.
 */
package com.calvedex.baby_ru.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.LiveBroadcastTutorialPagerAdapter;
import com.calvedex.baby_ru.adapters.PostAdapter;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.util.ImageLoader;

import java.util.ArrayList;

/**
 * Holds the three inflated post layouts as fields; nothing outside onCreate reads them after
 * binding.
 */
public class LiveBroadcastTutorialActivity extends FragmentActivity{
    private static final String TAG = "LiveBroadcastTA";
    private ImageView mBackgroundImage;
    private View mTutorialPostLayout0, mTutorialPostLayout1, mTutorialPostLayout2;
    private ViewPager pager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Window features must be requested before setContentView, so this runs ahead of the
            // layout inflation below.
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            if (getActionBar() != null) {
                getActionBar().hide();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColor();
        }
        setContentView(R.layout.activity_live_broadcast_tutorial);

        mTutorialPostLayout0 = findViewById(R.id.tutorialPostItem0);
        mTutorialPostLayout1 = findViewById(R.id.tutorialPostItem1);
        mTutorialPostLayout2 = findViewById(R.id.tutorialPostItem2);

        // Wrapping the included layouts in PostAdapter's view holder lets the tutorial reuse the
        // feed's view lookups and binding helpers.
        PostAdapter.ViewHolderPost viewHolderPost0 = new PostAdapter.ViewHolderPost(mTutorialPostLayout0);
        PostAdapter.ViewHolderPost viewHolderPost1 = new PostAdapter.ViewHolderPost(mTutorialPostLayout1);
        PostAdapter.ViewHolderPost viewHolderPost2 = new PostAdapter.ViewHolderPost(mTutorialPostLayout2);
        // Both photos load from the app's assets; the first two posts share photo1 and the third
        // uses photo2.
        PhotoObject photo1 = new PhotoObject("", "file:///android_asset/pic0.jpg", 800, 417);
        PhotoObject photo2 = new PhotoObject("", "file:///android_asset/pic1.jpg", 1024, 576);
        fillViewHolder(viewHolderPost0, "Мамочка Солнышко", "32 недели", "Москва", R.drawable.tutorial_avatar1, "Прикорм в 4 месяца", "8 основных правил введения прикорма при расширении рациона ребенка нужно соблюдать основные правила: прежде...", "5 мин назад", 3, 4, photo1);
        fillViewHolder(viewHolderPost1, "Ольга Иванова", "Планирует", "Москва", R.drawable.tutorial_avatar2, "ФМР", "Девочки привет!!! кто живет в районе Яна Полуяна, Атарбекова давайте гулять с детками вместе!", "5 мин назад", 3, 4, photo1);
        fillViewHolder(viewHolderPost2, "Марина", "мальчик 4 месяца", "Новокузнецк", R.drawable.tutorial_avatar3, "Немножко нас) фото", "Привет, девочки)) решила написать о нас и наших новых умелках) совсем взрослый становится мой малыш, стал играть с игрушками, берет, трясет её и в роот...кстати, в рот мы тащим все, что под руку ложится)) и слююни, просто рекой текут, не знаю уж, думать на зубки или нет. Т.к. Текут они у нас с двух месяцев ( врач сказала, что ещё не видно, чтоб резались… А тут 2 дня диарея у сына была, думала памперсов не наберусь… Но сейчас вроде хорошо все, ттт) болтает, издаёт самые разные звуки… но самый любимый теперь \" абююю! \", так мы делаем когда нам и хорошо, и когда плохо))) все так же усердно пытается ползать, а вчера в кроватку его положила, смотрю он за бортики хватается и встать пвтаетсяпока не получается, но мужу сказала, что дно пора Опускать)) а то у нас тут недавно полет с кровати произошелкто больше испугался не понятнону а вчера оставила его в кроватке, ушла вещи развешивать, возвращаюсь, а он сидит такой деловойумничка мой любимый Вот такой пост о нас, нам скоро 5 уже, время летит капец)ну и наши фото))",
                "12 мин назад", 1, 1, photo2);

        pager = (ViewPager) findViewById(R.id.pager);
        // The adapter gets the support fragment manager, so any pages it supplies are fragments
        // hosted by this activity.
        LiveBroadcastTutorialPagerAdapter adapter = new LiveBroadcastTutorialPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Shift the first post down by the action bar height passed in the intent
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTutorialPostLayout0.getLayoutParams();
        // The margin is changed in place without requestLayout; this works because onCreate runs
        // before the first layout pass. The cast assumes the post's parent is a RelativeLayout.
        // For example, an intent extra height of 168 places the first post 168 px lower.
        layoutParams.topMargin = getActionBarHeight();
    }

    private void fillViewHolder(PostAdapter.ViewHolderPost viewHolder, String name, String pregnancyText, String cityText,
                                int drawableResId, String title, String contentText, String date, int commentsNumber,
                                int likesNumber, PhotoObject photoObj){

        // Title and content are forced visible whatever state the inflated layout starts in.
        viewHolder.getTitleText().setVisibility(View.VISIBLE);
        viewHolder.getContentText().setVisibility(View.VISIBLE);

        viewHolder.getNameText().setText(name);
        viewHolder.getPregnancyText().setText(pregnancyText);
        viewHolder.getGeoText().setText(cityText);
        // A value of -1 skips avatar loading and leaves the layout's default image. Every call in
        // onCreate passes a real drawable.
        if(drawableResId != -1){
            fillAvatar(viewHolder, drawableResId);
        }
        viewHolder.getTitleText().setText(title);
        viewHolder.getDateText().setText(date);
        // The read-more view is passed along with the full text so PostAdapter can set up the
        // read-more control for long content, such as the third post.
        PostAdapter.setText(viewHolder.getContentText(), viewHolder.getReadMoreText(), contentText);
        viewHolder.getContentText().setText(contentText);
        viewHolder.getCountCommentText().setText(String.valueOf(commentsNumber));
        viewHolder.getCountLikeText().setText(String.valueOf(likesNumber));

        // fillImagePost takes a list, so the single photo is wrapped in a one-element list.
        ArrayList<PhotoObject> photoObjs = new ArrayList<>();
        photoObjs.add(photoObj);
        PostAdapter.fillImagePost(this, viewHolder, photoObjs);
    }

    private void fillAvatar(PostAdapter.ViewHolderPost viewHolder, int drawableResId){
        ImageLoader.with(this).loadAvatar(drawableResId, viewHolder.getAvatarImg());
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarColor(){
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        // Clearing FLAG_TRANSLUCENT_STATUS keeps a translucent status bar from overriding the
        // chosen color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.primary));
    }

    /**
     * Returns 0 when the intent has no extras or no "height" key, which leaves the first post
     * flush with the top.
     */
    private int getActionBarHeight(){
        int heightActBar = 0;
        if(getIntent().getExtras() != null){
            heightActBar = getIntent().getIntExtra("height", 0);
        }
        return heightActBar;
    }

    @Override
    public void onBackPressed() {
        // The shown flag is saved before the default back handling finishes the activity. No other
        // exit path here sets it.
        Preference.saveFlagTutorialLiveBroadcastShow(true, this);
        super.onBackPressed();
    }
}
