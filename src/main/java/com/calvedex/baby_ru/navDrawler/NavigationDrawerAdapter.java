package com.calvedex.baby_ru.navDrawler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.util.Utils;

import java.util.List;

/**
 * Drawer menu adapter. Badges and icons are tied to fixed row positions, and the icon at a
 * position depends on whether a user is signed in.
 */
public class NavigationDrawerAdapter extends BaseAdapter {
    private List<NavigationItem> mData;
    private NavigationDrawerCallbacks mNavigationDrawerCallbacks;
    private int mSelectedPosition;
    private int mTouchedPosition = -1;
    private Context mContext;

    public NavigationDrawerAdapter(Context context, List<NavigationItem> data) {
        mData = data;
        mContext = context;
        // Restores the highlighted row from preferences, so the drawer reopens on the last chosen
        // item.
        mSelectedPosition = Preference.takeMenuPositionFromPref(mContext);
    }

    public NavigationDrawerCallbacks getNavigationDrawerCallbacks() {
        return mNavigationDrawerCallbacks;
    }

    public void setNavigationDrawerCallbacks(NavigationDrawerCallbacks navigationDrawerCallbacks) {
        mNavigationDrawerCallbacks = navigationDrawerCallbacks;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A view is inflated only when none is passed in, and its child views
        // are cached in a ViewHolder tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.drawer_row, parent, false);
            holder.mTitleText = (TextView) convertView.findViewById(R.id.item_name);
            holder.mPeriodText = (TextView) convertView.findViewById(R.id.text_period);
            holder.mCountEventsText = (TextView) convertView.findViewById(R.id.text_count_events);
            holder.mIconImg = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.view = (View) convertView.findViewById(R.id.view_indicator);
            holder.itemView = (View) convertView.findViewById(R.id.container_item);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTitleText.setText(mData.get(position).getText());
        holder.mTitleText.setTextColor(mContext.getResources().getColor(getTextColor(mSelectedPosition == position)));
        // The listener is replaced on every bind because a recycled row can now stand for another
        // position. A click only reports the position; the highlight moves only through
        // selectPosition.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before callbacks are set are dropped.
                if (mNavigationDrawerCallbacks != null) {
                    mNavigationDrawerCallbacks.onNavigationDrawerItemSelected(position);
                }
            }
        });
        holder.itemView.setSelected(mSelectedPosition == position);
        holder.view.setBackgroundColor(mContext.getResources().getColor(getColor(mSelectedPosition == position)));
        holder.mIconImg.setImageResource(getDrawable(mSelectedPosition == position, position));
        // Position 1 shows the status line. Positions 2 and 6 show an unread count (messages,
        // events) only for a signed-in user with a count above zero. Other positions hide both
        // extras.
        switch (position) {
            case 1:
                holder.mPeriodText.setVisibility(View.VISIBLE);
                holder.mPeriodText.setText(getUserStatus());
                break;
            case 2:
                // For example, 3 stored new messages shows "3"; a count of 0 or no signed-in user
                // hides the badge.
                if (Config.getCurrentUser(mContext) != null && Preference.takeCountNewMessagesForUser(mContext) > 0) {
                    holder.mCountEventsText.setVisibility(View.VISIBLE);
                    holder.mCountEventsText.setText(String.valueOf(Preference.takeCountNewMessagesForUser(mContext)));
                } else {
                    holder.mCountEventsText.setVisibility(View.GONE);
                }
                break;
            case 6:
                if (Config.getCurrentUser(mContext) != null && Preference.takeCountNewEventsForUser(mContext) > 0) {
                    holder.mCountEventsText.setVisibility(View.VISIBLE);
                    holder.mCountEventsText.setText(String.valueOf(Preference.takeCountNewEventsForUser(mContext)));
                } else {
                    holder.mCountEventsText.setVisibility(View.GONE);
                }
                break;
            default:
                holder.mPeriodText.setVisibility(View.GONE);
                holder.mCountEventsText.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    /**
     * Builds the status line. For a signed-in user, planning wins over pregnant and pregnant over
     * mother. A mother with no last child falls back to the planning text. A pregnant user in week
     * 12 gets "12 " plus the week string.
     */
    private String getUserStatus() {
        String status;
        if (Config.getCurrentUser(mContext) != null) {
            UserObject curUser = Config.getCurrentUser(mContext);
            if (curUser.isPlanning()) {
                status = mContext.getString(R.string.planning_for_baby);
            } else if (curUser.isPregnant()) {
                status = String.valueOf(curUser.getCurrent_week()) + " " +
                        mContext.getString(R.string.week);
            } else if (curUser.isMother() && curUser.getLast_child() != null) {
                status = Utils.getLastChildInfoWithoutAgePrefix(mContext, curUser.getLast_child());
            } else {
                status = mContext.getString(R.string.planning_for_baby);
            }
        } else {
            // For a signed-out user the stored status code decides: 0 planning, 1 week number, 2
            // child age text, anything else planning.
            UserStatusModel mUserStatusModel;
            try {
                mUserStatusModel = Config.getUnAuthUserStatus();
                switch (mUserStatusModel.getStatus()) {
                    case 0:
                        status = mContext.getString(R.string.planning_for_baby);
                        break;
                    case 1:
                        status = String.valueOf(mUserStatusModel.getWeek()) + " " + mContext.getString(R.string.week);
                        break;
                    case 2:
                        status = mUserStatusModel.getChild_age();
                        break;
                    default:
                        status = mContext.getString(R.string.planning_for_baby);
                        break;
                }
            } catch (NullPointerException e){
                e.printStackTrace();
                status = mContext.getString(R.string.planning_for_baby);
            }
        }
        return status;
    }

    /**
     * Selection indicator bar: dark blue when selected, transparent otherwise.
     */
    private int getColor(boolean condition) {
        return condition ? R.color.dark_blue : R.color.transparent;
    }

    private int getTextColor(boolean condition) {
        return condition ? R.color.dark_blue : R.color.dark_text;
    }

    /**
     * Icon for a row. The signed-out menu has no messages or history rows, so its positions shift:
     * community is at 2 instead of 4 and settings at 5 instead of 7. A position with no case
     * returns 0.
     */
    private int getDrawable(boolean condition, int position) {
        int resId = 0;
        if (Config.getCurrentUser(mContext) != null) {
            switch (position) {
                case 0:
                    resId = condition ? R.drawable.menu_livebroadcast_lbl_active :
                            R.drawable.menu_livebroadcast_lbl_deactive;
                    break;
                case 1:
                    resId = condition ? R.drawable.menu_calendar_lbl_active
                            : R.drawable.menu_calendar_lbl_deactive;
                    break;
                case 2:
                    resId = condition ? R.drawable.menu_messages_active : R.drawable.menu_messages;
                    break;
                case 3:
                    resId = condition ? R.drawable.menu_history_lbl_active :
                            R.drawable.menu_history_lbl_deactvie;
                    break;
                case 4:
                    resId = condition ? R.drawable.menu_community_lbl_active :
                            R.drawable.menu_community_lbl_deactive;
                    break;
                case 5:
                    resId = condition ? R.drawable.menu_find_friends_lbl_active :
                            R.drawable.menu_find_friends_lbl_deactive;
                    break;
                case 6:
                    resId = condition ? R.drawable.menu_notification_lbl_active :
                            R.drawable.menu_notification_lbl_deactive;
                    break;
                case 7:
                    resId = condition ? R.drawable.menu_settings_lbl_acitve :
                            R.drawable.menu_settings_lbl_deactive;
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    resId = condition ? R.drawable.menu_livebroadcast_lbl_active :
                            R.drawable.menu_livebroadcast_lbl_deactive;
                    break;
                case 1:
                    resId = condition ? R.drawable.menu_calendar_lbl_active
                            : R.drawable.menu_calendar_lbl_deactive;
                    break;
                case 2:
                    resId = condition ? R.drawable.menu_community_lbl_active :
                            R.drawable.menu_community_lbl_deactive;
                    break;
                case 3:
                    resId = condition ? R.drawable.menu_find_friends_lbl_active :
                            R.drawable.menu_find_friends_lbl_deactive;
                    break;
                case 4:
                    resId = condition ? R.drawable.menu_notification_lbl_active :
                            R.drawable.menu_notification_lbl_deactive;
                    break;
                case 5:
                    resId = condition ? R.drawable.menu_settings_lbl_acitve :
                            R.drawable.menu_settings_lbl_deactive;
                    break;
            }
        }

        return resId;
    }

    /**
     * Only moves the highlight and redraws all rows. It neither saves the position to preferences
     * nor fires the callbacks.
     */
    public void selectPosition(int position) {
        int lastPosition = mSelectedPosition;
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null data list shows as an empty menu.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row id is the position itself, so ids change if rows are reordered.
        return position;
    }

    /**
     * Cached child views of one drawer row. view is the selection indicator bar and itemView is
     * the clickable container.
     */
    public static class ViewHolder {
        public View itemView;
        public TextView mTitleText;
        public TextView mPeriodText;
        public TextView mCountEventsText;
        public ImageView mIconImg;
        public View view;
    }
}
