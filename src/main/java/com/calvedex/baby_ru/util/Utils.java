/*
 * Static, stateless helpers for the app's Android screens: screen metrics and dp conversion, soft
 * keyboard control, permission, location and connectivity checks, device and version reports,
 * Jsoup-based HTML cleanup, image loading through ImageLoader, relative date text, distance text
 * and inline banner sizing. The child-status text runs as a chain: getPregnancyText picks a status
 * for the user, getLastChildInfo adds a sex label, and getLastChildInfoWithoutAgePrefix takes the
 * coarse label from getChildAge. When that label is a year entry, it is swapped for the exact
 * years-and-months text from getActualChildAge. Most age labels are indices into the
 * tutorial_child_age string array, so these methods rely on that array's order and length. The
 * class keeps no mutable state; every method works only from its arguments, system services and
 * the two constants.
 */
package com.calvedex.baby_ru.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.app.ActivityCompat;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.exceptions.BabyRuException;
import com.yandex.mobile.ads.banner.BannerAdSize;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.alrirex.model.ChildObject;
import org.alrirex.model.UserObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class Utils {

    /**
     * Log tag used by the debug output in getChildAge and loadPoster's success callback.
     */
    private static final String TAG = "Utils";
    /**
     * Threshold and divisor for getRange: lengths above 999 are shown in kilometres.
     */
    private static final int METERS_IN_KM = 1000;

    /**
     * Scales by densityDpi / 160 (DENSITY_DEFAULT), so 10 dp at a densityDpi of 320 becomes 20 px.
     */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Reads the default display's metrics into a fresh DisplayMetrics each call, so the result
     * follows the current orientation; getHeightDisplay works the same way for the height.
     */
    public static int getWidthDisplay(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getHeightDisplay(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * The text is trimmed first, so a field holding only spaces counts as empty.
     */
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().length() <= 0;
    }

    /**
     * Unlike isEmpty this counts untrimmed length, so spaces count toward the minimum; e.g. "ab "
     * passes a minimum of 3.
     */
    public static boolean checkLengthSearchedText(EditText editText, int minNumberSymbolFroShowResult) {
        return editText.getText().toString().length() >= minNumberSymbolFroShowResult;
    }

    /**
     * True when either fine or coarse location permission is granted; one is enough.
     */
    public static boolean isLocationSpottingEnabled(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationSettingsEnabled(Context context) {
        try {
            // LOCATION_MODE is 0 when location is off, so any other mode counts as enabled; a
            // missing setting is treated as off.
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != 0;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * The view supplies the window token, so it must be attached to a window for the keyboard to
     * be hidden.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, EditText view) {
        ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
    }

    /**
     * Builds a multi-line report: device name, then "WIDTHxHEIGHT" in pixels, the Android SDK
     * line, the diagonal in inches and total RAM in MiB, ending with a newline.
     */
    public static String getDeviceInfo(Context context) {
        StringBuilder builder = new StringBuilder();

        builder.append(Devices.getDeviceName());
        builder.append("\n").append(getWidthDisplay(context)).append("x").append(getHeightDisplay(context));
        builder.append("\n").append(getAndroidVersion());
        builder.append("\nInches = ").append(getDisplayInches(context));
        builder.append("\nRAM = ").append(getTotalMemory()).append("\n");

        return builder.toString();

    }

	/**
	 * Returns 0 when the package lookup fails, so callers cannot tell a failure from a real code
	 * of 0.
	 */
	public static int getCurrentVersionCode(Context context) {

		int cerrentVersionCode = 0;
		try {
			cerrentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            Log.i("VERSION", "APP VERSION = " + cerrentVersionCode);
		} catch (PackageManager.NameNotFoundException | NullPointerException e) {
			e.printStackTrace();
		}

		return cerrentVersionCode;
	}

	/**
	 * Returns an empty string when the package lookup fails.
	 */
	public static String getCurrentVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException | NullPointerException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Yields e.g. "Android SDK: 33 (13)": the API level first, then the release string in
	 * brackets.
	 */
	private static String getAndroidVersion() {
		String codeName = Build.VERSION.RELEASE;
		return "Android SDK: " + Build.VERSION.SDK_INT + " (" + codeName + ")";
	}

	/**
	 * The diagonal in inches comes from Pythagoras on the pixel sizes divided by densityDpi; e.g.
	 * 1080x1920 at 480 dpi gives 2.25 and 4 inches, so sqrt(5.0625 + 16) is about 4.59.
	 */
	private static String getDisplayInches(Context context) {

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		windowManager.getDefaultDisplay().getMetrics(dm);

		int width = dm.widthPixels;
		int height = dm.heightPixels;

		int dens = dm.densityDpi;

		double wi = (double) width / (double) dens;
		double hi = (double) height / (double) dens;
		double x = Math.pow(wi, 2);
		double y = Math.pow(hi, 2);

		double screenInches = Math.sqrt(x + y);

		return String.valueOf(screenInches);
	}


    /**
     * The result is total RAM in MiB, or -1 when /proc/meminfo cannot be read.
     */
    private static long getTotalMemory() {
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        String firstLine;
        String[] arrayOfString;
        long RAM = -1L;
        long bytesPerMiB = 1048576L;
        try {
            FileReader localFileReader = new FileReader(memInfoPath);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            firstLine = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
            // The first line looks like "MemTotal:   3825436 kB", so splitting on runs of
            // whitespace leaves the kilobyte count at index 1.
            arrayOfString = firstLine.split("\\s+");
            for (String num : arrayOfString) {
                Log.i(firstLine, num + "\t");
            }
            // Kilobytes times 1024 give bytes; the product is computed as a long, so large memory
            // sizes do not overflow int.
            RAM = Integer.valueOf(arrayOfString[1]).intValue() * 1024L; // 获得系统总内存，单位是KB，乘以1024转换为Byte
            localBufferedReader.close();

        } catch (IOException e) {
            return -1;
        }
        // Bytes divided by 1048576 give whole MiB, truncated; e.g. 3825436 kB becomes 3735 MiB.
        return RAM / bytesPerMiB;
    }

    /**
     * Returns an empty string when either argument is null or the user matches no status.
     */
    public static String getPregnancyText(Context context, UserObject user) {
        if (user == null || context == null) return "";


        // Order matters: planning is tested before pregnancy and pregnancy before motherhood, so a
        // user with several flags gets the first match.
        if (user.isPlanning()) {
            return context.getString(R.string.pregrnancy_status_planing);
        }


        if (user.isPregnant()) {
            return context.getResources().getQuantityString(R.plurals.plurals_week, user.getCurrent_week(), user.getCurrent_week());
        }

        // With more than one child the text is only a pluralised child count; with one or none it
        // describes the last child, or falls back to the generic child label.
        if (user.isMother()) {
            if (user.getChilds() > 1) {
                return context.getResources().getQuantityString(R.plurals.plurals_subs, user.getChilds(), user.getChilds());
            }
            if (user.getLast_child() != null) {
                return getLastChildInfo(context, user);
            } else {
                return context.getString(R.string.child);
            }
        }

        return "";
    }

    /**
     * The sex label is always the boy string, followed by array entry 1, the same entry
     * getChildAgeWeek returns for a one-week-old.
     */
    private static String getDefaultAge(Context context) {
        return context.getString(R.string.boy) + " " + context.getResources().getStringArray(R.array.tutorial_child_age)[1];
    }

    /**
     * A null user gets the default text; otherwise "m" selects the boy label and any other value
     * the girl label, followed by the age text.
     */
    public static String getLastChildInfo(Context context, UserObject user) {
        if (user == null) {
            return getDefaultAge(context);
        }
        ChildObject child = user.getLast_child();
        return (child.getSex().equals("m") ? context.getString(R.string.boy) : context.getString(R.string.girl))
                + " " + getLastChildInfoWithoutAgePrefix(context, child);
    }


    /**
     * The elapsed milliseconds are set as a Calendar time counted from the epoch, so the calendar
     * fields act as a duration. A child about 400 days old lands in early February 1971, which
     * gives year 1, month 1, and so the year branch.
     */
    public static String getChildAge(Context context, ChildObject child) {

        String turb = "";

        long birthDay = child.getBirthday();
        long timeInMillisNow = System.currentTimeMillis();
        // The birthday is stored in seconds, hence the multiplication by 1000 before subtracting
        // from the current milliseconds.
        long dt = timeInMillisNow - birthDay * 1000;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dt);
        // Subtracting 1970 turns the calendar year of the duration into whole years of age.
        int year = calendar.get(Calendar.YEAR) - 1970;
        int month = calendar.get(Calendar.MONTH);
        // Week of age is the day of the year divided by 7, used only for children under three
        // months; e.g. day 20 gives week 2.
        int weeks = calendar.get(Calendar.DAY_OF_YEAR) / 7;
        Log.d(TAG, "getChildAge: year = " + year);
        Log.d(TAG, "getChildAge: month = " + month);
        Log.d(TAG, "getChildAge: weeks = " + weeks);

        // Children of a year or more get the half-year array labels; younger ones get month
        // plurals from month 3, and week labels below that.
        if (year > 0) {
            return getChildAgeYear(context, year, month);
        } else {
            if (month >= 3) {
                if (month > 11) {
                    turb = context.getResources().getQuantityString(R.plurals.plurals_month, 3, 3);
                } else {
                    turb = context.getResources().getQuantityString(R.plurals.plurals_month, month, month);
                }
            } else {
                turb = getChildAgeWeek(context, weeks);
            }
        }          // меньше года
        return turb;
    }

    /**
     * Maps age to array entries 21 to 24: in year 1, months 0 to 6 give 21 and later months give
     * 22; in year 2 they give 23 and 24; three years or more also give 24.
     */
    public static String getChildAgeYear(Context context, int year, int month) {

        if (year >= 1 && year < 2) {
            if (month <= 6) {
                return context.getResources().getStringArray(R.array.tutorial_child_age)[21];
            } else {
                return context.getResources().getStringArray(R.array.tutorial_child_age)[22];
            }
        } else if (year >= 2 && year < 3) {
            if (month <= 6) {
                return context.getResources().getStringArray(R.array.tutorial_child_age)[23];
            } else {
                return context.getResources().getStringArray(R.array.tutorial_child_age)[24];
            }
        } else {
            return context.getResources().getStringArray(R.array.tutorial_child_age)[24];
        }

    }


    /**
     * Weeks 1 to 10 map straight to the same array index, and weeks 11 to 13 share index 11. Week
     * 0 and any week outside 0 to 13 get the newborn string.
     */
    public static String getChildAgeWeek(Context context, int weeks) {
        switch (weeks)
        {
            case 0:
                return context.getString(R.string.newborn);
            case 1:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[1];
            case 2:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[2];
            case 3:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[3];
            case 4:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[4];
            case 5:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[5];
            case 6:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[6];
            case 7:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[7];
            case 8:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[8];
            case 9:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[9];
            case 10:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[10];
            case 11:
            case 12:
            case 13:
                return context.getResources().getStringArray(R.array.tutorial_child_age)[11];
            default:
                return context.getString(R.string.newborn);
        }
    }

    /**
     * When offline, the error goes to a snackbar on the activity's content view if the context is
     * an activity that has one; otherwise it goes to a short toast. The connection state is
     * returned either way.
     */
    public static boolean checkConnectInternet(Context context) {
        boolean connect = isOnline(context);
        if (!connect) {
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                final View view = activity.findViewById(android.R.id.content);
                if (view != null) {
                    MessageDisplay.snackbar(view).error(R.string.http_no_internet);
                    return connect;
                }
            }
            Toast.makeText(context, R.string.http_no_internet, Toast.LENGTH_SHORT).show();
        }
        return connect;
    }

    /**
     * No active network yields false; a network that is still connecting counts as online.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    /**
     * The coarse label from getChildAge is compared with the four year entries, 21 to 24, of
     * tutorial_child_age. On a match it is replaced with the exact text from getActualChildAge, so
     * a child of 1 year 8 months shows that instead of a half-year bucket; week and month labels
     * pass through unchanged.
     */
    public static String getLastChildInfoWithoutAgePrefix(Context context, ChildObject child) {
        if (child == null) {
            return getDefaultAge(context);
        }

        String turb = getChildAge(context, child);

        final int START_YEAR_INDEX = 21;
        final int END_YEAR_INDEX = 24;

        boolean isYearAge = false;

        for (int i = START_YEAR_INDEX; i <= END_YEAR_INDEX; i++) {
            isYearAge = turb.equals(context.getResources().getStringArray(R.array.tutorial_child_age)[i]);
            if (isYearAge) {
                turb = getActualChildAge(context, child);
                return turb;
            }
        }

        return turb;

    }

    /**
     * Same replacement as getLastChildInfoWithoutAgePrefix, but it uses the application instance
     * for resources and returns null for a null child, without a default text.
     */
    public static String getChildInfoAge(ChildObject child) {
        if (child == null) {
            return null;
        }
        String turb = getChildAge(BabyApplication.getInstance(), child);

        final int START_YEAR_INDEX = 21;
        final int END_YEAR_INDEX = 24;

        boolean isYearAge = false;

        for (int i = START_YEAR_INDEX; i <= END_YEAR_INDEX; i++) {
            isYearAge = turb.equals(BabyApplication.getInstance().getResources().getStringArray(R.array.tutorial_child_age)[i]);
            if (isYearAge) {
                turb = getActualChildAge(BabyApplication.getInstance(), child);
                return turb;
            }
        }

        return turb;

    }

    /**
     * birthTimeMillis is in milliseconds, unlike the second-based birthdays in the ChildObject
     * methods.
     */
    public static String convertChildAgeInSecondsToString(Context context, long birthTimeMillis) {
        long timeNowMillis = Calendar.getInstance().getTimeInMillis();
        // The divisor is one week in milliseconds, 604800000, which still fits in an int; whole
        // weeks are truncated.
        long childAgeInWeeks = (timeNowMillis - birthTimeMillis) / (7 * 24 * 60 * 60 * 1000);
        String[] arr = context.getResources().getStringArray(R.array.tutorial_child_age);
        if (childAgeInWeeks == 0) {
            return arr[0];
        } else if (childAgeInWeeks < 12) {
            return arr[(int) childAgeInWeeks];
        } else if (childAgeInWeeks < 52) {
            // Weeks 12 to 51 become roughly four-week months: e.g. 20 weeks gives 20/4 = 5, so
            // arr[14]. Capping at 47 keeps the index at most 9 + 11 = 20.
            childAgeInWeeks = Math.min(childAgeInWeeks, 47) / 4;
            return arr[9 + (int) childAgeInWeeks];
        } else if (childAgeInWeeks < 78) {
            return arr[arr.length - 4];
        } else if (childAgeInWeeks < 104) {
            return arr[arr.length - 3];
        } else if (childAgeInWeeks < 130) {
            return arr[arr.length - 2];
        } else {
            return arr[arr.length - 1];
        }
    }

    /**
     * Builds "N years M months" from the same epoch-calendar trick as getChildAge, using the
     * absolute difference. With zero years the text starts with a space, and with zero years and
     * months it is empty.
     */
    private static String getActualChildAge(Context context, ChildObject child) {

        String turb = "";

        long birthDay = child.getBirthday();
        long timeInMillisNow = System.currentTimeMillis();
        long dt = Math.abs(timeInMillisNow - birthDay * 1000);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dt);
        int year = calendar.get(Calendar.YEAR) - 1970;
        int month = calendar.get(Calendar.MONTH);


        if (year > 0) {
            turb = context.getResources().getQuantityString(R.plurals.plurals_years, year, year);
        }

        // Months are appended after a space only when non-zero, so an exact whole year shows only
        // the year plural.
        if (month > 0) {
            turb = turb + " " + context.getResources().getQuantityString(R.plurals.plurals_month, month, month);
        }

        return turb;
    }


    /**
     * Any failure to read the EXIF data returns the original bitmap unchanged; a missing
     * orientation tag is read as 0.
     */
    public static Bitmap rotateBitmapIfRequired(Bitmap bitmap, final String imagePath) {
        try {

            ExifInterface exif = new ExifInterface(imagePath);
            return PhotoUtils.rotateBitmap(bitmap,
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Null or empty input gives null. The output is the whole Jsoup document serialised, with
     * html, head and body wrappers, not only the input fragment.
     */
    public static String removeImgTags(String html) {
        if (TextUtils.isEmpty(html)) return null;
        Document document = Jsoup.parse(html);
        Elements elements = document.select("img");
        for (final Element element : elements) {
            // Only images whose src contains one of these extensions are replaced with an empty
            // text node; the match is case-sensitive, so other images stay.
            if (element.attr("src").contains(".jpeg")
                    || element.attr("src").contains(".jpg")
                    || element.attr("src").contains(".bmp")
                    || element.attr("src").contains(".png"))
                    element.replaceWith(new TextNode("", ""));
        }
        return document.toString();
    }

    /**
     * Each link with a non-blank title has its visible text replaced by that title; links without
     * one keep their content. Null or empty input gives null.
     */
    public static String conversionLinksTags(String html) {
        if (TextUtils.isEmpty(html)) return null;
        Document document = Jsoup.parse(html);
        Elements elements = document.select("a");
        for (final Element element : elements) {
            if (!element.attr("title").trim().equals("")) {
                element.text(element.attr("title"));
            }
        }
        return document.toString();
    }

    public static boolean isLastElementOfStringElipsis(String string) {
        if (isNullOrEmpty(string)) return false;

        String last = string.substring(string.length() - 1);
        // The entity is turned into its single character through Html.fromHtml, and only the
        // string's last character is compared with it.
        String dots = String.valueOf(Html.fromHtml("&#8230;"));

        return last.charAt(0) == dots.charAt(0);

    }

    /**
     * When immediatlyLoad is true, the image shows a placeholder at once. Otherwise it stays
     * invisible until the load succeeds and then fades in.
     */
    public static void loadPoster(final Context context, final ImageView image, String url, @DrawableRes int drawable,
                                  boolean immediatlyLoad, boolean isCached) {
        // URLs that fail validation and are not app asset paths are ignored, leaving the ImageView
        // as it was.
        if (Validators.isValidUrl(url) || (url != null && url.startsWith("file:///android_asset"))) {


            // In both paths, isCached set to true adds noCache() to the request; that is the only
            // difference between the branches.
            if (immediatlyLoad) {
                if (isCached) {
                    ImageLoader.with(context)
                            .noCache()
                            .placeholder(drawable)
                            .centerCrop()
                            .load(url, image);
                } else {
                    ImageLoader.with(context)
                            .placeholder(drawable)
                            .centerCrop()
                            .load(url, image);
                }

            } else {
                // INVISIBLE rather than GONE keeps the view's layout space while loading, so the
                // layout does not shift when the image appears.
                image.setVisibility(View.INVISIBLE);
                ImageLoader.LoadCallback loadCallback = new ImageLoader.LoadCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "onSuccess:");
                        image.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_long);
                        image.startAnimation(animation);
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure the view is only logged and stays invisible.
                        Log.i("happymama", String.valueOf(e.getMessage()));
                    }
                };
                if (isCached) {
                    ImageLoader.with(context)
                            .noCache()
                            .centerCrop()
                            .loadCallback(loadCallback)
                            .load(url, image);
                } else {
                    ImageLoader.with(context)
                            .loadCallback(loadCallback)
                            .load(url, image);
                }

            }

        }
    }

    /**
     * A given, resolvable drawable is used both while loading and on error; without one the avatar
     * loads with no placeholders.
     */
    public static void loadRoundedImage(Context context, ImageView image, String url, Integer defPhoto) {
        if (defPhoto != null && context.getResources().getDrawable(defPhoto) != null) {
            ImageLoader.with(context)
                    .placeholder(defPhoto)
                    .errorPlaceholder(defPhoto)
                    .loadAvatar(url, image);
        } else {
            ImageLoader.with(context)
                    .loadAvatar(url, image);
        }
    }

    /**
     * The date is in seconds. Recency is judged by the whole units of elapsed time, and anything
     * past the hour branch is formatted with se.
     */
    public static String getDate(Context context, long date, SimpleDateFormat se) {
        Calendar calendar = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        // The input is in seconds; it is turned into milliseconds once here and reused for the
        // final formatting.
        date = date * 1000;
        c.setTimeInMillis(date);
        long elapsedMillis = calendar.getTimeInMillis() - c.getTimeInMillis();
        int second = (int) (elapsedMillis / 1000L);
        int minutes = (int) (elapsedMillis / 60000L);
        int hour = (int) (elapsedMillis / 3600000L);
        int day = (int) (elapsedMillis / 86400000L);
        // Branches are tried from smallest unit up: e.g. 5400 s elapsed gives minutes 90 and hour
        // 1, which skips the minute branch and yields "1 hour ago". Times in the future give
        // negative counts and land in the first branch.
        if (second < 60 && (minutes <= 0 && hour <= 0 && day <= 0))
            return context.getString(R.string.less_than_a_minute_ago);
        else if (minutes < 60 && (hour <= 0 && day <= 0))
            return context.getResources().getQuantityString(ru.babyk.android.R.plurals.plurals_minutes, minutes, minutes) + " " + context.getString(R.string.ago);
        else if (hour < 24 && (day <= 0))
            return context.getResources().getQuantityString(ru.babyk.android.R.plurals.plurals_hours, hour, hour) + " " + context.getString(R.string.ago);
        // A day or more of elapsed time falls back to the caller's absolute format.
        return se.format(new Date(date));
    }


    public static boolean isNullOrEmpty(String test) {
        return test == null || test.isEmpty();
    }

    /**
     * A user's shown name: the first and second names that are set, joined with a space, or the
     * single name field when neither is set. E.g. ("Anna", null, "anna_m") gives "Anna".
     */
    public static String getUserName(String firstName, String secondName, String name) {
        if (isNullOrEmpty(firstName) && isNullOrEmpty(secondName)) return name;
        if (isNullOrEmpty(firstName)) return secondName;
        if (isNullOrEmpty(secondName)) return firstName;
        return firstName + " " + secondName;
    }

    /**
     * Integer division truncates, so 1999 ms becomes 1 s.
     */
    public static long currentTimeSec() {
        long millis = System.currentTimeMillis();
        return millis / 1000;
    }

    /**
     * Null-safe: two nulls are equal, and one null is unequal to any object.
     */
    public static boolean equals(Object objectA, Object objectB) {
        return Objects.equals(objectA, objectB);
    }

    /**
     * The text is wrapped in a BabyRuException and goes through trackException like any other
     * throwable.
     */
    public static void trackBabyRuException(String exceptionText) {
        BabyRuException babyRuException = new BabyRuException(exceptionText);
        trackException(babyRuException);
    }

    /**
     * Tracking only writes the throwable's message to the info log.
     */
    public static void trackException(Throwable t) {
        Log.i("happymama",t.getMessage());
    }

    /**
     * Lengths above 999 are divided by 1000 into the km format, e.g. 1500 becomes 1.5; 999 and
     * below go into the metre format unchanged.
     */
    public static String getRange(Context context, Double length) {
        return length > METERS_IN_KM - 1 ?
                String.format(context.getString(R.string.distance_string_km), length / METERS_IN_KM) :
                String.format(context.getString(R.string.distance_string_meters), length);
    }

    /**
     * Returns null when the http.agent property is unset.
     */
    public static String getUserAgent() {

        String defUserAgent = System.getProperty("http.agent");

        if (defUserAgent != null) {

            // The first replace swaps a version with single-digit parts, e.g. "Dalvik/2.1.0
            // (Linux; ...)" becomes "baby.ru (Linux; ...)". If that pattern does not match, the
            // second replaces the bare word and keeps the version after it.
            return defUserAgent.replaceFirst("Dalvik/\\d\\.\\d\\.\\d", "baby.ru")
                    .replaceFirst("Dalvik", "baby.ru");
        }

        return null;

    }

    /**
     * Данный метод возвращает оптимальный размер баннера для текущего устройства в зависимости
     *
     * @param view вью, над которым мы показываем баннер
     * @return оптимальный размер баннера
     */
    public static BannerAdSize getAdSize(View view) {
        // Определение разрешения экрана.
        final DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        final WindowManager windowManager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Расчет ширины и высоты баннера в соответствии с размерами экрана устройства.
        // Ширина баннера вычисляется от ширины view, в котором расположен баннер, либо от ширины содержащего его экрана, если ширина этого view еще неизвестна.
        final float screenHeight = displayMetrics.heightPixels;
        // Height in dp is the screen height divided by density; a quarter of it becomes the banner
        // height, e.g. 2400 px at density 2.75 gives 873 dp and then 218.
        float bannerHeight = Math.round(screenHeight / displayMetrics.density);

        final float viewWidth;
        // A view not laid out yet reports width 0, so the full screen width is used instead.
        if (view.getWidth() == 0) {
            viewWidth = displayMetrics.widthPixels;
        } else {
            viewWidth = view.getWidth();
        }
        float bannerWidth = Math.round(viewWidth / displayMetrics.density);
        // Rounding happens twice, first to whole dp and again after dividing by 4.
        bannerHeight = Math.round(bannerHeight / 4);

        // Создание экземпляра класса BannerAdSize с заданной шириной баннера
        return BannerAdSize.inlineSize(view.getContext(), (int) bannerWidth, (int) bannerHeight);
    }



    // legacy feed tutorial
    public static boolean isTablet(Context context) {
        // Large and extra-large screen size classes both count as tablets, since the masked size
        // bits are compared with at least SCREENLAYOUT_SIZE_LARGE.
        return (context.getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
