/*
 * Switches the app between four colour themes at runtime and re-themes the live view tree of an
 * activity. applyTheme saves the chosen index in preferences and sets the matching style on both
 * the application and the activity. It also colours the status bar and updates the two static
 * colour ids that other code reads. It then walks the decor view with applyThemeRecursively, which
 * calls setTheme on each Themeable view in the tree. Where a screenshot can be taken, that walk
 * runs under a fading copy of the old screen, so the switch is animated rather than abrupt.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;

import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HighlightColors {
    /**
     * Colour resource id, not a resolved colour, for text in the current theme. applyTheme only
     * changes it inside its Lollipop-and-later branch, so on older devices it keeps its default.
     */
    public static int currentTextColor;

    /**
     * Colour resource id of the current theme colour, used for highlight backgrounds. Changes
     * together with currentTextColor.
     */
    public static int currentThemeColor;

    static {
        //默认为主文字颜色
        currentTextColor = R.color.colorPrimary_text;
        // Both defaults match the values applyTheme assigns for themeType 0.
        currentThemeColor = R.color.colorPrimary;
    }

    /**
     * Depth-first walk: a Themeable view gets setTheme before its children. Every ViewGroup's
     * children are visited whether or not the group itself is Themeable, so Themeable views nested
     * inside plain layouts are still reached.
     */
    public static void applyThemeRecursively(View v, Resources.Theme theme) {
        if (v instanceof Themeable) {
            ((Themeable) v).setTheme(theme);
            if (v instanceof ViewGroup) {
                int childCount = ((ViewGroup) v).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    applyThemeRecursively(((ViewGroup) v).getChildAt(i), theme);
                }

                if (v instanceof AbsListView) {
                    try {
                        // Views held in the list's recycle bin are not children, so the loop above
                        // misses them. Clearing the bin through the framework's private field and
                        // method keeps them from being reused with the old theme. Any reflection
                        // failure is only printed, and the walk continues.
                        Field mRecycler = AbsListView.class.getDeclaredField("mRecycler");
                        mRecycler.setAccessible(true);
                        Method clearMethod = Class.forName("android.widget.AbsListView$RecycleBin").getDeclaredMethod("clear");
                        clearMethod.setAccessible(true);
                        clearMethod.invoke(mRecycler.get(v));
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (v instanceof ViewGroup) {
                int childCount = ((ViewGroup) v).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    applyThemeRecursively(((ViewGroup) v).getChildAt(i), theme);
                }
                // Same recycle-bin clearing as in the Themeable branch.
                if (v instanceof AbsListView) {
                    try {
                        Field mRecycler = AbsListView.class.getDeclaredField("mRecycler");
                        mRecycler.setAccessible(true);
                        Method clearMethod = Class.forName("android.widget.AbsListView$RecycleBin").getDeclaredMethod("clear");
                        clearMethod.setAccessible(true);
                        clearMethod.invoke(mRecycler.get(v));
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Order matters: the style is set before the views are re-themed, because the walk passes
     * activity.getTheme(). Indices 0 to 3 select a style. Any other value is still saved and still
     * triggers the walk, but it changes no style, status bar or colour ids.
     */
    public static void applyTheme(final int themeType, final Activity activity) {
        PreferenceHelper.setIntParam("theme", themeType);

        if (themeType == 0) {
            activity.getApplication().setTheme(R.style.AppTheme);
            activity.setTheme(R.style.AppTheme);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = activity.getWindow();
                    // The status bar colour only shows when the window draws system bar
                    // backgrounds, so the flag is added before setStatusBarColor.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
                    currentTextColor = R.color.colorPrimary_text;
                    currentThemeColor = R.color.colorPrimary;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (themeType == 1) {
            activity.getApplication().setTheme(R.style.AppTheme_blue);
            activity.setTheme(R.style.AppTheme_blue);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(activity.getResources().getColor(R.color.color_theme_blue));
                    currentTextColor = R.color.color_theme_blue_text;
                    currentThemeColor = R.color.color_theme_blue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (themeType == 2) {
            activity.getApplication().setTheme(R.style.AppTheme_green);
            activity.setTheme(R.style.AppTheme_green);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(activity.getResources().getColor(R.color.color_theme_green));
                    currentTextColor = R.color.color_theme_green_text;
                    currentThemeColor = R.color.color_theme_green;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (themeType == 3) {
            activity.getApplication().setTheme(R.style.AppTheme_orange);
            activity.setTheme(R.style.AppTheme_orange);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(activity.getResources().getColor(R.color.color_theme_orange));
                    currentTextColor = R.color.color_theme_orange_text;
                    currentThemeColor = R.color.color_theme_orange;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final View decorView = activity.getWindow().getDecorView();

        // Animated path: the current screen is captured before any view is re-themed. That capture
        // is laid over the content and faded out while the real views underneath take on the new
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            decorView.setDrawingCacheEnabled(true);
            decorView.buildDrawingCache(true);
            final Bitmap cache = decorView.getDrawingCache();
            // The drawing cache belongs to the view and is released when caching is turned off on
            // the next line, so it is copied first. A null cache skips the animation.
            final Bitmap snapshot = cache != null ? Bitmap.createBitmap(cache) : null;
            decorView.setDrawingCacheEnabled(false);
            if (snapshot != null && decorView instanceof ViewGroup) {
                // A plain full-size view with the snapshot as its background. It is added last, so
                // it draws above all existing content.
                final View overlay = new View(activity.getApplicationContext());
                overlay.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), snapshot));
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                ((ViewGroup) decorView).addView(overlay, params);

                // A 400 ms fade from opaque to transparent. The new theme is applied when the fade
                // starts, so it is revealed gradually.
                overlay.animate()
                        .alpha(0f)
                        .setDuration(400L)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                applyThemeRecursively(decorView, activity.getTheme());
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                ((ViewGroup) decorView).removeView(overlay);
                                // The copy was made here and is used only by the overlay, so it is
                                // recycled once the overlay is removed.
                                snapshot.recycle();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .start();
            } else {
                // With no snapshot, and also on versions before Ice Cream Sandwich below, the
                // views are re-themed at once with no transition.
                applyThemeRecursively(decorView, activity.getTheme());
            }
        } else {
            applyThemeRecursively(decorView, activity.getTheme());
        }
    }
}
