/*
 * Base class for tab view models shown inside a scrollable parent. It measures a tab's laid-out
 * list to work out how far the parent may scroll, then posts that limit on the default EventBus.
 * It also swaps between the real action bar and a fake toolbar view with a short fade, posting
 * title events so the fake toolbar's title follows. Subclasses must assign the header text view
 * before the scroll limit is computed.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.events.ProfileScrollableSetMaxYEvent;
import com.calvedex.baby_ru.events.ProfileSetTitleEvent;
import com.calvedex.baby_ru.util.Utils;

import de.greenrobot.event.EventBus;

public abstract class AbstractTabViewModel {
	
	protected TextView mHeaderText;
    protected ImageView mAccessDeniedImage;

	private String title;
    protected boolean fragmentIsVisible;
	
	
	/**
	 * Same as the four-argument form, with a start offset of zero.
	 */
	protected void setMaxScrollYForParent (Context context, RecyclerView.LayoutManager layoutManager, int id_adding) {
		setMaxScrollYForParent(context, layoutManager, id_adding, 0);
	}
	
	/**
	 * The result is capped at the bottom-margin dimension plus start_y, and is zero when the
	 * content fits on screen or no children are attached. Example: margin 100, header 50, children
	 * 900, display 1000, start 0 gives a whole of 1050, which exceeds the display by 50; that is
	 * under 100, so max is 50. With children totalling 1000 the excess is 150, and the cap gives
	 * 100.
	 */
	protected void setMaxScrollYForParent (Context context, RecyclerView.LayoutManager layoutManager, int id_adding, int start_y) {
		
		int bottom_margin = context.getResources().getDimensionPixelOffset(id_adding);
		int name_height = mHeaderText.getHeight(); 
		int max_scroll_y = bottom_margin + start_y;
		
		// Only children currently attached to the layout manager are summed, so the height
		// reflects laid-out rows, not every adapter item.
		int counter_items = layoutManager.getChildCount();
		if (counter_items == 0) max_scroll_y = 0;
		else {
			int recycler_heigth = 0;
			for (int i = 0; i < counter_items; i++) {
				recycler_heigth = recycler_heigth + layoutManager.getChildAt(i).getHeight();
			}
			int display_height = Utils.getHeightDisplay(context);
			int whole_height = recycler_heigth + bottom_margin + name_height;
			
			if (whole_height + start_y >= display_height) {
				max_scroll_y = whole_height - display_height;
				if (max_scroll_y >= bottom_margin) max_scroll_y = bottom_margin + start_y;
				else max_scroll_y = max_scroll_y + start_y;
				
				
			}
			else max_scroll_y = 0;
		}
		
		ProfileScrollableSetMaxYEvent maxYEvent = new ProfileScrollableSetMaxYEvent();
		maxYEvent.setMaxY(max_scroll_y);
		Log.d("MaxScrollSet", "maxScrollY = " + max_scroll_y);
		EventBus.getDefault().post(maxYEvent);
	}
	public abstract void fragmentIsVisible(int position);
	
	public boolean isFragmentIsVisible() {
		return fragmentIsVisible;
	}

	public void setFragmentIsVisible(boolean fragmentIsVisible) {
		this.fragmentIsVisible = fragmentIsVisible;
	}
	
	/**
	 * Both toolbar methods need a context that is an AppCompatActivity whose layout has the fake
	 * toolbar and shadow views. They return true when a fade was started and false when the switch
	 * happened at once.
	 */
	public boolean hideToolbarBy(final Context mContext) {
		final View fakeToolbar = ((Activity)mContext).findViewById(R.id.view_fake_toolbar);
		final View shadow = ((Activity)mContext).findViewById(R.id.shadow_divider);
		
		if (fakeToolbar.getVisibility() == View.GONE) {

			Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
			hyperspaceJumpAnimation.setDuration(200);
			hyperspaceJumpAnimation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					((AppCompatActivity) mContext).getSupportActionBar().hide();
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
					showTitleInToolbar(true);
					
					fakeToolbar.setVisibility(View.VISIBLE);
					shadow.setVisibility(View.VISIBLE);
				}
			});
			// The view is made visible before the fade starts so the fade-in can be drawn on a
			// view that was gone.
			fakeToolbar.setVisibility(View.VISIBLE);
			fakeToolbar.startAnimation(hyperspaceJumpAnimation);
			return true;
		}
		else {
			((AppCompatActivity) mContext).getSupportActionBar().hide();
			
			showTitleInToolbar(true);
			
			fakeToolbar.setVisibility(View.VISIBLE);
			shadow.setVisibility(View.VISIBLE);
			return false;
		}
	}
	
	public boolean showToolbarBy(final Context mContext) {
		final View fakeToolbar = ((Activity)mContext).findViewById(R.id.view_fake_toolbar);
        final View shadow = ((Activity)mContext).findViewById(R.id.shadow_divider);
		if (fakeToolbar.getVisibility() == View.VISIBLE) {
			
			
			// The hide-title event goes out as this fade starts, while the real action bar
			// reappears only when it ends.
			Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
			hyperspaceJumpAnimation.setDuration(200);
			hyperspaceJumpAnimation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					showTitleInToolbar(false);
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					fakeToolbar.setVisibility(View.GONE);
                    shadow.setVisibility(View.GONE);
					((AppCompatActivity) mContext).getSupportActionBar().show();
				}
			});
			fakeToolbar.startAnimation(hyperspaceJumpAnimation);
			return true;
		}
		else {
			showTitleInToolbar(false);
			fakeToolbar.setVisibility(View.GONE);
            shadow.setVisibility(View.GONE);
			((AppCompatActivity) mContext).getSupportActionBar().show();
			return false;
		}
	}

    /**
     * Posts the stored title with a show flag: true when the fake toolbar takes over, false when
     * the action bar returns.
     */
    private void showTitleInToolbar(boolean show_fab) {
        // Send toolbar title
        ProfileSetTitleEvent profileEvent = new ProfileSetTitleEvent();
        profileEvent.setTitle(title);
        profileEvent.setShow(show_fab);
        EventBus.getDefault().post(profileEvent);
    }
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle (String title) {
		this.title = title;
	}

    public void onDestroy() {
    }
}
